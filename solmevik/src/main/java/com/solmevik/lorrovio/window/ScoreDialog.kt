/*
 * Shows a dialog summarizing score changes: a title, an optional button and three amount rows.
 * Values are set on the public fields before show, and show decides which views are visible. The
 * bonus row prefixes "+", the deduction row prefixes "-" and the extra row shows the value as
 * given. Each row is hidden when its value is null, empty or exactly "0". The button invokes
 * onConfirm and then dismisses.
 */
package com.solmevik.lorrovio.window

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding4.BetSuccessDialogBinding
import base.BaseDialog

/**
 * 分数变动提示弹窗
 */
class ScoreDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {
    // 主标题
    var title: String? = null
    // 按钮文案
    var note: String? = null
    // 扣除的分数
    var deduction: String? = null
    // 增加的分数
    var bonus: String? = null
    // 获得的分数
    var extraScore: String? = null
    // 按钮回调
    var onConfirm: (() -> Unit)? = null

    /**
     * Assigned in onCreate, so show reads it only after super.show.
     */
    private lateinit var binding: BetSuccessDialogBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = BetSuccessDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListener()
    }

    fun bindClickListener() {
        binding.tvButtonOne.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * The callback runs before dismiss, so it sees the dialog while it is still showing.
     */
    private fun onConfirmClick(view: View) {
        onConfirm?.invoke()
        dismiss()
    }

    override fun show() {
        super.show()
        if (!TextUtils.isEmpty(title)) {
            binding.tvMsg.text = title
        }
        // Without a note the button is gone, leaving no button path to onConfirm.
        if (!TextUtils.isEmpty(note)) {
            binding.tvButtonOne.visibility = View.VISIBLE
            binding.tvButtonOne.text = note
        } else {
            binding.tvButtonOne.visibility = View.GONE
        }

        // With bonus "5" the row shows "+5"; with "0", "" or null it is hidden. Because the check
        // is an exact string match, a value like "00" is still shown, as "+00".
        if (!TextUtils.isEmpty(bonus)) {
            if (bonus == "0") {
                binding.rlCheng.visibility = View.GONE
            } else {
                binding.chengxinTv.text = "+$bonus"
                binding.rlCheng.visibility = View.VISIBLE
            }
        } else {
            binding.rlCheng.visibility = View.GONE
        }
        // With deduction "3" the row shows "-3"; the same "0", empty and null rules hide it.
        if (!TextUtils.isEmpty(deduction)) {
            if (deduction == "0") {
                binding.rlInvitation.visibility = View.GONE
            } else {
                binding.invitationTv.text = "-$deduction"
                binding.rlInvitation.visibility = View.VISIBLE
            }
        } else {
            binding.rlInvitation.visibility = View.GONE
        }
        // Unlike the other two rows, this one adds no sign, so "10" shows as "10".
        if (!TextUtils.isEmpty(extraScore)) {
            if (extraScore == "0") {
                binding.rlGet.visibility = View.GONE
            } else {
                binding.getScoreTv.text = extraScore
                binding.rlGet.visibility = View.VISIBLE
            }
        } else {
            binding.rlGet.visibility = View.GONE
        }
    }
}
