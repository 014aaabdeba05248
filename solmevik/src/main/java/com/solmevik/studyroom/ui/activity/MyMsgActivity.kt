/*
 * Shows the message centre as pages of message kinds under a tab row, with a second row of time
 * ranges that the pages react to. The companion's LiveData is static, so it is shared by every
 * instance and outlives the activity. onCreate resets the range, builds the range row, observes
 * the kind list and then requests it. A range change publishes the new range, a refresh signal and
 * the current page position.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.studyroom.binding.MyMsgBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.R
import com.solmevik.studyroom.ui.adapter.MsgFragmentAdapter
import com.solmevik.studyroom.viewmodel.MyMsgViewModel

/**
 * 我的通知: one page per message kind (MyMsgViewModel's list, MsgFragmentAdapter's pages) and a
 * row of time ranges (all, last week, last three days) that the pages' lists are cut to.
 */
@Route(path = "/studyroom/MyMsgActivity")
class MyMsgActivity : BaseActivity() {

    companion object {
        /** The time range chosen: 0 all, 1 the last week, 2 the last three days. */
        val currentTab = MutableLiveData(0)
        /**
         * This value stays unset until a page is first selected or the range changes.
         */
        private val msgPosition = MutableLiveData<Int>()
        private val tabChange = MutableLiveData<Int>()

        /** The message page shown; published again when the time range changes. */
        fun getMsgPosition(): LiveData<Int> = msgPosition

        /** Set when the lists are to be read again (the time range changed). */
        fun refreshEvent(): LiveData<Int> = tabChange

        /**
         * This returns the same LiveData as refreshEvent.
         */
        fun tabChangeLiveData(): LiveData<Int> = tabChange
    }

    private lateinit var binding: MyMsgBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyMsgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The value is reset because the static range would otherwise carry over from an earlier
        // visit.
        currentTab.value = 0
        binding.titleLayout.setMiddle_text(getString(R.string.my_msg_title))
        binding.titleLayout.setOnLeftClickListener { finish() }
        resources.getStringArray(R.array.my_msg_ranges).forEachIndexed { index, range ->
            binding.tab37.addView(TextView(this).apply {
                text = range
                gravity = Gravity.CENTER
                setOnClickListener { selectRange(index) }
            }, LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1f))
        }
        // currentTab is already 0 here, so this call only colours the row and publishes nothing.
        selectRange(0)

        val viewModel = ViewModelProvider(this)[MyMsgViewModel::class.java]
        viewModel.msgList.observe(this) { list ->
            binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.tabLayout.setTitles(list.map { it.title ?: "" })
            // Each new list replaces the adapter, which rebuilds all pages.
            binding.viewPager.adapter = MsgFragmentAdapter(list, this)
        }
        // Moving the pager fires onPageSelected below, and that keeps the tab row and msgPosition
        // in step.
        binding.tabLayout.setOnTabSelectedListener { binding.viewPager.currentItem = it }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.select(position)
                // This publishes the page shown so that the page fragments can tell which of them
                // is visible.
                msgPosition.value = position
            }
        })
        // The request is made after the observer is registered, so its result is not missed.
        viewModel.getMyMsgData()
    }

    private fun selectRange(index: Int) {
        for (i in 0 until binding.tab37.childCount) {
            (binding.tab37.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(this,
                if (i == index) ColorResources.colorPrimary else ColorResources.color_6))
        }
        // Values are published only on a real change. The range is set before the refresh signal
        // so that observers reading currentTab already see the new value.
        if (currentTab.value != index) {
            currentTab.value = index
            tabChange.value = index
            msgPosition.value = binding.viewPager.currentItem
        }
    }
}
