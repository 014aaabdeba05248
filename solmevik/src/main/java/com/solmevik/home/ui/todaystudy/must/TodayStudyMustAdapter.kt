/*
 * Binds the mixed "today's must-study" list, where each element's runtime class picks its layout
 * and how its title, progress, score and task counts are shown. ItemTypeProvider maps classes to
 * the type constants, init registers one layout per constant, and convert fills the views for the
 * bound element. The add-to-study-room icons get listeners that call the companion handlers. Each
 * handler packs a url, resource type and resource id into a JSONObject and passes it to
 * showStudyRoomPop, which forwards it to a StudyRoomService found through ARouter. The go-study
 * button is registered as a child click view for the host's child-click listener, except on
 * check-in rows, which open the check-in page directly.
 */
package com.solmevik.home.ui.todaystudy.must

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.route.routeservice.StudyRoomService
import com.solmevik.home.model.todaystudy.AlbumStatus
import com.solmevik.home.model.todaystudy.CheckInStatus
import com.solmevik.home.model.todaystudy.CourseStatus
import com.solmevik.home.model.todaystudy.EbookStatus
import com.solmevik.home.model.todaystudy.HotResource
import com.solmevik.home.model.todaystudy.Publication
import com.solmevik.home.model.todaystudy.StudyplanStatus
import com.solmevik.home.model.todaystudy.TaskStatus
import com.solmevik.statistics.StatisticsTracker
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import org.json.JSONObject
import app.resource2.ColorIds
import app.resource2.LayoutIds.home_item_todaystudy_must_checkin
import app.resource2.LayoutIds.home_item_todaystudy_must_course
import app.resource2.LayoutIds.home_item_todaystudy_must_course_new
import app.resource2.LayoutIds.home_item_todaystudy_must_hot_second
import app.resource2.LayoutIds.home_item_todaystudy_must_lorrovio
import app.resource2.LayoutIds.home_item_todaystudy_must_task
import app.resource2.LayoutIds.item_recommend_empty
import app.resource2.ResourceIds.tvAdd
import app.resource2.ResourceIds.tvDesc
import app.resource2.ResourceIds.tvHotTitle
import app.resource2.ResourceIds.tvName
import app.resource2.ResourceIds.tvProcess
import app.resource2.ResourceIds.tvScore
import app.resource2.ResourceIds.tvSecond
import app.resource2.ResourceIds.tvStudyPlanName
import app.resource2.ResourceIds.tvStudyPlanProgress
import app.resource2.ResourceIds.tvTaskEndTime
import app.resource2.ResourceIds.tvThird
import app.resource2.ResourceIds.tvTime
import app.resource2.ResourceIds.tvTitle
import app.resource2.ResourceIds.tvTostudy
import app.resource2.ResourceIds.viewLine
import com.alibaba.android.arouter.launcher.ARouter
import app.theme.ThemeManager
import spannable.spannableString
import app.util.TimeFormatter
import java.text.DecimalFormat

/**
 * 今日必学adapter
 * 包括签到，课程，音频课，学习计划，电子书，热门资源，刊物，任务
 */
