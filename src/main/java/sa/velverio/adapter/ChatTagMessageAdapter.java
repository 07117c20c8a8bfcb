/*
 * RecyclerView adapter for ChatMessageResonse entries in chat_tag_message_item rows. Each row
 * shows the username, message text, school name, date, a like icon based on isLiked(), and counts
 * of likes and comments. The like, comment and report areas each call the matching clickMessage
 * method. A tap on the row itself records selectedPosition, calls messageClick and redraws all
 * rows. updateMessages replaces the list and redraws everything.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import sa.velverio.R;
import sa.velverio.api.response.ChatMessageResonse;

public class ChatTagMessageAdapter extends RecyclerView.Adapter<ChatTagMessageAdapter.MyViewHolder> {


    String TAG = "AdsAdapter";

    private Context mContext;
    private List<ChatMessageResonse> messages;
    int selectedPosition = 0;
    public int page = 1;
    /**
     * May be set to null; only the row click checks for that before calling it.
     */
    private clickMessage mClickListener;

    public ChatTagMessageAdapter(Context mContext, List<ChatMessageResonse> items, clickMessage ml) {
        this.mContext = mContext;
        messages = items;
        this.mClickListener = ml;
        page = 1;
    }

    /**
     * Swaps in the new list reference and redraws all rows, with no diffing.
     */
    public void updateMessages(List<ChatMessageResonse> items) {
        messages = items;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_teacher, textComment, tv_date, schoolname, tv_like, TVComment;
        ImageView image_teacher, ImageLike;
        LinearLayout LLLike, LLComment, LLReport;

        public MyViewHolder(View view) {
            super(view);
            image_teacher = (ImageView) view.findViewById(R.id.image_teacher);
            TVComment = (TextView) view.findViewById(R.id.TVComment);
            schoolname = (TextView) view.findViewById(R.id.schoolname);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            textComment = (TextView) view.findViewById(R.id.textComment);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);
            LLLike = (LinearLayout) view.findViewById(R.id.LLLike);
            LLComment = (LinearLayout) view.findViewById(R.id.LLComment);
            LLReport = (LinearLayout) view.findViewById(R.id.LLReport);
            ImageLike = (ImageView) view.findViewById(R.id.ImageLike);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Recorded here but not read when binding rows.
            selectedPosition = getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.messageClick(v, selectedPosition);
            }
            // Rebinds every row after a row tap.
            notifyDataSetChanged();
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_tag_message_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ChatMessageResonse message = messages.get(position);

        holder.tv_teacher.setText(message.getUsername());
        holder.textComment.setText(message.getMessage());
        // Concatenation makes the value a String, so a null school name shows as the text "null".
        holder.schoolname.setText(""+message.getSchoolname());
        holder.tv_date.setText(message.getInsdate());

        // Both branches set the icon, so a recycled row never keeps the previous message's like
        // state.
        if (message.isLiked()) {
            holder.ImageLike.setImageDrawable(mContext.getResources().getDrawable(R.drawable.like_icon));

        } else {
            holder.ImageLike.setImageDrawable(mContext.getResources().getDrawable(R.drawable.un_like_icon));

        }

        // Count followed by the localized word, so a likeCount of 3 reads "3 " plus the likes
        // string.
        holder.tv_like.setText( (message.getLikeCount()) + " " + StringUtils.getString(R.string.likes));
        // The comment count is the size of the message's comment list, not a separate counter.
        holder.TVComment.setText( (message.getChatMessageCommentResonse().size()) + " " + StringUtils.getString(R.string.comments));

        // These three handlers pass the position captured at bind time, unlike the row click,
        // which reads getAdapterPosition.
        holder.LLLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.messageLike(holder.LLLike, position);
            }
        });
        holder.LLComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.messageComment(holder.LLComment, position);
            }
        });
        holder.LLReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.messageReport(holder.LLReport, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setClickListener(clickMessage itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface clickMessage {
        /**
         * Row tap; the position comes from getAdapterPosition and may be -1.
         */
        void messageClick(View view, int position);

        void messageComment(View view, int position);

        void messageLike(View view, int position);

        void messageReport(View view, int position);
    }

}
