/*
 * Activity base that feeds a view model's loaded data into a data-bound layout. onCreate creates
 * the view model, sets the layout, lets the subclass set up the binding, observes dataLiveData,
 * then starts loading.
 */
package com.solmevik.commonbusiness.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * BaseVmActivity
 */
abstract class BaseVmActivity<M, B : ViewDataBinding> : BaseActivity() {
    var viewModel: BaseVmViewModel<M>? = null

    var binding: B? = null

    abstract fun createViewModel(): BaseVmViewModel<M>

    abstract fun getLayoutId(): Int
    abstract fun initBinding(binding: B)
    abstract fun onDataLoaded(data: M)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        val dataBinding = DataBindingUtil.setContentView<B>(this, getLayoutId())
        binding = dataBinding
        initBinding(dataBinding)
        // Observing before loadInitialData ensures the first posted value reaches onDataLoaded.
        viewModel?.dataLiveData?.observe(this) { data ->
            onDataLoaded(data!!)
        }

        viewModel?.loadInitialData()
    }


}
