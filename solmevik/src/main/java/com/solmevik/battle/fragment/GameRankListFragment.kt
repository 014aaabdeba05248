/*
 * Shows a ranking list with a fixed bottom background and hides the leading entries of full pages.
 * `resourceId` is copied into the view model's `battleId` when the adapter is built. Each time
 * `items` emits, `trimTopThree` removes up to the first three entries of that same list in place
 * and refreshes the adapter.
 */
package com.solmevik.battle.fragment

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ranking.RankListAdapter
import app.res.DrawableIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.battle.model.RankDeatilsBean
import com.solmevik.battle.viewModel.GameRankListViewModel
import com.solmevik.commonbusiness.base.BaseListFragment

class GameRankListFragment :  BaseListFragment<RankDeatilsBean.RankListBean, GameRankListViewModel>(){
    /**
     * Must be set before `createAdapter` runs; later changes do not reach the view model.
     */
    var  resourceId:String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flRoot.setBackgroundResource(DrawableIds.shape_rank_bottom)

        // The observed list is the one the adapter holds, so trimming it changes what is shown.
        viewModel?.items?.observe(viewLifecycleOwner){
            trimTopThree(it)
        }
    }

    fun setListBackground(drawableRes:Int){
        flRoot.setBackgroundResource(drawableRes)
    }

    override fun createAdapter(): BaseQuickAdapter<RankDeatilsBean.RankListBean, BaseViewHolder>? {
        viewModel?.battleId = resourceId
        // Returns no adapter while `items` has no value; `!!` throws if the view model is null.
        return viewModel!!.items?.value?.let { RankListAdapter(it) }
    }

    private fun trimTopThree(data: ArrayList<RankDeatilsBean.RankListBean>){

        // An empty list is left untouched.
        if (data.size <= 0) return
        // Trims only when pageSize equals the list size: pageSize 10 with 10 entries leaves 7. A
        // null view model never trims.
        if (viewModel?.pageSize?.let {
                val f =  it-data.size
                f
            } == 0){
        // Each `removeAt(0)` shifts the rest down, so the first three entries go; a full page of 2
        // with pageSize 2 ends empty.
        when{
            data.size >= 3->{
                data.removeAt(0)
                data.removeAt(0)
                data.removeAt(0)

            }
            data.size == 2 -> {
                data.removeAt(0)
                data.removeAt(0)

            }
            data.size == 1 -> {

                data.removeAt(0)
            }
        }
        // Needed because the list was changed in place without going through the adapter.
        adapter?.notifyDataSetChanged()
        }
    }
}
