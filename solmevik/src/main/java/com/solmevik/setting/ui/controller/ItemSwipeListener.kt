/*
 * Receives the adapter position of a row the user swiped.
 */
package com.solmevik.setting.ui.controller

interface ItemSwipeListener {
    fun onItemSwiped(position: Int)
}
