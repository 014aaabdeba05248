/*
 * Lets a filter UI report each filter change to a listener.
 */
package com.solmevik.home.ui.discover

interface FilterListener {
    //当前筛选的类型 & 是否选中
    fun onFilterChanged(map: Map<String, String>, isSelect: Boolean)
}
