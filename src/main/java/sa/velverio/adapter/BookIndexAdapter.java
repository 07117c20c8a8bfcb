/*
 * ArrayAdapter that lists BookItem entries in book_index_item rows, showing each item's id and
 * name. Rows are recycled through a RecordHolder kept in the view tag, so the two TextViews are
 * found once per inflated row.
 */
package sa.velverio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import sa.velverio.R;
import sa.velverio.items.BookItem;

public class BookIndexAdapter extends ArrayAdapter<BookItem> {

    private Context context;    
    private ArrayList<BookItem> data = null;


    public BookIndexAdapter(Context context, int layoutResourceId, ArrayList<BookItem> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder = null;

        if (row == null) {
            // The context passed to the constructor must be an Activity for this cast to succeed.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.book_index_item, parent, false);
            holder = new RecordHolder();
            holder.tvID = (TextView) row.findViewById(R.id.tv_index);
            holder.tvName = (TextView) row.findViewById(R.id.tv_name);

            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }


        // The id is shown after a " . " prefix, so id 7 reads " . 7".
        holder.tvID.setText(" . "+ data.get(position).getId());
        holder.tvName.setText(data.get(position).getName());

        return row;
    }

    static class RecordHolder {

        TextView tvID;
        TextView tvName;

    }
}
