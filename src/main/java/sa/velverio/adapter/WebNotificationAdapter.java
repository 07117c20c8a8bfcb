/*
 * Shows an array of MenuResponse entries as notification rows in a RecyclerView, each with a
 * title, detail text and a circular picture. onCreateViewHolder inflates notification_item and the
 * ViewHolder caches its child views; onBindViewHolder fills them from the entry at the bound
 * position and styles the row according to Keys.HAMLA_ID. Row taps are reported to the ClickList
 * given to the constructor as an adapter position, which the caller maps back into the array it
 * passed in.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import sa.velverio.ClickList;
import sa.velverio.R;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;

public class WebNotificationAdapter extends RecyclerView.Adapter<WebNotificationAdapter.ViewHolder> {
    private ClickList listener;
    /**
     * Backing data: its length is the item count and bound positions index straight into it, so it
     * must not be null.
     */
    private MenuResponse[] notificationResponses;
    private Context mContext;

    public WebNotificationAdapter(ClickList listener, MenuResponse[] notificationResponses) {
        this.listener = listener;
        this.notificationResponses = notificationResponses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // Taken from the bound view on every bind because the constructor receives no Context; the
        // drawables, dimensions and Picasso calls below all need it.
        mContext = viewHolder.itemView.getContext();

        viewHolder.tvTitleItem.setText(notificationResponses[position].getTitle());

        viewHolder.tvContentItem.setText(notificationResponses[position].getData().getDetails());

        // When Keys.HAMLA_ID is anything other than 20217, row backgrounds alternate: even
        // positions (0, 2, 4) get the white drawable and odd ones the gray one. When it equals
        // 20217, the background is left as inflated, and the detail text, the arrow and the image
        // border are removed instead.
        if(Keys.HAMLA_ID != 20217){
            if(position % 2 == 0){
                viewHolder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_bg_color_white_alpa_white));
            }else{
                viewHolder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_bg_color_gray_alpa_white));
            }
        }else {

            viewHolder.tvContentItem.setVisibility(View.GONE);
            viewHolder.arrowNoti.setVisibility(View.GONE);

            viewHolder.ivPicItem.setBorderWidth(0);

        }

        int width = mContext.getResources().getDimensionPixelOffset(R.dimen.dim_home_section_width);
        int height = mContext.getResources().getDimensionPixelOffset(R.dimen.dim_home_section_height);

        // A null or empty image URL skips the network load and shows the launcher icon at once;
        // otherwise Picasso shows a loading placeholder, resizes and center-crops the image to the
        // home section dimensions, and falls back to the launcher icon if the load fails.
        if(notificationResponses[position].getData().getImage() != null && notificationResponses[position].getData().getImage().length() > 0){
            Picasso.with(mContext)
                    .load(notificationResponses[position].getData().getImage())
                    .placeholder(R.drawable.image_loading)
                    .resize(width, height).centerCrop()
                    .error(R.mipmap.ic_launcher)
                    .into(viewHolder.ivPicItem);
        } else{
            viewHolder.ivPicItem.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_launcher));
        }

        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the click happens, not when the row is bound, so
                // the reported index follows the row if items have moved since binding.
                listener.onClickGenericRow(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationResponses.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivPicItem;
        TextView tvTitleItem;
        TextView tvContentItem;
        ImageView arrowNoti;
        LinearLayout layout;

        ViewHolder(View itemView) {

            super(itemView);
            tvTitleItem = (TextView) itemView.findViewById(R.id.tv_generic_item);
            tvContentItem = (TextView) itemView.findViewById(R.id.textView5);
            ivPicItem = (CircleImageView) itemView.findViewById(R.id.iv_pic_item);
            arrowNoti = (ImageView) itemView.findViewById(R.id.arrowNoti);
            layout = (LinearLayout) itemView.findViewById(R.id.list_item);

        }
    }
}
