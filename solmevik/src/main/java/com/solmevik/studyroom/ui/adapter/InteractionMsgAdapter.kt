/*
 * Binds each interaction message to a list row with three parts: a formatted time, an optional
 * linked-resource card and a coloured message line whose sender and plan names can be tapped.
 * convert handles each row. It picks the card layout from event_name after isContentEmpty confirms
 * the required field is present, calls bindPublishContent for one study-plan case, and calls
 * bindMessageText for every row. bindMessageText builds the text from a string resource chosen by
 * like_type and places colour and ListenerSpan ranges by character offsets. The click handlers
 * those spans call open user or plan screens through ARouter. Holders are recycled, so each path
 * sets the visibility of both card containers itself.
 */
package com.solmevik.studyroom.ui.adapter

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.R
import com.solmevik.studyroom.model.AllClassBean
import com.solmevik.studyroom.model.InteractionMsgBean
import com.solmevik.studyroom.model.InteractionOtherBean
import app.version.DateUtils

/**
 * 互动消息适配器
 */

class InteractionMsgAdapter(list: ArrayList<InteractionMsgBean>) : BaseQuickAdapter<InteractionMsgBean, BaseViewHolder>(R.layout.studyromm_item_interaction_msg, list),
    LoadMoreModule {
    /**
     * The base adapter calls this for each shown row, possibly on a recycled holder, so every view
     * it touches must be set on every path. It fills tvTime, then the resource card, then
     * tvContent, in that order.
     */
    override fun convert(holder: BaseViewHolder, item: InteractionMsgBean) {
        // The timestamp is in seconds, so a value of 0 or less clears tvTime.
        if (item.time > 0) {
            val time = DateUtils.formatTimestamp(item.time * 1000, "yyyy年MM月dd日 HH:mm:ss") //时间戳转换
            holder.setText(R.id.tvTime, time)
        } else {
            // Cleared on purpose so a recycled row does not keep an earlier message's time.
            holder.setText(R.id.tvTime, "")
        }

        //互动信息链接对象
        val dataOthersBean = item.others
        if (dataOthersBean==null){//如果为空则显示两个控件都不可见
            holder.setGone(R.id.llDynamicNote, true)
            holder.setGone(R.id.llOthers, true)
        }else{
            // Only like_type 8 rows show a resource card. For any other type both containers are
            // hidden below, even when others is present.
            if (item.like_type ==  8) {
                // extra_dict holds the fields for each type, such as title, picture, url, id and
                // content. Which of them are read depends on event_name.
                val dataOthersBeanExtra = dataOthersBean?.extra_dict
                // Defaults set before the dispatch: the note container is hidden, the card
                // container is shown, and tvDetailDynamicNote is made visible again because branch
                // 30 may have hidden it on a recycled holder. Each branch then overrides what it
                // needs.
                holder.setGone(R.id.llDynamicNote, true)
                holder.setGone(R.id.llOthers, false)
                holder.setGone(R.id.tvDetailDynamicNote, false)
                // event_name selects one of two layouts. Codes 10, 26 and 30 use the text-only
                // llDynamicNote; codes 2, 5, 11, 12, 14, 21 and 22 use llOthers with a cover
                // image. Each branch first asks isContentEmpty and hides both containers when the
                // code's key field is missing.
                when(dataOthersBean?.event_name){
                    "10" -> {//小百科
                        if (isContentEmpty(dataOthersBean)){//判空
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, true)
                        }else{
                            holder.setGone(R.id.llDynamicNote, false)
                            holder.setGone(R.id.llOthers, true)
                            // The note layout is used without its image here, and the text comes
                            // from extra_dict.content rather than from title.
                            holder.setGone(R.id.ivImageDynamic, true)
                            holder.setText(R.id.tvTypeDynamicNote, R.string.baike)
                            holder.setText(R.id.tvDetailDynamicNote, dataOthersBeanExtra?.content)
                        }
                    }
                    "11" -> {//小期刊或小周刊
                        if (isContentEmpty(dataOthersBean)){//判空
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, true)
                        }else{
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, false)
                            holder.setText(R.id.tvTypeOthers, R.string.periodical)
                            // The title goes through Html.fromHtml, so markup in it becomes styled
                            // text. It is set only when non-null and non-empty.
                            if (dataOthersBeanExtra?.title != null && dataOthersBeanExtra?.title?.length != 0){
                                holder.setText(R.id.tvDetailOthers, Html.fromHtml(dataOthersBeanExtra?.title))
                            }
                            // The cover URL field differs by type: basic_cover_url here,
                            // cover_image for 12, picture for 2, 5 and 14, and coverUrlSmall for
                            // 21 and 22.
                            Glide.with(context).load(dataOthersBeanExtra?.basic_cover_url).into(holder.getView<ImageView>(R.id.ivImageOthers))
                        }
                    }
                    "12" -> {//小知识
                        if (isContentEmpty(dataOthersBean)){//判空
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, true)
                        }else{
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, false)
                            holder.setText(R.id.tvTypeOthers, R.string.konwledge)
                            if (dataOthersBeanExtra?.title != null && dataOthersBeanExtra?.title?.length != 0){
                                holder.setText(R.id.tvDetailOthers, Html.fromHtml(dataOthersBeanExtra?.title))
                            }
                            Glide.with(context).load(dataOthersBeanExtra?.cover_image).into(holder.getView<ImageView>(R.id.ivImageOthers))
                        }
                    }
                    "2" ->{//课程
                        if (isContentEmpty(dataOthersBean)){//判空
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, true)
                        }else{
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, false)
                            holder.setText(R.id.tvTypeOthers, R.string.course)
                            // Course titles, and article titles in branch 14, are set as plain
                            // text, without the HTML parsing used for 5, 11 and 12.
                            holder.setText(R.id.tvDetailOthers, dataOthersBeanExtra?.title )
                            Glide.with(context).load(dataOthersBeanExtra?.picture).into(holder.getView<ImageView>(R.id.ivImageOthers))
                        }
                    }
                    "5" ->{//电子书
                        if (isContentEmpty(dataOthersBean)){//判空
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, true)
                        }else{
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, false)
                            holder.setText(R.id.tvTypeOthers, R.string.ebook)
                            if (dataOthersBeanExtra?.title != null && dataOthersBeanExtra?.title?.length != 0){
                                holder.setText(R.id.tvDetailOthers, Html.fromHtml(dataOthersBeanExtra?.title))
                            }
                            Glide.with(context).load(dataOthersBeanExtra?.picture).into(holder.getView<ImageView>(R.id.ivImageOthers))
                        }
                    }
                    "14" ->{//文章
                        if (isContentEmpty(dataOthersBean)){//判空
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, true)
                        }else{
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, false)
                            holder.setText(R.id.tvTypeOthers, R.string.article)
                            holder.setText(R.id.tvDetailOthers, dataOthersBeanExtra?.title)
                            Glide.with(context).load(dataOthersBeanExtra?.picture).into(holder.getView<ImageView>(R.id.ivImageOthers))
                        }
                    }
                    "26" ->{//笔记
                        if (isContentEmpty(dataOthersBean)){//判空
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, true)
                        }else{
                            // Same text-only layout as code 10, labelled with the note string.
                            holder.setGone(R.id.llDynamicNote, false)
                            holder.setGone(R.id.llOthers, true)
                            holder.setGone(R.id.ivImageDynamic, true)
                            holder.setText(R.id.tvTypeDynamicNote, R.string.note)
                            holder.setText(R.id.tvDetailDynamicNote, dataOthersBeanExtra?.content)
                        }
                    }
                    "21" ->{//音频课程
                        if (isContentEmpty(dataOthersBean)){//判空
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, true)
                        }else{
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, false)
                            holder.setText(R.id.tvTypeOthers, R.string.track_course)
                            Glide.with(context).load(dataOthersBeanExtra?.coverUrlSmall).into(holder.getView<ImageView>(R.id.ivImageOthers))
                            // The album title comes first. When it is null or empty, the title of
                            // lastUptrack is shown instead; for example, an empty albumTitle with
                            // a last track titled "Ep 3" shows "Ep 3".
                            if (dataOthersBeanExtra?.albumTitle != null && dataOthersBeanExtra?.albumTitle?.length != 0){
                                holder.setText(R.id.tvDetailOthers, dataOthersBeanExtra?.albumTitle)
                            } else{
                                holder.setText(R.id.tvDetailOthers, dataOthersBeanExtra?.lastUptrack?.trackTitle)
                            }
                        }
                    }
                    "22" ->{//单音频
                        if (isContentEmpty(dataOthersBean)){//判空
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, true)
                        }else{
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, false)
                            holder.setText(R.id.tvTypeOthers, R.string.track)
                            Glide.with(context).load(dataOthersBeanExtra?.coverUrlSmall).into(holder.getView<ImageView>(R.id.ivImageOthers))
                            // The track title comes first, falling back to the announcer's
                            // nickname when the title is null or empty.
                            if (dataOthersBeanExtra?.trackTitle != null && dataOthersBeanExtra?.trackTitle?.length != 0){
                                holder.setText(R.id.tvDetailOthers, dataOthersBeanExtra?.trackTitle)
                            }else{
                                holder.setText(R.id.tvDetailOthers, dataOthersBeanExtra?.announcer?.nickname )
                            }
                        }
                    }
                    "30" ->{//学习计划动态
                        if (isContentEmpty(dataOthersBean)){//判空
                            holder.setGone(R.id.llDynamicNote, true)
                            holder.setGone(R.id.llOthers, true)
                        }else{
                            holder.setGone(R.id.llDynamicNote, false)
                            holder.setGone(R.id.llOthers, true)
                            holder.setText(R.id.tvTypeDynamicNote, R.string.study_plan_dynamic)
                            // Only activity_type 0 gets text. Check-in type 0 goes through
                            // bindPublishContent for the "#title#" tag form. Any other check-in
                            // type shows publish_content plainly and hides the text view when it
                            // is empty. Other activity types, or a null extra_dict, only hide the
                            // image.
                            if (dataOthersBeanExtra!=null && dataOthersBeanExtra?.activity_type == 0){
                                if (dataOthersBeanExtra?.activity_checkin_type == 0){
                                    bindPublishContent(holder.getView<TextView>(R.id.tvDetailDynamicNote), dataOthersBeanExtra)
                                }else{
                                    if (dataOthersBeanExtra?.publish_content == null || dataOthersBeanExtra?.publish_content?.length == 0 ) {
                                        holder.setGone(R.id.tvDetailDynamicNote, true)
                                    }else{
                                        holder.setGone(R.id.tvDetailDynamicNote, false)
                                        holder.setText(R.id.tvDetailDynamicNote, dataOthersBeanExtra?.publish_content)
                                    }
                                }
                            }
                            else{
                                holder.setGone(R.id.ivImageDynamic, true)
                            }
                        }
                    }
                    else ->{
                        // Unknown event codes hide both containers, matching isContentEmpty, which
                        // also returns true for them.
                        holder.setGone(R.id.llDynamicNote, true)
                        holder.setGone(R.id.llOthers, true)
                    }
                }
            }else{
                // For like types other than 8, the message line alone describes the interaction.
                holder.setGone(R.id.llDynamicNote, true)
                holder.setGone(R.id.llOthers, true)
            }
        }

        // Runs for every row, whatever the card logic above decided.
        bindMessageText(holder.getView<TextView>(R.id.tvContent), item)
    }

    /**
     * Returns true in three cases: the bean is null, its event_name is not one of the ten handled
     * codes, or the key field for that code is null or empty. The key field is id for 2, 21, 22,
     * 26 and 30, link for 5, and url for 10, 11, 12 and 14. convert relies on this to decide
     * whether a card is drawn at all.
     */
    fun isContentEmpty(bean: InteractionOtherBean?): Boolean {
        if (bean == null) return true
        when (bean!!.event_name) {
            "2" -> // 课程
                if (TextUtils.isEmpty(bean!!.extra_dict?.id)) return true
            "5" -> // 电子书
                if (TextUtils.isEmpty(bean!!.extra_dict?.link)) return true
            "10" -> // 小百科
                if (TextUtils.isEmpty(bean!!.extra_dict?.url)) return true
            "11" -> // 小期刊或小周刊
                if (TextUtils.isEmpty(bean!!.extra_dict?.url)) return true
            "12" -> // 小知识
                if (TextUtils.isEmpty(bean!!.extra_dict?.url)) return true
            "14" -> // 文章
                if (TextUtils.isEmpty(bean!!.extra_dict?.url)) return true
            "21" -> // 音频课程
                if (TextUtils.isEmpty(bean!!.extra_dict?.id)) return true
            "22" -> // 单音频
                if (TextUtils.isEmpty(bean!!.extra_dict?.id)) return true
            "26" -> // 笔记
                if (TextUtils.isEmpty(bean!!.extra_dict?.id)) return true
            "30" -> // 学习计划动态
                if (TextUtils.isEmpty(bean!!.extra_dict?.id)) return true
            else -> return true
        }
        // Reached only for a known code whose key field is present.
        return false
    }

    /**
     * 根据状态绑定不同内容
     * @param tv TextView
     * @param dataBean 数据类
     */
    fun bindPublishContent(tv: TextView, dataBean: AllClassBean) {

        // Empty strings become null here, so the checks below only need TextUtils.isEmpty.
        val title = if (!TextUtils.isEmpty(dataBean.source_title)) dataBean.source_title else null

        // Content is kept only for activity_type 0. convert calls this method only under that same
        // condition.
        val content = if (!TextUtils.isEmpty(dataBean.publish_content) && dataBean.activity_type == 0) dataBean.publish_content else null

        // There are three forms. Title and content give "#title#content", title alone gives
        // "#title#", and content alone gives the content in gray. With neither, tv keeps whatever
        // text it already had.
        if (!TextUtils.isEmpty(title)) {
            //去除点击后背景颜色
            tv.highlightColor = context.resources.getColor(R.color.color_transparent)

            if (!TextUtils.isEmpty(content)) {
                // Worked example: title "Math" and content "done" give "#Math#done", length 10.
                // The blue span covers 0 to 6 ("#Math#", the title length plus the two # signs)
                // and the gray span covers 6 to 10.
                val target = "#$title#$content"
                val spannable = SpannableString(target)
                //设置文字颜色为绑定的颜色
                spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_4A90E2)), 0, title!!.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                // Gray starts right after the closing # and runs to the end, so the two spans meet
                // without overlapping.
                spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)), title!!.length + 2, target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv.text = spannable
                tv.movementMethod = LinkMovementMethod.getInstance()
            } else {

                val target = "#$title#"
                val spannable = SpannableString(target)
                // The whole tag, both # signs included, is blue.
                spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_4A90E2)), 0, target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv.text = spannable
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
        } else if (!TextUtils.isEmpty(content)) {
            // content is non-null here because isEmpty returned false, so the !! cannot throw.
            val spannable = SpannableString(content!!)
            //设置文字颜色为绑定的颜色
            spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)), 0, content!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            tv.text = spannable
        }
    }

    /**
     * Builds tvContent from a format string chosen by like_type, then lays spans at fixed
     * character offsets: the sender name at the start, a fixed connector, the event name, then the
     * rest in gray. The offsets assume the resource text puts the sender first and the event right
     * after a connector of the counted length.
     */
    fun bindMessageText(view: TextView, bean: InteractionMsgBean) {
        // A length is null when its name is null, and every span that depends on it is then
        // skipped. String.format still writes its usual text for a null argument.
        val senderNameLength = bean.sender_name?.length
        val eventNameLength = bean.event_name?.length
        // A transparent highlight stops a tapped span from drawing a coloured background.
        view.highlightColor = context.resources.getColor(R.color.transparent)
        val spannable: SpannableString
        when (bean.like_type) {
            // The connector here is 6 characters. Worked example: sender "Ann" (3) and event
            // "Plan" (4) give the sender blue and clickable at 0–3, the connector gray at 3–9, the
            // event blue and clickable at 9–13, and gray from 13 to the end.
            1 -> {
                val replyText = context.resources.getString(R.string.interaction_link_msg)
                val target = String.format(replyText, bean.sender_name, bean.event_name)
                val total = target.length
                spannable = SpannableString(target)
                // Each span has its own null checks, so a missing event name still colours and
                // links the sender.
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1982FF)), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)), senderNameLength,
                            senderNameLength + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                //学习的计划
                if (eventNameLength != null && senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1982FF)),
                            senderNameLength + 6, senderNameLength + eventNameLength + 6,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                //用户点击
                if (senderNameLength != null) {
                    // This ListenerSpan covers the same range as the blue ForegroundColorSpan. Its
                    // updateDrawState applies the same blue, so the name keeps that colour and
                    // loses the underline.
                    spannable.setSpan(ListenerSpan(OnClickListener { onLinkUserClick(bean) }, context), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                //计划点击
                if (eventNameLength != null && senderNameLength != null) {
                    spannable.setSpan(ListenerSpan(OnClickListener { onLinkPlanClick(bean) }, context),
                            senderNameLength + 6, senderNameLength + eventNameLength + 6,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The gray tail is set only when both lengths are known, because its start
                    // depends on both.
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)), senderNameLength + eventNameLength + 6, total,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                }

            }
            // Same layout and 6-character connector as case 1, but taps go to the comment
            // handlers.
            2 -> {
                val replyText = context.resources.getString(R.string.interaction_link_comment_msg)
                val target = String.format(replyText, bean.sender_name, bean.event_name)
                val total = target.length
                spannable = SpannableString(target)

                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1982FF)), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)), senderNameLength, senderNameLength + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (eventNameLength != null && senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1982FF)),
                            senderNameLength + 6,
                            senderNameLength + eventNameLength + 6,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                //操作用户
                if (senderNameLength != null) {
                    spannable.setSpan(ListenerSpan(OnClickListener { onCommentUserClick(bean) }, context), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                //操作计划
                if (eventNameLength != null && senderNameLength != null) {
                    spannable.setSpan(ListenerSpan(OnClickListener { onCommentPlanClick(bean) }, context),
                            senderNameLength + 6, senderNameLength + eventNameLength + 6,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                if (senderNameLength != null && eventNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)), senderNameLength + eventNameLength + 6, total,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

            }
            // The connector is 7 characters here, so every offset after the sender name moves by 7
            // instead of 6. For sender length 3 and event length 4, the event span is 10 to 14.
            3 -> {
                val replyText = context.resources.getString(R.string.interaction_comment_msg)
                val target = String.format(replyText, bean.sender_name, bean.event_name)
                val total = target.length
                spannable = SpannableString(target)
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1982FF)), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)), senderNameLength, senderNameLength + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (eventNameLength != null && senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1982FF)),
                            senderNameLength + 7,
                            senderNameLength + eventNameLength + 7,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }


                //操作用户
                if (senderNameLength != null) {
                    spannable.setSpan(ListenerSpan(OnClickListener { onReplyUserClick(bean) }, context), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                }
                //操作计划
                if (eventNameLength != null && senderNameLength != null) {
                    spannable.setSpan(ListenerSpan(OnClickListener { onReplyPlanClick(bean) }, context),
                            senderNameLength + 7,
                            senderNameLength + eventNameLength + 7,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                if (senderNameLength != null && eventNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)), senderNameLength + eventNameLength + 7, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

            }
            // The connector is 3 characters. For sender length 3 and event length 4, the event
            // covers 6 to 10. Both the sender and the event are clickable.
            4 -> {
                val replyText = context.resources.getString(R.string.interaction_fuel_msg)
                val target = String.format(replyText, bean.sender_name, bean.event_name)
                val total = target.length
                spannable = SpannableString(target)
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1982FF)), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)), senderNameLength, senderNameLength + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (eventNameLength != null && senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1982FF)),
                            senderNameLength + 3,
                            senderNameLength + eventNameLength + 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                if (senderNameLength != null) {
                    spannable.setSpan(ListenerSpan(OnClickListener { onFuelUserClick(bean) }, context), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (eventNameLength != null) {
                    if (senderNameLength != null) {
                        spannable.setSpan(ListenerSpan(OnClickListener { onFuelPlanClick(bean) }, context),
                                senderNameLength + 3,
                                senderNameLength + eventNameLength + 3,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    if (senderNameLength != null) {
                        spannable.setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.color_6)),
                                senderNameLength + eventNameLength + 3,
                                total,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // Uses the same string and 3-character offsets as case 4, but only the sender name is
            // clickable, through onShareUserClick. The event name is only coloured.
            5 -> {
                val replyText = context.resources.getString(R.string.interaction_fuel_msg)
                val target = String.format(replyText, bean.sender_name, bean.event_name)
                val total = target.length
                spannable = SpannableString(target)
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1982FF)), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)), senderNameLength, senderNameLength + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (eventNameLength != null && senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1982FF)),
                            senderNameLength + 3,
                            senderNameLength + eventNameLength + 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (eventNameLength != null && senderNameLength != null) {
                    spannable.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.color_6)),
                            senderNameLength + eventNameLength + 3 ,
                            total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (senderNameLength != null) {
                    spannable.setSpan(ListenerSpan(OnClickListener { onShareUserClick(bean) }, context), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // Only the sender is substituted. Everything after the name is gray, and only the name
            // is clickable.
            7 -> {
                val replyText = context.resources.getString(R.string.interaction_follow_msg)
                val target = String.format(replyText, bean.sender_name)
                val total = target.length
                spannable = SpannableString(target)
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1982FF)), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)), senderNameLength, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }


                if (senderNameLength != null) {
                    spannable.setSpan(ListenerSpan(OnClickListener { onFollowUserClick(bean) }, context), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // Laid out like case 7 with its own string. This is the like_type that convert pairs
            // with a resource card.
            8 -> {

                val replyText = context.resources.getString(R.string.interaction_like_school_resource_msg)
                val target = String.format(replyText, bean.sender_name)
                val total = target.length
                spannable = SpannableString(target)
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1982FF)), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (senderNameLength != null) {
                    spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)),
                            senderNameLength, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                //用户点击
                if (senderNameLength != null) {

                    spannable.setSpan(ListenerSpan(OnClickListener { onLikeResourceUserClick(bean) }, context), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

            }
            else -> {
                // Any other like_type shows the message's own content, all in gray, with no
                // clickable ranges.
                val target = "${bean.content}"
                val total = target.length
                spannable = SpannableString(target)
                spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_6)), 0, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
        }
        // LinkMovementMethod routes taps to the ListenerSpan ranges; without it the spans would
        // only be coloured.
        view.text = spannable
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 打开学习计划
     * @param id
     */
    fun openLorroVio(id: String) {
        // Passes this adapter's class name as act_from_type and the id under params_lorrovio_id.
        // The route string and both keys must match what the target screen is registered with and
        // reads.
        ARouter.getInstance().build("/studdyProject/lorroVioActivity")
                .withString("act_from_type", "InteractionMsgAdapter")
                .withString("params_lorrovio_id", id)
                .navigation()
    }

    /**
     * 打开用户信息页
     * @param id
     */
    fun openUserInfo(id: String) {
        // Navigates by route string, passing the id under user_id, so the target screen must read
        // that key.
        ARouter.getInstance().build("/my/UserInfoActivity")
                .withString("user_id", id) //对方userid
                .navigation()
    }

    /**
     * Wraps a plain OnClickListener so lambdas can be attached as text spans. The context is kept
     * only to look up the link colour at draw time.
     */
    class ListenerSpan(val listener: OnClickListener, var context: Context) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Forwards the tapped widget to the wrapped listener. The handlers in this adapter
            // ignore it and use the bean captured in their lambda.
            listener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super sets the paint to the link colour with an underline. Both are overridden, so
            // every clickable name is drawn in color_1982FF without an underline.
            ds.isUnderlineText = false

            ds.color = context.resources.getColor(R.color.color_1982FF)
        }
    }

    //评论用户信息
    fun onCommentUserClick(data: InteractionMsgBean) {
        // Opens the sender's profile unless the name is empty or equals the text_str_initiator
        // string; in those cases the tap does nothing. The reply, fuel, share and link user
        // handlers follow the same rule.
        if (!TextUtils.isEmpty(data.sender_name)) {
            if (data.sender_name != context.getString(R.string.text_str_initiator)) {
                openUserInfo("${data.sender_id}")
            }
        }
    }

    //评论学习计划
    fun onCommentPlanClick(data: InteractionMsgBean) {
        // The plan id is turned into a string with a template, so any id type is passed in its
        // text form.
        openLorroVio("${data.studyplan_id}")
    }

    //回复用户
    fun onReplyUserClick(data: InteractionMsgBean) {
        if (!TextUtils.isEmpty(data.sender_name)) {
            if (data.sender_name != context.getString(R.string.text_str_initiator)) {
                openUserInfo("${data.sender_id}")
            }
        }
    }

    //回复学习计划
    fun onReplyPlanClick(data: InteractionMsgBean) {
        openLorroVio("${data.studyplan_id}")
    }

    //点赞学习计划用户信息
    fun onFuelUserClick(data: InteractionMsgBean) {
        if (!TextUtils.isEmpty(data.sender_name)) {
            if (data.sender_name != context.getString(R.string.text_str_initiator)) {
                openUserInfo("${data.sender_id}")
            }
        }
    }

    //点赞学习计划
    fun onFuelPlanClick(data: InteractionMsgBean) {
        openLorroVio("${data.studyplan_id}")
    }


    fun onShareUserClick(data: InteractionMsgBean) {
        if (!TextUtils.isEmpty(data.sender_name)) {
            if (data.sender_name != context.getString(R.string.text_str_initiator)) {
                openUserInfo("${data.sender_id}")
            }
        }
    }

    //关注用户信息
    fun onFollowUserClick(data: InteractionMsgBean) {
        // Follow taps check only that the name is non-empty, with no text_str_initiator
        // comparison. onLikeResourceUserClick does the same.
        if (!TextUtils.isEmpty(data.sender_name)) {
            openUserInfo("${data.sender_id}")
        }
    }

    //点赞资源用户
    fun onLikeResourceUserClick(data: InteractionMsgBean) {
        if (!TextUtils.isEmpty(data.sender_name)) {
            openUserInfo("${data.sender_id}")
        }
    }

    //链接资源用户信息
    fun onLinkUserClick(data: InteractionMsgBean) {
        if (!TextUtils.isEmpty(data.sender_name)) {
            if (data.sender_name != context.getString(R.string.text_str_initiator)) {
                openUserInfo("${data.sender_id}")
            }
        }
    }

    //链接资源计划
    fun onLinkPlanClick(data: InteractionMsgBean) {
        openLorroVio("${data.studyplan_id}")
    }
}
