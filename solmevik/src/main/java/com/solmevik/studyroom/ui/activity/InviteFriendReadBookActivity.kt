/*
 * A screen where the user picks books to recommend to friends and shares them as a generated
 * image. The `books` list is shared by the on-screen adapter, the search screen and the share
 * image. The add-book row opens the search screen with request code 0, and the returned list
 * replaces `books`. Sharing works only when exactly five books are selected. It fetches a share
 * code for the comma-joined book ids, draws a hidden layout with a QR code to a bitmap, and hands
 * that bitmap to a platform share service picked from a bottom popup.
 */
package com.solmevik.studyroom.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.studyroom.binding.TitleListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.dp2px
import com.solmevik.commonbusiness.adapter.SearchShareBookAdapter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.manager.BaseObserver
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.studyroom.R
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.ui.adapter.ShareBookInviteAdapter
import capture.BitmapUtil
import me.devilsen.czxing.code.BarcodeWriter
import app.schedulers.RxSchedulers
import app.user.UserManager

@Route(path = "/studyroom/inviteReadBookActivity")
class InviteFriendReadBookActivity : BaseActivity() {

    companion object {
        private const val maxSelectedBooks: Int = 8
    }

    private var binding: TitleListBinding? = null
    /**
     * The single list behind the on-screen adapter, the search screen and the share-image adapter;
     * it is changed in place, so every change needs notifyDataSetChanged and updateShareButton.
     */
    val books: ArrayList<EBookBean> = ArrayList()
    /**
     * Built over the same `books` instance, so it sees every add, remove and clear without being
     * handed a new list.
     */
    val adapter: SearchShareBookAdapter = SearchShareBookAdapter(books)

    /**
     * Keeps the add-book row and the share button in step with the count. Below 5 books, an add
     * row is attached and the button is gray. At 5 or more, the first child of adapter.headerLayout is
     * removed and the button turns green. Call this after every change to books.
     */
    private fun updateShareButton() {
        if (books.size < 5) {
            if (adapter.headerLayoutCount <= 0) {
                val footView = createAddBookFoot()
                adapter.addHeaderView(footView)

            }
            binding?.textView?.setBackgroundResource(R.drawable.shape_radius20_gradient_gray)
        } else {
            if (adapter.headerLayoutCount > 0) {
                val headerLayout: ViewGroup? = adapter.headerLayout
                val childAt: View? = headerLayout?.getChildAt(0)
                if (childAt != null) {
                    adapter.removeHeaderView(childAt)
                }
            }
            binding?.textView?.setBackgroundResource(R.drawable.shape_radius20_gradient_green)
        }
    }


    /**
     * Does nothing for an empty list; otherwise the ids are joined with commas and no trailing
     * comma, so ids 12, 34 and 56 give "12,34,56".
     */
    fun createShareBitmap() {
        if (books.isEmpty()) {
            return;
        }
        var ids = "";
        books.forEachIndexed { index, eBookBean ->
            ids += eBookBean.id
            if (index != books.lastIndex) {
                ids += ','
            }
        }
        ApiService.getRetrofit().create(StudyRoomApi3::class.java)
                .getShareEbookCode(ids)
                .compose(RxSchedulers.applySchedulers())
                .map { shareCode ->

                    val url = shareCode.data!!.url
                    // The QR image is encoded at a side of 100dp converted to pixels.
                    val createQRImage = BarcodeWriter().write(url, dp2px(100))
                    val inflate = View.inflate(this, R.layout.studyroom_layout_share_invation_read_book, null)

                    val rvBooks = inflate.findViewById<RecyclerView>(R.id.rvShareBook)
                    val tvName = inflate.findViewById<TextView>(R.id.tvUserName)
                    val tvTitle = inflate.findViewById<TextView>(R.id.tvTitle)
                    val ivQrCode = inflate.findViewById<ImageView>(R.id.iVQrImg)

                    ivQrCode.setImageBitmap(createQRImage)

                    tvTitle.text = shareCode.data!!.words
                    // With no user info or name, an empty name is shown.
                    tvName.text = "——" + (UserManager.getUserInfo()?.name ?: "")

                    rvBooks.layoutManager = LinearLayoutManager(this)
                    // Passes the list adapter's bitmap cache so covers already loaded on screen
                    // can be drawn into the captured layout.
                    rvBooks.adapter = ShareBookInviteAdapter(books, adapter.bitmapCache)

                    // The captured bitmap is the value of the map step, and so the argument
                    // received by onSuccess.
                    BitmapUtil.captureView(inflate)

                }.subscribe(object : BaseObserver<Bitmap>(this) {
                    // Each popup item click shares this same bitmap, with the item's flag choosing
                    // the platform.
                    override fun onSuccess(createUnShowBitmapFromLayout: Bitmap) {

                        val commonBottomSharePop = CommonBottomSharePop(this@InviteFriendReadBookActivity)
                        commonBottomSharePop.setOnItemClick { flag ->
                            shareToPlatform(flag, createUnShowBitmapFromLayout, commonBottomSharePop)
                        }
                        com.lxj.xpopup.XPopup.Builder(this@InviteFriendReadBookActivity).asCustom(commonBottomSharePop).show()

                    }
                })
    }


