/*
 * Shows search results as a vertical list of sections, one per resource type, each with a title, a
 * nested list of up to two hits and a "查看全部" link. Every row's itemType picks its layout and its
 * bind function, and each bind function reads the shared searchResult field. Callers must set
 * searchResult, the keyword and the vague flag before binding or clicks happen. Taps on a nested
 * item are logged and passed to ResourceNavigator. Taps on "查看全部" open SearchListActivity with the
 * same integer type code that was used to register and dispatch the section.
 */
package com.solmevik.search.adapter

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.adapter.AudioAlbumAdapter
import com.solmevik.commonbusiness.adapter.CourseAdapter
import com.solmevik.commonbusiness.adapter.EBookAdapter
import com.solmevik.commonbusiness.adapter.SlightCourseAdapter
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.commonbusiness.model.search.BaiKeBean
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.model.search.FolderBean
import com.solmevik.commonbusiness.model.search.MicroBean
import com.solmevik.commonbusiness.model.search.PeriodicalBean
import com.solmevik.commonbusiness.model.search.PublicationBean
import com.solmevik.commonbusiness.model.search.SearchResultBean
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.model.search.TulingBean
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.search.model.SearchItemBean
import com.solmevik.search.ui.SearchListActivity
import com.solmevik.statistics.StatisticsTracker
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.solmevik.R
import com.solmevik.periodical.ui.PeriodicalAdapter
import com.solmevik.home.ui.discover.publication.PublicationAdapter

/**
 * A multi-item adapter: the framework looks up the layout registered in init for each row's
 * itemType. It then calls convert with a holder built from that layout.
 */
