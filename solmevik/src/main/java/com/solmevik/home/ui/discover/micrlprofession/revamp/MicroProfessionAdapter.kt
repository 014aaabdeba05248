/*
 * Binds each MicroProfession to one row: title, a Glide cover image with the default cover as
 * placeholder and error image, organisation, a combined learner and certificate count line, and an
 * about text. The study button in each row does what a row tap does in the fragment: it logs a
 * DISCOVER resource click and opens the item through ResourceNavigator. The list is handed in by
 * the fragment, and LoadMoreModule gives the adapter the base library's load-more footer.
 */
package com.solmevik.home.ui.discover.micrlprofession.revamp

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.glide2.CommonTransitions
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.util.TextFormatter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.MicroProfession
import com.solmevik.statistics.StatisticsTracker

class MicroProfessionAdapter(list: ArrayList<MicroProfession>) :
    BaseQuickAdapter<MicroProfession, BaseViewHolder>(
        LayoutIds.home_item_micro_profession_revamp,
        list
    ), LoadMoreModule {

    /**
     * Uses the same event fields and "type#id" point format as the fragment's row-tap handler, so
     * both entry points log alike.
     */
    private fun onStudyClick(item: MicroProfession, view: View) {
        StatisticsTracker.EventLogger.logResourceClick(
            "DISCOVER",
            item._resourceId,
            item._resourceType.toString(),
            item.title,
            LogEventConstants.typeLogPointMap.get(item._resourceType) + "#" + item._resourceId
        )
        ResourceNavigator.openResource(item)
    }

    /**
     * Runs for every bind, including recycled rows. Visibility and the click listener are
     * therefore set on every call, so no state from a previous item survives.
     */
    override fun convert(holder: BaseViewHolder, item: MicroProfession) {
        holder.setText(ResourceIds.tvTitle, item.title)
        Glide.with(context)
            .load(item.img)
            .placeholder(DrawableIds2.common_bg_cover_default)
            .error(DrawableIds2.common_bg_cover_default)
            .apply(CommonTransitions.coverImageOption)
            .into(holder.getView<ImageView>(ResourceIds.ivCover))
        holder.setText(ResourceIds.tvOrg, item.org)
        // Both counts are converted with toInt before formatWanOrQian formats them, and the two
        // formatted numbers are joined into one line.
        holder.setText(
            ResourceIds.tvStudyNumCertNum,
            TextFormatter.formatWanOrQian(item.learn_num.toInt()) + "人学习 · " + TextFormatter.formatWanOrQian((item.user_cert_num.toInt())) + "人获得学习证明"
        )
        val tvAbout = holder.getView<TextView>(ResourceIds.tvAbout)
        tvAbout.text = item.about
        // An empty about hides the view, so the row leaves no blank line.
        if (item.about.length > 0) {
            tvAbout.visibility = View.VISIBLE
        } else {
            tvAbout.visibility = View.GONE
        }
        // The listener is replaced on each bind, so it always captures the item currently shown.
        holder.getView<TextView>(ResourceIds.tvToStudy)
            .setOnClickListener { view -> onStudyClick(item, view) }
    }
}
