/*
 * Robolectric tests open the album detail, track play and music play screens with the id extras
 * their callers pass. They then check what arrives from the server started once for the class:
 * track counts, paging and sort order, downloads and playback. Each test signs in first through
 * Screens.signedIn. Several waits are bounded loops of up to 20 Screens.settle calls, each
 * followed by an assertion that fails if the loop ran out before the list or download was ready.
 */
package com.valderia.ui;

import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.rows;
import static com.valderia.ui.Screens.started;
import static com.valderia.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valderia.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V4: album, track and music play, opened with their callers' ids. */
@RunWith(RobolectricTestRunner.class)
public class V4AudioScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        Screens.server();
    }

    @Before
    public void signIn() {
        Screens.signedIn();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void albumDetailOpensForItsAlbumId() throws Exception {
        // The album id goes in as a long (201L); an int extra would not be found by a long read of
        // the same key.
        AlbumDetailActivity album = open(AlbumDetailActivity.class, intent(AlbumDetailActivity.class, "album_id", 201L));
        assertFalse(album.isFinishing());
        assertTrue(album.findViewById(R.id.rcy_tack_list) != null);
        assertEquals(2, rows(album, R.id.rcy_tack_list));
        assertTrue(Screens.shown(((android.view.ViewGroup) album.findViewById(R.id.rcy_tack_list)).getChildAt(0))); // at a phone's size
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void anAlbumListsItsTracksAPageAtATimeInTheOrderItsSortButtonChooses() throws Exception {
        AlbumDetailActivity album = open(AlbumDetailActivity.class, intent(AlbumDetailActivity.class, "album_id", 203L));
        android.support.v7.widget.RecyclerView list = album.findViewById(R.id.rcy_tack_list);
        android.widget.TextView sort = album.findViewById(R.id.btn_sort_album);
        assertEquals(10, rows(album, R.id.rcy_tack_list)); // the first page of its twelve
        assertEquals("倒序", sort.getText().toString()); // first to last, as served
        sort.performClick();
        // After the click, the test settles until the first row holds Lesson 12, meaning the list
        // came back in reverse order.
        for (int i = 0; i < 20 && !com.valderia.fragment.ListsOnServerTest.row(list, 0).contains("Lesson 12"); i++) Screens.settle();
        assertEquals("正序", sort.getText().toString());
        // layOut gives the list a size so that scrollBy can move it; 20000 px overshoots the end,
        // which asks for the next page.
        Screens.layOut(list);
        list.scrollBy(0, 20000); // to its end: the next page
        for (int i = 0; i < 20 && rows(album, R.id.rcy_tack_list) < 12; i++) Screens.settle();
        assertEquals(12, rows(album, R.id.rcy_tack_list));
        // Row 11, the last of twelve, must hold the first lesson once the order is reversed.
        assertTrue(com.valderia.fragment.ListsOnServerTest.row(list, 11).contains("Lesson 1"));
    }

    @Test
    public void downloadingAllOfAnAlbumsSelectedTracksFetchesThem() throws Exception {
        AlbumDetailActivity album = open(AlbumDetailActivity.class, intent(AlbumDetailActivity.class, "album_id", 201L));
        // Selecting all before the download button makes both of album 201's tracks part of the
        // download.
        album.findViewById(R.id.ll_check).performClick(); // select all
        album.findViewById(R.id.tv_download).performClick();
        com.valderia.util.XiMaDownLoadUtil downloads = com.valderia.util.XiMaDownLoadUtil.getInstance();
        // Waits until one album is recorded and its size reaches 2 * 8000 * 280 bytes, a floor
        // below the exact total checked next.
        for (int i = 0; i < 20 && (downloads.getAlbums().size() < 1 || downloads.getAlbumSize() < 2 * 8000 * 280); i++) Screens.settle();
        assertEquals(1, downloads.getAlbums().size());
        // Each track counts as 44 bytes plus 8000 per second: 300 s gives 2400044 and 280 s gives
        // 2240044, which makes 4640088 in all.
        assertEquals((44 + 8000 * 300) + (44 + 8000 * 280), downloads.getAlbumSize()); // its two tracks as the stand-in serves them (300 s and 280 s) // the album's two tracks, as the stand-in serves them
    }

    @Test
    public void aTrackPlaysTheServedSound() throws Exception {
        final java.util.List<org.robolectric.shadows.util.DataSource> opened = java.util.Collections.synchronizedList(new java.util.ArrayList<org.robolectric.shadows.util.DataSource>());
        // The provider records each data source the shadow media player is asked to open and
        // answers with a 2000 ms duration and no preparation delay. The list is synchronized, so
        // adding to it is safe from whichever thread prepares the player.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened.add(source);
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        com.valderia.util.XiMaUtile.getInstance().setList(new java.util.ArrayList<com.ximalaya.ting.android.opensdk.model.track.Track>(), 0); // no sound left from another test
        TrackPlayActivity track = open(TrackPlayActivity.class, intent(TrackPlayActivity.class, "track_id", "2011"));
        assertTrue(Screens.rowsAtLeast(track, R.id.rcy_play_list, 2)); // its album's tracks
        track.findViewById(R.id.img_play).performClick();
        Screens.settle();
        // The shared player manager's current sound is cast to Track, the model type of the list
        // that XiMaUtile plays.
        com.ximalaya.ting.android.opensdk.model.PlayableModel sound = com.valderia.util.XiMaUtile.getInstance().getmPlayerManager().getCurrSound();
        assertEquals("Why the sky is blue", ((com.ximalaya.ting.android.opensdk.model.track.Track) sound).getTrackTitle());
        assertFalse(opened.isEmpty()); // its address went to the player
    }

    @Test
    public void trackAndMusicPlayOpenForTheirIds() throws Exception {
        TrackPlayActivity track = open(TrackPlayActivity.class, intent(TrackPlayActivity.class, "track_id", "2011"));
        assertFalse(track.isFinishing());
        // Its album's tracks arrive after the screen opens, so the test settles until two rows
        // exist.
        for (int i = 0; i < 20 && rows(track, R.id.rcy_play_list) < 2; i++) Screens.settle(); // its album's tracks
        assertEquals(2, rows(track, R.id.rcy_play_list));
        // Unlike the track's id, the music id goes in as a string extra under resource_id.
        MusicPlayActivity music = open(MusicPlayActivity.class, intent(MusicPlayActivity.class, "resource_id", "1"));
        assertTrue(texts(music), texts(music).contains("[Morning Study Piano]")); // music 1 as the stand-in serves it
    }
}
