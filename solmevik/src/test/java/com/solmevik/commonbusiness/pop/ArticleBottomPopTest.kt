/*
 * Shows ArticleBottomPop over a bare Robolectric activity, with its context and resource id 401
 * set first, and checks that XPopup reports the sheet as showing.
 */
package com.solmevik.commonbusiness.pop

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.solmevik.commonbusiness.pop.article.ArticleBottomPop
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The article's bottom sheet, opened over a screen with the article it is for. */
@RunWith(RobolectricTestRunner::class)
class ArticleBottomPopTest {
    @Test
    fun theArticleSheetOpensOverTheScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // mContext and resourceId are assigned before the sheet is shown.
        val pop = ArticleBottomPop(activity).apply { mContext = activity; resourceId = "401" }
        XPopup.Builder(activity).asCustom(pop).show()
        assertTrue(pop.isShow)
    }
}
