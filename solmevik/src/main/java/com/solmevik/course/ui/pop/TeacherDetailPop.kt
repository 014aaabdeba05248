/*
 * Shows a centered popup with the avatar, name and about text of the StaffInfo given at
 * construction, plus a close image. The teacher fields are read only in onCreate, so reassigning
 * teacher later does not change what is shown.
 */
package com.solmevik.course.ui.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.course.R
import com.solmevik.course.model.StaffInfo
import com.solmevik.resource.widget.MoocImageView

class TeacherDetailPop(mContext: Context, var teacher: StaffInfo) : CenterPopupView(mContext) {

    var mContext: Context = mContext

    private fun onCloseClick(view: View) {
        dismiss()
    }


    override fun onCreate() {
        super.onCreate()

        findViewById<MoocImageView>(R.id.mivTeacherHead).setImageUrl(
            teacher.avatar,
            true
        )
        findViewById<TextView>(R.id.tvName).text = teacher.name
        findViewById<TextView>(R.id.tvDesc).text = teacher.about

        // Besides dismiss calls from outside this class, this image is the only close action wired
        // here.
        findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener { view ->
                onCloseClick(view)
            }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.course_pop_detail_teacher
    }
}
