/*
 * Binds a list of article records into search-result rows of a RecyclerView, using a single row
 * type. setArticleList swaps in the caller's list, getItemCount reports its size, and
 * onBindViewHolder fills each row from its ArticleBean. Each row has two click paths. The
 * add-study control forwards the article to the registered OnItemClickListener with type code 14,
 * but only for a logged-in user. The whole row first checks the network and login, then copies the
 * article into a RecommendContentBean.DataBean and hands it to Utils.getStudyJoinState, which
 * opens the page through its callback.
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
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.toast.DefaultToast;
import com.valderia.util.BaseOptions;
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
public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ViewHolder>{

    /**
     * Starts as an empty list, so getItemCount and binding work before any data is set.
     */
    private List<ArticleBean> articleList = new ArrayList<>();
    private Activity mContext;
    private OnItemClickListener mListener;
    public static final int  TAG_NEED_SHARE = 0;
    /**
     * The only view type getItemViewType returns, and the only case handled by onCreateViewHolder
     * and the ViewHolder constructor.
     */
    public static final int TYPE_ARTICLE = 4;

    public ArticleListAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it show up on the next
     * bind; the caller must notify the adapter.
     */
    public List<ArticleBean> getArticleList() {
        return articleList;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, and ignores null so the
     * previous list stays. It does not notify the adapter itself.
     */
    public void setArticleList(List<ArticleBean> articleList) {
        if (articleList != null) {
            this.articleList = articleList;
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when no list is present.
        return articleList == null ? 0 : articleList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bean is captured as final so the click listeners created below act on the article
        // bound at this position.
        final ArticleBean detailBean = articleList.get(position);
        // The title and description are parsed as HTML, so markup in the data renders as styled
        // text instead of raw tags.
        holder.tvPreiodicalTitle.setText(Html.fromHtml(detailBean.getTitle()));
        //来源
        if(TextUtils.isEmpty(detailBean.getSource())){
            holder.tvEditor.setVisibility(View.GONE);
        }else
            holder.tvEditor.setVisibility(View.VISIBLE);
        holder.tvEditor.setText(String.format("平台：%s",detailBean.getSource()));
        //发布时间
        if(TextUtils.isEmpty(detailBean.getPublish_time())){
            holder.tvTime.setVisibility(View.GONE);
        }else
            holder.tvTime.setVisibility(View.VISIBLE);
        holder.tvTime.setText(String.format("时间：%s",detailBean.getPublish_time()));
        //作者
        if(TextUtils.isEmpty(detailBean.getAuthor())){
            holder.tvAuthor.setVisibility(View.GONE);
        }else {
            holder.tvAuthor.setVisibility(View.VISIBLE);
            // The author text is written only when the author is present; otherwise the view is
            // just hidden.
            holder.tvAuthor.setText(String.format("作者：%s",detailBean.getAuthor()));
        }
        holder.tvDesc.setText(Html.fromHtml(detailBean.get_subscription()));
        // The image loads asynchronously with the shared course-image options. Rebinding a
        // recycled row points the view at the new URL.
        ImageLoader.getInstance().displayImage(detailBean.getPicture(), holder.ivPeriodical, BaseOptions.getInstance().getCourseImgOptions());
        //是否添加过学习
        holder.llAddStudy.setVisibility(View.GONE);
        // Each branch sets the enabled state, icon, background and text color, so a recycled row
        // keeps none of the previous article's styling. Enrolled articles get a disabled control.
        if (detailBean.isEnrolled()) {
            holder.llAddStudy.setEnabled(false);
            holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
            holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
            holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
        } else {
            holder.llAddStudy.setEnabled(true);
            holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
            holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
            holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
        }
        // A new listener is set on every bind. It replaces the one from the row's previous
        // article.
        holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断用户是否登录，登录后回调加入学习
                if (UserUtils.isLogin()) {
                    if (mListener != null)
                        mListener.onRightClick(position, 14, detailBean);
                } else {
                    // Without a login the callback is skipped and the login flow starts instead.
                    UserUtils.toLogin(mContext);
                }
            }
        });
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked before login, so an offline user gets the error toast
                // even when logged out.
                if (SystemUtils.checkAllNet(mContext)) {
                    if (UserUtils.isLogin()) {
                        // Copies the article's fields into the DataBean shape that the navigation
                        // helper takes, including a nested share payload.
                        final RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                        ShareDataBean shareDataBean = new ShareDataBean();
                        shareDataBean.setShare_desc(detailBean.getShare_desc());
                        shareDataBean.setShare_link(detailBean.getSource_link());
                        // Falls back to a fixed share image URL when the article has none.
                        shareDataBean.setShare_picture(TextUtils.isEmpty(detailBean.getShare_picture()) ? "http://images.example/share-logo-big@3x.png" : detailBean.getShare_picture());
                        shareDataBean.setShare_title(detailBean.getShare_title());
                        dataBean.setShare_data(shareDataBean);
                        dataBean.setEnrolled(detailBean.isEnrolled());
                        dataBean.setArticle_type(detailBean.getArticle_type());
                        dataBean.setLink(detailBean.getSource_link());
                        dataBean.setTitle(detailBean.getTitle());
                        dataBean.setDetail(detailBean.getArticle());
                        dataBean.setId(detailBean.getId());
                        // The other-resource id is stored as its string form.
                        dataBean.setResource_id(String.valueOf(detailBean.getOther_resource_id()));
                        dataBean.setType(detailBean.getResource_type());
                        // The page opens only from noJoinStudyCallBack. Any other outcome is left
                        // to Utils.getStudyJoinState.
                        Utils.getStudyJoinState(mContext, 14, String.valueOf(detailBean.getId()), detailBean, new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                Utils.toPageWithTypeId(mContext, dataBean, detailBean.getResource_type());
                            }
                        });

                    } else {
                        UserUtils.toLogin(mContext);
                    }
                } else {
                    DefaultToast.makeText(mContext, mContext.getString(com.valderia.R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public ArticleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen by view type; TYPE_ARTICLE maps to the periodical-style search
        // item.
        View view = null;
        int mLayout = 0;
        switch (viewType){
            case TYPE_ARTICLE:
                mLayout = R.layout.item_search_periodical;
                break;
        }
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        view = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        return new ViewHolder(view, viewType);
    }


    /**
     * With no listener set, clicks on the add-study control do nothing, even for a logged-in user.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    /**
     * Caches the row's child views so binding does not repeat findViewById calls; parent is the
     * whole row and takes the row click.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvPreiodicalTitle;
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
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            parent = itemView;
            switch (viewType){
                case  TYPE_ARTICLE:
                    tvPreiodicalTitle = itemView.findViewById(R.id.tv_periodical_title);
                    tvEditor = itemView.findViewById(R.id.tv_editor);
                    tvTime = itemView.findViewById(R.id.tv_time);
                    tvDesc = itemView.findViewById(R.id.tv_desc_detial);
                    ivPeriodical = itemView.findViewById(R.id.iv_periodical);
                    tvAuthor = itemView.findViewById(R.id.tv_author);
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ARTICLE;
    }
    /**
     * Called with the row position, a type code (14 from this adapter) and the ArticleBean as
     * data.
     */
    public interface OnItemClickListener{
       void onRightClick(int position, int type, Object data);
    }
}
