// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker), not served by any registry.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    GALLERY
}
