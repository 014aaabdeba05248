/*
 * Shows up to eight members in a centered popup built from one fixed layout, and dims the host
 * activity while it is open. Construction runs in a set order: the layout's views are looked up,
 * list entries are bound to slots, the close button is wired, then the popup window is built
 * around the inflated view. Entries do not fill slots in list order; each bindMemberN routes its
 * entry to a fixed slot. show() dims the window to half opacity and onDismiss restores it, so the
 * two always come as a pair. Tapping an avatar forwards to the caller's callback only while that
 * member's isLike is false.
 */
package com.solmevik.lorrovio.window

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.solmevik.lorrovio.R
import com.solmevik.lorrovio.model.MemberListBean
import app.util.TextFormatter
import dimen.DimenUtil

/**
 * The Context must be an Activity, because dimming and restoring the window cast it to one.
 */
class MemberListPopup(private val mContext: Context, private val parent: View, private val membersBeans: ArrayList<MemberListBean>) : PopupWindow.OnDismissListener {

    /**
     * Inflated root of the popup. It stays null until bindViews runs, and createPopup hands it to
     * the window.
     */
    private var contentView: View? = null

    private var popupWindow: PopupWindow? = null

    private var closeButton: ImageView? = null

    /**
     * Each numbered trio of name, avatar and like view makes one slot, and the number matches the
     * layout ids such as user_name1 and like1.
     */
    private var nameView1: TextView? = null
    private var avatarView1: ImageView? = null
    private var likeView1: ImageView? = null

    private var nameView2: TextView? = null
    private var avatarView2: ImageView? = null
    private var likeView2: ImageView? = null

    private var nameView3: TextView? = null
    private var avatarView3: ImageView? = null
    private var likeView3: ImageView? = null

    private var nameView4: TextView? = null
    private var avatarView4: ImageView? = null
    private var likeView4: ImageView? = null

    private var nameView5: TextView? = null
    private var avatarView5: ImageView? = null
    private var likeView5: ImageView? = null

    private var nameView6: TextView? = null
    private var avatarView6: ImageView? = null
    private var likeView6: ImageView? = null

    private var nameView7: TextView? = null
    private var avatarView7: ImageView? = null
    private var likeView7: ImageView? = null

    private var nameView8: TextView? = null
    private var avatarView8: ImageView? = null
    private var likeView8: ImageView? = null

    /**
     * Per-slot containers, hidden when no member is bound to that slot.
     */
    private var avatarLayout1: RelativeLayout? = null
    private var avatarLayout2: RelativeLayout? = null
    private var avatarLayout3: RelativeLayout? = null
    private var avatarLayout4: RelativeLayout? = null
    private var avatarLayout5: RelativeLayout? = null
    private var avatarLayout6: RelativeLayout? = null
    private var avatarLayout7: RelativeLayout? = null
    private var avatarLayout8: RelativeLayout? = null

    /**
     * Receives the slot's own name and like views along with the member, so the caller can update
     * that slot.
     */
    private var memberClickCallback: ((tv: TextView?, likeBtn: ImageView?, member: MemberListBean) -> Unit)? = null

    /**
     * bindViews must run first because every later step reads the views it looks up, and
     * createPopup needs contentView to be inflated already.
     */
    init {
        bindViews()

        bindMembers(membersBeans)

        bindCloseButton()

        createPopup()
    }

    /**
     * Entries past index 7 are ignored, and a missing entry becomes null, which hides its slot.
     * With three members, entries 0, 1 and 2 go to slots 2, 4 and 3, and slots 1, 5, 6, 7 and 8
     * are hidden.
     */
    fun bindMembers(list: ArrayList<MemberListBean>) {
        val listSize = list.size

        bindMember1(if (listSize > 0) list[0] else null)
        bindMember2(if (listSize > 1) list[1] else null)
        bindMember3(if (listSize > 2) list[2] else null)
        bindMember4(if (listSize > 3) list[3] else null)
        bindMember5(if (listSize > 4) list[4] else null)
        bindMember6(if (listSize > 5) list[5] else null)
        bindMember7(if (listSize > 6) list[6] else null)
        bindMember8(if (listSize > 7) list[7] else null)
    }

    /**
     * Dismissing here also triggers onDismiss, which restores the window's opacity.
     */
    fun bindCloseButton() {
        closeButton?.setOnClickListener {
            popupWindow?.dismiss()
        }
    }

