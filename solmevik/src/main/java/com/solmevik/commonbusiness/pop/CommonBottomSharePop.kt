package com.solmevik.commonbusiness.pop

import android.content.Context

/**
 * The bottom share sheet under the name its callers use: [CommonBottomSharePop1], with the same
 * constructors.
 */
class CommonBottomSharePop @JvmOverloads constructor(
    mContext: Context,
    onItemClick: ((tag: Int) -> Unit)? = null,
    hideSchoolItem: Boolean = true,
    onlySchoolShow: Boolean = false,
    jubao: Boolean = false
) : CommonBottomSharePop1(mContext, onItemClick, hideSchoolItem, onlySchoolShow, jubao) {

    /** Sets [onItemClick], the form its Kotlin callers use. */
    @JvmName("setOnItemClickListener")
    fun setOnItemClick(listener: (tag: Int) -> Unit) {
        onItemClick = listener
    }
}
