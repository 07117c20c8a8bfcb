// Stand-in for Context-Menu (com.yalantis.contextmenu.lib), not served by any registry.
package com.yalantis.contextmenu.lib;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuParams implements Serializable {
    ArrayList<MenuObject> menuObjects = new ArrayList<>();
    boolean closableOutside;
    int actionBarSize;

    public void setMenuObjects(List<MenuObject> menuObjects) {
        this.menuObjects = new ArrayList<>(menuObjects);
    }

    public void setClosableOutside(boolean closableOutside) {
        this.closableOutside = closableOutside;
    }

    /** Height of each menu row, in pixels. */
    public void setActionBarSize(int actionBarSize) {
        this.actionBarSize = actionBarSize;
    }
}
