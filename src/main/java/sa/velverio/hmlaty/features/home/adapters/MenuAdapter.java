/*
 * The company's menu sections; a tap opens the section in the legacy screens.
 */
package sa.velverio.hmlaty.features.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import sa.velverio.LegacyApp;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.hmlaty.R;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<MenuResponse> mItems;

    public MenuAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    /**
     * Copies the menu into the adapter's own list; a null list clears it, and each call redraws
     * all rows.
     */
    public void setData(ArrayList<MenuResponse> items) {
        mItems.clear();
        if (items != null)
            mItems.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_menu, parent, false);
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

        /**
         * Set in setData and read by the click listener, so a tap opens the section currently
         * bound to this row.
         */
        private MenuResponse mItem;
        private ImageView imageIv;
        private TextView titleTv;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.iv_image);
            titleTv = itemView.findViewById(R.id.tv_title);
            // mContext is cast to FragmentActivity at click time, so the adapter needs an activity
            // context; any other context throws ClassCastException on tap.
            itemView.setOnClickListener(v -> LegacyApp.OpenSideMenuFragment((FragmentActivity) mContext, mItem, false));
        }

        void setData(int position) {
            mItem = mItems.get(position);
            titleTv.setText(mItem.getTitle());
            // Glide shows the logo placeholder while the icon loads. Loading into the same
            // ImageView replaces its earlier request, so a recycled row does not keep the previous
            // icon.
            Glide.with(mContext).load(mItem.getIcon_Img()).placeholder(R.drawable.ic_logo_form).into(imageIv);
        }
    }
}
