/*
 * Runs a search screen where a keyword submitted from the keyboard's search action, the search box
 * or a history tag goes through doSearch. doSearch saves the keyword to SearchHistoryStore,
 * redraws the history tags, shows the loading dialog, sets up the adapter and asks the view model
 * to load results. The result arrives through resultLiveData, and showResult turns it into the
 * adapter's list of sections and the popData options for the multi-select filter.
 * onSelectionChanged then narrows that list. One popup switches between exact and fuzzy matching,
 * and the typed text decides whether the history panel or the results are visible.
 */
package com.solmevik.search.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmevik.R
import app.ui.dialog.LoadingDialog
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.search.SearchResultBean
import com.solmevik.search.adapter.SearchResultAdapter
import com.solmevik.search.model.SearchItemBean
import com.solmevik.search.model.SearchPopData
import com.solmevik.search.viewmodel.SearchViewModel
import com.solmevik.search.widget.DeleteHistoryPop
import com.solmevik.statistics.StatisticsTracker
import databinding.SearchActivityBinding
import statusbar.StatusBarUtils
import history.SearchHistoryStore
import com.lxj.xpopup.XPopup
import search.popup.MultiSelectPopup
import search.popup.SearchFilterPopup

class SearchActivity : BaseActivity(), TextWatcher, TextView.OnEditorActionListener, MultiSelectPopup.SelectionListener {
    /**
     * The filter popup callback compares its value against fuzzyType (0) and exactType (1) to
     * choose a label and match type.
     */
    private var fuzzyType = 0

    private val exactType = 1

    /**
     * Starts at 1, which equals exactType, so searches are exact until the popup picks fuzzy. It
     * is sent as "search_match_type" and passed to the adapter through setIsVague.
     */
    private var searchMatchType = 1

    @JvmField
    val pageSize = "2"

    private lateinit var inflater: SearchActivityBinding

    private var adapter: SearchResultAdapter? = null

    /**
     * Copy of the stored history after splitting, rebuilt by refreshHistory. The clear-history
     * button checks its size to choose between a toast and the delete dialog.
     */
    private val historyList: ArrayList<String> = ArrayList()

    private var filterPopup: SearchFilterPopup? = null

    private var multiSelectPopup: MultiSelectPopup? = null

    /**
     * Filter options rebuilt by every showResult call, with the checked "all" entry first. They
     * are empty until the first result arrives.
     */
    private val popData: ArrayList<SearchPopData> = ArrayList()

    /**
     * Full section list from the last result. It is kept so that choosing "all" in the filter can
     * restore it after a narrower selection.
     */
    private var searchItems: ArrayList<SearchItemBean>? = ArrayList()

    private var loadingDialog: LoadingDialog? = null

    /**
     * Resolved on first access, which happens when bindListeners registers the observers.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProviders.of(this).get(SearchViewModel::class.java)
    }

    /**
     * Blank input, after trimming, is ignored. Returning false leaves the action unconsumed, so
     * the editor's default handling still runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val keyword = inflater.searchInput.text.toString().trim()
            if (keyword.isNotBlank()) doSearch(keyword)
        }
        return false
    }


    /**
     * Must run before bindListeners, because the popup callbacks there use ?. and would be skipped
     * if the popups were still null.
     */
    private fun initViews() {
        loadingDialog = LoadingDialog.create(this, true)
        multiSelectPopup = MultiSelectPopup(this, inflater.clClassChose)
        filterPopup = SearchFilterPopup(this)
        // Starts with no data. Sections arrive later through setList in showResult and
        // onSelectionChanged.
        adapter = SearchResultAdapter(null)
        inflater.resultRecyclerView.layoutManager = LinearLayoutManager(this)
        inflater.resultRecyclerView.adapter = adapter
    }

