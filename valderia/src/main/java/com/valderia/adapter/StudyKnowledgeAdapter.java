/*
 * Shows the user's saved knowledge items in a RecyclerView as one title row followed by one row
 * per UserKnowledgeBean, so a list index is always the adapter position minus one. getItemCount
 * and getItemViewType both add that header slot only when the list is non-empty.
 * onCreateViewHolder inflates a layout per view type, and ViewHolder looks up only that layout's
 * views. Each bound item row shows its title, source, description and cover and passes its delete
 * container and checkbox to the shared AdapterItemUtil. A click opens the item in a web view for
 * logged-in users, and a long press is reported to the registered listener.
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

import com.valderia.R;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.KnowledgeBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.UserKnowledgeBean;

import global.Urls;

import java.util.List;

import gallanix.utils.SubstringUtils;

public class StudyKnowledgeAdapter extends RecyclerView.Adapter<StudyKnowledgeAdapter.ViewHolder>{
    private Activity mContext;
    /**
     * Must be set through setAdapterItemUtil before any item row is bound, because
     * onBindViewHolder calls it without a null check.
     */
    AdapterItemUtil adapterItemUtil;
    /**
     * Held by reference, not copied; setKnowledgelList triggers no refresh, so the caller must
     * notify the adapter after replacing it.
     */
    private List<UserKnowledgeBean> knowledgeList;
    /**
     * View type codes returned by getItemViewType; positions outside the header and item range get
     * 0 instead.
     */
    public static final int TYPE_KNOWLEDGE = 4;
    public static final int TYPE_TITLE = 5;
    private OnItemLongClickListener mListener;


    public void setKnowledgelList(List<UserKnowledgeBean> list) {
        this.knowledgeList = list;
    }

    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }

    public StudyKnowledgeAdapter(Activity mContext) {
        this.mContext = mContext;
    }


    @Override
    public int getItemCount() {
        // Header plus items: three beans give 4 rows, while a null or empty list gives 0, so the
        // header is hidden too.
        int size = 0;
        if(knowledgeList != null && knowledgeList.size() > 0){
            size += knowledgeList.size() + 1;
        }

        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;     //0:不显示
        if(knowledgeList != null && knowledgeList.size() > 0){
            // Position 0 is the header and positions 1 to size are items; with size 3, positions
            // 1, 2 and 3 are items.
            if(1 > position){
                type = TYPE_TITLE;
            }else if(knowledgeList.size() + 1 > position){
                type = TYPE_KNOWLEDGE;
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        if(knowledgeList != null && knowledgeList.size() > 0){
            if(1 > i){    //放个标题栏
                holder.tvHeadView.setText(mContext.getString(R.string.text_knowledge));
            }else if(knowledgeList.size() + 1 > i){
                // The position is captured as final for the listeners, and the bean sits at i-1
                // because row 0 is the header.
                final int position = i;
                final UserKnowledgeBean detailBean = knowledgeList.get(i-1);
                // 12 is the resource type code this adapter uses for knowledge items; the same
                // code goes to the posted resource, the web view and the long-press callback.
                adapterItemUtil.setCourseItemView(position, 12, holder.ll_deltete, holder.checkBox, this);
                // Title and description may carry HTML markup, so they are rendered through
                // Html.fromHtml rather than set as plain text.
                holder.tvPreiodicalTitle.setText(Html.fromHtml(detailBean.getTitle()));
                holder.tvSource.setText(mContext.getResources().getString(R.string.text_source_peldavan));
                // An empty description clears tvDesc.
                if (!TextUtils.isEmpty(detailBean.getDesc())) {
                    holder.tvDesc.setText(Html.fromHtml(detailBean.getDesc()));
                } else {
                    holder.tvDesc.setText("");
                }
                ImageLoader.getInstance().displayImage(detailBean.getCover_image(),holder.ivPeriodical, BaseOptions.getInstance().getCourseImgOptions());
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guests are sent to login instead, and nothing is logged for them.
                        if(UserUtils.isLogin()){
                            /**
                             * ADD LOG
                             */
                            LogBeanUtil.getInstance().addClickLog("DASHBOARD","" + position,"LIST#KNOWLEDGEPOINT","DASHBOARD","KNOWLEDGEPOINT#" + detailBean.getUrl(),true);

                            // substringBetween receives the item URL with 'fragment/' and '?' as
                            // delimiters, and its result is passed with the user's access token to
                            // String.format on the knowledge URL template.
                            String duid = SubstringUtils.substringBetween(detailBean.getUrl(), "fragment/", "?");
                            String mUrl = String.format(Urls.XUETANG_KNOWLEDGE_URL, duid, UserUtils.getXTAccessToken());

                            // The post-study record copies title, URL, cover and description from
                            // the bean, marks the item as enrolled with an empty enroll count, and
                            // uses the same type 12.
                            final ResourcePostStudyBean resourcePostBean = new ResourcePostStudyBean();
                            resourcePostBean.setResourceType(12);
                            resourcePostBean.setSource(2);
                            resourcePostBean.setTitle(detailBean.getTitle());
                            resourcePostBean.setUrl(detailBean.getUrl());
                            resourcePostBean.setCover_image(detailBean.getCover_image());
                            resourcePostBean.setDesc(detailBean.getDesc());
                            resourcePostBean.setEnroll_num("");
                            resourcePostBean.setEnrolled(true);

                            KnowledgeBean knowledgeBean = new KnowledgeBean();
                            knowledgeBean.setTitle(detailBean.getTitle());
                            knowledgeBean.setDesc(detailBean.getDesc());
                            knowledgeBean.setUrl(detailBean.getUrl());
                            knowledgeBean.setEnrolled(true);
                            knowledgeBean.setCover_image(detailBean.getCover_image());


                            ShareDataBean shareDataBean = new ShareDataBean();
                            shareDataBean.setShare_title(detailBean.getTitle());
                            // The share description turns HTML into plain text by rendering it and
                            // taking the string; an empty description stays empty and skips
                            // fromHtml.
                            shareDataBean.setShare_desc(TextUtils.isEmpty(detailBean.getDesc()) ? "" : Html.fromHtml(detailBean.getDesc()).toString());
                            shareDataBean.setShare_link(detailBean.getUrl());
                            // An item without a cover shares a fixed default image address
                            // instead.
                            shareDataBean.setShare_picture((TextUtils.isEmpty(detailBean.getCover_image())?"http://static.example/logo-big@3x.png":detailBean.getCover_image()));
                            // The selection is posted before the web view opens, with the type
                            // passed as the string "12".
                            Utils.postSelectedResource(mContext, String.valueOf(12), detailBean.getUrl(), detailBean.getTitle());

                            // The item id is passed as a string, together with the formatted URL
                            // and the share and post beans.
                            Utils.toWebViewActivity(mContext, String.valueOf(detailBean.getId()), 12, detailBean.getTitle(), mUrl,shareDataBean, resourcePostBean);
                        }else{
                            UserUtils.toLogin(mContext);
                        }
                    }
                });

                holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press even when no listener is set, so
                        // no click fires after it.
                        if (mListener != null) {
                            // The listener gets the list index, not the adapter position: row 1
                            // reports index 0.
                            mListener.onItemLongClick(position - 1, 12, knowledgeList.get(position - 1), v);
                        }

                        return true;
                    }
                });
            }
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layoutId = 0;
        switch (i){
            case TYPE_KNOWLEDGE:
                layoutId = R.layout.item_search_knowledge;
                break;

            case TYPE_TITLE:
                layoutId = R.layout.item_study_head;
                break;
        }

        View view = LayoutInflater.from(mContext).inflate(layoutId,viewGroup, false);

        // The view type is passed on so the holder looks up only the views that its layout
        // contains.
        return new ViewHolder(view, i);
    }

    /**
     * Holds views for either row kind; fields that belong to the other kind stay null, so binding
     * code must branch on the row type first.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        View parent;
        private TextView tvPreiodicalTitle;
        private TextView tvSource;
        private TextView tvDesc;
        private ImageView ivPeriodical;
        TextView tvHeadView;
        TextView tvLookMore;
        LinearLayout ll_deltete;
        CheckBox checkBox;

        public ViewHolder(View itemView, int i) {
            super(itemView);
            parent = itemView;

            if(i == TYPE_KNOWLEDGE){
                tvPreiodicalTitle = itemView.findViewById(R.id.tv_periodical_title);
                tvSource = itemView.findViewById(R.id.tv_source);
                tvDesc = itemView.findViewById(R.id.tv_desc_detial);
                ivPeriodical = itemView.findViewById(R.id.iv_periodical);
                ll_deltete = parent.findViewById(R.id.ll_delete) ;
                checkBox = parent.findViewById(R.id.cb_adapter_item) ;

            }

            if(i == TYPE_TITLE){
                tvHeadView = itemView.findViewById(R.id.tv_study_head);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops long presses from being reported.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the item index, resource type 12, the UserKnowledgeBean and the pressed view.
     */
    public interface OnItemLongClickListener {

        void onItemLongClick(int position, int resourceType, Object object, View view);

    }

    private void setViewItem() {

    }
}
