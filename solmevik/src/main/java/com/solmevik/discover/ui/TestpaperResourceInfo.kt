/*
 * Presents the test paper bound to the activity's current task details as a ResourceInfo2,
 * rereading the view model's latest result on every property access.
 */
package com.solmevik.discover.ui

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

internal class TestpaperResourceInfo(private val activity: TaskDetailsActivity) :
    ResourceInfo2 {
    override val _resourceId: String get() {
        // Throws if the result, its data or is_bind_testpaper is null.
        return activity.viewModel().taskDetailResult.value!!.data!!.is_bind_testpaper!!.exam_testpaper_id.toString()
    }

    override val _resourceType: Int get() {
        return 27
    }

    override val _other: Map<String, String> get() {
        val params_url =
            activity.viewModel().taskDetailResult.value!!.data!!.is_bind_testpaper!!.exam_testpaper_url
        // Carries the test paper URL under the single key params_url.
        return mapOf(Pair<String, String>("params_url", params_url))
    }
}
