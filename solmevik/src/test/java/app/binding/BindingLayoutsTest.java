/*
 * Inflates layouts under Robolectric and checks that bindings expose non-null views. One inflater,
 * themed with the app's style, serves both tests. The view bindings inflate their own layout,
 * while ContentTextBinding is handed a root that is already inflated and is expected to return
 * that same root.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import app.binding3.ContentTextBinding;
import app.resource.LayoutRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bindings' layouts: each binding inflates its layout by the pinned number and finds its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Wrapping the application in the app theme lets layout attributes that point into the theme
     * resolve during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.solmevik.R.style.AppTheme));

    @Test
    public void viewBindingsFindTheirViews() {
        // A null parent with attach false returns a detached root, so no container view is needed.
        ActivityRankBinding rank = ActivityRankBinding.inflate(inflater, null, false);
        assertNotNull(rank.rvListView);
        assertNotNull(rank.tabLayout);
        DiscoverAlbumRankBinding album = DiscoverAlbumRankBinding.inflate(inflater, null, false);
        assertNotNull(album.rvHotRank);
        assertNotNull(album.tvMoreNewRank);
    }

    @Test
    public void dataBindingMapsItsSlotsFromIds() {
        View root = inflater.inflate(LayoutRes.my_include_item_study_firend_circle_special, null, false);
        ContentTextBinding binding = new ContentTextBinding(null, root);
        assertEquals(root, binding.getRoot());
        assertNotNull(binding.tvTitle);
        assertNotNull(binding.tvContent);
        assertNotNull(binding.type);
        assertNotNull(binding.tvPriseNum);
    }
}
