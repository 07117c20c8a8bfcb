/*
 * Lists video entries as rows with a title and a thumbnail. The thumbnail address is built from a
 * video id taken from the entry's URL and loaded with Picasso. Rows are inflated once and reused
 * through a ViewHolder kept in the tag. Each row also has a star TextView drawn in the Font
 * Awesome font and wired to the optional OnClickItemListener with the row position, and it is set
 * invisible at the end of every bind.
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

import sa.velverio.R;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.view.FontAwesomeIcons;

public class VideoAdapter extends BaseAdapter {


    private LayoutInflater lInflater;
    private Context mContext;
    private MenuResponse[] genericPageListResponse;
    private OnClickItemListener mOnClickItemListener;


    public VideoAdapter(Context c, MenuResponse[] genericPageListResponse) {
        mContext = c;
        lInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.genericPageListResponse = genericPageListResponse;
    }

    /**
     * Can be set at any time; the click handler checks for null, so with no listener set, taps do
     * nothing.
     */
    public void setOnClickItemListener(OnClickItemListener listener) {
        mOnClickItemListener = listener;
    }


    @Override
    public int getCount() {
        return genericPageListResponse.length;
    }

    @Override
    public Object getItem(int i) {
        return genericPageListResponse[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View row = convertView;
        ViewHolder holder = null;
        if (row == null) {
            holder = new ViewHolder();
            row = lInflater.inflate(R.layout.video_youtupe_item, viewGroup, false);
            initialize(row, holder);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        holder.tvTitle.setText(genericPageListResponse[position].getTitle());


        // The id is everything after the first "v=" when present, otherwise everything after the
        // last slash. A URL ending in "watch?v=abc" and one ending in "/abc" both give "abc",
        // which then goes between this prefix and "/hqdefault.jpg". getData().getUrl() must be
        // non-null.
        String thumbnailUrl = "https://i.ytimg.com/vi/";
        String videoId = null;
        if (genericPageListResponse[position].getData().getUrl().indexOf("v=") != -1) {
            int start = genericPageListResponse[position].getData().getUrl().indexOf("v=");
            int end = genericPageListResponse[position].getData().getUrl().length();
            videoId = genericPageListResponse[position].getData().getUrl().substring(start + 2, end);

        } else {
            int start = genericPageListResponse[position].getData().getUrl().lastIndexOf("/");
            int end = genericPageListResponse[position].getData().getUrl().length();
            videoId = genericPageListResponse[position].getData().getUrl().substring(start + 1, end);
        }

        thumbnailUrl += videoId + "/hqdefault.jpg";
        // fit() with centerCrop() crops the thumbnail to the ImageView's size; the launcher icon
        // shows if the load fails.
        Picasso.with(mContext).load(thumbnailUrl).fit().centerCrop().placeholder(R.drawable.image_loading).error(R.mipmap.ic_launcher).into(holder.ivPic);

        Typeface iconFont = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
        holder.tvFav.setText(FontAwesomeIcons.fa_star_o.name);
        holder.tvFav.setTypeface(iconFont);

        // The lambda captures this bind's position and is replaced on each rebind, so a recycled
        // row reports its current position.
        holder.tvFav.setOnClickListener(v -> {
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onClickItem(position, v);
            }
        });
        holder.tvFav.setVisibility(View.INVISIBLE);

        return row;
    }

    /**
     * Finds the title, thumbnail and star views by id in the inflated video row.
     */
    private void initialize(View view, ViewHolder holder) {

        holder.tvTitle = (TextView) view.findViewById(R.id.textView10);
        holder.ivPic = (ImageView) view.findViewById(R.id.imageView3);
        holder.tvFav = (TextView) view.findViewById(R.id.tv_fav);
    }

    public interface OnClickItemListener {

        void onClickItem(int position, View v);
    }

    private static class ViewHolder {
        TextView tvTitle;
        ImageView ivPic;
        TextView tvFav;
    }
}
