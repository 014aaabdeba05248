/*
 * Shows a mixed list of shared items in a RecyclerView, choosing a row layout from each item's
 * resource_type and filling it from the item's detail_info. The type delegate set up in init gives
 * each item a view type, and convert branches on that same view type to one bind method per kind.
 * Each bind method turns detail_info into a typed bean with a Gson round trip (to JSON, then back
 * into the bean class) and fills its views from that bean. Nearly every branch ends in
 * bindBottomBar, which data-binds the shared footer. The two dynamic view types, 30 and 28, need
 * onItemViewHolderCreated to attach a data binding to the row before convert runs.
 */
package com.solmevik.my.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import app.binding3.FriendCircleBaseBinding
import app.binding3.ItemShareBottomBinding
import app.binding3.ItemStudyCircleBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.solmevik.common.ktextends.setVisible
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.commonbusiness.adapter.ImageListAdapter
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
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.my.model.SchoolSourceBean
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.solmevik.commonbusiness.utils.HtmlUtils
import app.util.TextFormatter
import app.util.TimeFormatter
import com.bumptech.glide.request.RequestOptions
import app.resource.ColorResources
import app.resource.DrawableIds2
import app.resource.LayoutRes
import app.resource.StringResources
import app.resource.ViewIds
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.glide2.CommonTransitions
import app.user.UserManager
import app.version.TimeUtils

