/*
 * Robolectric tests open the search result screen with a keyword and type, then check the saved
 * search history and the section lists the screen builds. They also open each per-kind result list
 * (albums, articles, knowledge points, music, periodicals, tracks) with a keyword, a precision
 * flag and a total. Screens.intent builds every intent from alternating keys and values. The
 * section tests find a nested list by its adapter view type, bind its rows with Screens.boundRow,
 * and check which activity a click started.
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
import com.valderia.adapter.SearchResultAdapter;
import com.valderia.table.SearchHistoryBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V5: the search result screen and the per-type result lists its rows open. */
@RunWith(RobolectricTestRunner.class)
public class V5SearchScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        Screens.server();
    }

    @Before
    public void signIn() {
        Screens.signedIn();
    }

    @Test
    public void searchShowsTheKeywordAndKeepsItInTheHistory() throws Exception {
        SearchResultActivity result = open(SearchResultActivity.class, intent(SearchResultActivity.class,
                "intent_key_search_type", "", "intent_key_search_keyword", "math"));
        assertTrue(texts(result).contains("[math]"));
        // SearchHistoryBean.hasKey reads the saved history; the check for a word never searched
        // here keeps the first assertion from passing for any key.
        assertTrue(new SearchHistoryBean().hasKey("math"));
        assertFalse(new SearchHistoryBean().hasKey("history"));
    }

    @Test
    public void aFilterChangeOnAScreenOpenedWithoutAWordSearchesNothing() throws Exception {
        // A search for History comes first, so the blank screen opened next has an earlier word it
        // could wrongly reuse.
        open(SearchResultActivity.class, intent(SearchResultActivity.class, "intent_key_search_type", "", "intent_key_search_keyword", "History"));
        SearchResultActivity blank = open(SearchResultActivity.class, intent(SearchResultActivity.class, "intent_key_search_type", ""));
        blank.updateAllSelectedUI("", true); // the filter's exact/vague switch
        Screens.settle();
        // With no keyword of its own, the filter change must leave the result list empty.
        assertEquals(0, rows(blank, R.id.rlv_search_result));
    }

    @Test
    public void aWordsEncyclopediaAndKnowledgeHitsShowAndOpenTheirFullLists() throws Exception {
        SearchResultActivity result = open(SearchResultActivity.class, intent(SearchResultActivity.class,
                "intent_key_search_type", "", "intent_key_search_keyword", "History"));
        android.support.v7.widget.RecyclerView sections = result.findViewById(R.id.rlv_search_result);
        // Each entry pairs a section's view type, the id of that section's nested list, and the
        // activity its last row opens.
        Object[][] kinds = {{SearchResultAdapter.TYPE_BAIKES, R.id.rcv_baike, BaiKeListActivity.class}, {SearchResultAdapter.TYPE_TULING, R.id.rcv_tuling, TuLingListActivity.class}};
        for (Object[] kind : kinds) {
            android.support.v7.widget.RecyclerView hits = null;
            // Scans the section rows for the wanted view type and binds the match, reaching the
            // nested list inside it.
            for (int i = 0; i < rows(result, R.id.rlv_search_result); i++) if (sections.getAdapter().getItemViewType(i) == (Integer) kind[0]) hits = Screens.boundRow(sections, i).findViewById((Integer) kind[1]);
            assertTrue(texts(result), hits != null && hits.getAdapter().getItemCount() == 4); // the title, two hits and 查看更多
            // Position 3 is the last of four rows, the one that opens the full list.
            Screens.boundRow(hits, 3).performClick();
            assertEquals(((Class<?>) kind[2]).getSimpleName(), started(result));
        }
    }

    @Test
    public void aKnowledgeAnswerOfTheSearchOpensItsPageOnce() throws Exception {
        SearchResultActivity result = open(SearchResultActivity.class, intent(SearchResultActivity.class,
                "intent_key_search_type", "", "intent_key_search_keyword", "History"));
        android.support.v7.widget.RecyclerView sections = result.findViewById(R.id.rlv_search_result);
        android.support.v7.widget.RecyclerView answers = null;
        for (int i = 0; i < rows(result, R.id.rlv_search_result); i++) if (sections.getAdapter().getItemViewType(i) == SearchResultAdapter.TYPE_TULING) answers = Screens.boundRow(sections, i).findViewById(R.id.rcv_tuling);
        Screens.boundRow(answers, 1).performClick(); // 0: the title
        assertEquals("WebViewActivity", started(result));
        // The second call must find no further start, so the click opened the page only once.
        assertEquals(null, started(result));
    }

    @Test
    public void eachResultListTitlesTheTotalItsCallerPasses() throws Exception {
        // Each entry holds a screen, the extra key its total is read from (articles use their own
        // key), and the title it must show for a total of 2.
        Object[][] lists = {{SearchAlbumListActivity.class, "intent_key_periodical_total", "专辑（2）"},
                {SearchArticleListActivity.class, "intent_key_article_total", "文章（2）"},
                {SearchKnowledgeListActivity.class, "intent_key_periodical_total", "知识点（2）"},
                {SearchMusicListActivity.class, "intent_key_periodical_total", "音乐（2）"},
                {SearchPeriodicalListActivity.class, "intent_key_periodical_total", "期刊（2）"},
                {SearchTrackListActivity.class, "intent_key_periodical_total", "声音（2）"}};
        for (Object[] list : lists) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) list[0];
            // The title is set on creation; the screen is not shown, so no row is bound.
            Activity shown = Robolectric.buildActivity(screen, intent(screen, (String) list[1], 2, "intent_key_search_keyword", "math", "intent_key_search_precise", false)).create().get();
            assertTrue(texts(shown), texts(shown).contains("[" + list[2] + "]"));
        }
        // Opened fully with only a keyword, the album list must show the album that the server
        // returns for science.
        assertTrue(texts(open(SearchAlbumListActivity.class, intent(SearchAlbumListActivity.class, "intent_key_search_keyword", "science"))).contains("[Short Talks on Science]"));
    }

    @Test
    public void eachKindsListShowsTheServedHitsOfTheWord() throws Exception {
        // Each entry holds a screen, the keyword it searches, and then the texts that its one hit
        // must show.
        Object[][] lists = {{SearchAlbumListActivity.class, "history", "[Stories from World History]", "[播放次数：900]", "[音频集数：2]"},
                {SearchArticleListActivity.class, "plan", "[How to plan a study week]", "[Plan a week of study in one sitting.]"},
                {SearchTrackListActivity.class, "libraries", "[The first libraries]", "[所属音频专辑：Stories from World History]"},
                {SearchKnowledgeListActivity.class, "fractions", "[Fractions made simple]"},
                {SearchMusicListActivity.class, "piano", "[Morning Study Piano]"},
                {SearchPeriodicalListActivity.class, "calendar", "[A short history of the calendar]"}};
        for (Object[] list : lists) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) list[0];
            // Both total keys go to every screen, and each screen reads the key that matches its
            // kind.
            Activity shown = open(screen, intent(screen, "intent_key_search_keyword", list[1], "intent_key_search_precise", false, "intent_key_periodical_total", 3, "intent_key_article_total", 3));
            // Every screen here shows its hits in rcv_periodical_list; laying the list out binds
            // its rows before they are counted.
            Screens.layOut(shown.findViewById(R.id.rcv_periodical_list));
            assertEquals(texts(shown), 1, Screens.rows(shown, R.id.rcv_periodical_list)); // the one hit, once (its next page holds none)
            // Elements from index 2 onward are the expected texts, so an entry with only a title
            // checks one text.
            for (int i = 2; i < list.length; i++) assertTrue(texts(shown), texts(shown).contains((String) list[i]));
        }
    }
}
