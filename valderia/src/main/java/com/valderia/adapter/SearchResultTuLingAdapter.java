/*
 * Shows the knowledge-base section of a search result page: a heading, at most two
 * question-and-answer rows, and a row that opens the full list. Rows follow the same rule as the
 * track section, worked out from tulingList's size in getItemCount, getItemViewType and
 * onBindViewHolder. Tapping an answer that has a link checks the network and the study-join state,
 * then opens the link in a web view. total is set apart from the list, so setTotal must be called
 * for the look-more row to appear, and a refresh must follow the setters.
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
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.TuLingListActivity;
import com.valderia.util.Utils;
import com.peldavan.net.bean.TuLingBean;

import java.util.List;

import gallanix.utils.SystemUtils;

public class SearchResultTuLingAdapter extends RecyclerView.Adapter<SearchResultTuLingAdapter.ViewHolder> {

    public static final int TYPE_TULING=8;
    public static final int TYPE_TITLE=9;
    public static final int TYPE_LOOK_MORE=10;
    private Activity mContext;
    /**
     * Has no default value. Until setTulingList is called with a non-empty list, the adapter shows
     * no rows. The list is held by reference.
     */
    private List<TuLingBean> tulingList;
    /**
     * Stays 0 unless setTotal is called, which keeps the look-more row collapsed.
     */
    private int total=0;
    private boolean isVague;
    private String keyword;
    public SearchResultTuLingAdapter(Activity context) {
        this.mContext = context;
    }

    public void setTulingList(List<TuLingBean> tulingList) {
        this.tulingList = tulingList;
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
        int count=0;
        if(tulingList!=null&&tulingList.size()>0){
            // Heading, min(size, 2) answers, then look-more. Both 2 and 3 items give 3 + 1 = 4
            // rows, and 1 item gives 3 rows.
            count+=tulingList.size()>2?3:tulingList.size()+1;
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if(tulingList!=null&&tulingList.size()>0) {
            if (1 > position) {
                return TYPE_TITLE;
            }
            // count is one past the last answer position, which is where look-more sits.
            int count=tulingList.size() >2?3:tulingList.size()+1;
            if (count > position) {
                return TYPE_TULING;
            }
            if (count+1 > position) {
                return TYPE_LOOK_MORE;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(tulingList!=null&&tulingList.size()>0) {
            if (1 > position) {
                holder.tvHeadView.setText(mContext.getString(R.string.text_tuling_knowledge));
                return;
            }
            int count=tulingList.size() >2?3:tulingList.size()+1;
            if (count > position) {
                final TuLingBean detailBean = tulingList.get(position - 1);
                holder.tvTitle.setText(detailBean.getQuestion());
                // The answer text is parsed as HTML for display.
                holder.tvContent.setText(Html.fromHtml(detailBean.getAnswer()));
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without an answer link do nothing when tapped.
                        if(TextUtils.isEmpty(detailBean.getAnswer_link())){
                            return;
                        }
                        if(SystemUtils.checkAllNet(mContext)){
                            // Passes type code 201 with the link itself as the id for the
                            // join-state check. The same code goes to the web view.
                            Utils.getStudyJoinState(mContext, 201, String.valueOf(detailBean.getAnswer_link()),
                                    detailBean, new JoinStudyCallBack() {
                                        @Override
                                        public void noJoinStudyCallBack() {
                                            Utils.toWebViewActivity(mContext, "", 201,
                                                    mContext.getString(R.string.text_tuling_knowledge),detailBean.getAnswer_link());
                                        }
                                    });
                        }else {
                            DefaultToast.makeText(mContext,mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else if (count+1 > position) {
                ViewGroup.LayoutParams params = holder.parent.getLayoutParams();
                // Collapses the row when there are two or fewer results, for example a total of 2
                // or a total never set. Otherwise the height is reset to WRAP_CONTENT in case a
                // recycled holder was collapsed.
                if (total <= 2) {
                    params.height = 0;
                    holder.parent.setLayoutParams(params);
                    return;
                }
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.parent.setLayoutParams(params);
                holder.tvLookMore.setText(String.format("查看更多知识库（ %s ）",total));
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here the total goes under intent_key_total, while the keyword and flag
                        // use the same keys as the track section.
                        Intent mIntent=new Intent(mContext, TuLingListActivity.class);
                        mIntent.putExtra("intent_key_total", total);
                        mIntent.putExtra("intent_key_search_keyword", keyword);
                        mIntent.putExtra("intent_key_search_precise", isVague);
                        mContext.startActivity(mIntent);
                    }
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout=0;
        switch (viewType){
            case TYPE_TULING:
                layout=R.layout.item_search_tuling;
                break;
            case TYPE_TITLE:
                layout=R.layout.item_search_head;
                break;
            case TYPE_LOOK_MORE:
                layout=R.layout.item_search_more;
                break;
        }
        View itemView= LayoutInflater.from(mContext).inflate(layout,parent,false);
        return new ViewHolder(itemView,viewType);
    }

    /**
     * Looks up only the views of its own type; the rest stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvTitle;
        TextView tvContent;
        TextView tvTag;
        TextView tvHeadView;
        TextView tvLookMore;

        public ViewHolder(View itemView,int viewType) {
            super(itemView);
            this.parent=itemView;
            if(viewType==TYPE_TULING){
                tvTitle= itemView.findViewById(R.id.tv_tuling_title);
                tvContent= itemView.findViewById(R.id.tv_tuling_content);
                tvTag= itemView.findViewById(R.id.tv_tuling_tag);
            }
            if(viewType==TYPE_TITLE){
                tvHeadView= itemView.findViewById(R.id.tv_head);
            }
            if(viewType==TYPE_LOOK_MORE){
                tvLookMore= itemView.findViewById(R.id.tv_head_more);
            }
        }
    }
    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.mListener=itemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position,int type,Object data);
    }
}
