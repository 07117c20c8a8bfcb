/*
 * Fills one gallery row for each MenuResponse in a fixed array with its title and the main image
 * of its data object. Inflated rows are reused through a RecordHolder kept in the row tag.
 */
package sa.velverio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import sa.velverio.R;
import sa.velverio.api.response.MenuResponse;

public class GalleryAdapter extends ArrayAdapter<MenuResponse> {
    private Context context;
    private MenuResponse data[] = null;

    public GalleryAdapter(Context context, int layoutResourceId, MenuResponse[] data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder = null;

        if (row == null) {
            // The context is cast to Activity, so the adapter must be created with an Activity or
            // the first inflate throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.gallery_item, parent, false);

            holder = new RecordHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.tv_home_item);
            holder.imageView = (ImageView) row.findViewById(R.id.imageView10);

            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        holder.txtTitle.setText(data[position].getTitle());

        if (data[position].getData().getMainImageUrl() != null && data[position].getData().getMainImageUrl().length() > 0) {
            // A non-empty URL is fetched, scaled to 800 by 600 pixels and center-cropped. The
            // launcher icon shows if the load fails.
            Picasso.with(context).load(data[position].getData().getMainImageUrl()).placeholder(R.drawable.image_loading).resize(800, 600).centerCrop().error(R.mipmap.ic_launcher).into(holder.imageView);
        } else {
            // Without a URL, the launcher icon is loaded through Picasso with fit(), which sizes
            // it to the ImageView once that view has been measured.
            Picasso.with(context).load(R.mipmap.ic_launcher).placeholder(R.drawable.image_loading).fit().error(R.mipmap.ic_launcher).into(holder.imageView);
        }

        return row;
    }

    static class RecordHolder {
        TextView txtTitle;
        ImageView imageView;
    }
}
