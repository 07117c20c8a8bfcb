package sa.velverio.items;

// A filled form field: the field title and the value the user gave
public class TemplateDataItem {

    private String name;
    private String value;

    public TemplateDataItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
