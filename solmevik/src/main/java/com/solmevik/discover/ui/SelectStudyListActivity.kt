/*
 * Lets the user pick a study list from one passed in by the caller, or type a name, and returns
 * the choice as an activity result. onCreate first reads the intent extras, pre-filtering by any
 * passed name. It then builds the adapter from the filtered or the full list, and finally wires
 * the listeners. Typing filters entries by substring match on source_name. An item tap, the OK
 * button or the keyboard action writes "study_list_id" and/or "study_list_name" into the
 * activity's own intent and finishes.
 */
package com.solmevik.discover.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.SelectStudyListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.setVisible
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.discover.adapter.StudyListAdapter
import com.solmevik.discover.model.TaskBindStudyListBean
import statusbar.StatusBarUtils

@Route(path = "/discover/SelectStudyListActivity")
class SelectStudyListActivity : BaseActivity() {

    private lateinit var inflater: SelectStudyListBinding

    var studyList: ArrayList<TaskBindStudyListBean>? = null
    var adapter: StudyListAdapter? = null
    /**
     * Entries whose source_name contains the current search text; cleared and refilled on each
     * non-empty text change.
     */
    val filteredList = ArrayList<TaskBindStudyListBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = SelectStudyListBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        // Must run before setupRecyclerView so filteredList is already filled when the adapter
        // chooses its starting data.
        loadIntentData()
        setupRecyclerView()
        // Must run after setupRecyclerView: with adapter still null, the item click listener below
        // would be skipped by the safe call.
        setupListeners()
    }

    private fun setupRecyclerView() {
        inflater.recyclerView.layoutManager = LinearLayoutManager(this)
        // Example: a passed name matching two entries starts the list with those two; no name, or
        // no match, shows the full studyList.
        adapter = if (filteredList.size > 0) {
            StudyListAdapter(filteredList)
        } else {
            StudyListAdapter(studyList)
        }
        inflater.recyclerView.adapter = adapter
        inflater.recyclerView.setVisible(true)
    }

    private fun setupListeners() {
        inflater.etSearch.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

                // Non-empty trimmed text returns only the typed name, with no id; empty text
                // finishes without setting RESULT_OK.
                if(inflater.etSearch.text.toString().trim().isNotEmpty()){
                    intent.putExtra("study_list_name", inflater.etSearch.text.toString().trim())
                    setResult(RESULT_OK, intent)
                }
                finish()
                return false
            }
        })


        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.data?.get(position)
            intent.putExtra("study_list_id", item?.source_id)
            intent.putExtra("study_list_name", item?.source_name)
            setResult(RESULT_OK, intent)
            finish()
        }


        inflater.ivEtDelete.setOnClickListener {
            inflater.etSearch.setText("")
        }

        inflater.etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    if (s.toString().length == 0) {
                        inflater.ivEtDelete.setVisible(false)
                    } else {
                        inflater.ivEtDelete.setVisible(true)
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString().length == 0) {
                        inflater.ivEtDelete.setVisible(false)
                    } else {
                        inflater.ivEtDelete.setVisible(true)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // 过滤
                    if (s.toString().isEmpty()) {
                        inflater.ivEtDelete.setVisible(false)
                        // Cleared search text restores the full incoming list.
                        adapter?.setNewInstance(studyList)
                        adapter?.notifyDataSetChanged()
                    } else {
                        filteredList.clear()
                        // Matching is a case-sensitive substring test of the raw, untrimmed text.
                        studyList?.forEach { studyList ->
                            if (studyList.source_name.contains(s.toString())) {
                                filteredList.add(studyList)
                            }
                        }
                        // A copy is handed over, so the next clear() of filteredList does not
                        // empty the list the adapter holds.
                        adapter?.setNewInstance(ArrayList(filteredList))
                        inflater.ivEtDelete.setVisible(true)
                    }
                }
            })


        inflater.ivBack.setOnClickListener {
            finish()
        }

        inflater.tvOk.setOnClickListener {
            val item = inflater.etSearch.text.toString().trim()
            var itemId: String? = null
            if (item.length != 0) {
                // Looks for an exact match on the trimmed text; if several entries share the name,
                // the last one's id wins, and with none only the name is returned.
                studyList?.forEach { studyList ->
                    if (inflater.etSearch.text.toString().trim() == studyList.source_name) {
                        itemId = studyList.source_id
                    }
                }
                if (itemId != null) {
                    intent.putExtra("study_list_id", itemId)
                }
                intent.putExtra(
                    "study_list_name",
                    inflater.etSearch.text.toString().trim()
                )
                setResult(RESULT_OK, intent)
            }
            finish()
        }

    }

    private fun loadIntentData() {
        // Padding is set once the container has been laid out; its top padding equals the status
        // bar height.
        inflater.container.post {
            inflater.container.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
        studyList = intent.getParcelableArrayListExtra("study_list")
        val listName = intent.getStringExtra("study_list_name")
        if (!listName.isNullOrEmpty()) {
            // The text watcher is not attached yet, so this setText triggers no filtering; the
            // loop below does the initial filtering instead.
            inflater.etSearch.setText(listName)
            studyList?.forEach { studyList ->
                if (studyList.source_name.contains(listName)) {
                    filteredList.add(studyList)
                }
            }
        }
    }
}
