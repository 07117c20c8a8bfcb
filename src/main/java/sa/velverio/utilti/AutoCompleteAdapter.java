/*
 * ArrayAdapter feeding an autocomplete field from book index entries. The constructor gives the
 * base adapter a copy of the list and keeps the caller's list as the full set. Each filter pass
 * searches the full set and replaces the shown rows with the matches. Both the row text and the
 * text put into the field on a pick come from the entry title.
 */
package sa.velverio.utilti;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sa.velverio.items.BookIndexItem;

// Suggestions for the book index search field: the entries whose title contains the typed text
public class AutoCompleteAdapter extends ArrayAdapter<BookIndexItem> {

    private final ArrayList<BookIndexItem> allItems;

    public AutoCompleteAdapter(Context context, ArrayList<BookIndexItem> items) {
        // The base class gets a copy because publishResults clears and refills its list; clearing
        // the caller's list would also empty allItems and lose every entry.
        super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>(items));
        allItems = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getTitle());
        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The Filter runs this on a worker thread, and it only reads allItems; the adapter's
            // rows change only in publishResults.
            List<BookIndexItem> found = new ArrayList<>();
            // A null constraint, as when the field is cleared, yields no matches rather than all
            // entries. Matching is a case-sensitive substring test on the title, and entries with
            // a null title never match.
            if (constraint != null)
                for (BookIndexItem item : allItems)
                    if (item.getTitle() != null && item.getTitle().contains(constraint))
                        found.add(item);
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            if (results.values != null)
                addAll((List<BookIndexItem>) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // When the user picks a suggestion, the field is filled with the entry's title rather
            // than the object's toString.
            return ((BookIndexItem) resultValue).getTitle();
        }
    };
}
