/*
 * Shows a list of GroupResponse entries, each with its nameAr and a share toggle whose background,
 * label and text color follow is_Shared(). Taps on the toggle go to an optional
 * OnClickItemListener along with the row position and the tapped view. The adapter never changes
 * the shared flag itself and never refreshes the list.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sa.velverio.R;
import sa.velverio.api.response.GroupResponse;

public class GroupAdapter extends BaseAdapter {

    private Context mContext;
    private GroupResponse[] groupResponses;
    private LayoutInflater lInflater;
    private OnClickItemListener mOnClickItemListener;

    /**
     * Constructor
     */
    public GroupAdapter(Context mContext,GroupResponse[] groupResponses)
    {
        this.mContext = mContext;
        // The inflater is fetched once and reused for every new row.
        lInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.groupResponses = groupResponses;
    }

    @Override
    public int getCount()
    {
        // The count is the length of the array passed to the constructor, which is kept as given
        // and not copied.
        return groupResponses.length;
    }

    @Override
    public Object getItem(int i)
    {
        return groupResponses[i];
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null)
        {
            holder = new ViewHolder();
            view = lInflater.inflate(R.layout.group_item, parent, false);

            initialize(view,holder);

           view.setTag(holder);
        }
        else
        {
            // A recycled row comes back with whatever state its previous position left. For that
            // reason the progress bar is hidden and every view below is set again on each bind.
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        /** set Item */
        holder.pbLoading.setVisibility(View.GONE);
        holder.tvGroupName.setText(groupResponses[position].getNameAr());
        // Shared rows get the round_full_color background, the unshare label and bg_color text.
        // Unshared rows get the round_bg_color background, the share label and colorAccent text.
        if (groupResponses[position].is_Shared()) {
            holder.btnSelected.setBackground(mContext.getResources().getDrawable(R.drawable.round_full_color));
            holder.tvShared.setText(mContext.getResources().getString(R.string.btn_unshare));
            holder.tvShared.setTextColor(mContext.getResources().getColor(R.color.bg_color));
        }else {
            holder.btnSelected.setBackground(mContext.getResources().getDrawable(R.drawable.round_bg_color));
            holder.tvShared.setText(mContext.getResources().getString(R.string.btn_share));
            holder.tvShared.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }
        // A fresh listener is set on each bind and captures this call's final position, replacing
        // the listener left from the row's previous position.
        holder.btnSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener has been set.
                if (mOnClickItemListener != null)
                    mOnClickItemListener.onClickItem(position,view);


            }
        });

        return view;
    }

    // Initialize item views
    private void initialize(View rowView, ViewHolder holder)
    {
        holder.tvGroupName = (TextView) rowView.findViewById(R.id.tv_group_name);
        holder.btnSelected = (RelativeLayout) rowView.findViewById(R.id.btn_select);
        holder.tvShared=  rowView.findViewById(R.id.tv_share);
        holder.pbLoading =  rowView.findViewById(R.id.pb_loading);
    }

    public void setOnClickItemListener(OnClickItemListener mOnClickItemListener) {
        this.mOnClickItemListener = mOnClickItemListener;
    }

    /**
     * ViewHolder class optimize work
     * replace findViewById
     */
    private static class ViewHolder
    {
        TextView tvGroupName,tvShared;
        RelativeLayout btnSelected;
        ProgressBar pbLoading;
    }

    /**
     * Interface for onClick Item
     */
    public interface OnClickItemListener {
        void onClickItem(int position,View view);
    }
}