class SearchResultAdapter(data: MutableList<SearchItemBean>?) :
    BaseMultiItemQuickAdapter<SearchItemBean, BaseViewHolder>(data) {

    // 搜索关键词（通用）
    private var word: String? = null

    // 模糊搜索参数
    private var isVague: String? = null

    /**
     * Read only when startSearchList builds its Intent, so the value at click time is what gets
     * sent.
     */
    fun setWord(word: String?) {
        this.word = word
    }

    /**
     * Like the keyword, this is copied into the Intent under "isVague" when "查看全部" is tapped.
     */
    fun setIsVague(isVague: String?) {
        this.isVague = isVague
    }

    // 搜索页面结果集
    private var searchResult: SearchResultBean? = null

    /**
     * Must be non-null, with a non-null items list for each section in the data, before any
     * section row is bound. Every bind function dereferences items.size with !!, so a missing one
     * throws NullPointerException. The "查看全部" handlers read this field again at click time.
     */
    fun setSearchResult(searchResult: SearchResultBean?) {
        this.searchResult = searchResult
    }

    /**
     * Each section code here must match a branch in convert and the code its more-click handler
     * passes to startSearchList. Adding a section means touching all three places.
     */
    init {
        // 各资源分区共用同一个头部布局，-111 为默认条目
        addItemType(2,LayoutIds.search_item_qv_header)
        addItemType(22,LayoutIds.search_item_qv_header)
        addItemType(21,LayoutIds.search_item_qv_header)
        addItemType(14,LayoutIds.search_item_qv_header)
        addItemType(11,LayoutIds.search_item_qv_header)
        addItemType(51,LayoutIds.search_item_qv_header)
        addItemType(5,LayoutIds.search_item_qv_header)
        addItemType(33,LayoutIds.search_item_qv_header)
        addItemType(10,LayoutIds.search_item_qv_header)
        addItemType(20,LayoutIds.search_item_qv_header)
        addItemType(13,LayoutIds.search_item_qv_header)
        addItemType(77,LayoutIds.search_item_qv_header)

        // Default rows have their own layout. convert has no branch for them, so nothing is bound
        // for them.
        addItemType(-111,LayoutIds.search_item_default)
    }

    /**
     * The header rows are bound in two steps: first the top divider, then the section-specific
     * binding chosen by itemType.
     */
    override fun convert(holder: BaseViewHolder, item: SearchItemBean) {
        // 第一个分区不显示顶部灰色分隔
        if (item.itemType != -111) {
            // Only the row at adapter position 0 hides the gray divider, so whichever section
            // comes first has no gap above it. Setting both branches explicitly matters because
            // holders are recycled and would otherwise keep the state from a previous position.
            if (holder.layoutPosition == 0) {
                holder.setGone(ResourceIds.gray, true)
            } else {
                holder.setGone(ResourceIds.gray, false)
            }
        }
        // A type that is registered in init but missing here would show an empty header layout.
        // Type -111 falls through on purpose.
        when (item.itemType) {
            2 -> bindCourseSection(holder, item)
            22 -> bindTrackSection(holder, item)
            21 -> bindAlbumSection(holder, item)
            14 -> bindArticleSection(holder, item)
            11 -> bindPeriodicalSection(holder, item)
            51 -> bindPublicationSection(holder, item)
            5 -> bindEBookSection(holder, item)
            33 -> bindMicroCourseSection(holder, item)
            10 -> bindBaikeSection(holder, item)
            20 -> bindStudyPlanSection(holder, item)
            13 -> bindTulingSection(holder, item)
            77 -> bindFolderSection(holder, item)
        }
    }

    /**
     * 绑定子列表条目点击事件
     */
    fun <T, VH : BaseViewHolder> bindItemClick(adapter: BaseQuickAdapter<T, VH>?) {
        // The listener is attached to the nested adapter, not to this one. So the position it
        // reports indexes the trimmed list of at most two items that the section is showing.
        adapter?.setOnItemClickListener() { itemAdapter, view, position ->
            onResourceItemClick(itemAdapter, view, position)
        }
    }

    private fun onResourceItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The nested list is read back from the adapter that fired, so the same handler serves
        // every section type.
        val item = adapter.data.get(position)
        // Items that do not implement ResourceInfo2 are ignored: no log and no navigation.
        if (item is ResourceInfo2) {
            // The numeric resource type goes to the tracker as a string, while the raw value is
            // used as the map key below.
            val type = item._resourceType.toString()
            // The title comes from _other["params_title"] and falls back to an empty string. The
            // last argument joins the mapped log point and the id, e.g. "<point>#42". If the map
            // has no entry for the type, Kotlin's nullable string concatenation writes "null#42".
            StatisticsTracker.logClick(
                "SEARCH",
                item._resourceId,type, item._other?.get("params_title") ?: "",
                LogEventConstants.typeLogPointMap[item._resourceType] + "#" + item._resourceId
            )
            // Navigation runs only after the click is logged.
            ResourceNavigator.navigate(item)
        }
    }

    /**
     * All section binders share this pattern: trim to at most two hits, wrap them in a
     * type-specific adapter, hook item clicks, set the title and the "查看全部(count)" text, then
     * attach the list and the more-click.
     */
    fun bindCourseSection(helper: BaseViewHolder, item: SearchItemBean) {
        var datas = ArrayList<CourseBean>()
        // 最多展示前两条
        if (searchResult?.course?.items?.size!! <= 2) {
            // With two or fewer hits the nested adapter gets the very same list object from
            // searchResult, not a copy. The cast requires the runtime list to be an ArrayList, or
            // a ClassCastException is thrown.
            datas = searchResult?.course?.items as ArrayList<CourseBean>
        } else {
            // Reached only with three or more hits, so indices 0 and 1 exist. For five hits, datas
            // becomes [items[0], items[1]], and the link still shows the server's count, e.g.
            // "查看全部(37)".
            searchResult?.course?.items?.get(0)?.let { datas.add(it) }
            searchResult?.course?.items?.get(1)?.let { datas.add(it) }
        }
        // The second constructor argument and hideLabels set how this adapter lays out its rows
        // here. Other sections construct their adapters without them.
        val courseAdapter = CourseAdapter(datas, true).apply {
            this.hideLabels = true
        }
        bindItemClick(courseAdapter)
        // If count is null the template prints "查看全部(null)".
        helper.setText(ResourceIds.title, context.getString(R.string.course))
            .setText(ResourceIds.show_more, "查看全部(${searchResult?.course?.count})")
        // Inside apply, context and adapter resolve to the RecyclerView's own properties. This
        // sets the nested list's adapter and layout manager, not this adapter's. A fresh
        // LinearLayoutManager and adapter are installed on every bind, which replaces whatever a
        // recycled holder held.
        helper.getViewOrNull<RecyclerView>(ResourceIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = courseAdapter
        }
        // The lambda is a plain View.OnClickListener, so `this` here is the outer
        // SearchResultAdapter, which is what the handler expects.
        helper.getViewOrNull<TextView>(ResourceIds.show_more)?.setOnClickListener {
            onCourseMoreClick(this, it)
        }
    }

    /**
     * Same flow for the track section, read from searchResult.track and reported as type 22.
     */
    fun bindTrackSection(helper: BaseViewHolder, item: SearchItemBean) {
        var datas = ArrayList<TrackBean>()
        // 最多展示前两条
        if (searchResult?.track?.items?.size!! <= 2) {
            datas = searchResult?.track?.items as ArrayList<TrackBean>
        } else {
            searchResult?.track?.items?.get(0)?.let { datas.add(it) }
            searchResult?.track?.items?.get(1)?.let { datas.add(it) }
        }
        val trackAdapter = TrackAdapter(datas)
        bindItemClick(trackAdapter)
        helper.setText(ResourceIds.title, context.getString(R.string.track))
            .setText(ResourceIds.show_more, "查看全部(${searchResult?.track?.count})")
        helper.getViewOrNull<RecyclerView>(ResourceIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = trackAdapter
        }
        helper.getViewOrNull<TextView>(ResourceIds.show_more)?.setOnClickListener {
            onTrackMoreClick(this, it)
        }
    }

    /**
     * Album section: reads searchResult.album, shows the hits through AudioAlbumAdapter and
     * reports type 21.
     */
    fun bindAlbumSection(helper: BaseViewHolder, item: SearchItemBean) {
        var datas = ArrayList<AlbumBean>()
        // 最多展示前两条
        if (searchResult?.album?.items?.size!! <= 2) {
            datas = searchResult?.album?.items as ArrayList<AlbumBean>
        } else {
            searchResult?.album?.items?.get(0)?.let { datas.add(it) }
            searchResult?.album?.items?.get(1)?.let { datas.add(it) }
        }
        val albumAdapter = AudioAlbumAdapter(datas)
        bindItemClick(albumAdapter)
        helper.setText(ResourceIds.title, context.getString(R.string.album))
            .setText(ResourceIds.show_more, "查看全部(${searchResult?.album?.count})")
        helper.getViewOrNull<RecyclerView>(ResourceIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = albumAdapter
        }
        helper.getViewOrNull<TextView>(ResourceIds.show_more)?.setOnClickListener {
            onAlbumMoreClick(this, it)
        }
    }

    /**
     * Article section: reads searchResult.article and reports type 14.
     */
    fun bindArticleSection(helper: BaseViewHolder, item: SearchItemBean) {
        var datas = ArrayList<ArticleBean>()
        // 最多展示前两条
        if (searchResult?.article?.items?.size!! <= 2) {
            datas = searchResult?.article?.items as ArrayList<ArticleBean>
        } else {
            searchResult?.article?.items?.get(0)?.let { datas.add(it) }
            searchResult?.article?.items?.get(1)?.let { datas.add(it) }
        }
        val articleAdapter = ArticleAdapter(datas)
        bindItemClick(articleAdapter)
        helper.setText(ResourceIds.title, context.getString(R.string.article))
            .setText(ResourceIds.show_more, "查看全部(${searchResult?.article?.count})")
        helper.getViewOrNull<RecyclerView>(ResourceIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = articleAdapter
        }
        helper.getViewOrNull<TextView>(ResourceIds.show_more)?.setOnClickListener {
            onArticleMoreClick(this, it)
        }
    }

    /**
     * Periodical section: its data lives under searchResult.chaoxing, and its more-click sends
     * type 11.
     */
    fun bindPeriodicalSection(helper: BaseViewHolder, item: SearchItemBean) {
        var datas = ArrayList<PeriodicalBean>()
        // 最多展示前两条
        if (searchResult?.chaoxing?.items?.size!! <= 2) {
            datas = searchResult?.chaoxing?.items as ArrayList<PeriodicalBean>
        } else {
            searchResult?.chaoxing?.items?.get(0)?.let { datas.add(it) }
            searchResult?.chaoxing?.items?.get(1)?.let { datas.add(it) }
        }
        val periodicalAdapter = PeriodicalAdapter(datas)
        bindItemClick(periodicalAdapter)
        helper.setText(ResourceIds.title, context.getString(R.string.periodical))
            .setText(ResourceIds.show_more, "查看全部(${searchResult?.chaoxing?.count})")
        helper.getViewOrNull<RecyclerView>(ResourceIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = periodicalAdapter
        }
        helper.getViewOrNull<TextView>(ResourceIds.show_more)?.setOnClickListener {
            onPeriodicalMoreClick(this, it)
        }
    }

    /**
     * Publication section: reads searchResult.kanwu and reports type 51. The title uses the
     * resource named publicaton as it stands.
     */
    fun bindPublicationSection(helper: BaseViewHolder, item: SearchItemBean) {
        var datas = ArrayList<PublicationBean>()
        // 最多展示前两条
        if (searchResult?.kanwu?.items?.size!! <= 2) {
            datas = searchResult?.kanwu?.items as ArrayList<PublicationBean>
        } else {
            searchResult?.kanwu?.items?.get(0)?.let { datas.add(it) }
            searchResult?.kanwu?.items?.get(1)?.let { datas.add(it) }
        }
        val publicationAdapter = PublicationAdapter(datas)
        bindItemClick(publicationAdapter)
        helper.setText(ResourceIds.title, context.getString(R.string.publicaton))
            .setText(ResourceIds.show_more, "查看全部(${searchResult?.kanwu?.count})")
        helper.getViewOrNull<RecyclerView>(ResourceIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = publicationAdapter
        }
        helper.getViewOrNull<TextView>(ResourceIds.show_more)?.setOnClickListener {
            onPublicationMoreClick(this, it)
        }
    }

    /**
     * E-book section: reads searchResult.ebook and reports type 5.
     */
    fun bindEBookSection(helper: BaseViewHolder, item: SearchItemBean) {
        var datas = ArrayList<EBookBean>()
        // 最多展示前两条
        if (searchResult?.ebook?.items?.size!! <= 2) {
            datas = searchResult?.ebook?.items as ArrayList<EBookBean>
        } else {
            searchResult?.ebook?.items?.get(0)?.let { datas.add(it) }
            searchResult?.ebook?.items?.get(1)?.let { datas.add(it) }
        }
        val eBookAdapter = EBookAdapter(datas)
        bindItemClick(eBookAdapter)
        helper.setText(ResourceIds.title, context.getString(R.string.ebook))
            .setText(ResourceIds.show_more, "查看全部(${searchResult?.ebook?.count})")
        helper.getViewOrNull<RecyclerView>(ResourceIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = eBookAdapter
        }
        helper.getViewOrNull<TextView>(ResourceIds.show_more)?.setOnClickListener {
            onEBookMoreClick(this, it)
        }
    }

    /**
     * Micro course section: reads searchResult.micro_course. Its adapter gets a second true
     * argument, like the course adapter. It reports type 33.
     */
    fun bindMicroCourseSection(helper: BaseViewHolder, item: SearchItemBean) {
        var datas = ArrayList<MicroBean>()
        // 最多展示前两条
        if (searchResult?.micro_course?.items?.size!! <= 2) {
            datas = searchResult?.micro_course?.items as ArrayList<MicroBean>
        } else {
            searchResult?.micro_course?.items?.get(0)?.let { datas.add(it) }
            searchResult?.micro_course?.items?.get(1)?.let { datas.add(it) }
        }
        val microAdapter = SlightCourseAdapter(datas, true)
        bindItemClick(microAdapter)
        helper.setText(ResourceIds.title, context.getString(R.string.micro_course))
            .setText(ResourceIds.show_more, "查看全部(${searchResult?.micro_course?.count})")
        helper.getViewOrNull<RecyclerView>(ResourceIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = microAdapter
        }
        helper.getViewOrNull<TextView>(ResourceIds.show_more)?.setOnClickListener {
            onMicroCourseMoreClick(this, it)
        }
    }

    /**
     * Baike section: reads searchResult.baike and reports type 10. The fully qualified element
     * type names the same BaiKeBean that is imported above.
     */
    fun bindBaikeSection(helper: BaseViewHolder, item: SearchItemBean) {
        var datas = ArrayList<com.solmevik.commonbusiness.model.search.BaiKeBean>()
        // 最多展示前两条
        if (searchResult?.baike?.items?.size!! <= 2) {
            datas = searchResult?.baike?.items as ArrayList<BaiKeBean>
        } else {
            searchResult?.baike?.items?.get(0)?.let { datas.add(it) }
            searchResult?.baike?.items?.get(1)?.let { datas.add(it) }
        }
        val baikeAdapter = BaikeAdapter(datas)
        bindItemClick(baikeAdapter)
        helper.setText(ResourceIds.title, context.getString(R.string.baike))
            .setText(ResourceIds.show_more, "查看全部(${searchResult?.baike?.count})")
        helper.getViewOrNull<RecyclerView>(ResourceIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = baikeAdapter
        }
        helper.getViewOrNull<TextView>(ResourceIds.show_more)?.setOnClickListener {
            onBaikeMoreClick(this, it)
        }
    }

    /**
     * Study plan section: reads searchResult.study_plan, whose items are LorroVio, and reports
     * type 20.
     */
    fun bindStudyPlanSection(helper: BaseViewHolder, item: SearchItemBean) {
        var datas = ArrayList<LorroVio>()
        // 最多展示前两条
        if (searchResult?.study_plan?.items?.size!! <= 2) {
            datas = searchResult?.study_plan?.items as ArrayList<LorroVio>
        } else {
            searchResult?.study_plan?.items?.get(0)?.let { datas.add(it) }
            searchResult?.study_plan?.items?.get(1)?.let { datas.add(it) }
        }
        val studyPlanAdapter = StudyPlanAdapter(datas)
        bindItemClick(studyPlanAdapter)
        helper.setText(ResourceIds.title, context.getString(R.string.study_plan))
            .setText(ResourceIds.show_more, "查看全部(${searchResult?.study_plan?.count})")
        // The views are fetched into locals first; the effect is the same as the inline lookups in
        // the other binders.
        val recyView = helper.getViewOrNull<RecyclerView>(ResourceIds.recycler_view)
        val more = helper.getViewOrNull<TextView>(ResourceIds.show_more)
        recyView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = studyPlanAdapter
        }
        more?.setOnClickListener {
            onStudyPlanMoreClick(this, it)
        }
    }

    /**
     * Tuling section: reads searchResult.tuling and reports type 13.
     */
    fun bindTulingSection(helper: BaseViewHolder, item: SearchItemBean) {
        var datas = ArrayList<TulingBean>()
        // 最多展示前两条
        if (searchResult?.tuling?.items?.size!! <= 2) {
            datas = searchResult?.tuling?.items as ArrayList<TulingBean>
        } else {
            searchResult?.tuling?.items?.get(0)?.let { datas.add(it) }
            searchResult?.tuling?.items?.get(1)?.let { datas.add(it) }
        }
        val tulingAdapter = TulingAdapter(datas)
        bindItemClick(tulingAdapter)
        helper.setText(ResourceIds.title, context.getString(R.string.tuling))
            .setText(ResourceIds.show_more, "查看全部(${searchResult?.tuling?.count})")
        helper.getViewOrNull<RecyclerView>(ResourceIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tulingAdapter
        }
        helper.getViewOrNull<TextView>(ResourceIds.show_more)?.setOnClickListener {
            onTulingMoreClick(this, it)
        }
    }

    /**
     * Folder section: reads searchResult.folder and reports type 77. Its title uses the
     * study_plan_list string, not a folder-named one.
     */
    fun bindFolderSection(helper: BaseViewHolder, item: SearchItemBean) {
        var datas = ArrayList<FolderBean>()
        // 最多展示前两条
        if (searchResult?.folder?.items?.size!! <= 2) {
            datas = searchResult?.folder?.items as ArrayList<FolderBean>
        } else {
            searchResult?.folder?.items?.get(0)?.let { datas.add(it) }
            searchResult?.folder?.items?.get(1)?.let { datas.add(it) }
        }
        val folderAdapter = FolderAdapter(datas)
        bindItemClick(folderAdapter)
        helper.setText(ResourceIds.title, context.getString(R.string.study_plan_list))
            .setText(ResourceIds.show_more, "查看全部(${searchResult?.folder?.count})")
        helper.getViewOrNull<RecyclerView>(ResourceIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = folderAdapter
        }
        helper.getViewOrNull<TextView>(ResourceIds.show_more)?.setOnClickListener {
            onFolderMoreClick(this, it)
        }
    }

    /**
     * Opens the full result list for one section. The receiving screen gets the section code, the
     * total count as text, and the keyword and vague flag as they stand right now.
     */
    fun startSearchList(type: Int, num: String) {
        val intent = Intent().apply {
            // Only the Class object is needed for the explicit Intent. The instance built here is
            // used for nothing else.
            setClass(context, SearchListActivity().javaClass);
            // The same integer that selected the layout in init and the binder in convert.
            putExtra("type", type)
            // Sent as a String. A null count arrives as "null", because the handlers call toString
            // on a nullable value.
            putExtra("num", num)
            // Either or both of these may be null if the setters were never called.
            putExtra("word", word)
            putExtra("isVague", isVague)
        }
        // Started from context, the same object used for the layout managers and title strings above.
        context.startActivity(intent)
    }

    /**
     * 点击【课程】标题右侧：查看全部
     */
    private fun onCourseMoreClick(adapter: SearchResultAdapter, view: View) {
        // The count is read from searchResult when the link is tapped, not when the row was bound.
        // If setSearchResult is called in between, the newer count is sent.
        adapter.startSearchList(
            2,
            adapter.searchResult?.course?.count.toString()
        )
    }

    /**
     * 点击【音轨】标题右侧：查看全部
     */
    private fun onTrackMoreClick(adapter: SearchResultAdapter, view: View) {
        // Type 22 and the count both come from the track section.
        adapter.startSearchList(
            22,
            adapter.searchResult?.track?.count.toString()
        )
    }

    /**
     * 点击【专辑】标题右侧：查看全部
     */
    private fun onAlbumMoreClick(adapter: SearchResultAdapter, view: View) {
        // Type 21 and the count both come from the album section.
        adapter.startSearchList(
            21,
            adapter.searchResult?.album?.count.toString()
        )
    }

    /**
     * 点击【文章】标题右侧：查看全部
     */
    private fun onArticleMoreClick(adapter: SearchResultAdapter, view: View) {
        // Type 14 and the count both come from the article section.
        adapter.startSearchList(
            14,
            adapter.searchResult?.article?.count.toString()
        )
    }

    /**
     * 点击【期刊】标题右侧：查看全部
     */
    private fun onPeriodicalMoreClick(adapter: SearchResultAdapter, view: View) {
        // Type 11 and the count both come from the chaoxing section.
        adapter.startSearchList(
            11,
            adapter.searchResult?.chaoxing?.count.toString()
        )
    }

    /**
     * 点击【刊物】标题右侧：查看全部
     */
    private fun onPublicationMoreClick(adapter: SearchResultAdapter, view: View) {
        // Type 51 and the count both come from the kanwu section.
        adapter.startSearchList(
            51,
            adapter.searchResult?.kanwu?.count.toString()
        )
    }

    /**
     * 点击【电子书】标题右侧：查看全部
     */
    private fun onEBookMoreClick(adapter: SearchResultAdapter, view: View) {
        // Type 5 and the count both come from the ebook section.
        adapter.startSearchList(
            5,
            adapter.searchResult?.ebook?.count.toString()
        )
    }

    /**
     * 点击【微课】标题右侧：查看全部
     */
    private fun onMicroCourseMoreClick(adapter: SearchResultAdapter, view: View) {
        // Type 33 and the count both come from the micro_course section.
        adapter.startSearchList(
            33,
            adapter.searchResult?.micro_course?.count.toString()
        )
    }

    /**
     * 点击【百科】标题右侧：查看全部
     */
    private fun onBaikeMoreClick(adapter: SearchResultAdapter, view: View) {
        // Type 10 and the count both come from the baike section.
        adapter.startSearchList(
            10,
            adapter.searchResult?.baike?.count.toString()
        )
    }

    /**
     * 点击【学习计划】标题右侧：查看全部
     */
    private fun onStudyPlanMoreClick(adapter: SearchResultAdapter, view: View) {
        // Type 20 and the count both come from the study_plan section.
        adapter.startSearchList(
            20,
            adapter.searchResult?.study_plan?.count.toString()
        )
    }

    /**
     * 点击【图灵】标题右侧：查看全部
     */
    private fun onTulingMoreClick(adapter: SearchResultAdapter, view: View) {
        // Type 13 and the count both come from the tuling section.
        adapter.startSearchList(
            13,
            adapter.searchResult?.tuling?.count.toString()
        )
    }

    /**
     * 点击【学习清单】标题右侧：查看全部
     */
    private fun onFolderMoreClick(adapter: SearchResultAdapter, view: View) {
        // Type 77 and the count both come from the folder section, matching the last type
        // registered in init.
        adapter.startSearchList(
            77,
            adapter.searchResult?.folder?.count.toString()
        )
    }
}
