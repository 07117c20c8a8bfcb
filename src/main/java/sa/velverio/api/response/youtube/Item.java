/*
 * Mirrors the nested JSON path snippet, then thumbnails, then default, medium or high, then url,
 * each level a static nested class Gson fills by key. The getters are read-only, so a caller walks
 * the chain and must check each level for null, since any key missing from the reply leaves that
 * object null.
 */
package sa.velverio.api.response.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// A playlist item of the YouTube Data API (snippet.title, snippet.thumbnails.*.url)
public class Item {

    @SerializedName("snippet")
    @Expose
    private Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }

    public static class Snippet {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("thumbnails")
        @Expose
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    public static class Thumbnails {
        @SerializedName("default")
        @Expose
        private Thumbnail _default;
        @SerializedName("medium")
        @Expose
        private Thumbnail medium;
        @SerializedName("high")
        @Expose
        private Thumbnail high;

        public Thumbnail getDefault() {
            return _default;
        }

        public Thumbnail getMedium() {
            return medium;
        }

        public Thumbnail getHigh() {
            return high;
        }
    }

    /**
     * Shared by all three sizes; only "url" is mapped, and Gson ignores any other keys in a
     * thumbnail object.
     */
    public static class Thumbnail {
        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
