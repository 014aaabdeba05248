/*
 * Binds article search results in a fragment, adding each page onto the list already held instead
 * of replacing it. clearArticleList empties the list, so a new search should clear first, then
 * append, then notify the adapter. When the list is empty, getItemCount still reports one row, and
 * that row shows an empty-state panel instead of content. isMooc chooses which of two empty panels
 * appears, and refreshing hides both. A row click works as in the plain search adapter, but first
 * records a click log with the search keyword, position and article id.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.ResourceActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.ArticleBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ShareDataBean;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

/**
 * 搜索--文章的适配器
 */
public class ArticleListFrgAdapter extends RecyclerView.Adapter<ArticleListFrgAdapter.ViewHolder>{

    private List<ArticleBean> articleList = new ArrayList<>();
    private Activity mContext;
    private OnItemClickListener mListener;
    public static final int  TAG_NEED_SHARE = 0;
    public static final int TYPE_ARTICLE = 4;
    /**
     * onCreateViewHolder maps this type to the loading layout, and the ViewHolder's default branch
     * binds its loading text.
     */
    public static final int TYPE_LOADDING = 2;

    private int totalCount = 0;

    private int total = 0;

    /**
     * Chooses the empty panel: rl_empty_army when true, rl_empty otherwise. It also decides which
     * panel the content branch hides.
     */
    boolean isMooc = false;

    /**
     * When true, both empty panels are hidden after every bind, so no empty message shows while
     * data is loading.
     */
    boolean refreshing  = false;

    public ArticleListFrgAdapter(Activity context) {
        this.mContext = context;
    }

    public List<ArticleBean> getArticleList() {
        return articleList;
    }

    /**
     * Appends rather than replaces; null or empty input is ignored. For example, two pages of 10
     * give 20 rows. It does not notify the adapter.
     */
    public void setArticleList(List<ArticleBean> articleList) {
        if(articleList != null && articleList.size() > 0 ){
            this.articleList.addAll(articleList);
        }

    }

    /**
     * Read at bind time, so it takes effect only on rows bound after the change.
     */
    public void setMooc(boolean isMooc) {
        this.isMooc = isMooc;
    }

    /**
     * Like setMooc, it affects only rows bound after the change, so the caller must rebind or
     * notify.
     */
    public void setRefreshing(boolean ref){
        this.refreshing= ref;
    }

    /**
     * Empties the list in place. The next getItemCount then reports the single empty-state row.
     */
    public void clearArticleList(){
        if(articleList != null && articleList.size() > 0 ) {
            articleList.clear();
        }
    }


    public void setTotalCount(int mCount) {
        this.totalCount = mCount;
    }

    @Override
    public int getItemCount() {
        //无数据时显示一个空布局
        if(articleList == null || articleList.size() == 0 ){
            return 1;
        }
        return articleList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        setViewItem(holder, position);
    }

