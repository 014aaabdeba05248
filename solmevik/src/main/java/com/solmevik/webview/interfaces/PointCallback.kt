/*
 * Lets a listener receive a list of Point values tagged with an integer type.
 */
package com.solmevik.webview.interfaces

import com.solmevik.webview.model.Point

interface PointCallback {
    fun onPointsChanged(type: Int, points: List<Point>)
}
