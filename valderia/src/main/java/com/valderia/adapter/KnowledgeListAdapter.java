/*
 * Shows knowledge search results as rows with an HTML-rendered title and description, a fixed
 * source label and a cover image loaded through ImageLoader. Every position reports
 * TYPE_PERIODICAL, which selects both the layout and the views the holder looks up. A row tap
 * needs a logged-in user and a network connection. It then builds a knowledge URL from a course id
 * taken from the item URL plus the user's access token, and prepares a study-post bean and a share
 * bean. Utils.getStudyJoinState decides what happens next, and this code only reacts to its
 * noJoinStudyCallBack. The add-study button forwards the item to the registered
 * OnItemClickListener with code 12.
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
import com.peldavan.net.bean.KnowledgeBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;

import global.Urls;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SubstringUtils;
import gallanix.utils.SystemUtils;

public class KnowledgeListAdapter extends RecyclerView.Adapter<KnowledgeListAdapter.ViewHolder> {

    /**
     * This is the only view type. getItemViewType returns it for every position, and only this
     * case inflates a layout and binds views.
     */
    public static final int TYPE_PERIODICAL = 4;

    private Activity mContext;
    private List<KnowledgeBean> knowledgeBeanList = new ArrayList<>();

    public KnowledgeListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored. An empty list is accepted and makes getItemCount return 0.
     */
    public void setKnowledgeList(List<KnowledgeBean> knowledgeBeanList) {
        if (knowledgeBeanList != null) {
            this.knowledgeBeanList = knowledgeBeanList;
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the row position, a resource code (12 from this adapter) and the bound
         * KnowledgeBean.
         */
        void onRightClick(int position, int code, Object object);
    }

    private OnItemClickListener mListener;

    /**
     * 设置点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // The null check keeps the count at 0 even if the list field were ever null.
        return knowledgeBeanList == null ? 0 : knowledgeBeanList.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final KnowledgeBean detailBean = knowledgeBeanList.get(position);

        // Html.fromHtml turns markup in the title and description into styled text instead of
        // showing raw tags.
        holder.tvPreiodicalTitle.setText(Html.fromHtml(detailBean.getTitle()));
        holder.tvSource.setText(mContext.getResources().getString(R.string.text_source_peldavan));
        holder.tvDesc.setText(Html.fromHtml(detailBean.getDesc()));

        ImageLoader.getInstance().displayImage(detailBean.getCover_image(), holder.ivPeriodical, BaseOptions.getInstance().getCourseImgOptions());

        //加入学习按钮隐藏
        holder.llAddStudy.setVisibility(View.GONE);

        // Enrolled items get a disabled button with the filled icon and color_2 text. Other items
        // stay clickable with the outline icon and color_F text. All of this still runs while the
        // button is GONE.
        if(detailBean.isEnrolled()){//已加入学习
            holder.llAddStudy.setEnabled(false);
            holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
            holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
            holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
        }else{//未加入学习
            holder.llAddStudy.setEnabled(true);
            holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
            holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
            holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
        }

        // A logged-in tap reports code 12 with the bean to the listener, if one is set. A
        // logged-out tap goes to the login screen instead.
        holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(UserUtils.isLogin()){
                    if(mListener != null){//加入学习
                        mListener.onRightClick(position, 12, detailBean);
                    }
                }else{
                    UserUtils.toLogin(mContext);//未登录，去登陆
                }
            }
        });

        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (UserUtils.isLogin()) {

                    // Nothing is built without a network connection; the net_error toast is shown
                    // instead.
                    if (SystemUtils.checkAllNet(mContext)) {

                        // The course id is the part of the item URL bounded by "fragment/" and
                        // "?". It is formatted into the knowledge URL template together with the
                        // access token.
                        String courseId = SubstringUtils.substringBetween(detailBean.getUrl(), "fragment/", "?");
                        final String url = String.format(Urls.XUETANG_KNOWLEDGE_URL, courseId, UserUtils.getXTAccessToken());

                        final ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
                        // Resource type 12 matches the code used for the add-study callback and
                        // the selected-resource post. enroll_num is left empty and enrolled copies
                        // the item's flag.
                        postStudyBean.setResourceType(12);
                        postStudyBean.setSource(2);
                        postStudyBean.setTitle(detailBean.getTitle());
                        postStudyBean.setUrl(detailBean.getUrl());
                        postStudyBean.setCover_image(detailBean.getCover_image());
                        postStudyBean.setDesc(detailBean.getDesc());
                        postStudyBean.setEnroll_num("");
                        postStudyBean.setEnrolled(detailBean.isEnrolled());

                        final ShareDataBean shareDataBean = new ShareDataBean();
                        shareDataBean.setShare_title(detailBean.getTitle());
                        // The share description is the plain text of the HTML description, so
                        // markup does not leak into shares.
                        shareDataBean.setShare_desc(Html.fromHtml(detailBean.getDesc()).toString());
                        shareDataBean.setShare_link(detailBean.getUrl());
                        // An empty or null cover image falls back to a fixed default picture for
                        // sharing.
                        String shareImg = TextUtils.isEmpty(detailBean.getCover_image()) ? "http://images.example/logo-big@3x.png" : detailBean.getCover_image();
                        shareDataBean.setShare_picture(shareImg);

                        // The item URL doubles as the resource key for the join-state lookup. Only
                        // the not-joined callback is handled here: it opens the web view with the
                        // built URL and beans, then posts the resource as selected with type "12".
                        Utils.getStudyJoinState(mContext, 12, String.valueOf(detailBean.getUrl()), detailBean,
                                new JoinStudyCallBack() {
                                    @Override
                                    public void noJoinStudyCallBack() {

                                        //加入学习
                                        Utils.toWebViewActivity(mContext, String.valueOf(detailBean.getOther_resource_id()), 12,
                                                detailBean.getTitle(), url, shareDataBean, postStudyBean);
                                        Utils.postSelectedResource(mContext, String.valueOf(12), detailBean.getUrl(), detailBean.getTitle());
                                    }
                                });
                    } else {
                        DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // 登陆
                    UserUtils.toLogin(mContext);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutId;

        // Any view type other than TYPE_PERIODICAL falls to layout id 0.
        switch (viewType) {
            case TYPE_PERIODICAL:
                layoutId = R.layout.item_search_knowledge;
                break;

            default:
                layoutId = 0;
                break;
        }
        final View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);

        // The view type is passed on so the holder looks up only the ids that exist in the chosen
        // layout.
        return new ViewHolder(view, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        TextView tvHeadView;
        TextView tvPreiodicalTitle;
        TextView tvSource;
        TextView tvDesc;
        TextView tvLookMore;
        private TextView tvLoading;
        ImageView ivPeriodical;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;

        public ViewHolder(View root, int type) {
            super(root);
            this.parent = root;

            // Only TYPE_PERIODICAL assigns views. tvHeadView, tvLookMore and tvLoading are not
            // assigned here, and for any other type every view field stays null.
            switch (type) {
                case TYPE_PERIODICAL:
                    tvPreiodicalTitle = root.findViewById(R.id.tv_periodical_title);
                    tvSource = root.findViewById(R.id.tv_source);
                    tvDesc = root.findViewById(R.id.tv_desc_detial);
                    ivPeriodical = root.findViewById(R.id.iv_periodical);
                    llAddStudy = root.findViewById(R.id.llAddStudy);
                    ivAdd = root.findViewById(R.id.ivAddStudy);
                    tvAddStudy = root.findViewById(R.id.tvAddStudy);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout regardless of position.
        return TYPE_PERIODICAL;
    }
}
