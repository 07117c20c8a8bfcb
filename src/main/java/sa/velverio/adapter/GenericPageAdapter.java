/*
 * Lists MenuResponse titles in a RecyclerView and reports taps to a ClickList listener by row
 * position. Backgrounds depend on the static Keys.HAMLA_ID: when it is 20175 every row is
 * transparent, otherwise rows alternate between two drawables. Each row's picture comes from the
 * image of the shared static LegacyApp.SelectedhamlatyObject, so all rows show the same picture.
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

import com.squareup.picasso.Picasso;

import sa.velverio.ClickList;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;

public class GenericPageAdapter extends RecyclerView.Adapter<GenericPageAdapter.ViewHolder> {
    private Context mContext;
    private MenuResponse[] genericPageListResponse;
    private ClickList listener;

    public GenericPageAdapter(ClickList listener, MenuResponse[] genericPageListResponse) {
        this.genericPageListResponse = genericPageListResponse;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.generic_page_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The constructor takes no Context, so it is read from the bound item view on each bind.
        mContext = viewHolder.itemView.getContext();

        viewHolder.tvGenericItem.setText(genericPageListResponse[position].getTitle());

        // A new listener is set on every bind. It calls getAdapterPosition at tap time, so the
        // reported index follows the row's current place rather than the position captured at
        // bind.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickGenericRow(viewHolder.getAdapterPosition());
            }
        });

        if (Keys.HAMLA_ID == 20175){
            viewHolder.layout.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));

        }else {
            // Positions 0, 1 and 2 get white, gray and white backgrounds.
            if (position % 2 == 0) {
                viewHolder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_bg_color_white_alpa_white));
            } else {
                viewHolder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_bg_color_gray_alpa_white));

            }
        }

        // Picasso is called only when the shared object is set; when it is null, this bind leaves
        // the image view as it was.
        if (LegacyApp.SelectedhamlatyObject != null) {
            Picasso.with(mContext).load(LegacyApp.SelectedhamlatyObject.getImage()).placeholder(R.drawable.image_loading).error(R.mipmap.ic_launcher).into(viewHolder.ivGenericItem);
        }

    }

    @Override
    public int getItemCount() {
        return genericPageListResponse.length;
    }


    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves.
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
