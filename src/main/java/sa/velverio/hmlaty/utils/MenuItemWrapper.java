/*
 * Pairs a context-menu entry with the Runnable to run when it is chosen; the constructor sets both
 * and the class exposes them only through getters.
 */
package sa.velverio.hmlaty.utils;

import com.yalantis.contextmenu.lib.MenuObject;

/** A context-menu entry and the action it runs. */
public class MenuItemWrapper {

    private final MenuObject menuObject;
    private final Runnable runnable;

    public MenuItemWrapper(MenuObject menuObject, Runnable runnable) {
        this.menuObject = menuObject;
        this.runnable = runnable;
    }

    public MenuObject getMenuObject() {
        return menuObject;
    }

    public Runnable getRunnable() {
        return runnable;
    }
}
