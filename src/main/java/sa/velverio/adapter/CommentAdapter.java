/*
 * Fills one ListView row for each CommentsResponse in a fixed array, showing its title, details, a
 * formatted date, a display name and a circular user picture loaded with Picasso. Rows are
 * recycled through a RecordHolder kept in the row's tag, so child views are looked up only when a
 * row is first inflated.
 */
package sa.velverio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import sa.velverio.R;
import sa.velverio.api.response.CommentsResponse;

public class CommentAdapter extends ArrayAdapter<CommentsResponse> {
    private Context context;
    private CommentsResponse data[] = null;

    public CommentAdapter(Context context, int layoutResourceId, CommentsResponse[] data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder = null;

        if (row == null) {
            // The context is cast to Activity to reach its inflater. The adapter must therefore be
            // built with an Activity, or the first inflate throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.comments_layout, parent, false);

            holder = new RecordHolder();
            holder.ivUserImg = (CircleImageView) row.findViewById(R.id.iv_pic_item);
            holder.tvUsername = (TextView) row.findViewById(R.id.tv_username);
            holder.tvTitle = (TextView) row.findViewById(R.id.tv_title);
            holder.tvComment = (TextView) row.findViewById(R.id.tv_comment);
            holder.tvDate = (TextView) row.findViewById(R.id.tv_date);

            // Storing the holder in the tag lets later calls with a recycled convertView skip
            // findViewById.
            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        holder.tvTitle.setText(data[position].getTitle());

        holder.tvComment.setText(data[position].getDetails());

        if (data[position].getCommentDate() != null && data[position].getCommentDate().length() > 0) {
            // The text between the first "(" and the first ")" is cut out, so "x(123)y" gives
            // "123". With no ")" the end index is -1, substring throws, and the catch below hides
            // the date.
            try {

                // the date arrives wrapped as "...(<millis>)..."
                String dateString = data[position].getCommentDate().substring(data[position].getCommentDate().indexOf("(") + 1, data[position].getCommentDate().indexOf(")"));

                // The parsed epoch milliseconds are formatted as month/day/year in the device's
                // default time zone.
                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
                String dateFormatted = formatter.format(new Date(Long.parseLong(dateString)));

                holder.tvDate.setText(dateFormatted);
                holder.tvDate.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // Any failure, such as non-numeric text between the brackets, hides the date view
                // instead of showing a partial value.
                holder.tvDate.setVisibility(View.GONE);
            }

        } else {
            holder.tvDate.setVisibility(View.GONE);
        }


        // The displayed name falls back in order from nameEn to nameAr to visitorName, skipping
        // null or empty values. visitorName is used as is, even if empty.
        if (data[position].getNameEn() != null && data[position].getNameEn().length() > 0) {
            holder.tvUsername.setText(data[position].getNameEn());
        } else if (data[position].getNameAr() != null && data[position].getNameAr().length() > 0) {
            holder.tvUsername.setText(data[position].getNameAr());
        } else {
            holder.tvUsername.setText(data[position].getVisitorName());
        }


        if (data[position].getUserImage() != null) {
            // Picasso shows the loading drawable while fetching and the default user drawable if
            // the load fails.
            Picasso.with(getContext()).load(data[position].getUserImage())
                    .placeholder(getContext().getResources().getDrawable(R.drawable.image_loading))
                    .error(R.drawable.user)
                    .into(holder.ivUserImg);
        } else {
            Picasso.with(getContext()).load(R.drawable.user)
                    .placeholder(getContext().getResources().getDrawable(R.drawable.image_loading))
                    .error(R.drawable.user)
                    .into(holder.ivUserImg);
        }

        return row;
    }

    static class RecordHolder {
        TextView tvTitle;
        TextView tvComment;
        TextView tvUsername;
        TextView tvDate;
        CircleImageView ivUserImg;
    }
}
