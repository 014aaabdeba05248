package com.valderia.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valderia.table.DownloadBean;
import com.valderia.table.TableDownloadBean;
import com.valderia.util.DownloadStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A course video whose address the server does not give: its download is tried again ten times,
 * then its row in the download table is left paused.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadTest {

    @Test
    public void videoWithoutAnAddressEndsPausedAfterItsRetries() throws Exception {
        TableDownloadBean video = new TableDownloadBean();
        video.ccId = "no-such-video";
        video.courseId = "course-1";
        video.uniqueId = "course-1#no-such-video";
        DownloadBean chapter = new DownloadBean();
        chapter.addItem(video);
        chapter.addDownload();

        TableDownloadBean row = null;
        for (int i = 0; i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            row = new TableDownloadBean().querySingle(null, "unique_id = ?", new String[]{video.uniqueId}, null, null, null);
            if (row.downloadStatus == DownloadStatus.PAUSE.getValue()) {
                break;
            }
        }
        assertEquals(DownloadStatus.PAUSE.getValue(), row.downloadStatus);
        assertEquals("course-1", row.courseId);
        assertFalse(VideoDownloadManager.getInstance().isInTask(video.ccId));
    }
}