class TodayStudyMustAdapter(list: ArrayList<Any>) :
    BaseDelegateMultiAdapter<Any, BaseViewHolder>(list) {
    /**
     * The delegate must be set before getMultiTypeDelegate() is read; otherwise it returns null
     * and the safe-call chain registers no layouts. Course, audio course and ebook share one
     * layout, while publication uses the older course layout.
     */
    init {
        setMultiTypeDelegate(ItemTypeProvider())
        addChildClickViewIds(tvTostudy)
        getMultiTypeDelegate()
            ?.addItemType(TYPE_CHECK_IN, home_item_todaystudy_must_checkin)
            ?.addItemType(TYPE_COURSE, home_item_todaystudy_must_course_new)
            ?.addItemType(TYPE_ALBUM, home_item_todaystudy_must_course_new)
            ?.addItemType(TYPE_PUBLICATION, home_item_todaystudy_must_course)
            ?.addItemType(TYPE_LORROVIO, home_item_todaystudy_must_lorrovio)
            ?.addItemType(TYPE_EBOOK, home_item_todaystudy_must_course_new)
            ?.addItemType(TYPE_HOTRESOURCE, home_item_todaystudy_must_hot_second)
            ?.addItemType(TYPE_TASK, home_item_todaystudy_must_task)
            ?.addItemType(TYPE_EMPTY_VIEW, item_recommend_empty)
    }

    /**
     * Checks each element's class in the order below and returns the first match. Any object of
     * another class falls to TYPE_EMPTY_VIEW, which shows the empty layout and gets no
     * type-specific binding in convert.
     */
    class ItemTypeProvider : BaseMultiTypeDelegate<Any>() {
        override fun getItemType(data: List<Any>, position: Int): Int {
            return when {
                data[position] is CheckInStatus -> TYPE_CHECK_IN

                data[position] is CourseStatus -> TYPE_COURSE

                data[position] is AlbumStatus -> TYPE_ALBUM

                data[position] is StudyplanStatus -> TYPE_LORROVIO

                data[position] is EbookStatus -> TYPE_EBOOK

                data[position] is HotResource -> TYPE_HOTRESOURCE

                data[position] is Publication -> TYPE_PUBLICATION

                data[position] is TaskStatus -> TYPE_TASK

                else -> TYPE_EMPTY_VIEW
            }
        }
    }

    /**
     * Each constant must stay paired with the same class in ItemTypeProvider and the same layout
     * in init. Only TYPE_EMPTY_VIEW is public, so other code can compare against it.
     */
    companion object {
        private const val TYPE_CHECK_IN = 0
        private const val TYPE_COURSE = 1
        private const val TYPE_ALBUM = 2
        private const val TYPE_LORROVIO = 3
        private const val TYPE_EBOOK = 4 //电子书
        private const val TYPE_HOTRESOURCE = 5
        private const val TYPE_PUBLICATION = 6 //刊物
        private const val TYPE_TASK = 7 //任务
        const val TYPE_EMPTY_VIEW = -1

        /**
         * Records a tracking event, then opens the check-in screen by its ARouter path; the view
         * argument is not read.
         */
        fun onCheckInClick(v: View?) {
            StatisticsTracker.track(
              "TODAY",
                "1",
                "check",
                "打卡"
            )

            ARouter.getInstance().build("/my/CheckInActivity").navigation()


        }


        /**
         * Casts the element to CourseStatus, so passing any other type throws ClassCastException.
         * The same three keys (url, resource_type, other_resource_id) are used by every handler
         * below, so the study-room popup receives one payload shape.
         */
        fun onCourseClick(item: Any, adapter: TodayStudyMustAdapter, v: View) {
            val json = JSONObject()
            json.put("url", (item as CourseStatus).url)
            json.put("resource_type", item._resourceType)
            json.put("other_resource_id", item._resourceId)
            adapter.showStudyRoomPop(json)
        }

        fun onAlbumClick(item: Any, adapter: TodayStudyMustAdapter, v: View) {
            val json = JSONObject()
            json.put("url", (item as AlbumStatus).url)
            json.put("resource_type", item._resourceType)
            json.put("other_resource_id", item._resourceId)
            adapter.showStudyRoomPop(json)
        }

        fun onPublicationClick(item: Any, adapter: TodayStudyMustAdapter, v: View) {
            val json = JSONObject()
            json.put("url", (item as Publication).url)
            json.put("resource_type", item._resourceType)
            json.put("other_resource_id", item._resourceId)
            adapter.showStudyRoomPop(json)
        }

        fun onEbookClick(item: Any, adapter: TodayStudyMustAdapter, v: View) {
            val json = JSONObject()
            json.put("url", (item as EbookStatus).url)
            json.put("resource_type", item._resourceType)
            json.put("other_resource_id", item._resourceId)
            adapter.showStudyRoomPop(json)
        }

        /**
         * A study plan has no link of its own, so an empty url is sent with its type and id.
         */
        fun onStudyPlanClick(item: Any, adapter: TodayStudyMustAdapter, v: View) {
            val json = JSONObject()
            json.put("url", "")
            json.put("resource_type", (item as StudyplanStatus)._resourceType)
            json.put("other_resource_id", item._resourceId)
            adapter.showStudyRoomPop(json)
        }

        /**
         * Hot resources take the url from source_link and use their raw resource_type and
         * resource_id fields.
         */
        fun onHotResourceClick(item: Any, adapter: TodayStudyMustAdapter, v: View) {
            val json = JSONObject()
            json.put("url", (item as HotResource).source_link)
            json.put("resource_type", item.resource_type)
            json.put("other_resource_id", item.resource_id)
            adapter.showStudyRoomPop(json)
        }

        /**
         * Tasks send their type and id as the resource type and resource id.
         */
        fun onTaskClick(item: Any, adapter: TodayStudyMustAdapter, v: View) {
            val json = JSONObject()
            json.put("url", (item as TaskStatus).url)
            json.put("resource_type", item.type)
            json.put("other_resource_id", item.id)
            adapter.showStudyRoomPop(json)
        }
    }

    /**
     * navigation returns null when no StudyRoomService is registered, and the safe call then shows
     * nothing. The completion callback is empty, so the list is not refreshed after adding.
     */
    fun showStudyRoomPop(json: JSONObject) {
        val service = ARouter.getInstance().navigation(StudyRoomService::class.java)
        val activity = context
        service?.showAddToStudyRoomPop(activity, json) {}
    }

    /**
     * Colours everything after the first colon in the current theme's primary colour. Example:
     * "得分: 90分" has the colon at index 2, so the span covers index 3 to the end, " 90分". With no
     * colon, indexOf gives -1, so the span starts at 0 and the whole string is coloured.
     */
    fun highlightText(str: String): SpannableString {
        val color = ThemeManager.getInstance().getCurrentTheme().getColor("colorPrimary")
        return spannableString {
            this.append(str)
            this.colorSpan {
                this.start(str.indexOf(":") + 1)
                this.end(str.length)
                this.color(color)
            }
        }
    }

    /**
     * The theme is reapplied on every bind because recycled holders may still carry an older
     * theme. showLine lets a branch opt out of the divider handling at the end.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        ThemeManager.getInstance().applyTheme(holder.itemView)
        var showLine = true
        when (item) {
            is CheckInStatus -> {
                // The day count is enlarged to 24dp. Its position comes from indexOf on the built
                // text, which finds the number because the prefix "已连续签到 " contains no digits.
                val text = spannableString {
                    this.append("已连续签到 ${item.continues_days} 天")
                    this.absoluteSpan {
                        this.start(this@spannableString.text().indexOf(item.continues_days))
                        this.end(this@spannableString.text().indexOf(item.continues_days) + item.continues_days.length)
                        this.size(24.dp)
                    }
                }
                val desc = if (item.has_checkin) "已打卡" else "打卡"
                holder.setText(tvTostudy, desc)
                holder.setText(tvDesc, text)
                // Setting a listener here replaces any click listener already on the view, so a
                // tap on a check-in row calls onCheckInClick and not the adapter's child-click
                // listener.
                holder.getView<TextView>(tvTostudy).setOnClickListener {
                    onCheckInClick(it)
                }
                // Check-in rows skip the last-item divider logic.
                showLine = false
            }
            is CourseStatus -> {
                holder.setText(tvName, "课程")
                holder.setText(tvTostudy, "去学习")
                holder.setText(tvTitle, item.title)
                addChildClickViewIds(tvTostudy)
                // 仅这些平台显示进度和得分
                if (item.platform == 0 || item.platform == 6 || item.platform == 33 || item.platform == 45 || item.platform == 16 || item.platform == 26 || item.platform == 46 && item.platform_category == 1) {
                    holder.setGone(tvProcess, false)
                    // learned_process is treated as a fraction, so 0.5 is shown as "已学: 50.00%"
                    // with the part after the colon highlighted.
                    val process = "已学: ${formatPercent(item.learned_process)}"
                    holder.setText(tvProcess, highlightText(process))
                    if (!TextUtils.isEmpty(item.score)) {
                        val score = "得分: ${item.score}分"
                        holder.setText(tvScore, highlightText(score))
                        // Platform 46 shows the score only when its is_show_score flag is set.
                        // Other platforms hide it when it is exactly "0" or "0.0".
                        if (item.platform == 46) {
                            holder.setGone(tvScore, !item.is_show_score)
                        } else {
                            holder.setGone(tvScore, item.score == "0" || item.score == "0.0")
                        }
                    } else {
                        holder.setGone(tvScore, true)
                    }
                } else {
                    holder.setGone(tvProcess, true)
                    holder.setGone(tvScore, true)
                }
                // tvAdd exists only in some layouts, hence the null check. The listener is set
                // again on every bind, so a recycled holder acts on the element it currently
                // shows.
                if (holder.getViewOrNull<View>(tvAdd) != null) {
                    holder.getView<ImageView>(tvAdd).visibility =View.GONE
                    holder.getView<ImageView>(tvAdd).setOnClickListener {
                        onCourseClick(item, this, it)
                    }
                }
            }
            is AlbumStatus -> {
                holder.setText(tvName, "音频课")
                holder.setText(tvTostudy, "继续听")
                holder.setText(tvTitle, item.title)
                addChildClickViewIds(tvTostudy)
                // read_process is already a percentage and is shown with a "%" sign, for example
                // 40 as "进度: 40%". tvScore is reused here to show the total listening time.
                val process = "进度: ${item.read_process}%"
                val readTime = "累计时长: ${TimeFormatter.formatDuration(item.read_times)}"
                holder.setText(tvProcess, highlightText(process))
                holder.setText(tvScore, highlightText(readTime))
                if (holder.getViewOrNull<View>(tvAdd) != null) {
                    holder.getView<ImageView>(tvAdd).visibility = View.GONE
                    holder.getView<ImageView>(tvAdd).setOnClickListener {
                        onAlbumClick(item, this, it)
                    }
                }
            }
            is Publication -> {
                holder.setText(tvName, "刊物")
                holder.setText(tvTostudy, "去学习")
                holder.setText(tvTitle, item.title)
                // update_time is multiplied by 1000 before formatting, so it is treated as seconds
                // and turned into milliseconds.
                val lastHistory = TimeFormatter.formatTime(item.update_time * 1000, "yyyy.MM.dd   HH:mm")
                holder.setText(tvTime, "上次${lastHistory}学过")
                addChildClickViewIds(tvTostudy)
                if (holder.getViewOrNull<View>(tvAdd) != null) {
                    holder.getView<ImageView>(tvAdd).visibility = View.GONE
                    holder.getView<ImageView>(tvAdd).setOnClickListener {
                        onPublicationClick(item, this, it)
                    }
                }
            }
            is EbookStatus -> {
                holder.setText(tvName, "电子书")
                holder.setText(tvTostudy, "继续看")
                holder.setText(tvTitle, item.title)
                addChildClickViewIds(tvTostudy)
                val process = "进度: ${item.read_process}%"
                val readTime = "累计时长: ${TimeFormatter.formatDuration(item.read_times)}"
                holder.setText(tvProcess, highlightText(process))
                holder.setText(tvScore, highlightText(readTime))
                if (holder.getViewOrNull<View>(tvAdd) != null) {
                    holder.getView<ImageView>(tvAdd).visibility = View.GONE
                    holder.getView<ImageView>(tvAdd).setOnClickListener {
                        onEbookClick(item, this, it)
                    }
                }
            }
            is StudyplanStatus -> {
                // Shows plan progress as done over total, for example 3/10.
                holder.setText(tvStudyPlanName, item.plan_name)
                holder.setText(tvStudyPlanProgress, "${item.plan_user_do}/${item.plan_resource_num}")
                if (holder.getViewOrNull<View>(tvAdd) != null) {
                    holder.getView<ImageView>(tvAdd).visibility = View.GONE
                    holder.getView<ImageView>(tvAdd).setOnClickListener {
                        onStudyPlanClick(item, this, it)
                    }
                }
            }
            is HotResource -> {
                holder.setText(tvHotTitle, item.title)
                if (holder.getViewOrNull<View>(tvAdd) != null) {
                    holder.getView<ImageView>(tvAdd).visibility =View.GONE
                    holder.getView<ImageView>(tvAdd).setOnClickListener {
                        onHotResourceClick(item, this, it)
                    }
                }
            }
            is TaskStatus -> {
                holder.setText(tvTitle, item.title)
                val tip = "距任务截止还有${item.remain_days}天"
                // Uses the loaded theme's primary colour and falls back to the app resource colour
                // when no theme is loaded. highlightText does not make this check.
                val color = if (ThemeManager.getInstance().isThemeLoaded()) {
                    ThemeManager.getInstance().getCurrentTheme().getColor("colorPrimary")
                } else
                    context.colorOf(ColorIds.colorPrimary)
                val span = spannableString {
                    this.append(tip)
                    this.colorSpan {
                        this.color(color)
                        // indexOf finds the number because the prefix holds no digits. Example:
                        // remain_days 5 gives "距任务截止还有5天", so the span covers index 7 to 8.
                        val remainDays = item.remain_days.toString()
                        this.start(tip.indexOf(remainDays))
                        this.end(tip.indexOf(remainDays) + remainDays.length)
                    }
                }
                holder.setText(tvTaskEndTime, span)
                // The deadline line is hidden when the task uses time mode 1. The null check comes
                // before !!, so a missing task_data keeps the line visible.
                holder.setGone(tvTaskEndTime, item.task_data != null && item.task_data!!.time_mode == 1)
                val completedNum = item.completed_count
                val totalNum = item.total_count
                val finishTip = "已完成: $completedNum/$totalNum"
                val accomplish = spannableString {
                    this.append(finishTip)
                    this.colorSpan {
                        this.color(color)
                        // 4 is the length of "已完成:", so the colour starts at the following space,
                        // for example " 3/10". Changing the label text requires changing this
                        // offset.
                        this.start(4)
                        this.end(finishTip.length)
                    }
                }
                val today = "今日已完成: ${item.today_finish}"
                val todayFinish = spannableString {
                    this.append(today)
                    this.colorSpan {
                        this.color(color)
                        // 6 is the length of "今日已完成:", so only the space and the count after it
                        // are coloured.
                        this.start(6)
                        this.end(today.length)
                    }
                }
                when {
                    item.calculate_type == 1 -> {
                        holder.setText(tvSecond, accomplish)
                        holder.setText(tvThird, todayFinish)
                        holder.setGone(tvThird, false)
                    }
                    item.calculate_type == 5 && item.task_data != null && item.task_data!!.type == 501 -> {
                        holder.setText(tvSecond, accomplish)
                        holder.setText(tvThird, todayFinish)
                        holder.setGone(tvThird, false)
                    }
                    item.calculate_type == 3 || item.calculate_type == 2 -> {
                        val todayTotal = "今日已完成: $completedNum/$totalNum"
                        val tipTotal = spannableString {
                            this.append(todayTotal)
                            this.colorSpan {
                                this.color(color)
                                this.start(6)
                                this.end(todayTotal.length)
                            }
                        }
                        holder.setText(tvSecond, tipTotal)
                        holder.setGone(tvThird, true)
                    }
                    item.calculate_type == 4 -> {
                        holder.setText(tvSecond, accomplish)
                        holder.setText(tvThird, todayFinish)
                        holder.setGone(tvThird, false)
                    }
                }
                if (holder.getViewOrNull<View>(tvAdd) != null) {
                    holder.getView<ImageView>(tvAdd).visibility = View.GONE

                    holder.getView<ImageView>(tvAdd).setOnClickListener {
                        onTaskClick(item, this, it)
                    }
                }
            }
        }

        // The divider is hidden on the row whose adapter position is the last index of data, and
        // shown on every other row that has one.
        if (showLine && holder.getViewOrNull<View>(viewLine) != null) {
            holder.setGone(viewLine, holder.adapterPosition == data.size - 1)
        }
    }

    /**
     * The "%" pattern multiplies by 100 and keeps two decimals. For example, 0.1234 gives "12.34%"
     * and 1.0 gives "100.00%". A new DecimalFormat is built on each call using the default locale.
     */
    fun formatPercent(item: Double): String {
        val df = DecimalFormat("#0.00%")
        return df.format(item)
    }
}
