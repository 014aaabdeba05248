/*
 * Exercises the settings screen's storage choice. One test saves a list with no volumes and checks
 * the path label still starts with its prefix. Another grants storage permissions and picks a
 * folder through the last row of the storage popup and the file selector it starts. That folder
 * must become the download path, with `valderia/mp3` created inside it. The last test builds the
 * list from two storage roots directly and checks that the first is the checked phone storage. The
 * `storage_key` setting is shared state, so tests that write it reset it.
 */
package com.valderia.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.bean.StorageBean;
import com.valderia.ui.MySettingActivity;
import com.valderia.upgrade.DataUtils;
import com.valderia.util.MyStorageManager;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The settings screen's storage popup: a folder picked for the last row becomes the download path. */
@RunWith(RobolectricTestRunner.class)
public class StoragePopTest {

    @Test
    public void aSavedListWithNoStorageOfItsOwnShowsTheCurrentPath() {
        SharedPreferencesUtil settings = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        // An empty `storageBeans` array means the screen has no saved volume to show and must fall
        // back to the current path.
        settings.saveString("storage_key", "{\"storageBeans\":[]}"); // as saved on a phone with three volumes
        try {
            MySettingActivity screen = Robolectric.buildActivity(MySettingActivity.class).setup().get();
            assertTrue(((TextView) screen.findViewById(R.id.storg_path)).getText().toString().startsWith("文件路径:"));
        } finally {
            // Cleared in `finally` so a failed assertion does not leave the empty list for other
            // tests.
            settings.saveString("storage_key", "");
        }
    }

    @Test
    public void pickedFolderBecomesTheDownloadPath() {
        // Granted first, since picking a download folder needs both read and write storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MySettingActivity screen = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        screen.findViewById(R.id.rl_setting_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView rows = pop.getContentView().findViewById(R.id.rcy_path_choose);
        // A 20000-pixel tall, exact layout makes room for every row, so the last position has a
        // bound view holder. Unbound positions give null from the lookup below.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        int last = rows.getAdapter().getItemCount() - 1;
        // The last row's custom choice button starts the file selector for a result.
        rows.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.self_choose).performClick();

        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("dr.android.fileselector.FsActivity", pick.getComponent().getClassName());
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(folder.getAbsolutePath());
        // The folder travels back under `selector_bundle_paths`, as a single-entry list, with
        // `RESULT_OK`.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_bundle_paths", paths));
        // The path is applied on confirm; the checks below would fail if only the selector result
        // were delivered.
        pop.getContentView().findViewById(R.id.text_ok).performClick();

        assertEquals("自定义目录", ((TextView) screen.findViewById(R.id.storg_type)).getText().toString());
        assertEquals(folder.getAbsolutePath(), MyStorageManager.currentPath);
        // Applying the path creates the app's `valderia/mp3` folder under the picked folder.
        assertTrue(new File(folder, "valderia/mp3").isDirectory());
    }

    @Test
    public void withTwoStorageRootsThePhoneStorageIsTheCheckedOne() {
        // An empty saved list makes `getStorages` build the list from the roots passed in.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).saveString("storage_key", ""); // no list saved yet
        // The first root is the emulated phone storage and the second a removable card.
        ArrayList<String> roots = new ArrayList<>(Arrays.asList("/storage/emulated/0", "/storage/sdcard1"));
        List<StorageBean> storages = DataUtils.getStorages(RuntimeEnvironment.getApplication(), roots);
        assertEquals("手机储存器", storages.get(0).getTitle());
        assertTrue(storages.get(0).isChecked());
    }
}
