/*
 * Shows StudyFolderMoveDialog from a bare FragmentActivity against the rule's server, with the
 * token set directly rather than through the login screen. The resource and the callback are set
 * on the sheet before showNow, and then the folder list is awaited. The first entry's click
 * listener is invoked, and the test expects the callback with true and an "added" toast.
 */
package com.solmevik.studyroom.ui.pop

import androidx.fragment.app.FragmentActivity
import app.user.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The folder sheet that moves a resource into a study list (nothing in the app creates it; here a bare activity shows it). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class StudyFolderMoveDialogTest {
    @get:Rule val server = StandInServerRule()

    /**
     * Sets only a token, without a user profile; signOut clears it afterwards.
     */
    @Before
    fun signIn() = UserManager.setToken("t-1")

    @After
    fun signOut() = UserManager.clearUserInfo()

    @Test
    fun listsTheFoldersShownAndATappedOneTakesTheResource() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var moved: Boolean? = null
        val sheet = StudyFolderMoveDialog().apply {
            mResourceJson = JSONObject().put("resource_type", 2).put("other_resource_id", "101")
            successCallback = { moved = it }
        }
        // showNow commits synchronously, so binding is ready for the wait below.
        sheet.showNow(host.supportFragmentManager, null)
        @Suppress("UNCHECKED_CAST")
        val folders = waitFor { (sheet.binding.rvStudyZoneList.adapter as BaseQuickAdapter<FolderItem, *>).takeIf { it.data.isNotEmpty() } }
        assertEquals(listOf("Weekend reading"), folders.data.map { it.name })

        // Invokes the adapter's listener for position 0 directly, with no touch handling.
        folders.getOnItemClickListener()!!.onItemClick(folders, sheet.binding.rvStudyZoneList, 0)
        assertEquals(true, waitFor { moved })
        assertEquals("added", ShadowToast.getTextOfLatestToast())
    }
}
