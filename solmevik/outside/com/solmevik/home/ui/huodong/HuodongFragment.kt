package com.solmevik.home.ui.huodong

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.AppActivityDetailRespVO
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.service.ServiceFactory
import com.alibaba.android.arouter.launcher.ARouter as a_2

class HuodongFragment
{
	companion object
	{
		// Shared by every instance; getData reads it when the flow is collected, not when it is
		// built, so it must be set before loadData runs.
		var selectedTab = 0
	}

	internal class HuoDongViewModel
	{
		// Cold flow that emits exactly one list per collection, and emits even on failure, so the
		// collector never waits without a result.
		fun getData(): Flow<List<AppActivityDetailRespVO>> = flow {
			if (selectedTab == 0) {
				val list = ArrayList<AppActivityDetailRespVO>()
				// Fills a list as it goes, so a failure partway through can still emit the items
				// mapped so far.
				try {
					val response = ServiceFactory.getApi().getRecommendedActivities().await()
					for (vo in response.data) {
						list.add(
							AppActivityDetailRespVO(
								id = vo.activityId,
								activityName = vo.activityName,
								activityType = vo.activityTypeId,
								imgUrl = vo.imgUrl,
								activityStatusDetails = vo.activityStatusDetails,
								activityEndTime = vo.activityEndTime,
								creator = vo.creator,
								permanent = vo.permanent,
								h5Url = vo.h5Url,
							)
						)
					}

					emit(list)
				} catch (e: Exception) {
					// 请求失败时仍发出已收集到的列表
					emit(list)
				}
			} else {
				try {
					// The tab index itself is sent as the type id, so tabs 1 to 3 map one-to-one
					// onto activity types.
					val response = ServiceFactory.getApi().getActivitiesByType(selectedTab).await()
					emit(response.data)
				} catch (e: Exception) {
					// An empty list on failure clears the previous tab's items instead of leaving
					// them on screen.
					emit(ArrayList())
				}
			}
		}
	}

	fun loadData()
	{
	}

	class OpenCreateOrSquareLambda(private val currentItem: MutableState<Int>) : () -> Unit
	{
		override fun invoke()
		{
			// Only items 2 and 3 navigate; any other value does nothing.
			if (currentItem.value == 2) {

				a_2.getInstance().build("/youxihua/YouXiHua")
					.withString("path", "/huodong/create").navigation()
			} else if (currentItem.value == 3) {

				a_2.getInstance().build("/youxihua/YouXiHua")
					.withString("path", "/huodong/guangchang").navigation()
			}
		}

	}

	class SelectTabZero(
		private val currentItem: MutableState<Int>,
		private val fragment: HuodongFragment,
	) : () -> Unit
	{
		override fun invoke()
		{
			currentItem.value = 0
			// Both values change before loadData so the new tab's data is requested, not the old
			// one's.
			selectedTab = 0

			fragment.loadData()
		}
	}

	class SelectTabOne(
		private val currentItem: MutableState<Int>,
		private val fragment: HuodongFragment,
	) : () -> Unit
	{
		override fun invoke()
		{
			currentItem.value = 1
			selectedTab = 1

			fragment.loadData()
		}
	}

	class SelectTabTwo(
		private val currentItem: MutableState<Int>,
		private val fragment: HuodongFragment,
	) : () -> Unit
	{
		override fun invoke()
		{
			currentItem.value = 2
			selectedTab = 2

			fragment.loadData()
		}
	}

	class SelectTabThree(
		private val currentItem: MutableState<Int>,
		private val fragment: HuodongFragment,
	) : () -> Unit
	{
		override fun invoke()
		{
			currentItem.value = 3
			selectedTab = 3
			// 触发数据加载
			fragment.loadData()
		}
	}

	object OpenJiliGameLambda : () -> Unit
	{
		override fun invoke()
		{
			val viewModel = CommonViewModel()

			viewModel.trackClick(
				"click",
				"hdgj_tzdt_start_1",
				"我的"
			)

			a_2.getInstance().build("/youxihua/YouXiHua")
				.withString("path", "/jili/main")
				.navigation()
		}
	}

	object OpenLorroVioListLambda : () -> Unit
	{
		override fun invoke()
		{
			val commonViewModel = CommonViewModel()
			commonViewModel.trackClick("click", "hd_xxxm_start_1", "HuodongFragment")
			a_2.getInstance().build("/discover/lorroVioListActivity").navigation()
		}

	}

	internal class OpenActivityDetailLambda(private val vo: AppActivityDetailRespVO) : () -> Unit
	{
		override fun invoke()
		{
			// Items with no activityType are ignored on click.
			val type = vo.activityType?.toInt() ?: return
			when (type) {

				1    -> a_2.getInstance().build("/youxihua/YouXiHua")
					.withString("path", "/huodong/detail?id=${vo.id}").navigation()

				5    -> a_2.getInstance().build("/web/webviewActivity")
					.withString("params_title", vo.activityName).withString("params_url", vo.h5Url)
					.navigation()

				else -> ResourceNavigator.openResource(
					ActivityResource(vo, type)
				)
			}
		}

	}

	object OpenCreateActivityLambda : () -> Unit
	{
		override fun invoke()
		{
			CommonViewModel().trackClick("click", "hdgj_fqhd_start_1", "HuodongFragment")
			a_2.getInstance().build("/youxihua/YouXiHua")
				.withString("path", "/huodong/create").navigation()
		}

	}

	object OpenSquareLambda : () -> Unit
	{
		override fun invoke()
		{
			CommonViewModel().trackClick("click", "hdgj_hdgc_start_1", "HuodongFragment")
			a_2.getInstance().build("/youxihua/YouXiHua")
				.withString("path", "/huodong/guangchang").navigation()
		}

	}

	object OpenActivityListLambda : () -> Unit
	{
		override fun invoke()
		{
			CommonViewModel().trackClick("click", "hdgj_hddl_start_1", "HuodongFragment")
			a_2.getInstance().build("/youxihua/YouXiHua")
				.withString("path", "/huodong/list").navigation()
		}

	}

	object OpenRecommendSpecialLambda : () -> Unit
	{
		override fun invoke()
		{
			CommonViewModel().trackClick("click", "hd_myjj_start_1", "HuodongFragment")
			a_2.getInstance().build("/discover/RecommendSpecialListActivity")
				.withString("params_resource_id", "39443").navigation()
		}

	}

	object OpenTestActivityLambda : () -> Unit
	{
		override fun invoke()
		{
			CommonViewModel().trackClick("click", "hd_rwzx_start_1", "HuodongFragment")
			a_2.getInstance().build("/discover/DiscoverTestActivity").navigation()
		}

	}

	object OpenHornorHomeLambda : () -> Unit
	{
		override fun invoke()
		{
			a_2.getInstance().build("/hornor/home").navigation()
		}
	}

	// Each call makes a new LiveData, so callers never share error state.
	object ErrorLiveDataProvider : () -> MutableLiveData<Exception>
	{
		override fun invoke(): MutableLiveData<Exception>
		{
			return MutableLiveData<Exception>()
		}

	}
}

class ActivityResource(
	private val vo: AppActivityDetailRespVO,
	private val type: Int,
) : ResourceInfo2
{
	override val _resourceId: String get() = vo.id.toString()

	// For example, type 3 opens as resource type 124; types without a mapping become 0.
	override val _resourceType: Int
		get() = when (type) {
			2    -> 20
			3    -> 124
			4    -> 901
			else -> 0
		}

	override val _resourceStatus: Int
		get() = 0

	override val _other: Map<String, String?>
		get() = mapOf("params_url" to vo.h5Url)

}
