/*
 * Shows one friend ranking page whose rank type comes from the fragment arguments. createAdapter
 * passes that type to the list view model and binds FriendRankAdapter to the view model's items.
 * Once the view exists, each myRank value is written into the activity-scoped scores map, keyed by
 * that rank type.
 */
package com.solmevik.studyroom.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.studyroom.model.FriendRank
import com.solmevik.studyroom.ui.adapter.FriendRankAdapter
import com.solmevik.studyroom.viewmodel.FriendScoreRankAvtivityViewModel
import com.solmevik.studyroom.viewmodel.FriendScoreRankViewModel

class FriendScoreRankFragment : BaseListFragment2<FriendRank, FriendScoreRankViewModel>() {
    companion object {
        /**
         * The rank type is stored in the arguments so that it survives recreation of the fragment.
         * createAdapter and onViewCreated read it back under the same key, with 0 as the default.
         */
        fun newInstance(rankType: Int): FriendScoreRankFragment {
            val fragment = FriendScoreRankFragment()
            fragment.arguments = Bundle().putAnyToBundle("params_rank_type", rankType)
            return fragment
        }
    }

    override fun createAdapter(): BaseQuickAdapter<FriendRank, BaseViewHolder> {
        val rankType = arguments?.getInt("params_rank_type") ?: 0
        // The rank type is passed to the view model as userId; without arguments it is 0.
        viewModel?.userId = rankType
        // This throws if the view model or its items value is still null at this point.
        return FriendRankAdapter(viewModel!!.items.value!!)
    }

    // Shared with the host activity, which collects the scores of all rank pages
    @get:JvmName("sharedScoresViewModel")
    private val activityViewModel: FriendScoreRankAvtivityViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    fun getActivityViewModel(): FriendScoreRankAvtivityViewModel {
        return activityViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rankType = arguments?.getInt("params_rank_type") ?: 0
        // The observer is tied to the view lifecycle, so values arrive only while the view exists.
        viewModel?.myRank?.observe(viewLifecycleOwner) {
            updateScore(rankType, it)
        }
    }

    /**
     * The score goes under the rank type in the shared map, and the same map is then reassigned to
     * scores.value so that its observers fire. For example, rank type 1 with score 42 stores 1→42.
     * If scores holds null, null is assigned and nothing is stored.
     */
    private fun updateScore(rankType: Int, score: Int?) {
        val map = getActivityViewModel().scores.value
        map?.put(rankType, score)
        getActivityViewModel().scores.value = map

    }
}
