/*
 * The events of the chosen programme day: name, time, attend toggle (when the event asks for
 * attendance), rating (when it asks for a vote), share and add-note buttons. A tap on the row opens
 * the event's notes.
 */
package sa.velverio.hmlaty.features.home.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.NavigationManager;
import sa.velverio.hmlaty.core.events.RVItemClickListener;
import sa.velverio.hmlaty.models.apiresponse.EventDto;

public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<EventDto> mItems;
    /**
     * These are click callbacks set through the with... methods, and each receives the bound
     * EventDto. The holders call them without a null check, so all four must be set before rows
     * are tapped.
     */
    private RVItemClickListener addNoteClickListener;
    private RVItemClickListener attendedClickListener;
    private RVItemClickListener shareClickListener;
    private RVItemClickListener rateClickListener;

    public EventsAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    /**
     * Each with... method returns this, so the four can be chained on a new adapter.
     */
    public EventsAdapter withAddNoteClickListener(RVItemClickListener listener) {
        addNoteClickListener = listener;
        return this;
    }

    public EventsAdapter withAttendedClickListener(RVItemClickListener listener) {
        attendedClickListener = listener;
        return this;
    }

    public EventsAdapter withShareClickListener(RVItemClickListener listener) {
        shareClickListener = listener;
        return this;
    }

    public EventsAdapter withRateClickListener(RVItemClickListener listener) {
        rateClickListener = listener;
        return this;
    }

    /** A null list empties the adapter. */
    public void setData(ArrayList<EventDto> items) {
        mItems.clear();
        if (items != null)
            mItems.addAll(items);
        // The items are copied into mItems, so later changes to the caller's list show only after
        // another setData.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_event, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private EventDto mItem;
        private TextView titleTv;
        private TextView timeTv;
        private Button attendedBtn;
        private MaterialRatingBar rateBar;

        @SuppressLint("ClickableViewAccessibility")
        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.tv_title);
            timeTv = itemView.findViewById(R.id.tv_time);
            attendedBtn = itemView.findViewById(R.id.btn_attended);
            rateBar = itemView.findViewById(R.id.rb_rate);
            // The click lambdas read mItem when tapped, not when created, so one holder serves
            // whichever event is bound to it after recycling.
            itemView.findViewById(R.id.btn_add_note).setOnClickListener(v -> addNoteClickListener.onItemClick(mItem));
            itemView.findViewById(R.id.btn_share).setOnClickListener(v -> shareClickListener.onItemClick(mItem));
            attendedBtn.setOnClickListener(v -> attendedClickListener.onItemClick(mItem));
            // The bar only shows the rating; a tap on it opens the rate dialog.
            rateBar.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    rateClickListener.onItemClick(mItem);
                // Returning true consumes every touch, including moves, so the bar never changes
                // its own rating. Only ACTION_UP fires the callback, once per tap.
                return true;
            });
            itemView.setOnClickListener(v -> {
                // Events without an ActID have no notes screen, so a tap on their row does
                // nothing.
                if (mItem.getActID() != null)
                    NavigationManager.INSTANCE.startEventNotesScreen(mItem.getActID());
            });
        }

        void setData(int position) {
            mItem = mItems.get(position);
            titleTv.setText(mItem.getName());
            timeTv.setText(mItem.getSimpleFromTo());
            // Boolean.TRUE.equals treats null as false, so an event with no NeedAttend value hides
            // the button; the same holds for NeedVote below.
            boolean needAttend = Boolean.TRUE.equals(mItem.getNeedAttend());
            attendedBtn.setVisibility(needAttend ? View.VISIBLE : View.GONE);
            // The text is set only when the button shows; a hidden button may keep its last label,
            // which is never seen while GONE.
            if (needAttend)
                attendedBtn.setText(mItem.isAttended() ? R.string.cancel_attendance : R.string.attend);
            rateBar.setVisibility(Boolean.TRUE.equals(mItem.getNeedVote()) ? View.VISIBLE : View.GONE);
            // A null RateCount shows zero stars. The rating is set even when the bar is hidden, so
            // a recycled row carries no old value.
            rateBar.setRating(mItem.getRateCount() == null ? 0 : mItem.getRateCount());
        }
    }
}
