/*
 * Integer codes for paged list loading states; each value from 0 to 5 is distinct, so compare by
 * equality.
 */
package com.solmevik.commonbusiness.constants

class LoadStateConstants {

    companion object {
        //全部页加载完成
        const val STATE_ALL_COMPLETE = 1

        //当前页加载完成
        const val STATE_CURRENT_COMPLETE = 0

        //加载中
        const val STATE_LOADING = 2

        //加载失败
        const val STATE_ERROR = 3

        //刷新完成
        const val STATE_REFRESH_COMPLETE = 4

        //空数据
        const val STATE_DATA_EMPTY = 5
    }

}
