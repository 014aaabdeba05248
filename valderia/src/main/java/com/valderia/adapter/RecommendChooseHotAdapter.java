/*
 * Adapter for a RecyclerView that shows a mixed list of recommended resources, where each row's
 * resource type decides its layout, the views it binds and what a tap does. The caller supplies a
 * list through setListRecommend, or through setTotalListRecommend, which also appends a single
 * footer row of type 992. getItemViewType returns each bean's resource type; onCreateViewHolder
 * turns that type into a layout, and ViewHolder looks up the views that layout contains.
 * onBindViewHolder hands off to setItemView, which fills the row by type and sets two handlers. A
 * row tap logs the click, checks the study-join state and opens the item, while a tap on the
 * add-study block goes to the registered OnItemClickListener.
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

public class RecommendChooseHotAdapter extends RecyclerView.Adapter<RecommendChooseHotAdapter.ViewHolder> {
    /**
     * The list is shared with the caller by reference: both setters store the list they are given,
     * and setTotalListRecommend changes it in place. It may be null, in which case getItemCount
     * reports zero rows.
     */
    private List<ResultBean> listRecommend;
    /**
     * Used to inflate rows and to read strings, colours and drawables, and passed to Utils when a
     * row is tapped. It is held for the whole life of the adapter.
     */
    private Context mContext;
    /**
     * Receives taps on a row's add-study block. It may stay null; every handler checks it first,
     * so with no listener set those taps do nothing.
     */
    private OnItemClickListener mListener;
    /**
     * Resource type of the footer row. setTotalListRecommend appends one bean of this type and
     * onCreateViewHolder maps it to the empty_50 layout. Neither ViewHolder nor setItemView has a
     * case for it, so the footer is inflated but nothing in it is ever filled.
     */
    private final int TYPE_BOTTOM = 992;

    /**
     * No list is set here, so getItemCount reports 0 until one of the setters provides data.
     */
    public RecommendChooseHotAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Looks up only the views that exist in the layout for its view type and leaves every other
     * field null. setItemView may therefore touch only the fields that this type's case assigns.
     * For example, tvCompany exists only for type 2, tvDes only for type 10 and tvTeacher only for
     * type 11.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row view. setItemView attaches the row-tap handler to it, and it is the only
         * field set for types with no case below.
         */
        View parent;
        ImageView cover;
        TextView tvTitle;
        TextView tvType;
        TextView tvPriceType;
        TextView tvSetNum;
        TextView tvPlayCount;
        TextView tvCompany;
        TextView tvTime;
        TextView tvTrackTime;
        TextView tvTrackAlbum;
        TextView tvExamType;
        TextView tvCertificateType;
        TextView tvPlatform;
        TextView tvTeacher;
        TextView tvDes;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;

        /**
         * viewType is the resource type from getItemViewType, the same value onCreateViewHolder
         * used to choose the layout, so the ids looked up here match the inflated layout. Any type
         * without a case, 992 included, gets a holder where only parent is set.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.parent = itemView;
            switch (viewType) {
                // Course rows are the only ones that bind tvCompany. They also bind the exam,
                // certificate and price tags that setResourceType fills.
                case 2:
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
                case 5:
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
                // This type looks up no cover. Its description goes into tvDes, which is found
                // through the tvDesc id.
                case 10:
                    tvTitle = itemView.findViewById(R.id.tvTitle);
                    tvDes = itemView.findViewById(R.id.tvDesc);
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    tvType = itemView.findViewById(R.id.tvType);
                    tvExamType = itemView.findViewById(R.id.tvExamType);
                    tvCertificateType = itemView.findViewById(R.id.tvCertificateType);
                    tvPriceType = itemView.findViewById(R.id.tvPriceType);
                    break;
                case 11:
                    cover = itemView.findViewById(R.id.ivCover);
                    tvTitle = itemView.findViewById(R.id.tvTitle);
                    // tvTeacher is bound to the tvAuthor view, and setItemView fills it with the
                    // creator field.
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
                case 12:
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
                case 14:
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
                // Album rows add the episode-count and play-count views to the common set.
                case 21:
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
                case 22:
                    cover = itemView.findViewById(R.id.ivCover);
                    tvTitle = itemView.findViewById(R.id.tvTitle);
                    // tvTrackTime is the tvTimeLong view that holds the duration. tvTrackAlbum
                    // later receives the formatted play count.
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
            }
        }
    }

    /**
     * Stores the list exactly as given: it adds no footer and changes nothing in the list. It does
     * not notify the adapter, so the caller has to trigger a refresh afterwards.
     */
    public void setListRecommend(List<ResultBean> mRecommendList) {
        this.listRecommend = mRecommendList;
    }
    /**
     * Stores the list and then makes it end with exactly one footer row. Every bean of type
     * TYPE_BOTTOM is removed wherever it sits, and then a fresh one is appended. For example,
     * types [2, 992, 5] become [2, 5, 992]. The caller's own list is changed, so it must support
     * remove and add. A null or empty list is stored as it is, without a footer, and no notify
     * call is made.
     */
    public void setTotalListRecommend(List<ResultBean> mRecommendList) {

        this.listRecommend = mRecommendList;
        if (mRecommendList==null||mRecommendList.size()==0) {
            return;
        }
        // Removal goes through the iterator so the list can be changed while it is being walked.
        // Calling remove on the list itself inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<ResultBean> iterBook = listRecommend.iterator();
        while (iterBook.hasNext()) {
            ResultBean info = iterBook.next();
            if (info.getResource_type() == TYPE_BOTTOM) {
                iterBook.remove();
            }
        }
        // The appended bean carries only its type and no other field. That works because no bind
        // code reads anything from it.
        ResultBean bean = new ResultBean();
        bean.setResource_type(TYPE_BOTTOM);
        listRecommend.add(bean);
    }
    @Override
    public int getItemViewType(int position) {
        // The bean's resource type is used directly as the view type, so the same numbers key the
        // layout choice, the view lookups and the bind case. The position must lie inside the
        // current list.
        return listRecommend.get(position).getResource_type();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The article layout is the fallback for any type not listed below. An unknown type
        // therefore still inflates a row, but its holder finds none of its views and setItemView's
        // default case leaves it untouched.
        int layoutId = R.layout.item_new_online_article;
        switch (viewType) {
            case 2: //在线课程
                layoutId = R.layout.item_new_online_course;
                break;
            case 5: //书籍
                layoutId = R.layout.item_new_book;
                break;
            case 10: //百科
                layoutId = R.layout.item_new_bai;
                break;
            case 11: //期刊
                layoutId = R.layout.item_new_periodical;
                break;
            case 12: //知识卡片
                layoutId = R.layout.item_new_knowledge;
                break;
            case 14: //文章
                layoutId = R.layout.item_new_online_article;
                break;
            case 21: //专辑
                layoutId = R.layout.item_new_album;
                break;
            case 22: //声音
                layoutId = R.layout.item_new_track;
                break;
            case 992: //空白
                layoutId = R.layout.empty_50;
                break;
        }
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All binding, including the click handlers, is done in setItemView.
        setItemView(holder, position);
    }

    /**
     * 对item的每种item布局处理
     *
     * @param holder   viewHolder
     * @param position 位置
     */
    private void setItemView(@NonNull ViewHolder holder, final int position) {
        final ResultBean bean = listRecommend.get(position);
        // A null entry returns early, so a reused row keeps whatever its previous binding put into
        // it.
        if (bean == null) {
            return;
        }
        // This type selects the same case that chose the layout and the view lookups, and it is
        // also passed on to onRightClick.
        final int type=bean.getResource_type();
        switch (type) {
            case 2: //在线课程
                // Only course rows show the exam, certificate and price tags. The other cases set
                // them to GONE.
                holder.tvExamType.setVisibility(View.VISIBLE);
                holder.tvCertificateType.setVisibility(View.VISIBLE);
                holder.tvPriceType.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getTitle());
                holder.tvType.setText(mContext.getString(R.string.recommend_list_course));
                // Shows the organisation in tvCompany, which only the course layout looks up.
                holder.tvCompany.setText(bean.getOrg());
                holder.tvTime.setText(bean.getCourse_start_time());
                holder.tvPlatform.setText(bean.getPlatform_zh());
                // Each flag is an int. setResourceType decides which values count as yes or no.
                setResourceType(holder, bean.getIs_have_exam(), bean.getVerified_active(), bean.getIs_free());
                // The add-study block is set to GONE, but the enrolled flag below still sets its
                // enabled state, icon, background and text colour.
                holder.llAddStudy.setVisibility(View.GONE);
                // Enrolled rows get a disabled block with the true icon and the filled background.
                // Of the two setTextColor calls, the later one wins, which leaves color_2 here and
                // color_F in the else branch.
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
                // Course, book and article covers come from the bean's picture field and use the
                // course image options.
                ImageLoader.getInstance().displayImage(bean.getPicture(), holder.cover, BaseOptions.getInstance().getCourseImgOptions());
                // position and bean are captured as they were at this bind. A tap first logs a
                // click keyed as position#id, so row 3 with id 57 gives 3#57. It then asks
                // Utils.getStudyJoinState about the item. Only the noJoinStudyCallBack outcome is
                // handled here, and it opens the bean through Utils.chooseToCourse.
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog("RECOMMEND", position+"#"+bean.getId(), "NEW", null,null, true);
                        // Courses are looked up under type 2 with the bean's url as the key. The
                        // other types use the id, the link or the track's data id instead.
                        Utils.getStudyJoinState(mContext, 2, String.valueOf(bean.getUrl()), bean, new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                Utils.chooseToCourse(mContext, bean);
                            }

                        });

                    }
                });
                // Passes the bind-time position, the resource type and the bean to the listener.
                // The listener is read at tap time, so a listener registered after binding still
                // receives the tap.
                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onRightClick(position, type, bean);
                        }
                    }
                });
                break;
            case 5: //图书
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                holder.tvType.setText(mContext.getString(R.string.recommend_list_book));
                holder.tvTitle.setText(bean.getTitle());
                // A null or empty press value becomes an empty string before it is shown in
                // tvPlatform.
                String press = TextUtils.isEmpty(bean.getPress()) ? "" : bean.getPress();
                holder.tvPlatform.setText(press);
                ImageLoader.getInstance().displayImage(bean.getPicture(), holder.cover, BaseOptions.getInstance().getCourseImgOptions());
                holder.llAddStudy.setVisibility(View.GONE);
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
                        // Book, encyclopedia and periodical taps are logged with INDIVIDUAL, while
                        // course and article taps use NEW.
                        LogBeanUtil.getInstance().addClickLog("RECOMMEND", position+"#"+bean.getId(), "INDIVIDUAL", null,null, true);
                        // Books are looked up under type 5 with the bean's id as a string.
                        Utils.getStudyJoinState(mContext, 5, String.valueOf(bean.getId()), bean, new JoinStudyCallBack() {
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
            case 14: //文章
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                holder.tvTitle.setText(bean.getTitle());
                holder.tvType.setText(mContext.getString(R.string.recommend_list_article));
                // Articles put publish_time into tvTime, the same view that shows the course start
                // time for courses.
                holder.tvTime.setText(bean.getPublish_time());
                holder.tvPlatform.setText(bean.getPlatform_zh());
                // The article cover uses the picture field and the course image options, the same
                // as courses and books.
                ImageLoader.getInstance().displayImage(bean.getPicture(), holder.cover, BaseOptions.getInstance().getCourseImgOptions());
                holder.llAddStudy.setVisibility(View.GONE);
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
                        LogBeanUtil.getInstance().addClickLog("RECOMMEND", position+"#"+bean.getId(), "NEW", null,null, true);
                        // Articles are looked up under type 14 by id, after the tap is logged with
                        // NEW.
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
            case 10: //百科
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                holder.tvType.setText(mContext.getString(R.string.recommend_list_bai));
                holder.tvTitle.setText(bean.getTitle());
                // The content is parsed as HTML, so tags in it render as styled text instead of
                // appearing literally.
                holder.tvDes.setText(Html.fromHtml(bean.getContent()));
                holder.llAddStudy.setVisibility(View.GONE);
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
                        LogBeanUtil.getInstance().addClickLog("RECOMMEND", position+"#"+bean.getId(), "INDIVIDUAL", null,null, true);
                        // Encyclopedia entries are looked up by their link rather than by their
                        // id.
                        Utils.getStudyJoinState(mContext, 10, String.valueOf(bean.getLink()), bean, new JoinStudyCallBack() {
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
            case 11: //期刊
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                holder.tvType.setText(mContext.getString(R.string.recommend_list_periodical));
                // The periodical title is parsed as HTML, unlike the plain-text titles of the
                // other types.
                holder.tvTitle.setText(Html.fromHtml(bean.getTitle()));
                holder.tvTeacher.setText(bean.getBasic_creator());
                // A null or empty date becomes an empty string before the HTML parsing.
                holder.tvTime.setText(Html.fromHtml(TextUtils.isEmpty(bean.getBasic_date_time()) ? "" : bean.getBasic_date_time()));
                // The cover comes from basic_cover_url instead of the picture field.
                ImageLoader.getInstance().displayImage(bean.getBasic_cover_url(), holder.cover, BaseOptions.getInstance().getCourseImgOptions());
                holder.llAddStudy.setVisibility(View.GONE);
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
                        LogBeanUtil.getInstance().addClickLog("RECOMMEND", position+"#"+bean.getId(), "INDIVIDUAL", null,null, true);
                        Utils.getStudyJoinState(mContext, 11, String.valueOf(bean.getId()), bean, new JoinStudyCallBack() {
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
            case 12: //知识卡片
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                // Knowledge cards take their title from frag_title and show a fixed source string
                // rather than a platform field.
                holder.tvTitle.setText(bean.getFrag_title());
                holder.tvType.setText(mContext.getString(R.string.recommend_list_know));
                holder.tvPlatform.setText(mContext.getString(R.string.text_str_source_xt));
                holder.llAddStudy.setVisibility(View.GONE);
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
                // The card cover is read from cover_image.
                ImageLoader.getInstance().displayImage(bean.getCover_image(), holder.cover, BaseOptions.getInstance().getCourseImgOptions());
                // Knowledge-card taps skip both the click log and the join-state check and open
                // the bean directly.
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
            case 21: //专辑
                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                // Album rows read everything except the type label from the nested Album object
                // rather than from the bean's own fields.
                Album album_data = bean.getAlbum_data();
                holder.tvType.setText(mContext.getString(R.string.text_album));
                // Album rows are filled only when album data exists with an id above 0. Otherwise
                // the row's text, cover and listeners are cleared.
                if (album_data != null && album_data.getId() > 0) {
                    holder.tvTitle.setText(album_data.getAlbumTitle());
                    // The play count is inserted raw into the play-count string resource, while
                    // track rows format it first.
                    holder.tvPlayCount.setText(String.format(mContext.getResources().getString(R.string.text_str_play_count), String.valueOf(album_data.getPlayCount())));
                    // Shows the episode count followed by the 集 suffix, so 24 tracks shows as 24集.
                    holder.tvSetNum.setText(album_data.getIncludeTrackCount() + "集");
                    holder.tvPlatform.setText(mContext.getString(R.string.text_xi_ma));
                    holder.llAddStudy.setVisibility(View.GONE);
                    // Album and track rows choose between the two add-study styles from the
                    // object's hasSample flag, not from bean.isEnrolled.
                    if (album_data.isHasSample()) {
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
                    // Album and track covers use the square image options instead of the course
                    // ones.
                    ImageLoader.getInstance().displayImage(album_data.getCoverUrlMiddle(), holder.cover, BaseOptions.getInstance().getSquareOptions());
                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Album taps are not logged. The join check is keyed by the bean's id
                            // under type 21.
                            Utils.getStudyJoinState(mContext, 21, String.valueOf(bean.getId()), bean, new JoinStudyCallBack() {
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
                    // Every field the filled branch sets is cleared, and both listeners are
                    // removed. Holders are reused, so without this a recycled album row would show
                    // the previous album's data and respond to taps with it.
                    holder.tvTitle.setText("");
                    holder.tvPlayCount.setText("");
                    holder.tvSetNum.setText("");
                    holder.tvPlatform.setText("");
                    ImageLoader.getInstance().displayImage(null, holder.cover, BaseOptions.getInstance().getSquareOptions());
                    holder.parent.setOnClickListener(null);
                    holder.llAddStudy.setOnClickListener(null);
                }
                break;
            case 22: //声音

                holder.tvExamType.setVisibility(View.GONE);
                holder.tvCertificateType.setVisibility(View.GONE);
                holder.tvPriceType.setVisibility(View.GONE);
                // Declared final so the click handler below can read it.
                final Track track = bean.getTrack_data();
                holder.tvType.setText(mContext.getString(R.string.text_track));
                // Track rows are filled only when track data exists with a data id above 0.
                // Otherwise the row's text, cover and listeners are cleared.
                if (track != null && track.getDataId() > 0) {
                    holder.tvTitle.setText(track.getTrackTitle());
                    // tvTrackAlbum shows the play count, formatted by Utils.formatPlayCount and
                    // inserted into the play-count string resource.
                    holder.tvTrackAlbum.setText(String.format(mContext.getResources().getString(R.string.text_str_play_count), Utils.formatPlayCount(track.getPlayCount())));
                    // The duration is shown through Utils.timeParse.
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
                    ImageLoader.getInstance().displayImage(track.getCoverUrlMiddle(), holder.cover, BaseOptions.getInstance().getSquareOptions());
                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tracks are looked up by the track's data id rather than the bean's
                            // id, and the tap is not logged.
                            Utils.getStudyJoinState(mContext, 22, String.valueOf(track.getDataId()), bean, new JoinStudyCallBack() {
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
                    // Same clearing as the album case, so a reused track row keeps neither the old
                    // text nor the old tap handlers.
                    holder.tvTitle.setText("");
                    holder.tvTrackAlbum.setText("");
                    holder.tvTrackTime.setText("");
                    holder.tvPlatform.setText("");
                    ImageLoader.getInstance().displayImage(null, holder.cover, BaseOptions.getInstance().getSquareOptions());
                    holder.parent.setOnClickListener(null);
                    holder.llAddStudy.setOnClickListener(null);
                }
                break;
            // Any other type, including the 992 footer, is left as inflated. This is also why the
            // footer's null view fields are never read.
            default:
                break;
        }

    }

    /**
     * 设置在线课程的考试状态 考证状态 收费状态
     *
     * @param holder     holder
     * @param isHaveExam 是否有考试
     * @param isVerify   是否有证书
     * @param isFree     是否免费
     */
    private void setResourceType(@NonNull ViewHolder holder, int isHaveExam, int isVerify, int isFree) {
        // Only a value of exactly 1 counts as having an exam. 0 and any other value show the
        // no-exam label with the grey style.
        if (isHaveExam == 1) {
            holder.tvExamType.setText(mContext.getResources().getString(R.string.text_str_have_exam));
            holder.tvExamType.setBackgroundResource(R.drawable.bg_resource_exam_shape);
            holder.tvExamType.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
        } else {
            holder.tvExamType.setText(mContext.getResources().getString(R.string.text_str_no_exam));
            holder.tvExamType.setBackgroundResource(R.drawable.bg_resource_no_exam_shape);
            holder.tvExamType.setTextColor(mContext.getResources().getColor(R.color.color_636363));
        }
        // The certificate flag follows the same rule: 1 shows the certificate label with the blue
        // exam styling, and anything else shows the grey style.
        if (isVerify == 1) {
            holder.tvCertificateType.setText(mContext.getResources().getString(R.string.text_str_have_certificate));
            holder.tvCertificateType.setBackgroundResource(R.drawable.bg_resource_exam_shape);
            holder.tvCertificateType.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
        } else {
            holder.tvCertificateType.setText(mContext.getResources().getString(R.string.text_str_no_certificate));
            holder.tvCertificateType.setBackgroundResource(R.drawable.bg_resource_no_exam_shape);
            holder.tvCertificateType.setTextColor(mContext.getResources().getColor(R.color.color_636363));
        }
        // The price flag works the other way round: only 0 means paid. Any non-zero value, such as
        // 1 or 2, shows the free label in green.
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

    @Override
    public int getItemCount() {
        // Both null and empty give 0; otherwise the size is returned. After setTotalListRecommend
        // that size includes the footer row, so a list of 4 beans reports 5.
        return (listRecommend == null || listRecommend.size() == 0) ? 0 : listRecommend.size();

    }

    /**
     * Can be called before or after the data is set, because the handlers read mListener at tap
     * time rather than at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Called when a row's add-study block is tapped. obj is that row's ResultBean, typed as
     * Object, so the receiver must cast it itself. type is the bean's resource type.
     */
    public interface OnItemClickListener {

        void onRightClick(int position, int type, Object obj);
    }
}