    fun bindListeners() {
        inflater.searchBox.setOnClickListener {
            val s = inflater.searchInput.text.toString().trim()
            if (s.isNotBlank()) {
                doSearch(s)
            }
        }
        // Both arrows are reset to point down whatever the choice. A value other than 0 or 1
        // leaves the labels and searchMatchType unchanged.
        filterPopup?.setCallback {
            inflater.typeArrow.setImageDrawable(resources.getDrawable(R.mipmap.search_ic_tria_down))
            inflater.typeArrowOne.setImageDrawable(resources.getDrawable(R.mipmap.search_ic_tria_down))
            if (it == exactType) {
                inflater.tvSearchType.text = getString(R.string.search_text_exact)
                inflater.tvSearchTypeOne.text = getString(R.string.search_text_exact)
                searchMatchType = exactType
            } else if (it == fuzzyType) {
                inflater.tvSearchType.text = getString(R.string.search_text_fuzzy)
                inflater.tvSearchTypeOne.text = getString(R.string.search_text_fuzzy)
                searchMatchType = fuzzyType
            }
        }
        inflater.searchInput.addTextChangedListener(this)
        inflater.searchInput.setOnEditorActionListener(this)
        // Both type labels flip both arrows up, but each anchors the dropdown under itself.
        inflater.tvSearchType.setOnClickListener {
            inflater.typeArrow.setImageDrawable(resources.getDrawable(R.mipmap.search_ic_tria_up))
            inflater.typeArrowOne.setImageDrawable(resources.getDrawable(R.mipmap.search_ic_tria_up))
            filterPopup?.showAsDropDown(inflater.tvSearchType)
        }
        inflater.tvSearchTypeOne.setOnClickListener {
            inflater.typeArrow.setImageDrawable(resources.getDrawable(R.mipmap.search_ic_tria_up))
            inflater.typeArrowOne.setImageDrawable(resources.getDrawable(R.mipmap.search_ic_tria_up))
            filterPopup?.showAsDropDown(inflater.tvSearchTypeOne)
        }
        inflater.backButton.setOnClickListener {
            finish()
        }
        // Hands the current popData to the popup, so the options always match the most recent
        // result.
        inflater.clClassChose.setOnClickListener {
            inflater.filterArrow.setImageDrawable(resources.getDrawable(R.mipmap.search_ic_tria_up))
            multiSelectPopup?.setItems(popData)
        }
        inflater.clearHistoryButton.setOnClickListener {
            if (historyList.size == 0) {
                showToast("没有可删除记录")
            } else {
                showDeleteHistoryDialog()
            }
        }
        inflater.clearInputButton.setOnClickListener {
            inflater.searchInput.setText("")
        }
        multiSelectPopup?.setSelectionListener(this)
        // Restores the filter arrow that the clChose click turned up.
        multiSelectPopup?.setDismissCallback {
            inflater.filterArrow.setImageDrawable(resources.getDrawable(R.mipmap.search_ic_tria_down))
        }
        // A failed load only closes the loading dialog. The previous results and visibility stay
        // as they were.
        viewModel.getExceptionData().observe(this) { exception ->
            if (loadingDialog != null && loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        }
        // The list is rebuilt before the dialog closes, so the dialog hides an already updated
        // list.
        viewModel.resultLiveData.observe(this) { searchResultBean ->
            showResult(searchResultBean)
            if (loadingDialog != null && loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * Checks twelve categories in a fixed order. Each category with a non-empty items list adds
     * one section with its type code and one filter option with its count, or 0 when the count is
     * null. For example, if only course and ebook have items, searchItems becomes [2, 5, -111] and
     * popData becomes [-55, 2, 5].
     */
    private fun showResult(searchResultBean: SearchResultBean) {
        popData.clear()
        searchItems?.clear()
        // -55 marks the "all" entry of the type filter
        popData.add(SearchPopData(-55, getString(R.string.all), 0, true))
        if (searchResultBean.micro_course != null && !searchResultBean.micro_course?.items?.isEmpty()!!) {
            searchItems?.add(SearchItemBean(33))
            popData.add(SearchPopData(33, getString(R.string.micro_course), searchResultBean.micro_course?.count ?: 0, false))
        }
        if (searchResultBean.course != null && !searchResultBean.course?.items?.isEmpty()!!) {
            searchItems?.add(SearchItemBean(2))
            popData.add(SearchPopData(2, getString(R.string.course), searchResultBean.course?.count ?: 0, false))
        }
        if (searchResultBean.folder != null && !searchResultBean.folder?.items?.isEmpty()!!) {
            searchItems?.add(SearchItemBean(77))
            popData.add(SearchPopData(77, getString(R.string.study_plan_list), searchResultBean.folder?.count ?: 0, false))
        }
        if (searchResultBean.study_plan != null && !searchResultBean.study_plan?.items?.isEmpty()!!) {
            searchItems?.add(SearchItemBean(20))
            popData.add(SearchPopData(20, getString(R.string.study_plan), searchResultBean.study_plan?.count ?: 0, false))
        }
        if (searchResultBean.ebook != null && !searchResultBean.ebook?.items?.isEmpty()!!) {
            searchItems?.add(SearchItemBean(5))
            popData.add(SearchPopData(5, getString(R.string.ebook), searchResultBean.ebook?.count ?: 0, false))
        }
        if (searchResultBean.album != null && !searchResultBean.album?.items?.isEmpty()!!) {
            searchItems?.add(SearchItemBean(21))
            popData.add(SearchPopData(21, getString(R.string.album), searchResultBean.album?.count ?: 0, false))
        }
        if (searchResultBean.track != null && !searchResultBean.track?.items?.isEmpty()!!) {
            searchItems?.add(SearchItemBean(22))
            popData.add(SearchPopData(22, getString(R.string.track), searchResultBean.track?.count ?: 0, false))
        }
        if (searchResultBean.article != null && !searchResultBean.article?.items?.isEmpty()!!) {
            searchItems?.add(SearchItemBean(14))
            popData.add(SearchPopData(14, getString(R.string.article), searchResultBean.article?.count ?: 0, false))
        }
        if (searchResultBean.chaoxing != null && !searchResultBean.chaoxing?.items?.isEmpty()!!) {
            searchItems?.add(SearchItemBean(11))
            popData.add(SearchPopData(11, getString(R.string.periodical), searchResultBean.chaoxing?.count ?: 0, false))
        }
        if (searchResultBean.baike != null && !searchResultBean.baike?.items?.isEmpty()!!) {
            searchItems?.add(SearchItemBean(10))
            popData.add(SearchPopData(10, getString(R.string.baike), searchResultBean.baike?.count ?: 0, false))
        }
        if (searchResultBean.tuling != null && !searchResultBean.tuling?.items?.isEmpty()!!) {
            searchItems?.add(SearchItemBean(13))
            popData.add(SearchPopData(13, getString(R.string.tuling), searchResultBean.tuling?.count ?: 0, false))
        }
        if (searchResultBean.kanwu != null && !searchResultBean.kanwu?.items?.isEmpty()!!) {
            searchItems?.add(SearchItemBean(51))
            popData.add(SearchPopData(51, getString(R.string.publicaton), searchResultBean.kanwu?.count ?: 0, false))
        }
        // The adapter receives the whole bean as well as the section list, so the sections only
        // pick which parts of it to show.
        adapter?.setSearchResult(searchResultBean)
        // With no non-empty category, the empty layout replaces the list and no trailing item is
        // added.
        if (searchItems?.size == 0) {
            inflater.resultRecyclerView.visibility = View.GONE
            inflater.emptyLayout.root.visibility = View.VISIBLE
        } else {
            // -111 is appended as the trailing item of the list
            searchItems?.add(SearchItemBean(-111))
            inflater.resultRecyclerView.visibility = View.VISIBLE
            inflater.emptyLayout.root.visibility = View.GONE
        }
        // Whether or not it is empty, the rebuilt list goes to the adapter and the whole list is
        // redrawn.
        searchItems?.let {
            adapter?.setList(it)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Switches the layout to result mode, shows the dialog only if it is not already up, and
     * stores the keyword before refreshHistory so the new tag appears at once.
     */
    fun doSearch(searchKey: String) {
        inflater.clearInputButton.visibility = View.VISIBLE
        inflater.historyTitle.visibility = View.VISIBLE
        inflater.tagsLayout.visibility = View.VISIBLE
        inflater.historyContainer.visibility = View.GONE
        inflater.emptyHintContainer.visibility = View.GONE
        inflater.resultRecyclerView.visibility = View.VISIBLE
        if (loadingDialog != null && loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
        SearchHistoryStore.getInstance().addSearchHistory(searchKey)
        refreshHistory()
        adapter?.setWord(searchKey)
        adapter?.setIsVague(searchMatchType.toString())
        // All values are strings, so searchMatchType and pageSize are sent as text.
        val params = mapOf(
            "word" to searchKey,
            "search_match_type" to searchMatchType.toString(),
            "page_size" to pageSize
        )
        // Chooses the label for exact matching when searchMatchType is 1 and the other label for
        // any other value. The "icon" argument is sent the same way for every entry point.
        val searchMatchTypeMsg = if (searchMatchType == 1) "精确" else "模糊"
        StatisticsTracker.trackEvent("SEARCH", searchKey, "icon", searchMatchTypeMsg)
        viewModel.loadData(params)
    }

    /**
     * Rebuilds the tags from the comma-joined string in the store. For example, "a,b," splits to
     * ["a", "b", ""], and remove("") drops one empty entry, leaving two tags. An empty store
     * splits to [""], which leaves no tags.
     */
    fun refreshHistory() {
        inflater.historyTags.clearTags()
        historyList.clear()
        val historyString = SearchHistoryStore.getInstance().getSearchHistory()
        val historyArray = historyString.split(",".toRegex()).toTypedArray()
        historyList.addAll(ArrayList(listOf(*historyArray)))
        historyList.remove("")
        for (tag in historyList) {
            inflater.historyTags.addTag(tag)
        }
        // Set again on every refresh. A tap fills the input, moves the cursor to the end and
        // searches, and that search calls refreshHistory again.
        inflater.historyTags.setOnTagClickListener { position, text ->
            inflater.searchInput.setText(text)
            inflater.searchInput.setSelection(text.length)
            doSearch(text!!)
        }
    }

    /**
     * Order matters: the binding must exist before initHistory, and initViews must create the
     * popups and adapter before bindListeners wires them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = SearchActivityBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        initHistory()
        initViews()
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Clearing the text returns to the history view and hides both the results and the empty
     * layout. Typing only restyles the box and shows the clear button, so old results stay until
     * the next search.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s?.length == 0) {
            inflater.searchBox.setBackgroundResource(R.drawable.shape_radius15_color_c4)
            inflater.clearInputButton.visibility = View.GONE
            inflater.historyTitle.visibility = View.GONE
            inflater.tagsLayout.visibility = View.GONE
            inflater.historyContainer.visibility = View.VISIBLE
            inflater.emptyHintContainer.visibility = View.VISIBLE
            inflater.resultRecyclerView.visibility = View.GONE
            inflater.emptyLayout.root.visibility = View.GONE
        } else {
            inflater.searchBox.setBackgroundResource(R.drawable.shape_radius15_color_primary)
            inflater.clearInputButton.visibility = View.VISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * post defers the padding until the placeholder's message queue runs, after it is attached,
     * and then applies the status bar height as top padding. The history tags are filled straight
     * away.
     */
    fun initHistory() {
        inflater.statusBarPlaceholder.post {
            inflater.statusBarPlaceholder.setPadding(0, StatusBarUtils.getStatusBarHeight(this@SearchActivity), 0, 0)
        }
        refreshHistory()
    }

    /**
     * On confirm, clears the in-memory list, the stored history and the displayed tags together,
     * so the clear button's size check sees an empty list afterward.
     */
    fun showDeleteHistoryDialog() {
        val popup = DeleteHistoryPop(this).apply {
            setOnConfirm {
                historyList.clear()
                SearchHistoryStore.getInstance().clearSearchHistory()
                inflater.historyTags.clearTags()
            }
        }
        XPopup.Builder(this).asCustom(popup).show()
    }

    /**
     * Back first closes an open multi-select popup and only leaves the screen when none is
     * showing.
     */
    override fun onBackPressed() {
        if (multiSelectPopup?.getPopupWindow()?.isShowing == true) {
            multiSelectPopup?.onDismiss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Walks the checked options in list order. "All" restores the full searchItems list, and each
     * other checked type is inserted ahead of the trailing item in a new list. For example,
     * checked 2 and 5 give [2, -111] and then [2, 5, -111]. Whichever setList call runs last
     * decides what is shown, and with nothing checked the adapter is left unchanged.
     */
    override fun onSelectionChanged(list: List<SearchPopData>) {
        val sItems = ArrayList<SearchItemBean>()
        for (item in list) {
            if (item.isChecked) {
                if (item.type == -55) {
                    adapter?.setList(searchItems)
                    continue
                }
                // Each other checked type puts its own section into the list being built, ahead of
                // a single trailing item.
                if (sItems.isEmpty()) sItems.add(SearchItemBean(-111))
                sItems.add(sItems.size - 1, SearchItemBean(item.type))
                adapter?.setList(sItems)
            }
        }
    }

}
