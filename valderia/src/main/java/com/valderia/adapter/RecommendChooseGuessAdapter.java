/*
 * Shows a mixed list of recommended items, where each ResultBean picks its row layout and binding
 * through its integer resource type code. setListRecommend keeps the caller's list, removes any
 * earlier bottom spacer and appends a fresh one, so a non-empty list always ends in one blank row.
 * getItemViewType returns the bean's code, onCreateViewHolder inflates the layout for that code,
 * and ViewHolder looks up only the views that layout carries. setItemView then fills those views
 * for the same code. A tap on a row goes through Utils.getStudyJoinState, or through
 * Utils.chooseToCourse for small-knowledge items, and a tap on the add-study area goes to the
 * listener set with setOnItemClickListener.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.bean.ResultBean;

import java.util.Iterator;
import java.util.List;

/** 编辑推荐、都在猜
 */
public class RecommendChooseGuessAdapter  extends RecyclerView.Adapter<RecommendChooseGuessAdapter.ViewHolder> {
    /**
     * Used to inflate rows, to read strings and colors, and as the context handed to Utils for
     * join-state checks and navigation.
     */
    private Context mContext;
    /**
     * Resource type code of the spacer row appended by setListRecommend. It differs from every
     * content code handled below (2, 5, 10, 11, 12, 14, 21, 22). A real item carrying 992 would be
     * removed by setListRecommend as if it were an old spacer.
     */
    private final int TYPE_BOTTOM = 992;

