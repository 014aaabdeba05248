/*
 * Shows a dialog with two checkboxes that act as mutually exclusive options and reports the choice
 * through onSelected. onCreate inflates the binding and wires the listeners. show then applies any
 * non-empty title and button texts, which must happen after the binding exists. On confirm, the
 * first option sends "1", the second sends "0" and no selection sends nothing, and the dialog
 * always dismisses.
 */
package com.solmevik.lorrovio.window

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import app.binding4.ExchangeChooseBinding
import base.BaseDialog

/**
 * 二选一弹出框
 */

class OptionPickDialog(
    private val context: Context,
    themeResId: Int
) : BaseDialog(context, themeResId) {
    // 主标题
    var titleText: String? = null
    // 确认按钮文案
    var contentText: String? = null
    // 取消按钮文案
    var cancelText: String? = null
    // 两个互斥的选项
    private var firstOption: CheckBox? = null
    private var secondOption: CheckBox? = null
    private lateinit var binding: ExchangeChooseBinding
    // 确认按钮回调
    var onSelected: ((String) -> Unit)? = null
    private val maxLength = 14

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ExchangeChooseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnConfirm.isClickable = false
        firstOption = binding.cbExchangeCode
        secondOption = binding.cbPoint
        bindListeners()
    }

    fun bindListeners() {
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
        firstOption?.setOnCheckedChangeListener { button, isChecked ->  onFirstChecked(button, isChecked) }
        secondOption?.setOnCheckedChangeListener { button, isChecked ->  onSecondChecked(button, isChecked) }
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
    }

    /**
     * The checkbox listeners keep at most one box checked, so at most one callback fires. If
     * neither box is checked, the dialog still dismisses without calling onSelected.
     */
    private fun onConfirmClick(view: View) {
        if (firstOption?.isChecked == true) {
            onSelected?.invoke("1")
        }
        if (secondOption?.isChecked == true) {
            onSelected?.invoke("0")
        }
        dismiss()
    }

    /**
     * Checking either box unchecks the other, but unchecking a box leaves the other alone, so both
     * can end up unchecked.
     */
    private fun onFirstChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            secondOption?.isChecked = false
        }
    }
    private fun onSecondChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            firstOption?.isChecked = false
        }
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }


    override fun show() {
        super.show()
        // A null or empty value leaves the text from the layout in place; this runs after
        // super.show so that the binding has been assigned.
        if (!TextUtils.isEmpty(titleText)) {
            binding.tvTitle.text = titleText
        }
        if (!TextUtils.isEmpty(contentText)) {
            binding.btnConfirm.text = contentText
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.btnCancel.text = cancelText
        }
    }
}
