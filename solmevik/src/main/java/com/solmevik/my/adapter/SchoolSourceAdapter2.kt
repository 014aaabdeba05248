/*
 * Renders a mixed feed of shared learning resources in one RecyclerView list, giving each entry a
 * layout chosen from its numeric resource_type. The type delegate in init maps each item to a view
 * type, and the same numbers are registered against layouts. onItemViewHolderCreated attaches a
 * data binding to each new row, and convert reads it back to fill the shared head with the item
 * and the current user name. convert then calls one private binder per type. Each binder re-reads
 * the untyped detail_info through Gson as a typed bean. Finally, bindLikeCount draws the like
 * counter and icon.
 */
package com.solmevik.my.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.solmevik.common.ktextends.setVisible
import com.solmevik.commonbusiness.adapter.ImageListAdapter
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.model.my.NodeBean
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.commonbusiness.model.search.BaiKeBean
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.model.search.MicroBean
import com.solmevik.commonbusiness.model.search.PeriodicalBean
import com.solmevik.commonbusiness.model.search.QuestionnaireDetailBean
import com.solmevik.commonbusiness.model.search.SpecialDetailBean
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic.RepeatRecordBean
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.commonbusiness.widget.HeadView
import com.solmevik.my.model.SchoolSourceBean
import app.binding3.DynamicBaseBinding
import app.binding3.FollowupBindingBase
import app.binding3.QuestionDetailBindingBase
import app.binding3.SchoolCircleHeadBinding2
import app.binding3.SchoolCircleBaseBinding
import app.binding3.SchoolCircleBaseBinding2
import app.binding3.SchoolCircleBaseBinding3
import app.binding3.SchoolCircleBindingBase
import app.binding3.SchoolCircleDetailBase
import app.binding3.SchoolCircleFeedBaseBinding
import app.binding3.SchoolCircleHeaderBinding
import app.binding3.SchoolCircleItemBase
import app.binding3.ItemStudyFirendCircleEbookBinding
import app.binding3.SchoolSourceBinding
import app.resource.ColorResources
import app.resource.DrawableIds2
import app.resource.LayoutRes
import app.resource.StringResources
import app.resource.ViewIds
import com.solmevik.commonbusiness.utils.HtmlUtils
import app.util.TextFormatter
import app.util.TimeFormatter
import app.version.TimeUtils
import app.glide2.CommonTransitions
import app.user.UserManager
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 资源列表，按资源类型resource_type区分布局
 */
