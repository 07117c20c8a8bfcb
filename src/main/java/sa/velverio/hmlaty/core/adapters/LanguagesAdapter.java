/*
 * Shows the language choices in a RecyclerView, one row per item inflated from item_language.
 * Clicking a row sends its bound item to the click listener. The list is filled once in the
 * constructor, filtered by the logged-in company's supported-languages string, and setData can
 * replace it later.
 */
package sa.velverio.hmlaty.core.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.core.events.RVItemClickListener;
import sa.velverio.hmlaty.models.LanguageItemModel;

public class LanguagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LanguageItemModel> mItems;
    private RVItemClickListener itemClickListener;

    public LanguagesAdapter(Context context, RVItemClickListener itemClickListener) {
        mContext = context;
        this.itemClickListener = itemClickListener;
        mItems = new ArrayList<>();
        prepareItems();
    }

    /**
     * Three candidates are built, then filtered with substring checks on the company's
     * supported-languages string. The Urdu entry (code "ur") is added only when that string
     * contains "ordo", so "ar,en" gives two rows. With no login, all three are added in Arabic,
     * English, Urdu order.
     */
    private void prepareItems() {
        LanguageItemModel ar = new LanguageItemModel("ar", "العربية");
        LanguageItemModel en = new LanguageItemModel("en", "English");
        LanguageItemModel ordo = new LanguageItemModel("ur", "اردو");
        if (SessionManager.isLoggedIn()) {
            String languages = SessionManager.getCompany().getSupportedLanguages();
            if (languages.contains("ar"))
                mItems.add(ar);
            if (languages.contains("en"))
                mItems.add(en);
            if (languages.contains("ordo"))
                mItems.add(ordo);
        } else {
            mItems.add(ar);
            mItems.add(en);
            mItems.add(ordo);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_language, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // mItems is assigned only in the constructor, so in practice this returns the list size.
        if (mItems != null)
            return mItems.size();
        else return 0;
    }

    /**
     * Replaces the contents in place rather than swapping the list. A null argument leaves it
     * empty, and the whole list is redrawn.
     */
    public void setData(ArrayList<LanguageItemModel> items) {
        mItems.clear();
        if (items != null)
            mItems.addAll(items);
        notifyDataSetChanged();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        LanguageItemModel mItem;
        private TextView languageTv;
        private ImageView img_check;

        ItemViewHolder(@NonNull View itemView) {

            super(itemView);

            languageTv = itemView.findViewById(R.id.tv_lang);
            img_check = itemView.findViewById(R.id.img_check);

            // The click reports whichever item was last bound to this holder, so it follows
            // recycling, and then shows the check mark on this row.
            itemView.setOnClickListener(view -> {
                itemClickListener.onItemClick(mItem);
                img_check.setVisibility(View.VISIBLE);
            });

        }

        /**
         * The bound item is kept in mItem so the click handler above can report it.
         */
        public void setData(int position) {
            this.mItem = mItems.get(position);
            languageTv.setText(mItem.getText());
        }
    }

}
