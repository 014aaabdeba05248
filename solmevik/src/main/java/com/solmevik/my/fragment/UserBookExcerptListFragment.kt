/*
 * Shows a two-column grid of a user's book excerpts and handles like, collect, share and detail
 * actions on each item. createAdapter builds the adapter from the view model's items and then
 * calls bindListeners, which registers the click handlers and the LiveData observers. Item clicks
 * and uncached share clicks both request the excerpt detail. The detail observer then opens a
 * detail popup, or builds a share card when shareRequested is set. Like and collect results flip
 * the state and count of an item in place and refresh just that row.
 */
package com.solmevik.my.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.my.adapter.BookExcerptAdapter
import com.solmevik.my.model.BookExcerptBean
import com.solmevik.my.model.BookExcerptDetailBean
import com.solmevik.my.pop.BookExcerptDetailPop
import com.solmevik.my.viewmodel.BookExcerptListViewModel
import app.recycler.GridSpacingDecoration
import app.resource.DrawableIds
import app.resource.DrawableIds2
import app.resource.LayoutRes
import app.resource.ViewIds
import app.binding3.BookExcerptBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.ui.dialog.LoadingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import capture.BitmapUtil
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomTarget
import app.user.UserManager
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup

/**
 * 用户摘抄的列表
 */
class UserBookExcerptListFragment : BaseListFragment<BookExcerptBean, BookExcerptListViewModel>()  {
    /**
     * Adapter returned by createAdapter; it stays null when the view model's items value is null
     * at creation time, and then no click listeners are attached.
     */
    private var adapter2: BookExcerptAdapter? = null
    /**
     * updateSupportState and updateCollectionState write to this item and refresh
     * selectedPosition, so the pair must point at the row whose result is being applied.
     */
    private var selectedExcerpt: BookExcerptBean? = null
    private var selectedPosition: Int = 0
    /**
     * Item a like request was sent for, so the support result lands on that item even if another
     * item was clicked before the response; cleared after every non-null support result.
     */
    private var likedExcerpt: BookExcerptBean? = null
    private var likedPosition: Int = 0
    /**
     * Tells the detail observer whether the next detail should build a share card instead of
     * opening the detail popup.
     */
    private var shareRequested = false
    /**
     * Last detail received; a share click reuses it without a new request when its id matches the
     * clicked item.
     */
    private var detail: BookExcerptDetailBean? = null

    //展示的用户id
    private val userId : String by extraOf("params_user_id", "")
    /**
     * Created in onViewCreated; while it is null, showLoading and hideLoading do nothing.
     */
    private var loadingDialog: LoadingDialog? = null

    private fun showLoading() {
        // The comparison with false also skips a null dialog, and it avoids showing a dialog that
        // is already showing.
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    companion object {
        /**
         * Stores the user id under the same key that the userId delegate reads.
         */
        fun newInstance(userId : String): UserBookExcerptListFragment {
            val fragment =  UserBookExcerptListFragment()
            val bundle = Bundle()
            fragment.arguments = bundle.putAnyToBundle("params_user_id", userId)
            return fragment
        }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        val padding = 15.dp
        // Gives the recycler 15dp of top and left padding as a side effect, in addition to the
        // spacing between items.
        recycler_view.setPadding(padding, padding, 0, 0)
        return GridSpacingDecoration(15.dp)
    }

    override fun createAdapter(): BaseQuickAdapter<BookExcerptBean, BaseViewHolder>? {
        viewModel!!.apply {
            // When the shown user is not the logged-in user (an empty string stands in when there
            // is no user info), the user id becomes the view model's keyword; otherwise keyword is
            // left unchanged.
            if (userId != (UserManager.getUserInfo()?.user_id ?: "")) {
                keyword = userId
            }
            // If items has no value, no adapter is built and createAdapter returns null.
            adapter2 = (items.value as ArrayList<BookExcerptBean>?)?.let { BookExcerptAdapter(it) }
            adapter2?.let { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    // 点击item 展示摘抄详情
                    val item = adapter2!!.getItem(position)
                    selectedExcerpt = item
                    selectedPosition = position
                    // Clearing the flag makes the coming detail open the popup, even if a share
                    // request was still pending.
                    shareRequested = false
                    // The loading dialog stays up until the detail observer hides it.
                    showLoading()
                    viewModel?.getBookExcerptDetail(selectedExcerpt!!.id)
                }
            }
        }
        bindListeners()
        return adapter2
    }

