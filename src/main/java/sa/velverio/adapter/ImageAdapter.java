/*
 * Backs an AdapterView of images held in an ArrayList of Image, loading each entry's URL into a
 * single ImageView with Picasso. A ViewHolder stored in the row tag holds that ImageView, so
 * recycled rows skip the lookup.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import sa.velverio.R;
import sa.velverio.api.response.Image;

public class ImageAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<Image> images;
    private LayoutInflater lInflater;

    /**
     * Constructor
     */
    public ImageAdapter(Context mContext, ArrayList<Image> images) {
        this.mContext = mContext;
        // The inflater is fetched once and reused for every new row.
        lInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves, so they change whenever items move.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = lInflater.inflate(R.layout.content_image_layout, parent, false);

            initialize(view, holder);

           view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        /** set Item */
        if (images.get(position).getImage() != null) {
            // Picasso shows the loading drawable while fetching and the launcher icon if the load
            // fails.
            Picasso.with(mContext).load(images.get(position).getImage()).placeholder(R.drawable.image_loading).error(R.mipmap.ic_launcher).into(holder.ivPic);


        } else {
            // A null URL shows the launcher icon directly, without going through Picasso.
            holder.ivPic.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_launcher));


        }
        return view;
    }

    // Initialize item views
    private void initialize(View rowView, ViewHolder holder) {
        holder.ivPic = (ImageView) rowView.findViewById(R.id.imageView15);
    }

    /**
     * ViewHolder class optimize work
     * replace findViewById
     */
    private static class ViewHolder {
        ImageView ivPic;
    }
}
