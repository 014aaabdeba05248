/*
 * Shows people as single-line text rows built in code rather than from a layout file. With more
 * than two entries the adapter reports Int.MAX_VALUE items and maps each position back into the
 * list by modulo, so the entries repeat as the list scrolls. Each row's text is a format string
 * filled with a masked name and a summed score, colored in three spans.
 */
package com.solmevik.my.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.my.R
import com.solmevik.my.model.CheckPeopleBean
import com.solmevik.common.utils.DensityUtils
import app.util.TextFormatter

class CheckPeopleAdapter(list: ArrayList<CheckPeopleBean>) :
    RecyclerView.Adapter<CheckPeopleAdapter.SignUserViewHolder>() {

    var people: ArrayList<CheckPeopleBean>

    init {
        this.people = list
    }

    /**
     * An empty list yields zero, so onBindViewHolder never takes a modulo by zero; one or two
     * entries are each shown once without repeating.
     */
    override fun getItemCount() = if (people.isNullOrEmpty()) {
        0
    } else if (people.size > 2) {
        Int.MAX_VALUE // Simulate endless scrolling through the entries.
    } else {
        people.size
    }

    /**
     * Builds the row view: left-aligned, one line, truncated with an ellipsis at the end, 26 dp
     * tall with a 5 dp top margin.
     */
    private fun createTextView(context: Context): TextView {
        return TextView(context).apply {
            gravity = Gravity.LEFT
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(26)
            ).apply {
                setMargins(DensityUtils.dp2px(0), DensityUtils.dp2px(5), 0, 0)
            }
        }
    }

    class SignUserViewHolder(item: TextView) : RecyclerView.ViewHolder(item) {
        val context: Context by lazy { item.context }
    }

    fun bindSignText(holder: SignUserViewHolder, item: CheckPeopleBean) {
        val name = TextFormatter.maskName(item.user_name)
        // The shown count is the sum of both scores; for example, 3 plus 2 gives 5.
        val count = item.random_score + item.extra_score
        val fullText = String.format(
            holder.context.resources.getString(R.string.sign_today_user),
            name,
            count
        )
        (holder.itemView as TextView).text = SpannableString(fullText).apply {
            setSpan(
                ForegroundColorSpan(holder.context.resources.getColor(R.color.color_6)),
                0,
                9 + name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(holder.context.resources.getColor(R.color.color_1982FF)),
                9 + name.length,
                fullText.length - 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(holder.context.resources.getColor(R.color.color_6)),
                fullText.length - 3,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onBindViewHolder(holder: SignUserViewHolder, position: Int) {
        // With three people, position 7 maps to index 7 % 3 = 1.
        bindSignText(holder, people[position % people.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignUserViewHolder {
        // create a new view
        return SignUserViewHolder(createTextView(parent.context))
    }

}
