/*
 * Feeds a list widget with YouTube items, one row per Item showing the snippet title and a
 * thumbnail. getView reuses recycled rows through a ViewHolder stored as the row's tag, so the
 * findViewById lookups run only when a row is first inflated. The thumbnail is taken from the
 * high, medium and default sizes in that order, using the first one with a non-empty URL, and is
 * loaded with Picasso. A star button reports taps through an OnClickItemListener set with
 * setOnClickItemListener, although every row keeps that button invisible.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import sa.velverio.R;
import sa.velverio.api.response.youtube.Item;
import sa.velverio.view.FontAwesomeIcons;

public class YouTubeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater lInflater;
    /**
     * Read directly on every getCount, getItem and getView call, so the caller's list is the
     * adapter's data.
     */
    private List<Item> genericPageListResponse;
    private OnClickItemListener mOnClickItemListener;

    public YouTubeAdapter(Context context, List<Item> genericPageListResponse) {
        mContext = context;
        lInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.genericPageListResponse = genericPageListResponse;
    }

    @Override
    public int getCount() {
        return genericPageListResponse.size();
    }

    @Override
    public Object getItem(int position) {
        return genericPageListResponse.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id stays tied to an item only while the list's
        // order does not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        // convertView is null when the list has no recycled row to hand over; a new row is then
        // inflated and its ViewHolder attached as the tag, so later reuses of this row can skip
        // the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            view = lInflater.inflate(R.layout.video_youtupe_item, parent, false);
            initialize(view, holder);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // A missing snippet gives an empty title, so a recycled row never keeps the previous
        // item's text.
        holder.tvTitle.setText(genericPageListResponse.get(position).getSnippet() != null ? genericPageListResponse.get(position).getSnippet().getTitle() : "");
        String imageUrl = "";
        // Example: if the high thumbnail has a null URL and the medium one has a non-empty URL,
        // the medium URL is used; if no size qualifies, or the snippet or thumbnails are missing,
        // imageUrl stays empty.
        if(genericPageListResponse.get(position).getSnippet() != null &&
                genericPageListResponse.get(position).getSnippet().getThumbnails() != null){

            if(genericPageListResponse.get(position).getSnippet().getThumbnails().getHigh() != null &&
                    genericPageListResponse.get(position).getSnippet().getThumbnails().getHigh().getUrl() != null &&
                    genericPageListResponse.get(position).getSnippet().getThumbnails().getHigh().getUrl().length() > 0){

                imageUrl = genericPageListResponse.get(position).getSnippet().getThumbnails().getHigh().getUrl();

            }else if(genericPageListResponse.get(position).getSnippet().getThumbnails().getMedium() != null &&
                    genericPageListResponse.get(position).getSnippet().getThumbnails().getMedium().getUrl() != null &&
                    genericPageListResponse.get(position).getSnippet().getThumbnails().getMedium().getUrl().length() > 0){

                imageUrl = genericPageListResponse.get(position).getSnippet().getThumbnails().getMedium().getUrl();

            }else if(genericPageListResponse.get(position).getSnippet().getThumbnails().getDefault() != null &&
                    genericPageListResponse.get(position).getSnippet().getThumbnails().getDefault().getUrl() != null &&
                    genericPageListResponse.get(position).getSnippet().getThumbnails().getDefault().getUrl().length() > 0){

                imageUrl = genericPageListResponse.get(position).getSnippet().getThumbnails().getDefault().getUrl();

            }
        }

        if(imageUrl != null && imageUrl.length() > 0){
            Picasso.with(mContext)
                    .load(imageUrl)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.image_loading)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.ivPic);
        }else{
            // Cancelling first stops a load still pending for the row's previous item from later
            // replacing the launcher icon set on the next line.
            Picasso.with(mContext).cancelRequest(holder.ivPic);
            holder.ivPic.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_launcher));
        }

        // Loads the FontAwesome font from assets so the text taken from FontAwesomeIcons.fa_star_o
        // draws in that font.
        final Typeface fontAwesomeFont = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
        holder.tvFav.setText(FontAwesomeIcons.fa_star_o.name);
        holder.tvFav.setTypeface(fontAwesomeFont);
        holder.tvFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and a tap with none set does nothing. It receives the
                // position captured when the row was bound.
                if(mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem(position, v);
                }
            }
        });

        // the fav icon is kept hidden
        holder.tvFav.setVisibility(View.INVISIBLE);

        return view;
    }

    private void initialize(View v , ViewHolder holder){
        holder.tvTitle = (TextView) v.findViewById(R.id.textView10);
        holder.ivPic = (ImageView) v.findViewById(R.id.imageView3);
        holder.tvFav = (TextView) v.findViewById(R.id.tv_fav);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener){
        mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener{
        void onClickItem(int position , View v);
    }

    private static class ViewHolder{
        TextView tvTitle;
        ImageView ivPic;
        TextView tvFav;
    }
}
