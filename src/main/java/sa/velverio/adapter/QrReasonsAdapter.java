/*
 * Shows a RecyclerView list of QR reasons with a single selection. Tapping a row reports its
 * position to the ItemClickListener, records it as lastSelected and redraws every row so that only
 * the matching row's view is marked selected. Each ItemViewHolder keeps the position it was last
 * bound to, and that is the position its click handler reports.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sa.velverio.R;
import sa.velverio.api.response.QrReasonResponse;

public class QrReasonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<QrReasonResponse> mItems;
    private ItemClickListener itemClickListener;
    /**
     * Starts at 0, so the first row is shown as selected before any tap.
     */
    private int lastSelected =0;
    public QrReasonsAdapter(Context context, List<QrReasonResponse> items,
                           ItemClickListener itemClickListener) {
        this.mContext = context;
        mItems = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        
        return new ItemViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_qr_reason, parent, false));
        
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Replaces the contents of the list given to the constructor in place, so the caller's list
     * changes too; a null argument leaves the list empty and the view shows no rows.
     */
    public void setData(ArrayList<QrReasonResponse> items) {
        mItems.clear();
        if (null != items) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView reasonTv;
        private int mPosition;

        ItemViewHolder(View view) {
            super(view);
            reasonTv = (TextView) view.findViewById(R.id.tv_reason);
            // The listener is told before lastSelected changes. notifyDataSetChanged then rebinds
            // all rows, so the previously selected row loses its selected state.
            view.setOnClickListener(view1 -> {
                itemClickListener.onItemClick(mPosition);
                lastSelected = mPosition;
                notifyDataSetChanged();

            });
        }

        /**
         * Records the bound position for the click handler and marks the row selected only when it
         * equals lastSelected.
         */
        public void setData(int position) {
            mPosition = position;
            QrReasonResponse item = mItems.get(mPosition);
            reasonTv.setText(item.getReason());
            itemView.setSelected(lastSelected == mPosition);
        }
    }
}
