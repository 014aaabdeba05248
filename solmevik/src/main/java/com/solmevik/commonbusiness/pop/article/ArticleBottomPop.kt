/*
 * Shows an article bottom sheet built from common_dialog_article_bottom; its creation step turns
 * resourceId into a tag view model and looks up the rating-tag container. Callers must assign
 * mContext and resourceId before the popup is created, because both are lateinit and are read in
 * onCreate.
 */
package com.solmevik.commonbusiness.pop.article

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.compose.material.Text
import androidx.compose.ui.platform.ComposeView
import com.lxj.xpopup.core.BottomPopupView
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.equi.BiaoQianView
import com.solmevik.commonbusiness.equi.BiaoQianViewModel
import com.solmevik.commonbusiness.equi.PingFenViewModel

class ArticleBottomPop(
    context: Context
) : BottomPopupView(context), View.OnClickListener {
    companion object {
        const val MAX_COUNT = 8
    }
    lateinit var mContext: Context


    var onItemClick: ((pos: Int) -> Unit)? = null
    lateinit var resourceId: String
    lateinit var mm1: BiaoQianViewModel
    lateinit var mm2: PingFenViewModel


    override fun onCreate() {
        super.onCreate()

        // The view is built here but not attached to the popup layout
        ComposeView(mContext).apply {
            setContent {
                Text("afasfsf")
                BiaoQianView(mm1)
            }
        }

        // resourceId must hold a decimal integer; a value such as "abc" makes toInt throw and
        // aborts onCreate.
        mm1=BiaoQianViewModel(resourceId.toInt(),14)

        val pingfenbiaoqianview = findViewById<LinearLayout>(R.id.biaoqianpingfen)
    }

    override fun onShow() {
        super.onShow()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.common_dialog_article_bottom
    }


    /**
     * Whichever view was clicked, the popup is dismissed afterwards.
     */
    override fun onClick(v: View) {
        when (v.id) {
        }
        this.dismiss()
    }
}
