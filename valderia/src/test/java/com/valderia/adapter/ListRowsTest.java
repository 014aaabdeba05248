/*
 * Checks, one adapter per test, which rows the app's RecyclerView adapters build and bind from
 * items that Gson parses out of JSON, and what tapping a row or a view in it starts. setUp gives
 * each test a fresh FragmentActivity and a RecyclerView that is never attached. bind creates a
 * holder for a position's view type and binds it there, as RecyclerView would, without any layout
 * pass. Several tests rebind one holder at another position to imitate recycling, and the audio
 * tests advance the main looper's clock so playback runs to its end.
 */
package com.valderia.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldavan.net.bean.CourseMsgBean;
import com.peldavan.net.bean.EBookBean;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.MyMsgBean;
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.SchoolSourceBean;
import com.peldavan.net.bean.StudyDynamic;
import com.peldavan.net.bean.TaskAdajustData;
import com.peldavan.net.bean.TopUserScore;
import com.peldavan.net.bean.UserKnowledgeBean;
import com.valderia.R;
import com.valderia.bean.MoveArticleBean;
import com.valderia.fragment.RankDayIntegralFragment;
import com.valderia.fragment.RankMonthIntegralFragment;
import com.valderia.fragment.RankWeekIntegralFragment;
import com.valderia.fragment.SystemMsgFragment;
import com.valderia.ui.CourseMsgDetailActivity;
import com.valderia.ui.Screens;
import com.valderia.ui.SearchTrackListActivity;
import com.valderia.ui.UserInfoActivity;
import com.valderia.util.AudioRecoderUtils;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.valderia.ui.WebViewActivity;
import com.valderia.util.AdapterItemUtil;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.List;

