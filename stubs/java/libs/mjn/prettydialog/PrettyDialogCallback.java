// Stand-in for PrettyDialog (libs.mjn.prettydialog), not served by any registry.
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
    void onClick();
}
