package sa.velverio.items;

// A downloaded book page image stored in the local database
public class DownloadedImageItem {

    private int id;
    private int page;
    private byte[] iamge;

    public void setId(int id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setIamge(byte[] iamge) {
        this.iamge = iamge;
    }
}
