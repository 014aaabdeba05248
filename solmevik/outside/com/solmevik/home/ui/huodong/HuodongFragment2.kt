package com.solmevik.home.ui.huodong

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.AppActivityDetailRespVO
import kotlin.jvm.internal.FunctionAdapter
import com.alibaba.android.arouter.launcher.ARouter as ServiceRouter

class HuodongFragment2 : Fragment() {

    // Resets the selected item to the first one and reloads the data
    inner class ResetCurrentItemAction(private val currentItem: MutableState<Int>) : () -> Unit {
        override fun invoke() {
            // Both the Compose state and the companion's selected index are set to 0 before
            // loadData runs.
            currentItem.value = 0
            Companion.setSelectedIndex(0)
            loadData()
        }
    }

    // Opens an activity according to its type
    class ActivityClickAction(
        private val activity: AppActivityDetailRespVO
    ) : () -> Unit {
        override fun invoke() {
            // A null activityType makes the click do nothing. Types 1 and 5 have their own routes,
            // and every other type goes through ResourceNavigator.
            activity.activityType?.let { type ->
                when (type) {
                    1 -> ServiceRouter.getInstance().build("/youxihua/YouXiHua").withString(
                        "path", "/huodong/detail?id=${activity.id}"
                    ).navigation()
                    5 -> ServiceRouter.getInstance().build("/web/webviewActivity")
                        .withString("params_title", activity.activityName)
                        .withString("params_url", activity.h5Url)
                        .navigation()
                    else -> {
                        val resourceInfo = ActivityResourceInfo(activity, type)
                        ResourceNavigator.navigateTo(resourceInfo)
                    }
                }
            }
        }

        private class ActivityResourceInfo(
            private val vo: AppActivityDetailRespVO,
            private val resourceType: Int
        ) : ResourceInfo2 {
            override val _resourceType: Int
                get() = when (resourceType) {
                    2 -> 20
                    3 -> 124
                    4 -> 901
                    else -> 0
                }
            override val _resourceId: String
                get() = vo.id.toString()
            override val _resourceStatus: Int
                get() = 0
            /**
             * Passes h5Url under the same "params_url" key that the type-5 web route uses.
             */
            override val _other: Map<String, String>?
                get() = mapOf("params_url" to vo.h5Url)
        }
    }

    object OpenLorroVioListAction : () -> Unit {
        override fun invoke() {
            ServiceRouter.getInstance().build("/discover/lorroVioListActivity").navigation()
        }
    }

    object OpenDiscoverTestAction : () -> Unit {
        override fun invoke() {
            ServiceRouter.getInstance().build("/discover/DiscoverTestActivity").navigation()
        }
    }

    object OpenRecommendSpecialListAction : () -> Unit {
        override fun invoke() {
            // The resource id is a fixed string, not taken from any activity.
            ServiceRouter.getInstance().build("/discover/RecommendSpecialListActivity").withString("params_resource_id", "39443").navigation()
        }
    }

    object OpenSearchAction : () -> Unit {
        override fun invoke() {
            ServiceRouter.getInstance().build("/search/searchActivity").navigation()
        }
    }

    object OpenMyMessagesAction : () -> Unit {
        override fun invoke() {
            ServiceRouter.getInstance().build("/studyroom/MyMsgActivity").navigation()
        }
    }

    object ErrorLiveDataFactory : () -> MutableLiveData<Exception> {
        override fun invoke() = MutableLiveData<Exception>().apply { }
    }

    class FunctionObserver(
        private val function: (Any?) -> Unit
    ) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function
        override fun onChanged(value: Any?) {
            function(value)
        }
        /**
         * Equality and hash follow the wrapped function, so a new wrapper around the same lambda
         * matches an earlier one, for example when removing an observer.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }
        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
