package com.solmevik.discover.ui

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

internal class TestpaperResourceInfo(private val activity: TaskDetailsActivity) :
    ResourceInfo2 {
    override fun get_resourceId(): String {
        // Requires the view model's data to be loaded with a bound test paper, otherwise this
        // throws.
        return activity.viewModel().data().value!!.data.is_bind_testpaper!!.exam_testpaper_id.toString()
    }

    override fun get_resourceType(): Int {
        return 27
    }

    override fun get_other(): Map<String, String> {
        val params_url =
            activity.viewModel().data().value!!.data.is_bind_testpaper!!.exam_testpaper_url
        return mapOf(Pair<String, String>("params_url", params_url))
    }
}
