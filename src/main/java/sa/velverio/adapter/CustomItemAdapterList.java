/*
 * Backs a ListView of MenuResponse items held in an ArrayList, showing each item's title plus the
 * details and image of its data object. Rows alternate between two background drawables by
 * position. A ViewHolder kept in each row's tag lets recycled rows skip view lookups.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import sa.velverio.R;
import sa.velverio.api.response.MenuResponse;

public class CustomItemAdapterList extends BaseAdapter {

    private Context mContext;
    private ArrayList<MenuResponse> notificationResponses;
    private LayoutInflater lInflater;


    public CustomItemAdapterList(Context mContext, ArrayList<MenuResponse> menuResponses)
    {

        this.mContext = mContext;
        // The inflater is fetched once here and reused for every new row.
        lInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.notificationResponses = menuResponses;
    }

    @Override
    public int getCount() {
        return notificationResponses.size();
    }

    @Override
    public Object getItem(int i) {
        return notificationResponses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so an item's id changes whenever items move.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomItemAdapterList.ViewHolder holder;
        View view;
        if (convertView == null)
        {
            holder = new CustomItemAdapterList.ViewHolder();
            view = lInflater.inflate(R.layout.notification_item, parent, false);

            // initialize looks up the child views once for each inflated row.
            initialize(view,holder);

            view.setTag(holder);
        }
        else
        {
            holder = (CustomItemAdapterList.ViewHolder) convertView.getTag();
            view = convertView;
        }

        /** set Item */

        holder.tvTitleItem.setText(notificationResponses.get(position).getTitle());
        holder.tvContentItem.setText(notificationResponses.get(position).getData().getDetails());

        // Even positions get the white drawable and odd positions the gray one, so positions 0, 1
        // and 2 show white, gray and white.
        if (position %2 == 0){
            holder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_bg_color_white_alpa_white));
        }else {
            holder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_bg_color_gray_alpa_white));

        }

        // Both dimension resources are converted to whole pixels for the current screen density.
        // Picasso resizes the image to that box and then center-crops it so the box is filled.
        int width = mContext.getResources().getDimensionPixelOffset(R.dimen.dim_home_section_width);
        int height = mContext.getResources().getDimensionPixelOffset(R.dimen.dim_home_section_height);

        // An image is loaded only for a non-null, non-empty URL. getData() is dereferenced here
        // and above without a check, so every item needs a data object.
        if (notificationResponses.get(position).getData().getImage() != null && notificationResponses.get(position).getData().getImage().length() > 0) {
            Picasso.with(mContext).load(notificationResponses.get(position).getData().getImage()).placeholder(R.drawable.image_loading).resize(width, height).centerCrop().error(R.drawable.ic_logo_form).into(holder.ivPicItem);
        } else {
            // Cancelling any pending Picasso request for this recycled ImageView stops an image
            // started for an earlier position from landing on this row after the launcher icon is
            // set.
            Picasso.with(mContext).cancelRequest(holder.ivPicItem);
            holder.ivPicItem.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_launcher));
        }

        return view;

    }

    // Initialize item views
    private void initialize(View rowView, ViewHolder holder)
    {
        holder.tvTitleItem = (TextView) rowView.findViewById(R.id.tv_generic_item);
        holder.tvContentItem = (TextView) rowView.findViewById(R.id.textView5);
        holder.ivPicItem = (ImageView) rowView.findViewById(R.id.iv_pic_item);
        holder.layout =  rowView.findViewById(R.id.list_item);
    }
    /**
     * View Holder Class
     */
    private static class ViewHolder {
        TextView tvTitleItem,tvContentItem;
        LinearLayout layout;
        ImageView ivPicItem;
    }
}
