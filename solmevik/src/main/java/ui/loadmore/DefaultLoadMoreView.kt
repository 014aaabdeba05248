/*
 * Supplies BRVAH's load-more footer. It inflates one layout and maps each load state (loading,
 * complete, end, fail) to a view inside it, which BaseLoadMoreView switches between.
 */
package ui.loadmore

import android.view.View
import android.view.ViewGroup
import brvah.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.ItemViewInflater

class DefaultLoadMoreView : BaseLoadMoreView() {
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadCompleteView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        // The four state getters look up their ids in this layout, so it must contain all of them.
        return ItemViewInflater.inflate(parent, R.layout.brvah_quick_view_load_more)
    }

}
