/*
 * Shows a shared study-list folder and lets the viewer like or collect it. onCreate reads the
 * folder id and display values from the intent, then asks PublicStudyListViewModel for the folder,
 * its tabs, like and collect counts, and invalid resources, and observes each result as LiveData.
 * When the folder arrives, onFolderLoaded applies the like and collect state, picks which bottom
 * bar to show, fills the item list, and hides actions in sub-folders. Tab data builds a
 * StudyListPagerAdapter that is bound to viewPager2 and the tab strip. Click handlers change the
 * local flags and adjust the count LiveData, and the observers write the counts into the text
 * views.
 */
package com.solmevik.studyroom.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.studyroom.binding.OtherStudyListBinding
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.solmevik.common.ktextends.clearLeftDrawable
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.base.ViewModelFactory
import com.solmevik.commonbusiness.constants.IntentParamsConstants
import com.solmevik.commonbusiness.dialog.PublicOneDialog
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.solmevik.commonbusiness.model.RoomTabBean
import com.solmevik.commonbusiness.model.folder.FolderTab
import com.solmevik.commonbusiness.model.studyroom.Property
import com.solmevik.commonbusiness.model.studyroom.ResourceFolder
import com.solmevik.commonbusiness.module.studyroom.FolderListAdapter
import com.solmevik.commonbusiness.module.studyroom.StudyListPagerAdapter
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StringIds
import com.solmevik.studyroom.StudyroomDrawable
import com.solmevik.studyroom.viewmodel.PublicStudyListViewModel
import app.user.UserManager

@Route(path = "/studyroom/PublickListEQActivity")
class PublicStudyListEqActivity : BaseActivity() {

    /**
     * Handler for the recommend bottom bar (clBottom2); it refreshes setcollect2.
     * onFavoriteClick does the same for clBottom and setcollect.
     */
    private fun onCollectClick(v: View) {
        // The flag, the icon and the count change only when the callback reports success. A null
        // count is treated as 0, so the count can drop to -1.
        if (collected) {
            viewModel.cancelCollect(foldId) {
                if (it) {
                    collected = !collected
                    updateFavoriteIcon(collected)
                    viewModel.getCollectNum().value = (viewModel.getCollectNum().value ?: 0) - 1
                }
            }
        } else {
            viewModel.collect(foldId) {
                if (it) {
                    collected = !collected
                    updateFavoriteIcon(collected)
                    viewModel.getCollectNum().value = (viewModel.getCollectNum().value ?: 0) + 1
                }
            }
        }
    }

    /**
     * Unlike collecting, liking is optimistic: liked and the count change at once, without waiting
     * for the request. agree is 1 when adding a like and 0 when removing it.
     */
    private fun onPriseClick(v: View?) {
        val agree = if (liked) 0 else 1
        viewModel.like(foldId, agree)
        liked = !liked
        if (liked) {
            viewModel.getLikeNum().value = (viewModel.getLikeNum().value ?: 0) + 1
        } else {
            viewModel.getLikeNum().value = (viewModel.getLikeNum().value ?: 0) - 1
        }
        updatePriseIcon(liked)
    }

    /**
     * Both collect handlers share the collected flag. This one refreshes the setcollect icon on
     * clBottom instead of setcollect2.
     */
    private fun onFavoriteClick(v: View) {
        if (collected) {
            viewModel.cancelCollect(foldId) {
                if (it) {
                    collected = !collected
                    updateCollectIcon(collected)
                    viewModel.getCollectNum().value = (viewModel.getCollectNum().value ?: 0) - 1
                }
            }
        } else {
            viewModel.collect(foldId) {
                if (it) {
                    collected = !collected
                    updateCollectIcon(collected)
                    viewModel.getCollectNum().value = (viewModel.getCollectNum().value ?: 0) + 1
                }
            }
        }
    }

    /**
     * Kotlin's toString on a null Int? gives the text "null", so a null emission is shown as that
     * text.
     */
    private fun showLikeCount(integer: Int?) {
        inflater.priseNum.text = integer.toString()
    }

    /**
     * Both bottom bars show the same collect count.
     */
    private fun showCounts(integer: Int?) {
        inflater.collectNum.text = integer.toString()
        inflater.collectNum2.text = integer.toString()
    }

    /**
     * st is the time taken in onCreate, and the log shows how long the load took from then. A null
     * folder is ignored. The recommend bar takes priority. Otherwise the other-user bar appears
     * only when userId is non-empty and differs from the signed-in user.
     */
    private fun onFolderLoaded(
        st: Long,
        it: ResourceFolder?,
    ) {
        if (it != null) {
            logError(this, "duration: ${System.currentTimeMillis() - st}")

            applyProperty(it.property)

            if (fromRecommend) {
                inflater.clBottom2.visibility = View.VISIBLE
                inflater.tvCollect2.setOnClickListener(this::onCollectClick)
            } else if (userId.isNotEmpty() && userId != UserManager.getUserId()) {
                inflater.clBottom.visibility = View.VISIBLE
                inflater.tvPrise.setOnClickListener(this::onPriseClick)
                inflater.tvCollect.setOnClickListener(this::onFavoriteClick)
            }

            val items = it.folder.folder.items

            itemAdapter.setList(items)

            //如果非根目录下的子文件夹，隐藏其它操作按钮分享等
            if (isNotRootFolder()) {
                // isNotRootFolder is true for any pid other than 0. It is also true when the
                // LiveData value or its property is null, because null != 0.
                inflater.clBottom.visibility = View.GONE
                inflater.commonTitle.getTv_right()?.visibility = View.GONE
            }
        }
    }