/** The rows that the list adapters show for given items, and what a tap on a row does. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {
    /**
     * The started activity is the context every adapter gets, and its queue of started intents
     * shows what a tap opened.
     */
    private FragmentActivity screen;
    /**
     * This list is only the parent handed to createViewHolder; it is never shown.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        list = new RecyclerView(screen);
        // Inflating a row with this list as parent asks it for layout params, which RecyclerView
        // takes from its layout manager, so one is set before any bind.
        list.setLayoutManager(new LinearLayoutManager(screen));
    }

    /**
     * The anonymous TypeToken subclass at each call site keeps the element type at runtime, so
     * Gson builds the real bean class. Its lenient parsing accepts the unquoted keys and
     * single-quoted strings used in these tests.
     */
    private static <T> ArrayList<T> items(String json, TypeToken<ArrayList<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    /**
     * Uses the adapter's public create and bind methods rather than onCreate and onBind, so the
     * holder's view type and position are recorded as RecyclerView records them.
     */
    private RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void rankRowsTakeTheirLayoutFromTheRankAndOpenTheUser() {
        RankIntegralAdapter adapter = new RankIntegralAdapter(screen);
        adapter.setDataList(items("[{sorte_count:1,user_id:7,total_score:'900',nickname:'Ann'},"
                + "{sorte_count:12,user_id:9,total_score:'345',nickname:'Bo'},{sorte_count:13,user_id:0,total_score:'20'}]",
                new TypeToken<ArrayList<TopUserScore>>() { }));
        assertEquals(3, adapter.getItemCount());
        // Rank 1 and rank 12 are expected to use different row layouts. Row 0 is bound only to
        // show that the first layout binds without throwing.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        bind(adapter, 0);
        View row = bind(adapter, 1).itemView;
        assertEquals("12", ((TextView) row.findViewById(R.id.tv_integral_rank)).getText().toString());
        assertEquals("345", ((TextView) row.findViewById(R.id.tv_num_integral)).getText().toString());
        row.performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The numeric user_id 9 reaches the profile screen as the string "9".
        assertEquals("9", profile.getStringExtra("intent_user_id"));
        bind(adapter, 2).itemView.performClick(); // no user behind the row
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aVoiceThatPlaysToItsEndAfterTheSharesAreReadAgainFewerEndsQuietly() {
        // Every MediaPlayer source is reported as 2000 ms long with no preparation delay, so the 3
        // seconds idled below carry the voice past its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        AudioRecoderUtils.getInstance().stopPlay(); // no voice left from another test
        UserInfoAdapter adapter = new UserInfoAdapter(screen);
        adapter.setListData(voices(2));
        // The second share, with id 2 and voice-2.mp3, starts playing from adapter position 1.
        bind(adapter, 1).itemView.findViewById(R.id.play_tv).performClick(); // the second share's voice
        ArrayList<SchoolSourceBean> left = voices(1);
        // A freshly built list with only one share replaces the one the voice started from, so
        // position 1 no longer exists when playback completes.
        adapter.setListData(left); // the page read again (after a follow), one share left
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS); // the voice plays to its end
        // The player is released before the check so that no voice is left playing for a later
        // test.
        AudioRecoderUtils.getInstance().releasePlay();
        assertEquals(21, ((StudyDynamic) left.get(0).getDetail_info()).getPlayState()); // not played
    }

    /**
     * Builds count shares of resource type 30, each carrying a StudyDynamic with id i and a voice
     * URL numbered the same. For example, voices(2) gives ids 1 and 2 with voice-1.mp3 and
     * voice-2.mp3. Each call builds new beans, so two calls share no objects.
     */
    private static ArrayList<SchoolSourceBean> voices(int count) {
        ArrayList<SchoolSourceBean> shares = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            SchoolSourceBean share = new Gson().fromJson("{resource_type:30}", SchoolSourceBean.class); // a dynamic
            share.setDetail_info(new Gson().fromJson("{id:" + i + ",activity_type:14,activity_checkin_type:1,"
                    + "publish_content:'http://127.0.0.1:8089/static/voice-" + i + ".mp3',activity_content_long:'2'}", StudyDynamic.class));
            shares.add(share);
        }
        return shares;
    }

    @Test
    public void courseMessageRowClearsItsDotAndOpensTheCourse() {
        CourseMsgAdapter adapter = new CourseMsgAdapter(screen);
        adapter.setListData(items("[{message_type:5,sender_id:'101',title:'Chapter 2',unread_num:2}]",
                new TypeToken<ArrayList<CourseMsgBean>>() { }));
        View row = bind(adapter, 0).itemView;
        assertEquals("Chapter 2", ((TextView) row.findViewById(R.id.tv_course_msg)).getText().toString());
        View dot = row.findViewById(R.id.iv_course_oval_remind);
        // The dot shows because unread_num is 2. The same view reference is checked after the tap,
        // so the dot is hidden on the bound row without a rebind.
        assertEquals(View.VISIBLE, dot.getVisibility());
        row.performClick();
        assertEquals(View.GONE, dot.getVisibility());
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseMsgDetailActivity.class.getName(), course.getComponent().getClassName());
        // The message's sender_id becomes the course id extra.
        assertEquals("101", course.getStringExtra("intent_key_course_id"));
    }

    @Test
    public void aMessageKindWithoutAListOfItsOwnShowsTheSystemList() {
        MsgTabAdapter tabs = new MsgTabAdapter(screen.getSupportFragmentManager(), screen,
                items("[{message_type:3,title:'Other',unread_num:1}]", new TypeToken<ArrayList<MyMsgBean>>() { }));
        // Message type 3 is expected to fall back to the system message list. The tab's title
        // comes from the message's own title.
        assertTrue(tabs.getItem(0) instanceof SystemMsgFragment);
        assertEquals("Other", tabs.getPageTitle(0));
    }

    @Test
    public void theMoreRowHiddenForTwoHitsShowsAgainWhenANewSearchHasMore() {
        SearchResultTrackAdapter adapter = new SearchResultTrackAdapter(screen);
        // The second argument is the total count. With two tracks shown out of a total of 2, the
        // more row is kept in the list but collapsed to height 0.
        adapter.setTrackList(new ArrayList<>(Arrays.asList(new Track(), new Track())), 2, "sky");
        RecyclerView.ViewHolder more = bind(adapter, 3); // the title, two tracks, then the more row
        assertEquals(0, more.itemView.getLayoutParams().height);
        // Three tracks out of a total of 5 leave more to fetch. Rebinding the same holder imitates
        // RecyclerView reusing it after the data changed, and the row must grow back to
        // WRAP_CONTENT.
        adapter.setTrackList(new ArrayList<>(Arrays.asList(new Track(), new Track(), new Track())), 5, "sky");
        ((RecyclerView.Adapter) adapter).bindViewHolder(more, 3);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, more.itemView.getLayoutParams().height);
        more.itemView.performClick();
        assertEquals(SearchTrackListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeSectionsWithoutABannerShowTheirTitleAndItems() {
        RecommendHomeAdapter adapter = new RecommendHomeAdapter(screen);
        adapter.setRecommentContentList(items("[{id:3,title:'Picks',tag:3,data:[{id:31,title:'One'},{id:32,title:'Two'}]}]",
                new TypeToken<ArrayList<RecommendContentBean>>() { }));
        View title = bind(adapter, 0).itemView; // no banner: row 0 is the first section's title
        assertEquals("Picks", ((TextView) title.findViewById(R.id.iv_recommend_title)).getText().toString());
        RecyclerView items = bind(adapter, 1).itemView.findViewById(R.id.rcv_type_one); // tag 3, the first list bound
        // The nested list's adapter holds the section's two data entries, ids 31 and 32.
        assertEquals(2, items.getAdapter().getItemCount());
    }

    @Test
    public void aRecommendedRowDrawsItsPictureBeforeItLoads() {
        RecommendLookMoreListAdapter adapter = new RecommendLookMoreListAdapter(screen);
        adapter.setLookMoreList(items("[{id:31,title:'One',big_image:'http://127.0.0.1:1/one.png'}]",
                new TypeToken<ArrayList<RecommendContentBean.DataBean>>() { }));
        View picture = bind(adapter, 0).itemView.findViewById(R.id.iv_recommend);
        // The row is never laid out, so the picture gets a 320 by 180 box by hand and draw has a
        // size to paint into. The test passes when drawing does not throw.
        picture.layout(0, 0, 320, 180);
        picture.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 180, android.graphics.Bitmap.Config.ARGB_8888))); // the grey placeholder
    }

    @Test
    public void aPeriodicalWithoutADateShowsItsRowWithoutTheTime() {
        PeriodicalListAdapter adapter = new PeriodicalListAdapter(screen);
        adapter.setPeriodicalList(items("[{title:'Journal',basic_creator:'Li',basic_description:'About'}]",
                new TypeToken<ArrayList<PeriodicalBean>>() { }));
        View row = bind(adapter, 0).itemView;
        assertEquals("Journal", ((TextView) row.findViewById(R.id.tv_periodical_title)).getText().toString());
        // The JSON has no date field, and the time view is expected to be GONE rather than left
        // empty.
        assertEquals(View.GONE, row.findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void aKnowledgeItemWithoutADescriptionOpensItsPage() {
        Screens.signedIn();
        StudyKnowledgeAdapter adapter = new StudyKnowledgeAdapter(screen);
        // The adapter is given its AdapterItemUtil before the items are set and the row is bound.
        adapter.setAdapterItemUtil(new AdapterItemUtil());
        adapter.setKnowledgelList(items("[{id:'5',title:'Fractions',url:'http://127.0.0.1:1/fragment/k5?x=1'}]",
                new TypeToken<ArrayList<UserKnowledgeBean>>() { }));
        bind(adapter, 1).itemView.performClick(); // 0: the title
        // The item has a URL but no description, and the tap is expected to open it in
        // WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookRowsShowTheirContentAfterTheEmptyRow() {
        EBookListFrgAdapter adapter = new EBookListFrgAdapter(screen);
        // With no books, position 0 is the empty-state row. The same holder is rebound after the
        // books arrive.
        RecyclerView.ViewHolder holder = bind(adapter, 0); // no books yet
        adapter.setBookBeans(items("[{title:'Book',description:'Text',press:'Press'}]",
                new TypeToken<ArrayList<EBookBean>>() { }));
        ((RecyclerView.Adapter) adapter).bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.rl_content).getVisibility());
        assertEquals("Book", ((TextView) holder.itemView.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void searchedAlbumAndTrackRowsShowTheirContentAfterTheEmptyRow() {
        ResourceSearchAlbumAdapter albums = new ResourceSearchAlbumAdapter(screen);
        // Each adapter first binds its empty-state row and then rebinds that holder once items
        // exist. The content container must become visible and the empty view GONE.
        RecyclerView.ViewHolder holder = bind(albums, 0); // no albums yet
        albums.setAlbumList(items("[{id:201,albumTitle:'Sky Stories'}]", new TypeToken<ArrayList<Album>>() { }));
        ((RecyclerView.Adapter) albums).bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.rl_container).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.rl_empty).getVisibility());
        ResourceSearchTrackAdapter tracks = new ResourceSearchTrackAdapter(screen);
        holder = bind(tracks, 0); // no tracks yet
        tracks.setTrackList(items("[{trackTitle:'Why the sky is blue'}]", new TypeToken<ArrayList<Track>>() { }));
        ((RecyclerView.Adapter) tracks).bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.rl_container).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void theTrackSectionOfASearchShowsItsTracksInANewRow() {
        SearchResultAdapter adapter = new SearchResultAdapter(screen);
        // The second argument is the track total. productType is called after the tracks are set
        // and before any row is bound.
        adapter.setTrackList(items("[{trackTitle:'Why the sky is blue'}]", new TypeToken<ArrayList<Track>>() { }), 1);
        adapter.productType();
        bind(adapter, 0);
        // A second, new holder is bound at the same position. It must be handed the same track
        // adapter instance that getTrackAdapter returns, not a different one.
        RecyclerView tracks = bind(adapter, 0).itemView.findViewById(R.id.rcv_track); // the section bound again in a new row
        assertEquals(adapter.getTrackAdapter(), tracks.getAdapter());
    }

    /**
     * Gson reads the resource type into a real SchoolSourceBean, and the detail is set afterwards.
     * It may be null, as the type 17 share below shows.
     */
    private static SchoolSourceBean share(int type, Object detail) {
        SchoolSourceBean share = items("[{resource_type:" + type + "}]", new TypeToken<ArrayList<SchoolSourceBean>>() { }).get(0);
        share.setDetail_info(detail);
        return share;
    }

    @Test
    public void aColumnShareInARowThatShowedABookOpensNoBook() {
        ArrayList<SchoolSourceBean> shares = new ArrayList<>();
        shares.add(share(5, items("[{id:5,title:'Book',link:'http://127.0.0.1:8089/static/book-5.epub'}]", new TypeToken<ArrayList<EBookBean>>() { }).get(0)));
        shares.add(share(17, null));
        SchoolCircleAdapter adapter = new SchoolCircleAdapter(screen);
        adapter.setListData(shares);
        RecyclerView.ViewHolder row = bind(adapter, 0);
        // The holder that showed the book share is rebound for the type 17 share with no detail.
        // Its title must be cleared to an empty string, and its tap must open nothing.
        adapter.bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_title_school_resource)).getText().toString());
        row.itemView.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aVoiceThatEndsAfterItsShareIsRemovedLeavesTheCircleRunning() {
        // Each voice is reported as 1000 ms long, so the 2 seconds idled later pass its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioRecoderUtils.getInstance().stopPlay(); // no voice left from another test
        ArrayList<SchoolSourceBean> shares = new ArrayList<>();
        for (StudyDynamic voice : items("[{id:1,activity_type:1,activity_checkin_type:1,publish_content:'http://127.0.0.1:8089/static/followup-1.mp3'},"
                + "{id:2,activity_type:1,activity_checkin_type:1,publish_content:'http://127.0.0.1:8089/static/followup-2.mp3'}]",
                new TypeToken<ArrayList<StudyDynamic>>() { })) {
            shares.add(share(30, voice));
        }
        SchoolCircleAdapter adapter = new SchoolCircleAdapter(screen);
        adapter.setListData(shares);
        bind(adapter, 1).itemView.findViewById(R.id.play_tv).performClick(); // the second voice plays
        shadowOf(Looper.getMainLooper()).idle();
        // The share is removed through the same list handed to setListData. The final check
        // expects the adapter to count from that list.
        shares.remove(1); // its share is deleted while it plays
        // The voice completes after position 1 has gone. The test passes if that completion does
        // not throw and the adapter reports a single row.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS); // and the voice ends
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void aRecommendedAudioWithoutADurationIsListedInStyleTwo() {
        RecommendListAdapter adapter = new RecommendListAdapter(screen);
        // View type 1 picks the style-two rows. The empty audio_time is expected to hide the
        // source line rather than fill it.
        adapter.setViewType(1);
        adapter.setLookMoreList(items("[{type:31,title:'Song',audio_data:{audio_play_num:'12',audio_time:''}}]",
                new TypeToken<ArrayList<RecommendContentBean.DataBean>>() { }));
        View row = bind(adapter, 0).itemView;
        assertEquals("Song", ((TextView) row.findViewById(R.id.tv_title_style_two_periodical)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_source_style_two_periodical).getVisibility());
    }

    @Test
    public void aRecommendedAudioWithoutADurationIsListedInAHomeTagRow() {
        RecommendItemTagThreeAdapter adapter = new RecommendItemTagThreeAdapter(screen);
        adapter.setListRecommend(items("[{type:31,title:'Song',audio_data:{audio_play_num:'12',audio_time:''}}]",
                new TypeToken<ArrayList<RecommendContentBean.DataBean>>() { }));
        assertEquals("Song", ((TextView) bind(adapter, 0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aRecommendedAudioWithoutAPlayCountOrAudioDataIsListedInAHomeTagRow() {
        RecommendItemTagThreeAdapter adapter = new RecommendItemTagThreeAdapter(screen);
        adapter.setListRecommend(items("[{type:31,title:'Song',audio_data:{audio_time:'90'}},{type:31,title:'Tune'}]",
                new TypeToken<ArrayList<RecommendContentBean.DataBean>>() { }));
        // The first item has audio_data but no play count, and the label is expected to show a
        // count of 0. The second has no audio_data at all and must still bind its title.
        assertEquals("播放次数：0", ((TextView) bind(adapter, 0).itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Tune", ((TextView) bind(adapter, 1).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aRecommendedEncyclopediaEntryWithoutADescriptionIsListedInStyleSix() {
        RecommendListAdapter adapter = new RecommendListAdapter(screen);
        // View type 5 picks the style-six rows. The entry has no description field, and its title
        // must still show.
        adapter.setViewType(5);
        adapter.setLookMoreList(items("[{type:10,title:'Photosynthesis'}]", new TypeToken<ArrayList<RecommendContentBean.DataBean>>() { }));
        assertEquals("Photosynthesis", ((TextView) bind(adapter, 0).itemView.findViewById(R.id.tvSexTitle)).getText().toString());
    }

    @Test
    public void aRecommendedStudyWhoseMonthHasNoLeadingZeroShowsItsStartTime() {
        RecommendListAdapter adapter = new RecommendListAdapter(screen);
        adapter.setViewType(3);
        adapter.setLookMoreList(items("[{type:20,title:'Plan',start_time:'9月05日-09月30日'}]", new TypeToken<ArrayList<RecommendContentBean.DataBean>>() { }));
        // The first month, "9", has no leading zero. The expected text drops the zero before the
        // second month as well, so both months read the same way.
        assertEquals("9月05日-9月30日", ((TextView) bind(adapter, 0).itemView.findViewById(R.id.tv_time_style_four_study)).getText().toString());
    }

    @Test
    public void theTodayWeekAndMonthRankingTabsShowTheirOwnRankings() {
        RankTabAdapter tabs = new RankTabAdapter(screen.getSupportFragmentManager());
        // Only positions 1 to 3 are checked. Position 0 is left out.
        assertTrue(tabs.getItem(1) instanceof RankDayIntegralFragment);
        assertTrue(tabs.getItem(2) instanceof RankWeekIntegralFragment);
        assertTrue(tabs.getItem(3) instanceof RankMonthIntegralFragment);
    }

    @Test
    public void aSwitchRowReboundForAnotherSwitchReportsOnlyTheUsersToggle() {
        // Two switches are used: the first is on (is_open 1) and the second is off (is_open 0).
        TaskAdajustAdapter adapter = new TaskAdajustAdapter(items("[{resource_type:1,is_open:1},{resource_type:1,is_open:0}]",
                new TypeToken<ArrayList<TaskAdajustData.DataBean.SpecialStatusBean>>() { }));
        final List<Boolean> told = new ArrayList<>();
        adapter.setOnCheckListener(new TaskAdajustAdapter.OnCheckListener() {
            @Override
            public void onCheckListener(boolean on, int position) {
                told.add(on);
            }
        });
        RecyclerView.ViewHolder row = bind(adapter, 0);
        ((RecyclerView.Adapter) adapter).bindViewHolder(row, 1); // the row recycled for the other switch
        // Rebinding the row for the off switch sets its checked state in code, and the listener
        // must not hear about it. The user's tap that follows turns it on and is reported exactly
        // once, as true.
        assertEquals("[]", told.toString());
        ((CompoundButton) row.itemView.findViewById(R.id.toggleButton)).performClick();
        assertEquals("[true]", told.toString());
    }

    @Test
    public void aCollectionRowInAHolderThatShowedAFolderShowsItsOwnName() {
        MoveResourceAdapter adapter = new MoveResourceAdapter(screen);
        // itemType 0 is a folder and itemType 3 is a collection. The holder that first showed the
        // folder is rebound for the collection and must show the collection's name, not the
        // folder's.
        adapter.setList(items("[{itemType:0,name:'Reading',folderId:'7'},{itemType:3,name:'Favourites'}]", new TypeToken<ArrayList<MoveArticleBean>>() { }));
        RecyclerView.ViewHolder row = bind(adapter, 0);
        ((RecyclerView.Adapter) adapter).bindViewHolder(row, 1); // the row recycled for the collection
        assertEquals("Favourites", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anAudioWithoutASizeIsListed() {
        MusicListAdapter adapter = new MusicListAdapter(screen);
        // The JSON has no size field, and the row is still expected to bind and show its name.
        adapter.setMusicList(items("[{id:'5',audio_name:'Song'}]", new TypeToken<ArrayList<MusicBean>>() { }));
        assertEquals("Song", ((TextView) bind(adapter, 0).itemView.findViewById(R.id.title)).getText().toString());
    }
}
