/*
 * RecyclerView adapter for chat tabs built from Tags items, each row holding both a selected and
 * an unselected layout. onBindViewHolder shows one of the two from tag.isSelected(), filling its
 * name and room id. A click records the position in selectedPosition, passes it to the
 * ItemClickListener and redraws every row. Binding reads only the Tags flag, not selectedPosition,
 * so which tab looks selected depends on how the Tags objects are changed.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.velverio.R;
import sa.velverio.api.response.Tags;

public class ChatTabAdapter extends RecyclerView.Adapter<ChatTabAdapter.MyViewHolder> {


    String TAG = "AdsAdapter";

    private Context mContext;
    private List<Tags> tags;
    Tags Tags;
    /**
     * Adapter position of the last clicked tab; starts at 0 before any click.
     */
    int selectedPosition = 0;
    public int page = 1;
    private ItemClickListener mClickListener;

    public ChatTabAdapter(Context mContext, List<Tags> items, ItemClickListener ml) {
        this.mContext = mContext;
        tags = items;
        this.mClickListener = ml;
        page = 1;
    }

    /**
     * Swaps in the new list reference and redraws all rows, with no diffing.
     */
    public void updateTags(List<Tags> items) {
        tags = items;
        notifyDataSetChanged();
    }

    /**
     * Inner (non-static) class so its click handler can write selectedPosition and call
     * notifyDataSetChanged on the adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView SecectedTabName,UnSecectedTabName;
        Button SecectedTabValue,UnSecectedTabValue;
        LinearLayout SecectedTab,UnSecectedTab;

        public MyViewHolder(View view) {
            super(view);
            SecectedTabName = (TextView) view.findViewById(R.id.SecectedTabName);
            UnSecectedTabName = (TextView) view.findViewById(R.id.UnSecectedTabName);
            SecectedTabValue = (Button) view.findViewById(R.id.SecectedTabValue);
            UnSecectedTabValue = (Button) view.findViewById(R.id.UnSecectedTabValue);
            SecectedTab = (LinearLayout) view.findViewById(R.id.SecectedTab);
            UnSecectedTab = (LinearLayout) view.findViewById(R.id.UnSecectedTab);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // RecyclerView returns NO_POSITION (-1) here if the row is no longer bound to the
            // adapter.
            selectedPosition = getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onTabClick(v, selectedPosition);
            }
            // Every row is rebound after a click, so changes the listener makes to the Tags flags
            // show at once.
            notifyDataSetChanged();
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_tab_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Tags tag = tags.get(position);

        // Each branch sets both layouts' visibility, so a recycled row never shows both or keeps
        // the previous tag's state.
        if(tag.isSelected()){
            holder.SecectedTab.setVisibility(View.VISIBLE);
            holder.UnSecectedTab.setVisibility(View.GONE);
            holder.SecectedTabName.setText(tag.getNameAr());
            // The empty-string concatenation turns the room id into text, so setText displays it
            // instead of treating it as a resource reference.
            holder.SecectedTabValue.setText(""+tag.getRoomid());

        }else {
            holder.SecectedTab.setVisibility(View.GONE);
            holder.UnSecectedTab.setVisibility(View.VISIBLE);
            holder.UnSecectedTabName.setText(tag.getNameAr());
            holder.UnSecectedTabValue.setText(""+tag.getRoomid());

        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        /**
         * Receives the clicked view and its adapter position, which may be -1 as noted above.
         */
        void onTabClick(View view, int position);
    }

}