    /**
     * Assigned in onCreate only after the foldId check. Any member that touches the views must not
     * run before that.
     */
    private lateinit var inflater: OtherStudyListBinding

    private val fromTask by extraOf("params_studylist_from_task", false)
    val fromRecommend by extraOf("params_studylist_from_recommend", false)
    val nicheng: String by extraOf("nicheng", "")
    val touxiang: String by extraOf("touxiang", "")

    val resourceNum: Int by extraOf("resourceNum", 0)

    val userId: String by extraOf("user_id", "")
    val fromTaskId: String by extraOf("params_studylist_from_task_id", "")
    val foldId: String by extraOf("params_folder_id", "")

    private val fromFoldId: String by extraOf("params_from_folder_id", "")
    private val childFolderId: String by extraOf(IntentParamsConstants.STUDY_ROOM_CHILD_FOLDER_ID, "")

    val foldName: String by extraOf("params_folder_name", "")

    /**
     * Created lazily on first use in onCreate, after the intent is available. The factory receives
     * userId.
     */
    val viewModel: PublicStudyListViewModel by lazy {
        ViewModelProviders.of(this, ViewModelFactory(userId)).get(PublicStudyListViewModel::class.java)
    }

    /**
     * Starts empty and is filled with the folder's items in onFolderLoaded.
     */
    private val itemAdapter = FolderListAdapter(arrayListOf())

    public var adapter: StudyListPagerAdapter? = null
    /**
     * Shared by both bottom bars and set from the server in applyProperty.
     */
    public var collected: Boolean = false
    private var liked: Boolean = false
    public var tabs = mutableListOf<RoomTabBean>()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        //没有扩展信息则直接关闭当前页面
        if (foldId.isEmpty()) {
            finish()
            return
        }

        inflater = OtherStudyListBinding.inflate(layoutInflater)
        setContentView(inflater.root)

        // This is only the initial value. applyProperty overwrites it once the folder loads.
        liked = intent.getBooleanExtra("params_studylist_prised", false)
        initTitleBar()

        inflater.shudanUserName.setText(nicheng)

        inflater.shudanTitle.setText(foldName)

        inflater.shudanZiyuan.setText("${resourceNum}个资源")

        Glide.with(inflater.shudanUserUrl.context).load(touxiang ?: "").transform(com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(inflater.shudanUserUrl)

        // Recommended folders come from a separate load call. Both calls feed getResourceFolder.
        if (fromRecommend) {
            viewModel.loadRecommendFolder(folderId = foldId)
        } else {
            viewModel.loadFolder(folderId = foldId)
        }

        // Taken after the load calls were issued, so the logged duration starts here.
        val st = System.currentTimeMillis()
        logError(this, "begin: $st")

        viewModel.getResourceFolder().observe(this) {
            onFolderLoaded(st, it)
        }

        viewModel.loadFolderResource(foldId)
        viewModel.getLikeNum().observe(this, this::showLikeCount)

        viewModel.getCollectNum().observe(this, this::showCounts)

        // Four cases for tab loading. Recommended folders use their own call. With no userId, all
        // filters are empty. For another user, userId goes in the third argument. For the
        // signed-in user, it goes in the second. For example, if userId "u1" is the current user,
        // the call is loadTabs(foldId, "u1", "", "").
        if (fromRecommend) {
            viewModel.loadRecommendTabs(foldId)
        } else if (userId.isEmpty()) {
            viewModel.loadTabs(foldId, "", "", "")
        } else if (userId != UserManager.getUserId()) {
            viewModel.loadTabs(foldId, "", userId, "")
        } else {
            viewModel.loadTabs(foldId, userId, "", "")
        }

        viewModel.getFolderTabs().observe(this) {
            // Level1 tabs are inserted at their own index, at the front of tabs, and wrapped as
            // RoomTabBean.
            it.level1?.forEachIndexed { index, o ->
                o as FolderTab
                tabs.add(
                    index,
                    RoomTabBean(type = o.type, name = o.name)
                )
            }

            // With no level2 entries, an empty tab list gets one placeholder tab, type -999 with
            // an empty name, so the pager still has a page. The adapter is given no sort types.
            if ((it.level2?.size ?: 0) <= 0) {
                if (tabs.size == 0) {
                    tabs.add(
                        0,
                        RoomTabBean(type = -999, name = "")
                    )
                }

                adapter = StudyListPagerAdapter(
                    this,
                    foldId,
                    tabs,
                    null,
                    userId = userId,
                    fromRecommend = fromRecommend,
                    fromTaskId = fromTaskId,
                )
                setupTabs()
            } else {
                // With level2 entries, their types become the sort types. The adapter is built
                // only if level2_name is non-null. For example, level1 [A,B], level2 types [1,2]
                // and name "C" give tabs [A,B,C] and sortTypes [1,2].
                val sortTypes = mutableListOf<Int>()
                it.level2?.forEach { t -> sortTypes.add(t.type) }

                it.level2_name?.also { name ->
                    tabs.add(RoomTabBean(type = it.level2_type, name = name))
                    adapter =
                        StudyListPagerAdapter(
                            this,
                            foldId,
                            tabs,
                            sortTypes,
                            userId = userId,
                            fromRecommend = fromRecommend,
                            fromTaskId = fromTaskId,
                        )
                    setupTabs()
                }
            }

            //只有一个无名tab时，隐藏tab
            if (tabs.size == 1 && tabs[0].name?.isEmpty() == true) {
                // Reached only when the single tab has an empty name, as the placeholder does.
                inflater.mctStudyList.visibility = View.GONE
            }
        }

        // Runs whether or not the folder has loaded, because it depends only on the intent ids.
        checkInvalidResources()
    }


