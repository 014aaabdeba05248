package com.solmevik.discover.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentSubjectAllBinding
import app.resource2.ApiHolder
import app.service.ServiceFactory
import com.solmevik.R
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.discover.viewmodel.ColumnViewModel
import kotlinx.coroutines.launch

/**
 * The discover tab's first page ("专题"): the sections of the home page as the server lists them
 * (StudyApi.getColumnList), each followed by its first resources as its "look more" page lists them
 * (RecommendApi.getRecommendContentDeferred); a resource opens through ResourceNavigator. Above them
 * the column view lists the special columns of its tab (ColumnViewModel); a pull reloads both.
 * [fromHome] is set when the home screen's discover tab shows it; the page then leaves the title to
 * the tab bar above it.
 */
class DiscoverRecommendFragment(private val fromHome: Boolean = false) : BaseFragment() {

    private val sections = ArrayList<DiscoverTab>()
    /** Each section, then its resources. */
    private val rows = ArrayList<Any>()
    private lateinit var list: RecyclerView
    private lateinit var binding: FragmentSubjectAllBinding
    private val columnViewModel: ColumnViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubjectAllBinding.inflate(inflater, container, false)
        val root = binding.root
        root.findViewById<View>(R.id.tvTitle).visibility = if (fromHome) View.GONE else View.VISIBLE
        list = root.findViewById(R.id.rvListView)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = SectionAdapter()
        binding.refreshLayout.setOnRefreshListener {
            loadSections()
            binding.discoverColumnView.setTabPosition(columnViewModel.tabIndexLiveData.value ?: 0)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The column view loads its tab's columns when the tab index comes (0 at first) and shows them.
        binding.discoverColumnView.columnViewModel = columnViewModel
        columnViewModel.tabIndexLiveData.observe(viewLifecycleOwner) { binding.discoverColumnView.setTabPosition(it) }
        columnViewModel.specialListLiveData.observe(viewLifecycleOwner) { binding.discoverColumnView.setColumnData(it) }
        loadSections()
    }

    private fun loadSections() {
        // With no answer the page stays empty; the error is the request's own.
        viewLifecycleOwner.lifecycleScope.launch {
            val answer = runCatching { ApiHolder.studyApi().getColumnList() }.getOrNull()
            binding.refreshLayout.finishRefresh()
            if (answer == null) return@launch
            sections.clear()
            answer.data?.let { sections.addAll(it) }
            // The rows are built aside and put in place with the notice: the list keeps the rows it was told of while they come.
            val filled = ArrayList<Any>()
            for (section in sections.toList()) {
                filled.add(section)
                // A section whose resources do not come shows its name only.
                runCatching {
                    ServiceFactory.createService().getRecommendContentDeferred(section.id.toString(), 1, 3).await().data
                }.getOrNull()?.let { filled.addAll(it) }
            }
            rows.clear()
            rows.addAll(filled)
            list.adapter?.notifyDataSetChanged()
        }
    }

    private inner class SectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int) = if (rows[position] is DiscoverTab) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    if (viewType == 0) R.layout.discover_item_section else R.layout.discover_item_section_resource, parent, false
                )
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            if (row is DiscoverTab) {
                (holder.itemView as TextView).text = row.name
            } else {
                (holder.itemView as TextView).text = (row as RecommendContentBean.DataBean).title
                holder.itemView.setOnClickListener { ResourceNavigator.navigate(row) }
            }
        }

        override fun getItemCount() = rows.size
    }
}
