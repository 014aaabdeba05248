package gallanix.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * Appends event as one line to the log file. With maxTime above 0, a file first written more
     * than maxTime seconds ago is moved into the app's folder cacheDir (FileMgr.newFile, named by its
     * time), where the log upload looks, and a new one begun.
     */
    public static void writeLogFile(String logPath, String event, int maxTime, String cacheDir) {
        File log = new File(logPath);
        if (maxTime > 0 && log.isFile() && System.currentTimeMillis() - log.lastModified() > maxTime * 1000L) {
            log.renameTo(FileMgr.newFile(cacheDir, System.currentTimeMillis() + ".log"));
        }
        if (log.getParentFile() != null) {
            log.getParentFile().mkdirs();
        }
        long firstWritten = log.isFile() ? log.lastModified() : 0L;
        try (Writer w = new OutputStreamWriter(new FileOutputStream(log, true), StandardCharsets.UTF_8)) {
            w.write(event);
            w.write('\n');
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
        }
        // keep the time of the first write, so the age check above sees when the file was begun
        if (firstWritten > 0) {
            log.setLastModified(firstWritten);
        }
    }
}