    /**
     * Chooses the collected or uncollected drawable for whichever bar's icon is passed in.
     */
    private fun PublicStudyListEqActivity.updateIcon(isCollected: Boolean, icon: ImageView) {
        icon.setImageResource(
            if (isCollected)
                StudyroomDrawable.common_collect
            else
                StudyroomDrawable.common_uncollect
        )
    }

    /**
     * setcollect2 sits in the recommend bar (clBottom2).
     */
    fun updateFavoriteIcon(isChecked: Boolean) {
        updateIcon(isChecked, inflater.setcollect2)
    }

    /**
     * setcollect sits in the other-user bar (clBottom).
     */
    fun updateCollectIcon(isChecked: Boolean) {
        updateIcon(isChecked, inflater.setcollect)
    }

    fun updatePriseIcon(isChecked: Boolean) {
        val icon = if (isChecked) StudyroomDrawable.common_prise else StudyroomDrawable.common_unprise
        inflater.setprise.setImageResource(icon)
    }

    /**
     * Tab titles follow the order of tabs, with null names shown as empty. The adapter must be set
     * on the pager before the strip binds to it.
     */
    private fun setupTabs() {
        val tabNames: MutableList<String> = mutableListOf()
        tabs.forEachIndexed { _, tab -> tabNames.add(tab.name ?: "") }

        inflater.viewPager2.adapter = adapter
        inflater.mctStudyList.bindViewPager(inflater.viewPager2, tabNames)
    }

    private fun initTitleBar() {
        inflater.commonTitle.setOnLeftClickListener {
            finish()
        }

        // The right title action starts hidden.
        inflater.commonTitle.getTv_right()?.visibility = View.GONE
    }

    private fun isNotRootFolder(): Boolean {
        return viewModel.getResourceFolder().value?.property?.pid != 0
    }

    /**
     * Sets both flags from the server values and refreshes all three icons, so whichever bar is
     * visible matches. It then replaces the title bar's centre view with a custom layout.
     */
    private fun applyProperty(data: Property) {
        liked = data.is_like()
        collected = data.is_collect()

        updatePriseIcon(data.is_like())
        updateCollectIcon(data.is_collect())
        updateFavoriteIcon(data.is_collect())

        //标题栏
        val customTitleView =
            View.inflate(
                this, LayoutIds.studyroom_layout_sepcial_title, null
            )

        val tvTitle = customTitleView.findViewById<TextView>(ResourceIds.tvTitleLeft)
        inflater.commonTitle.setTitleView(customTitleView)

        if (fromRecommend) {
            tvTitle.clearLeftDrawable(null)
        } else {
            tvTitle.clearLeftDrawable(null)
        }
    }

    /** 检测并显示失效的资源 */
    private fun checkInvalidResources() {
        // Prefers the source folder id and falls back to foldId. It returns without loading when
        // both are empty.
        val id = when {
            fromFoldId.isNotEmpty() -> fromFoldId
            foldId.isNotEmpty() -> foldId
            else -> return
        }

        viewModel.loadInvalidResources(id)
        // A dialog appears for each non-empty emission. A null or empty list shows nothing.
        viewModel.getInvalidResources().observe(this) {
            if (it != null && it.size > 0) {
                //显示失效的资源
                val dialogBean = PublicDialogBean()
                val size = it.size
                var delTitle = ""

                // Non-empty titles are each quoted and joined with no separator, and empty ones
                // are skipped. For example, titles "A", "" and "B" give "A""B" with their quotes.
                for (i in 0 until size) {
                    val resource = it[i]

                    if (resource.title.isNotEmpty()) {
                        delTitle += "\"${resource.title}\""
                    }
                }

                dialogBean.strMsg = "您的学习清单中${delTitle}资源已失效"
                dialogBean.strTv = resources.getString(StringIds.text_ok)

                val dialog = PublicOneDialog(this, dialogBean)

                // The dialog is shown through an XPopup builder, with this activity as its
                // context.
                com.lxj.xpopup.XPopup.Builder(this).asCustom(dialog).show()
            }
        }
    }
}
