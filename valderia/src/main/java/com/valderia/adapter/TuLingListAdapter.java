/*
 * Shows question-and-answer results from TuLingBean items, with the question as the title and the
 * answer rendered from HTML. Tapping a row opens the answer's link in a web view. The list is held
 * as given by setTulingList and may be null until then, which getItemCount treats as empty.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.Utils;
import com.peldavan.net.bean.TuLingBean;

import java.util.List;

public class TuLingListAdapter  extends RecyclerView.Adapter<TuLingListAdapter.ViewHolder> {

    private List<TuLingBean> tulingList;
    private Activity mContext;


    public void setTulingList(List<TuLingBean> tulingList) {
        this.tulingList = tulingList;
    }

    public TuLingListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return tulingList == null ? 0 : tulingList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TuLingBean detailBean = tulingList.get(position);
        holder.tvTitle.setText(detailBean.getQuestion());
        // Html.fromHtml turns the answer's markup into styled text for the TextView.
        holder.tvContent.setText(Html.fromHtml(detailBean.getAnswer()));
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without an answer link ignore taps.
                if (TextUtils.isEmpty(detailBean.getAnswer_link())){
                    return;
                }
                // Opens the link through Utils.toWebViewActivity with an empty string, type 201
                // and the text_tuling_knowledge string.
                Utils.toWebViewActivity(mContext,"",201,mContext.getString(R.string.text_tuling_knowledge),detailBean.getAnswer_link());
            }
        });
    }



    @Override
    public TuLingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_tuling, parent, false);
        return new TuLingListAdapter.ViewHolder(view, viewType);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        TextView tvTitle;//tuling 问题标题
        TextView tvContent;//tuling 内容

        TextView tvTag;

        /**
         * All three views are looked up regardless of the view type passed in.
         */
        public ViewHolder(View itemView, int type) {
            super(itemView);
            this.parent = itemView;
            tvTitle = itemView.findViewById(R.id.tv_tuling_title);
            tvContent = itemView.findViewById(R.id.tv_tuling_content);
            tvTag = itemView.findViewById(R.id.tv_tuling_tag);

        }
    }

}
