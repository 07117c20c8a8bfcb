/*
 * Builds the rows of a menu list from MenuResponse entries. Each row gets a section or page
 * layout, plus background and text colours that depend on Keys.HAMLA_ID, and a Font Awesome glyph
 * chosen from the entry's template. initialize looks up child views once and stores them in a
 * ViewHolder in the row's tag, so recycled rows skip the lookups and are only rebound. The icon
 * TextView receives a FontAwesomeIcons name as its text and then the font loaded from assets,
 * which is what makes that text draw as an icon.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import sa.velverio.R;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;
import sa.velverio.view.FontAwesomeIcons;

public class ParentMenuAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater lInflater;
    private String type;
    /**
     * The caller's list is kept by reference and read by position in getCount, getItem and
     * getView, so changes made to it elsewhere show up on the next redraw.
     */
    private ArrayList<MenuResponse> menuResponses;

    public ParentMenuAdapter(Context c, ArrayList<MenuResponse> menuResponses, String type) {
        mContext = c;
        // The inflater is fetched once from the system service and reused for every row.
        lInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.menuResponses = menuResponses;
        this.type = type;
    }

    @Override
    public int getCount() {
        return menuResponses.size();
    }

    @Override
    public Object getItem(int i) {
        return menuResponses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions; nothing from the MenuResponse is used as an id.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // 0 for the section layout, 1 for the page layout, so a row is only reused for its own layout
    @Override
    public int getItemViewType(int position) {
        return Keys.HAMLA_ID == 20181 || menuResponses.get(position).getType().equals("section") ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View row = convertView;
        ViewHolder holder = null;
        if (row == null) {
            holder = new ViewHolder();
            // The layout is picked when a new row is inflated; getItemViewType keeps reused rows to
            // the same layout. With HAMLA_ID 20181 every row uses the section layout; otherwise
            // entries whose type is "section" use it and all others use the page layout. getType()
            // must be non-null for the equals call.
            if (Keys.HAMLA_ID == 20181){
                row = lInflater.inflate(R.layout.parent_section_item, viewGroup, false);
            }else
            if (menuResponses.get(position).getType().equals("section")) {
                row = lInflater.inflate(R.layout.parent_section_item, viewGroup, false);
            } else
                row = lInflater.inflate(R.layout.parent_page_item, viewGroup, false);

            // initialize fills the holder from this row's views, and the holder is then parked in
            // the tag so the else branch can recover it on reuse.
            initialize(row, holder);
            row.setTag(holder);
        } else
            holder = (ViewHolder) row.getTag();

        // Backgrounds are set on every bind but only for the three listed HAMLA_ID values. With
        // 10151 both rl_1 and linear are changed, so both ids must exist in whichever layout was
        // inflated.
        if (Keys.HAMLA_ID == 10128) {
            holder.linear.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item));

        } else if (Keys.HAMLA_ID == 10151) {
            holder.rl_1.setBackground(mContext.getResources().getDrawable(R.drawable.img2));
            holder.linear.setBackgroundColor(mContext.getResources().getColor(android.R.color.black));
        } else if (Keys.HAMLA_ID == 20219) {
            holder.linear.setBackground(mContext.getResources().getDrawable(R.drawable.img2));

        }

        holder.tvTitle.setText(menuResponses.get(position).getTitle());

        // With these two HAMLA_ID values the icon and title text are both white.
        if (Keys.HAMLA_ID == 10038 || Keys.HAMLA_ID == 10151) {
            holder.tvIcon.setTextColor(mContext.getResources().getColor(android.R.color.white));
            holder.tvTitle.setTextColor(mContext.getResources().getColor(android.R.color.white));
        }

        // The font is read from the asset file on each bind; the glyph text chosen below only
        // draws as an icon once setTypeface applies it after the switch.
        Typeface iconFont = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");


        // getTemplate() must be non-null, because switching on a null String throws
        // NullPointerException. Matching is case-sensitive, which is why "news" and "News" are
        // both listed. "Gallery", "PhotoGallery" and "Photo" share the picture glyph, and an
        // unlisted template leaves the icon text unchanged.
        switch (menuResponses.get(position).getTemplate()) {

            case "notification":
                holder.tvIcon.setText(FontAwesomeIcons.fa_bell.name);
                break;
            case "Content":
                holder.tvIcon.setText(FontAwesomeIcons.fa_rss.name);
                break;

            case "Gallery":
            case "PhotoGallery":
                holder.tvIcon.setText(FontAwesomeIcons.fa_picture_o.name);
                break;

            case "voting":
                holder.tvIcon.setText(FontAwesomeIcons.fa_industry.name);
                break;
            case "Video":
                holder.tvIcon.setText(FontAwesomeIcons.fa_video_camera.name);
                break;
            case "Ebook":
                holder.tvIcon.setText(FontAwesomeIcons.fa_book.name);
                break;
            case "news":
            case "News":
                holder.tvIcon.setText(FontAwesomeIcons.fa_newspaper_o.name);
                break;

            case "Photo":
                holder.tvIcon.setText(FontAwesomeIcons.fa_picture_o.name);
                break;

            case "Audio":
                holder.tvIcon.setText(FontAwesomeIcons.fa_volume_up.name);
                break;


            case "Link":
                holder.tvIcon.setText(FontAwesomeIcons.fa_link.name);
                break;

            case "Template":
                holder.tvIcon.setText(FontAwesomeIcons.fa_file_o.name);
                break;

            case "Forms":
                holder.tvIcon.setText(FontAwesomeIcons.fa_list_alt.name);
                break;
            case "Contacts":

                holder.tvIcon.setText(FontAwesomeIcons.fa_users.name);
                break;

        }


        holder.tvIcon.setTypeface(iconFont);
        // With HAMLA_ID 20219, entries with section id 51963 or 51964 drop the glyph and show the
        // drawable as the icon background instead; getData() must be non-null for this check.
        holder.tvIcon.setBackground(null);
        if (Keys.HAMLA_ID == 20219) {
           if(menuResponses.get(position).getData().getSectionID()==51963 || menuResponses.get(position).getData().getSectionID() == 51964){
               holder.tvIcon.setText("");
               holder.tvIcon.setBackground(mContext.getResources().getDrawable(R.drawable.one));

           }
        }

        return row;
    }

    /**
     * Looks up the title, icon, linear1 and rl_1 views; if a layout lacks one of these ids, that
     * holder field stays null.
     */
    private void initialize(View view, ViewHolder holder) {

        holder.tvTitle = (TextView) view.findViewById(R.id.title);
        holder.tvIcon = (TextView) view.findViewById(R.id.icon);
        holder.linear = (LinearLayout) view.findViewById(R.id.linear1);

        holder.rl_1 = (RelativeLayout) view.findViewById(R.id.rl_1);
    }

    private static class ViewHolder {


        TextView tvTitle, tvIcon;
        LinearLayout linear;
        RelativeLayout rl_1;

    }

}
