/*
 * Feeds a RecyclerView list of SchoolSourceBean rows, picking one layout per resource_type and
 * filling it from the row's detail_info. A delegate maps each row to a view type: it re-reads type
 * 30 rows as StudyDynamic to split off follow-up rows as type 28, and sends unknown types to an
 * empty layout. convert then switches on that view type and calls one bind method per kind. Each
 * bind method turns detail_info into JSON and parses it back as the bean for its kind, then sets
 * text and loads images with Glide. The follow-up records list keeps its expanded or folded state
 * only in the toggle label's text.
 */
package com.solmevik.my.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.solmevik.common.ktextends.dp
import com.solmevik.common.ktextends.setVisible
import com.solmevik.commonbusiness.adapter.ImageListAdapter
import com.solmevik.commonbusiness.model.my.NodeBean
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.commonbusiness.model.search.BaiKeBean
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.model.search.MicroBean
import com.solmevik.commonbusiness.model.search.PeriodicalBean
import com.solmevik.commonbusiness.model.search.SpecialDetailBean
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.my.R
import com.solmevik.my.model.SchoolSourceBean
import app.util.TextFormatter
import app.util.formatDuration
import app.version.TimeUtils
import app.glide2.CommonTransitions
import app.resource.DrawableIds2
import app.resource.StringResources
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.binding3.FriendCircleBaseBinding
import app.binding3.ItemStudyCircleBinding
import com.bumptech.glide.request.RequestOptions

