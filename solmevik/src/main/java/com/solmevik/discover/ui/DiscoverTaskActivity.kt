/*
 * Shows the task list screen and, on first use, a three-step guide overlay. onCreate sets up the
 * title bar, whose right text opens the already-got-task route, adds a DiscoverTaskFragment and
 * observes guideReadStatus from TaskDetailViewModel. A false response makes showGuide inflate the
 * overlay from a ViewStub. Each Next button hides one step and shows the next, and the third hides
 * the overlay and calls reportGuideRead.
 */
package com.solmevik.discover.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.solmevik.discover.R
import app.resources4.StringIds
import app.resources4.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.discover.fragment.DiscoverTaskFragment
import com.solmevik.discover.viewmodel.TaskDetailViewModel
import com.solmevik.resource.widget.CommonTitleLayout
import statusbar.StatusBarUtils
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/discover/DiscoverTestActivity")
class DiscoverTaskActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discover_task)

        val titleLayout = findViewById<CommonTitleLayout>(ViewIds.commonTitle)
        titleLayout?.setMiddle_text(getString(StringIds.task_list))
        titleLayout?.setOnLeftClickListener {
            finish()
        }
        titleLayout.setRight_text(getString(StringIds.already_get_task))
        titleLayout?.getTv_right()?.setOnClickListener {
            navigateToAlreadyGet(it)
        }

        // Skipped on recreation, because the fragment manager restores the fragment that was added
        // before.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(ViewIds.flContainer, DiscoverTaskFragment()).commit()
        }

        viewModel.guideReadStatus().observe(this) {
            onTaskLoaded(it)
        }
    }

    /**
     * Built lazily by viewModels(), so it is first created when onCreate starts observing, after
     * the activity is attached.
     */
    private val viewModel: TaskDetailViewModel by viewModels()

    private fun navigateToAlreadyGet(it: View) {
        ARouter.getInstance().build("/discover/DiscoverAlreadyGetTaskActivity").navigation()
    }

    private fun onTaskLoaded(it: HttpResponse<*>) {
        // The guide is shown only when the response data is false. A true value leaves the screen
        // unchanged.
        if (!(it.data as Boolean)) {
            showGuide()
        }
    }

    private fun onGuideClick(it: View) {
    }

    private fun onNextFirstClick(ll1: LinearLayout, ll2: LinearLayout, it: View) {
        ll1.visibility = View.GONE
        ll2.visibility = View.VISIBLE
    }

    private fun onNextSecondClick(ll2: LinearLayout, ll3: LinearLayout, it: View) {
        ll2.visibility = View.GONE
        ll3.visibility = View.VISIBLE
    }

    /**
     * Ends the guide by hiding the whole overlay, not just ll3, and then calls reportGuideRead.
     */
    private fun onNextThirdClick(vgGuide: View, it: View) {
        vgGuide.visibility = View.GONE
        viewModel.reportGuideRead()
    }
    
    /**
     * Must run at most once per activity instance, because inflate replaces the ViewStub in the
     * hierarchy and the stub can't be found or inflated again.
     */
    fun showGuide() {
        val vgGuide = findViewById<ViewStub>(ViewIds.vsTaskGuide).inflate()
        // Setting a listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        vgGuide.setOnClickListener { v -> onGuideClick(v) }
        val ll1 = vgGuide.findViewById<LinearLayout>(ViewIds.llGuide1)
        val ll2 = vgGuide.findViewById<LinearLayout>(ViewIds.llGuide2)
        val ll3 = vgGuide.findViewById<LinearLayout>(ViewIds.llGuide3)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Keep the third guide step below the status bar
        val statusBarHeight: Int = StatusBarUtils.getStatusBarHeight(this)
        // For example, a status bar height of 63 px gives ll3 a top margin of 63 and zero side and
        // bottom margins. These params replace any set in the layout file.
        lp.setMargins(0, statusBarHeight, 0, 0)
        ll3.layoutParams = lp
        vgGuide.findViewById<View>(ViewIds.tvNext1).setOnClickListener { v -> onNextFirstClick(ll1, ll2, v) }
        vgGuide.findViewById<View>(ViewIds.tvNext2).setOnClickListener { v -> onNextSecondClick(ll2, ll3, v) }
        vgGuide.findViewById<View>(ViewIds.tvNext3).setOnClickListener { v -> onNextThirdClick(vgGuide, v) }
    }
}
