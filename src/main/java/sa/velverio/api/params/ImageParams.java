package sa.velverio.api.params;

// Fields of an UploadImage request: the file as Base64 and its extension
public class ImageParams {

    private String data;
    private String ext;

    public ImageParams(String data, String ext) {
        this.data = data;
        this.ext = ext;
    }

    public String getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }
}
