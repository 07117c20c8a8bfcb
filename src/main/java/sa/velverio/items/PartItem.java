package sa.velverio.items;

// A part (juz) row of the local book database: its name, first page and number
public class PartItem {

    private String name;
    private int page;
    private int num;

    public void setName(String name) {
        this.name = name;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
