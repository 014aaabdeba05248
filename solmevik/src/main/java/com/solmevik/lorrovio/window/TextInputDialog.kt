/*
 * Shows a single-line text entry dialog that hands the trimmed input to onSubmit. onCreate
 * inflates the binding and attaches a watcher that shows the trimmed length over 14 in a counter.
 * show applies any non-empty title, button texts, initial text and hint, and sets the counter's
 * visibility from counterVisibility. Confirm submits and dismisses, and cancel only dismisses.
 */
package com.solmevik.lorrovio.window

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.binding4.InputDialogBinding
import base.BaseDialog

class TextInputDialog(
    private val context: Context,
    themeResId: Int
) : BaseDialog(context, themeResId) {
    // 主标题
     var title: String? = null
    // 确认按钮文案
    var confirmText: String? = null
    // 取消按钮文案
    var cancelText: String? = null
    // 输入框初始文案
    var initialText: String? = null
    // 输入框提示文案
    var hint: String? = null
    // 输入框计数器可见性
    var counterVisibility: Int = 0
    /**
     * Public and lateinit, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: InputDialogBinding
    var onSubmit: ((String) -> Unit)? = null
    // 计数器显示的字数上限
    val maxLength = 14

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = InputDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnConfirm.isClickable = false
        bindListeners()
    }

    fun bindListeners() {
        binding.edtInputText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // The count ignores leading and trailing characters at or below a space, so "  abc
                // " shows "3/14". The 14 is only displayed, and nothing here limits the input
                // length.
                binding.tvCount.text = StringBuilder().append(editable.toString().trim { it <= ' ' }.length).append('/').append(maxLength).toString()

            }

        })
        binding.btnConfirm.setOnClickListener { onSubmitClick(it) }
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun  onSubmitClick(view: View){
        // This uses the same trim as the counter, so the submitted length matches what the counter
        // showed.
        onSubmit?.invoke(binding.edtInputText.text.toString().trim { it <= ' ' })
        dismiss()
    }
    private fun onCancelClick(view: View) {
        dismiss()
    }
    override fun show() {
        super.show()
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.text = title
        }
        if (!TextUtils.isEmpty(confirmText)) {
            binding.btnConfirm.text = confirmText
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.btnCancel.text = cancelText
        }
        if (!TextUtils.isEmpty(initialText)) {
            // setText triggers the watcher, so the counter updates for the initial text.
            // setSelection then moves the cursor to the end, and the isEmpty check above
            // guarantees initialText is non-null for the !!.
            binding.edtInputText.setText(initialText)
            binding.edtInputText.setSelection(initialText!!.length)

        }
        if (!TextUtils.isEmpty(hint)) {
            binding.edtInputText.hint = hint
        }
        // The value goes straight to setVisibility; the default 0 is View.VISIBLE.
        binding.tvCount.visibility = counterVisibility
    }
}
