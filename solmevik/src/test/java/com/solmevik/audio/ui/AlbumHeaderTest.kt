/*
 * Checks that an album page opened through ResourceNavigator shows the announcer line, tag and
 * rating texts, and recommended resources that the server rule answers for albums 201 and 202.
 * Each test saves a signed-in user, calls pointARouterAt, asks ResourceNavigator for a type-21
 * resource, and builds AlbumActivity by hand from the intent Robolectric recorded as started. The
 * sections are read by walking the view tree down to a Compose root and then through its semantics
 * nodes. Loading is asynchronous, so every check polls through waitFor, and the saved user is
 * cleared after each test.
 */
package com.solmevik.audio.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.user.UserManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.waitForValue as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An album page's head: its announcer, tags and rating, and the resources recommended with it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class AlbumHeaderTest {
    /**
     * StandInServerRule receives both property names, api.base.url and api.eq.base.url, and as a
     * JUnit rule it wraps every test in this class.
     */
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")

    /**
     * The user is cleared after each test so that a later test in the same process does not start
     * signed in.
     */
    @After
    fun stop() = UserManager.clearUserInfo()

    @Test
    fun anAlbumShowsItsAnnouncerTagsRatingAndRecommendedAudio() {
        // The album's route asks for a signed-in user.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        // Called before startResource so that the navigation it triggers has routes to resolve.
        pointARouterAt()
        // Type 21 leads to AlbumActivity, which the next line builds; resource_id 201 is the album
        // whose data the server answers with.
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 21; resource_id = "201" })
        // Robolectric only records a started intent, so the activity is built from it here;
        // waitFor keeps polling while nextStartedActivity is null, and setup() runs the activity
        // through create, start and resume.
        val page = Robolectric.buildActivity(AlbumActivity::class.java,
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
        // takeIf gives null until the announcer line reads exactly 主播：Studio A, and a null keeps
        // waitFor polling.
        waitFor { page.binding.tvVoicer.text.toString().takeIf { it == "主播：Studio A" } }
        // Both the rating 4.5分 and the tag Writing must show before the wait ends, because the
        // section can fill in steps.
        waitFor { texts(page.binding.biaoqianpingfen).takeIf { "4.5分" in it && "Writing" in it } }
        // This is checked after the wait, once the section has loaded.
        assertEquals(true, "Clear" in texts(page.binding.biaoqianpingfen))
        // The recommendation section loads on its own, so it has a separate wait.
        waitFor { texts(page.binding.tuijianziyuan).takeIf { "Stories from World History" in it } }
    }

    /** Another album has its own tags and rating, and its recommendations leave it out. */
    @Test
    fun anotherAlbumShowsItsOwnTagsRatingAndRecommendations() {
        // This test uses the same sign-in as the first one.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        pointARouterAt()
        // Album 202 takes the same route with a different id.
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 21; resource_id = "202" })
        val page = Robolectric.buildActivity(AlbumActivity::class.java,
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
        waitFor { texts(page.binding.biaoqianpingfen).takeIf { "4.2分" in it && "History" in it } }
        // Clear is one of album 201's tags and does not appear for 202.
        assertEquals(false, "Clear" in texts(page.binding.biaoqianpingfen))
        // waitFor returns the matching list, so the next check reads the loaded recommendations.
        val recommended = waitFor { texts(page.binding.tuijianziyuan).takeIf { "Short Talks on Science" in it } }
        // The title that album 201 recommends is not in album 202's list.
        assertEquals(false, "Stories from World History" in recommended)
    }

    /**
     * The ViewRootForTest branch must come before the ViewGroup branch, because a Compose host is
     * also a ViewGroup and would otherwise be searched only for child views, which hold no Compose
     * texts. Any other plain view adds nothing, so classic TextViews are not read. Example: a
     * group holding two Compose roots returns the first root's texts and then the second's.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first through the unmerged tree, so each string comes from the node that set it: the
     * node's own Text list (empty when absent, through orEmpty) comes first, then each child's
     * texts in order.
     */
    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
