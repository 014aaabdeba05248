/*
 * Shows every issue of the given terms as one row of a bottom popup list. A tap hands that row's
 * year and issue to the listener from setOnConfirm, if one is set, and then dismisses the popup.
 */
package com.solmevik.periodical.ui

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import com.lxj.xpopup.core.BottomPopupView
import com.solmevik.R
import com.solmevik.periodical.model.Term

/** Lists a periodical's issues (year and issue); a tap on one confirms it and closes. */
class TermPickDialog(context: Context, private val terms: List<Term>) : BottomPopupView(context) {

    private var onConfirm: ((Int, String) -> Unit)? = null

    fun setOnConfirm(listener: (year: Int, value: String) -> Unit) {
        onConfirm = listener
    }

    override fun getImplLayoutId(): Int = R.layout.periodical_pop_term_pick

    override fun onCreate() {
        super.onCreate()
        // One pair per issue, in term order and then issue order, so a row's position indexes this
        // list. A term with no issues adds no row.
        val issues = terms.flatMap { term -> term.value.map { term.year to it } }
        val list = findViewById<ListView>(R.id.lvTerms)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1,
            issues.map { "${it.first}年  第 ${it.second} 期" })
        list.setOnItemClickListener { _, _, position, _ ->
            onConfirm?.invoke(issues[position].first, issues[position].second)
            dismiss()
        }
    }
}
