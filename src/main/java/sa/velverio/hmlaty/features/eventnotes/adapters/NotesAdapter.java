/*
 * Shows a list of note strings in a RecyclerView, one title row per string, and opens the add-note
 * screen for the tapped note along with the event set through withEvent. The fragment creates it
 * empty, then calls withEvent and setData when event details arrive. Rows read the current list
 * and event when they are bound or clicked, so later changes apply to rows already on screen.
 */
package sa.velverio.hmlaty.features.eventnotes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.NavigationManager;
import sa.velverio.hmlaty.models.apiresponse.EventDto;

public class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<String> mItems;
    /**
     * Shared by every row and null until withEvent is called; a row click passes whatever is held
     * here to the add-note screen.
     */
    private EventDto mEvent;

    public NotesAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    public NotesAdapter(ArrayList<String> items, Context context) {
        this.mItems = items;
        this.mContext = context;
    }

    public void withEvent(EventDto event) {
        mEvent = event;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_note, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int screenPosition) {
        ((ItemViewHolder)holder).setData(screenPosition);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Refills the existing list in place instead of swapping the reference, so a null argument
     * leaves the adapter empty; notifyDataSetChanged then redraws every row.
     */
    public void setData(ArrayList<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView titleTv;

        /**
         * Set on each bind, so the click listener, created once per holder, sends the note the
         * recycled row currently shows.
         */
        private String mItem;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationManager.INSTANCE.startAddNoteScreen(mItem, mEvent);
                }
            });
        }


        public void setData(int position) {
            mItem = mItems.get(position);
            titleTv.setText(mItem);
        }
    }
}
