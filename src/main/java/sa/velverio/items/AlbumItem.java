package sa.velverio.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// An image of a page's image list or of a gallery album; gallery lists give a relative MainImageurl
public class AlbumItem implements Serializable {

    @Expose
    @SerializedName("mainImageUrl")
    private String mainImageUrl;
    @Expose
    @SerializedName("MainImageurl")
    private String mainImageurl;

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getMainImageurl() {
        return mainImageurl;
    }
}
