/*
 * Provides the same resource info as TestpaperResource: the paper URL under "params_url", the
 * paper id as a string and the fixed type 27.
 */
package com.solmevik.discover.ui

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

class TestpaperResourceAlt(private val activity: TaskDetailsActivity) : ResourceInfo2 {
    override val _other: Map<String, String> get() {
        // Read live on each access; the !! chain throws NullPointerException if the result, the
        // data or the bound paper is missing.
        activity.viewModel().taskDetailResult.value!!.data!!.run {
            return mapOf("params_url" to this.is_bind_testpaper!!.exam_testpaper_url)
        }
    }

    override val _resourceId: String get() {
        activity.viewModel().taskDetailResult.value!!.data!!.run {
            return this.is_bind_testpaper!!.exam_testpaper_id.toString()
        }
    }

    override val _resourceType: Int get() {
        return 27
    }
}