class SchoolSourceAdapter2(data: ArrayList<SchoolSourceBean>) :
    BaseDelegateMultiAdapter<SchoolSourceBean, BaseViewHolder>(data), LoadMoreModule {

    /**
     * View types that getItemType passes through unchanged; anything else falls to -1. Each value
     * here needs a matching addItemType call below and a branch in convert, or the row gets no
     * layout or stays half-filled. 30 is listed but never reaches the lookup, because getItemType
     * handles it first. 28 is listed too, so an item whose own resource_type is 28 also gets the
     * follow-up layout.
     */
    val resourceTypes = arrayOf(2, 22, 21, 14, 18, 11, 5, 33, 10, 26, 30, 28, 15, 32)

    init {
        //动态中的跟读动态单独使用一种布局
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<SchoolSourceBean>() {
            // Chooses the layout for one row. For resource_type 30 the result is 28 or 30,
            // depending on the decoded dynamic. Every other type either keeps its own number or
            // becomes -1. For example, resource_type 14 gives 14, and resource_type 7 gives -1,
            // the empty layout.
            override fun getItemType(data: List<SchoolSourceBean>, position: Int): Int {
                val item = data[position]
                // Only read when resource_type is 30: it stays 30 unless the follow-up test below
                // switches it to 28.
                var viewType = 30
                if (item.resource_type == 30) {
                    // detail_info is written back to JSON and parsed as StudyDynamic so its fields
                    // can be read by name. The same round trip is repeated in convert for types 30
                    // and 28.
                    val gson = Gson()
                    val studyDynamic =
                        gson.fromJson(gson.toJson(item.detail_info), StudyDynamic::class.java)
                    // Only a dynamic with activity_type 1 whose source_type_id is 28 gets the
                    // follow-up layout. Any other type-30 dynamic keeps the general dynamic
                    // layout.
                    if (studyDynamic.activity_type == 1 && studyDynamic.source_type_id == 28) {
                        viewType = 28
                    }
                } else {
                    // The !! relies on contains having just matched a number from the array.
                    viewType = if (resourceTypes.contains(item.resource_type)) {
                        item.resource_type!!
                    } else -1
                }

                return viewType
            }
        })
        // Registers a layout for every value getItemType can return: the fourteen types, plus -1
        // for the empty row. Types 14 and 18 share the article layout, so they are bound by the
        // same bindArticle code.
        getMultiTypeDelegate()?.addItemType(
            2,
            LayoutRes.my_item_study_firend_circle_course
        )?.addItemType(
            22,
            LayoutRes.item_study_firend_circle_track
        )?.addItemType(
            21,
            LayoutRes.item_study_firend_circle_album
        )?.addItemType(
            14,
            LayoutRes.item_study_firend_circle_article
        )?.addItemType(
            18,
            LayoutRes.item_study_firend_circle_article
        )?.addItemType(
            11,
            LayoutRes.item_study_firend_circle_periodical
        )?.addItemType(
            5,
            LayoutRes.item_study_firend_circle_ebook
        )
            ?.addItemType(
                33,
                LayoutRes.item_study_firend_circle_slight_course
            )?.addItemType(
                10,
                LayoutRes.item_study_firend_circle_baike
            )?.addItemType(
                26,
                LayoutRes.item_study_firend_circle_note
            )?.addItemType(
                28,
                LayoutRes.my_item_study_firend_circle_dynamic_followup
            )?.addItemType(
                30,
                LayoutRes.item_study_firend_circle_dynamic
            )?.addItemType(
                15,
                LayoutRes.my_item_study_firend_circle_special
            )?.addItemType(
                32,
                LayoutRes.my_item_study_firend_circle_questionnaire
            )?.addItemType(
                -1,
                LayoutRes.common_item_empty
            )
    }

    /** A row's data binding (its head: the sharer and the time), which convert fills; the empty row (-1) has none. */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        if (viewType != -1) {
            // Creates the binding once per holder, so convert can later fetch it with
            // DataBindingUtil.getBinding. Without it, getBinding returns null and every
            // head-filling ?.let block in convert is skipped.
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }

    /**
     * Sets the avatar first for every row, then dispatches on the view type. Each branch hands the
     * item and the current user name to that layout's binding, fills the type-specific fields and
     * then the like counter. View type -1 has no branch, so an empty row only gets the avatar
     * step.
     */
    override fun convert(holder: BaseViewHolder, item: SchoolSourceBean) {
        //头像
        val ivHead = holder.getViewOrNull<HeadView>(ViewIds.ivHead)
        // getViewOrNull returns null for layouts without ivHead, such as the empty row, so the
        // avatar call is skipped there.
        ivHead?.setHeadImage(item.avatar, item.avatar_identity)
        // The type is recomputed from the holder's position, so it matches the layout getItemType
        // chose for this same item.
        val itemViewType = getItemViewType(holder.layoutPosition)
        when (itemViewType) {
            //课程
            2 -> {
                holder.setGone(ViewIds.tvPriseNum, false)
                // The binding class differs per layout, so each branch asks for its own type. A
                // null binding skips only the head fields, not bindCourse or the like counter.
                val bindItemCourse = DataBindingUtil.getBinding<SchoolCircleItemBase>(holder.itemView)
                bindItemCourse?.let {
                    it.setSchoolSource(item)
                   it.setText(UserManager.getUserName())
                }
                // bindLikeCount runs after bindCourse and sets tvPriseNum to shown again, whatever
                // the branch set before.
                bindCourse(holder, item)
                bindLikeCount(holder, item)
            }
            //轨道
            22 -> {
                holder.setGone(ViewIds.tvPriseNum, false)
                val bindItemTrack = DataBindingUtil.getBinding<FollowupBindingBase>(holder.itemView)
                bindItemTrack?.let {
                    it.schoolSource = item
                   it.title = UserManager.getUserName()
                }
                bindTrack(holder, item)
                bindLikeCount(holder, item)
            }
            // 专辑
            21 -> {
                holder.setGone(ViewIds.tvPriseNum, false)
                val bindItemAlbum = DataBindingUtil.getBinding<SchoolCircleHeadBinding2>(holder.itemView)
                bindItemAlbum?.let {
                    it.schoolSource = item
                    it.headTitle = UserManager.getUserName()
                }
                bindAlbum(holder, item)
                bindLikeCount(holder, item)
            }
            // 文章
            14 -> {
                // Type 14 and type 18 below run identical code, matching their shared layout.
                val bindItemArticle = DataBindingUtil.getBinding<SchoolCircleHeaderBinding>(holder.itemView)
                bindItemArticle?.let {
                    it.schoolSource = item
                    it.headTitle = UserManager.getUserName()
                }
                bindArticle(holder, item)
                bindLikeCount(holder, item)
            }

            //同文章
            18 -> {
                val bindItemArticle = DataBindingUtil.getBinding<SchoolCircleHeaderBinding>(holder.itemView)
                bindItemArticle?.let {
                    it.schoolSource = item
                    it.headTitle = UserManager.getUserName()
                }
                bindArticle(holder, item)
                bindLikeCount(holder, item)
            }

            //电子书
            5 -> {
                // The user name goes into the binding's userName field here, while other bindings
                // use setText, title, headTitle or content for the same value.
                val bindebook = DataBindingUtil.getBinding<ItemStudyFirendCircleEbookBinding>(holder.itemView)
                bindebook?.let {
                    it.schoolSource = item
                    it.userName = UserManager.getUserName()
                }
                bindEBook(holder, item)
                bindLikeCount(holder, item)
            }
            // 笔记
            26 -> {
                val bindNote = DataBindingUtil.getBinding<SchoolCircleBaseBinding>(holder.itemView)
                bindNote?.let {
                    it.setSchoolSource(item)
                    it.setUserName(UserManager.getUserName())
                }
                bindNote(holder, item)
                bindLikeCount(holder, item)
            }

            //百科
            10 -> {
                val bindBaike = DataBindingUtil.getBinding<SchoolCircleBaseBinding3>(holder.itemView)
                bindBaike?.let {
                    it.schoolSource = item
                    it.title = UserManager.getUserName()
                }
                bindBaike(holder, item)
                bindLikeCount(holder, item)
            }
            //期刊
            11 -> {
                holder.setGone(ViewIds.tvPriseNum, false)
                val bindPeriodical = DataBindingUtil.getBinding<SchoolCircleDetailBase>(holder.itemView)
                bindPeriodical?.let {
                    it.setSchoolSource(item)
                    it.setText(UserManager.getUserName())
                }
                bindPeriodical(holder, item)
                bindLikeCount(holder, item)
            }
            //微课
            33 -> {
                val bindSlightCourse = DataBindingUtil.getBinding<SchoolCircleBaseBinding2>(holder.itemView)
                bindSlightCourse?.let {
                    it.setSchoolSource(item)
                    it.setText(UserManager.getUserName())
                }
                bindMicro(holder, item)
                bindLikeCount(holder, item)
            }

            /**
             * 动态类型
             */
            30 -> {
                // The counter is filled before the dynamic is decoded, so it is set even if the
                // rest of this branch finds nothing to show.
                bindLikeCount(holder, item)
                val bindfeed = DataBindingUtil.getBinding<SchoolCircleFeedBaseBinding>(holder.itemView)
                bindfeed?.let {
                    it.schoolSource = item
                    it.title = UserManager.getUserName()
                }
                // Decodes detail_info again, since getItemType keeps no result. The flags below
                // all read activity_type and publish_content from this object.
                val gson = Gson()
                val studyDynamic =
                    gson.fromJson(gson.toJson(item.detail_info), StudyDynamic::class.java)

                //动态内容
                if (studyDynamic.activity_type == 0 && !studyDynamic.publish_content.isNullOrEmpty()) {
                    // Text is shown only for activity_type 0 with non-empty publish_content.
                    // bindDynamicText then builds the styled "#title#content" string.
                    bindfeed?.feedBinding?.titleView?.setVisible(true)
                    bindfeed?.feedBinding?.titleView?.let { bindDynamicText(it, studyDynamic) }
                } else {
                    bindfeed?.feedBinding?.titleView?.setVisible(false)
                }
                // 文本动态显示图片列表
                if (studyDynamic.activity_type == 0 && (studyDynamic.publish_img_list?.size
                        ?: 0) > 0
                ) {
                    // Each bind creates a new ImageListAdapter and layout manager for the nested
                    // list, so a recycled row never keeps the previous item's images.
                    bindfeed?.feedBinding?.recyclerView?.setVisible(true)
                    val pictureAdapter = ImageListAdapter(studyDynamic.publish_img_list)
                    // Images are laid out three per row. Nested scrolling is turned off below so
                    // the inner grid does not scroll separately from the feed.
                    val manager = GridLayoutManager(context, 3)
                    bindfeed?.feedBinding?.recyclerView?.layoutManager = manager
                    bindfeed?.feedBinding?.recyclerView?.adapter = pictureAdapter
                    bindfeed?.feedBinding?.recyclerView?.isNestedScrollingEnabled = false
                } else {
                    bindfeed?.feedBinding?.recyclerView?.setVisible(false)
                }
                // 语音动态
                if (studyDynamic.activity_type == 0 || (studyDynamic.activity_type == 1 && studyDynamic.publish_content.isNullOrEmpty())) {
                    bindfeed?.feedBinding?.voicePlayer?.visibility = View.GONE
                } else if (studyDynamic.activity_type == 1) {
                    // The player gets the path and the length from activity_content_long before it
                    // becomes visible.
                    bindfeed?.feedBinding?.voicePlayer?.setPlayPath(studyDynamic.publish_content)
                    bindfeed?.feedBinding?.voicePlayer?.totleTimeLength = studyDynamic.activity_content_long
                    bindfeed?.feedBinding?.voicePlayer?.setVisible(true)
                } else {
                    bindfeed?.feedBinding?.voicePlayer?.setVisible(false)
                }
                // voiceDelView is the complement of the cases above. It is hidden for text
                // dynamics and for voice dynamics with a path. It is shown for a voice dynamic
                // with an empty path, and for any other activity_type, such as 2.
                if (studyDynamic.activity_type == 0 || (studyDynamic.activity_type == 1 && !studyDynamic.publish_content.isNullOrEmpty())) {
                    bindfeed?.feedBinding?.voiceDelView?.setVisible(false)
                } else {
                    bindfeed?.feedBinding?.voiceDelView?.setVisible(true)
                }
            }
            /**
             * 跟读动态
             */
            28 -> {
                // Rows reach this branch either as resource_type 30 with activity_type 1 and
                // source_type_id 28, or as resource_type 28 directly.
                bindLikeCount(holder, item)

                val bindfeed = DataBindingUtil.getBinding<SchoolCircleBindingBase>(holder.itemView)
                bindfeed?.let {
                    it.schoolSource = item
                    it.setText(UserManager.getUserName())
                }

                val gson = Gson()
                // Only the source title can appear in the footer title for rows routed from type
                // 30, because bindDynamicText uses publish_content only when activity_type is 0.
                val studyDynamic =
                    gson.fromJson(gson.toJson(item.detail_info), StudyDynamic::class.java)
                //动态内容
                bindfeed?.includedFooter?.tvDynamicTitle?.let { bindDynamicText(it, studyDynamic) }
                //跟读记录
                bindfeed?.let { bindRepeatRecord(it.includedFooter, studyDynamic) }
            }

            // 专栏
            15 -> {
                // A column row. The layout's binding takes the user name through setSourceText.
                holder.setGone(ViewIds.tvPriseNum, false)
                val schoolSourceBinding = DataBindingUtil.getBinding<SchoolSourceBinding>(holder.itemView)
                schoolSourceBinding?.let {
                    it.setSchoolSource(item)
                    it.setSourceText(UserManager.getUserName())
                }
                bindSpecial(holder, item)

                bindLikeCount(holder, item)
            }
            // 问卷
            32 -> {
                // A questionnaire row. Its type label is looked up from ResourceTypeConstans in
                // bindQuestionnaire.
                holder.setGone(ViewIds.tvPriseNum, false)
                val bindQuest = DataBindingUtil.getBinding<QuestionDetailBindingBase>(holder.itemView)
                bindQuest?.let {
                    it.schoolSource = item
                    it.content = UserManager.getUserName()
                }
                bindQuestionnaire(holder, item)
                bindLikeCount(holder, item)
            }
        }
    }

    /**
     * 文章：标题、来源、封面
     * 封面为空时只展示文字
     */
    private fun bindArticle(holder: BaseViewHolder, bean: SchoolSourceBean) {
        // Parses detail_info as ArticleBean. Both type 14 and type 18 rows arrive here.
        val gson = Gson()
        val json = gson.toJson(bean.detail_info)

        val articleBean = gson.fromJson(json, ArticleBean::class.java)
        holder.setText(ViewIds.tv_title, articleBean.title)

        // A null or blank source hides tv_source instead of leaving an empty line. Otherwise the
        // text is set and the view is shown again.
        if (articleBean.source.isNullOrBlank()) {
            holder.setVisible(ViewIds.tv_source, false)
        } else {
            holder.setText(ViewIds.tv_source, articleBean.source)
            holder.setVisible(ViewIds.tv_source, true)
        }
        //显示图片
        if (articleBean.picture.isNullOrBlank()) {
        } else {
            // The !! assumes every layout reaching bindArticle contains iv_img. Glide shows the
            // default cover while loading and on failure.
            val ivCover = holder.getViewOrNull<ImageView>(ViewIds.iv_img)
            // 展示图片
            Glide.with(context)
                .load(articleBean.picture)
                .transition(CommonTransitions.fade)
                .placeholder(DrawableIds2.common_bg_cover_default)
                .error(DrawableIds2.common_bg_cover_default)
                .into(ivCover!!)
        }
    }



    /**
     * 专辑
     * 1.专辑标题；
     * 2.专辑封面；
     * 3.播放量；
     * 4.专辑集数；
     */
    private fun bindAlbum(holder: BaseViewHolder, bean: SchoolSourceBean) {
        // Album rows show the title, the play count and the track count as plain numbers.
        val gson = Gson()
        val json = gson.toJson(bean.detail_info)
        val albumBean = gson.fromJson(json, AlbumBean::class.java)
        holder.setText(ViewIds.tv_title, albumBean.album_title)
        holder.setText(ViewIds.tv_play_num, albumBean.play_count.toString())
        // The track count gets the 集 suffix: include_track_count 12 shows as "12集".
        holder.setText(ViewIds.tv_collection, albumBean.include_track_count.toString()+"集")
        if (albumBean.cover_url_middle.isBlank()) {

        } else {
            val ivCover = holder.getViewOrNull<ImageView>(ViewIds.iv_img)
            // 展示图片
            Glide.with(context)
                .load(albumBean.cover_url_middle)
                .transition(CommonTransitions.fade)
                .placeholder(DrawableIds2.common_bg_cover_default)
                .error(DrawableIds2.common_bg_cover_default)
                .into(ivCover!!)
        }

    }


    /**
     * 轨道
     * 1.轨道所属专辑；
     * 2.轨道标题；
     * 3.轨道封面；
     * 4.播放量；
     * 5.轨道时长；
     *
     */
    private fun bindTrack(holder: BaseViewHolder, bean: SchoolSourceBean) {

        // Track rows read trackTitle and albumTitle from TrackBean. The duration is passed through
        // TimeUtils.formatClock.
        val gson = Gson()
        val trackBean = gson.toJson(bean.detail_info)
        val trackBeanEnd = gson.fromJson(trackBean, TrackBean::class.java)

        holder.setText(ViewIds.tv_title, trackBeanEnd.trackTitle)
        //轨道所属专辑
        holder.setText(ViewIds.tv_source, trackBeanEnd.albumTitle)
        // play_count is shown unformatted, through toString.
        holder.setText(ViewIds.tv_play_num, trackBeanEnd.play_count.toString())
        //时长
        holder.setText(ViewIds.tv_duration,TimeUtils.formatClock(trackBeanEnd.duration))
        // Glide is called only when cover_url_middle is non-blank.
        if (trackBeanEnd.cover_url_middle.isBlank()) {

        } else {
            val ivCover = holder.getViewOrNull<ImageView>(ViewIds.iv_img)
            // 展示图片
            Glide.with(context)
                .load(trackBeanEnd.cover_url_middle)
                .transition(CommonTransitions.fade)
                .placeholder(DrawableIds2.common_bg_cover_default)
                .error(DrawableIds2.common_bg_cover_default)
                .into(ivCover!!)
        }

    }

    /**
     * 课程
     * 1.课程标题；
     * 2.课程海报图片；
     * 3.课程是否有考试、是否有证书、是否免费；
     * 4.课程来源平台、机构；
     * 5.开课时间；
     * 6.课程类型标签
     */
    private fun bindCourse(holder: BaseViewHolder, bean: SchoolSourceBean) {
        // Course rows fill the title, the platform, the organisation and the start time as given.
        // The cover is loaded without a blank check, then bindCourseTags and the identity label
        // follow.
        val gson = Gson()
        val json = gson.toJson(bean.detail_info)
        val beanSingle = gson.fromJson(json, CourseBean::class.java)
        holder.setText(ViewIds.tv_title, beanSingle.title)
        holder.setText(ViewIds.tv_source, beanSingle.platform_zh)
        holder.setText(ViewIds.tv_author, beanSingle.org)
        holder.setText(ViewIds.tv_opening, beanSingle.course_start_time)


        val ivCover = holder.getViewOrNull<ImageView>(ViewIds.iv_img)
        // 展示图片
        Glide.with(context)
            .load(beanSingle.picture)
            .transition(CommonTransitions.fade)
            .placeholder(DrawableIds2.common_bg_cover_default)
            .error(DrawableIds2.common_bg_cover_default)
            .into(ivCover!!)
        // 课程标签
        bindCourseTags(holder, beanSingle)
        // Both labels first get the default course string. The branch below then decides which of
        // the two is visible.
        holder.setText(ViewIds.tv_course_Lable, StringResources.course)
        holder.setText(ViewIds.tvTypeSchoolCourse, StringResources.course)
        // With an identity_name, tvTypeSchoolCourse shows that name and the default label is
        // hidden. Without one, the default label is shown and the identity view is hidden.
        if (!TextUtils.isEmpty(beanSingle.identity_name)) {
            val identityName = beanSingle.identity_name
            holder.setText(ViewIds.tvTypeSchoolCourse, identityName)
            holder.setGone(ViewIds.tvTypeSchoolCourse, false)
            holder.setGone(ViewIds.tv_course_Lable, true)
        } else {
            holder.setGone(ViewIds.tvTypeSchoolCourse, true)
            holder.setGone(ViewIds.tv_course_Lable, false)
        }
    }

    /**
     * 设置课程标签
     *
     * @param holder
     * @param bean
     */
    @SuppressLint("SetTextI18n")
    private fun bindCourseTags(holder: BaseViewHolder, bean: CourseBean) {
        // Fills three tag views from string flags. The certificate and price tags start with the
        // point string as a separator. All three use the primary color.
        val isHaveExam = bean.is_have_exam
        val verifiedActive = bean.verified_active
        val isFree = bean.is_free
        val platform = bean.platform
        val viewType = holder.getView<TextView>(ViewIds.tvType)
        val viewCertificateType = holder.getView<TextView>(ViewIds.tvCertificateType)
        val viewPriceType = holder.getView<TextView>(ViewIds.tvPriceType)
        // Only the exact string "1" counts as having an exam. Null or any other value shows the
        // no-exam text.
        if (isHaveExam == "1") {
            viewType.text = context.resources.getString(StringResources.course_str_have_exam)
        } else {
            viewType.text = context.resources.getString(StringResources.course_str_no_exam)
        }
        viewType.setTextColor(context.resources.getColor(ColorResources.colorPrimary))

        // Both "1" and "1.0" count as certified, so a flag that was carried as a decimal number
        // still matches.
        if (verifiedActive == "1" || verifiedActive == "1.0") {
            viewCertificateType.text = context.getString(StringResources.point) + context.resources.getString(StringResources.course_str_have_certificate)
        } else {
            viewCertificateType.text = context.getString(StringResources.point) + context.resources.getString(StringResources.course_str_no_certificate)
        }
        viewCertificateType.setTextColor(context.resources.getColor(ColorResources.colorPrimary))

        // Only "0" shows the paid text. Any other value, null included, shows the free text.
        if (isFree == "0") {
            viewPriceType.text = context.getString(StringResources.point) + context.resources.getString(StringResources.course_str_pay)
        } else {
            viewPriceType.text = context.getString(StringResources.point) + context.resources.getString(StringResources.course_str_free)
        }
        viewPriceType.setTextColor(context.resources.getColor(ColorResources.colorPrimary))

    }

    /**
     * 电子书 :
     * 1.电子书封面
     * 2.电子书标题
     * 3.电子书内容的作者
     * 4.出版社
     * 5.电子书内容总字数
     */
    private fun bindEBook(holder: BaseViewHolder, bean: SchoolSourceBean) {
        // E-book rows show the title, the writer, the press and a formatted word count, plus the
        // cover when picture is non-blank.
        val gson = Gson()
        val json = gson.toJson(bean.detail_info)
        val beanSingle = gson.fromJson(json, EBookBean::class.java)
        holder.setText(ViewIds.tv_title, beanSingle.title)
        //作者
        holder.setText(ViewIds.tv_author, beanSingle.writer)
        holder.setText(ViewIds.tv_source, beanSingle.press)
        // The count is set with the 字 suffix first. A count of exactly 0 then overwrites it with
        // an empty string, so "0字" is never left visible.
        val wordCount = beanSingle.word_count
        val chineseWordCount =
            TextFormatter.formatCount(wordCount)
        holder.setText(ViewIds.tv_word_num, "$chineseWordCount" + "字")
        if (wordCount == 0L) {
            holder.setText(ViewIds.tv_word_num, "")
        }

        if (beanSingle.picture.isBlank()) {
        } else {
            val ivCover = holder.getViewOrNull<ImageView>(ViewIds.iv_img)
            // 展示图片
            Glide.with(context)
                .load(beanSingle.picture)
                .transition(CommonTransitions.fade)
                .placeholder(DrawableIds2.common_bg_cover_default)
                .error(DrawableIds2.common_bg_cover_default)
                .into(ivCover!!)
        }

    }

    /**
     * 期刊
     * 1.呈现资源封面：
     * 2.呈现资源标题；
     * 3.呈现出版时间；
     */
    private fun bindPeriodical(holder: BaseViewHolder, bean: SchoolSourceBean) {

        // Periodical rows show the title, the cover and the publish date.
        val gson = Gson()
        val json = gson.toJson(bean.detail_info)
        val beanSingle = gson.fromJson(json, PeriodicalBean::class.java)
        holder.setText(ViewIds.tv_title, beanSingle.title)
        if (beanSingle.basic_cover_url.isNullOrBlank()) {
        } else {
            val ivCover = holder.getViewOrNull<ImageView>(ViewIds.iv_img)
            // 展示图片
            Glide.with(context)
                .load(beanSingle.basic_cover_url)
                .transition(CommonTransitions.fade)
                .placeholder(DrawableIds2.common_bg_cover_default)
                .error(DrawableIds2.common_bg_cover_default)
                .into(ivCover!!)
        }
        // tv_author is always hidden for periodicals, because the layout includes it but nothing
        // fills it.
        holder.setVisible(ViewIds.tv_author, false)
        // The publish time is shown only when basic_date_time is non-empty. Otherwise the view is
        // hidden, not cleared.
        if (TextUtils.isEmpty(beanSingle.basic_date_time)) {
            holder.setVisible(ViewIds.tv_publish_time, false)
        } else {
            holder.setVisible(ViewIds.tv_publish_time, true)
            holder.setText(ViewIds.tv_publish_time, beanSingle.basic_date_time)
        }

    }

    /**
     * 微课
     * 1.封面；
     * 2.标题；
     * 3.来源平台；
     * 4.时长
     */
    private fun bindMicro(holder: BaseViewHolder, bean: SchoolSourceBean) {

        // Micro-course rows show the title, the platform and the duration, with the cover only
        // when picture is non-blank.
        val gson = Gson()
        val json = gson.toJson(bean.detail_info)
        val beanSingle = gson.fromJson(json, MicroBean::class.java)
        holder.setText(ViewIds.tv_title, beanSingle.title)

        holder.setText(ViewIds.tv_source, beanSingle.platform_zh)

        val videoDuration = beanSingle.video_duration
        // video_duration goes through TimeFormatter.formatDuration before display.
        holder.setText(ViewIds.tv_duration, TimeFormatter.formatDuration(videoDuration))
        val picture = beanSingle.picture
        if (picture.isNullOrBlank()) {
        } else {
            val ivCover = holder.getViewOrNull<ImageView>(ViewIds.iv_img)
            // 展示图片
            Glide.with(context)
                .load(beanSingle.picture)
                .transition(CommonTransitions.fade)
                .placeholder(DrawableIds2.common_bg_cover_default)
                .error(DrawableIds2.common_bg_cover_default)
                .into(ivCover!!)
        }

    }

    //显示 点赞单独显示的数目
    fun bindLikeCount(holder: BaseViewHolder, bean: SchoolSourceBean) {
        // Public, and called from every filled branch of convert. It always sets the counter
        // visible, whatever the branch set earlier.
        holder.setGone(ViewIds.tvPriseNum, false)
        holder.setText(ViewIds.tvPriseNum,bean.like_count.toString())
        // The icon follows is_like: the red icon when liked, the unlike icon otherwise. The !!
        // assumes both drawables exist.
        val drawable: Drawable = if (bean.is_like) {
            ContextCompat.getDrawable(
                context,
                DrawableIds2.common_icon_red_like
            )!!
        } else {
            ContextCompat.getDrawable(context, DrawableIds2.common_icon_circle_item_unlike)!!
        }
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // applied first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        holder.getView<TextView>(ViewIds.tvPriseNum)
            .setCompoundDrawables(drawable, null, null, null)
    }


    /**
     * 笔记类型
     */
    private fun bindNote(holder: BaseViewHolder, bean: SchoolSourceBean) {
        // Detail_info is parsed as NodeBean. The note's title comes from other_resource_title and
        // its body from content.
        val gson = Gson()
        val json = gson.toJson(bean.detail_info)
        val beanSingle = gson.fromJson(json, NodeBean::class.java)
        holder.setText(ViewIds.tvNoteTitle, beanSingle.other_resource_title)

        holder.setText(ViewIds.tvNoteContent, beanSingle.content)

        // An empty recommend_title sets the text to "" rather than skipping, so a reused row does
        // not keep an earlier value. A non-empty one is prefixed with the vertical-bar string.
        if (beanSingle.recommend_title.isNullOrEmpty()) {
            holder.setText(ViewIds.tvNoteBelong,"")
        } else {
            holder.setText(ViewIds.tvNoteBelong,context.resources.getString(StringResources.string_vertical_bar) + beanSingle.recommend_title)
        }
    }
    /**
     * 百科
     */
    private fun bindBaike(holder: BaseViewHolder, bean: SchoolSourceBean) {
        // Encyclopedia rows show the title and content. The content view is hidden when the
        // content is empty.
        val gson = Gson()
        val json = gson.toJson(bean.detail_info)
        val beanSingle = gson.fromJson(json, BaiKeBean::class.java)
        holder.setText(ViewIds.tv_title,beanSingle.title)
        holder.setText(ViewIds.tv_content,beanSingle.content)
        holder.setGone(ViewIds.tv_content,TextUtils.isEmpty(beanSingle.content))
    }

    /**
     * 专栏
     */
    private fun bindSpecial(holder: BaseViewHolder, bean: SchoolSourceBean) {

        // Column rows hide the description when about is null or empty, and set the title.
        val gson = Gson()
        val json = gson.toJson(bean.detail_info)
        val specialDetailBean = gson.fromJson(json, SpecialDetailBean::class.java)
        if (specialDetailBean.about.isNullOrEmpty()) {
            holder.setGone(ViewIds.tvContent, true)
        } else {
            holder.setGone(ViewIds.tvContent, false)
            holder.setText(ViewIds.tvContent, specialDetailBean.about)
        }
        holder.setText(ViewIds.tvTitle, specialDetailBean.title)

        // With no identity_name, the type label falls back to the literal 合集.
        val identityName =
            if (TextUtils.isEmpty(specialDetailBean.identity_name)) "合集" else specialDetailBean.identity_name.toString()
        holder.setText(ViewIds.type, identityName)
    }
    /**
     * 动态内容
     */
    private fun bindDynamicText(view: TextView, dynamic: StudyDynamic) {
        //没有名称和内容时不绑定任何信息
        var name = if (TextUtils.isEmpty(dynamic.source_title)) "" else dynamic.source_title!!
        // Content is taken only from text dynamics (activity_type 0). For other types,
        // publish_content holds an audio path and must not be shown.
        val content =
            if (!TextUtils.isEmpty(dynamic.publish_content) && dynamic.activity_type == 0) dynamic.publish_content!! else ""
        //如果没有名称，便不显示'#'符号
        if (!TextUtils.isEmpty(name)) {
            // The white highlight color and the link movement method are applied only when a title
            // is present. The content-only branch sets neither.
            view.highlightColor = context.resources.getColor(ColorResources.white)
            if (!TextUtils.isEmpty(content)) {
                // The title is wrapped in # marks. For source_title "Math" and content "hi" the
                // text is "#Math#hi". The first span covers 0 to 6 (name.length + 2), and the
                // second covers 6 to 8.
                val newContent = "#$name#$content"
                val ss = SpannableString(newContent)
                // The title part, including both # marks, gets color_4A90E2. The content that
                // follows gets color_6.
                ss.setSpan(
                    ForegroundColorSpan(context.resources.getColor(ColorResources.color_4A90E2)),
                    0,
                    name.length + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    ForegroundColorSpan(context.resources.getColor(ColorResources.color_6)),
                    name.length + 2,
                    newContent.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.text = ss
                view.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // With a title but no content the text is "#Math#", and the whole string takes the
                // title color.
                val newTitle = "#$name#"
                val ss = SpannableString(newTitle)

                ss.setSpan(
                    ForegroundColorSpan(context.resources.getColor(ColorResources.color_4A90E2)),
                    0,
                    newTitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.text = ss
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        } else if (!TextUtils.isEmpty(content)) {
            // Without a title, the content alone is colored color_6, with no # marks.
            val ss = SpannableString(content)
            ss.setSpan(
                ForegroundColorSpan(context.resources.getColor(ColorResources.color_6)),
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = ss
        } else {
            view.text = ""
        }
    }

    /**
     * Reads the toggle's current text rather than any stored state. It returns the down arrow
     * while the label says 展开 and the up arrow otherwise. Callers must therefore set the new label
     * before asking for the icon.
     */
    fun getExpandDrawable(dynamicBinding:DynamicBaseBinding):Drawable {
        var textIdRes = DrawableIds2.common_ic_arrow_down_blue
        if ("展开" == dynamicBinding.tvFollowUpAudioExpand.text.toString()) {
            textIdRes = DrawableIds2.common_ic_arrow_down_blue
        } else {
            textIdRes = DrawableIds2.common_ic_arrow_up_blue
        }
        // Bounds are set here because callers pass the drawable to setCompoundDrawables.
        val drawable = context.resources.getDrawable(textIdRes)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }

    /**
     * 跟读记录，超过4条时折叠
     */
    fun bindRepeatRecord(dynamicBinding:DynamicBaseBinding,detailInfoBean: StudyDynamic) {
        // Fills the follow-up record list inside a footer binding and manages the 展开 / 收起 toggle.
        // A new LinearLayoutManager is set on every bind.
        val linearLayoutManager = LinearLayoutManager(context)
        dynamicBinding.recyclerView.layoutManager = linearLayoutManager
        // With no repeat_record, the record list and its toggle are hidden.
        val repeatRecord = detailInfoBean.extra_info?.repeat_record
        if (repeatRecord != null) {
            dynamicBinding.recyclerView.visibility = View.VISIBLE
            val followUpVoiceDynamicAdapter = RepeatRecordAdapter(repeatRecord)

            // More than four records starts the list folded. Exactly four or fewer shows them all,
            // and the toggle is hidden.
            if (repeatRecord.size > 4) {
                dynamicBinding.tvFollowUpAudioExpand.text = "展开"
                dynamicBinding.tvFollowUpAudioExpand.visibility = View.VISIBLE
                dynamicBinding.tvFollowUpAudioExpand.setCompoundDrawables(
                    null, null, getExpandDrawable(dynamicBinding), null
                )
                //折叠内容
                val subList: ArrayList<RepeatRecordBean> = ArrayList<RepeatRecordBean>()
                // Copies indices 0 to 3, the first four records. The size check above guarantees
                // they exist.
                for (i in 0..3) {
                    subList.add(repeatRecord[i])
                }
                followUpVoiceDynamicAdapter.setNewData(subList)

                // Each tap flips between the full list and the four-item subList, then updates the
                // label and the arrow in that order. For six records: four are shown, a tap shows
                // six with 收起, and a second tap shows four again.
                dynamicBinding.tvFollowUpAudioExpand.setOnClickListener {
                    val expandStr = dynamicBinding.tvFollowUpAudioExpand.text.toString()
                    val isExpand = "展开" == expandStr
                    val nextShow = if (isExpand) "收起" else "展开"
                    if (isExpand) {
                        followUpVoiceDynamicAdapter.setNewData(repeatRecord)
                    } else {
                        followUpVoiceDynamicAdapter.setNewData(subList)
                    }
                    dynamicBinding.tvFollowUpAudioExpand.text = nextShow

                    dynamicBinding.tvFollowUpAudioExpand.setCompoundDrawables(
                        null,
                        null,
                        getExpandDrawable(dynamicBinding),
                        null
                    )
                }
            } else {
                // The short list is shown whole. The toggle is hidden, so a listener left on a
                // reused row is not reachable.
                followUpVoiceDynamicAdapter.setNewData(repeatRecord)
                dynamicBinding.tvFollowUpAudioExpand.visibility = View.GONE
            }
            dynamicBinding.recyclerView.adapter = followUpVoiceDynamicAdapter
            dynamicBinding.recyclerView.visibility = View.VISIBLE
        } else {
            // A null repeat_record hides both the list and the toggle. The adapter is left
            // untouched.
            dynamicBinding.recyclerView.visibility = View.GONE
            dynamicBinding.tvFollowUpAudioExpand.visibility = View.GONE
        }
    }


    /**
     * 问卷
     */
    fun bindQuestionnaire(holder: BaseViewHolder, bean: SchoolSourceBean) {
        // Questionnaire rows show the description, the title and a type label taken from the
        // resource type.
        val gson = Gson()
        val json = gson.toJson(bean.detail_info)
        val questionnaireBean = gson.fromJson(json, QuestionnaireDetailBean::class.java)
        //描述
        val des = questionnaireBean.des
        if (des.isNullOrEmpty()) {
            holder.setGone(ViewIds.tvContent, true)
        } else {
            holder.setGone(ViewIds.tvContent, false)
            // The description is converted with HtmlUtils.toSpanned, so markup in des is rendered
            // instead of shown as raw text.
            holder.setText(ViewIds.tvContent, HtmlUtils.toSpanned(des))
        }
        holder.setText(
            ViewIds.tvTitle,
            questionnaireBean.title
        )
        // The label is looked up in ResourceTypeConstans.typeStringMap, keyed by the row's
        // resource_type, not by a field of the decoded bean.
        holder.setText(
            ViewIds.type,
            ResourceTypeConstans.typeStringMap[bean.resource_type]
        )
    }
}
