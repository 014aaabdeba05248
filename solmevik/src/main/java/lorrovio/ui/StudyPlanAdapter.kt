/*
 * Binds each study-plan source row in a load-more list, deciding per item which of the sign
 * button, duration, sign-time and prior-resource views show and how the sign button looks. convert
 * first applies the operation-gated base button state. When a plan is set and its window has
 * passed or lacks bounds, it then clears the item's lock flag in place. Unlocked items take the
 * mode branch: mode 0 hides the extra views, while other modes fill them from audio progress, the
 * check-in window and the button's text, click and colour codes. Locked items get a disabled
 * lock-icon button and an optional unlock-time hint. mode, canOperate and plan are read on every
 * bind, so set them before refreshing.
 */
package lorrovio.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView

import app.util.TextFormatter

import app.version.DateUtils
import app.version.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.lorrovio.StudyPlan
import com.solmevik.lorrovio.model.StudyPlanSource

import com.solmevik.R

class StudyPlanAdapter(
    list: ArrayList<StudyPlanSource>
) : BaseQuickAdapter<StudyPlanSource, BaseViewHolder>(
    R.layout.lorrovio_item_plan_study,
    list
), LoadMoreModule {
    /**
     * Zero selects the compact branch in convert and bindSignButton; any other value shows
     * progress, check-in time and the item's button.
     */
    var mode = 0
    /**
     * When false, bindSignButton returns at once, so only convert's own branches style the sign
     * button.
     */
    var canOperate = false
    /**
     * Optional plan whose start and end times, in seconds, decide in convert whether items are
     * forced unlocked; null leaves lock flags as delivered.
     */
    var plan: StudyPlan? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: StudyPlanSource) {
        // Sets the base enabled state and background first so later branches can override them;
        // unlocked mode-0 rows run it again after hiding views.
        bindSignButton(holder, item)

        plan?.let { plan ->
            val nowTime = DateUtils.currentTime()
            val startTime = plan.plan_starttime
            val endTime = plan.plan_endtime
            // State 2 means the plan has ended or has a null bound, for example end 200 with now
            // 250000 ms. The item is then unlocked in place, so the change stays on the list data
            // for later binds.
            val state = getPlanStatus(nowTime, startTime, endTime)
            if (state == 2) item.apply { item.is_lock_up = 0 }
        }

        if (item.is_lock_up == 0) {
            val ivLock = holder.getView<TextView>(R.id.tvSign)
            // Removes a lock icon that a recycled view may still carry from a locked row.
            ivLock.setCompoundDrawables(null, null, null, null)
            if (mode == 0) {
                holder.setGone(R.id.tvSign, true)
                holder.setGone(R.id.tvDuration, true)
                holder.setGone(R.id.tvTimeSign, true)
                holder.setGone(R.id.tvBeforeResource, true)
                bindSignButton(holder, item)
            } else {
                //关联时音频课时完成进度
                if(item.audio_duration_data!=null && item.audio_duration_data!!.audio_duration >0){
                    holder.setGone(R.id.tvDuration, false)
                    // Joins listened and total audio as clock strings; the row only appears when
                    // the total is above zero.
                    val text = TimeUtils.formatClock(item.audio_duration_data?.user_duration ?: 0L)+"/"+TimeUtils.formatClock(item.audio_duration_data?.audio_duration ?: 0L)
                    holder.setText(R.id.tvDuration,text)
                }else{
                    holder.setGone(R.id.tvDuration, true)
                }

                // Both check-in bounds must be positive; if either is zero, the window text is
                // hidden.
                if (item.checkin_start_time>0 && item.checkin_end_time>0) {
                    holder.setGone(R.id.tvTimeSign, false)
                    val timeTv = String.format(context.resources.getString(R.string.study_sign_time_plan),TextFormatter.formatDate(item.checkin_start_time),TextFormatter.formatDate(item.checkin_end_time))
                    holder.setText(R.id.tvTimeSign, timeTv)
                } else {
                    holder.setGone(R.id.tvTimeSign, true)
                }
                // checkin_bool 0 hides the button and hint; otherwise the hint is hidden and then
                // re-evaluated by bindBeforeResource.
                if (item.checkin_bool==0) {
                    holder.setGone(R.id.tvSign, true)
                    holder.setGone(R.id.tvBeforeResource, true)
                } else {
                    holder.setGone(R.id.tvSign, false)
                    holder.setGone(R.id.tvBeforeResource, true)
                    bindBeforeResource(holder, item)
                    val button = item.button
                    val buttonText = button?.text
                    // Without button text the button, check-in time and hint are all hidden,
                    // overriding what was set above.
                    if (buttonText.isNullOrEmpty()) {
                        holder.setGone(R.id.tvSign, true)
                        holder.setGone(R.id.tvTimeSign, true)
                        holder.setGone(R.id.tvBeforeResource, true)
                    } else {
                        if (!TextUtils.isEmpty(button?.text)) {
                            holder.setText(R.id.tvSign, button?.text)
                        }
                        // click is parsed with Kotlin toBoolean, so only a case-insensitive "true"
                        // enables the button. Any other non-empty value disables it, and empty
                        // also disables.
                        if (!TextUtils.isEmpty(button?.click)) {
                            val boolean = button?.click?.toBoolean()
                            if (boolean != null) {
                                holder.setEnabled(R.id.tvSign, button.click?.toBoolean() ?: false)
                            }
                        } else {
                            holder.setEnabled(R.id.tvSign, false)
                        }

                        if (!TextUtils.isEmpty(button?.title_color_code)) {
                            // Codes 1, 2 and 3 pick color_9, color_white and color_00CF5A; any
                            // other non-empty code leaves the current text colour.
                            when (button?.title_color_code) {
                                "1" -> holder.setTextColor(
                                    R.id.tvSign,
                                    context.resources.getColor(R.color.color_9)
                                )
                                "2" -> holder.setTextColor(
                                    R.id.tvSign,
                                    context.resources.getColor(R.color.color_white)
                                )
                                "3" -> holder.setTextColor(
                                    R.id.tvSign,
                                    context.resources.getColor(R.color.color_00CF5A)
                                )
                            }
                        } else {
                            holder.setTextColor(
                                R.id.tvSign,
                                context.resources.getColor(R.color.color_9)
                            )
                        }

                        if (!TextUtils.isEmpty(button?.background_color_code)) {
                            // is_re_chick is reset before the switch and only code 3 sets it true,
                            // so it reflects the latest bind; unknown codes keep the previous
                            // background.
                            item.is_re_chick = false
                            when (button?.background_color_code) {
                                "1" -> holder.setBackgroundResource(
                                    R.id.tvSign,
                                    R.mipmap.lorrovio_iv_sign_gray
                                )

                                "2" -> holder.setBackgroundResource(
                                    R.id.tvSign,
                                    R.mipmap.lorrovio_iv_sign_plan
                                )

                                "3" -> {
                                    item.is_re_chick = true
                                    holder.setBackgroundResource(R.id.tvSign, R.mipmap.lorrovio_iv_sign_red)
                                }

                                "4" -> holder.setBackgroundResource(
                                    R.id.tvSign,
                                    R.drawable.lorrovio_bg_success_sign
                                )
                            }
                        } else {
                            // With no background code the flag is cleared and the grey sign
                            // background is used.
                            item.is_re_chick = false
                            holder.setBackgroundResource(R.id.tvSign, R.mipmap.lorrovio_iv_sign_gray)
                        }
                    }
                }
            }

        } else {
            // Locked rows: the hint is evaluated, and the button is disabled with the success
            // background and green text. Its text is cleared and a lock icon is drawn on its left.
            bindBeforeResource(holder, item)
            applySignStyle(
                holder,
                enabled = false,
                backgroundRes = R.drawable.lorrovio_bg_success_sign,
                textColorRes = R.color.color_00CF5A
            )
            holder.setText(R.id.tvSign,"")
            val ivLock = holder.getView<TextView>(R.id.tvSign)
            val drawable =
                context.resources.getDrawable(R.mipmap.lorrovio_iv_lock_up)
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // minimum width and height.
            drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            ivLock.setCompoundDrawables(drawable, null, null, null)
            //关联时音频课时完成进度
            if(item.audio_duration_data!=null && item.audio_duration_data!!.audio_duration >0){
                holder.setGone(R.id.tvDuration, false)
                val text = TimeUtils.formatClock(item.audio_duration_data?.user_duration ?: 0L)+"/"+TimeUtils.formatClock(item.audio_duration_data?.audio_duration ?: 0L)
                holder.setText(R.id.tvDuration,text)
            }else{
                holder.setGone(R.id.tvDuration, true)
            }
            // A positive show time reveals the button and an unlock-time hint; zero or less hides
            // both.
            if (item.set_resource_show_time>0) {
                holder.setGone(R.id.tvSign, false)
                holder.setGone(R.id.tvTimeSign, false)
                // The show time is in seconds and is scaled to milliseconds before formatting,
                // e.g. 60 becomes 60000.
                val timeTv = DateUtils.formatTimestamp(item.set_resource_show_time * 1000, "yyyy.MM.dd HH:mm")
                val timeTipTv = String.format(context.resources.getString(R.string.study_lock_time), timeTv)
                holder.setText(R.id.tvTimeSign, timeTipTv)
            } else {
                holder.setGone(R.id.tvSign, true)
                holder.setGone(R.id.tvTimeSign, true)
            }

        }
        // Type and title are set for every row, whatever its lock state.
        holder.setText(R.id.tvType, item.show_type)
        holder.setText(R.id.tvTitle, item.source_title)
    }

    /**
     * 获取执行状态
     * @param time time
     * @param startTime startTime
     * @param endTime endTime
     * @return 获取执行状态
     */
    fun getPlanStatus(time: Long, startTime: Long?, endTime: Long?): Int {
        // time is in milliseconds, while start and end are in seconds. With start 100 and end 200,
        // time 99999 gives 0, 100000 through 200000 give 1 (both ends inclusive), and 200001 gives
        // 2. A null bound skips both checks and yields 2.
        if (startTime != null && endTime != null) {
            if (time < startTime * 1000) {
                return 0
            }
            if (time in (startTime * 1000)..(endTime * 1000)) {
                return 1
            }
        }
        return 2
    }

    fun bindBeforeResource(helper: BaseViewHolder, item: StudyPlanSource) {
        // The hint shows only when the status is non-empty and not "0", resource info exists, its
        // code is non-empty and not "3", and its message is non-empty. Every other case hides the
        // view.
        if (!TextUtils.isEmpty(item.before_resource_check_status)) {
            val check = item.before_resource_check_status
            val resource = item.before_resource_info
            if (check == "0") {
                helper.setGone(R.id.tvBeforeResource, true)
            } else if (resource != null) {
                if (resource.code.isNotEmpty()) {
                    if (resource.code == "3") {
                        helper.setGone(R.id.tvBeforeResource, true)
                    } else if (!TextUtils.isEmpty(resource.msg)) {
                        helper.setGone(R.id.tvBeforeResource, false)
                        helper.setText(R.id.tvBeforeResource, resource.msg)
                    } else {
                        helper.setGone(R.id.tvBeforeResource, true)
                    }
                } else {
                    helper.setGone(R.id.tvBeforeResource, true)
                }

            } else {
                helper.setGone(R.id.tvBeforeResource, true)
            }
        } else {
            helper.setGone(R.id.tvBeforeResource, true)
        }
    }

    /**
     * Sets only the enabled state and background; text and colour stay as the caller left them.
     */
    fun setSignButton(helper: BaseViewHolder, enabled: Boolean, resName: Int) {
        helper.setEnabled(R.id.tvSign, enabled)
        helper.setBackgroundResource(R.id.tvSign, resName)
    }

    fun bindSignButton(helper: BaseViewHolder, item: StudyPlanSource) {
        if (!canOperate) return

        if (mode == 0) {
            if (item.is_lock_up == 0) {
                // In mode 0, an unlocked item whose listen-test flag is "0" gets a disabled lock
                // background. Any other flag value enables a try-listen button with white text.
                if ("0" ==  item.set_is_listen_test) {
                    setSignButton(helper, false, R.mipmap.lorrovio_iv_lock_up)
                } else {
                    setSignButton(helper, true, R.mipmap.lorrovio_iv_sign_plan_green)
                    helper.setText(R.id.tvSign,R.string.try_listen)
                    helper.setTextColorRes(R.id.tvSign,R.color.color_white)
                }
            } else {
                // Locked items are disabled with the grey background in either mode.
                setSignButton(helper, false, R.mipmap.lorrovio_iv_sign_gray)
            }
        } else {
            if (item.is_lock_up == 0) {
                // Outside mode 0, unlocked items are enabled with the plan background and keep
                // their current text.
                setSignButton(helper, true, R.mipmap.lorrovio_iv_sign_plan)
            } else {
                setSignButton(helper, false, R.mipmap.lorrovio_iv_sign_gray)
            }
        }
    }

    fun applySignStyle(
        helper: BaseViewHolder,
        enabled: Boolean,
        backgroundRes: Int,
        textColorRes: Int
    ) {
        // Unlike setSignButton, this also applies a text colour resource, as the locked branch of
        // convert needs.
        helper.setEnabled(R.id.tvSign, enabled)
        helper.setBackgroundResource(R.id.tvSign, backgroundRes)
        helper.setTextColorRes(R.id.tvSign, textColorRes)
    }

}
