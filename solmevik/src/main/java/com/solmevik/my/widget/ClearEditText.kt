/*
 * Shows a clear mark as the end compound drawable of an edit text and treats a tap on it as
 * clearing the field. Text changes and focus changes both call updateMark. That method keeps the
 * other three drawables and sets or removes only the end one. onTouchEvent checks that the end
 * drawable is present before it treats a touch as a clear tap.
 */
package com.solmevik.my.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field with a clear mark at its end while it has focus and text; tapping the mark empties it.
 */
open class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val clearMark: Drawable? =
        context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel)?.apply {
            // Sized once from the text size at construction. For example, 16px text gives a 19 by
            // 19 px mark (16 × 1.2 = 19.2, truncated).
            setBounds(0, 0, (textSize * 1.2f).toInt(), (textSize * 1.2f).toInt())
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateMark()
        })
        setOnFocusChangeListener { _, _ -> updateMark() }
    }

    private fun updateMark() {
        val d = compoundDrawablesRelative
        // The mark appears only while the field has focus and holds text, so an empty or unfocused
        // field has no clear tap.
        setCompoundDrawablesRelative(d[0], d[1], if (hasFocus() && !text.isNullOrEmpty()) clearMark else null, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val mark = compoundDrawablesRelative[2]
        if (mark != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - mark.bounds.width()) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
