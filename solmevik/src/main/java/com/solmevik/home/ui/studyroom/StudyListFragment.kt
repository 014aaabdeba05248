/*
 * Shows the user's folders in a horizontal list, opens a detail screen by route path when one is
 * tapped, and links to the collected lists. onViewCreated wires the list, the collected entry and
 * pull-to-refresh, then starts the first load. loadFolders reads the root folder's items through
 * the service found by ARouter, stops the refresh indicator, then replaces the list and the
 * created-count label.
 */
package com.solmevik.home.ui.studyroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HomeFragmentStudyRoomBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.module.studyroom.FolderListAdapter
import com.solmevik.commonbusiness.route.routeservice.StudyRoomService
import com.solmevik.home.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The study list page of StudyListActivity: the folders the user made (through the study room's
 * service), each opening its detail, and an entry to the lists the user collected. Pulling down
 * reads the folders again.
 */
class StudyListFragment : BaseFragment() {
    private lateinit var binding: HomeFragmentStudyRoomBinding
    /**
     * The adapter starts with no list. Its rows come only from setList in loadFolders.
     */
    private val adapter = FolderListAdapter(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentStudyRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvStudyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvStudyList.adapter = adapter
        // id and name are read from adapter.data, so a tap opens whatever list the last successful
        // load set.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/studyroom/studyListDetailActivity")
                .withString("params_folder_id", adapter.data[position].id)
                .withString("params_folder_name", adapter.data[position].name)
                .navigation()
        }
        binding.tvStudyWoShoucang.setText(R.string.studyroom_my_collected)
        binding.tvStudyWoShoucang.setOnClickListener {
            ARouter.getInstance().build("/studyroom/CollectStudyListActivity").navigation()
        }
        binding.swipeRefresh.setOnRefreshListener { loadFolders() }
        loadFolders()
    }

    private fun loadFolders() {
        viewLifecycleOwner.lifecycleScope.launch {
            // If the service lookup or any step of the chain gives null, folders is null, and
            // orEmpty below shows an empty list with a count of 0.
            val folders = try {
                ARouter.getInstance().navigation(StudyRoomService::class.java)?.getRootFolder()?.folder?.items
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                binding.swipeRefresh.isRefreshing = false
                return@launch
            }
            binding.swipeRefresh.isRefreshing = false
            adapter.setList(folders.orEmpty())
            // The count comes from adapter.data after setList: with 3 folders, the label is
            // formatted with 3.
            binding.tvStudyWoChuangjian.text = getString(R.string.studyroom_my_created, adapter.data.size)
        }
    }
}