class SchoolSourceAdapter(list: ArrayList<SchoolSourceBean>) :
    com.chad.library.adapter.base.BaseDelegateMultiAdapter<SchoolSourceBean, BaseViewHolder>(list) {
    /**
     * Resource types that have their own layout; any resource_type not listed here gets view type
     * -1. Both 28 and 30 are listed, so a row whose raw resource_type is already 28 also uses the
     * follow-up layout.
     */
    val resourceTypes = arrayOf(
        2,//课程
        22,//单集
        21,//专辑
        14,//文章
        11,//期刊
        5,//电子书
        33,//微课
        10,//名词百科
        26,//笔记
        30,//圈子动态
        28,//圈子动态-跟读
        15//专题
    )


    init {
        setMultiTypeDelegate(object : com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate<SchoolSourceBean>() {
            // Runs before convert for every position, so the view type decides which layout is
            // inflated. For example, a type 30 row with activity_type 1 and source_type_id 28
            // becomes view type 28, and a row with resource_type 7 becomes -1.
            override fun getItemType(data: List<SchoolSourceBean>, position: Int): Int {
                val bean = data[position] as SchoolSourceBean
                return when (bean.resource_type) {
                    30 -> {
                        // detail_info is serialized and parsed back as StudyDynamic so its
                        // activity_type and source_type_id can be read. The same conversion runs
                        // again in convert for these rows.
                        val json = Gson().toJson(bean.detail_info)
                        val dyacle = Gson().fromJson(json, StudyDynamic::class.java)
                        if (dyacle.activity_type == 1 && dyacle.source_type_id == 28) {
                            return 28
                        }
                        return 30
                    }
                    else -> {
                        // Unlisted types fall back to -1 instead of an unregistered view type, so
                        // they always have a layout to inflate.
                        return if (resourceTypes.contains(bean.resource_type)) {
                            bean.resource_type
                        } else
                            -1
                    }
                }

            }
        })
        // Each view type returned by the delegate needs a layout registered here; -1 maps to the
        // shared empty item layout.
        getMultiTypeDelegate()
            ?.addItemType(2, R.layout.my_userinfo_course)//课程
            ?.addItemType(22, R.layout.my_userinfo_track)//单集
            ?.addItemType(21, R.layout.my_userinfo_album)//专辑
            ?.addItemType(14, R.layout.my_userinfo_article)//文章
            ?.addItemType(11, R.layout.my_userinfo_periodical)//期刊
            ?.addItemType(5, R.layout.my_userinfo_ebook)//  电子书
            ?.addItemType(33, R.layout.my_userinfo_slightcourse)//微课
            ?.addItemType(10, R.layout.my_userinfo_baike)//名词百科
            ?.addItemType(26, R.layout.my_userinfo_note)//笔记
            ?.addItemType(28, R.layout.my_item_userzone_myshare_dynamic_followup)//圈子动态-跟读
            ?.addItemType(30, R.layout.my_item_userzone_myshare_dynamic)//圈子动态
            ?.addItemType(15, R.layout.my_item_userinfo_myshare_special)//专题
            ?.addItemType(-1, R.layout.common_item_empty)
    }

    // The dynamic rows (30, 28) are data-binding layouts: bound here so convert finds their binding.
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        if (viewType == 30 || viewType == 28) DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SchoolSourceBean) {
        // Switches on the view type rather than item.resource_type, so type 30 rows that the
        // delegate reclassified as 28 take the follow-up branch. View type -1 matches no branch
        // and is left as inflated.
        when (getItemViewType(holder.layoutPosition)) {
            2 -> {
                hideBottomLayout(holder)
                // Each branch hides this row's divider views, and nearly every one also hides the
                // shared bottom include, so the rows show without those parts.
                holder.setGone(R.id.line, true)
                holder.setGone(R.id.tv_course_Lable, false)
                bindCourseItem(holder, item);
            }

            22 -> {
                hideBottomLayout(holder)
                holder.setGone(R.id.tarck_line, true)
                bindTrackItem(holder, item)
            }
            21 -> {
                hideBottomLayout(holder)
                holder.setGone(R.id.album_line, true)
                bindAlbumItem(holder, item)
            }
            14 -> {
                holder.setGone(R.id.artical_line, true)
                holder.setGone(R.id.line, true)
                holder.setGone(R.id.tv_author, true)
                bindArticleItem(holder, item)
                hideBottomLayout(holder)
            }

            11 -> {
                bindPeriodicalItem(holder, item);
                hideBottomLayout(holder)
            }

            5 -> {
                bindEbookItem(holder, item);
                hideBottomLayout(holder)
            }

            10 -> {
                holder.setGone(R.id.baike, true)
                bindBaikeItem(holder, item)
                hideBottomLayout(holder)
            }

            33 -> {
                holder.setGone(R.id.line, true)
                bindMicroItem(holder, item)
                hideBottomLayout(holder)
            }

            26 -> {
                holder.setGone(R.id.tvLable, true)
                bindNoteItem(holder, item)
                hideBottomLayout(holder)
            }

            15 -> {
                hideBottomLayout(holder)
                bindSpecialItem(holder, item)
            }
            30 -> {
                holder.setGone(R.id.line, true)

                // The binding exists only because onItemViewHolderCreated bound this view type.
                // Every later use goes through ?. so a missing binding leaves the row unfilled
                // instead of failing.
                val binding: FriendCircleBaseBinding? = DataBindingUtil.getBinding(holder.itemView)
                val json = Gson().toJson(item.detail_info)
                val dyacle = Gson().fromJson(json, StudyDynamic::class.java)


                val titleView = binding?.secondInclude?.titleView
                val publishContent = dyacle.publish_content
                // The text block shows only for activity_type 0 posts that have content; every
                // other activity type hides it.
                if (dyacle.activity_type == 0 && !publishContent.isNullOrEmpty()) {
                    titleView?.setVisible(true)
                    titleView?.bindPublishText(dyacle)
                } else
                    titleView?.setVisible(false)

                // Shows the post's images in a three-column grid only for activity_type 0 with at
                // least one image. A new ImageListAdapter and GridLayoutManager are created on
                // every bind, since the holder may be recycled from another row.
                if (dyacle.activity_type == 0 && dyacle.publish_img_list?.size ?: 0 > 0) {
                    val recyclerView = binding?.secondInclude?.recyclerView
                    recyclerView?.setVisible(true)
                    val commonWaitDisturbanceList = ImageListAdapter(dyacle.publish_img_list)
                    val gridLayoutManager = GridLayoutManager(context, 3)
                    recyclerView?.layoutManager = gridLayoutManager
                    recyclerView?.adapter = commonWaitDisturbanceList
                    recyclerView?.setNestedScrollingEnabled(false);//让recyclerview不能滚动
                } else {

                    val recyclerView = binding?.secondInclude?.recyclerView
                    recyclerView?.setVisible(false)
                }


                val voicePlayer = binding?.secondInclude?.voicePlayer
                // For activity_type 0 both voice views are hidden. For 1 the player shows when
                // content is present and voiceDelView shows when it is empty, so exactly one
                // appears. For any other type both are visible.
                if (dyacle.activity_type != 0
                    && (dyacle.activity_type != 1 || !dyacle.publish_content.isNullOrEmpty())
                ) {
                    voicePlayer?.setVisible(true)
                } else
                    voicePlayer?.setVisible(false)

                val voiceDelView = binding?.secondInclude?.voiceDelView
                if (dyacle.activity_type != 0 && (dyacle.activity_type != 1 || dyacle.publish_content.isNullOrEmpty())) {
                    voiceDelView?.setVisible(true)
                } else
                    voiceDelView?.setVisible(false)

                hideBottomLayout(holder)

            }
            28 -> {//        圈子动态-跟读

                // The follow-up layout has its own bottom area, which is hidden here in addition
                // to the shared include hidden at the end of the branch.
                holder.setGone(R.id.cl_gd_bottom, true)
                holder.setGone(R.id.line, true)
                val binding: ItemStudyCircleBinding? = DataBindingUtil.getBinding(holder.itemView)

                val json = Gson().toJson(item.detail_info)
                val dyacle = Gson().fromJson(json, StudyDynamic::class.java)

                //跟读
                binding?.let {
                    // The records list and its toggle are skipped entirely when the layout was not
                    // bound.
                    bindRepeatRecords(it, dyacle)
                }

                //标题（发布动态）
                binding?.bottomItem?.tvDynamicTitle?.bindPublishText(dyacle)

                hideBottomLayout(holder)
            }
        }
    }

    /**
     * 发布内容，来源标题以话题形式高亮
     */
    private fun TextView.bindPublishText(dynamic: StudyDynamic) {
        // When source_type_id is 28, the text starts with an optional review tag and then the
        // source title inside # marks, and the raw publish_content is appended whatever
        // activity_type is. Otherwise the title is followed by content, which is empty unless
        // activity_type is 0.
        var reviewTag = ""
        val content = if (dynamic.activity_type == 0) dynamic.publish_content.toString() else ""
        val sourceTitle = dynamic.source_title.toString()
        if (dynamic.source_type_id == 28) {
            if (dynamic.review_status == 1) {
                // Both tags are 6 characters long, which is why the colour span below runs from 0
                // to 6 and covers exactly the tag.
                reviewTag += "#打卡失败#"
            } else if (dynamic.review_status == 2) {
                reviewTag += "#打卡成功#"
            }
            val publishText =
                (if (!TextUtils.isEmpty(sourceTitle)) "$reviewTag#$sourceTitle#" else reviewTag) + dynamic.publish_content
            val spannable = SpannableString(publishText)
            if (reviewTag.isNotEmpty()) spannable.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)),
                0,
                6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The span starts one character before the title and ends one after it, so both #
            // marks are coloured. For example, with tag "#打卡成功#" and title "ab", the text starts
            // "#打卡成功##ab#", indexOf gives 7, and the span is 6..10.
            if (!TextUtils.isEmpty(sourceTitle)) spannable.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_4A90E2)),
                publishText.indexOf(sourceTitle) - 1,
                publishText.indexOf(sourceTitle) + sourceTitle.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText(spannable)
            return
        }
        // Without a title no span is set and the plain content is shown; with one, the title is
        // wrapped in # marks and coloured the same way as above.
        if (!TextUtils.isEmpty(sourceTitle)) {
            val publishText = "#$sourceTitle#$content"
            val spannable = SpannableString(publishText)
            spannable.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_4A90E2)),
                publishText.indexOf(sourceTitle) - 1,
                publishText.indexOf(sourceTitle) + sourceTitle.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText(spannable)
        } else {
            setText(content)
        }
    }

    fun hideBottomLayout(holder: BaseViewHolder) {
        // getViewOrNull lets this run on layouts that have no incloudBottom view; it then does
        // nothing.
        holder.getViewOrNull<ConstraintLayout>(R.id.incloudBottom)?.setVisible(false)
    }

    /**
     * 专辑
     */
    private fun bindAlbumItem(holder: BaseViewHolder, bean: SchoolSourceBean) {
        val json = Gson().toJson(bean.detail_info)
        val albumBean = Gson().fromJson(json, AlbumBean::class.java)
        holder.setText(R.id.tv_title, albumBean.album_title)
        holder.setText(R.id.tv_play_num, albumBean.play_count.toString())
        // The count is followed by 集 with no separator, e.g. 12 tracks gives "12集".
        holder.setText(R.id.tv_collection, "${albumBean.include_track_count}集")
        // Blank cover URLs skip the load, so the ImageView keeps whatever image it already had.
        if (!albumBean.cover_url_middle.isBlank())
            holder.getViewOrNull<ImageView>(R.id.iv_img)?.let {
                Glide.with(context)
                    .load(albumBean.cover_url_middle)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(2.dp)))
                    .into(it)

            }

    }


    /**
     * 文章
     */
    private fun bindArticleItem(holder: BaseViewHolder, bean: SchoolSourceBean) {
        val json = Gson().toJson(bean.detail_info)
        val article = Gson().fromJson(json, ArticleBean::class.java)
        holder.setText(R.id.tv_title, article.title)
        // The source line is shown only when the text is non-blank, and hidden otherwise so no
        // empty gap is left.
        if (!article.source.isNullOrBlank()) {
            holder.setText(R.id.tv_source, article.source)
            holder.setVisible(R.id.tv_source, true)
        } else
            holder.setVisible(R.id.tv_source, false)
        if ((article.picture) != null && !article.picture.isNullOrBlank())
            holder.getViewOrNull<ImageView>(R.id.iv_img)?.let {
                Glide.with(context).load(article.picture)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(2.dp)))
                    .into(it)
            }

    }


    /**
     * 百科
     */
    private fun bindBaikeItem(holder: BaseViewHolder, bean: SchoolSourceBean) {
        val json = Gson().toJson(bean.detail_info)
        val baike = Gson().fromJson(json, BaiKeBean::class.java)
        holder.setText(R.id.tv_title, baike.title)
        holder.setText(R.id.tv_content, baike.content)
    }

    /**
     * 微课
     */
    private fun bindMicroItem(holder: BaseViewHolder, bean: SchoolSourceBean) {
        val json = Gson().toJson(bean.detail_info)
        val microBean = Gson().fromJson(json, MicroBean::class.java)
        holder.setText(R.id.tv_title, microBean.title)
        holder.setText(R.id.tv_source, microBean.platform_zh)
        val time = microBean.video_duration
        // video_duration is formatted by formatDuration, not shown raw.
        holder.setText(R.id.tv_duration, time.formatDuration())
        if ((microBean.picture) != null && !microBean.picture.isNullOrBlank())
            holder.getViewOrNull<ImageView>(R.id.iv_img)?.let {
                Glide.with(context).load(microBean.picture)
                    .transform(CommonTransitions.DEFAULT).into(it)

            }
    }

    /**
     * 笔记
     */
    private fun bindNoteItem(holder: BaseViewHolder, bean: SchoolSourceBean) {
        val json = Gson().toJson(bean.detail_info)
        val note = Gson().fromJson(json, NodeBean::class.java)
        holder.setText(R.id.tvNoteTitle, note.other_resource_title)
        holder.setText(R.id.tvNoteContent, note.content)
        // The note's recommend_title is shown after the vertical-bar string resource.
        holder.setText(
            R.id.tvNoteBelong,
            StringBuilder().apply {
                append(context.resources.getString(StringResources.string_vertical_bar))
                append(note.recommend_title)
            }
        )
    }

    /**
     * The label's current text is the only record of the state: 展开 means the list is folded to its
     * first four records. This method swaps the label and the data, then redraws the arrow. The
     * label must change before createArrowDrawable runs, because that method reads the new label
     * to pick the arrow.
     */
    private fun onToggleClick(
        binding: ItemStudyCircleBinding,
        repeatRecordAdapter: RepeatRecordAdapter,
        list: ArrayList<StudyDynamic.RepeatRecordBean>,
        subList: ArrayList<StudyDynamic.RepeatRecordBean>,
        adapter: SchoolSourceAdapter,
        view: View
    ) {
        val tv = binding.bottomItem.tvFollowUpAudioExpand
        val tvValue = tv.text.toString()
        val isFold = "展开" == tvValue //展开
        if (isFold) {
            tv.text = "收起"
            repeatRecordAdapter.setNewData(list)
        } else {
            tv.text = "展开"
            repeatRecordAdapter.setNewData(subList)
        }

        binding.bottomItem.tvFollowUpAudioExpand.setCompoundDrawables(
            null, null,
            adapter.createArrowDrawable(binding),
            null
        )

    }


    /**
     * Picks the down arrow while the label reads 展开 and the up arrow for any other text. Bounds
     * are set from the drawable's minimum size because setCompoundDrawables draws with the bounds
     * it is given, and an unbounded drawable would not show.
     */
    fun createArrowDrawable(binding: ItemStudyCircleBinding): Drawable {
        val tv = binding.bottomItem.tvFollowUpAudioExpand
        val tvValue = tv.text.toString()
        val isFold = "展开" == tvValue //展开
        val id = if (isFold) {
            DrawableIds2.common_ic_arrow_down_blue
        } else
            DrawableIds2.common_ic_arrow_up_blue
        val drawable = context.resources.getDrawable(id)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }

    private fun bindRepeatRecords(binding: ItemStudyCircleBinding, dyacle: StudyDynamic?) {
        // A new LinearLayoutManager and adapter are attached on every bind, so a recycled holder
        // never keeps the previous row's records.
        val linearLayoutManager = LinearLayoutManager(context)
        binding.bottomItem.recyclerView.layoutManager = linearLayoutManager
        // When repeat_record is null the list and toggle are hidden for this row.
        val repeatRecord = dyacle?.extra_info?.repeat_record
        if (repeatRecord == null) {
            binding.bottomItem.recyclerView.visibility = View.GONE
            binding.bottomItem.tvFollowUpAudioExpand.visibility = View.GONE
        }
        repeatRecord?.let {

            binding.bottomItem.recyclerView.visibility = View.VISIBLE
            val repeatRecordAdapter = RepeatRecordAdapter(it)
            val adapter = this
            // Only lists longer than four get the toggle. For example, 6 records show indices 0..3
            // with the label 展开, and a tap shows all 6. A list of exactly 4 is shown whole with
            // the toggle hidden.
            if (it.size > 4) {
                // The label is set before createArrowDrawable so the folded state starts with the
                // down arrow.
                binding.bottomItem.tvFollowUpAudioExpand.text = "展开"
                binding.bottomItem.tvFollowUpAudioExpand.visibility = View.VISIBLE
                binding.bottomItem.tvFollowUpAudioExpand.setCompoundDrawables(
                    null, null,
                    adapter.createArrowDrawable(binding),
                    null
                )
                val list = arrayListOf<StudyDynamic.RepeatRecordBean>()
                for (i in 0..3) {
                    list.add(it[i])
                }
                repeatRecordAdapter.setNewData(list)

                val list1 = it
                // The listener captures the full list and the four-item sublist, so each tap only
                // swaps between these two lists.
                binding.bottomItem.tvFollowUpAudioExpand.setOnClickListener {
                    onToggleClick(binding, repeatRecordAdapter, list1, list, adapter, it)
                }
            } else {
                repeatRecordAdapter.setNewData(it)
                binding.bottomItem.tvFollowUpAudioExpand.visibility = View.GONE
            }
            binding.bottomItem.recyclerView.adapter = repeatRecordAdapter
            binding.bottomItem.recyclerView.visibility = View.VISIBLE

        }
    }

    /**
     * 期刊
     */
    private fun bindPeriodicalItem(holder: BaseViewHolder, bean: SchoolSourceBean) {
        val json = Gson().toJson(bean.detail_info)
        val periodical = Gson().fromJson(json, PeriodicalBean::class.java)
        holder.setText(R.id.tv_title, periodical.title)
        // A null or blank cover URL skips the image load.
        periodical.basic_cover_url?.let {
            if (!it.isBlank())
                holder.getViewOrNull<ImageView>(R.id.iv_img)?.let {
                    Glide.with(context)
                        .load(periodical.basic_cover_url)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(2.dp)))
                        .into(it)

                }

        }

        // The author and publish time are each hidden when empty, and otherwise shown; the author
        // is prefixed with 作者：.
        if (TextUtils.isEmpty(periodical.basic_creator))
            holder.setVisible(R.id.tv_author, false)
        else {
            holder.setVisible(R.id.tv_author, true)
            holder.setText(
                R.id.tv_author,
                String.format("作者：%s", periodical.basic_creator)
            )
        }
        if (TextUtils.isEmpty(periodical.basic_date_time))
            holder.setVisible(R.id.tv_publish_time, false)
        else {
            holder.setVisible(R.id.tv_publish_time, true)
            holder.setText(R.id.tv_publish_time, periodical.basic_date_time)
        }
    }

    /**
     * 电子书
     */
    private fun bindEbookItem(holder: BaseViewHolder, bean: SchoolSourceBean) {
        val json = Gson().toJson(bean.detail_info)
        val eBookBean = Gson().fromJson(json, EBookBean::class.java)
        holder.setText(R.id.tv_title, eBookBean.title)
        holder.setText(R.id.tv_author, eBookBean.writer)
        holder.setText(R.id.tv_source, eBookBean.press)
        // The formatted count gets the 字 suffix, but a word_count of 0 then replaces the text with
        // an empty string, so no "0字" is shown.
        holder.setText(R.id.tv_word_num, "${TextFormatter.formatCount(eBookBean.word_count)}字")
        if (eBookBean.word_count == 0L)
            holder.setText(R.id.tv_word_num, "")

        if (!eBookBean.picture.isBlank())
            holder.getViewOrNull<ImageView>(R.id.iv_img)?.let {
                Glide.with(context).load(eBookBean.picture)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(2.dp)))
                    .into(it)
            }
    }

    /**
     * 课程条目绑定
     */
    fun bindCourseItem(holder: BaseViewHolder, bean: SchoolSourceBean) {
        val json = Gson().toJson(bean.detail_info)
        val courseBean = Gson().fromJson(json, CourseBean::class.java)
        holder.setText(R.id.tv_title, courseBean.title)
        holder.setText(R.id.tv_source, courseBean.org)
        holder.setText(R.id.tv_opening, courseBean.course_start_time)
        // Shows the first staff member's name, and adds 等 when there is more than one. For
        // example, three staff give "Name等" and an empty or null list gives "".
        var author =
            if (courseBean.staffsBeenList != null && courseBean.staffsBeenList?.size ?: 0 > 0)
                courseBean.staffsBeenList?.get(0)?.name else ""
        if (courseBean.staffsBeenList != null && (courseBean.staffsBeenList?.size
                ?: 0) > 1
        )
            author += "等"
        holder.setText(R.id.tv_author, author)

        // Unlike the other bind methods, this loads the picture without first checking it for
        // blank.
        holder.getViewOrNull<ImageView>(R.id.iv_img)?.let {
            Glide.with(context).apply {
                load(courseBean.picture)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(2.dp)))
                    .clone()
                    .into(it)
            }
        }
        // Must run after the course layout is bound, since it looks up tvType, tvCertificateType
        // and tvPriceType with getView.
        setCourseTypeTags(holder, courseBean)
    }

    @SuppressLint("SetTextI18n")
    fun setCourseTypeTags(holder: BaseViewHolder, bean: CourseBean) {
        val haveExam = bean.is_have_exam
        val verifiedActive = bean.verified_active
        val isFree = bean.is_free
        val platform = bean.platform
        val tvType = holder.getView<TextView>(R.id.tvType)
        val tvCertificateType = holder.getView<TextView>(R.id.tvCertificateType)
        val tvPriceType = holder.getView<TextView>(R.id.tvPriceType)
        // Only the exact string "1" counts as having an exam; any other value, including null,
        // shows the no-exam text.
        if ("1" == haveExam)
            tvType.text = context.resources.getString(R.string.course_str_have_exam)
        else
            tvType.text = context.resources.getString(R.string.course_str_no_exam)
        tvType.setTextColor(context.resources.getColor(R.color.colorPrimary))
        // Both "1" and "1.0" count as certified.
        if ("1" == verifiedActive || "1.0" == verifiedActive) {
            tvCertificateType.text =
                "${context.getString(R.string.point)}${context.resources.getString(R.string.course_str_have_certificate)}"
        } else
            tvCertificateType.text =
                "${context.getString(R.string.point)}${context.resources.getString(R.string.course_str_no_certificate)}"
        tvCertificateType.setTextColor(context.resources.getColor(R.color.colorPrimary))
        // Only "0" marks a paid course; any other value, null included, shows the free text.
        if ("0" == isFree) {
            tvPriceType.text =
                "${context.getString(R.string.point)}${context.resources.getString(R.string.course_str_pay)}"
        } else
            tvPriceType.text =
                "${context.getString(R.string.point)}${context.resources.getString(R.string.course_str_free)}"
        tvPriceType.setTextColor(context.resources.getColor(R.color.colorPrimary))

    }


    /**
     * Track 单品 绑定数据
     */
    fun bindTrackItem(holder: BaseViewHolder, bean: SchoolSourceBean) {
        val json = Gson().toJson(bean.detail_info)
        val trackBean = Gson().fromJson(json, TrackBean::class.java)
        holder.setText(R.id.tv_title, trackBean.trackTitle)
        holder.setText(R.id.tv_source, trackBean.albumTitle)
        holder.setText(R.id.tv_play_num, trackBean.play_count.toString())
        // duration is shown through TimeUtils.formatClock rather than as a raw number.
        holder.setText(R.id.tv_duration, TimeUtils.formatClock(trackBean.duration))
        // A blank small cover skips the load and leaves the ImageView unchanged.
        if (!trackBean.cover_url_small.isBlank())
            holder.getViewOrNull<ImageView>(R.id.iv_img)?.let {
                Glide.with(context)
                    .load(trackBean.cover_url_small)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(2.dp)))
                    .into(it)

            }


    }

    /**
     * 专题
     */
    private fun bindSpecialItem(holder: BaseViewHolder, bean: SchoolSourceBean) {
        val json = Gson().toJson(bean.detail_info)
        val special = Gson().fromJson(json, SpecialDetailBean::class.java)
        // Special rows fill tvTitle and tvContent from title and about.
        holder.setText(R.id.tvTitle, special.title)
        holder.setText(R.id.tvContent, special.about)
    }

}