class ShareListAdapter(list: ArrayList<SchoolSourceBean>?) :
    BaseDelegateMultiAdapter<SchoolSourceBean, BaseViewHolder>(list) {

    /**
     * Resource types that get their own layout. getItemType returns any other resource_type as -1,
     * which maps to the empty layout and has no branch in convert, so such rows show the empty
     * item and nothing is bound. Every value here also needs a matching addItemType call below.
     */
    val resourceTypes = arrayOf(2, 22, 21, 14, 11, 5, 33, 10, 26, 30, 28, 15, 32, 18)

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<SchoolSourceBean>() {
            // Type 30 is the only case that looks inside the payload. Its detail_info is decoded
            // as StudyDynamic to decide between two layouts. Every other type is decided by
            // resource_type alone.
            override fun getItemType(data: List<SchoolSourceBean>, position: Int): Int {
                val bean=data[position]
                if (bean.resource_type== 30){
                    // Gson serializes detail_info to JSON and parses it back as StudyDynamic. This
                    // converts whatever shape detail_info has into the typed bean that the checks
                    // below read.
                    val json = Gson().toJson(bean.detail_info)
                    val studyDynamic= Gson().fromJson<StudyDynamic>(json, StudyDynamic::class.java)
                    // Example: resource_type 30 with activity_type 1 and source_type_id 28 becomes
                    // view type 28, the follow-up layout. With activity_type 0, or any other
                    // source_type_id, it stays 30. An item whose resource_type is already 28 also
                    // gets 28, through the resourceTypes branch.
                    return if (studyDynamic.activity_type==1&&studyDynamic.source_type_id==28){
                        28
                    }else{
                        30
                    }
                }else{
                    return if (resourceTypes.contains(bean.resource_type)) bean.resource_type else -1
                }

            }
        })
        // Each registered view type is paired with a layout. Types 14 and 18 share the article
        // layout, and types 15 and 32 share the special layout. -1 is the fallback produced by
        // getItemType.
        getMultiTypeDelegate()
            ?.addItemType(2, LayoutRes.my_userinfo_course)//课程
            ?.addItemType(22, LayoutRes.my_userinfo_track)//声音单集
            ?.addItemType(21, LayoutRes.my_userinfo_album)//专辑
            ?.addItemType(14, LayoutRes.my_userinfo_article)//文章
            ?.addItemType(18, LayoutRes.my_userinfo_article)
            ?.addItemType(11, LayoutRes.my_userinfo_periodical)//期刊
            ?.addItemType(5, LayoutRes.my_userinfo_ebook)//电子书
            ?.addItemType(33, LayoutRes.my_userinfo_slightcourse)//微课
            ?.addItemType(10, LayoutRes.my_userinfo_baike)//百科
            ?.addItemType(26, LayoutRes.my_userinfo_note)//笔记
            ?.addItemType(28, LayoutRes.my_item_userzone_myshare_dynamic_followup)//动态
            ?.addItemType(30, LayoutRes.my_item_userzone_myshare_dynamic)//动态
            ?.addItemType(15, LayoutRes.my_item_userinfo_myshare_special)//专题合集
            ?.addItemType(32, LayoutRes.my_item_userinfo_myshare_special)//专题问卷
            ?.addItemType(-1, LayoutRes.common_item_empty)
    }

    // The dynamic rows (30, 28) are data-binding layouts: bound here so convert finds their binding.
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        if (viewType == 30 || viewType == 28) DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SchoolSourceBean) {
        // The view type is read back from the delegate rather than from item.resource_type. This
        // is needed because a resource_type 30 item can be drawn as type 28, and convert must use
        // the layout that was actually inflated.
        val resourceType = getItemViewType(holder.layoutPosition)
        when (resourceType) {

            30 -> {//动态
                // Each branch hides the divider view that its layout contains, so the divider id
                // differs from one branch to the next.
                holder.setGone(ViewIds.line, true)

                // This binding is non-null only because onItemViewHolderCreated bound this view
                // type. All accesses below are null-safe, so a row without a binding simply stays
                // unfilled.
                val binding: FriendCircleBaseBinding? = DataBindingUtil.getBinding(holder.itemView)
                val json = Gson().toJson(item.detail_info)
                val studyDynamic= Gson().fromJson<StudyDynamic>(json, StudyDynamic::class.java)
                val contentStr = studyDynamic.publish_content
                // Text is shown only for activity_type 0 posts that have content. For other
                // activity types, publish_content is not treated as display text here: the voice
                // player below uses it as a play path.
                if (studyDynamic.activity_type==0&&!contentStr.isNullOrEmpty()){
                    binding?.secondInclude?.titleView?.setVisible(true)
                    binding?.secondInclude?.titleView?.let {
                        bindPublishText(it,studyDynamic)
                    }
                }else{
                    binding?.secondInclude?.titleView?.setVisible(false)
                }
                val imgs = studyDynamic.publish_img_list
                // A 3-column grid of publish_img_list, shown only for activity_type 0 with at
                // least one image. A new ImageListAdapter is created on every bind. Nested
                // scrolling is turned off so that the outer list handles scrolling.
                if (studyDynamic.activity_type==0&&(imgs?.size ?:0)>0){
                    binding?.secondInclude?.recyclerView?.setVisible(true)
                    val imagesAdapter = ImageListAdapter(studyDynamic.publish_img_list)
                    val layoutManager = GridLayoutManager(context, 3)
                    binding?.secondInclude?.recyclerView?.layoutManager=layoutManager
                    binding?.secondInclude?.recyclerView?.adapter=imagesAdapter
                    binding?.secondInclude?.recyclerView?.isNestedScrollingEnabled=false
                }else{
                    binding?.secondInclude?.recyclerView?.setVisible(false)

                }


                // The voice player shows only when activity_type is 1 and publish_content is not
                // empty. In that case publish_content is passed as the play path, and
                // activity_content_long as the total length. For activity_type 0, or 1 with empty
                // content, it is GONE; for any other activity_type it is also hidden, through the
                // inner else.
                if (studyDynamic.activity_type==0||(studyDynamic.activity_type==1 &&
                            studyDynamic.publish_content.isNullOrEmpty())){
                    binding?.secondInclude?.voicePlayer?.visibility=View.GONE
                }else{
                    if (studyDynamic.activity_type==1 ){
                        binding?.secondInclude?.voicePlayer?.setPlayPath(studyDynamic.publish_content)
                        binding?.secondInclude?.voicePlayer?.totleTimeLength= studyDynamic.activity_content_long
                        binding?.secondInclude?.voicePlayer?.setVisible(true)
                    }else{
                        binding?.secondInclude?.voicePlayer?.setVisible(false)
                    }

                }


                // The praise count is hidden for activity_type 0, and for activity_type 1 when
                // content is present. It shows for activity_type 1 with empty content, and for any
                // activity_type other than 0 or 1.
                if (studyDynamic.activity_type==0||(studyDynamic.activity_type==1 &&
                            !studyDynamic.publish_content.isNullOrEmpty())){
                    binding?.secondInclude?.priseNumView?.setVisible(false)

                }else{
                    binding?.secondInclude?.priseNumView?.setVisible(true)
                }
                // A non-empty type string turns on the share view in the footer and becomes its
                // content text. For the same reason, the branches below that pass "" hide it.
                bindBottomBar(holder.getView(ViewIds.incloudBottom),item,"动态")

            }
            28 -> {//跟读动态
                // Follow-up rows hide this layout's own bottom block and divider. The shared
                // footer below is bound instead.
                holder.setGone(ViewIds.cl_gd_bottom, true)
                holder.setGone(ViewIds.line, true)
                val binding: ItemStudyCircleBinding? = DataBindingUtil.getBinding(holder.itemView)
                val json = Gson().toJson(item.detail_info)
                val studyDynamic= Gson().fromJson<StudyDynamic>(json, StudyDynamic::class.java)
                // bindRepeatRecord takes a non-null binding, so it is skipped when the row has no
                // data binding attached.
                if (binding != null) {
                    bindRepeatRecord(binding,studyDynamic)
                }

                // A type 28 row always comes from an activity_type 1 dynamic (see getItemType),
                // and bindPublishText only uses publish_content when activity_type is 0. So this
                // title shows just the highlighted source title, or nothing.
                binding?.bottomItem?.tvDynamicTitle?.let {
                    bindPublishText(it,studyDynamic)
                }

                bindBottomBar(holder.getView(ViewIds.incloudBottom),item,"动态")
            }
            2 -> {//课程
                holder.setGone(ViewIds.line, true)
                bindCourse(holder, item)
                bindBottomBar(holder.getView(ViewIds.incloudBottom),item,"")
            }
            22 -> {//声音单集
                holder.setGone(ViewIds.tarck_line, true)
                bindTrack(holder, item)
                bindBottomBar(holder.getView(ViewIds.incloudBottom),item,"")
            }
            21 -> {//专辑
                holder.setGone(ViewIds.album_line, true)
                bindAlbum(holder, item)
                bindBottomBar(holder.getView(ViewIds.incloudBottom),item,"")
            }
            // Articles (14) and the second type (18) share one layout and one binder. The divider,
            // line and author views are hidden for both.
            14, 18 -> {//文章
                holder.setGone(ViewIds.artical_line, true)
                holder.setGone(ViewIds.line, true)
                holder.setGone(ViewIds.tv_author, true)
                bindArticle(holder, item)
                bindBottomBar(holder.getView(ViewIds.incloudBottom),item,"")
            }

            10 -> {//百科
                holder.setGone(ViewIds.baike, true)
                bindBaike(holder, item)
                bindBottomBar(holder.getView(ViewIds.incloudBottom),item,"百科")
            }
            // Questionnaires use the special layout registered for 32, but fill it from
            // QuestionnaireDetailBean.
            32 -> {//问卷
                bindQuestionnaire(holder, item)
                bindBottomBar(holder.getView(ViewIds.incloudBottom),item,"问卷")
            }
            11 -> {//期刊
                bindPeriodical(holder, item)
                bindBottomBar(holder.getView(ViewIds.incloudBottom),item,"")
            }
            5 -> {//电子书
                bindEBook(holder, item)
                bindBottomBar(holder.getView(ViewIds.incloudBottom),item,"")
            }
            33 -> {//微课
                holder.setGone(ViewIds.line, true)
                bindMicro(holder, item)
                bindBottomBar(holder.getView(ViewIds.incloudBottom),item,"")
            }

            26 -> {//笔记
                bindNote(holder,item)
                bindBottomBar(holder.getView(ViewIds.incloudBottom),item,"笔记")
            }
            // Special collections call bindBottomBar inside bindSpecial, because the footer label
            // depends on the decoded bean.
            15 -> {//专题合集
                bindSpecial(holder,item)
            }

        }
    }

    private fun bindSpecial(holder: BaseViewHolder, item: SchoolSourceBean) {
        val gson = Gson()
        val json = gson.toJson(item.detail_info)
        val bean = gson.fromJson<SpecialDetailBean>(
            json,
            SpecialDetailBean::class.java
        )
        with(holder) {
            setText(ViewIds.tvTitle,bean.title)
            setText(ViewIds.tvContent,bean.about)

            // Falls back to "合集" when identity_name is null or empty. This makes the footer type
            // non-empty in every case, so the share view is always visible on these rows.
            val sourceName = if (!TextUtils.isEmpty(bean.identity_name))bean.identity_name.toString() else "合集"
            bindBottomBar(getView(ViewIds.incloudBottom),item,sourceName)
        }
    }

    private fun bindNote(holder: BaseViewHolder, item: SchoolSourceBean) {
        // Note rows always hide the label and praise-count views of their layout.
        holder.setGone(ViewIds.tvLable,true)
        holder.setGone(ViewIds.tvPriseNum,true)
        val gson = Gson()
        val json = gson.toJson(item.detail_info)
        val bean = gson.fromJson<NodeBean>(json,NodeBean::class.java)

        with(holder){
            setText(ViewIds.tvNoteTitle,bean.other_resource_title)
            setText(ViewIds.tvNoteContent,bean.content)
            // The belong line is the vertical-bar string followed by recommend_title. It is made
            // visible only when recommend_title is non-empty, so this joined text is seen only
            // with a real title.
            setText(ViewIds.tvNoteBelong,context.resources.getString(StringResources.string_vertical_bar)
                    +bean.recommend_title)
            if (!bean.recommend_title.isNullOrEmpty()){
            holder.setGone(ViewIds.tvNoteBelong,false)
            }else{
                holder.setGone(ViewIds.tvNoteBelong,true)
            }
        }
    }

    private fun bindEBook(
        holder: BaseViewHolder,
        item: SchoolSourceBean
    ) {
        val gson = Gson()
        val json = gson.toJson(item.detail_info)
        val bean = gson.fromJson<EBookBean>(
            json,
            EBookBean::class.java
        )
        with(holder) {
            setText(ViewIds.tv_title, bean.title)
            setText(ViewIds.tv_author, bean.writer)
            setText(ViewIds.tv_source, bean.press)
            // Example: word_count goes through formatCount and gets "字" appended. When word_count
            // is 0 the text is replaced with an empty string, so no count is shown.
            setText(
                ViewIds.tv_word_num, TextFormatter.helper.formatCount(bean.word_count)
                        + "字"
            )
            if (bean.word_count == 0L) {
                setText(ViewIds.tv_word_num, "")
            }
            //封面
            bean.picture?.let {
                if (it.isNotBlank()) {
                    val viewOrNull: ImageView? = getViewOrNull(ViewIds.iv_img)
                    Glide.with(context)
                        .load(bean.picture?:"")
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    dpToPx(
                                        2
                                    )
                                )
                            )
                        )
                        .into(viewOrNull!!)
                }
            }
        }
    }
    /*
    绑定课程
     */
    private fun bindCourse(
        holder: BaseViewHolder,
        item: SchoolSourceBean
    ) {
        val gson = Gson()
        val json = gson.toJson(item.detail_info)
        val course = gson.fromJson<CourseBean>(
            json,
            CourseBean::class.java
        )
        with(holder) {
            setText(ViewIds.tv_title, course.title)
            setText(ViewIds.tv_source, course.org)//合作机构
            setText(ViewIds.tv_opening, course.course_start_time)//开课时间
            // Author is the first staff name, followed by "等" when there are two or more staff.
            // Example: staff [A, B, C] gives "A等", staff [A] gives "A", and a null or empty list
            // gives "".
            var author = if (course.staffsBeenList != null && course.staffsBeenList!!
                    .size > 0
            ) course.staffsBeenList?.get(0)?.name else ""
            if (course.staffsBeenList != null && course.staffsBeenList!!
                    .size > 1
            ) {
                author += "等"
            }
            setText(ViewIds.tv_author, author)
            //封面
            val viewOrNull: ImageView? = getViewOrNull(ViewIds.iv_img)
            // Unlike the other covers, the course cover is loaded without a blank check, so a null
            // or blank picture is still handed to Glide.
            Glide.with(context)
                .load(course.picture)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            dpToPx(2)
                        )
                    )
                ).clone()
                .into(viewOrNull!!)
            bindCourseLabels(holder,course)

            //课程类型
            setText(ViewIds.tv_course_Lable, StringResources.course)
            setText(ViewIds.tvTypeCommonCourse, StringResources.course)
            if (!TextUtils.isEmpty(course.identity_name)) {
                setText(ViewIds.tvTypeCommonCourse, course.identity_name)
                holder.setGone(ViewIds.tvTypeCommonCourse, false)
                holder.setGone(ViewIds.tv_course_Lable, true)
            } else {
                holder.setGone(ViewIds.tvTypeCommonCourse, true)
                holder.setGone(ViewIds.tv_course_Lable, false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCourseLabels(
        holder: BaseViewHolder,
        bean: CourseBean
    ) {
        // All three flags are compared as strings. Example: exam counts as present only for
        // exactly "1". Certification counts for "1" or "1.0", so a number that arrives as a
        // decimal text also matches. Price is "pay" only for "0"; any other value, including null,
        // shows the free label.
        val isHaveExam = bean.is_have_exam()
        val isHaveCertification = bean.verified_active
        val isFree = bean.is_free()
        val platformName = bean.platform
        val tvType: TextView = holder.getView(ViewIds.tvType)
        val tvCertificateType: TextView = holder.getView(ViewIds.tvCertificateType)
        val tvPriceType: TextView = holder.getView(ViewIds.tvPriceType)
        //设置是否有考试标签
        if (isHaveExam == "1") {

            tvType.text = context.resources.getString(StringResources.course_str_have_exam)

        } else {
            tvType.text = context.resources.getString(StringResources.course_str_no_exam)
        }
        tvType.setTextColor(
            context.resources
                .getColor(ColorResources.colorPrimary)
        )

        // The certificate and price labels are prefixed with the point string, which separates
        // them from the exam label drawn before them. All three labels use colorPrimary.
        if (isHaveCertification == "1" || isHaveCertification == "1.0") {
            tvCertificateType.text = context.getString(StringResources.point) +
                    context.resources.getString(StringResources.course_str_have_certificate)
        } else {
            tvCertificateType.text = context
                .getString(StringResources.point) +
                    context.resources.getString(StringResources.course_str_no_certificate)
        }
        tvCertificateType.setTextColor(
            context.resources
                .getColor(ColorResources.colorPrimary)
        )

        if (isFree == "0") {
            tvPriceType.text = context.getString(StringResources.point) +
                    context.resources.getString(StringResources.course_str_pay)
        } else {
            tvPriceType.text = context.getString(StringResources.point) +
                    context.resources.getString(StringResources.course_str_free)
        }
        tvPriceType.setTextColor(
            context.resources
                .getColor(ColorResources.colorPrimary)
        )
    }

    /*
    绑定声音单集
     */
    private fun bindTrack(
        holder: BaseViewHolder,
        item: SchoolSourceBean
    ) {
        val gson = Gson()
        val json = gson.toJson(item.detail_info)
        val trackBean = gson.fromJson<TrackBean>(
            json,
            TrackBean::class.java
        )
        with(holder) {
            setText(ViewIds.tv_title, trackBean.trackTitle)
            setText(ViewIds.tv_source, trackBean.albumTitle)
            // Play count is shown as its raw number, and duration is formatted by
            // TimeUtils.formatClock.
            setText(ViewIds.tv_play_num, trackBean.play_count.toString())
            setText(
                ViewIds.tv_duration, TimeUtils.formatClock(
                    trackBean.duration
                )
            )
            //封面
            trackBean.cover_url_small?.let {
                if (it.isNotBlank()) {
                    val view: ImageView? = getViewOrNull(ViewIds.iv_img)
                    Glide.with(context)
                        .load(trackBean.cover_url_small?:"")
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    dpToPx(2)
                                )
                            )
                        )
                        .into(view!!)
                }
            }
        }
    }


    /*
   绑定专辑
    */
    private fun bindAlbum(
        holder: BaseViewHolder,
        item: SchoolSourceBean
    ) {
        val gson = Gson()
        val json = gson.toJson(item.detail_info)
        val album = gson.fromJson<AlbumBean>(
            json,
            AlbumBean::class.java
        )
        with(holder) {
            setText(ViewIds.tv_title, album.album_title)
            setText(ViewIds.tv_play_num, album.play_count.toString())
            // Example: include_track_count 12 shows as "12集".
            setText(ViewIds.tv_collection, album.include_track_count.toString() + "集")
            //封面
            album.cover_url_middle?.let {
                if (it.isNotBlank()) {
                    val view: ImageView? = getViewOrNull(ViewIds.iv_img)
                    Glide.with(context)
                        .load(album.cover_url_middle?:"")
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    dpToPx(2)
                                )
                            )
                        )
                        .into(view!!)
                }
            }
        }
    }

    /*
    绑定电子杂志
    */
    private fun bindPeriodical(
        holder: BaseViewHolder,
        item: SchoolSourceBean
    ) {
        val gson = Gson()
        val json = gson.toJson(item.detail_info)
        val periodical = gson.fromJson<PeriodicalBean>(
            json,
            PeriodicalBean::class.java
        )
        holder.setText(ViewIds.tv_title, periodical.title)
        //封面
        periodical.basic_cover_url?.let {
            if (it.isNotBlank()) {
                val view: ImageView? = holder.getViewOrNull(ViewIds.iv_img)
                Glide.with(context)
                    .load(periodical.basic_cover_url?:"")
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                dpToPx(2)
                            )
                        )
                    )
                    .into(view!!)
            }
        }
        //作者
        if (TextUtils.isEmpty(periodical.basic_creator)) {
            holder.setVisible(ViewIds.tv_author, false)
        } else {
            holder.setVisible(ViewIds.tv_author, true)
            holder.setText(
                ViewIds.tv_author,
                String.format("作者：%s", periodical.basic_creator)
            )
        }
        //发布时间
        if (TextUtils.isEmpty(periodical.basic_date_time)) {
            holder.setVisible(ViewIds.tv_publish_time, false)
        } else {
            holder.setVisible(ViewIds.tv_publish_time, true)
            holder.setText(ViewIds.tv_publish_time, periodical.basic_date_time)
        }
    }

    /*
    绑定百科
     */
    private fun bindBaike(holder: BaseViewHolder, item: SchoolSourceBean) {
        val gson = Gson()
        val json = gson.toJson(item.detail_info)
        val baike = gson.fromJson<BaiKeBean>(
            json,
            BaiKeBean::class.java
        )
        with(holder) {
            setText(ViewIds.tv_title, baike.title)
            setText(ViewIds.tv_content, baike.content)
        }
    }
    /*
  绑定文章
   */
    private fun bindArticle(
        holder: BaseViewHolder,
        item: SchoolSourceBean
    ) {
        val gson = Gson()
        val json = gson.toJson(item.detail_info)
        val article = gson.fromJson<ArticleBean>(
            json,
            ArticleBean::class.java
        )
        with(holder) {
            setText(ViewIds.tv_title, article.title)
            // The source line is shown only when source is not null or blank.
            if (!article.source.isNullOrBlank()) {
                setText(ViewIds.tv_source, article.source)
                setVisible(ViewIds.tv_source, true)
            } else {
                setVisible(ViewIds.tv_source, false)
            }
            article.picture?.let {
                if (it.isNotBlank()) {
                    val view: ImageView? = getViewOrNull(ViewIds.iv_img)
                    Glide.with(context)
                        .load(article.picture?:"")
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    dpToPx(2)
                                )
                            )
                        )
                        .into(view!!)
                }
            }
        }
    }

    /**
     * 绑定动态重复次数数据
     */

    private  fun bindRepeatRecord(binding: ItemStudyCircleBinding, studyDynamic: StudyDynamic?) {
        // A new vertical LinearLayoutManager is set on the nested list on every bind of the row.
        val linearLayoutManager = LinearLayoutManager(context)
        binding.bottomItem.recyclerView.layoutManager=linearLayoutManager
        // A null repeat_record list hides the nested list and its toggle.
        val repeatRecord = studyDynamic?.extra_info?.repeat_record
            ?.mapTo(ArrayList()) { Gson().fromJson(Gson().toJson(it), StudyDynamic.RepeatRecordBean::class.java) }
        // The two blocks are exclusive: null hides the list and toggle, and non-null runs the let
        // block. An empty list is not null, so it still shows an empty, visible list and hides the
        // toggle.
        if (repeatRecord == null) {
            binding.bottomItem.recyclerView.visibility=View.GONE
            binding.bottomItem.tvFollowUpAudioExpand.visibility=View.GONE
        }
        repeatRecord?.let {
            binding.bottomItem.recyclerView.visibility=View.VISIBLE
            val adapter=RepeatRecordAdapter(repeatRecord)
            // Example with 6 records: the list first shows records 0 to 3 and the toggle reads
            // "展开". A click loads all 6 and switches the toggle to "收起". Another click goes back
            // to the 4-item copy. Lists of 4 or fewer show in full with no toggle.
            if (repeatRecord.size>4){
                binding.bottomItem.tvFollowUpAudioExpand.text="展开"
                binding.bottomItem.tvFollowUpAudioExpand.visibility=View.VISIBLE
                binding.bottomItem.tvFollowUpAudioExpand.setCompoundDrawables(null,null,getArrowDrawable(binding),null)
                // The first four records are copied into a new ArrayList rather than kept as a
                // subList view. setNewData therefore receives a list separate from repeatRecord,
                // which is later passed in full.
                val arrayList=ArrayList(repeatRecord.subList(0,4))
                adapter.setNewData(arrayList)
                binding.bottomItem.tvFollowUpAudioExpand.setOnClickListener {
                    val text = binding.bottomItem.tvFollowUpAudioExpand.text.toString()
                    val s = "展开"
                    val s1 = "收起"
                    // The toggle's current text decides the action, so the text is the only expand
                    // state. No separate flag is stored.
                    val afterText = if (s == text) s1 else s // 点击后的文本
                    if (s == text)
                        adapter.setNewData(repeatRecord)
                    else
                        adapter.setNewData(arrayList)
                    binding.bottomItem.tvFollowUpAudioExpand.text= afterText
                    // The arrow is looked up after the text has been changed, so it matches the
                    // new label.
                    val arrowDrawable=getArrowDrawable(binding)
                    binding.bottomItem.tvFollowUpAudioExpand.setCompoundDrawables(null, null, arrowDrawable, null)
                }

            }else{
                adapter.setNewData(repeatRecord)
                binding.bottomItem.tvFollowUpAudioExpand.visibility=View.GONE}
            binding.bottomItem.recyclerView.adapter=adapter
            binding.bottomItem.recyclerView.visibility=View.VISIBLE
        }
    }


    private fun getArrowDrawable(binding: ItemStudyCircleBinding):Drawable{
        // Down arrow while the label reads "展开", up arrow for any other text.
        val drawableId: Int = if ("展开" == binding.bottomItem.tvFollowUpAudioExpand.text.toString()) {
            DrawableIds2.common_ic_arrow_down_blue
        } else {
            DrawableIds2.common_ic_arrow_up_blue
        }
        val arrowDrawable = context.resources.getDrawable(drawableId)
        // setCompoundDrawables draws a drawable only within its bounds. The bounds are therefore
        // set to the drawable's minimum size here.
        arrowDrawable.setBounds(0, 0, arrowDrawable.minimumWidth, arrowDrawable.minimumHeight)
        return arrowDrawable

    }

    private fun bindMicro(holder: BaseViewHolder, item: SchoolSourceBean) {
        val gson = Gson()
        val json = gson.toJson(item.detail_info)
        val microBean = gson.fromJson<MicroBean>(
            json,
            MicroBean::class.java
        )
        holder.setText(ViewIds.tv_title, microBean.title)
        holder.setText(ViewIds.tv_source, microBean.platform_zh)
        holder.setText(
            ViewIds.tv_duration, microBean.video_duration?.let {
                TimeFormatter.formatTime(
                    it
                )
            }
        )
        if (microBean.picture != null) {
            if (microBean.picture!!.isNotBlank()) {
                val view: ImageView? = holder.getViewOrNull(ViewIds.iv_img)
                // The micro cover uses a cross-fade transition and no corner rounding, unlike the
                // other covers. It loads only when picture is non-null and not blank.
                Glide.with(context)
                    .load(microBean.picture?:"")
                    .transition(CommonTransitions.crossFade)
                    .into(view!!)
            }
        }
    }


    /**
     * 绑定底部栏
     */
    fun bindBottomBar(layout: ConstraintLayout, item: SchoolSourceBean, type:String) {
        // The bar is bound on its first use (or with its row); later uses get the same binding back.
        val bind:ItemShareBottomBinding?= DataBindingUtil.bind(layout)
        // The share view is visible exactly when type is non-empty, and type is also the footer's
        // content text.
        bind?.setShareVisible(type.isNotEmpty())
        bind?.setContent(type)
        // Compared with the share's user (the sharer's id) to show the delete button on own rows.
        bind?.setUserName(UserManager.getUserId())
        bind?.setSchoolSource(item)
        // The footer's source name slot receives the share's created_time, formatted as relative
        // time.
        bind?.setSourceName(TextFormatter.helper.formatRelativeTime(item.created_time))
        //判断是否已赞
        if(item.is_like){
            bind?.ivPrise?.setImageResource(DrawableIds2.common_icon_red_like)
        } else{
            bind?.ivPrise?.setImageResource(DrawableIds2.common_icon_circle_item_unlike)
        }
    }

    /**
     * 塞入绑定数据
     */
    fun bindQuestionnaire(
        holder: BaseViewHolder,
        item: SchoolSourceBean
    ) {
        val gson = Gson()
        val json = gson.toJson(item.detail_info)
        val questionnaireDetailBean = gson.fromJson<QuestionnaireDetailBean>(
            json,
            QuestionnaireDetailBean::class.java
        )
        with(holder) {
            setText(ViewIds.tvTitle, questionnaireDetailBean.title)
            // The questionnaire description is rendered from HTML, and a null des becomes an empty
            // string before conversion.
            setText(ViewIds.tvContent, HtmlUtils.toSpanned(questionnaireDetailBean.des ?: ""))
        }
    }
    /**
     * 绑定动态评论
     */
    private  fun bindPublishText(view: TextView, studyDynamic: StudyDynamic) {
        // The source title is always used when present. The content is used only for activity_type
        // 0, so for other activity types only the title part can appear.
        val activityTitle = if (!TextUtils.isEmpty(studyDynamic.source_title)) studyDynamic.source_title!! else ""
        val activityContent = if (!TextUtils.isEmpty(studyDynamic.publish_content)&&studyDynamic.activity_type==0)
            studyDynamic.publish_content!! else ""
        if (!TextUtils.isEmpty(activityTitle)) {
            // A white highlight color and LinkMovementMethod are set only on the branches that
            // include a title. The content-only branch sets neither.
            view.setHighlightColor(context.resources.getColor(ColorResources.white))
            if (!TextUtils.isEmpty(activityContent)) {
                // Example: title "AB" and content "xyz" give "#AB#xyz". The first span covers [0,
                // 4), which is the title with both # marks, in color_4A90E2. The second span
                // covers [4, 7), the content, in color_6.
                val content = "#$activityTitle#$activityContent"
                val spannableString = SpannableString(content)
                spannableString.setSpan(
                    ForegroundColorSpan(context.resources.getColor(ColorResources.color_4A90E2)),
                    0,
                    activityTitle.length + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(context.resources.getColor(ColorResources.color_6)),
                    activityTitle.length + 2,
                    content.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.text = spannableString
                view.movementMethod = LinkMovementMethod.getInstance()
            } else {
                val content = "#$activityTitle#"
                val spannableString = SpannableString(content)
                spannableString.setSpan(
                    ForegroundColorSpan(context.resources.getColor(ColorResources.color_4A90E2)),
                    0,
                    content.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.text = spannableString
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            if (!TextUtils.isEmpty(activityContent)) {
                val content =activityContent
                val spannableString = SpannableString(content)
                spannableString.setSpan(
                    ForegroundColorSpan(context.resources.getColor(ColorResources.color_6)),
                    0,
                    content.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.text = spannableString
            } else {
                // With no title and no usable content, the text is cleared so that a recycled view
                // shows nothing stale.
                view.text = ""
            }
        }
    }
}
