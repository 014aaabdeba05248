/*
 * Callback contract for share outcomes per platform, plus one no-argument event.
 */
package sdk.listener;

import sdk.bean.SHARE_MEDIA;

/**
 * share callback Interfaces
 * 
 */
public interface XTShareListener {
    
    void onResult(SHARE_MEDIA platform);
    
    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);

    void onSchoolCircleCick();
}
