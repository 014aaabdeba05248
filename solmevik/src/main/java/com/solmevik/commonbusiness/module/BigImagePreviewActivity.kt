/*
 * Pages through image URLs from the "common_image_preview_list" extra, starting at the position
 * extra, with an "n/total" counter in the title. currentPosition is the shared state. It is set at
 * start and updated by the page-change listener, and save and share both read it, so they act on
 * the page in view. Title buttons: left finishes, right opens the share popup (hidden when the
 * flag extra is 1), and second-right saves.
 */
package com.solmevik.commonbusiness.module

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.audio.player.PlayerControl
import app.binding.misc.PhotoPreviewBinding
import app.version.BitmapUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.adapter.PhotoPagerAdapter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.base.PermissionApplyActivity
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ImagePicker
import com.solmevik.commonbusiness.utils.ImageSaveUtils
import com.solmevik.commonbusiness.utils.ShareParams
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup

@Route(path = "/commonBusiness/BigImagePreviewActivity")
class BigImagePreviewActivity : BaseActivity() {

    private lateinit var binding: PhotoPreviewBinding
    private val imagePosition: Int by extraOf("common_image_preview_position", 0)
    private val imageShare: Int by extraOf("common_image_preview_flag", 0)

    private var imageList: ArrayList<String>? = null
    private var currentPosition = 0

    /**
     * Lazy, so the adapter is built on first use in onCreate, after imageList has been read from
     * the intent; using it earlier would capture an empty list.
     */
    private val adapter: PhotoPagerAdapter by lazy { PhotoPagerAdapter(imageList ?: arrayListOf()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhotoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imageList = intent.getStringArrayListExtra("common_image_preview_list")
        currentPosition = imagePosition
        binding.viewPage2.adapter = adapter

        val listSize = imageList?.size ?: 0
        // Position 0 needs no jump. An out-of-range value, such as 5 for a 3-image list, is reset
        // to 0 so the counter, save and share all match the first page.
        val positionOk = currentPosition > 0 && currentPosition < listSize
        if (positionOk) {
            // The jump is posted 20 ms after the adapter is attached and is made without smooth
            // scrolling; the counter already shows the right number.
            binding.viewPage2.postDelayed({
                binding.viewPage2.setCurrentItem(currentPosition, false)
            }, 20)
        } else {
            currentPosition = 0
        }

        if (imageShare == 1) {
            binding.commonTitle.getIb_right()?.visibility = View.GONE
        }

        updateCounterOnPage()
        binding.commonTitle.setOnRightIconClickListener { showSharePopup() }
        binding.commonTitle.setOnSecondRightIconClickListener { saveImage() }

        initListeners()
    }

    private fun initListeners() {
        binding.commonTitle.setOnLeftClickListener {
            finish()
        }
        binding.viewPage2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps save, share and the counter in step with the page the user has swiped to.
                currentPosition = position
                updateCounterOnPage()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun saveImage() {
        if (!ImagePicker.hasStoragePermission(this)) {
            val permissions = ImagePicker.storagePermissions()
            // If the permission list is empty, saving goes ahead anyway. Otherwise the save stops
            // here, and after a grant the user must tap save again.
            if (permissions.isNotEmpty()) {
                PermissionApplyActivity.start(this, permissions, 0, PermissionListener())
                return
            }
        }
        val url = imageList?.get(currentPosition) ?: ""
        ImageSaveUtils.saveImage(this, url)
    }

    private fun showSharePopup() {
        val url = imageList?.get(currentPosition) ?: ""
        val shareDialog = CommonBottomSharePop(this)
        shareDialog.setOnItemClick { type ->
            val shareService = ARouter.getInstance().navigation(ShareSrevice::class.java)
            // A data URL is split on commas, and the part after the first comma is decoded as
            // Base64 into a bitmap. For example, "data:image/png;base64,AAA" gives the payload
            // "AAA". The chosen type is not used in this branch, and nothing is shared if there is
            // no comma.
            if (url.startsWith("data:image")) {
                val base64 = url.split(",".toRegex()).toTypedArray()
                if (base64.size > 1) {
                    val bitmap = BitmapUtils.decodeBase64Bitmap(base64[1])
                    val shareParams = ShareParams().setImageBitmap(bitmap).build()
                    shareService!!.share(this, shareParams)
                }
            } else {
                val shareParams = ShareParams().setType(type).setWebUrl(url).build()
                shareService!!.share(this, shareParams)
            }
        }
        XPopup.Builder(this).asCustom(shareDialog).show()

    }

    private fun updateCounterOnPage() {
        // Pages are zero-based, so page index 2 of 5 images reads "3/5".
        val indicator = "${currentPosition + 1}/${imageList?.size}"
        binding.commonTitle.setMiddle_text(indicator)
    }

    /**
     * Used as the permission result callback: play and stop both show the denial toast, and pause
     * does nothing.
     */
    private class PermissionListener : PlayerControl {
        override fun play() {
            showToast("用户已拒绝授权，请前往系统设置打开授权")
        }

        override fun pause() {

        }

        override fun stop() {
            showToast("用户已拒绝授权，请前往系统设置打开授权")
        }
    }
}
