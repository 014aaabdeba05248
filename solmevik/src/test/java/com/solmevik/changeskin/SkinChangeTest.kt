/*
 * Tests the skin system. Views carry a tag of the form skin:<resource name>:<attribute>.
 * SkinAttrUtils scans an activity for such views and parses the tags into typed attributes, and
 * ThemeManager switches the skin and applies it. The current skin lives in the ThemeManager
 * singleton, so each test forgets the skinned screens before it runs and resets the skin after it.
 */
package com.solmevik.changeskin

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import app.theme.ThemeManager
import com.solmevik.R
import com.solmevik.changeskin.attr.SkinAttrUtils
import com.solmevik.changeskin.attr.SkinType
import com.solmevik.testing.forgetSkinnedScreens
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SkinChangeTest {
    @Before
    fun start() = forgetSkinnedScreens()

    @After
    fun reset() = ThemeManager.getInstance().changeSkin("")

    @Test
    fun taggedViewsTakeTheSkinsColourAndKeepTheirTag() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // init binds ThemeManager to this activity before the skin is changed.
        ThemeManager.getInstance().init(activity)
        val root = LinearLayout(activity)
        // The tag names a colour resource and the attribute to set; the plain view's tag does not
        // start with skin, so it must be left alone.
        val title = TextView(activity).apply { tag = "skin:color_0085D0:textColor" }
        val plain = TextView(activity).apply { tag = "keep" }
        root.addView(title); root.addView(plain)
        activity.setContentView(root)
        // no color_0085D0_festival: the plain colour stands in for it
        ThemeManager.getInstance().changeSkin("festival")

        val views = SkinAttrUtils.getSkinViews(activity)
        // Scanning only finds the views; apply() on each found view is what recolours it.
        views.forEach { it.apply() }

        assertEquals(1, views.size)
        assertEquals(0xFF0085D0.toInt(), title.currentTextColor)
        // Applying moves the skin tag from the plain tag to the skin_tag_id key, which frees
        // View.tag.
        assertNull(title.tag)
        assertEquals("skin:color_0085D0:textColor", title.getTag(R.id.skin_tag_id))
        assertEquals("keep", plain.tag)
        // a second scan still finds the view through its backed-up tag
        assertEquals(1, SkinAttrUtils.getSkinViews(activity).size)
    }

    @Test
    fun applyThemeSkinsATreeAndTheThemeGivesTheSkinsColourByName() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ThemeManager.getInstance().init(activity)
        val root = LinearLayout(activity)
        val title = TextView(activity).apply { tag = "skin:color_0085D0:textColor" }
        root.addView(title)

        // applyTheme works on a detached view tree, not only on an activity's content.
        ThemeManager.getInstance().applyTheme(root)

        assertEquals(0xFF0085D0.toInt(), title.currentTextColor)
        assertEquals(0xFF1E88E5.toInt(), ThemeManager.getInstance().getCurrentTheme().getColor("colorPrimary"))
        // a name that no colour has gives black, not a failure
        assertEquals(0xFF000000.toInt(), ThemeManager.getInstance().getCurrentTheme().getColor("no_such_colour"))
    }

    @Test
    fun onlyWellFormedItemsOfAKnownTypeAreParsed() {
        // Items are split on |, and each needs three parts: the prefix skin, a name and a known
        // type. The first has an empty type, the second has four parts and the third has the wrong
        // prefix, so only the last two parse.
        val attrs = SkinAttrUtils.parseSkinAttrs("skin:bg:|skin:a:b:c|x:bg:background|skin:bg:background|skin:t:textColor")
        assertEquals(listOf(SkinType.BACKGROUND, SkinType.TEXT_COLOR), attrs.map { it.skinType })
        assertEquals(listOf("bg", "t"), attrs.map { it.attrName })
        // The type lookup is case-sensitive, so "Background" does not match.
        assertNull(SkinAttrUtils.findSkinType("Background"))
    }
}
