package com.solmevik.resource.widget.expandabletextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows its first lines only and opens in full on a click (a second click folds it).
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val foldedLines = 3
    private var expanded = false

    init {
        maxLines = foldedLines
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else foldedLines
        }
    }

    fun setContent(content: String?) {
        text = content ?: ""
        expanded = false
        maxLines = foldedLines
    }
}
