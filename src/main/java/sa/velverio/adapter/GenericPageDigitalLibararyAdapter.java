/*
 * Lists DataArbicResponse entries in a RecyclerView by their book title and reports taps to a
 * ClickList listener by row position. Backgrounds are transparent when Keys.HAMLA_ID is 20175 and
 * otherwise alternate between two drawables by position. Every row's picture is set to the
 * launcher icon.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import sa.velverio.ClickList;
import sa.velverio.R;
import sa.velverio.api.response.DataArbicResponse;
import sa.velverio.cach.Keys;

public class GenericPageDigitalLibararyAdapter extends RecyclerView.Adapter<GenericPageDigitalLibararyAdapter.ViewHolder> {
    private Context mContext;
    private DataArbicResponse[] genericPageListResponse;
    private ClickList listener;

    public GenericPageDigitalLibararyAdapter(ClickList listener, DataArbicResponse[] genericPageListResponse) {
        this.genericPageListResponse = genericPageListResponse;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.generic_page_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The constructor takes no Context, so it is read from the item view on each bind.
        mContext = viewHolder.itemView.getContext();

        viewHolder.tvGenericItem.setText(genericPageListResponse[position].getBookTitel());

        // The static value is read on each bind, so a change to Keys.HAMLA_ID affects only rows
        // bound afterwards.
        if (Keys.HAMLA_ID == 20175){
            viewHolder.layout.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));

        }else {
            // Even positions get the white drawable and odd positions the gray one.
            if (position % 2 == 0) {
                viewHolder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_bg_color_white_alpa_white));
            } else {
                viewHolder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_bg_color_gray_alpa_white));

            }
        }

        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the index passed on matches the row's
                // current place. It can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                listener.onClickGenericRow(viewHolder.getAdapterPosition());
            }
        });

        // Each bind resets the picture to the launcher icon, so a recycled row never keeps an
        // earlier image.
        viewHolder.ivGenericItem.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_launcher));
    }

    @Override
    public int getItemCount() {
        return genericPageListResponse.length;
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * View Holder Class
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGenericItem;
        LinearLayout layout;
        ImageView ivGenericItem;

        ViewHolder(View view) {
            super(view);

            tvGenericItem = (TextView) view.findViewById(R.id.tv_generic_item);
            ivGenericItem = (ImageView) view.findViewById(R.id.iv_pic_item);
            layout = view.findViewById(R.id.list_item);
        }
    }
}
