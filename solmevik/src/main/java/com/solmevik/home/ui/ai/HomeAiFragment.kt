/*
 * Builds a home tab that stacks five card views in a top container and places a child fragment in
 * a separate container. On view creation it embeds the child fragment and hooks the study-plan
 * card to UserManager's page callback. It then adds the cards, wires pull-to-refresh, asks the
 * view model to load, and observes its LiveData. Three LiveData streams each feed one card
 * (knowledge, subject, digest). The binding is only valid between onCreateView and onDestroyView.
 */
package com.solmevik.home.ui.ai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.AiLearnFragmentBinding
import app.context.AppUtils
import app.resource2.ResourceIds
import app.theme.ThemeManager
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.discover.view.HomeAIDigestView
import com.solmevik.discover.view.HomeDiscoverKnowledgeView
import com.solmevik.discover.view.HomeDiscoverStudyPlanView
import com.solmevik.discover.view.HomeDiscoverStudyTestView
import com.solmevik.discover.view.HomeSubjectAIView
import com.solmevik.discover.viewmodel.RecommendViewModel
import com.solmevik.home.ui.discover.MyCenterFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.user.UserManager

class HomeAiFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes the view
     * currently exists.
     */
    private var binding: AiLearnFragmentBinding? = null
    private val viewModel by viewModels<RecommendViewModel>()
    /**
     * Cards are created lazily on first access and belong to the fragment, not its view, so the
     * same instances are reused when the view is recreated.
     */
    private val digestView by lazy { HomeAIDigestView(requireContext()) }
    private val studyPlanView by lazy { HomeDiscoverStudyPlanView(requireContext()) }
    private val knowledgeView by lazy { HomeDiscoverKnowledgeView(requireContext()) }
    private val studyTestView by lazy { HomeDiscoverStudyTestView(requireContext()) }
    private val subjectAIView by lazy { HomeSubjectAIView(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AiLearnFragmentBinding.inflate(inflater, container, false)
        ThemeManager.getInstance().applyTheme(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val myCenterFragment = MyCenterFragment()
        childFragmentManager.apply {
            beginTransaction()
                .replace(ResourceIds.child_fragment_container, myCenterFragment)
                .commit()
        }

        // Registers the study-plan card as the page callback, then invokes it at once with the
        // current page name so the card is filled without waiting for the next page change.
        UserManager.setPageCallback {
            studyPlanView.updateData(it)
        }

        UserManager.getPageCallback()?.invoke(UserManager.getCurrentPageName())

        addCards()
        setupRefresh()
        // Loading starts before observing; this still works because LiveData hands an observer its
        // latest value when it subscribes.
        viewModel.initData()
        observeData()
        ThemeManager.getInstance().applyTheme(studyTestView)
        ThemeManager.getInstance().applyTheme(studyPlanView)
        ThemeManager.getInstance().applyTheme(subjectAIView)
    }

    private
    fun setupRefresh() {
        // The method reference receives the RefreshLayout that fired, matching onRefresh's
        // parameter.
        binding!!.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    private
    fun onRefresh(item: RefreshLayout) {
        ThemeManager.getInstance().applyTheme(studyTestView)
        ThemeManager.getInstance().applyTheme(studyPlanView)
        ThemeManager.getInstance().applyTheme(subjectAIView)
        // Reloads all view-model data; results arrive through the observers set up in observeData.
        viewModel.initData()
        // The indicator closes after a 2000 ms delay, on a timer that does not wait for the reload
        // to finish.
        binding!!.refreshLayout.finishRefresh(2000)
    }

    private
    fun observeData() {
        // Observing with viewLifecycleOwner removes these observers at onDestroyView, so
        // recreating the view does not stack duplicate observers.
        viewModel.pageMapLiveData.observe(viewLifecycleOwner) {
            knowledgeView.bindData(it.list,it.total)
        }
        viewModel.subjectColumnLiveData.observe(viewLifecycleOwner){
            subjectAIView.setData(it)
        }
        viewModel.aiDigestLiveData.observe(viewLifecycleOwner) {
            // An empty digest list hides the card with GONE, so it takes no space, including its
            // 10dp top margin. setData still runs either way.
            val visibility = if (it.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            digestView.visibility = visibility
            digestView.setData(it)
        }
    }

    private
    fun addCards() {
        // Detaches each card from any earlier parent first, because the reused lazy views may
        // still be attached to a previous container, and Android throws IllegalStateException when
        // a view that already has a parent is added.
        listOf<View>(studyPlanView, digestView, subjectAIView, knowledgeView, studyTestView).forEach { (it.parent as? ViewGroup)?.removeView(it) }
        // Each card gets its own full-width, wrap-height params with a 10dp top margin. The order
        // of addView calls sets the child order: plan, digest, subject, knowledge, then test.
        val spLp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = AppUtils.dp2px(10)
        }
        studyPlanView.layoutParams = spLp
        binding!!.topContainer.addView(studyPlanView)


        val dgLp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = AppUtils.dp2px(10)
        }
        digestView.layoutParams = dgLp
        binding!!.topContainer.addView(digestView)


        val subjLp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = AppUtils.dp2px(10)
        }
        subjectAIView.layoutParams = subjLp
        binding!!.topContainer.addView(subjectAIView)

        val updateLp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = AppUtils.dp2px(10)
        }
        knowledgeView.layoutParams = updateLp
        binding!!.topContainer.addView(knowledgeView)

        val kgLp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = AppUtils.dp2px(10)
        }
        studyTestView.layoutParams = kgLp
        binding!!.topContainer.addView(studyTestView)


    }
}
