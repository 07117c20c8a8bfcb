// Stand-in for the Localization library (com.akexorcist.localizationactivity), not served by any registry.
package com.akexorcist.localizationactivity.core;

public interface OnLocaleChangedListener {
    void onBeforeLocaleChanged();

    void onAfterLocaleChanged();
}
