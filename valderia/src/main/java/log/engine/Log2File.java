/*
 * Appends one event string to the log data file located through FileMgr, handing the write, a
 * bound and the cache directory's absolute path to FileUtils.writeLogFile; one static lock makes
 * calls in this process write one at a time.
 */
package log.engine;

import java.io.File;

import gallanix.utils.FileMgr;
import gallanix.utils.FileUtils;

/**
 * Write event to log file
 */
public class Log2File {

    public static final String FILE_NAME_LOG_DATA = "logdata.txt" ;       //log file name
    public static final String DIR_LOG_PATH = "logdata" ;       //log dir
    public static final String LOG_CACHE_DIR = "cachelog" ;     //cache dir
    private static final Object mLogLock = new Object();

    public static void log2File(String strEvent, int maxTime) {
        String strLogFileFullPath = FileMgr.newFile(DIR_LOG_PATH, FILE_NAME_LOG_DATA).getAbsolutePath() ;
        File cacheDir = new File(LOG_CACHE_DIR) ;
        synchronized (mLogLock) {
            FileUtils.writeLogFile(strLogFileFullPath, strEvent, maxTime, cacheDir.getAbsolutePath()) ;
        }
    }

    public static void log2File(String strEvent) {
        // Passes 0 as the bound, where LogBean.save would substitute 30 for a zero strategy value.
        log2File(strEvent, 0);
    }
}
