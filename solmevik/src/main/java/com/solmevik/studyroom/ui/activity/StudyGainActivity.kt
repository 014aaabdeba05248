/*
 * Shows two swipeable pages from HonorPagerAdapter under two text tabs, the certificate tab for
 * page 0 and the medal tab for page 1. Tapping a tab moves the ViewPager2, and the page-change
 * callback restyles both tabs through updateTabs. The "apply" row is shown only while page 0 is
 * selected, and tapping its text opens another route through ARouter. The launch extra "tab" picks
 * the starting page.
 */
package com.solmevik.studyroom.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.studyroom.binding.MyHonorBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.R
import com.solmevik.studyroom.ui.adapter.HonorPagerAdapter

@Route(path = "/studyroom/studyGainActivity")
class StudyGainActivity : BaseActivity() {

    private lateinit var inflater: MyHonorBinding
    /**
     * Defaults to "1" when the extra is absent; only the value "2" makes the screen open on the
     * second page.
     */
    private val inittab by extraOf("tab", "1")

    // Find by id
    private var certificateText: TextView? = null
    private var medalText: TextView? = null
    private var applyText: TextView? = null
    private var applyLayout: LinearLayout? = null
    private var viewPager: ViewPager2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = MyHonorBinding.inflate(layoutInflater)
        setContentView(inflater.root)

        // Find by id
        viewPager = findViewById(R.id.viewPager)
        applyText = findViewById(R.id.tvApply)
        medalText = findViewById(R.id.tvMedal)
        certificateText = findViewById(R.id.tvCertificate)
        applyLayout = findViewById(R.id.llApply)

        // The adapter is attached before setupToolbar so setCurrentItem(1) has a page to move to.
        setupPager(viewPager)
        setupToolbar()
        bindClicks()
    }

    private fun setupToolbar() {
        inflater.commonTitle.setMiddle_text("学习成果")
        inflater.commonTitle.setOnLeftClickListener { finish() }
        // The page-change callback is registered later in bindClicks, so the starting tab style is
        // applied here directly, and again for page 1 when the extra asks for it.
        updateTabs(0)
        if (inittab == "2") {
            updateTabs(1)
            viewPager?.setCurrentItem(1)
        }
    }

    fun setupPager(pager: ViewPager2?) {
        val pagerAdapter = HonorPagerAdapter(this)
        pager?.adapter = pagerAdapter
    }

    private fun bindClicks() {
        applyText?.setOnClickListener {
            ARouter.getInstance()
                .build("/my/ApplyCerActivity")
                .navigation()
        }
        // Only the page is changed here; the callback in bindClicks then restyles the tabs.
        medalText?.setOnClickListener { viewPager?.setCurrentItem(1) }
        certificateText?.setOnClickListener { viewPager?.setCurrentItem(0) }
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabs(position)
            }
        })
    }

    /**
     * Any position other than 0 counts as the medal tab. For position 1, the certificate text
     * becomes 13f in the plain face, the medal text becomes 17f and bold, and the apply row is
     * hidden.
     */
    fun updateTabs(position: Int) {
        styleTab(position == 0, certificateText)
        styleTab(position != 0, medalText)
        applyLayout?.visibility = if (position == 0) View.VISIBLE else View.GONE
    }

    /**
     * A null tabView makes every step a no-op.
     */
    fun styleTab(selected: Boolean, tabView: TextView?) {
        if (selected) {
            tabView?.textSize = BIG
            tabView?.setTextColor(resources.getColor(ColorResources.color_2))
            tabView?.typeface = Typeface.DEFAULT_BOLD
        } else {
            tabView?.textSize = SMALL
            tabView?.setTextColor(ContextCompat.getColor(this, ColorResources.color_6))
            tabView?.typeface = Typeface.DEFAULT
        }
    }

    companion object {
        /**
         * TextView.textSize takes scaled-pixel units, so these are 17sp and 13sp.
         */
        private const val BIG: Float = 17f
        private const val SMALL: Float = 13f
    }
}