    /**
     * The list stays null until setListRecommend runs, so getItemCount reports 0 and nothing is
     * bound before then.
     */
    public RecommendChooseGuessAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The raw resource type is used as the view type, so each code gets its own pool of
        // recycled holders. Its values must match the cases in onCreateViewHolder, ViewHolder and
        // setItemView; a new type needs a case in all three.
        return listRecommend.get(position).getResource_type();
    }

    /**
     * Holds the caller's list object itself. setListRecommend removes and adds entries in place,
     * so the caller sees the spacer too, and the list must support remove and add or those calls
     * throw UnsupportedOperationException.
     */
    private List<ResultBean> listRecommend;

    /**
     * Stores the list and normalises its tail. It calls no notify method itself, so the
     * RecyclerView only redraws once the caller notifies it.
     */
    public void setListRecommend(List<ResultBean> listRecommend) {
        this.listRecommend = listRecommend;
        // A null or empty list is stored as it is and gets no spacer, so getItemCount returns 0
        // and not even the blank row shows.
        if (null == listRecommend || listRecommend.size() == 0) {
            return;
        }
        // 移除旧的底部占位项，再在末尾追加一个
        Iterator<ResultBean> iterator = listRecommend.iterator();
        // Passing the same list again keeps exactly one spacer. For example, [A, B, spacer]
        // becomes [A, B] after this loop and [A, B, spacer] after the append.
        while (iterator.hasNext()) {
            ResultBean item = iterator.next();
            if (item.getResource_type() == TYPE_BOTTOM) {
                // The removal goes through the iterator because removing from the list directly
                // inside this loop would throw ConcurrentModificationException.
                iterator.remove();
            }
        }
        // Only the type is set on the spacer bean. The TYPE_BOTTOM branch of setItemView reads
        // nothing else from it.
        ResultBean bottomBean = new ResultBean();
        bottomBean.setResource_type(TYPE_BOTTOM);
        // this.listRecommend is the same object as the parameter, so the append lands in the
        // caller's list.
        this.listRecommend.add(bottomBean);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The article layout is the fallback. A code not listed below gets that layout, but
        // ViewHolder looks up no views for it and setItemView's default case binds nothing.
        int layoutId = R.layout.item_new_online_article;
        switch (viewType) {
            case 2: // 课程
                layoutId = R.layout.item_new_online_course;
                break;
            case 5: // 图书
                layoutId = R.layout.item_new_book;
                break;
            case 10: // 百科
                layoutId = R.layout.item_new_bai;
                break;
            case 11: // 期刊论文
                layoutId = R.layout.item_new_periodical;
                break;
            case 12: // 小知识
                layoutId = R.layout.item_new_knowledge;
                break;
            case 14: // 头条
                layoutId = R.layout.item_new_online_article;
                break;
            case TYPE_BOTTOM:
                // The spacer uses a plain layout. ViewHolder sets only parent for it.
                layoutId = R.layout.empty_50;
                break;
            case 21: // 专辑
                layoutId = R.layout.item_new_album;
                break;
            case 22: // 声音
                layoutId = R.layout.item_new_track;
                break;
        }
        // Inflating against parent with attach set to false gives the row the parent's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        // The view type is passed on so the holder looks up the view ids that exist in the layout
        // just inflated.
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listeners created in setItemView capture this bind-time position. The position
        // written to the click log and passed to onRightClick is therefore the one from the row's
        // last bind.
        setItemView(holder, position);
    }

    /**
     * Holders are reused only within the same view type, so each branch overwrites the fields that
     * type shows. A field a branch skips keeps whatever the previous item of that type left in it.
     * Each content branch hides or shows the three tag views, fills text and cover, and sets both
     * click listeners.
     */
    private void setItemView(@NonNull ViewHolder holder, int position) {
        final ResultBean bean = listRecommend.get(position);
        if (null == bean) return;

        // Held in a final local so the anonymous listeners can pass it to onRightClick.
        final int type = bean.getResource_type();
        switch (type) {
            case 2: // 课程
                // Courses are the only type that shows the exam, certificate and price tags. Every
                // other content branch hides them, so a reused holder never keeps tags from
                // another bean.
                holder.tvExamType.setVisibility(View.VISIBLE);
                holder.tvCertificateType.setVisibility(View.VISIBLE);
                holder.tvPriceType.setVisibility(View.VISIBLE);

                holder.tvTitle.setText(bean.getTitle());
                holder.tvType.setText(mContext.getString(R.string.recommend_list_course));
                holder.tvCompany.setText(bean.getOrg());
                holder.tvTime.setText(bean.getCourse_start_time());
                holder.tvPlatform.setText(bean.getPlatform_zh());
                // verified_active is passed as the certificate flag. setResourceType explains how
                // each flag value maps to a tag.
                setResourceType(holder, bean.getIs_have_exam(), bean.getVerified_active(), bean.getIs_free());

                // The add-study area is set to gone for every type. Its enabled state, icon,
                // colors and listener are still set below.
                holder.llAddStudy.setVisibility(View.GONE);
                // An enrolled bean gets a disabled area with the "true" icon and
                // bg_add_study_shape. Otherwise the area is enabled with the "false" icon and
                // bg_add_study_false_shape. In each branch the second setTextColor replaces the
                // first, so the text ends up color_2 when enrolled and color_F when not.
                if (bean.isEnrolled()){
                    holder.llAddStudy.setEnabled(false);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_82));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                }else {
                    holder.llAddStudy.setEnabled(true);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
                }

                // Loads the picture URL into the cover through Universal Image Loader, using the
                // course image options that the book, periodical, knowledge and headline branches
                // also use.
                ImageLoader.getInstance().displayImage(bean.getPicture(), holder.cover,
                        BaseOptions.getInstance().getCourseImgOptions());

                // A row tap first logs the click under "RECOMMEND" with a "position#id" key and
                // the "NEW" label. For example, position 3 with id 1024 logs "3#1024". It then
                // asks Utils.getStudyJoinState with type 2 and the bean id, and only the
                // noJoinStudyCallBack path opens the item through chooseToCourse.
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog("RECOMMEND",position + "#" + bean.getId(), "NEW", null, null, true);
                        Utils.getStudyJoinState(mContext, 2,
                                String.valueOf(bean.getId()), bean, new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                Utils.chooseToCourse(mContext, bean);
                            }
                        });

                    }
                });

                // Forwards the bind-time position, the type code and the bean. mListener is read
                // at tap time, so a listener set after binding still receives taps, and taps are
                // dropped while it is null.
                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null){
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });

                break;
            // Books show only the type label, the title, the press and the cover. Company and time
            // are left untouched.
            case 5: // 图书
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);

                holder.tvType.setText(mContext.getString(R.string.recommend_list_book));
                holder.tvTitle.setText(bean.getTitle());

                // TextUtils.isEmpty also covers null, so a missing press shows as blank text.
                String press = TextUtils.isEmpty(bean.getPress()) ? "" : bean.getPress();
                holder.tvPlatform.setText(press);

                ImageLoader.getInstance().displayImage(bean.getPicture(), holder.cover,
                        BaseOptions.getInstance().getCourseImgOptions());

                holder.llAddStudy.setVisibility(View.GONE);
                if (bean.isEnrolled()){
                    holder.llAddStudy.setEnabled(false);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_82));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                }else {
                    holder.llAddStudy.setEnabled(true);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
                }

                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Books log with the "INDIVIDUAL" label, and the join-state lookup below
                        // is keyed by the bean's link instead of its id.
                        LogBeanUtil.getInstance().addClickLog("RECOMMEND",position + "#" + bean.getId(), "INDIVIDUAL", null, null, true);
                        Utils.getStudyJoinState(mContext, 5,
                                String.valueOf(bean.getLink()), bean, new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                Utils.chooseToCourse(mContext, bean);
                            }
                        });
                    }
                });

                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null){
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });

                break;
            // Encyclopedia rows have no cover. Their ViewHolder never looks one up, so this branch
            // must not touch cover.
            case 10: // 百科
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);

                holder.tvType.setText(mContext.getString(R.string.recommend_list_bai));
                holder.tvTitle.setText(bean.getTitle());
                // The content is parsed as HTML, so markup in it is rendered as styled text
                // instead of showing as raw tags.
                holder.tvDes.setText(Html.fromHtml(bean.getContent()));

                holder.llAddStudy.setVisibility(View.GONE);
                if (bean.isEnrolled()){
                    holder.llAddStudy.setEnabled(false);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_82));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                }else {
                    holder.llAddStudy.setEnabled(true);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
                }

                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same tap flow as books: "INDIVIDUAL" label, type 10, and a join-state
                        // key taken from the link.
                        LogBeanUtil.getInstance().addClickLog("RECOMMEND",position + "#" + bean.getId(), "INDIVIDUAL", null, null, true);
                        Utils.getStudyJoinState(mContext, 10,
                                String.valueOf(bean.getLink()), bean, new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                Utils.chooseToCourse(mContext, bean);
                            }
                        });
                    }
                });

                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null){
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });

                break;
            // Periodical papers render the title as HTML, show the creator in the author view and
            // load their cover from basic_cover_url instead of picture.
            case 11: // 期刊论文
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);

                holder.tvType.setText(mContext.getString(R.string.recommend_list_periodical));
                holder.tvTitle.setText(Html.fromHtml(bean.getTitle()));
                holder.tvTeacher.setText(bean.getBasic_creator());
                // A null or empty date is turned into "" before HTML parsing, so the time view is
                // blanked in that case.
                holder.tvTime.setText(Html.fromHtml(TextUtils.isEmpty(bean.getBasic_date_time()) ? "" : bean.getBasic_date_time()));

                ImageLoader.getInstance().displayImage(bean.getBasic_cover_url(), holder.cover,
                        BaseOptions.getInstance().getCourseImgOptions());

                holder.llAddStudy.setVisibility(View.GONE);
                if (bean.isEnrolled()){
                    holder.llAddStudy.setEnabled(false);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_82));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                }else {
                    holder.llAddStudy.setEnabled(true);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
                }

                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog("RECOMMEND",position + "#" + bean.getId(), "INDIVIDUAL", null, null, true);
                        // Same tap flow as books and encyclopedia entries, with type 11 and the
                        // link as the join-state key.
                        Utils.getStudyJoinState(mContext, 11,
                                String.valueOf(bean.getLink()), bean, new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                Utils.chooseToCourse(mContext, bean);
                            }
                        });
                    }
                });

                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null){
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });

                break;
            // Small-knowledge items take their title from frag_title, show a fixed source string
            // in the platform view and load cover_image.
            case 12: // 小知识
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);

                holder.tvTitle.setText(bean.getFrag_title());
                holder.tvType.setText(mContext.getString(R.string.recommend_list_know));
                holder.tvPlatform.setText(mContext.getString(R.string.text_str_source_xt));

                holder.llAddStudy.setVisibility(View.GONE);
                if (bean.isEnrolled()){
                    holder.llAddStudy.setEnabled(false);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_82));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                }else {
                    holder.llAddStudy.setEnabled(true);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
                }

                ImageLoader.getInstance().displayImage(bean.getCover_image(), holder.cover,
                        BaseOptions.getInstance().getCourseImgOptions());

                // The only content type whose row tap skips both the click log and the join-state
                // check, opening the item straight through chooseToCourse.
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.chooseToCourse(mContext, bean);
                    }
                });

                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null){
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });

                break;
            // Headlines follow the course tap flow, with the "NEW" label and the bean id as the
            // join-state key. They show publish_time instead of a course start time.
            case 14: // 头条
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);

                holder.tvTitle.setText(bean.getTitle());
                holder.tvType.setText(mContext.getString(R.string.recommend_list_article));
                holder.tvTime.setText(bean.getPublish_time());
                holder.tvPlatform.setText(bean.getPlatform_zh());

                ImageLoader.getInstance().displayImage(bean.getPicture(), holder.cover,
                        BaseOptions.getInstance().getCourseImgOptions());

                holder.llAddStudy.setVisibility(View.GONE);
                if (bean.isEnrolled()){
                    holder.llAddStudy.setEnabled(false);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_82));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                }else {
                    holder.llAddStudy.setEnabled(true);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
                }

                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog("RECOMMEND",position + "#" + bean.getId(), "NEW", null, null, true);
                        Utils.getStudyJoinState(mContext, 14,
                                String.valueOf(bean.getId()), bean, new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                Utils.chooseToCourse(mContext, bean);
                            }
                        });
                    }
                });

                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null){
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });

                break;
            // The spacer row has nothing to bind.
            case TYPE_BOTTOM:

                break;
            case 21: // 专辑
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);

                // Album rows read their fields from the audio SDK's Album object. ResultBean
                // supplies only the type and the id used on tap.
                final Album album = bean.getAlbum_data();
                holder.tvType.setText(mContext.getString(R.string.text_album));
                // The title, cover and click listeners are cleared first, so with no album data
                // the row shows only the type label.
                holder.tvTitle.setText("");
                ImageLoader.getInstance().displayImage(null, holder.cover,
                        BaseOptions.getInstance().getSquareOptions());
                holder.parent.setOnClickListener(null);
                holder.llAddStudy.setOnClickListener(null);
                if (album != null) {
                    // An album with id 0 or below stops the whole bind here. By then the tag
                    // visibility and the type label have been set, and the title, cover and click
                    // listeners have been cleared.
                    if (album.getId() <= 0) return; // 若专辑id<=0，则不处理
                    holder.tvTitle.setText(album.getAlbumTitle());
                    // The play count is inserted as text into the text_str_play_count format. The
                    // episode count is followed by "集", so an album with 12 tracks shows "12集".
                    holder.tvPlayCount.setText(String.format(mContext.getResources().getString(R.string.text_str_play_count), String.valueOf(album.getPlayCount())));
                    holder.tvSetNum.setText(album.getIncludeTrackCount() + "集");
                    holder.tvPlatform.setText(mContext.getString(R.string.text_xi_ma));

                    holder.llAddStudy.setVisibility(View.GONE);
                    // Album styling is chosen by the album's isHasSample flag, not by the bean's
                    // enrolled flag used by the non-audio types.
                    if (album.isHasSample()) {
                        holder.llAddStudy.setEnabled(false);
                        holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                        holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_82));
                        holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                        holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                    } else {
                        holder.llAddStudy.setEnabled(true);
                        holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                        holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                        holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                        holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
                    }

                    // Albums and tracks load their covers with the square image options instead of
                    // the course options.
                    ImageLoader.getInstance().displayImage(album.getCoverUrlMiddle(), holder.cover,
                            BaseOptions.getInstance().getSquareOptions());

                    // The album tap skips the click log. The join-state check uses type 21 and the
                    // ResultBean id, not the Album id.
                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.getStudyJoinState(mContext, 21,
                                    String.valueOf(bean.getId()), bean, new JoinStudyCallBack() {
                                @Override
                                public void noJoinStudyCallBack() {
                                    Utils.chooseToCourse(mContext, bean);
                                }
                            });
                        }
                    });

                    holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null){
                                mListener.onRightClick(position, type, bean);
                            }
                        }
                    });
                }

                break;
            case 22: // 声音
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);

                // Track rows read from the audio SDK's Track object, with the same structure as
                // album rows.
                final Track track = bean.getTrack_data();
                holder.tvType.setText(mContext.getString(R.string.text_track));
                // As with albums, the title, cover and both listeners are cleared before the null
                // check. A reused holder with no track data therefore shows only the type label
                // and reacts to no tap.
                holder.tvTitle.setText("");
                ImageLoader.getInstance().displayImage(null, holder.cover,
                        BaseOptions.getInstance().getSquareOptions());
                holder.parent.setOnClickListener(null);
                holder.llAddStudy.setOnClickListener(null);
                if (track != null) {
                    // A track id of 0 or below stops the bind at this point, the same way albums
                    // do. The title, cover and listeners stay cleared.
                    if (track.getDataId()<=0) return; // 若声音id<=0，则不处理
                    holder.tvTitle.setText(track.getTrackTitle());
                    // tvTrackAlbum shows the play count, first shortened by Utils.formatPlayCount,
                    // inside the same play-count string that albums use.
                    holder.tvTrackAlbum.setText(String.format(mContext.getResources().getString(R.string.text_str_play_count),
                            Utils.formatPlayCount(track.getPlayCount())));
                    // The duration goes through Utils.timeParse before display.
                    holder.tvTrackTime.setText(Utils.timeParse(track.getDuration()));
                    holder.tvPlatform.setText(mContext.getString(R.string.text_xi_ma));

                    holder.llAddStudy.setVisibility(View.GONE);
                    if(track.isHasSample()) {
                        holder.llAddStudy.setEnabled(false);
                        holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                        holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_82));
                        holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                        holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                    }else{
                        holder.llAddStudy.setEnabled(true);
                        holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                        holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                        holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                        holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
                    }

                    ImageLoader.getInstance().displayImage(track.getCoverUrlMiddle(), holder.cover,
                            BaseOptions.getInstance().getSquareOptions());

                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same tap flow as albums, with type 22 and the ResultBean id.
                            Utils.getStudyJoinState(mContext, 22,
                                    String.valueOf(bean.getId()), bean, new JoinStudyCallBack() {
                                @Override
                                public void noJoinStudyCallBack() {
                                    Utils.chooseToCourse(mContext, bean);
                                }
                            });
                        }
                    });

                    holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null){
                                mListener.onRightClick(position, type, bean);
                            }
                        }
                    });
                }

                break;
            // Unknown codes bind nothing. Their holder has only parent set, so touching any other
            // field here would fail.
            default:
                break;
        }
    }

    /**
     * Fills the three course tags. Exam and certificate show their "have" style only for the value
     * 1, and any other value shows the "no" style. Price shows "pay" only for 0, and any other
     * value shows "free". For example, (1, 0, 0) gives have exam, no certificate, pay, and (0, 1,
     * 2) gives no exam, have certificate, free.
     */
    private void setResourceType(@NonNull ViewHolder holder, int isHaveExam, int isHaveCertificate, int isFree) {
        if (isHaveExam == 1){
            holder.tvExamType.setText(mContext.getResources().getString(R.string.text_str_have_exam));
            holder.tvExamType.setBackgroundResource(R.drawable.bg_resource_exam_shape);
            holder.tvExamType.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
        }else{
            holder.tvExamType.setText(mContext.getResources().getString(R.string.text_str_no_exam));
            holder.tvExamType.setBackgroundResource(R.drawable.bg_resource_no_exam_shape);
            holder.tvExamType.setTextColor(mContext.getResources().getColor(R.color.color_636363));
        }

        if (isHaveCertificate == 1){
            holder.tvCertificateType.setText(mContext.getResources().getString(R.string.text_str_have_certificate));
            holder.tvCertificateType.setBackgroundResource(R.drawable.bg_resource_exam_shape);
            holder.tvCertificateType.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
        }else{
            holder.tvCertificateType.setText(mContext.getResources().getString(R.string.text_str_no_certificate));
            holder.tvCertificateType.setBackgroundResource(R.drawable.bg_resource_no_exam_shape);
            holder.tvCertificateType.setTextColor(mContext.getResources().getColor(R.color.color_636363));
        }

        if (isFree == 0){
            holder.tvPriceType.setText(mContext.getResources().getString(R.string.text_str_pay));
            holder.tvPriceType.setBackgroundResource(R.drawable.bg_resource_pay_shape);
            holder.tvPriceType.setTextColor(mContext.getResources().getColor(R.color.color_F57123));
        }else{
            holder.tvPriceType.setText(mContext.getResources().getString(R.string.text_str_free));
            holder.tvPriceType.setBackgroundResource(R.drawable.bg_resource_free_shape);
            holder.tvPriceType.setTextColor(mContext.getResources().getColor(R.color.color_10955B));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the spacer as a row. Four items passed to setListRecommend become five entries,
        // so this returns 5. A null or empty list returns 0.
        return null == listRecommend || listRecommend.size() == 0 ?  0 : listRecommend.size();
    }

    /**
     * Each holder looks up only the views that exist in its type's layout. Fields for views the
     * layout lacks stay null, and setItemView touches only the fields that its matching type sets
     * here.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView cover; // 封面/头像
        TextView tvTitle; // 名称
        TextView tvCompany; // 公司
        TextView tvPlayCount; // 播放计数 XX次
        TextView tvTime; // 开课
        TextView tvTrackAlbum; // 专辑
        TextView tvTrackTime; // 声音 时长
        TextView tvSetNum; // 专辑 x集
        TextView tvTeacher; // 教授
        TextView tvPlatform; // 开课平台
        TextView tvType; // 课程/专辑/期刊论文
        TextView tvDes; // 内容描述（百科）
        TextView tvAddStudy; // 底部按钮
        TextView tvExamType; // 是否有考试
        TextView tvCertificateType; // 是否有证书
        TextView tvPriceType; // 付费类型
        ImageView ivAdd; // 底部加号
        View llAddStudy;
        public ViewHolder(View itemView, int type) {
            super(itemView);
            // parent is the whole row, the view that gets the row tap listener. It is the only
            // field set for every type.
            parent = itemView;

            // The cases mirror onCreateViewHolder, because each layout carries a different set of
            // ids. A field looked up here for a layout without that id would come back null.
            switch (type) {
                case 2: // 课程
                    cover = itemView.findViewById(R.id.ivCover);
                    tvTitle = itemView.findViewById(R.id.tvTitle);
                    tvCompany = itemView.findViewById(R.id.tvCompany);
                    tvPlatform = itemView.findViewById(R.id.tvPlatform);
                    tvTime = itemView.findViewById(R.id.tvTime);
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    tvType = itemView.findViewById(R.id.tvType);
                    tvExamType = itemView.findViewById(R.id.tvExamType);
                    tvCertificateType = itemView.findViewById(R.id.tvCertificateType);
                    tvPriceType = itemView.findViewById(R.id.tvPriceType);
                    break;
                case 5: // 图书
                    cover = itemView.findViewById(R.id.ivCover);
                    tvTitle = itemView.findViewById(R.id.tvTitle);
                    tvPlatform = itemView.findViewById(R.id.tvPlatform);
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    tvType = itemView.findViewById(R.id.tvType);
                    tvExamType = itemView.findViewById(R.id.tvExamType);
                    tvCertificateType = itemView.findViewById(R.id.tvCertificateType);
                    tvPriceType = itemView.findViewById(R.id.tvPriceType);
                    break;
                case 10: // 百科
                    tvTitle = itemView.findViewById(R.id.tvTitle);
                    // Encyclopedia rows look up no cover, which is why their bind branch never
                    // loads an image.
                    tvDes = itemView.findViewById(R.id.tvDesc);
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    tvType = itemView.findViewById(R.id.tvType);
                    tvExamType = itemView.findViewById(R.id.tvExamType);
                    tvCertificateType = itemView.findViewById(R.id.tvCertificateType);
                    tvPriceType = itemView.findViewById(R.id.tvPriceType);
                    break;
                case 11: // 期刊论文
                    cover = itemView.findViewById(R.id.ivCover);
                    tvTitle = itemView.findViewById(R.id.tvTitle);
                    // The paper's author view has the id tvAuthor but is held in tvTeacher.
                    tvTeacher = itemView.findViewById(R.id.tvAuthor);
                    tvTime = itemView.findViewById(R.id.tvTime);
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    tvType = itemView.findViewById(R.id.tvType);
                    tvExamType = itemView.findViewById(R.id.tvExamType);
                    tvCertificateType = itemView.findViewById(R.id.tvCertificateType);
                    tvPriceType = itemView.findViewById(R.id.tvPriceType);
                    break;
                case 12: // 小知识
                    cover = itemView.findViewById(R.id.ivCover);
                    tvTitle = itemView.findViewById(R.id.tvTitle);
                    tvPlatform = itemView.findViewById(R.id.tvPlatform);
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    tvType = itemView.findViewById(R.id.tvType);
                    tvExamType = itemView.findViewById(R.id.tvExamType);
                    tvCertificateType = itemView.findViewById(R.id.tvCertificateType);
                    tvPriceType = itemView.findViewById(R.id.tvPriceType);
                    break;
                case 14: // 头条
                    cover = itemView.findViewById(R.id.ivCover);
                    tvTitle = itemView.findViewById(R.id.tvTitle);
                    tvPlatform = itemView.findViewById(R.id.tvPlatform);
                    tvTime = itemView.findViewById(R.id.tvTime);
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    tvType = itemView.findViewById(R.id.tvType);
                    tvExamType = itemView.findViewById(R.id.tvExamType);
                    tvCertificateType = itemView.findViewById(R.id.tvCertificateType);
                    tvPriceType = itemView.findViewById(R.id.tvPriceType);
                    break;
                case TYPE_BOTTOM:

                    break;
                case 21: // 专辑
                    cover = itemView.findViewById(R.id.ivCover);
                    tvTitle = itemView.findViewById(R.id.tvTitle);
                    tvSetNum = itemView.findViewById(R.id.tvSetNum);
                    tvPlayCount = itemView.findViewById(R.id.tvPlayCount);
                    tvPlatform = itemView.findViewById(R.id.tvPlatform);
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    tvType = itemView.findViewById(R.id.tvType);
                    tvExamType = itemView.findViewById(R.id.tvExamType);
                    tvCertificateType = itemView.findViewById(R.id.tvCertificateType);
                    tvPriceType = itemView.findViewById(R.id.tvPriceType);
                    break;
                case 22: // 声音
                    cover = itemView.findViewById(R.id.ivCover);
                    tvTitle = itemView.findViewById(R.id.tvTitle);
                    // The track duration view has the id tvTimeLong and the play-count view has
                    // the id tvTrackAlbum, matching how setItemView fills them.
                    tvTrackTime = itemView.findViewById(R.id.tvTimeLong);
                    tvTrackAlbum = itemView.findViewById(R.id.tvTrackAlbum);
                    tvPlatform = itemView.findViewById(R.id.tvPlatform);
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    tvType = itemView.findViewById(R.id.tvType);
                    tvExamType = itemView.findViewById(R.id.tvExamType);
                    tvCertificateType = itemView.findViewById(R.id.tvCertificateType);
                    tvPriceType = itemView.findViewById(R.id.tvPriceType);
                    break;
                default:
                    // Unknown types leave every field except parent null, matching the empty
                    // default branch in setItemView.
                    break;
            }
        }
    }

    /**
     * Callback for taps on the add-study area only. position is the bind-time position, type is
     * the resource code, and bean is the row's ResultBean typed as Object, so a receiver has to
     * cast it.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object bean);
    }

    /**
     * One listener serves every row. It is null until set, and add-study taps are ignored while it
     * is null.
     */
    private OnItemClickListener mListener;

    /**
     * Replaces any earlier listener. Rows that are already bound pick up the new one, because
     * their handlers read this field on each tap.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mListener = l;
    }
}
