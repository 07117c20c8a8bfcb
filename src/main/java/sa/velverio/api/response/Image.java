/*
 * Wraps one image value under the "Image" key, for reading from or writing to JSON; being
 * Serializable, it can travel in an Intent extra.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("Image")
    @Expose
    private String image;

    public Image(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
