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
     * than maxTime seconds ago is moved into cacheDir (named by its time) and a new one begun.
     */
    public static void writeLogFile(String logPath, String event, int maxTime, String cacheDir) {
        File log = new File(logPath);
        if (maxTime > 0 && log.isFile() && System.currentTimeMillis() - log.lastModified() > maxTime * 1000L) {
            File dir = new File(cacheDir);
            dir.mkdirs();
            log.renameTo(new File(dir, System.currentTimeMillis() + ".log"));
        }
        if (log.getParentFile() != null) {
            log.getParentFile().mkdirs();
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(log, true), StandardCharsets.UTF_8)) {
            w.write(event);
            w.write('\n');
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
        }
    }
}
