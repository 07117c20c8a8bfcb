/*
 * ArrayAdapter that shows UserBookResponse bookings in book_item rows, with title, mosque name and
 * an optional date. getView reverses the index before any lookup: with 5 bookings, position 0
 * reads data[4] and position 4 reads data[0]. Rows are recycled through a RecordHolder in the view
 * tag. The date line is shown only when getBookDate is non-null and non-empty and is hidden
 * otherwise.
 */
package sa.velverio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Calendar;

import sa.velverio.R;
import sa.velverio.api.response.UserBookResponse;

public class BookingAdapter extends ArrayAdapter<UserBookResponse> {

    private Context context;    
    private UserBookResponse[] data = null;
    private Calendar calendar;


    public BookingAdapter(Context context, int layoutResourceId, UserBookResponse[] data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
        calendar = Calendar.getInstance();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder = null;
        // newest bookings first
        position = data.length - position-1;
        // Lookups below use the reversed index computed above, not the list position.
        if (row == null) {
            // The context passed to the constructor must be an Activity for this cast to succeed.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.book_item, parent, false);
            holder = new RecordHolder();
            holder.tv_title = (TextView) row.findViewById(R.id.tv_title);
            holder.tv_mosq = (TextView) row.findViewById(R.id.tv_mosq);
            holder.tv_date = (TextView) row.findViewById(R.id.tv_date);

            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        holder.tv_title.setText(data[position].getTitelIDNameAr());
        holder.tv_mosq.setText(data[position].getMosqueIDNameAr());

        // Both branches set visibility, so a recycled row whose date was hidden shows it again
        // when the next booking has one.
        if(data[position].getBookDate()!=null && data[position].getBookDate().length()>0) {
            holder.tv_date.setText(data[position].getBookDate());
            holder.tv_date.setVisibility(View.VISIBLE);
        }else{
            holder.tv_date.setVisibility(View.GONE);
        }


        return row;
    }

    static class RecordHolder {

        TextView tv_title;
        TextView tv_mosq;
        TextView tv_date;

    }
}
