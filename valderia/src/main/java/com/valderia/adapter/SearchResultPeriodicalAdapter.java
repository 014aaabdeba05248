/*
 * Shows a compact block of periodical search results in a RecyclerView: a heading row, at most two
 * periodical rows, and a trailing row that opens the full periodical list. The caller supplies the
 * list, the overall hit count and the keyword through setPeriodicalList, and the search mode
 * through setVague. getItemCount, getItemViewType and onBindViewHolder each recompute the same row
 * layout from the list size. Tapping a periodical checks network and login, logs the click, builds
 * study and share data, then asks Utils.getStudyJoinState before opening a web view. The add-study
 * button reports to the registered OnItemClickListener, and the trailing row either starts
 * SearchPeriodicalListActivity or collapses when total is two or less.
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
import com.valderia.ui.SearchPeriodicalListActivity;
import com.valderia.ui.SearchResultActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;

import java.util.List;

import gallanix.utils.SystemUtils;

public class SearchResultPeriodicalAdapter extends RecyclerView.Adapter<SearchResultPeriodicalAdapter.ViewHolder> {

    /**
     * Held as an Activity because it resolves strings and colors, inflates rows, starts
     * activities, and is handed to the login, network and web-view helpers.
     */
    private Activity mContext;

    /**
     * Only the first two entries are ever bound; the rest are reachable through the list screen.
     */
    private List<PeriodicalBean> periodicalList;
    /**
     * Overall hit count from the search, which can exceed the list size; it drives the look-more
     * label and whether that row collapses.
     */
    private int total = 0;

    /**
     * keyword and isVague are not used to bind rows; they are only forwarded to
     * SearchPeriodicalListActivity.
     */
    private String keyword;
    private boolean isVague;
    /**
     * May be null, in which case add-study taps by logged-in users do nothing.
     */
    private OnItemClickListener mListener;

    public SearchResultPeriodicalAdapter(Activity mActivity) {
        this.mContext = mActivity;

    }

    public void setVague(boolean vague) {
        this.isVague = vague;
    }

    /**
     * Only stores the three values; a null or empty list makes getItemCount return 0, so even the
     * heading disappears.
     */
    public void setPeriodicalList(List<PeriodicalBean> periodicalList, int total, String keyword) {
        this.periodicalList = periodicalList;
        this.total = total;
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        // Example: 5 periodicals give 2 + 2 = 4 rows, 1 periodical gives 1 + 2 = 3, and a null or
        // empty list gives 0.
        int itemNumber = 0;
        if (periodicalList != null && periodicalList.size() > 0) {
            // at most two periodicals, plus the title row and the "look more" row
            if (periodicalList.size() > 2) {
                itemNumber += 2;
            } else {
                itemNumber += periodicalList.size();
            }
            itemNumber += 2;
        }
        return itemNumber;
    }

    @Override
    public int getItemViewType(int position) {
        // number ends just past the last periodical row. With 5 items number is 3, so positions 1
        // and 2 are periodicals and position 3 is look-more because 3 < 4.
        if (periodicalList != null && periodicalList.size() > 0) {
            if (1 > position) {
                return TYPE_TITLE;
            }
            int number = 1;
            if (periodicalList.size() > 2) {
                number += 2;
            } else {
                number += periodicalList.size();
            }
            if (number > position)
                return TYPE_PERIODICAL;
            if (number + 1 > position)
                return TYPE_LOOK_MORE;
        }
        // 0 matches none of the type constants; it is reached only when the list is null or empty,
        // where getItemCount is 0 and no position is requested.
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Repeats the layout arithmetic of getItemViewType; each branch returns or ends, so a
        // position binds exactly one row kind.
        if (periodicalList != null && periodicalList.size() > 0) {
            if (1 > position) {
                holder.tvHeadView.setText(mContext.getString(R.string.text_periodical));
                return;
            }
            int number = 1;
            if (periodicalList.size() > 2) {
                number += 2;
            } else {
                number += periodicalList.size();
            }
            if (number > position) {
                // Position 0 is the heading, so positions 1 and 2 map to list indices 0 and 1.
                final PeriodicalBean detailBean = periodicalList.get(position - 1);

                holder.tvPreiodicalTitle.setText(Html.fromHtml(detailBean.getTitle()));
                if (TextUtils.isEmpty(detailBean.getBasic_creator())) {
                    // INVISIBLE rather than GONE keeps the row's spacing; the label text below is
                    // still set even when the creator is empty.
                    holder.tvEditor.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvEditor.setVisibility(View.VISIBLE);
                }
                holder.tvEditor.setText(String.format("作者：%s", detailBean.getBasic_creator()));
                if (TextUtils.isEmpty(detailBean.getBasic_date_time())) {
                    holder.tvTime.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvTime.setVisibility(View.VISIBLE);
                }

                // An empty date becomes "" before Html.fromHtml; formatting the Spanned through %s
                // turns it into plain text.
                holder.tvTime.setText(String.format("时间：%s", Html.fromHtml(TextUtils.isEmpty(detailBean.getBasic_date_time()) ? "" : detailBean.getBasic_date_time())));
                holder.tvDesc.setText(Html.fromHtml(detailBean.getBasic_description()));
                ImageLoader.getInstance().displayImage(
                        detailBean.getBasic_cover_url(),
                        holder.ivPeriodical, BaseOptions.getInstance().getCourseImgOptions());
                    // The button is hidden, yet its enrolled styling and click handler are still
                    // set below.
                    holder.llAddStudy.setVisibility(View.GONE);

                    // Both branches set enabled state, icon, background and text color because
                    // holders are recycled and would otherwise keep another item's look.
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

                    holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without login the user is sent to the login screen instead of the
                            // listener; 11 is the resource type this adapter uses for periodicals
                            // throughout.
                            if (UserUtils.isLogin()) {
                                if (mListener != null) {
                                    mListener.onRightClick(position, 11, detailBean);
                                }
                            } else {
                                UserUtils.toLogin(mContext);
                            }

                        }
                    });

                // Checks run in order: network first, showing a toast when offline, then login,
                // and only then logging and opening the item.
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SystemUtils.checkAllNet(mContext)) {

                            if (UserUtils.isLogin()){

                            // The logged keyword comes from the static
                            // SearchResultActivity.strKeyword, not from this adapter's keyword
                            // field.
                            LogBeanUtil.getInstance().addClickLog("SEARCH#" + SearchResultActivity.strKeyword, "" + position,
                                    "LIST#PERIODICAL", "SEARCH_RESULT", "PERIODICAL#" + detailBean.getUrl(),
                                    true);

                                // Copies the periodical's fields into a study bean with resource
                                // type 11 and source 1; it is passed to the web view.
                                final ResourcePostStudyBean postBean = new ResourcePostStudyBean();
                                postBean.setBasic_publisher(detailBean.getBasic_publisher());
                                postBean.setResourceType(11);
                                postBean.setSource(1);
                                postBean.setTitle(detailBean.getTitle());
                                postBean.setUrl(detailBean.getUrl());
                                postBean.setBasic_cover_url(detailBean.getBasic_cover_url());
                                postBean.setBasic_creator(detailBean.getBasic_creator());
                                postBean.setBasic_date_time(detailBean.getBasic_date_time());
                                postBean.setBasic_description(detailBean.getBasic_description());
                                postBean.setBasic_page(detailBean.getBasic_page());
                                postBean.setBasic_source_name(detailBean.getBasic_source_name());
                                postBean.setEnrolled(detailBean.isEnrolled());
                                postBean.setBasic_title_url(detailBean.getBasic_title_url());
                                postBean.setBasic_url(detailBean.getBasic_url());

                                // Combined URL from the basic url and url; used both as the
                                // share's new link and as the web view's resource URL.
                                final String resourceUrl = Utils.getStrUrl(detailBean.getBasic_url(), detailBean.getUrl());

                                final ShareDataBean shareDataBean = new ShareDataBean();
                                shareDataBean.setShare_desc(Html.fromHtml(detailBean.getBasic_description()).toString());
                                shareDataBean.setShare_link(detailBean.getUrl());
                                shareDataBean.setShare_new_link(resourceUrl);
                                // Falls back to a fixed logo image when the periodical has no
                                // cover URL.
                                shareDataBean.setShare_picture(TextUtils.isEmpty(detailBean.getBasic_cover_url()) ? "http://cdn.example/logo-big@3x.png" : detailBean.getBasic_cover_url());
                                shareDataBean.setShare_title(detailBean.getTitle());


                                // Opening the web view and posting the selection happen only
                                // inside noJoinStudyCallBack, the callback method overridden here.
                                Utils.getStudyJoinState(mContext, 11, String.valueOf(detailBean.getUrl()), detailBean, new JoinStudyCallBack() {
                                    @Override
                                    public void noJoinStudyCallBack() {

                                        // An empty title is replaced by the localized periodical
                                        // label for the web view heading.
                                        Utils.toWebViewActivity(mContext, "", 11, TextUtils.isEmpty(detailBean.getTitle()) ? mContext.getString(R.string.text_periodical) : detailBean.getTitle(), detailBean.getUrl(), resourceUrl, shareDataBean, postBean);
                                        Utils.postSelectedResource(mContext, String.valueOf(11), detailBean.getUrl(), detailBean.getTitle());
                                    }
                                });
                        } else {
                            UserUtils.toLogin(mContext);
                        }
                        }else {
                            DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return;
            }
            // number now sits one past the look-more row; with 5 items it goes from 3 to 4, so
            // position 3 binds here.
            number += 1;
            if (number > position) {

                // When total is 2 or less every hit is already shown, so the row is squashed to
                // zero height instead of removed, leaving getItemCount unchanged.
                if (total <= 2) {
                    // collapse the "look more" row when there is nothing more to show
                    ViewGroup.LayoutParams params1 = holder.parent.getLayoutParams();
                    params1.height = 0;
                    holder.parent.setLayoutParams(params1);
                } else {
                    holder.tvLookMore.setText(String.format("查看更多期刊（ %s ）", total));
                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogBeanUtil.getInstance().addClickLog("SEARCHSINGLETYPE#" + SearchResultActivity.strKeyword, "" + position,
                                    "LIST#PERIODICAL", "SEARCH_RESULT", null,
                                    true);
                            Intent intent = new Intent(mContext, SearchPeriodicalListActivity.class);
                            // isVague is sent under the precise key, and total lets the list
                            // screen know the hit count.
                            intent.putExtra("intent_key_periodical_total", total);
                            intent.putExtra("intent_key_search_keyword", keyword);
                            intent.putExtra("intent_key_search_precise", isVague);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is picked by view type; ViewHolder then looks up only that layout's views.
        int layoutId = 0;
        switch (viewType) {
            case TYPE_TITLE:
                layoutId = R.layout.item_search_head;
                break;
            case TYPE_PERIODICAL:
                layoutId = R.layout.item_search_periodical;
                break;
            case TYPE_LOOK_MORE:
                layoutId = R.layout.item_search_more;
                break;

        }

        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ViewHolder(view, viewType);
    }

    private void setViewItem() {

    }

    /**
     * The type argument is 11 for periodicals, and itemBean is the PeriodicalBean of the tapped
     * row.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object itemBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The leading zero makes these octal literals, equal to 5, 4 and 6; they must stay distinct
     * because getItemViewType, onCreateViewHolder and ViewHolder branch on them.
     */
    public static final int TYPE_TITLE = 05;
    public static final int TYPE_PERIODICAL = 04;
    public static final int TYPE_LOOK_MORE = 06;


    /**
     * Fields belonging to other row types stay null, so a holder works only at positions of the
     * type it was created for, which RecyclerView keeps by matching getItemViewType.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The whole row view; it receives the row click handlers and is collapsed for an empty
         * look-more row.
         */
        View parent;

        TextView tvLookMore;
        TextView tvEditor;
        TextView tvHeadView;
        TextView tvTime;
        TextView tvPreiodicalTitle;
        TextView tvDesc;
        ImageView ivPeriodical;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            parent = itemView;
            if (type == TYPE_PERIODICAL) {
                tvPreiodicalTitle = itemView.findViewById(R.id.tv_periodical_title);
                tvEditor = itemView.findViewById(R.id.tv_editor);
                tvTime = itemView.findViewById(R.id.tv_time);
                tvDesc = itemView.findViewById(R.id.tv_desc_detial);
                ivPeriodical = itemView.findViewById(R.id.iv_periodical);
                llAddStudy = itemView.findViewById(R.id.llAddStudy);
                ivAdd = itemView.findViewById(R.id.ivAddStudy);
                tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
            }
            if (type == TYPE_TITLE) {
                tvHeadView = itemView.findViewById(R.id.tv_head);
            }
            if (type == TYPE_LOOK_MORE) {
                tvLookMore = itemView.findViewById(R.id.tv_head_more);
            }

        }
    }
}
