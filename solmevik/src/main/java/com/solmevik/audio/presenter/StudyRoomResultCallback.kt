/*
 * Passes the study-room result to the optional success callback, and does nothing when that
 * callback is null.
 */
package com.solmevik.audio.presenter

internal class StudyRoomResultCallback(val success: ((Boolean) -> Unit)?) : (Boolean) -> Unit {
    override operator fun invoke(result: Boolean) {
        success?.let {
            it(result)
        }
    }
}
