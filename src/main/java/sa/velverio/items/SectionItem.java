/*
 * Pairs a title with one boolean setting; the no-argument constructor leaves the title null and
 * the setting false until the setters are called.
 */
package sa.velverio.items;

public class SectionItem {

    private String title;
    private boolean swSetting;

    public SectionItem() {
    }

    public SectionItem(String title, boolean swSetting) {
        this.title = title;
        this.swSetting = swSetting;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSwSetting() {
        return swSetting;
    }

    public void setSwSetting(boolean swSetting) {
        this.swSetting = swSetting;
    }
}
