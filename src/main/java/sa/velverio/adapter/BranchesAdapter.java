/*
 * RecyclerView adapter for NearestBranchsResponse rows: title, phone, an alternating background
 * and an image. What each row shows depends on the static Keys.HAMLA_ID. For 20194 and 20184 the
 * phone is hidden and the image falls back to img2. For 20245, a non-empty URL with ramadanQuraa
 * set loads from the URL. The context is read from the bound item view, because neither
 * constructor takes one. A tap reports the holder's current adapter position to the ClickList.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import sa.velverio.ClickList;
import sa.velverio.R;
import sa.velverio.api.response.NearestBranchsResponse;
import sa.velverio.cach.Keys;

public class BranchesAdapter extends RecyclerView.Adapter<BranchesAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<NearestBranchsResponse> nearestBranchsResponses;
    private ClickList listener;
    /**
     * Stays false with the two-argument constructor; it is read only in the HAMLA_ID 20245 image
     * case.
     */
    private boolean ramadanQuraa;

    public BranchesAdapter(ClickList listener, ArrayList<NearestBranchsResponse> nearestBranchsResponses) {
        this.listener = listener;
        this.nearestBranchsResponses = nearestBranchsResponses;

    }

    public BranchesAdapter(ClickList listener, ArrayList<NearestBranchsResponse> nearestBranchsResponses,boolean ramadanQuraa) {
        this.listener = listener;
        this.nearestBranchsResponses = nearestBranchsResponses;
        this.ramadanQuraa = ramadanQuraa;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.branches_layout, viewGroup, false);

        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Taken from the item view on each bind, since it is needed below for drawables,
        // dimensions and Picasso.
        mContext = viewHolder.itemView.getContext();
        viewHolder.tvGenericItem.setText(nearestBranchsResponses.get(position).getTitle());

        if (Keys.HAMLA_ID==20194 ||
                Keys.HAMLA_ID==20184) {
            viewHolder.tvPhone.setVisibility(View.GONE);
        }else{
            viewHolder.tvPhone.setText(nearestBranchsResponses.get(position).getPhones());

        }



        // Stripes rows by index: position 0 gets the white background, 1 the gray one, 2 white
        // again.
        if(position%2==0) {

            viewHolder.layout.setBackground(ContextCompat.
                    getDrawable(mContext,R.drawable.round_bg_color_white_alpa_white));
        }else{

            viewHolder.layout.setBackground(ContextCompat.
                    getDrawable(mContext,R.drawable.round_bg_color_gray_alpa_white));

        }

        // Pixel sizes used as the Picasso resize target, so loaded images match the home section
        // dimensions.
        int width = mContext.getResources().
                getDimensionPixelOffset(R.dimen.dim_home_section_width);
        int height = mContext.getResources().
                getDimensionPixelOffset(R.dimen.dim_home_section_height);

        // Images are chosen in order: a Picasso load for 20245 with ramadanQuraa, then a non-empty
        // URL, then no URL; the last two use img2 for 20194/20184.
        if(Keys.HAMLA_ID==20245 && ramadanQuraa && !TextUtils.isEmpty(nearestBranchsResponses.get(position).getFileUrl())){
            Picasso.with(mContext).load(nearestBranchsResponses.get(position).getFileUrl()).
                    placeholder(R.drawable.image_loading).resize(width, height).
                    centerCrop().error(R.mipmap.ic_launcher).into(viewHolder.ivGenericItem);

        }else if (nearestBranchsResponses.get(position).getFileUrl()!=null &&
                nearestBranchsResponses.get(position).getFileUrl().length()>0 ) {


            if(Keys.HAMLA_ID==20194 ||
                    Keys.HAMLA_ID==20184){
                // With a URL present these two IDs still get img2 at this step.
                viewHolder.ivGenericItem.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img2));
            }else {

                Picasso.with(mContext).load(nearestBranchsResponses.get(position).getFileUrl()).
                        placeholder(R.drawable.image_loading).resize(width, height).
                        centerCrop().error(R.mipmap.ic_launcher).into(viewHolder.ivGenericItem);
            }
        }else{
            if (Keys.HAMLA_ID==20194 ||
                    Keys.HAMLA_ID==20184){
                viewHolder.ivGenericItem.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img2));
            }else{
                // No file URL: the launcher icon fills the image.
                viewHolder.ivGenericItem.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_launcher));

            }
        }

        // Runs after the choice above for every HAMLA_ID, so any non-empty fileUrl also starts
        // this Picasso load into ivGenericItem, including where img2 was set just before.
        if(nearestBranchsResponses.get(position).getFileUrl()!=null && !nearestBranchsResponses.get(position).getFileUrl().isEmpty()) {

            Picasso.with(mContext).load(nearestBranchsResponses.get(position).getFileUrl()).
                    placeholder(R.drawable.image_loading).resize(width, height).
                    centerCrop().error(R.mipmap.ic_launcher).into(viewHolder.ivGenericItem);

        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at click time, not the one captured
                // when the row was bound.
                listener.onClickGenericRow(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Reads the list directly, so an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public NearestBranchsResponse getItem(int position) {
        return nearestBranchsResponses.get(position);
    }

    @Override
    public int getItemCount() {
        return nearestBranchsResponses.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder  {
        ImageView ivGenericItem;
        TextView tvGenericItem;
        TextView tvPhone;
        LinearLayout layout;

        ViewHolder(View itemView) {

            super(itemView);
            ivGenericItem = itemView.findViewById(R.id.iv_pic_item);
            tvGenericItem = itemView.findViewById(R.id.tv_generic_item);
            ivGenericItem = itemView.findViewById(R.id.iv_pic_item);


            tvPhone = itemView.findViewById(R.id.textView21);
            layout = itemView.findViewById(R.id.list_item);
            tvGenericItem = itemView.findViewById(R.id.tv_generic_item);
            ivGenericItem = itemView.findViewById(R.id.iv_pic_item);
            layout = itemView.findViewById(R.id.list_item);

        }
    }
}
