/*
 * Shows the knowledge-point section of a search result page in a RecyclerView. The section has a
 * header row, at most the first two knowledge items, and a trailing "look more" row. The caller
 * supplies the list, hit total and keyword through setKnowledgelList, and the vague flag through
 * setVague, before the list is drawn. getItemCount, getItemViewType and setViewItem each repeat
 * the same position arithmetic, so the three must change together. Tapping an item opens its page
 * in a web view after login and network checks; the add control hands the item to the registered
 * OnItemClickListener; the look-more row starts the full knowledge list screen.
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
import com.valderia.toast.DefaultToast;
import com.valderia.ui.SearchKnowledgeListActivity;
import com.valderia.ui.SearchResultActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.KnowledgeBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;

import global.Urls;

import java.util.List;

import gallanix.utils.SubstringUtils;
import gallanix.utils.SystemUtils;

public class SearchResultKnowledgeAdapter extends RecyclerView.Adapter<SearchResultKnowledgeAdapter.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; each one
     * selects a row layout.
     */
    public static final int TYPE_TITLE = 5;
    public static final int TYPE_KNOWLEDGE = 4;
    public static final int TYPE_LOOK_MORE = 6;
    /**
     * Used to inflate layouts, read strings and colors, start activities and send the user to the
     * login screen.
     */
    private Activity mContext;

    private List<KnowledgeBean> knowledgeList;
    private OnItemClickListener mListener;
    /**
     * Hit count from the search, which can be larger than knowledgeList's size. It decides whether
     * the look-more row is visible, is printed in that row and is passed on to the full list
     * screen.
     */
    private int total = 0;
    private String keyword;
    /**
     * Forwarded unchanged to the full list screen under the extra key intent_key_search_precise.
     */
    private boolean isVague;

    public SearchResultKnowledgeAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Only stores the data and does not notify the adapter, so the caller must refresh the
     * RecyclerView afterwards. A null or empty list makes the section render no rows.
     */
    public void setKnowledgelList(List<KnowledgeBean> knowledgeList, int total, String keyword) {
        this.knowledgeList = knowledgeList;
        this.total = total;
        this.keyword = keyword;
    }

    public void setVague(boolean vague) {
        isVague = vague;
    }

    @Override
    public int getItemCount() {
        // A non-empty list gives one header, up to two items and one look-more row. So 5 items
        // give 1 + 2 + 1 = 4 rows and 1 item gives 1 + 1 + 1 = 3. The look-more row is counted
        // even when total is at most 2, and binding then collapses it.
        int item_count = 0;

        if (knowledgeList != null && knowledgeList.size() > 0) {

            int i = 0;

            // 标题栏
            item_count = item_count + 1;

            if (knowledgeList.size() > 2)
                i = 2;
            else
                i = knowledgeList.size();

            // list number
            item_count = item_count + (i + 1);
        }
        return item_count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;

        // Row 0 is the header, rows 1 to min(size, 2) are items, and the next row is look-more.
        // With 1 item, i becomes 2, so position 1 is an item and position 2 is look-more. Any
        // other position falls through and returns 0.
        if (knowledgeList != null && knowledgeList.size() > 0) {

            int i = 0;

            // 标题栏
            if (position < i + 1) {
                type = TYPE_TITLE;
                return type;
            }
            i = 1;

            if (knowledgeList.size() > 2)
                i = 3;
            else
                i = knowledgeList.size() + 1;

            // list 知识点显示前两个
            if (i > position) {
                type = TYPE_KNOWLEDGE;
                return type;
            }
            i = i + 1;

            if (i > position) {
                type = TYPE_LOOK_MORE;
                return type;
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setViewItem(holder, position);
    }

    /**
     * Binds a row by repeating the position split of getItemViewType, so each branch touches only
     * the views that the matching ViewHolder looked up.
     */
    private void setViewItem(ViewHolder holder, final int position) {

        if (knowledgeList != null && knowledgeList.size() > 0) {

            int i = 0;

            // 标题栏
            if (position < i + 1) {
                holder.tvHeadView.setText(mContext.getString(R.string.text_knowledge));
                return;
            }
            i = 1;

            if (knowledgeList.size() > 2)
                i = 3;
            else
                i = knowledgeList.size() + 1;

            // list 知识点显示前两个
            if (i > position) {

                // Item rows start after the header, so the list index is position - 1; position 1
                // shows the first item.
                final KnowledgeBean detailBean = knowledgeList.get(position - 1);

                holder.tvPreiodicalTitle.setText(Html.fromHtml(detailBean.getTitle()));

                holder.tvSource.setText(mContext.getResources().getString(R.string.text_source_peldavan));

                // 解析HTML颜色
                holder.tvDesc.setText(Html.fromHtml(detailBean.getDesc()));

                ImageLoader.getInstance().displayImage(detailBean.getCover_image(),
                        holder.ivPeriodical, BaseOptions.getInstance().getCourseImgOptions());

                // 是否添加
                holder.llAddStudy.setVisibility(View.GONE);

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
                // Adding needs a logged-in user; otherwise the login screen opens and no callback
                // fires. Type 12 tells the listener the object is a knowledge point.
                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {
                                                             if (UserUtils.isLogin()) {
                                                                 // 12: 知识点
                                                                 if (mListener != null)
                                                                     mListener.onRightClick(position, 12, detailBean);
                                                             } else {
                                                                 UserUtils.toLogin(mContext);
                                                             }
                                                         }
                                                     }
                );


                // 设置点击事件
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening an item checks login first and network second. Without a network
                        // connection only an error toast is shown.
                        if (UserUtils.isLogin()) {
                            if (SystemUtils.checkAllNet(mContext)) {

                                // Logs the click with the static keyword held by
                                // SearchResultActivity and this adapter position, before the page
                                // is opened.
                                LogBeanUtil.getInstance().addClickLog("SEARCH#" + SearchResultActivity.strKeyword, position + "", "LIST#KNOWLEDGEPOINT", "SEARCH_RESULT", ("KNOWLEDGEPOINT#" + detailBean.getOther_resource_id()), true);

                                // Takes the text between "fragment/" and the following "?" in the
                                // item URL, so ".../fragment/abc?x=1" gives "abc". That value and
                                // the access token fill the knowledge URL template.
                                String timid = SubstringUtils.substringBetween(detailBean.getUrl(), "fragment/", "?");


                                String knowledge_url = String.format(Urls.XUETANG_KNOWLEDGE_URL, timid, UserUtils.getXTAccessToken());
                                // Study bean handed to the web view: resource type 12 and source 2
                                // with the item's title, URL, cover and description, an empty
                                // enroll count and the current enrolled flag.
                                ResourcePostStudyBean courseBean = new ResourcePostStudyBean();
                                courseBean.setResourceType(12);
                                courseBean.setSource(2);
                                courseBean.setTitle(detailBean.getTitle());
                                courseBean.setUrl(detailBean.getUrl());
                                courseBean.setCover_image(detailBean.getCover_image());
                                courseBean.setDesc(detailBean.getDesc());
                                courseBean.setEnroll_num("");
                                courseBean.setEnrolled(detailBean.isEnrolled());

                                ShareDataBean shareDataBean = new ShareDataBean();
                                shareDataBean.setShare_title(detailBean.getTitle());
                                // Html.fromHtml removes the markup so the share description is
                                // plain text.
                                shareDataBean.setShare_desc(Html.fromHtml(detailBean.getDesc()).toString());
                                shareDataBean.setShare_link(detailBean.getUrl());
                                // Falls back to a fixed logo image when the item has no cover.
                                shareDataBean.setShare_picture(TextUtils.isEmpty(detailBean.getCover_image()) ? "http://static.example/logo-big@3x.png" : detailBean.getCover_image());

                                // The web view opens the formatted knowledge URL, while the raw
                                // item URL goes into the share link, the study bean and the
                                // selected-resource post.
                                Utils.toWebViewActivity(mContext, String.valueOf(detailBean.getOther_resource_id()), 12, detailBean.getTitle(),
                                        knowledge_url, shareDataBean,courseBean);
                                Utils.postSelectedResource(mContext, String.valueOf(12), detailBean.getUrl(), detailBean.getTitle());

                            } else {
                                DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            UserUtils.toLogin(mContext);
                        }
                    }
                });

                return;
            }
            i = i + 1;

            if (i > position) {

                // With at most 2 hits every item is already on screen. The row's height is set to
                // 0 to collapse it, because getItemCount still counts it.
                if (total <= 2) {
                    // 当总数小于3个，隐藏更多View

                    ViewGroup.LayoutParams mParams = holder.parent.getLayoutParams();
                    mParams.height = 0;
                    holder.parent.setLayoutParams(mParams);

                } else {
                    // Shows the full total; for example, a total of 7 reads 查看更多知识点（ 7 ）.
                    holder.tvLookMore.setText(String.format("查看更多知识点（ %s ）", total));

                    // 设置点击事件
                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logs with a null target, since this click opens a list rather than
                            // one resource.
                            LogBeanUtil.getInstance().addClickLog("SEARCHSINGLETYPE#" + SearchResultActivity.strKeyword, position + "", "LIST#KNOWLEDGEPOINT", "SEARCH_RESULT", null, true);

                            //点击事件，跳转更多页面
                            Intent intent = new Intent(mContext, SearchKnowledgeListActivity.class);
                            // The full list screen receives the same total, keyword and vague flag
                            // that this section was given.
                            intent.putExtra("intent_key_periodical_total", total);
                            intent.putExtra("intent_key_search_keyword", keyword);
                            intent.putExtra("intent_key_search_precise", isVague);
                            mContext.startActivity(intent);

                        }
                    });
                }

                return;
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each of the three view types to its row layout.
        int layout = 0;

        switch (viewType) {
            case TYPE_TITLE:
                layout = R.layout.item_search_head;
                break;
            case TYPE_KNOWLEDGE: {
                layout = R.layout.item_search_knowledge;
                break;
            }
            case TYPE_LOOK_MORE:
                layout = R.layout.item_search_more;
                break;
        }

        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);

        return new ViewHolder(view, viewType);
    }

    /**
     * Keeps the row view in parent and looks up only the child views of its own type. The rest
     * stay null, so binding must branch by position exactly as getItemViewType does.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;

        TextView tvPreiodicalTitle;
        ImageView ivPeriodical;
        TextView tvSource;
        TextView tvDesc;
        TextView tvHeadView;
        TextView tvLookMore;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;

        public ViewHolder(View view, int viewType) {
            super(view);
            parent = view;

            if (viewType == TYPE_KNOWLEDGE) {
                tvPreiodicalTitle = view.findViewById(R.id.tv_periodical_title);
                tvSource = view.findViewById(R.id.tv_source);
                tvDesc = view.findViewById(R.id.tv_desc_detial);
                ivPeriodical = view.findViewById(R.id.iv_periodical);

                //添加学习
                llAddStudy = view.findViewById(R.id.llAddStudy);
                ivAdd = view.findViewById(R.id.ivAddStudy);
                tvAddStudy = view.findViewById(R.id.tvAddStudy);

            }

            if (viewType == TYPE_TITLE)
                tvHeadView = view.findViewById(R.id.tv_head);

            if (viewType == TYPE_LOOK_MORE)
                tvLookMore = view.findViewById(R.id.tv_head_more);

        }
    }

    /**
     * Receives add-to-study taps with the adapter position, a type code (12 in this adapter) and
     * the KnowledgeBean.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object obj);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
