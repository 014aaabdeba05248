// Stand-in for the plug-in host SDK's download error (no registry serves the SDK).
package transfer;

public class DownloadException extends Exception {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
