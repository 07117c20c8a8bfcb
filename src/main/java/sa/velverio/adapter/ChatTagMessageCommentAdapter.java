/*
 * Shows chat messages in a RecyclerView, filling each row from one ChatMessageResonse with its
 * username, message, school name and insert date. The list can be swapped with updateComments. A
 * tap on a row stores its position in selectedPosition, passes it to the optional clickMessage
 * listener set through setClickListener, and then rebinds every row.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.velverio.R;
import sa.velverio.api.response.ChatMessageResonse;

public class ChatTagMessageCommentAdapter extends RecyclerView.Adapter<ChatTagMessageCommentAdapter.MyViewHolder> {
    private Context mContext;
    private List<ChatMessageResonse> comments;
    ChatMessageResonse ChatMessageResonse;
    String TAG = "AdsAdapter";
    int selectedPosition = 0;
    public int page = 1;

    public ChatTagMessageCommentAdapter(Context mContext, List<ChatMessageResonse> comments) {
        this.mContext = mContext;
        this.comments = comments;
        page = 1;
    }

    /**
     * Only the list reference is replaced, so later changes to the passed list show up on the next
     * bind. notifyDataSetChanged rebinds all rows because no finer change is known.
     */
    public void updateComments(List<ChatMessageResonse> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_tag_message_comment_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount() minus one, so this lookup stays
        // in range as long as the list is changed only through updateComments.
        ChatMessageResonse comment = comments.get(position);
        holder.tv_teacher.setText(comment.getUsername());
        holder.textComment.setText(comment.getMessage());
        holder.schoolname.setText(comment.getSchoolname());
        holder.tv_date.setText(comment.getInsdate());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_teacher;
        TextView tv_date;
        TextView schoolname;
        ImageView image_teacher;
        TextView textComment;

        public MyViewHolder(View itemView) {
            super(itemView);
            image_teacher = (ImageView) itemView.findViewById(R.id.image_teacher);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_teacher = itemView.findViewById(R.id.tv_teacher);
            schoolname = itemView.findViewById(R.id.schoolname);
            textComment = itemView.findViewById(R.id.textComment);
            // The holder is its own click listener and is registered once when the row is created,
            // so the position is read at tap time rather than fixed at creation.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or a layout is pending. That value is stored and passed to the listener
            // unchanged.
            selectedPosition = getAdapterPosition();
            if (mClickListener != null)
                mClickListener.messageClick(v, selectedPosition);
            notifyDataSetChanged();
        }
    }

    private clickMessage mClickListener;

    // allows clicks events to be caught
    public void setClickListener(clickMessage itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface clickMessage {
        void messageClick(View view, int position);
    }

}
