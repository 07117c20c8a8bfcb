/*
 * Renders an array of BookIndexItem entries as index rows, each showing a title and its index
 * value as page text. Rows are inflated once and then reused through a RecordHolder kept in the
 * row's tag, so later calls only rebind text and styling. Entries flagged as section titles get
 * accent-coloured bold 20sp text, a visible right-hand block and a background colour.
 */
package sa.velverio.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sa.velverio.R;
import sa.velverio.items.BookIndexItem;

public class IndexBookAdapter extends ArrayAdapter<BookIndexItem> {

    private Context context;

    /**
     * Same array handed to the superclass; getView indexes it directly by position, so it must
     * hold an entry for every position the list asks for.
     */
    private BookIndexItem[] data ;

    public IndexBookAdapter(Context context, int layoutResourceId,BookIndexItem[] data)
    {
        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        RecordHolder holder = null;

        if (row == null)
        {
            // The context is cast to Activity to reach its inflater, so the adapter must be built
            // with an Activity context; any other Context type throws ClassCastException here on
            // the first new row.
            Activity activity = (Activity)context;
            LayoutInflater inflater = activity.getLayoutInflater();
            row = inflater.inflate(R.layout.book_title_item, parent, false);

             holder = new RecordHolder();
            holder.tvTitle = (TextView) row.findViewById(R.id.title);
            holder.tvPage = (TextView) row.findViewById(R.id.page);
            holder.rl = (LinearLayout) row.findViewById(R.id.rl);
            holder.rl_right = (RelativeLayout) row.findViewById(R.id.rl_right);

            row.setTag(holder);
        }
        else
        {
            holder = (RecordHolder) row.getTag();
        }

        holder.tvTitle.setText(data[position].getTitle());
        // Appending an empty string turns the index value into a String, so it is shown as text;
        // an int passed straight to setText would be read as a string resource id instead.
        holder.tvPage.setText(data[position].getIndex()+"");

        if (data[position].isIsSectionTitle()) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.tvTitle.setTypeface(holder.tvTitle.getTypeface(), Typeface.BOLD);
            holder.tvTitle.setTextSize(20);
            holder.rl_right.setVisibility(View.VISIBLE);

            holder.rl.setBackgroundColor(context.getResources().getColor(R.color.bg_color));
        } else {
            holder.tvTitle.setTextColor(holder.tvPage.getTextColors());
            holder.tvTitle.setTypeface(Typeface.DEFAULT);
            holder.tvTitle.setTextSize(15);
            holder.rl_right.setVisibility(View.GONE);
            holder.rl.setBackground(null);
        }

        return row;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated, not on
     * every rebind.
     */
    static class RecordHolder
    {
        TextView tvTitle;
        TextView tvPage;
        LinearLayout rl;
        RelativeLayout rl_right;

    }
}
