/*
 * Binds each platform contribution entry to a list row. The row shows the masked name, the user
 * ID, the score and the avatar, and a rank badge that depends on the row's position. The adapter
 * also mixes in the library's load-more support.
 */
package com.solmevik.home.ui.hornowall.platformcontribution

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.home.R
import com.solmevik.home.model.honorwall.PlatformContributionBean
import com.solmevik.resource.widget.MoocImageView
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * @description 平台贡献榜
 */
class PlatformContributionAdapter(
		list: MutableList<PlatformContributionBean>,
		@LayoutRes layoutResId: Int = R.layout.home_item_platform_contribution
) : BaseQuickAdapter<PlatformContributionBean, BaseViewHolder>(layoutResId, list), LoadMoreModule {
	/**
	 * The rank comes from the holder's adapter position rather than from the item. The first three
	 * rows get medal images, and the rows after them get a numeric rank.
	 */
	override fun convert(holder: BaseViewHolder, item: PlatformContributionBean) {
		holder.setText(R.id.tvName, maskMobile(item.name))
		holder.setText(R.id.tvID, "ID:" + item.user_id)
		holder.setText(R.id.tvScore, item.devote)
		val miv = holder.getView<MoocImageView>(R.id.mivAvatar)
		miv.setImageUrl(item.avatar, true)

		// Both rank views are hidden first because holders are recycled. Otherwise a medal or
		// number left over from a row's previous position could stay visible next to the new one.
		holder.setVisible(R.id.tvRank, false)
		holder.setVisible(R.id.ranking_img, false)
		if (holder.adapterPosition == 0){
			holder.setImageResource(R.id.ranking_img,R.mipmap.home_ic_honor_one)
			holder.setVisible(R.id.ranking_img, true)
		}else if (1 == holder.adapterPosition){
			holder.setImageResource(R.id.ranking_img,R.mipmap.home_ic_honor_two)
			holder.setVisible(R.id.ranking_img, true)
		}else if (2 == holder.adapterPosition){
			holder.setImageResource(R.id.ranking_img,R.mipmap.home_ic_honor_three)
			holder.setVisible(R.id.ranking_img, true)
		}else{
			// The position is zero-based, so the fourth row (position 3) shows "4".
			holder.setText(R.id.tvRank, (holder.adapterPosition+1).toString())
			holder.setVisible(R.id.tvRank, true)
		}
	}
}
