/*
 * Shows the first-start guide in a ViewPager with one dot per page. The pages array sets both the
 * page count and the number of dots, and a dot's index matches its page's index. A page-change
 * listener marks the current dot and switches the button between its skip and start texts. The
 * button works the same on every page: enterHome stores the flag that SplashActivity.goOn reads,
 * opens home and closes the guide.
 */
package com.solmevik.splash.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.splash.DrawableResources
import com.solmevik.splash.LayoutIds
import com.solmevik.splash.SplashResourceIds
import com.solmevik.R
import com.solmevik.splash.ViewIds
import preference.PreferenceStore

/**
 * The guide of the first start: three pages with a dot for each; the button skips the guide, or
 * on the last page starts the app. Either way home opens and the guide is not shown again.
 */
@Route(path = "/splash/guideActivity")
class GuideActivity : BaseActivity() {

    /**
     * Order here is page order; adding a drawable adds both a page and a dot.
     */
    private val pages = intArrayOf(
        SplashResourceIds.splash_bg_guide_1,
        SplashResourceIds.splash_bg_guide_2,
        SplashResourceIds.splash_bg_guide_3
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.splash_activity_guide)
        val pager = findViewById<ViewPager>(ViewIds.vpGuide)
        val indicator = findViewById<LinearLayout>(ViewIds.guidePageIndicator)
        val skip = findViewById<TextView>(ViewIds.tvSkip)
        // One dot per page, added in page order, so dot i belongs to page i in the selection loop
        // below.
        for (i in pages.indices) {
            indicator.addView(ImageView(this).apply {
                setImageResource(DrawableResources.splash_selector_guideindicator_point)
                // Padding values are raw pixels, not dp.
                setPadding(12, 0, 12, 0)
            })
        }
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = ImageView(container.context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageResource(pages[position])
                }
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // The pager drops pages far from the current one and rebuilds them through
                // instantiateItem when needed.
                container.removeView(obj as View)
            }
        }
        val onPage = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until indicator.childCount) {
                    indicator.getChildAt(i).isSelected = i == position
                }
                // With three pages only position 2 shows the start text; positions 0 and 1 show
                // skip.
                skip.setText(if (position == pages.size - 1) R.string.splash_guide_start
                    else R.string.splash_guide_skip)
            }
        }
        pager.addOnPageChangeListener(onPage)
        // Adding the listener does not report the page already shown, so it is called by hand to
        // select dot 0 and set the button text.
        onPage.onPageSelected(0)
        skip.setOnClickListener { enterHome() }
    }

    private fun enterHome() {
        // Written before leaving so that goOn routes to home on later starts.
        PreferenceStore.getInstance().putBoolean(KEY_GUIDE_SHOWN, true)
        ARouter.getInstance().build(SplashActivity.HOME_PATH).navigation(this)
        // Finishing keeps back from home from returning to the guide.
        finish()
    }

    companion object {
        const val KEY_GUIDE_SHOWN = "splash_guide_shown"
    }
}
