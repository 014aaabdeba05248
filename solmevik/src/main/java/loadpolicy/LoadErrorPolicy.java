/*
 * Defines a contract that maps a load failure (action type, bytes loaded, IOException, error
 * count) to a retry delay and a blacklist duration, plus a per-data-type minimum retry count.
 */
package loadpolicy;

import java.io.IOException;

public interface LoadErrorPolicy {

    /**
     * 数据加载异常 错误重试时间
     */
    long getRetryDelayMs(int actionType, long bytesLoaded, IOException exception, int errorCount);


    /**
     * 数据加载异常黑名单存活时间
     */
    long getBlacklistDurationMs(int actionType, long bytesLoaded, IOException exception, int errorCount);


    /**
     * 数据加载异常最小重试加载次数
     */
    int getMinimumLoadableRetryCount(int dataType);
}
