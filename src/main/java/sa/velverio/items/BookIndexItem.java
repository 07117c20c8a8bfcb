/*
 * Gson model of one book index entry, read from the JSON keys Title, Index, IsSectionTitle and
 * Children. An entry can hold further entries of the same type, so the index forms a tree that
 * callers walk through getChildren.
 */
package sa.velverio.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// An entry of the book index; section titles carry their sub-entries as children
public class BookIndexItem implements Serializable {

    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Index")
    private int index;
    @Expose
    @SerializedName("IsSectionTitle")
    private boolean isSectionTitle;
    /**
     * Null when the JSON has no Children key, so code walking the tree must check it before
     * iterating.
     */
    @Expose
    @SerializedName("Children")
    private BookIndexItem[] children;

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public boolean isIsSectionTitle() {
        return isSectionTitle;
    }

    public BookIndexItem[] getChildren() {
        return children;
    }
}
