/*
 * Fills the download table and matching empty files, opens the course's download screen, and
 * deletes everything through its edit controls. Two courses share one video file, so the test can
 * check that only files no remaining row points to are removed. Polling waits for the background
 * load and delete, first on the database and the adapter, then on the main looper for the empty
 * view. A second test reads BaseDbBean's static observer map by reflection to check that
 * destroying the screen gives back its table observer.
 */
package com.valderia.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valderia.R;
import com.valderia.ui.DownloadDetailActivity;
import com.valderia.util.DownloadStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * A course's downloaded videos, listed from the download table: deleting them removes their rows
 * and their files, but a file that another course's row still uses stays.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTableTest {

    /**
     * The file name depends only on ccId, so two courses with the same ccId share one file;
     * video("c1","v2",1) and video("c2","v2",0) both point at v2.mp4. The rows still differ
     * because uniqueId joins course and ccId ("c1#v2", "c2#v2").
     */
    private static File video(String course, String ccId, int sequence) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), ccId + ".mp4");
        file.createNewFile();
        TableDownloadBean row = new TableDownloadBean();
        row.courseId = course;
        row.ccId = ccId;
        row.chapterId = course + "-ch";
        row.chapterNum = 0;
        row.sequenceId = course + "-" + sequence;
        row.sequenceNum = sequence;
        row.uniqueId = course + "#" + ccId;
        row.path = file.getAbsolutePath();
        // Marked complete so the row is listed among downloaded videos.
        row.downloadStatus = DownloadStatus.COMPLETE.getValue();
        // Fails the test at once if the row is not written.
        assertTrue(row.insert(true, "unique_id", row.uniqueId));
        return file;
    }

    /**
     * Waits at most 300 rounds of 10 ms plus a looper idle each time, and returns quietly on
     * timeout, so callers assert afterwards.
     */
    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void deletingACoursesVideosKeepsAFileAnotherCourseUses() throws Exception {
        // Course c1 has v1 to itself and shares v2 with course c2.
        final File only = video("c1", "v1", 0);
        final File shared = video("c1", "v2", 1);
        video("c2", "v2", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadDetailActivity.class)
                .putExtra("course_id", "c1").putExtra("course_name", "Maps");
        final DownloadDetailActivity screen = Robolectric.buildActivity(DownloadDetailActivity.class, intent).setup().get();
        // The empty layout hides once the list has loaded c1's two rows.
        final View empty = screen.findViewById(R.id.downloadEmptylayout);
        waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return empty.getVisibility() == View.GONE; }
        });
        assertEquals(View.GONE, empty.getVisibility());

        // Taps the header's right button, the select-all row and the confirm button, in that
        // order.
        screen.findViewById(R.id.tv_public_right).performClick();
        screen.findViewById(R.id.rlSelectAll).performClick();
        screen.findViewById(R.id.download_btn_confirm).performClick();
        // The deleting thread takes rows out of the list that the adapter shows, so no layout runs
        // until it is through.
        TableDownloadBean rows = new TableDownloadBean();
        // Polls the database alone, without idling the looper, until no c1 row is left.
        for (int i = 0; i < 300 && rows.query(null, "course_id = ?", new String[]{"c1"}, null, null, null).size() > 0; i++) {
            Thread.sleep(10);
        }
        for (int i = 0; i < 300 && ((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.rcDownloadlist)).getAdapter().getItemCount() > 0; i++) Thread.sleep(10); // its last step: the shown list emptied
        // Only now is the looper run, so the screen can show its empty layout.
        waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return empty.getVisibility() == View.VISIBLE; }
        });

        assertEquals(View.VISIBLE, empty.getVisibility());
        TableDownloadBean table = new TableDownloadBean();
        assertEquals(0, table.query(null, "course_id = ?", new String[]{"c1"}, null, null, null).size());
        // The c2 row is untouched by deleting c1.
        assertEquals(1, table.query(null, "course_id = ?", new String[]{"c2"}, null, null, null).size());
        // v1.mp4 was used only by c1, so it is gone, while v2.mp4 stays because c2 still points at
        // it.
        assertFalse(only.exists());
        assertTrue(shared.exists());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    @SuppressWarnings("unchecked")
    public void aClosedScreenIsNoLongerToldOfTheTablesChanges() throws Exception {
        // BaseDbBean keeps a static map of observer lists keyed by table name, read here by
        // reflection.
        java.lang.reflect.Field field = db.utils.BaseDbBean.class.getDeclaredField("observers");
        field.setAccessible(true);
        java.util.Map<String, java.util.List<?>> observers = (java.util.Map<String, java.util.List<?>>) field.get(null);
        // The count before the screen opens, taken as 0 if no observer list exists yet for the
        // table.
        int before = observers.containsKey("T_DOWNLOAD") ? observers.get("T_DOWNLOAD").size() : 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadDetailActivity.class)
                .putExtra("course_id", "c1").putExtra("course_name", "Maps");
        // The controller is kept so the screen's lifecycle can be driven to destroy.
        org.robolectric.android.controller.ActivityController<DownloadDetailActivity> screen = Robolectric.buildActivity(DownloadDetailActivity.class, intent).setup();
        final View empty = screen.get().findViewById(R.id.downloadEmptylayout);
        waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return empty.getVisibility() == View.VISIBLE; } // its first load is through
        });
        // Runs the full shutdown, so any observer removal tied to pause, stop or destroy has
        // happened.
        screen.pause().stop().destroy();
        assertEquals(before, observers.get("T_DOWNLOAD").size());
    }
}
