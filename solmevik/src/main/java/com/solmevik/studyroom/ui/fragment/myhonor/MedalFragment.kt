/*
 * Shows the user's medals grouped by category in a swipe-to-refresh list, and builds a shareable
 * image card for a chosen medal. onViewCreated sets up the adapter, starts a load through
 * MedalViewModel and observes medalData, which showMedals turns into MedalTypeBean groups. Tapping
 * a medal opens MedalPopup. Confirming records selectedMedal, sets sharePending and sends a share
 * request, so the next shareDetail emission becomes a QR code. showShareCard then loads the avatar
 * and the medal image in turn, renders the card to a bitmap and offers it in a bottom share popup.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package com.solmevik.studyroom.ui.fragment.myhonor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.studyroom.binding.MyMedalBinding
import app.version.NetworkUtils2

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StringIds
import com.solmevik.studyroom.StudyroomDrawable
import com.solmevik.studyroom.model.MedalBean
import com.solmevik.studyroom.model.MedalDataBean
import com.solmevik.studyroom.model.MedalTypeBean
import com.solmevik.studyroom.ui.adapter.MedalTypeAdapter
import com.solmevik.studyroom.ui.pop.MedalPopup
import com.solmevik.studyroom.viewmodel.MedalViewModel

import capture.BitmapUtil

import me.devilsen.czxing.code.BarcodeWriter
import me.devilsen.czxing.util.BarCodeUtil

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import app.user.UserManager

class MedalFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    companion object

    /**
     * Scoped to this fragment, so the ViewModel and its LiveData outlive view re-creation while
     * the fragment stays on the back stack.
     */
    private val viewModel: MedalViewModel by viewModels()

    /**
     * Null until setupRecyclerView runs; calls made through ?. before then do nothing.
     */
    private var adapter: MedalTypeAdapter? = null
    /**
     * Holds the medal across the asynchronous share request, because the shareDetail observer
     * receives only the response and not the medal.
     */
    private var selectedMedal: MedalDataBean? = null
    /**
     * Gates the shareDetail observer so that only a response following a user's confirm produces a
     * card.
     */
    private var sharePending = false

    private var _binding: MyMedalBinding? = null
    /**
     * Throws if used before onCreateView has set _binding or after onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    /**
     * Looked up through ARouter on first use only, then reused for the fragment's lifetime.
     */
    private val shareService: ShareSrevice by lazy {
        ARouter.getInstance()
            .build("/login/shareService")
            .navigation() as ShareSrevice

    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // a cleared binding.
        viewModel.medalData.observe(viewLifecycleOwner, {
            showMedals(it)
        })

        // LiveData replays its last value to a new observer, so without sharePending a re-created
        // view would rebuild a card from an old response; clearing the flag first makes one
        // response yield one card.
        viewModel.shareDetail.observe(viewLifecycleOwner, {
            if (sharePending) {
                sharePending = false
                buildShareQrCode(it)
            }
        })
    }

    /**
     * Encodes weixin_url as a QR code 200dp wide in black, with the share logo decoded from
     * resources for the centre; a null model passes null content to the writer.
     */
    private fun buildShareQrCode(it: ShareDetailModel?) {
        val writer = BarcodeWriter()
        val bitMap = writer.write(
            it?.weixin_url,
            BarCodeUtil.dp2px(activity, 200f),
            Color.BLACK,
            BitmapFactory.decodeResource(context?.resources, StudyroomDrawable.common_ic_share_logo_transparent)
        )

        // The !! throws if the writer returned no bitmap.
        showShareCard(bitMap!!, selectedMedal)
    }

    private fun setupItemClick() {
        // Each click builds a fresh popup anchored on the list, and confirming in it is the only
        // path into requestShareMedal.
        adapter?.setOnMedalClickListener {
            MedalPopup(requireContext(), binding.recyclerView).apply {
                medal = it
                show()

                confirmListener = {
                    requestShareMedal(it)
                }
            }
        }
    }

    /**
     * The adapter starts with no data; showMedals fills it, and this fragment is the swipe
     * listener through onRefresh.
     */
    private fun setupRecyclerView() {
        adapter = MedalTypeAdapter(null)
        binding.swipeLayout.setOnRefreshListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    private fun startRefresh() {
        // A programmatic load does not trigger onRefresh, so the spinner is switched on by hand;
        // the completion callback in loadMedals switches it off.
        binding.swipeLayout.isRefreshing = true
        loadMedals()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MyMedalBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and swipe listener must exist before startRefresh. Observers are attached
        // after the load starts, which still works because LiveData delivers the latest value on
        // observe.
        setupRecyclerView()
        startRefresh()
        setupItemClick()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, since the fragment may outlive its view on the back stack.
        _binding = null
    }

    /**
     * loadData takes a completion callback, and the null-safe access covers it running after
     * onDestroyView.
     */
    private fun loadMedals() = viewModel.loadData {
        _binding?.swipeLayout?.isRefreshing = false
    }


    private fun requestShareMedal(medal: MedalDataBean?) {
        // Both fields are set before the request goes out, so they are in place whenever
        // shareDetail emits.
        selectedMedal = medal
        sharePending = true
        // The payload is always {"source_type":"3","source_id":"0"}; the chosen medal does not
        // affect the request and is used only for the card.
        val requestData = JSONObject()
        try {
            requestData.put("source_type", "3")
            requestData.put("source_id", "0")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body =
            requestData.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModel.getCMSShareData(body)
    }

    /**
     * Within each category, finished medals are copied into a new list and not-finished ones
     * appended after them, so the bean's own lists are not changed and finished medals appear
     * first. A null finished list drops the whole category even if unfinished medals exist, and a
     * null unfinished list leaves only the finished ones. The special category uses its finished
     * list alone.
     */
    private fun showMedals(bean: MedalBean?) {
        if (null == bean) {
            return
        }
        //处理数据合并
        val shareMedalFinishList = bean.share_medal_finish_list?.let { ArrayList(it) }
        val shareMedalNotFinishList = bean.share_medal_not_finish_list
        if (null != shareMedalFinishList && null != shareMedalNotFinishList) {
            shareMedalFinishList.addAll(shareMedalNotFinishList)
        }
        val checkMedalFinishList = bean.check_medal_finish_list?.let { ArrayList(it) }
        val checkMedalNotFinishList = bean.check_medal_not_finish_list
        if (null != checkMedalFinishList && null != checkMedalNotFinishList){
            checkMedalFinishList.addAll(checkMedalNotFinishList)
        }
        val specialMedalFinishList = bean.special_medal_finish_list
        val studyMedalFinishList = bean.study_medal_finish_list?.let { ArrayList(it) }
        val studyMedalNotFinishList = bean.study_medal_not_finish_list
        if (null != studyMedalFinishList && null != studyMedalNotFinishList){
            studyMedalFinishList.addAll(studyMedalNotFinishList)
        }
        val mapMedalFinishList = bean.knowledge_map_medal_finish_list?.let { ArrayList(it) }
        val mapMedalNotFinishList = bean.knowledge_map_medal_not_finish_list
        if (null != mapMedalFinishList && null != mapMedalNotFinishList){
            mapMedalFinishList.addAll(mapMedalNotFinishList)
        }

        // Groups are added in display order sign, study, special, share, knowledge map, which does
        // not follow their numeric type codes 2, 4, 3, 1, 5.
        val medalTypeBeanList: MutableList<MedalTypeBean> = ArrayList()

        if (null != checkMedalFinishList) {
            val signBean = MedalTypeBean(
                2, getString(StringIds.medal_str_sign),
                bean.check_medal_count,
                false, checkMedalFinishList
            )
            medalTypeBeanList.add(signBean)
        }

        if (null != studyMedalFinishList) {
            val studyBean = MedalTypeBean(
                4, getString(StringIds.medal_str_study),
                bean.studyplan_medal_count,
                false, studyMedalFinishList
            )
            medalTypeBeanList.add(studyBean)
        }

        if (null != specialMedalFinishList) {
            val specialBean = MedalTypeBean(
                3, getString(StringIds.medal_str_special),
                bean.special_medal_count, false, specialMedalFinishList
            )
            medalTypeBeanList.add(specialBean)
        }

        if (null != shareMedalFinishList) {
            val shareBean = MedalTypeBean(
                1, getString(StringIds.medal_str_share),
                bean.share_medal_count, false, shareMedalFinishList
            )
            medalTypeBeanList.add(shareBean)
        }

        if (null != mapMedalFinishList) {
            val mapBean = MedalTypeBean(
                5, getString(StringIds.medal_str_knowledge_map),
                bean.knowledge_map_medal_count, false, mapMedalFinishList
            )
            medalTypeBeanList.add(mapBean)
        }

        // Replaces the adapter's whole data set instead of appending to it.
        adapter?.setNewInstance(medalTypeBeanList)
        binding.swipeLayout.isRefreshing = false
    }


    private fun showShareCard(bitmap: Bitmap, bean: MedalDataBean?) {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent and never attached, so it serves only as the source for the
        // captured image.
        val shareImageView: View = inflater.inflate(
            LayoutIds.studyroom_my_view_xunzhang_share,
            null
        )

        val userHead = shareImageView.findViewById<View>(ResourceIds.share_point_header) as ImageView
        val userName = shareImageView.findViewById<View>(ResourceIds.name) as TextView
        val title = shareImageView.findViewById<View>(ResourceIds.tip1) as TextView
        val qrImg = shareImageView.findViewById<View>(ResourceIds.qr_img) as ImageView
        val medalImg = shareImageView.findViewById<View>(ResourceIds.img_dedal) as ImageView
        val shareUser = UserManager.getUserInfo()
        userName.text = shareUser?.name
        // The card is built in sequence: the avatar loads first, then the medal image, and only
        // then is the view rendered to a bitmap. If the avatar fails, its error drawable stands
        // in for it.
        Glide.with(this)
            .asBitmap()
            .circleCrop()
            .error(StudyroomDrawable.common_ic_user_head_default)
            .load(UserManager.getUserInfo()?.avatar)
            .into(object : CustomTarget<Bitmap>() {
                // The nested medal-image load is tied to the activity through requireActivity, not
                // to this fragment.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    userHead.setImageBitmap(resource)
                    Glide.with(requireActivity())
                        .load(bean?.after_img)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                medalImg.setImageDrawable(resource)
                                // Here bitmap is still the QR code parameter; the val on the next
                                // line shadows it, so from then on bitmap means the captured card.
                                qrImg.setImageBitmap(bitmap)
                                title.text = bean?.title
                                val bitmap = BitmapUtil.captureView(shareImageView)
                                // The popup passes the chosen share type to this lambda. The share
                                // carries only the captured image, with an empty title and
                                // message, and is skipped if the fragment has no activity.
                                val pop = CommonBottomSharePop(requireContext(), {
                                    val params = ShareParams()
                                        .setType(it)
                                        .setTitle("")
                                        .setMessage("")
                                        .setImageBitmap(bitmap)
                                        .build()

                                    activity?.let { safeActivity->
                                        shareService?.let {
                                            it.shareAddScore(
                                                "share_medal",
                                                safeActivity,
                                                params
                                            )
                                        }
                                    }

                                })
                               with(XPopup.Builder(requireContext())){
                                   asCustom(pop).show()
                               }

                            }

                            // Mirrors the success path with the error drawable. This request sets
                            // no error drawable, so errorDrawable may be null and the medal image
                            // left empty, but the card is still captured and offered.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                medalImg.setImageDrawable(errorDrawable)
                                qrImg.setImageBitmap(bitmap)
                                title.text = bean?.title
                                val bitmap = BitmapUtil.captureView(shareImageView)
                                val pop = CommonBottomSharePop(requireContext(), {
                                    val params = ShareParams()
                                        .setType(it)
                                        .setTitle("")
                                        .setMessage("")
                                        .setImageBitmap(bitmap)
                                        .build()
                                    activity?.let { safeActivity->
                                        shareService?.let {
                                            it.shareAddScore(
                                                "share_medal",
                                                safeActivity,
                                                params
                                            )
                                        }
                                    }

                                })

                                XPopup.Builder(requireContext()).asCustom(pop).show()
                            }

                            // Nothing to release, because the card is captured once and the target
                            // is not reused.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }

                // Turns the avatar's error drawable into a bitmap and re-enters the success path,
                // so a failed avatar still leads to the medal load and the share popup. The
                // setImageBitmap there replaces the drawable set just above.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    userHead.setImageDrawable(errorDrawable)
                    onResourceReady(drawableToBitmap(errorDrawable), null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Uses the drawable's intrinsic size, falling back to 1 for sizeless drawables. A
     * ColorDrawable reports -1 by -1 and yields a 1x1 bitmap, and a null drawable yields an empty
     * 1x1 ARGB_8888 bitmap.
     */
    private fun drawableToBitmap(drawable: Drawable?): Bitmap {
        val width = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: 1
        val height = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: 1
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable?.let {
            it.setBounds(0, 0, width, height)
            it.draw(Canvas(result))
        }
        return result
    }

    override fun onRefresh() {
        // When offline, the swipe gesture's spinner is stopped and a toast is shown, with no load
        // attempted.
        if (NetworkUtils2.isNetworkConnected()) {
            loadMedals()
        } else {
            binding.swipeLayout.isRefreshing = false
            showToast(getString(StringIds.net_error))
        }
    }

}
