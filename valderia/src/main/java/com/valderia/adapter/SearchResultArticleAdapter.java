/*
 * Builds the article section of a search result list as a RecyclerView adapter: a heading row, at
 * most two article rows, then a look-more row that is collapsed when total is 2 or less. Row
 * count, row type and binding each work out the same boundaries from the list size, so they must
 * change together. An article tap checks the network and login, turns the ArticleBean into a
 * RecommendContentBean.DataBean with share data, and opens a page through Utils once
 * getStudyJoinState calls back. The setters do not notify the RecyclerView. articleList starts
 * null, which gives no rows until a list is set.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.valderia.ui.SearchArticleListActivity;
import com.valderia.ui.SearchResultActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.ArticleBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ShareDataBean;

import java.util.List;

import gallanix.utils.SystemUtils;

public class SearchResultArticleAdapter extends RecyclerView.Adapter<SearchResultArticleAdapter.ViewHolder> {
    public static final int TYPE_TITLE = 5;
    public static final int TYPE_PERIODICAL = 4;
    public static final int TYPE_LOOK_MORE = 6;
    /**
     * Passed on as the intent_key_search_precise extra when the look-more row opens the full
     * article list.
     */
    private boolean isVague;
    private String keyword;
    /**
     * Null until setArticleList is called; the list is held by reference, so changes the caller
     * makes appear on the next bind.
     */
    private List<ArticleBean> articleList;

    public void setVague(boolean vague) {
        isVague = vague;
    }

    /**
     * total is stored apart from the list size, so 2 articles with total 15 still show a look-more
     * row reading 15.
     */
    public void setArticleList(List<ArticleBean> articleList,int total,String keyword) {
        this.articleList = articleList;
        this.total=total;
        this.keyword=keyword;
    }

    /**
     * Called when a logged-in user taps a row's join button, with the bound position, the code 14
     * and that row's ArticleBean.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object data);
    }
    private OnItemClickListener mListener;
    private Activity mContext;
    private int total=0;

    public static final int TAG_NEED_SHARE = 0;
    public SearchResultArticleAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // 5 articles give 4 rows (heading, two articles, look-more), 2 articles also give 4, 1
        // gives 3, and null or empty gives 0.
        int count = 0;
        if(articleList==null||articleList.size()<=0) {
        }else {
            if(articleList.size()>2) {
                count+=4;
            }else {
                count+=1+articleList.size()+1;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if(articleList==null||articleList.size()<=0) {
        }else {
            if(1>position) {
                return TYPE_TITLE;
            }
            // size is min(list size, 2) + 1, the first position after the article rows: with 1
            // article, position 1 is the article and 2 is look-more.
            int size=0;
            if(articleList.size()>2) {
                size=3;
            }else {
                size=articleList.size()+1;
            }
            if(size>position) {
                return TYPE_PERIODICAL;
            }
            if(size+1>position) {
                return TYPE_LOOK_MORE;
            }
        }
        // No case in onCreateViewHolder handles 0, but getItemCount keeps every position inside
        // the three handled types.
        return type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Returns before touching any view when there are no articles, matching the zero row
        // count.
        if(articleList==null||articleList.size()<=0) {
            return ;
        }
        if(1>position) {
            holder.tvHeadView.setText(mContext.getString(R.string.text_article));
            return ;
        }
        int size=0;
        if(articleList.size()>2) {
            size=3;
        }else {
            size=articleList.size()+1;
        }
        if(size>position) {
            // position - 1 skips the heading row, so position 1 binds the first article.
            final ArticleBean detailBean = articleList.get(position - 1);
            // Title and subscription are parsed as HTML, so markup in them shows as styled text.
            holder.tvPreiodicalTitle.setText(Html.fromHtml(detailBean.getTitle()));
            // Source and time use INVISIBLE, keeping their space in the layout, and their text is
            // set even when hidden; author uses GONE and is filled in only when present.
            if(TextUtils.isEmpty(detailBean.getSource())) {
                holder.tvEditor.setVisibility(View.INVISIBLE);
            }else {
                holder.tvEditor.setVisibility(View.VISIBLE);
            }
            holder.tvEditor.setText(String.format("平台：%s",detailBean.getSource()));
            if(TextUtils.isEmpty(detailBean.getPublish_time())) {
                holder.tvTime.setVisibility(View.INVISIBLE);
            }else {
                holder.tvTime.setVisibility(View.VISIBLE);
            }
            holder.tvTime.setText(String.format("时间：%s",detailBean.getPublish_time()));
            if(TextUtils.isEmpty(detailBean.getAuthor())) {
                holder.tvAuthor.setVisibility(View.GONE);
            }else {
                holder.tvAuthor.setVisibility(View.VISIBLE);
                holder.tvAuthor.setText(String.format("作者：%s",detailBean.getAuthor()));
            }

            holder.tvDesc.setText(Html.fromHtml(detailBean.get_subscription()));
            ImageLoader.getInstance().displayImage(detailBean.getPicture(),holder.ivPeriodical,BaseOptions.getInstance().getCourseImgOptions());
            holder.llAddStudy.setVisibility(View.GONE);
            // Both branches set every property of the join button, so a recycled holder keeps
            // nothing from the article it showed before.
            if(detailBean.isEnrolled()) {
                holder.llAddStudy.setEnabled(false);
                holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
            }else {
                holder.llAddStudy.setEnabled(true);
                holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
            }
            holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(UserUtils.isLogin()) {
                        if(mListener!=null){
                            // position and detailBean are captured at bind time; the same code 14
                            // goes to getStudyJoinState below.
                            mListener.onRightClick(position,14,detailBean);
                        }
                    }else{
                        UserUtils.toLogin(mContext);
                    }
                }
            });
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The network check comes before the login check, so an offline tap only shows
                    // a toast.
                    if(!SystemUtils.checkAllNet(mContext)){
                        DefaultToast.makeText(mContext,mContext.getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        return ;
                    }
                    if(UserUtils.isLogin()) {
                        // Built before the click log and captured by the callback. The share
                        // picture falls back to a fixed image address when the article has none,
                        // and source_link serves as both the share link and the page link.
                        final RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                        ShareDataBean shareData=new ShareDataBean();
                        shareData.setShare_desc(detailBean.getShare_desc());
                        shareData.setShare_link(detailBean.getSource_link());
                        shareData.setShare_picture(TextUtils.isEmpty(detailBean.getShare_picture())?"http://images.example/logo-big@3x.png":detailBean.getShare_picture());
                        shareData.setShare_title(detailBean.getShare_title());
                        dataBean.setShare_data(shareData);
                        dataBean.setEnrolled(detailBean.isEnrolled());
                        dataBean.setArticle_type(detailBean.getArticle_type());
                        dataBean.setLink(detailBean.getSource_link());
                        dataBean.setTitle(detailBean.getTitle());
                        dataBean.setDetail(detailBean.getArticle());
                        dataBean.setId(detailBean.getId());
                        dataBean.setResource_id(String.valueOf(detailBean.getOther_resource_id()));
                        dataBean.setType(detailBean.getResource_type());

                        // The click log uses the keyword held statically by SearchResultActivity
                        // and the article's other_resource_id.
                        LogBeanUtil.getInstance().addClickLog("SEARCH#"+SearchResultActivity.strKeyword, position+"", "LIST#ARTICLE", "SEARCH_RESULT","ARTICLE#"+detailBean.getOther_resource_id(), true);
                        // The page opens only from noJoinStudyCallBack and is chosen by the
                        // article's resource type; any other outcome is handled inside
                        // getStudyJoinState.
                        Utils.getStudyJoinState(mContext, 14, String.valueOf(detailBean.getId()), detailBean, new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                Utils.toPageWithTypeId(mContext,dataBean,detailBean.getResource_type());
                            }
                        });
                    } else {
                        UserUtils.toLogin(mContext);
                    }
                }
            });
            return ;
        }
        if(size+1>position) {

            // Holders are recycled, so a collapsed row is set to height 0 here, and the branch
            // below gives a shown row back the height captured at creation.
            if(total<=2) {
                ViewGroup.LayoutParams params = holder.parent.getLayoutParams();
                params.height = 0;
                holder.parent.setLayoutParams(params);
                return ;
            }

            // Always rewrites the layout params with the saved height, so a holder collapsed while
            // bound to an earlier list grows back.
            ViewGroup.LayoutParams moreParams = holder.parent.getLayoutParams();
            moreParams.height = holder.moreHeight;
            holder.parent.setLayoutParams(moreParams);
            holder.tvLookMore.setText(String.format("查看更多文章（ %s ）", total));
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogBeanUtil.getInstance().addClickLog("SEARCHSINGLETYPE#"+SearchResultActivity.strKeyword, position+"", "LIST#ARTICLE", "SEARCH_RESULT",null, true);
                    Intent intent = new Intent(mContext, SearchArticleListActivity.class);
                    // The full list screen receives total, keyword and isVague under these extra
                    // keys.
                    intent.putExtra("intent_key_article_total", total);
                    intent.putExtra("intent_key_search_keyword", keyword);
                    intent.putExtra("intent_key_search_precise", isVague);
                    mContext.startActivity(intent);
                }
            });
            return ;
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than the three cases.
        View view = null;
        switch (viewType) {
            case TYPE_PERIODICAL:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_search_periodical, parent, false);
                break;
            case TYPE_TITLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_search_head, parent, false);
                break;
            case TYPE_LOOK_MORE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_search_more, parent, false);
                break;

        }
        return new ViewHolder(view,viewType);
    }
    /**
     * Looks up only the views of its own row type, so fields for other types stay null;
     * onBindViewHolder reads them only at positions of the matching type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvPreiodicalTitle,tvEditor,tvTime,tvDesc,tvAuthor;
        ImageView ivPeriodical;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;
        TextView tvHeadView,tvLookMore;
        int moreHeight;
        public ViewHolder(View itemView,int viewType) {
            super(itemView);
            parent = itemView;
            if(viewType==TYPE_PERIODICAL) {
                tvPreiodicalTitle = itemView.findViewById(R.id.tv_periodical_title);
                tvEditor = itemView.findViewById(R.id.tv_editor);
                tvTime =  itemView.findViewById(R.id.tv_time);
                tvDesc = itemView.findViewById(R.id.tv_desc_detial);
                ivPeriodical = itemView.findViewById(R.id.iv_periodical);
                tvAuthor = itemView.findViewById(R.id.tv_author);
                llAddStudy = itemView.findViewById(R.id.llAddStudy);
                ivAdd = itemView.findViewById(R.id.ivAddStudy);
                tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
            }
            if(viewType==TYPE_TITLE) {
                tvHeadView = itemView.findViewById(R.id.tv_head);
            }
            if(viewType==TYPE_LOOK_MORE) {
                tvLookMore = itemView.findViewById(R.id.tv_head_more);
                // Saves the height from the layout params set by inflating against the parent, so
                // a row collapsed to 0 can be given back its height.
                moreHeight = itemView.getLayoutParams().height;
            }
        }
    }

    /**
     * Replaces any earlier listener; with none set, join taps by logged-in users do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
