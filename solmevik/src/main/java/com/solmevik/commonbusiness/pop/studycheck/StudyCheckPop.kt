/*
 * Offers a bottom sheet from study_check_bottom with recommend, no-recommend and delete options,
 * and reports the tapped option through onItemClick as 1, 0 or 2. When _recommend is "1" only the
 * no-recommend option shows, otherwise only the recommend option shows. The delete option shows
 * only when isdelete is exactly "true". Each tap on an option runs the callback first and then
 * dismisses the popup.
 */
package com.solmevik.commonbusiness.pop.studycheck

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.solmevik.commonbusiness.R

class StudyCheckPop(        mContext: Context,

                            var _recommend: String,

                            var isdelete:String,


                            var onItemClick: ((pos: Int) -> Unit)? = null

) : BottomPopupView(mContext), View.OnClickListener {
    companion object {
        const val MAX_COUNT = 8
    }
    var mContext: Context = mContext


    var sscheckNoRecommend: View? = null

    var sscheckRecommend: View? = null

    var sscheckDelete:View ?=null

    override fun onCreate() {
        super.onCreate()
        sscheckNoRecommend=findViewById(R.id.checkNoRecommend)
        sscheckRecommend=findViewById(R.id.checkRecommend)
        sscheckDelete=findViewById(R.id.checkDelete)

        // The checks compare strings, so the values must match exactly; "01" or "TRUE" take the
        // else branch.
        if(_recommend=="1")
        {
            sscheckNoRecommend?.visibility=View.VISIBLE
            sscheckRecommend?.visibility=View.GONE
        }else{
            sscheckRecommend?.visibility=View.VISIBLE
            sscheckNoRecommend?.visibility=View.GONE
        }

        if(isdelete=="true")
        {
            sscheckDelete?.visibility=View.VISIBLE
        }else{
            sscheckDelete?.visibility=View.GONE
        }


        sscheckNoRecommend?.setOnClickListener(this)
        sscheckDelete?.setOnClickListener(this)
        sscheckRecommend?.setOnClickListener(this)


    }

    override fun onShow() {
        super.onShow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.study_check_bottom
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.checkNoRecommend -> {
                onItemClick?.invoke(0)
            }
            R.id.checkRecommend -> {
                onItemClick?.invoke(1)
            }
            R.id.checkDelete ->
            {
                onItemClick?.invoke(2)
            }
        }
        this.dismiss()
    }
}
