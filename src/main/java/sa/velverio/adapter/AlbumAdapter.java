/*
 * ArrayAdapter that shows one picture per AlbumItem in an album_item_layout row. getView reuses a
 * recycled row through the RecordHolder stored in its tag, so findViewById runs only when a row is
 * first inflated. The image URL comes from getMainImageUrl, or from getMainImageurl when the first
 * is null or empty. Picasso loads it at 800x600 with a center crop, shows image_loading while
 * waiting and the launcher icon if the load fails.
 */
package sa.velverio.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import sa.velverio.R;
import sa.velverio.items.AlbumItem;

public class AlbumAdapter extends ArrayAdapter<AlbumItem> {

    private Context context;    
    /**
     * Same array handed to the ArrayAdapter superclass, indexed directly by position in getView.
     */
    private AlbumItem[] data = null;

    public AlbumAdapter(Context context, int layoutResourceId, AlbumItem[] data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder = null;

        if (row == null) {
            // The context passed to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.album_item_layout, parent, false);
            holder = new RecordHolder();
            holder.imageView = (ImageView) row.findViewById(R.id.imageView10);

            // Keeping the holder in the tag lets recycled rows skip the view lookup below.
            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        // Tried first; the second getter is read only when this one is null or empty, and with
        // both empty no load is started.
        if(data[position].getMainImageUrl() !=null &&
                data[position].getMainImageUrl().length()>0) {
            Log.d("img", data[position].getMainImageUrl()) ;
            Picasso.with(context).load(data[position].getMainImageUrl()).resize(800, 600)
                    .centerCrop().placeholder(R.drawable.image_loading).error(R.mipmap.ic_launcher).into(holder.imageView);
        }else if(data[position].getMainImageurl() !=null &&
                data[position].getMainImageurl().length()>0){
            Log.d("img", data[position].getMainImageurl()) ;
            Picasso.with(context).load(data[position].getMainImageurl()).resize(800, 600)
                    .centerCrop().placeholder(R.drawable.image_loading).error(R.mipmap.ic_launcher).into(holder.imageView);

        }

        return row;
    }

    static class RecordHolder {

        ImageView imageView;
    }
}
