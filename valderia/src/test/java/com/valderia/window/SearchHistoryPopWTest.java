/*
 * Checks the search screen's keyword history from start to finish. The table is emptied, then the
 * screen opens with the keyword `maps`, and `rivers` is searched twice from the edit field.
 * Clearing the field shows the history popup with two entries, newest first. Picking the second
 * entry puts `maps` back in the field and closes the popup, and the clear button empties the
 * table.
 */
package com.valderia.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.table.SearchHistoryBean;
import com.valderia.ui.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search screen keeps its keywords in the history table and offers them in its popup. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryPopWTest {

    @Test
    public void searchedKeywordsComeBackInTheHistoryPopup() {
        // Empties the history table first, so the counts below cover only this test's searches.
        new SearchHistoryBean().cleanDB();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("intent_key_search_keyword", "maps");
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // Runs work the screen posted while starting, so its search for `maps` is done before
        // typing begins.
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = screen.findViewById(R.id.edt_search);
        field.setText("rivers");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The same keyword searched twice still yields one entry, which is why the count below is
        // 2 and not 3.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // An empty field is what brings up the history popup.
        field.setText("");

        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView rows = pop.getContentView().findViewById(R.id.listView_search_history);
        assertEquals(2, rows.getAdapter().getCount());
        // Index 0 holds the most recent search, so `rivers` comes before `maps`.
        assertEquals("rivers", ((SearchHistoryBean) rows.getAdapter().getItem(0)).getSearch_key());

        // Clicks position 1, the older `maps` entry.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        assertFalse(pop.isShowing());
        assertEquals("maps", field.getText().toString());

        field.setText("");
        pop.getContentView().findViewById(R.id.tv_clear_history).performClick();
        assertTrue(new SearchHistoryBean().getSearchHistoryList().isEmpty());
    }
}
