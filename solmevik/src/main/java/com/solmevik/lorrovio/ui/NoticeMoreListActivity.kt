/*
 * Shows a more-notices page: the "id" extra is passed as the keyword of a NoticeListFragment that
 * fills R.id.commendfragment, and the title bar gets its middle text and a back action that closes
 * the screen.
 */
package com.solmevik.lorrovio.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.lorrovio.fragment.NoticeListFragment
import com.solmevik.lorrovio.R

/**
 * 通知公告 更多
 */
@Route(path = "/studdyProject/NoticeListMoreActivity")
class NoticeMoreListActivity : BaseActivity() {
    private var noticeId: String = ""
    private var noticeFragment: NoticeListFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lorrovio_activity_notice_more_list)
        val comandtitle = findViewById<CommonTitleLayout>(R.id.commonTitle)
        // A missing "id" extra becomes an empty string, which is still passed to setKeyword.
        noticeId = intent.getStringExtra("id")?:""
        // A fragment already held in the container, as after the activity is recreated, is reused
        // instead of a new one being built.
        noticeFragment = supportFragmentManager.findFragmentById(R.id.commendfragment) as? NoticeListFragment ?: NoticeListFragment()
        // The keyword is set before the fragment is added to R.id.commendfragment.
        noticeFragment?.keyword = noticeId
        // The isAdded check skips the transaction for a reused fragment, so the container never
        // gets a second copy.
        if (noticeFragment != null && noticeFragment?.isAdded == false) {
            supportFragmentManager.beginTransaction().add(R.id.commendfragment, noticeFragment!!).commit()
        }
        comandtitle.setMiddle_text(resources.getString(R.string.notice_more))
        comandtitle.setOnLeftClickListener {
            finish()
        }
    }
}
