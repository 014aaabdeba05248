package com.solmevik.commonbusiness.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

/**
 * A page that shows one resource: it names the resource's type, and hands in its title bar's
 * binding once its own layout is bound.
 */
abstract class BaseResourceActivity : BaseActivity() {
    private val titleLayoutData = MutableLiveData<ViewDataBinding?>()

    abstract fun getResourceType(): Int

    fun getTitleLayoutData(): MutableLiveData<ViewDataBinding?> = titleLayoutData
}
