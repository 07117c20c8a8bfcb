// Stand-in for DroidMVP (io.appflate.droidmvp), not served by any registry.
package io.appflate.droidmvp;

/** Marker for the views that presenters drive. */
public interface DroidMVPView {
}
