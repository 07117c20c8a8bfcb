// Stand-in for Context-Menu (com.yalantis.contextmenu.lib), not served by any registry.
package com.yalantis.contextmenu.lib;

import java.io.Serializable;

public class MenuObject implements Serializable {
    final String title;
    int resourceValue;

    public MenuObject(String title) {
        this.title = title;
    }

    /** Drawable shown beside the title. */
    public void setResourceValue(int resourceValue) {
        this.resourceValue = resourceValue;
    }
}
