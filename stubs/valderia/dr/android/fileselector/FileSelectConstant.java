// Stand-in for the file selector library (dr.android.fileselector), not served by Maven Central:
// the modes that FsActivity takes under "selector_request_code_key".
package dr.android.fileselector;

public final class FileSelectConstant {
    public static final int SELECTOR_MODE_FILE = 0;
    public static final int SELECTOR_MODE_FOLDER = 1;

    private FileSelectConstant() {
    }
}