    private void  setViewItem(final ViewHolder holder, final int position) {
        // Content branch: shows the content container and hides only the empty panel for the
        // current mode.
        if(articleList != null && articleList.size() > 0){
            holder.rlCL.setVisibility(View.VISIBLE);
            if(isMooc){
                holder.rl_empty_army.setVisibility(View.GONE);
            }else {
                holder.rl_empty.setVisibility(View.GONE);
            }
            // Positions map straight to list indexes, because this branch runs only when the list
            // is non-empty.
            final ArticleBean detailBean = articleList.get(position);
            holder.tvTitle.setText(Html.fromHtml(detailBean.getTitle()));
            //来源
            if (TextUtils.isEmpty(detailBean.getSource())) {
                holder.tvEditor.setVisibility(View.GONE);
            } else
                holder.tvEditor.setVisibility(View.VISIBLE);
            holder.tvEditor.setText(String.format("平台：%s", detailBean.getSource()));
            //发布时间
            if (TextUtils.isEmpty(detailBean.getPublish_time())) {
                holder.tvTime.setVisibility(View.GONE);
            } else
                holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(String.format("时间：%s", detailBean.getPublish_time()));
            //作者
            if (TextUtils.isEmpty(detailBean.getAuthor())) {
                holder.tvAuthor.setVisibility(View.GONE);
            } else {
                holder.tvAuthor.setVisibility(View.VISIBLE);
                holder.tvAuthor.setText(String.format("作者：%s", detailBean.getAuthor()));
            }
            holder.tvDesc.setText(Html.fromHtml(detailBean.get_subscription()));
            ImageLoader.getInstance().displayImage(detailBean.getPicture(), holder.ivPeriodical, BaseOptions.getInstance().getCourseImgOptions());
            //是否添加过学习
            holder.llAddStudy.setVisibility(View.GONE);
            // Enrolled articles get a disabled control, and every style property is set in both
            // branches so recycled rows carry nothing over.
            if (detailBean.isEnrolled()) {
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
            // Re-set on every bind. A logged-in tap with a registered listener sends position,
            // code 14 and the article.
            holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断用户是否登录，登录后回调加入学习
                    if (UserUtils.isLogin()) {
                        if (mListener != null)
                            mListener.onRightClick(position, 14, detailBean);
                    } else {
                        UserUtils.toLogin(mContext);
                    }
                }
            });
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemUtils.checkAllNet(mContext)) {
                        if (UserUtils.isLogin()) {
                            // The click log is recorded only when online and logged in, before
                            // navigation. It uses the keyword held by ResourceActivity, the row
                            // position as text, and the article id.
                            LogBeanUtil.getInstance().addClickLog("SEARCH#" + ResourceActivity.getSearchKeyWord(), position + "", "LIST#ARTICLE","SEARCH_RESULT", "ARTICLE#" + detailBean.getId(), true);
                            final RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                            ShareDataBean shareDataBean = new ShareDataBean();
                            shareDataBean.setShare_desc(detailBean.getShare_desc());
                            shareDataBean.setShare_link(detailBean.getSource_link());
                            shareDataBean.setShare_picture(TextUtils.isEmpty(detailBean.getShare_picture()) ? "http://images.example/share-logo-big@3x.png" : detailBean.getShare_picture());
                            shareDataBean.setShare_title(detailBean.getShare_title());
                            dataBean.setShare_data(shareDataBean);
                            dataBean.setEnrolled(detailBean.isEnrolled());
                            dataBean.setArticle_type(detailBean.getArticle_type());
                            dataBean.setLink(detailBean.getSource_link());
                            dataBean.setTitle(detailBean.getTitle());
                            dataBean.setDetail(detailBean.getArticle());
                            dataBean.setId(detailBean.getId());
                            dataBean.setResource_id(String.valueOf(detailBean.getOther_resource_id()));
                            dataBean.setType(detailBean.getResource_type());
                            // The join-state check gets the built DataBean and its id. Navigation
                            // happens only inside noJoinStudyCallBack.
                            Utils.getStudyJoinState(mContext, 14, String.valueOf(dataBean.getId()), dataBean, new JoinStudyCallBack() {
                                @Override
                                public void noJoinStudyCallBack() {
                                    Utils.toPageWithTypeId(mContext, dataBean, detailBean.getResource_type());
                                }
                            });

                        } else {
                            // A logged-out user is sent to login, and nothing is logged or opened.
                            UserUtils.toLogin(mContext);
                        }
                    } else {
                        // Offline taps show only the network error toast.
                        DefaultToast.makeText(mContext, mContext.getString(com.valderia.R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else {
            // The empty row drops any click listener left from a recycled content row, so tapping
            // it does nothing. It then shows the mode's panel and hides the other panel and the
            // content.
            holder.parent.setOnClickListener(null);
            if(isMooc){
                holder.rl_empty_army.setVisibility(View.VISIBLE);
                holder.rl_empty.setVisibility(View.GONE);
            }else {
                holder.rl_empty.setVisibility(View.VISIBLE);
                holder.rl_empty_army.setVisibility(View.GONE);
            }
            holder.rlCL.setVisibility(View.GONE);

        }
        // Runs after either branch, so refreshing overrides the empty panels, whether the row
        // holds content or is the empty row.
        if(refreshing){
            holder.rl_empty.setVisibility(View.GONE);
            holder.rl_empty_army.setVisibility(View.GONE);
        }
    }

    @Override
    public ArticleListFrgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        int mLayout = 0;
        // Picks the layout from the view type: the fragment article item, which also holds both
        // empty panels, or the loading item.
        switch (viewType){
            case TYPE_ARTICLE:
                mLayout = R.layout.item_search_frg_article;
                break;
            case TYPE_LOADDING:
                mLayout = R.layout.item_loading;
                break;
        }
        // Inflates without attaching, because RecyclerView adds the row itself.
        view = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        return new ViewHolder(view, viewType);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    /**
     * Holds both content views and empty-state panels, because one article layout serves both the
     * content and the empty case.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvTitle;
        TextView tvEditor;
        TextView tvAuthor;
        TextView tvTime;
        ImageView ivPeriodical;
        TextView tvDesc;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;
        TextView tvHeadView;
        TextView tvLookMore;
        View rl_empty;
        View rl_empty_army;
        private TextView tvLoading;

        RelativeLayout rlCL;

        /**
         * The article type looks up the content views, both empty panels and the content
         * container; any other type looks up only the loading text.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            parent = itemView;
            switch (viewType){
                case  TYPE_ARTICLE:
                    tvTitle = itemView.findViewById(R.id.tvTitle);
                    tvEditor = itemView.findViewById(R.id.tv_editor);
                    tvTime = itemView.findViewById(R.id.tv_time);
                    tvDesc = itemView.findViewById(R.id.tv_desc_detial);
                    ivPeriodical = itemView.findViewById(R.id.iv_periodical);
                    tvAuthor = itemView.findViewById(R.id.tv_author);
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    rl_empty = itemView.findViewById(R.id.rl_empty);
                    rl_empty_army = itemView.findViewById(R.id.rl_empty_army);
                    rlCL = itemView.findViewById(R.id.rl_content);
                    break;
                default:
                    tvLoading = itemView.findViewById(R.id.loading);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Every position reports TYPE_ARTICLE, including the single empty-state row.
        return TYPE_ARTICLE;
    }
    /**
     * Receives the row position, a type code (14 from this adapter) and the ArticleBean as data.
     */
    public interface OnItemClickListener{
       void onRightClick(int position, int type, Object data);
    }
}
