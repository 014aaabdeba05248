// Stand-in for the plug-in host SDK's download manager (no registry serves the SDK): runs
// downloads on its own threads.
package transfer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DownloadManager {
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public Future<?> submit(Runnable job) {
        return executor.submit(job);
    }
}
