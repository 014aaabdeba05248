/*
 * Binds one row of a follow or fan list: the avatar, a masked name, and two buttons whose
 * visibility depends on who is logged in, which list type is shown and whose profile it is. The
 * follow button's label and colours come from the row's state. The hosting screen sets followType
 * and profileUserId through the setters before rows are bound; until then they are 0 and an empty
 * string.
 */
package com.solmevik.my.ui.revamp

import com.chad.library.adapter.base.BaseQuickAdapter
import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.FollowMemberBean
import com.solmevik.commonbusiness.widget.HeadView
import com.chad.library.adapter.base.module.LoadMoreModule
import app.resource.ColorResources
import app.resource.DrawableIds
import app.resource.LayoutRes
import app.resource.ViewIds
import app.user.UserManager

/**
 * 关注/粉丝适配器
 */
class FollowMemberAdapter : BaseQuickAdapter<FollowMemberBean, BaseViewHolder>,
    LoadMoreModule {

     private var followType = 0
     private var profileUserId: String =""

    constructor(data: ArrayList<FollowMemberBean>) : super(
        layoutResId = LayoutRes.item_follow_fan_list,
        data = data
    )


    override fun convert(holder: BaseViewHolder, item: FollowMemberBean) {
        holder.getViewOrNull<HeadView>(ViewIds.IvIcon)?.setHeadImage(
            item.avatar,
            item.avatar_identity
        )
        val userName = item.name.toString()
        val name = if (userName.isNotEmpty()) maskName(userName) else ""
        holder.setText(ViewIds.tvName, name)
        val userInfo = UserManager.getUserInfo()

        //显示添加关注、取消关注按钮
        if (null!= userInfo && !TextUtils.isEmpty(userInfo.id)){

            // The follow button is hidden only on the logged-in user's own row; setGone with true
            // hides a view.
            if (userInfo.id==item.user_id){
                holder.setGone(ViewIds.llAddAndCancel, true)
            }else{
                holder.setGone(ViewIds.llAddAndCancel, false)
            }
        }else{
            holder.setGone(ViewIds.llAddAndCancel, false)
        }




        holder.setBackgroundResource(
            ViewIds.llMoveFollow,
            DrawableIds.shape_radius20_stoke_e4
        )

        //显示移除粉丝按钮
        if (null!= userInfo && !TextUtils.isEmpty(userInfo.id)){
            // For a logged-in viewer, the remove-fan button shows only on list type 0 of the
            // viewer's own profile, and never on the viewer's own row.
            if (followType==0){
                if (userInfo.id==profileUserId){
                    if (userInfo.id==item.user_id){
                        holder.setGone(ViewIds.llMoveFollow, true)
                    }else{
                        holder.setGone(ViewIds.llMoveFollow, false)
                    }
                }else{
                    holder.setGone(ViewIds.llMoveFollow, true)
                }
            }else{
                holder.setGone(ViewIds.llMoveFollow, true)
            }
        }else{
            holder.setGone(ViewIds.llMoveFollow, false)
        }



         when (item.state) {
            // State 0 shows the follow label with its left icon. State 1 and any other value get
            // the same unfollow style.
            0 -> {
                holder.setGone(ViewIds.ivTextLeft, false)
                holder.setText(ViewIds.tvAddAndCancel, "关注")
                holder.setTextColorRes(
                    ViewIds.tvAddAndCancel,
                    ColorResources.color_0F8066
                )
                holder.setBackgroundResource(
                    ViewIds.llAddAndCancel,
                    DrawableIds.shape_radius20_stoke_4eb394
                )
            }
            1 -> {
                holder.setGone(ViewIds.ivTextLeft, true)
                holder.setText(ViewIds.tvAddAndCancel, "取消关注")
                holder.setTextColorRes(
                    ViewIds.tvAddAndCancel,
                    ColorResources.color_6F6F6F
                )
                holder.setBackgroundResource(
                    ViewIds.llAddAndCancel,
                    DrawableIds.shape_radius20_stoke_e4
                )
            }
            else -> {
                holder.setGone(ViewIds.ivTextLeft, true)
                holder.setText(ViewIds.tvAddAndCancel, "取消关注")
                holder.setTextColorRes(
                    ViewIds.tvAddAndCancel,
                    ColorResources.color_6F6F6F
                )
                holder.setBackgroundResource(
                    ViewIds.llAddAndCancel,
                    DrawableIds.shape_radius20_stoke_e4
                )
            }
        }
    }

    /**
     * Names longer than five characters keep their first three and last two characters around four
     * asterisks, so abcdefgh becomes abc****gh and abcdef becomes abc****ef. Names of five
     * characters or fewer are returned unchanged.
     */
    fun maskName(mobiles: String): String {
        return if (mobiles.length > 5) {
            Regex("(.{3}).*(.{2})").replace(mobiles, "$1****$2")
        } else{
            mobiles
        }
    }

    fun setFollowType(type: Int) {
        followType = type
    }

    fun setProfileUserId(userId: String) {
        profileUserId = userId
    }

}
