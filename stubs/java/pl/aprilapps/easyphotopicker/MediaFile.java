// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker), not served by any registry.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public class MediaFile {
    private final File file;

    public MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
