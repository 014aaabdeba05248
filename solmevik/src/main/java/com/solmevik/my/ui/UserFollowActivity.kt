/*
 * Hosts a UserFollowFragment configured with a follow type and a user id, both read from the
 * intent. It picks a title from that type and from whether the id matches the cached user.
 * onCreate reads the extras first, copies them into the fragment before adding it, then sets the
 * title and commits the fragment into the container view.
 */
package com.solmevik.my.ui

import android.os.Bundle
import android.text.TextUtils
import app.resource.StringResources
import app.resource.ViewIds
import app.binding3.UserFollowBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.user.UserManager
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.my.fragment.UserFollowFragment

@Route(path = "/my/UserFollowActivity")
class UserFollowActivity : BaseActivity() {
    lateinit var inflate: UserFollowBinding
    var userId:String?=null            //用户id
    /**
     * Values other than 0 or 1 leave the title unchanged but are still passed to the fragment.
     */
    var followType:Int=0               //0 粉丝 ；1 关注
    /**
     * Chooses one of four titles: own or other user, crossed with type 0 or 1. Nothing changes
     * when userId is null or empty, when no user is cached, or when the type is outside 0 and 1.
     * For example, with cached id "42", userId "42" and followType 1, it shows
     * text_user_follow_my.
     */
    fun updateTitle(){
        val userInfo = UserManager.getUserInfo()
        if (!TextUtils.isEmpty(userId)&&userInfo!=null){
            // A null cached id compares unequal to the non-empty userId, so the title falls into
            // the other-user branch.
            val equals = userInfo?.id.equals(userId)//比较点击用用户id和缓存用户id是否相等，如果相等则是自己，否则是其他人
            if (equals){
                when(followType){
                    0->{
                        inflate.commonTitleLayout.setMiddle_text(getString(StringResources.text_user_fans_my))
                    }
                    1 ->{
                        inflate.commonTitleLayout.setMiddle_text(getString(StringResources.text_user_follow_my))
                    }
                }
            }else{
                when(followType){
                    0->{
                        inflate.commonTitleLayout.setMiddle_text(getString(StringResources.text_user_fans_other))
                    }
                    1 ->{
                        inflate.commonTitleLayout.setMiddle_text(getString(StringResources.text_user_follow_other))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = UserFollowBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        inflate.commonTitleLayout.setOnLeftClickListener {
            finish()
        }
        // Must come before the fragment is configured and before updateTitle, since both read the
        // fields it fills.
        readArguments()
        val fragment = UserFollowFragment()
        // Set as plain fields before the transaction, so the fragment already holds them when it
        // is added.
        fragment.type=followType
        fragment.userId=userId
        updateTitle()
        supportFragmentManager.beginTransaction().add(ViewIds.fragment,fragment).commit()
    }

    private fun readArguments() {
        // Defaults to 0 when the extra is missing.
        followType=intent.getIntExtra("follow_fans",0)
        userId=intent.getStringExtra("user_id")
    }
}
