/*
 * Feeds a RecyclerView with recommended resources held as ResultBean objects, where each bean's
 * resource_type picks both the row layout and the way the row is filled. setListRecommend stores
 * the caller's list, strips any earlier bottom marker and appends one fresh marker bean, so a
 * non-empty list ends in a spacer row. RecyclerView then calls getItemViewType and
 * onCreateViewHolder, which inflates the layout and lets ViewHolder look up only the views that
 * layout has, and onBindViewHolder, which hands off to setItemView. Row taps go through click
 * logging and a join-state check in Utils before opening the item. Taps on the add-study area are
 * forwarded to the listener registered with setOnItemClickListener.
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

/**
 * Holds no loading or selection state of its own. Everything shown is read from listRecommend at
 * bind time, and until a list is set getItemCount reports 0, so no rows are requested.
 */
public class RecommendChooseNewOnLineAdapter
        extends RecyclerView.Adapter<RecommendChooseNewOnLineAdapter.ViewHolder> {
    /**
     * The context given to the constructor; it is used to inflate layouts, to read strings and
     * colors, and it is handed to Utils when a row is clicked.
     */
    private Context mContext;
    /**
     * The same list object the caller passed to setListRecommend, not a copy, so the marker bean
     * appended there also appears in the caller's list.
     */
    private List<ResultBean> listRecommend;
    /**
     * View type of the trailing spacer row. It has to differ from every resource_type handled in
     * the switches, or real items of that type would be stripped by setListRecommend and shown as
     * spacers.
     */
    private final int TYPE_BOTTOM = 992;

    /**
     * Starts with no list; getItemCount returns 0 until setListRecommend supplies one.
     */
    public RecommendChooseNewOnLineAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the bean's resource_type unchanged, so the same number reaches onCreateViewHolder
     * and the ViewHolder constructor and selects both the layout and the views looked up; the
     * appended marker yields TYPE_BOTTOM.
     */
    @Override
    public int getItemViewType(int position) {
        return listRecommend.get(position).getResource_type();
    }

    /**
     * Normalizes the list so exactly one TYPE_BOTTOM bean sits at the end. For example, [course,
     * book, marker] passed again becomes [course, book] after the loop and [course, book, marker]
     * after the add, so repeated calls with the same list never stack spacers. The list must
     * support Iterator.remove and add.
     */
    public void setListRecommend(List<ResultBean> listRecommend) {
        // Stored before the empty check, so a null or empty list still replaces the old one;
        // getItemCount then reports 0 and no marker is added.
        this.listRecommend = listRecommend;
        if (listRecommend == null || listRecommend.size() == 0) {
            return;
        }
        // Removing through the iterator avoids the ConcurrentModificationException that calling
        // list.remove inside a for-each loop would raise.
        Iterator<ResultBean> iterator = this.listRecommend.iterator();
        while (iterator.hasNext()) {
            ResultBean bean = iterator.next();
            if (bean.getResource_type() == TYPE_BOTTOM) {
                iterator.remove();
            }
        }
        // The marker bean carries only its type. setItemView has no case for TYPE_BOTTOM, so the
        // row shows the empty_50 layout with nothing bound.
        ResultBean bean = new ResultBean();
        bean.setResource_type(TYPE_BOTTOM);
        this.listRecommend.add(bean);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Defaults to the article layout, so a resource_type not listed below still inflates a
        // view; the ViewHolder then looks up no child views for it, and setItemView binds nothing.
        int layout = R.layout.item_new_online_article;
        // Each case number here must match a case in the ViewHolder constructor and in
        // setItemView, since all three switch on the same resource_type.
        switch (viewType) {
            case 2://课程
                layout = R.layout.item_new_online_course;
                break;
            case 5://图书
                layout = R.layout.item_new_book;
                break;
            case 14://文章
                layout = R.layout.item_new_online_article;
                break;
            case 10://百科
                layout = R.layout.item_new_bai;
                break;
            case 12://文库
                layout = R.layout.item_new_knowledge;
                break;
            case 21://专辑
                layout = R.layout.item_new_album;
                break;
            case 22://声音
                layout = R.layout.item_new_track;
                break;
            case 11://期刊
                layout = R.layout.item_new_periodical;
                break;
            // Spacer row produced by the marker bean that setListRecommend appends.
            case TYPE_BOTTOM://底部
                layout = R.layout.empty_50;
                break;
        }
        // Inflated with attachToRoot false so RecyclerView can add the view itself, while the
        // parent still supplies the layout params.
        View item = LayoutInflater.from(mContext).inflate(layout, parent, false);
        // viewType is passed on because the holder looks up a different set of child views for
        // each layout.
        return new ViewHolder(item, viewType);
    }

    /**
     * All binding lives in setItemView. The position passed here is captured by the click
     * listeners set there, so callbacks report the position the row had when it was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        setItemView(holder, position);
    }

    /**
     * Fills a recycled holder for one bean according to its resource_type. A holder is reused only
     * for rows of the same view type, so each case rewrites the views it uses, including the
     * add-study button and the click listeners, to avoid showing or acting on the previous bean.
     * Beans of TYPE_BOTTOM or any unlisted type fall through the switch untouched.
     */
    private void setItemView(@NonNull final ViewHolder holder, final int position) {
        final ResultBean bean = listRecommend.get(position);
        // A null entry returns early and leaves the row as it was last bound or inflated.
        if (bean == null) {
            return;
        }
        // Read once and captured as final, so the add-study listeners report the same type that
        // chose the layout.
        final int type = bean.getResource_type();
        switch (type) {
            case 2://课程
                // Course rows are the only ones that show the exam, certificate and price tags;
                // setResourceType fills them below, and every other case sets them to GONE.
                holder.tvExamType.setVisibility(View.VISIBLE);
                holder.tvCertificateType.setVisibility(View.VISIBLE);
                holder.tvPriceType.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getTitle());
                holder.tvType.setText(mContext.getString(R.string.recommend_list_course));
                holder.tvCompany.setText(bean.getOrg());
                holder.tvTime.setText(bean.getCourse_start_time());
                holder.tvPlatform.setText(bean.getPlatform_zh());
                // The certificate tag is driven by getVerified_active; see setResourceType for how
                // each flag value is read.
                setResourceType(holder, bean.getIs_have_exam(), bean.getVerified_active(), bean.getIs_free());
                // Set to GONE in every case that binds content, yet its enabled state, look and
                // listener are still kept current below.
                holder.llAddStudy.setVisibility(View.GONE);
                //是否已选(0、未选;1、已选)
                if (bean.isEnrolled()) {
                    // Enrolled rows get a disabled button with the filled icon and shape. Of the
                    // two setTextColor calls in each branch the later one takes effect, so the
                    // text ends in color_2 here and color_F in the not-enrolled branch.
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

                // Course, book, article, library and periodical covers use the course image
                // options; album and track covers use the square options.
                ImageLoader.getInstance().displayImage(bean.getPicture(),
                        holder.cover, BaseOptions.getInstance().getCourseImgOptions());
                // A tap logs the click under the key "position#id", so position 3 and id 57 give
                // "3#57", then asks Utils for the join state of type 2 keyed by the bean id. This
                // adapter handles only the not-joined callback, which opens the item through
                // chooseToCourse.
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog(
                                "RECOMMEND", position + "#" + bean.getId(),
                                "NEW", null, null, true);
                        Utils.getStudyJoinState(mContext, 2, String.valueOf(bean.getId()), bean, new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                Utils.chooseToCourse(mContext, bean);
                            }
                        });
                    }
                });
                // Forwarded only when a listener is registered. The callback receives the bound
                // position, the resource type and the bean itself.
                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });
                break;
            case 5://图书
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                // Book rows have no time line; the press name goes into the platform view instead.
                holder.tvType.setText(mContext.getString(R.string.recommend_list_book));
                holder.tvTitle.setText(bean.getTitle());
                // A null or empty press is shown as an empty string.
                String pressStr = TextUtils.isEmpty(bean.getPress()) ? "" : bean.getPress();
                holder.tvPlatform.setText(pressStr);
                ImageLoader.getInstance().displayImage(bean.getPicture(),
                        holder.cover, BaseOptions.getInstance().getCourseImgOptions());
                holder.llAddStudy.setVisibility(View.GONE);
                //是否已选(0、未选;1、已选)
                if (bean.isEnrolled()) {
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
                // Book clicks are logged with the "INDIVIDUAL" tag instead of "NEW", and the join
                // check is keyed by the bean's url rather than its id. String.valueOf turns a null
                // url into the text "null".
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog(
                                "RECOMMEND", position + "#" + bean.getId(),
                                "INDIVIDUAL", null, null, true);
                        Utils.getStudyJoinState(mContext, 5, String.valueOf(bean.getUrl()), bean, new JoinStudyCallBack() {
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
                        if (mListener != null) {
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });
                break;
            case 14://文章
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                // Article rows show the publish time in tvTime; tvCompany is not looked up in the
                // article holder.
                holder.tvTitle.setText(bean.getTitle());
                holder.tvType.setText(mContext.getString(R.string.recommend_list_article));
                holder.tvTime.setText(bean.getPublish_time());
                holder.tvPlatform.setText(bean.getPlatform_zh());
                ImageLoader.getInstance().displayImage(bean.getPicture(),
                        holder.cover, BaseOptions.getInstance().getCourseImgOptions());
                holder.llAddStudy.setVisibility(View.GONE);
                //是否已选(0、未选;1、已选)
                if (bean.isEnrolled()) {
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
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog(
                                "RECOMMEND", position + "#" + bean.getId(),
                                "NEW", null, null, true);
                        // Same flow as course rows, with type code 14 and the bean id as key.
                        Utils.getStudyJoinState(mContext, 14, String.valueOf(bean.getId()), bean, new JoinStudyCallBack() {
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
                        if (mListener != null) {
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });
                break;
            case 10://百科
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                // Encyclopedia rows have no cover, and their content is rendered from HTML into
                // the description view.
                holder.tvType.setText(mContext.getString(R.string.recommend_list_bai));
                holder.tvTitle.setText(bean.getTitle());
                holder.tvDes.setText(Html.fromHtml(bean.getContent()));
                holder.llAddStudy.setVisibility(View.GONE);
                //是否已选(0、未选;1、已选)
                if (bean.isEnrolled()) {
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
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog(
                                "RECOMMEND", position + "#" + bean.getId(),
                                "INDIVIDUAL", null, null, true);
                        // Keyed by url like book rows, with type code 10.
                        Utils.getStudyJoinState(mContext, 10, String.valueOf(bean.getUrl()), bean, new JoinStudyCallBack() {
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
                        if (mListener != null) {
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });
                break;
            case 12://文库
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                // Library rows take their title from frag_title and always show the fixed source
                // string as their platform.
                holder.tvTitle.setText(bean.getFrag_title());
                holder.tvType.setText(mContext.getString(R.string.recommend_list_know));
                holder.tvPlatform.setText(mContext.getString(R.string.text_str_source_xt));
                holder.llAddStudy.setVisibility(View.GONE);
                //是否已选(0、未选;1、已选)
                if (bean.isEnrolled()) {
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
                ImageLoader.getInstance().displayImage(bean.getCover_image(),
                        holder.cover, BaseOptions.getInstance().getCourseImgOptions());
                // Unlike the other types, a tap here opens the item at once, with no click log and
                // no join-state check.
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.chooseToCourse(mContext, bean);
                    }
                });
                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });
                break;
            case 11://期刊
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                holder.tvType.setText(mContext.getString(R.string.recommend_list_periodical));
                // Periodical titles may carry HTML markup, so they are rendered through
                // Html.fromHtml; the creator goes into the author view.
                holder.tvTitle.setText(Html.fromHtml(bean.getTitle()));
                holder.tvTeacher.setText(bean.getBasic_creator());
                // TextUtils.isEmpty is true for null as well as "", so a missing date is swapped
                // for an empty string before it is parsed.
                holder.tvTime.setText(Html.fromHtml(TextUtils.isEmpty(bean.getBasic_date_time()) ? "" : bean.getBasic_date_time()));
                ImageLoader.getInstance().displayImage(bean.getBasic_cover_url(),
                        holder.cover, BaseOptions.getInstance().getCourseImgOptions());
                holder.llAddStudy.setVisibility(View.GONE);
                //是否已选(0、未选;1、已选)
                if (bean.isEnrolled()) {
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
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog(
                                "RECOMMEND", position + "#" + bean.getId(),
                                "INDIVIDUAL", null, null, true);
                        // Keyed by the bean's link, with type code 11.
                        Utils.getStudyJoinState(mContext, 11, String.valueOf(bean.getLink()), bean, new JoinStudyCallBack() {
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
                        if (mListener != null) {
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });
                break;
            case 21://专辑
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                // Album rows read their data from the nested Album model rather than from the
                // bean's own fields.
                final Album album = bean.getAlbum_data();
                holder.tvType.setText(mContext.getString(R.string.text_album));
                // Album content is bound only when the album exists and has a positive id.
                // Otherwise the row's text, cover and listeners are cleared.
                if (album != null && album.getId() > 0) {
                    holder.tvTitle.setText(album.getAlbumTitle());
                    // The play count is inserted into the text_str_play_count format as a raw
                    // number, whereas track rows format theirs with Utils.formatPlayCount first.
                    holder.tvPlayCount.setText(String.format(mContext.getResources().
                            getString(R.string.text_str_play_count), String.valueOf(album.getPlayCount())));
                    // Track count with a literal suffix appended, so an album with 12 tracks shows
                    // "12集".
                    holder.tvSetNum.setText(album.getIncludeTrackCount() + "集");
                    //喜马拉雅
                    holder.tvPlatform.setText(mContext.getString(R.string.text_xi_ma));
                    holder.llAddStudy.setVisibility(View.GONE);
                    // For albums the button look follows isHasSample, not the bean's isEnrolled.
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
                    // The middle-size cover is loaded with the square options.
                    ImageLoader.getInstance().displayImage(album.getCoverUrlMiddle(),
                            holder.cover, BaseOptions.getInstance().getSquareOptions());
                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The join check receives the Album object and its id, but the
                            // not-joined path still opens the outer bean.
                            Utils.getStudyJoinState(mContext, 21, String.valueOf(album.getId()), album, new JoinStudyCallBack() {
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
                            if (mListener != null) {
                                mListener.onRightClick(position, type, bean);
                            }
                        }
                    });
                } else {
                    // A recycled album holder may still hold the previous album's title, counts,
                    // cover and listeners, so all of them are reset to empty or null here.
                    holder.tvTitle.setText("");
                    holder.tvPlayCount.setText("");
                    holder.tvSetNum.setText("");
                    holder.tvPlatform.setText("");
                    ImageLoader.getInstance().displayImage(null, holder.cover, BaseOptions.getInstance().getSquareOptions());
                    holder.parent.setOnClickListener(null);
                    holder.llAddStudy.setOnClickListener(null);
                }
                break;
            case 22://声音
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                final Track track = bean.getTrack_data();
                holder.tvType.setText(mContext.getString(R.string.text_track));
                // Track content is bound only when the track exists and has a positive data id,
                // else it is cleared. The same isHasSample rule drives the button look.
                if (track != null && track.getDataId() > 0) {
                    holder.tvTitle.setText(track.getTrackTitle());
                    // tvTrackAlbum holds the formatted play count, not an album name, and
                    // tvTrackTime holds the duration converted by Utils.timeParse.
                    holder.tvTrackAlbum.setText(String.format(mContext.getResources().
                            getString(R.string.text_str_play_count), Utils.formatPlayCount(track.getPlayCount())));
                    holder.tvTrackTime.setText(Utils.timeParse(track.getDuration()));
                    holder.tvPlatform.setText(mContext.getString(R.string.text_xi_ma));
                    holder.llAddStudy.setVisibility(View.GONE);
                    if (track.isHasSample()) {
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
                    // Track covers use the middle-size image with the square options, the same as
                    // albums.
                    ImageLoader.getInstance().displayImage(track.getCoverUrlMiddle(),
                            holder.cover, BaseOptions.getInstance().getSquareOptions());
                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Keyed by the track's data id with type code 22; the Track object is
                            // passed to the check, while chooseToCourse still receives the bean.
                            Utils.getStudyJoinState(mContext, 22, String.valueOf(track.getDataId()), track, new JoinStudyCallBack() {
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
                            if (mListener != null) {
                                mListener.onRightClick(position, type, bean);
                            }
                        }
                    });
                } else {
                    // Same reset as for albums, so a recycled track row shows nothing and reacts
                    // to no taps when its data is missing.
                    holder.tvTitle.setText("");
                    holder.tvTrackAlbum.setText("");
                    holder.tvTrackTime.setText("");
                    holder.tvPlatform.setText("");
                    ImageLoader.getInstance().displayImage(null, holder.cover, BaseOptions.getInstance().getSquareOptions());
                    holder.parent.setOnClickListener(null);
                    holder.llAddStudy.setOnClickListener(null);
                }
                break;
        }
    }

    /**
     * Sets the text, background and color of the three course tags from integer flags. Only isExam
     * == 1 and isCertificate == 1 count as present, while for price only 0 means paid and any
     * other value means free. For example, (1, 0, 1) gives have-exam, no-certificate and free
     * tags, and (2, 1, 0) gives no-exam, have-certificate and paid.
     */
    private void setResourceType(@NonNull ViewHolder holder, int isExam, int isCertificate, int isFree) {
//        0表示无考试, 1表示有考试
        if (isExam == 1) {
            holder.tvExamType.setText(mContext.getResources().getString(R.string.text_str_have_exam));
            holder.tvExamType.setBackgroundResource(R.drawable.bg_resource_exam_shape);
            holder.tvExamType.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
        } else {
            holder.tvExamType.setText(mContext.getResources().getString(R.string.text_str_no_exam));
            holder.tvExamType.setBackgroundResource(R.drawable.bg_resource_no_exam_shape);
            holder.tvExamType.setTextColor(mContext.getResources().getColor(R.color.color_636363));
        }

//        0表示无证书, 1表示有证书
        if (isCertificate == 1) {
            holder.tvCertificateType.setText(mContext.getResources().getString(R.string.text_str_have_certificate));
            holder.tvCertificateType.setBackgroundResource(R.drawable.bg_resource_exam_shape);
            holder.tvCertificateType.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
        } else {
            holder.tvCertificateType.setText(mContext.getResources().getString(R.string.text_str_no_certificate));
            holder.tvCertificateType.setBackgroundResource(R.drawable.bg_resource_no_exam_shape);
            holder.tvCertificateType.setTextColor(mContext.getResources().getColor(R.color.color_636363));
        }

//        0表示收费, 1表示免费
        if (isFree == 0) {
            holder.tvPriceType.setText(mContext.getResources().getString(R.string.text_str_pay));
            holder.tvPriceType.setBackgroundResource(R.drawable.bg_resource_pay_shape);
            holder.tvPriceType.setTextColor(mContext.getResources().getColor(R.color.color_F57123));
        } else {
            holder.tvPriceType.setText(mContext.getResources().getString(R.string.text_str_free));
            holder.tvPriceType.setBackgroundResource(R.drawable.bg_resource_free_shape);
            holder.tvPriceType.setTextColor(mContext.getResources().getColor(R.color.color_10955B));
        }
    }

    /**
     * Null and empty lists both give 0. After setListRecommend, a non-zero count includes the
     * trailing spacer row.
     */
    @Override
    public int getItemCount() {
        return (listRecommend != null && listRecommend.size() != 0)
                ? listRecommend.size() : 0;
    }

    /**
     * Looks up only the child views found in the layout chosen for viewType; fields not looked up
     * for that type stay null. Each case in setItemView uses only the fields that the matching
     * case here assigns, and TYPE_BOTTOM or unknown types look up no child views at all.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row view; row taps are attached to it.
         */
        View parent;
        ImageView cover;
        TextView tvTitle, tvCompany, tvTime, tvPlatform, tvDes, tvSetNum, tvPlayCount,
                tvTrackAlbum, tvType, tvExamType, tvCertificateType, tvPriceType, tvTeacher, tvTrackTime;
        /**
         * The add-study area, typed as View because only its visibility, enabled state, background
         * and click listener are used.
         */
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;

        public ViewHolder(View item, int viewType) {
            super(item);
            this.parent = item;
            // Every case also looks up the add-study views and the three tag views, which is what
            // lets setItemView hide the tags on non-course rows.
            switch (viewType) {
                case 2://课程
                    cover = item.findViewById(R.id.ivCover);
                    tvTitle = item.findViewById(R.id.tvTitle);
                    tvCompany = item.findViewById(R.id.tvCompany);
                    tvPlatform = item.findViewById(R.id.tvPlatform);
                    tvTime = item.findViewById(R.id.tvTime);
                    llAddStudy = item.findViewById(R.id.llAddStudy);
                    ivAdd = item.findViewById(R.id.ivAddStudy);
                    tvAddStudy = item.findViewById(R.id.tvAddStudy);
                    tvType = item.findViewById(R.id.tvType);
                    tvExamType = item.findViewById(R.id.tvExamType);
                    tvCertificateType = item.findViewById(R.id.tvCertificateType);
                    tvPriceType = item.findViewById(R.id.tvPriceType);
                    break;
                case 5://图书
                    cover = item.findViewById(R.id.ivCover);
                    tvTitle = item.findViewById(R.id.tvTitle);
                    tvPlatform = item.findViewById(R.id.tvPlatform);
                    llAddStudy = item.findViewById(R.id.llAddStudy);
                    ivAdd = item.findViewById(R.id.ivAddStudy);
                    tvAddStudy = item.findViewById(R.id.tvAddStudy);
                    tvType = item.findViewById(R.id.tvType);
                    tvExamType = item.findViewById(R.id.tvExamType);
                    tvCertificateType = item.findViewById(R.id.tvCertificateType);
                    tvPriceType = item.findViewById(R.id.tvPriceType);
                    break;
                case 14://文章
                    cover = item.findViewById(R.id.ivCover);
                    tvTitle = item.findViewById(R.id.tvTitle);
                    tvPlatform = item.findViewById(R.id.tvPlatform);
                    tvTime = item.findViewById(R.id.tvTime);
                    llAddStudy = item.findViewById(R.id.llAddStudy);
                    ivAdd = item.findViewById(R.id.ivAddStudy);
                    tvAddStudy = item.findViewById(R.id.tvAddStudy);
                    tvType = item.findViewById(R.id.tvType);
                    tvExamType = item.findViewById(R.id.tvExamType);
                    tvCertificateType = item.findViewById(R.id.tvCertificateType);
                    tvPriceType = item.findViewById(R.id.tvPriceType);
                    break;
                // No cover is looked up for encyclopedia rows, matching setItemView, which never
                // loads an image for type 10.
                case 10://百科
                    tvTitle = item.findViewById(R.id.tvTitle);
                    tvDes = item.findViewById(R.id.tvDesc);
                    llAddStudy = item.findViewById(R.id.llAddStudy);
                    ivAdd = item.findViewById(R.id.ivAddStudy);
                    tvAddStudy = item.findViewById(R.id.tvAddStudy);
                    tvType = item.findViewById(R.id.tvType);
                    tvExamType = item.findViewById(R.id.tvExamType);
                    tvCertificateType = item.findViewById(R.id.tvCertificateType);
                    tvPriceType = item.findViewById(R.id.tvPriceType);
                    break;
                case 12://文库
                    cover = item.findViewById(R.id.ivCover);
                    tvTitle = item.findViewById(R.id.tvTitle);
                    tvPlatform = item.findViewById(R.id.tvPlatform);
                    llAddStudy = item.findViewById(R.id.llAddStudy);
                    ivAdd = item.findViewById(R.id.ivAddStudy);
                    tvAddStudy = item.findViewById(R.id.tvAddStudy);
                    tvType = item.findViewById(R.id.tvType);
                    tvExamType = item.findViewById(R.id.tvExamType);
                    tvCertificateType = item.findViewById(R.id.tvCertificateType);
                    tvPriceType = item.findViewById(R.id.tvPriceType);
                    break;
                case 11://期刊
                    cover = item.findViewById(R.id.ivCover);
                    tvTitle = item.findViewById(R.id.tvTitle);

                    // The author text uses the tvAuthor id but is stored in tvTeacher.
                    tvTeacher = item.findViewById(R.id.tvAuthor);
                    tvTime = item.findViewById(R.id.tvTime);
                    llAddStudy = item.findViewById(R.id.llAddStudy);
                    ivAdd = item.findViewById(R.id.ivAddStudy);
                    tvAddStudy = item.findViewById(R.id.tvAddStudy);
                    tvType = item.findViewById(R.id.tvType);
                    tvExamType = item.findViewById(R.id.tvExamType);
                    tvCertificateType = item.findViewById(R.id.tvCertificateType);
                    tvPriceType = item.findViewById(R.id.tvPriceType);
                    break;
                case 21://专辑
                    cover = item.findViewById(R.id.ivCover);
                    tvTitle = item.findViewById(R.id.tvTitle);
                    tvSetNum = item.findViewById(R.id.tvSetNum);
                    tvPlayCount = item.findViewById(R.id.tvPlayCount);
                    tvPlatform = item.findViewById(R.id.tvPlatform);
                    llAddStudy = item.findViewById(R.id.llAddStudy);
                    ivAdd = item.findViewById(R.id.ivAddStudy);
                    tvAddStudy = item.findViewById(R.id.tvAddStudy);
                    tvType = item.findViewById(R.id.tvType);
                    tvExamType = item.findViewById(R.id.tvExamType);
                    tvCertificateType = item.findViewById(R.id.tvCertificateType);
                    tvPriceType = item.findViewById(R.id.tvPriceType);
                    break;
                case 22://声音
                    cover = item.findViewById(R.id.ivCover);
                    tvTitle = item.findViewById(R.id.tvTitle);
                    // The duration view uses the tvTimeLong id and is kept apart from tvTime,
                    // which courses, articles and periodicals use.
                    tvTrackTime = item.findViewById(R.id.tvTimeLong);
                    tvTrackAlbum = item.findViewById(R.id.tvTrackAlbum);
                    tvPlatform = item.findViewById(R.id.tvPlatform);
                    llAddStudy = item.findViewById(R.id.llAddStudy);
                    ivAdd = item.findViewById(R.id.ivAddStudy);
                    tvAddStudy = item.findViewById(R.id.tvAddStudy);
                    tvType = item.findViewById(R.id.tvType);
                    tvExamType = item.findViewById(R.id.tvExamType);
                    tvCertificateType = item.findViewById(R.id.tvCertificateType);
                    tvPriceType = item.findViewById(R.id.tvPriceType);
                    break;
            }
        }
    }

    /**
     * Optional. Every add-study click checks it for null, so leaving it unset makes those taps do
     * nothing.
     */
    private OnItemClickListener mListener;

    /**
     * 回掉接口
     */
    public interface OnItemClickListener {
        /**
         * o is the row's ResultBean, also for album and track rows, not the nested Album or Track.
         */
        void onRightClick(int position, int type, Object o);
    }

    /**
     * 点击加入回掉
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener. Bound rows read this field at click time, so they use the
        // new listener without being rebound.
        mListener = listener;
    }
}
