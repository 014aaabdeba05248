/*
 * Lists article study records under one header row and opens each one through a shared page
 * router. setArticleList appends to an internal list instead of replacing it, so repeated calls
 * add up rows, and a null or empty argument changes nothing. Position 0 is the header, and
 * positions 1 to n map to index position - 1. A tap checks network and then login, logs the click,
 * and turns the record into a content bean with share data before handing it to
 * Utils.toPageWithTypeId. Long presses go to the optional listener with type code 14.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.toast.DefaultToast;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.UserArticleStudyBean;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

public class StudyArticleAdapter extends RecyclerView.Adapter<StudyArticleAdapter.ViewHolder> {
    /**
     * View-type codes used by getItemViewType and onCreateViewHolder.
     */
    public static final int TYPE_TITLE = 5;
    public static final int TYPE_ARTICLE = 4;
    private Activity mContext;
    /**
     * Created once and never reassigned; it only grows, through setArticleList.
     */
    private List<UserArticleStudyBean> articleList = new ArrayList<>();
    /**
     * Every article row calls into this while binding, so it must be set first.
     */
    AdapterItemUtil adapterItemUtil;

    public void setArticleList(List<UserArticleStudyBean> articleList) {
        // Copies the given elements in; the caller's list object itself is not kept, and no change
        // notification is sent here.
        if (articleList != null && articleList.size() > 0) {
            this.articleList.addAll(articleList);
        }
    }

    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }

    public StudyArticleAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public StudyArticleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = 0;
        switch (viewType) {
            case TYPE_TITLE:
                layoutId = R.layout.item_study_head;
                break;
            case TYPE_ARTICLE:
                layoutId = R.layout.item_search_periodical;
                break;
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new StudyArticleAdapter.ViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list yields type 0, a case RecyclerView never asks for because
        // getItemCount is then 0.
        if (articleList == null || articleList.size() <= 0) {
            return 0;
        }
        // one header row precedes the articles
        if (1 > position) {
            return TYPE_TITLE;
        }
        if (1 + articleList.size() > position) {
            return TYPE_ARTICLE;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final StudyArticleAdapter.ViewHolder holder, final int position) {
        // The same empty-list guard as the count. It also keeps the header from being bound when
        // there are no articles.
        if (articleList == null || articleList.size() <= 0) {
            return;
        }
        if (1 > position) {
            holder.tvHeadView.setText(mContext.getString(R.string.text_article));
            return;
        }
        // Positions past the last article fall through with nothing bound.
        if (1 + articleList.size() > position) {

            final UserArticleStudyBean detailBean = articleList.get(position - 1);
            // 14 is the same type code used for the content bean and the long-press callback.
            adapterItemUtil.setCourseItemView(position,14,holder.ll_deltete,holder.checkBox, StudyArticleAdapter.this);
            // The title and description are parsed as HTML, so markup in them is rendered rather
            // than shown as text.
            holder.tvPreiodicalTitle.setText(Html.fromHtml(detailBean.getTitle()));

            // The source row is hidden when the source is empty, but its text is set either way.
            if (TextUtils.isEmpty(detailBean.getSource())) {
                holder.tvEditor.setVisibility(View.GONE);
            } else {
                holder.tvEditor.setVisibility(View.VISIBLE);
            }
            holder.tvEditor.setText(String.format("平台：%s", detailBean.getSource()));

            // INVISIBLE here, unlike GONE for source and author, keeps the time row's space in the
            // layout.
            if (TextUtils.isEmpty(detailBean.getPublish_time())) {
                holder.tvTime.setVisibility(View.INVISIBLE);
            } else {
                holder.tvTime.setVisibility(View.VISIBLE);
                String oldTime = detailBean.getPublish_time();
                // Keeps only the text before the first space, so a date followed by a time shows
                // just the date. A value with no space shows whole.
                String[] newTimeArray = oldTime.split(" ");
                String newTime = oldTime;
                if (newTimeArray.length > 0) {
                    newTime = newTimeArray[0];
                }
                holder.tvTime.setText(String.format("时间：%s", newTime));
            }

            // An empty author hides the row and leaves its old text in place.
            if (TextUtils.isEmpty(detailBean.getAuthor())) {
                holder.tvAuthor.setVisibility(View.GONE);
            } else {
                holder.tvAuthor.setVisibility(View.VISIBLE);
                holder.tvAuthor.setText(String.format("作者：%s", detailBean.getAuthor()));
            }

            holder.tvDesc.setText(Html.fromHtml(detailBean.get_subscription()));

            // Loads the picture asynchronously with the shared course image options.
            ImageLoader.getInstance().displayImage(detailBean.getPicture(),
                    holder.ivPeriodical, BaseOptions.getInstance().getCourseImgOptions());


            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Network is checked first, then login; each failure stops the tap before
                    // anything is logged or opened.
                    if (SystemUtils.checkAllNet(mContext)) {
                        if (UserUtils.isLogin()) {

                            //打日志
                            LogBeanUtil.getInstance().addClickLog("DASHBOARD", position + "", "LIST#ARTICLE",
                                    "DASHBOARD", "ARTICLE#" + detailBean.getId(), true);

                            // Builds the bean the router reads: type 14, the source link, the
                            // article's own id, the other resource id as a string, and the title,
                            // body and enrolled flag.
                            RecommendContentBean.DataBean resourceBean = new RecommendContentBean.DataBean();
                            resourceBean.setType(14);
                            resourceBean.setLink(detailBean.getSource_link());
                            resourceBean.setId(detailBean.getId());// 文章自己的id
                            resourceBean.setResource_id(String.valueOf(detailBean.getOther_resource_id()));// 资源id
                            resourceBean.setTitle(detailBean.getTitle());
                            resourceBean.setDetail(detailBean.getArticle());
                            resourceBean.setEnrolled(true);

                            ShareDataBean dataBean = new ShareDataBean();
                            dataBean.setShare_title(detailBean.getShare_title());
                            dataBean.setShare_desc(detailBean.getShare_desc());
                            dataBean.setShare_link(detailBean.getUrl());
                            // An empty share picture falls back to a fixed default image address.
                            dataBean.setShare_picture(TextUtils.isEmpty(detailBean.getShare_picture()) ?
                                    "http://assets.example/logo-big@3x.png" :
                                    detailBean.getShare_picture());
                            resourceBean.setShare_data(dataBean);

                            // The record's other resource type is passed alongside the bean as the
                            // router's third argument.
                            Utils.toPageWithTypeId(mContext, resourceBean, detailBean.getOther_resource_type());
                        } else {
                            // A user who is not logged in is sent to the login flow instead of the
                            // article.
                            UserUtils.toLogin(mContext);
                        }
                    } else {
                        DefaultToast.makeText(mContext, mContext.getString(R.string.net_error),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        // Reads the list at press time at index position - 1. The list only grows
                        // by appending, so earlier indices still hold the same records.
                        mListener.onItemLongClick(position - 1, 14, articleList.get(position - 1), view);
                    }
                    return true;
                }
            });
        }
    }


    /**
     * Holds views for an article row or the header. Any view type other than TYPE_ARTICLE gets
     * only the header text view looked up.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        // 期刊
        TextView tvPreiodicalTitle;
        TextView tvEditor;
        TextView tvTime;
        TextView tvDesc;
        ImageView ivPeriodical;
        TextView tvAuthor;

        TextView tvLookMore;
        LinearLayout ll_deltete;
        CheckBox checkBox;

        // head
        TextView tvHeadView;

        public ViewHolder(View view, int viewType) {
            super(view);
            this.parent = view;
            if (viewType == TYPE_ARTICLE) {
                tvPreiodicalTitle = view.findViewById(R.id.tv_periodical_title);
                tvEditor = view.findViewById(R.id.tv_editor);
                tvTime = view.findViewById(R.id.tv_time);
                tvDesc = view.findViewById(R.id.tv_desc_detial);
                ivPeriodical = view.findViewById(R.id.iv_periodical);
                tvAuthor = view.findViewById(R.id.tv_author);
                ll_deltete = parent.findViewById(R.id.ll_delete);
                checkBox =  parent.findViewById(R.id.cb_adapter_item);
            } else {
                tvHeadView = view.findViewById(R.id.tv_study_head);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One header row plus one per article, so 3 articles give 4 rows. A null or empty list
        // gives no rows.
        int counts = 0;
        if (articleList != null && articleList.size() > 0) {

            counts += 1;

            counts += articleList.size();

            return counts;
        } else {
            return counts;
        }

    }
    /**
     * Receives the list index, type code 14, the record and the pressed view.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, int type, Object object,View view);
    }

    /**
     * Stays null until set; long presses are then consumed but not forwarded.
     */
    private OnItemLongClickListener mListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        mListener = listener;
    }
}
