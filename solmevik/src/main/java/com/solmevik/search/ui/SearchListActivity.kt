/*
 * onCreate reads the extras, titles the page from the type and starts a single load; when
 * SearchViewModel's result arrives, the observer picks the adapter for the type and routes item
 * taps to ResourceNavigator. titleOf and adapterOf must cover the same type codes, or the page
 * gets a title but no list, or a list under a bare count.
 */
package com.solmevik.search.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.R
import com.solmevik.commonbusiness.adapter.AudioAlbumAdapter
import com.solmevik.commonbusiness.adapter.CourseAdapter
import com.solmevik.commonbusiness.adapter.EBookAdapter
import com.solmevik.commonbusiness.adapter.SlightCourseAdapter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.SearchResultBean
import com.solmevik.home.ui.discover.publication.PublicationAdapter
import com.solmevik.periodical.ui.PeriodicalAdapter
import com.solmevik.search.adapter.ArticleAdapter
import com.solmevik.search.adapter.BaikeAdapter
import com.solmevik.search.adapter.FolderAdapter
import com.solmevik.search.adapter.StudyPlanAdapter
import com.solmevik.search.adapter.TrackAdapter
import com.solmevik.search.adapter.TulingAdapter
import com.solmevik.search.viewmodel.SearchViewModel

/**
 * All hits of one resource type for a word, as the search's "view all" and the web pages'
 * `toMoreList` open it: extras `type` (the section's type code), `num` (its count), `word` and
 * `isVague` (the match type). The whole count is asked for as one page; a tapped hit opens.
 */
class SearchListActivity : BaseActivity() {

    /**
     * Created on first use and scoped to this activity, so the observer and loadData below share
     * one instance.
     */
    private val viewModel by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_search_list)
        val type = intent.getIntExtra("type", 0)
        // num stays a string because it serves as both the title's count and the page_size, which
        // makes the whole count arrive as one page; when the extra is absent it is empty.
        val num = intent.getStringExtra("num") ?: ""
        findViewById<View>(ResourceIds.iv_back).setOnClickListener { finish() }
        // A type with no title gives an empty name, so type 99 with num "12" titles the page
        // "(12)".
        findViewById<TextView>(ResourceIds.tv_title).text = "${titleOf(type)?.let(::getString) ?: ""}($num)"
        val list = findViewById<RecyclerView>(ResourceIds.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        // Each result replaces the adapter instead of appending to it, and a type that adapterOf
        // doesn't know sets the adapter to null.
        viewModel.resultLiveData.observe(this) { result ->
            list.adapter = adapterOf(type, result)?.apply {
                // Only items that implement ResourceInfo2 open; the safe cast makes taps on any
                // other item do nothing.
                setOnItemClickListener { adapter, _, position ->
                    (adapter.data[position] as? ResourceInfo2)?.let { ResourceNavigator.navigate(it) }
                }
            }
        }
        // The request carries the word, the match type taken from isVague, num as the page size
        // and the type as text, and any missing string is sent as empty.
        viewModel.loadData(
            mapOf(
                "word" to (intent.getStringExtra("word") ?: ""),
                "search_match_type" to (intent.getStringExtra("isVague") ?: ""),
                "page_size" to num,
                "type" to type.toString()
            )
        )
    }

    /**
     * Maps a type code to its section's title string, or to null for an unknown code.
     */
    private fun titleOf(type: Int): Int? = when (type) {
        2 -> R.string.course
        22 -> R.string.track
        21 -> R.string.album
        14 -> R.string.article
        11 -> R.string.periodical
        51 -> R.string.publicaton
        5 -> R.string.ebook
        33 -> R.string.micro_course
        10 -> R.string.baike
        20 -> R.string.study_plan
        13 -> R.string.tuling
        77 -> R.string.study_plan_list
        else -> null
    }

    /**
     * Picks the result block for the type and wraps its items, using an empty list when the block
     * or its items are null, so an empty result still shows an empty list.
     */
    private fun adapterOf(type: Int, result: SearchResultBean): BaseQuickAdapter<*, *>? = when (type) {
        2 -> CourseAdapter(result.course?.items ?: arrayListOf())
        22 -> TrackAdapter(result.track?.items ?: arrayListOf())
        21 -> AudioAlbumAdapter(result.album?.items ?: arrayListOf())
        14 -> ArticleAdapter(result.article?.items ?: arrayListOf())
        11 -> PeriodicalAdapter(result.chaoxing?.items ?: arrayListOf())
        51 -> PublicationAdapter(result.kanwu?.items ?: arrayListOf())
        5 -> EBookAdapter(result.ebook?.items ?: arrayListOf())
        33 -> SlightCourseAdapter(result.micro_course?.items ?: arrayListOf())
        10 -> BaikeAdapter(result.baike?.items ?: arrayListOf())
        20 -> StudyPlanAdapter(result.study_plan?.items ?: arrayListOf())
        13 -> TulingAdapter(result.tuling?.items ?: arrayListOf())
        77 -> FolderAdapter(result.folder?.items ?: arrayListOf())
        else -> null
    }
}