    /**
     * 相关事件绑定
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindListeners() {
        // item 子项点击监听
        adapter2?.addChildClickViewIds(ViewIds.ivLike, ViewIds.ivCollect, ViewIds.ivShare)
        // Each child click records the clicked item as the selection before dispatching on the
        // view id.
        adapter2?.setOnItemChildClickListener { _, view, position ->
            selectedExcerpt = adapter2!!.getItem(position)
            selectedPosition = position
            when(view.id) {
                ViewIds.ivLike -> {
                    likedExcerpt = selectedExcerpt
                    likedPosition = position
                    // Sends the opposite of the current state: 1 sends 0, while 0 or null sends 1.
                    viewModel?.getCardSupport(selectedExcerpt!!.id, if(selectedExcerpt?.supportState == 1) 0 else 1)
                }
                ViewIds.ivCollect -> {
                    viewModel?.getCardCollection(selectedExcerpt!!.id, if(selectedExcerpt?.collectionState == 1) 0 else 1)
                }
                ViewIds.ivShare -> {
                    // Reuses the cached detail when its id matches the clicked item; otherwise it
                    // fetches the detail and flags it so the observer builds the share card.
                    if (selectedExcerpt?.id == detail?.id) {
                        prepareShareCard()
                    } else {
                        shareRequested = true
                        showLoading()
                        viewModel?.getBookExcerptDetail(selectedExcerpt!!.id)
                    }
                }
            }
        }
        //点赞
        viewModel?.cardSupportLiveData?.observe(this ) { bean ->
            if (bean != null) {
                if (bean.message != null) {
                    showToast(bean.message!!)
                }
                if (bean.code == 0) {
                    // Swaps the selection to the liked item so updateSupportState edits the right
                    // row, then restores it. Example: like row 3, then open row 5 before the
                    // response arrives; row 3's state and count change and the selection goes back
                    // to row 5.
                    val current = selectedExcerpt
                    val currentPosition = selectedPosition
                    likedExcerpt?.let { selectedExcerpt = it; selectedPosition = likedPosition }
                    updateSupportState(if (selectedExcerpt?.supportState == 1) 0 else 1)
                    selectedExcerpt = current
                    selectedPosition = currentPosition
                }
                // Cleared on failure codes too, so a stale item cannot receive a later result.
                likedExcerpt = null
            }
        }

        //收藏
        viewModel?.cardCollectionLiveData?.observe(this ) { bean ->
            if (bean != null) {
                if (bean.message != null) {
                    showToast(bean.message!!)
                }
                if (bean.code == 0) {
                    // Unlike likes, this applies to whatever item is selected when the response
                    // arrives.
                    updateCollectionState(if (selectedExcerpt?.collectionState == 1) 0 else 1)
                }
            }
        }

        //摘抄详情
        viewModel?.bookExcerptDetail?.observe(this) { detail ->
            hideLoading()
            if (detail != null) {
                this.detail = detail
                if (shareRequested) {
                    // Reset before building the card, so later details open the popup again.
                    shareRequested = false
                    prepareShareCard()
                } else {
                    showDetailPop(detail)
                }
            }
        }
    }

    override fun getLayoutManager(): LinearLayoutManager {
        // GridLayoutManager is a LinearLayoutManager subclass, which satisfies the declared return
        // type while giving two columns.
        return GridLayoutManager(requireContext(), 2)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no context here, the dialog stays null.
        loadingDialog = context?.let { LoadingDialog.create(it) }
        recycler_view.setBackgroundColor(Color.parseColor("#F7F8FA"))

    }

    override fun onDataLoaded() {
        // Pins the empty view to the top with a 40dp offset.
        emptyView.setGravityTop(40.dp)
    }

    /**
     * Suspends until Glide delivers a circle-cropped bitmap of the url. On failure it resumes with
     * the decoded default head image, so callers get a bitmap instead of an exception.
     */
    private suspend fun loadBitmap(glide: RequestManager, url: String?, context: Context): Bitmap {
        return suspendCancellableCoroutine { cont ->
            glide.asBitmap().load(url).transform(CircleCrop()).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    cont.resume(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    cont.resume(BitmapFactory.decodeResource(context.resources, DrawableIds2.common_ic_user_head_default))
                }
            })

        }
    }

    /**
     * Suspends until Glide delivers the image with all corners rounded at radius 16 and margin 0.
     * On failure it resumes with the default excerpt item background.
     */
    private suspend fun loadDrawable(glide: RequestManager, url: String?, context: Context): Drawable {
        return suspendCancellableCoroutine { cont ->
            glide.load(url)
                .dontAnimate()
                .transform(RoundedCornersTransformation(16, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        cont.resume(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        val drawable = ContextCompat.getDrawable(context, DrawableIds.my_bg_user_book_excerpt_item) as Drawable
                        cont.resume(drawable)
                    }
                })
        }
    }

    /**
     * Runs on the main thread. It resolves the share service by route path, captures the card's
     * root view as a bitmap, and opens a bottom share popup. The chosen share type, an empty title
     * and message, and the bitmap go to shareAddScore with the "share_space_card" key.
     */
    private fun captureShareCard(binding: BookExcerptBinding) {
        runOnMainThread {
            val shareAddScore: ShareSrevice = ARouter.getInstance()
                .build("/login/shareService")
                .navigation() as ShareSrevice
            val view = binding.root
            // Captured before the popup opens, after prepareShareCard has set the background and
            // avatar.
            val shareBitmap = BitmapUtil.captureView(view)
            XPopup.Builder(requireContext()).asCustom(
                CommonBottomSharePop(requireContext(), {
                    activity?.run {
                        shareAddScore.shareAddScore(
                            "share_space_card",
                            this,
                            ShareParams().setType(it)
                                .setTitle("")
                                .setMessage("")
                                .setImageBitmap(shareBitmap)
                                .build()
                        )
                    }
                })).show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun prepareShareCard() {
        // Inflated with no parent; the card exists only to be captured as an image. Its texts come
        // from the cached detail.
        val binding: BookExcerptBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                LayoutRes.my_book_excerpt_share,null,false
            )
        binding.thirdText.text = detail?.createUsername
        binding.firstText.text = detail?.content
        binding.secondText.text = "来源：${detail?.source}"

        lifecycleScope.launch {
            val glide = Glide.with(requireContext())

            // Both loads start before either is awaited, so the background and the avatar download
            // at the same time.
            val bgDeferred = async { loadDrawable(glide, detail?.templateUrl, requireContext()) }
            val avatarDeferred = async { loadBitmap(glide, detail?.userAvatarUrl, requireContext()) }

            val drawable = bgDeferred.await()
            val bitmap = avatarDeferred.await()
            // The images are set before captureShareCard, so they appear in the captured bitmap.
            binding.root.background =drawable
            binding.coverImage.setImageBitmap(bitmap)
            captureShareCard(binding)
        }
    }

    /**
     * The popup gets the view model and reports new like and collect states through the two
     * callbacks. These update the selected item's row.
     */
    private fun showDetailPop(detail: BookExcerptDetailBean) {
        XPopup.Builder(requireContext()).asCustom(
            BookExcerptDetailPop(requireContext(), viewModel!!, detail, {
                updateSupportState(it)
            }, {
                updateCollectionState(it)
            })
        ).show()
    }

    /**
     * Sets the state and moves the count by +1 when the state is 1, otherwise by -1, clamped at 0.
     * Example: count 0 with state 0 gives -1, which becomes 0. The selected row is then refreshed.
     */
    private fun updateCollectionState(state: Int) {
        selectedExcerpt?.collectionState = state
        if (selectedExcerpt?.collectionNum != null) {
            selectedExcerpt?.collectionNum = if (selectedExcerpt?.collectionState == 1)
                selectedExcerpt!!.collectionNum + 1 else selectedExcerpt!!.collectionNum - 1
            if (selectedExcerpt!!.collectionNum < 0)
                selectedExcerpt!!.collectionNum = 0
        }
        adapter2?.notifyItemChanged(selectedPosition)
    }

    /**
     * Same rule as updateCollectionState, applied to the support state and count. Example: count 4
     * with state 1 gives 5.
     */
    private fun updateSupportState(state: Int) {
        selectedExcerpt?.supportState = state
        if (selectedExcerpt?.supportNum != null) {
            selectedExcerpt?.supportNum = if (selectedExcerpt?.supportState == 1)
                selectedExcerpt!!.supportNum + 1 else selectedExcerpt!!.supportNum - 1
            if (selectedExcerpt!!.supportNum < 0)
                selectedExcerpt!!.supportNum = 0
        }
        adapter2?.notifyItemChanged(selectedPosition)
    }
}
