package com.solmevik.search.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.R
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.search.adapter.AddBookAdapter
import com.solmevik.search.viewmodel.SearchViewModel

/**
 * The book search of the reading invitation, opened for a result with the books picked so far in
 * `intent_books`: a word lists the e-books it matches, a hit's button adds the book or takes it out,
 * and the OK text gives the picked books back in `intent_books`.
 */
@Route(path = "/search/SearchBookActivity")
class SearchShareBookActivity : BaseActivity() {

    private val viewModel by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }

    val books = ArrayList<EBookBean>()

    private val adapter = AddBookAdapter(ArrayList(), books)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.search_activity_invite_read_book)
        intent.getParcelableArrayListExtra<EBookBean>("intent_books")?.let { books.addAll(it) }
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val input = findViewById<EditText>(R.id.search_input)
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(input.text.toString())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        findViewById<View>(R.id.search_box).setOnClickListener { search(input.text.toString()) }
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("intent_books", books))
            finish()
        }
        findViewById<RecyclerView>(R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.addChildClickViewIds(R.id.ivAdd)
        adapter.setOnItemChildClickListener { _, _, position ->
            val book = adapter.data[position]
            if (!books.removeAll { it.id == book.id }) books.add(book)
            adapter.notifyItemChanged(position)
        }
        viewModel.resultLiveData.observe(this) { adapter.setList(it.ebook?.items) }
    }

    /** Asks for the word's e-book hits (type 5). */
    private fun search(word: String) {
        viewModel.loadData(mapOf("word" to word, "type" to "5"))
    }
}
