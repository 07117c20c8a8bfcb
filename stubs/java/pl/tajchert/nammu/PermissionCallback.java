// Stand-in for Nammu (pl.tajchert.nammu), not served by any registry.
package pl.tajchert.nammu;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