    fun createPopup() {
        // The width is 300dp; the height follows the content. The final
        // true makes the popup focusable.
        popupWindow = PopupWindow(contentView, DimenUtil.dpToPx(300f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.contentView = contentView
        // A fully transparent background drawable, used together with isOutsideTouchable, lets
        // taps outside the popup close it.
        popupWindow?.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isTouchable = true
        // Registering this class means every dismissal, however it happens, resets the dimming.
        popupWindow?.setOnDismissListener(this)
    }

    @SuppressLint("InflateParams")
    fun bindViews() {
        // Inflating with a null root skips the parent's layout params, which the lint suppression
        // above accepts.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.lorrovio_pop_learn_members, null)

        // The nullable casts yield null for any id the layout lacks, and every later use goes
        // through safe calls.
        nameView1 = contentView?.findViewById(R.id.user_name1) as TextView?
        nameView2 = contentView?.findViewById(R.id.user_name2) as TextView?
        nameView3 = contentView?.findViewById(R.id.user_name3) as TextView?
        nameView4 = contentView?.findViewById(R.id.user_name4) as TextView?
        nameView5 = contentView?.findViewById(R.id.user_name5) as TextView?
        nameView6 = contentView?.findViewById(R.id.user_name6) as TextView?
        nameView7 = contentView?.findViewById(R.id.user_name7) as TextView?
        nameView8 = contentView?.findViewById(R.id.user_name8) as TextView?

        avatarView1 = contentView?.findViewById(R.id.user_avatar1) as ImageView?
        avatarView2 = contentView?.findViewById(R.id.user_avatar2) as ImageView?
        avatarView3 = contentView?.findViewById(R.id.user_avatar3) as ImageView?
        avatarView4 = contentView?.findViewById(R.id.user_avatar4) as ImageView?
        avatarView5 = contentView?.findViewById(R.id.user_avatar5) as ImageView?
        avatarView6 = contentView?.findViewById(R.id.user_avatar6) as ImageView?
        avatarView7 = contentView?.findViewById(R.id.user_avatar7) as ImageView?
        avatarView8 = contentView?.findViewById(R.id.user_avatar8) as ImageView?

        avatarLayout1 = contentView?.findViewById(R.id.rl_user_avatar1) as RelativeLayout?
        avatarLayout2 = contentView?.findViewById(R.id.rl_user_avatar2) as RelativeLayout?
        avatarLayout3 = contentView?.findViewById(R.id.rl_user_avatar3) as RelativeLayout?
        avatarLayout4 = contentView?.findViewById(R.id.rl_user_avatar4) as RelativeLayout?
        avatarLayout5 = contentView?.findViewById(R.id.rl_user_avatar5) as RelativeLayout?
        avatarLayout6 = contentView?.findViewById(R.id.rl_user_avatar6) as RelativeLayout?
        avatarLayout7 = contentView?.findViewById(R.id.rl_user_avatar7) as RelativeLayout?
        avatarLayout8 = contentView?.findViewById(R.id.rl_user_avatar8) as RelativeLayout?

        likeView1 = contentView?.findViewById(R.id.like1) as ImageView?
        likeView2 = contentView?.findViewById(R.id.like2) as ImageView?
        likeView3 = contentView?.findViewById(R.id.like3) as ImageView?
        likeView4 = contentView?.findViewById(R.id.like4) as ImageView?
        likeView5 = contentView?.findViewById(R.id.like5) as ImageView?
        likeView6 = contentView?.findViewById(R.id.like6) as ImageView?
        likeView7 = contentView?.findViewById(R.id.like7) as ImageView?
        likeView8 = contentView?.findViewById(R.id.like8) as ImageView?

        closeButton = contentView?.findViewById(R.id.iv_member_close) as ImageView?
    }

    /**
     * Alpha applies to the whole activity window: 0.5 dims it behind the popup and 1 restores it.
     * Any non-Activity context throws a ClassCastException at the cast.
     */
    fun setWindowAlpha(alpha: Float) {
        val lp = (mContext as Activity).window.attributes
        lp.alpha = alpha
        (mContext as Activity).window.attributes = lp
    }

    fun setMemberClickCallback(cb: ((tv: TextView?, likeBtn: ImageView?, member: MemberListBean) -> Unit)?) {
        this.memberClickCallback = cb
    }

    /**
     * A bound member makes its container and name visible and hides the like view again on every
     * bind. The avatar loads circle-cropped, and the name is masked, so a null name leaves the
     * text null. isLike is read from the same member object at tap time, not at bind time. A null
     * member hides only the name and container.
     */
    fun bindMember(layout: RelativeLayout?, tv: TextView?, image: ImageView?, likeBtn: ImageView?, member: MemberListBean?) {
        if (member != null) {
            layout?.visibility = View.VISIBLE
            tv?.visibility = View.VISIBLE
            likeBtn?.visibility = View.GONE

            if (image != null) {
                Glide.with(mContext).load(member.avatar).circleCrop().into(image)
            }

            if (tv != null) {
                tv.text = member.name?.let { TextFormatter.maskName(it) }
            }

            image?.setOnClickListener {
                if (!member.isLike) {
                    memberClickCallback?.invoke(tv, likeBtn, member)
                }
            }
        } else {
            tv?.visibility = View.GONE
            layout?.visibility = View.GONE
        }
    }

    /**
     * Routing from list position to slot: 1→2, 2→4, 3→3, 4→1, 5→6, 6→5, 7→8 and 8→7.
     */
    fun bindMember1(member: MemberListBean?) {
        bindMember(avatarLayout2, nameView2, avatarView2, likeView2, member)
    }

    fun bindMember2(member: MemberListBean?) {
        bindMember(avatarLayout4, nameView4, avatarView4, likeView4, member)
    }

    fun bindMember3(member: MemberListBean?) {
        bindMember(avatarLayout3, nameView3, avatarView3, likeView3, member)
    }

    fun bindMember4(member: MemberListBean?) {
        bindMember(avatarLayout1, nameView1, avatarView1, likeView1, member)
    }

    /**
     * Full opacity is restored whether the close button, an outside tap or a back press closed the
     * popup.
     */
    override fun onDismiss() {
        setWindowAlpha(1f)
    }

    fun bindMember5(member: MemberListBean?) {
        bindMember(avatarLayout6, nameView6, avatarView6, likeView6, member)
    }

    fun bindMember6(member: MemberListBean?) {
        bindMember(avatarLayout5, nameView5, avatarView5, likeView5, member)
    }

    fun bindMember7(member: MemberListBean?) {
        bindMember(avatarLayout8, nameView8, avatarView8, likeView8, member)
    }

    fun bindMember8(member: MemberListBean?) {
        bindMember(avatarLayout7, nameView7, avatarView7, likeView7, member)
    }

    /**
     * The popup is rebuilt only if it is missing. The parent view serves just to locate the
     * window, with the popup centered at zero offset.
     */
    fun show() {
        if (popupWindow == null) {
            createPopup()
        }

        setWindowAlpha(0.5f)
        popupWindow?.showAtLocation(parent, Gravity.CENTER, 0, 0)
    }
}
