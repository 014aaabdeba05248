/*
 * Shows the signed-in user's nickname and avatar from UserManager's cached user and lets them be
 * changed. The name is edited on another screen, so the rows are refilled on every resume. The
 * avatar is picked through ImagePicker, and the pick comes back in onActivityResult. That method
 * uploads the file and, on success, writes the new url into the cached user, posts the user on the
 * "event_userinfo_change" bus channel and shows the new avatar.
 */
package com.solmevik.my.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding3.UserInfoEditBinding
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.common.bus.LiveDataBus
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.utils.ImagePicker
import com.solmevik.commonbusiness.utils.PathUtils
import com.solmevik.my.viewmodel.UserInfoEditViewModel
import com.solmevik.resource.widget.MoocImageView
import java.io.File

/**
 * The signed-in user's avatar and nickname (from the my tab and home's profile check): the
 * nickname row opens the name screen, the avatar row picks an image and uploads it as the avatar.
 */
@Route(path = "/my/UserInfoEditActivity")
class UserInfoEditActivity : BaseActivity() {
    lateinit var binding: UserInfoEditBinding
    val viewModel: UserInfoEditViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserInfoEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setOnLeftClickListener { finish() }
        binding.commonTitle.setMiddle_text("个人资料")
        binding.llNickname.setOnClickListener {
            ARouter.getInstance().build("/my/UserInfoNameActivity").navigation(this)
        }
        binding.llUserHead.setOnClickListener { ImagePicker.pickImage(this) }
    }

    /** The name screen saves into the cached user, so the rows are shown again on return. */
    override fun onResume() {
        super.onResume()
        // Without a cached user, the rows keep whatever they showed before.
        val user = UserManager.getUserInfo() ?: return
        binding.etNickname.text = user.name
        MoocImageView.setImageUrl(binding.mivUserHead, user.avatar, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != ImagePicker.REQUEST_PICK_SINGLE || resultCode != RESULT_OK) return
        // A pick that yields no readable file path is dropped without any message.
        val path = ImagePicker.getUriFromIntent(data)?.let { PathUtils.getPath(this, it) } ?: return
        // Each pick adds an observer, bound to this activity's lifecycle, on the result that this
        // upload call returns.
        viewModel.postUserHead(path, File(path).name).observe(this) { uploaded ->
            val user = UserManager.getUserInfo()
            // A missing url or no signed-in user leaves both the avatar view and the cache
            // unchanged.
            if (uploaded?.url == null || user == null) return@observe
            user.avatar = uploaded.url
            // The cache is saved first; then the same user object is posted on the bus channel.
            UserManager.saveUserInfo(user)
            LiveDataBus.getInstance().getChannel<UserInfo>("event_userinfo_change").postValue(user)
            MoocImageView.setImageUrl(binding.mivUserHead, user.avatar, true)
        }
    }
}
