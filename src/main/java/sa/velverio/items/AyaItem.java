/*
 * Carries one verse row's fields, filled through setters; the class offers no getters.
 */
package sa.velverio.items;

// A verse row of the local book database
public class AyaItem {

    private String id;
    private int sura;
    private String aya;
    private int page;
    private String guz;

    public void setId(String id) {
        this.id = id;
    }

    public void setSura(int sura) {
        this.sura = sura;
    }

    public void setAya(String aya) {
        this.aya = aya;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setGuz(String guz) {
        this.guz = guz;
    }
}
