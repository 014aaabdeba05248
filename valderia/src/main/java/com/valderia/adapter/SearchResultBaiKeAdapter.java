/*
 * Builds the encyclopedia section of a search result list as a RecyclerView adapter. The section
 * has a heading row, up to two entry rows taken from the front of baikeList, and a look-more row.
 * The caller fills the list, hit total, keyword and vague flag through setters. getItemCount,
 * getItemViewType and setViewItem all derive the rows from the same size bound, so they must
 * change together. Tapping an entry opens its link in a web view after network and login checks,
 * and tapping the last row opens BaiKeListActivity; the add-to-study control reports to the
 * listener set by setOnItemClickListener.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.BaiKeListActivity;
import com.valderia.ui.SearchResultActivity;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.peldavan.net.bean.BaiKeBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;

import java.util.List;

import gallanix.utils.SystemUtils;

public class SearchResultBaiKeAdapter extends RecyclerView.Adapter<SearchResultBaiKeAdapter.ViewHolder> {
    /**
     * Used for inflation, strings, colours and toasts, and as the origin of every screen a row
     * launches.
     */
    private Activity mContext;
    /**
     * View type for an entry row; TYPE_TITLE and TYPE_LOOK_MORE are the other two, and
     * getItemViewType returns 0 outside them.
     */
    public static final int TYPE_BAIKE = 8;
    private List<BaiKeBean> baikeList;
    private OnItemClickListener mListener;
    /**
     * Total hit count reported by the search, not the list size; it is shown on the look-more row,
     * and a value of 2 or less collapses that row.
     */
    private int total = 0;
    public static final int TYPE_TITLE = 9;
    public static final int TYPE_LOOK_MORE = 10;
    /**
     * Forwarded only to BaiKeListActivity; click logging reads SearchResultActivity.strKeyword
     * instead.
     */
    private String keyword;
    /**
     * Passed to BaiKeListActivity under the intent_key_search_precise key.
     */
    private boolean isVague;

    public SearchResultBaiKeAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference and does not notify the adapter, so the caller must
     * notify it for the rows to change.
     */
    public void setBaikeList(List<BaiKeBean> baikeList) {
        this.baikeList = baikeList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setVague(boolean vague) {
        isVague = vague;
    }

    @Override
    public int getItemCount() {
        // One entry gives 1+1+1 = 3 rows, and two entries give 4. Three or more are capped at 3+1
        // = 4, so at most two entries ever show. A null or empty list yields no rows at all,
        // heading included.
        if (baikeList != null && baikeList.size() > 0) {
            return (baikeList.size() > 2 ? 3 : (1 + baikeList.size())) + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (baikeList != null && baikeList.size() > 0) {
            // Position 0 is the heading, positions below the getItemCount bound are entries, and
            // the one position after them is look-more. With two entries, 0 is the title, 1 and 2
            // are entries and 3 is look-more.
            if (1 > position) {
                return TYPE_TITLE;
            } else if ((baikeList.size() > 2 ? 3 : (1 + baikeList.size())) > position) {
                return TYPE_BAIKE;
            } else if ((baikeList.size() > 2 ? 3 : (1 + baikeList.size())) + 1 > position) {
                return TYPE_LOOK_MORE;
            }
        }
        // Returned for a null or empty list or a position past the look-more row, matching none of
        // the three row types.
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setViewItem(holder, position);
    }

    /**
     * position is final so the click listeners can capture it. Entry rows read list index position
     * - 1 because the heading takes position 0.
     */
    private void setViewItem(ViewHolder holder, final int position) {
        if (baikeList != null && baikeList.size() > 0) {
            if (1 > position) {
                holder.tvHeadView.setText(mContext.getString(R.string.text_baike));
            } else if ((baikeList.size() > 2 ? 3 : (1 + baikeList.size())) > position) {
                final BaiKeBean detailBean = baikeList.get(position - 1);
                // The charge label and the add-to-study control are hidden on entry rows, yet the
                // control's enabled state, look and click handler are still set from isEnrolled
                // below.
                holder.tvCharge.setVisibility(View.GONE);
                holder.tvBaikeTitle.setText(detailBean.getTitle());
                holder.tvBaikeContent.setText(detailBean.getSummary());
                holder.llAddStudy.setVisibility(View.GONE);
                // Both branches set enabled state, icon, background and text colour, so a recycled
                // holder never keeps the previous entry's look.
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
                        // Add-to-study needs a logged-in user; otherwise the login screen opens
                        // and the listener is not called.
                        if (UserUtils.isLogin()) {
                            if (mListener != null) {
                                // Type 10 is the same resource code used when this entry is
                                // opened, while the course adapter passes 2.
                                mListener.onRightClick(position, 10, detailBean);
                            }
                        } else {
                            UserUtils.toLogin(mContext);
                        }
                    }
                });
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Network is checked before login, so an offline user gets the net_error
                        // toast rather than the login screen.
                        if (SystemUtils.checkAllNet(mContext)) {
                            if (UserUtils.isLogin()) {
                                // The log key uses the static keyword from SearchResultActivity,
                                // not this adapter's keyword field.
                                LogBeanUtil.getInstance().addClickLog("SEARCH#" + SearchResultActivity.strKeyword, position + "", "LIST#BAIKE", "SEARCH_RESULT", "BAIKE#" + detailBean.getLink(), true);
                                // The study bean carries title, summary, link, resource type 10,
                                // source 0 and the current enrollment flag into the web view,
                                // alongside the share bean built from the same entry.
                                ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
                                postStudyBean.setContent(detailBean.getSummary());
                                postStudyBean.setResourceType(10);
                                postStudyBean.setSource(0);
                                postStudyBean.setTitle(detailBean.getTitle());
                                postStudyBean.setUrl(detailBean.getLink());
                                postStudyBean.setEnrolled(detailBean.isEnrolled());
                                //分享的数据
                                ShareDataBean shareDataBean = new ShareDataBean();
                                shareDataBean.setShare_title(detailBean.getTitle());
                                shareDataBean.setShare_desc(detailBean.getSummary());
                                shareDataBean.setShare_link(detailBean.getLink());
                                shareDataBean.setShare_picture("http://assets.example/app-logo-big@3x.png");
                                // The web view opens first, then the selection is reported through
                                // postSelectedResource with type 10 and the link as identifier.
                                Utils.toWebViewActivity(mContext, "", 10, detailBean.getTitle(), detailBean.getLink(), shareDataBean, postStudyBean);
                                //添加资料的统计接口
                                Utils.postSelectedResource(mContext, String.valueOf(10), detailBean.getLink(), detailBean.getTitle());
                            } else {
                                UserUtils.toLogin(mContext);
                            }
                        } else {
                            DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else if ((baikeList.size() > 2 ? 3 : (1 + baikeList.size())) + 1 > position) {
                // With 2 or fewer hits, every hit already fits in the entry rows, so the row is
                // shrunk to height 0 and gets no text or listener. For example, total 5 with two
                // entries instead shows "查看更多百科（ 5 ）".
                if (total <= 2) {
                    ViewGroup.LayoutParams layoutParams = holder.parent.getLayoutParams();
                    layoutParams.height = 0;
                    holder.parent.setLayoutParams(layoutParams);
                    return;
                }
                // Restoring the height saved at inflation matters because a holder collapsed in an
                // earlier binding may be reused here.
                ViewGroup.LayoutParams lookMoreParams = holder.parent.getLayoutParams();
                lookMoreParams.height = holder.lookMoreHeight;
                holder.parent.setLayoutParams(lookMoreParams);
                holder.tvLookMore.setText(String.format("查看更多百科（ %s ）", total));
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog("SEARCHSINGLETYPE#" + SearchResultActivity.strKeyword, position + "", "LIST#BAIKE", "SEARCH_RESULT", null, true);
                        Intent intent = new Intent(mContext, BaiKeListActivity.class);
                        // Total, keyword and isVague reach BaiKeListActivity through these three
                        // extras.
                        intent.putExtra("intent_key_total", total);
                        intent.putExtra("intent_key_search_keyword", keyword);
                        intent.putExtra("intent_key_search_precise", isVague);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each of the three view types maps to its own layout; the heading and look-more layouts
        // are shared with the course adapter.
        int resId = 0;
        switch (viewType) {
            case TYPE_BAIKE:
                resId = R.layout.item_search_baike;
                break;
            case TYPE_TITLE:
                resId = R.layout.item_search_head;
                break;
            case TYPE_LOOK_MORE:
                resId = R.layout.item_search_more;
                break;
        }
        View view = LayoutInflater.from(mContext).inflate(resId, parent, false);
        // The view type is passed on so the holder looks up only the views its layout contains.
        return new ViewHolder(view, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Implemented by the owner to handle add-to-study taps; type is the resource code and object
     * is the tapped BaiKeBean.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object object);
    }

    /**
     * Fields that do not belong to the holder's view type stay null, so binding code may only
     * touch the fields of the row type it handles.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBaikeTitle;
        TextView tvVerifyName;
        TextView tvBaikeContent;
        TextView tvCharge;
        View parent;
        TextView tvHeadView;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;
        TextView tvLookMore;
        int lookMoreHeight;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            parent = itemView;
            if (type == TYPE_BAIKE) {
                tvBaikeTitle = itemView.findViewById(R.id.tv_baike_title);
                tvVerifyName = itemView.findViewById(R.id.tv_verify_name);
                tvBaikeContent = itemView.findViewById(R.id.tv_baike_content);
                tvCharge = itemView.findViewById(R.id.tv_charge);
                llAddStudy = itemView.findViewById(R.id.llAddStudy);
                ivAdd = itemView.findViewById(R.id.ivAddStudy);
                tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
            }
            if (type == TYPE_TITLE) {
                tvHeadView = itemView.findViewById(R.id.tv_head);
            }
            if (type == TYPE_LOOK_MORE) {
                tvLookMore = itemView.findViewById(R.id.tv_head_more);
                // Read once from the layout params that inflating against a parent attaches, so
                // setViewItem can restore this height after collapsing the row to 0.
                lookMoreHeight = itemView.getLayoutParams().height;
            }
        }

    }
}
