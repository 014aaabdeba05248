/*
 * Receives notifications about the expandable text's display state and prompt taps.
 */
package com.valderia.view

interface Callback{
    fun onLoss()
    fun onExpand()
    fun onCollapse()
    fun onExpandClick()
    fun onCollapseClick()
}
