/*
 * Shortcut row of the company's contact channels (site, mail, phones, social pages, map). Each
 * entry shows a word and opens its channel through the legacy helpers; empty channels are left out.
 */
package sa.velverio.hmlaty.features.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sa.velverio.LegacyApp;
import sa.velverio.api.response.ContactUsResponse;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.events.RVItemClickListener;
import sa.velverio.hmlaty.models.ContactItem;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Filled only in setData; each ContactItem pairs a label with the action its click runs.
     */
    private ArrayList<ContactItem> mItems;

    public ContactsAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    /**
     * Rebuilds the row on each call. The list is cleared, then channels are appended in a fixed
     * order: site, email, mobile, phone, Facebook, Twitter, YouTube, Instagram, map. Empty
     * channels are skipped, so a null reply leaves the row empty.
     */
    public void setData(ContactUsResponse contacts) {
        mItems.clear();
        if (contacts != null) {
            addWeb(R.string.contact_website, contacts.getWebsiteUrl());
            // Email and phone hand their raw value to the click action; add only tests that it is
            // present, not that it is a valid address or number.
            add(R.string.contact_email, contacts.getEmail(), item -> LegacyApp.sendEmail(mContext, contacts.getEmail()));
            add(R.string.contact_mobile, contacts.getMobileNo(), item -> LegacyApp.callPhone(mContext, contacts.getMobileNo()));
            add(R.string.contact_phone, contacts.getPhoneNo(), item -> LegacyApp.callPhone(mContext, contacts.getPhoneNo()));
            addWeb(R.string.contact_facebook, contacts.getFacbookUrl());
            addWeb(R.string.contact_twitter, contacts.getTwitterUrl());
            addWeb(R.string.contact_youtube, contacts.getYoutubeUrl());
            addWeb(R.string.contact_instagram, contacts.getInstagramUrl());
            // The map entry appears when either coordinate is non-zero, so (0, 0) counts as no
            // location while (24.7, 0) still adds it. The coordinates reach openMap as strings
            // built by concatenation.
            if (contacts.getLocationX() != 0 || contacts.getLocationY() != 0)
                mItems.add(new ContactItem(mContext.getString(R.string.contact_location), item -> LegacyApp.openMap(mContext,
                        contacts.getAppName(), "" + contacts.getLocationX(), "" + contacts.getLocationY())));
        }
        // notifyDataSetChanged redraws the whole row, since the number of entries can change on
        // each call.
        notifyDataSetChanged();
    }

    private void addWeb(int label, String url) {
        add(label, url, item -> LegacyApp.openWeb(mContext, url));
    }

    /**
     * A value counts as absent when it is null, empty or the literal text "NULL"; for example, an
     * email of "NULL" adds no entry.
     */
    private void add(int label, String value, RVItemClickListener listener) {
        if (!TextUtils.isEmpty(value) && !value.equals("NULL"))
            mItems.add(new ContactItem(mContext.getString(label), listener));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent, false);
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

        private ContactItem mItem;
        private TextView imageTv;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageTv = itemView.findViewById(R.id.tv_image);
            // The listener is set once per holder and reads mItem at click time, so it always acts
            // on the item bound last.
            itemView.setOnClickListener(v -> mItem.getClickListener().onItemClick(mItem));
        }

        void setData(int position) {
            mItem = mItems.get(position);
            imageTv.setText(mItem.getIconRes());
        }
    }
}
