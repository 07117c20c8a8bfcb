/*
 * Lists companies in a RecyclerView, each row showing a round image and a name. Tapping a row
 * opens the login screen for that company if it can be subscribed to; otherwise it shows an error
 * toast. Rows read from mItems, which setData replaces.
 */
package sa.velverio.hmlaty.features.companysearch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import sa.velverio.api.response.HamlatyObject;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.NavigationManager;
import sa.velverio.utilti.Toaster;

public class CompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HamlatyObject> mItems;
    private Context mContext;

    public CompanyAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    /**
     * The given list becomes the backing list without a copy, so setData later clears and refills
     * that same list.
     */
    public CompanyAdapter(ArrayList<HamlatyObject> events, Context context) {
        mItems = events;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_company, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // The holder looks up its own item in mItems by position.
        itemViewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by setData on every bind and read by the click listener, so a recycled holder acts
         * on the company it currently shows.
         */
        private HamlatyObject mItem;
        @BindView(R.id.iv_image)
        CircleImageView imageView;
        @BindView(R.id.tv_title)
        TextView titleTv;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (mItem.canBeSubscribed()) {
                    NavigationManager.INSTANCE.startLoginScreen(mItem, false);
                } else {
                    // The message text is read from string resources.
                    Toaster.showErrorMsg(StringUtils.getString(R.string.cant_subscribe_to_company));
                }
            });
        }

        public void setData(int position) {
            mItem = mItems.get(position);
            titleTv.setText(mItem.getName());
            // The placeholder logo is shown while the company image loads.
            Glide.with(mContext)
                    .load(mItem.getImage())
                    .placeholder(R.drawable.ic_logo_form)
                    .into(imageView);
        }
    }

    public void setData(ArrayList<HamlatyObject> companies) {
        mItems.clear();
        // A null list leaves the adapter empty; the refresh still runs so no old row stays bound.
        if (companies != null)
            mItems.addAll(companies);
        // A full refresh is used because the whole list has been replaced.
        notifyDataSetChanged();
    }

}