    /**
     * Builds the add-book row; it is attached as an adapter header, and a click opens the search
     * screen.
     */
    private fun createAddBookFoot(): View {
        val inflate = View.inflate(this, R.layout.studyroom_item_invite_add_ebook_foot, null)
        inflate.setOnClickListener {
            openSearchBook(inflate)
        }
        return inflate
    }

    /**
     * The list starts with the add row attached, matching the fewer-than-five state that
     * updateShareButton keeps later.
     */
    private fun initRecyclerView() {

        binding?.listView?.layoutManager = LinearLayoutManager(this)
        val headView = createAddBookFoot()
        adapter.addHeaderView(headView)
        binding?.listView?.adapter = adapter

        adapter.addChildClickViewIds(R.id.ivAdd)
        // A tap on a row's ivAdd view removes the book at the reported position, then refreshes
        // the list and the button state.
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            if (view.id == R.id.ivAdd) {
                val bookBean = books.get(position)
                books.remove(bookBean)
                this@InviteFriendReadBookActivity.adapter.notifyDataSetChanged()
                updateShareButton()
            }
        }


    }

    private fun initTitleBar() {
        binding?.titleLayout?.setOnLeftClickListener { finish() }
    }

    /**
     * Sends the current selection so the search screen starts from it; request code 0 is the one
     * onActivityResult checks.
     */
    private fun openSearchBook(view: View) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/SearchBookActivity")
                .withParcelableArrayList("intent_books", books)
                .navigation(this@InviteFriendReadBookActivity, 0)

    }

    private fun initClickListeners() {

        binding?.textView?.setOnClickListener {
            // Any count other than five, such as 4 or 6, only shows the toast and builds no share
            // image.
            if (books.size != 5) {
                Toast.makeText(this, "您需要分享5本最喜欢的书给您的朋友", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            createShareBitmap()

        }
    }

    /**
     * Looks up the share service by route, then shares the bitmap with the popup's platform flag
     * and an empty title and message.
     */
    private fun shareToPlatform(flag: Int, bitmap: Bitmap, commonBottomSharePop: CommonBottomSharePop) {
        val shareSrevice = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/shareService").navigation() as ShareSrevice
        val params = ShareParams()
                .setType(flag)
                .setTitle("")
                .setMessage("")
                .setImageBitmap(bitmap)
                .build()
        shareSrevice.share(this, params) { platform: Int ->
            bitmap.recycle()
            commonBottomSharePop.dismiss()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled search, or any other request code, leaves `books` and the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                val list = data?.getParcelableArrayListExtra<EBookBean>("intent_books")
                // A result with no list keeps the current books but still refreshes the list and
                // the button.
                if (list != null) {
                    books.clear()
                    books.addAll(list)
                }
                adapter.notifyDataSetChanged()
                updateShareButton()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before the init calls, because they reach views only through
        // binding?. and would do nothing while it is null.
        binding = DataBindingUtil.setContentView(this@InviteFriendReadBookActivity, R.layout.studyroom_activity_invite_friends_readbook)
        initClickListeners()
        initRecyclerView()
        initTitleBar()
    }

}
