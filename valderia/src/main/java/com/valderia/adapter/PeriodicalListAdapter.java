/*
 * Binds periodical search results into a RecyclerView, one row per PeriodicalBean.
 * onCreateViewHolder inflates the single row layout and ViewHolder looks up its views, then
 * onBindViewHolder fills the title, author, time, description and cover and styles the add-study
 * button. Two click paths run from each bind. The add-study button reports to the
 * OnItemClickListener registered with setOnItemClickListener. A row click checks network and
 * login, builds a study bean and a share bean from the same PeriodicalBean, and opens the web view
 * through Utils once the join-state check reports the item as not joined.
 */
package com.valderia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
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
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

/**
 * List of periodical search results. Every row uses the single TYPE_PERIODICAL layout.
 */
public class PeriodicalListAdapter extends RecyclerView.Adapter<PeriodicalListAdapter.ViewHolder> {

    /**
     * The only view type getItemViewType returns, and the value both onCreateViewHolder and the
     * ViewHolder switch on to choose the layout and the views to look up.
     */
    public static final int TYPE_PERIODICAL = 4;
    private Activity mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setPeriodicalList is the
     * only place that replaces it.
     */
    private List<PeriodicalBean> periodicalList = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so a caller's edits show up on the next bind.
     */
    public List<PeriodicalBean> getPeriodicalList() {
        return periodicalList;
    }

    /**
     * A null list is ignored and the previous list is kept. A non-null list is held by reference.
     */
    public void setPeriodicalList(List<PeriodicalBean> periodicalList) {
        if (periodicalList != null) {
            this.periodicalList = periodicalList;
        }
    }

    /**
     * The Activity serves as the context for inflation, resources, login navigation, toasts and
     * opening the web view.
     */
    public PeriodicalListAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        if (periodicalList == null) return 0;
        return periodicalList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Both click listeners below capture this bean and the position of this bind as finals,
        // which is what the SuppressLint on position covers.
        final PeriodicalBean detailBean = periodicalList.get(position);
        // Parsed as HTML, so markup in the search result title renders as styled text.
        holder.tvPreiodicalTitle.setText(Html.fromHtml(detailBean.getTitle()));
        // The author and time rows are hidden when empty, but their text is set either way.
        if (TextUtils.isEmpty(detailBean.getBasic_creator())) {
            holder.tvEditor.setVisibility(View.GONE);
        } else {
            holder.tvEditor.setVisibility(View.VISIBLE);
        }
        // With a null creator this formats to "作者：null", but isEmpty is true for null, so the view
        // is already hidden in that case.
        holder.tvEditor.setText(String.format("作者：%s", detailBean.getBasic_creator()));
        if (TextUtils.isEmpty(detailBean.getBasic_date_time())) {
            holder.tvTime.setVisibility(View.GONE);
        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
        }
        // Passing the parsed Spanned to %s turns it into plain text through toString, so any
        // styling from the date string is lost here.
        holder.tvTime.setText(String.format("时间：%s", Html.fromHtml(TextUtils.isEmpty(detailBean.getBasic_date_time()) ? "" : detailBean.getBasic_date_time())));
        holder.tvDesc.setText(Html.fromHtml(detailBean.getBasic_description()));
        // The cover loads asynchronously with the shared course image options, and each bind
        // points the recycled ImageView at the new row's URL.
        ImageLoader.getInstance().displayImage(detailBean.getBasic_cover_url(), holder.ivPeriodical, BaseOptions.getInstance().getCourseImgOptions());

        // The add-study button is hidden on every bind. Its enabled state and styling still follow
        // isEnrolled.
        holder.llAddStudy.setVisibility(View.GONE);
        // Enrolled rows disable the button so it cannot be pressed again.
        if (detailBean.isEnrolled()) {
            holder.llAddStudy.setEnabled(false);
            holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
            holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
            holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
        } else {
            // Enabled is set explicitly on both branches because holders are recycled, and a
            // holder that last showed an enrolled row would otherwise stay disabled.
            holder.llAddStudy.setEnabled(true);
            holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
            holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
            holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
        }
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // row, so clicks report this row's bean.
        holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to login instead of the listener being
                // notified. The listener receives 11 as the type along with the bean.
                if (UserUtils.isLogin()) {
                    if (mListener != null) {
                        mListener.onRightClick(position, 11, detailBean);
                    }
                } else {
                    UserUtils.toLogin(mContext);
                }
            }
        });
        // parent is the whole itemView, so a tap anywhere on the row lands here.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening a row requires network first and then login. Otherwise the user gets a
                // toast or the login screen.
                if (SystemUtils.checkAllNet(mContext)) {
                    if (UserUtils.isLogin()) {
                        // Copies the periodical's fields into the bean handed to the web view,
                        // with resource type 11 and source 1.
                        final ResourcePostStudyBean resourcePostStudyBean = new ResourcePostStudyBean();
                        resourcePostStudyBean.setBasic_publisher(detailBean.getBasic_publisher());
                        resourcePostStudyBean.setResourceType(11);
                        resourcePostStudyBean.setSource(1);
                        resourcePostStudyBean.setTitle(detailBean.getTitle());
                        resourcePostStudyBean.setUrl(detailBean.getUrl());
                        resourcePostStudyBean.setBasic_cover_url(detailBean.getBasic_cover_url());
                        resourcePostStudyBean.setBasic_creator(detailBean.getBasic_creator());
                        resourcePostStudyBean.setBasic_date_time(detailBean.getBasic_date_time());
                        resourcePostStudyBean.setBasic_description(detailBean.getBasic_description());

                        resourcePostStudyBean.setBasic_page(detailBean.getBasic_page());
                        resourcePostStudyBean.setBasic_source_name(detailBean.getBasic_source_name());
                        resourcePostStudyBean.setEnrolled(detailBean.isEnrolled());
                        resourcePostStudyBean.setBasic_title_url(detailBean.getBasic_title_url());
                        resourcePostStudyBean.setBasic_url(detailBean.getBasic_url());
                        // resourceUrl is derived from both the basic URL and the URL, and the same
                        // value goes to the share bean and to the web view.
                        final String resourceUrl = Utils.getStrUrl(detailBean.getBasic_url(), detailBean.getUrl());

                        final ShareDataBean bean = new ShareDataBean();
                        // The description's HTML is reduced to plain text for sharing, while url
                        // stays the share link and resourceUrl becomes the new link.
                        bean.setShare_desc(Html.fromHtml(detailBean.getBasic_description()).toString());
                        bean.setShare_link(detailBean.getUrl());
                        bean.setShare_new_link(resourceUrl);
                        // Falls back to a fixed logo image when the periodical has no cover.
                        bean.setShare_picture(TextUtils.isEmpty(detailBean.getBasic_cover_url()) ? "http://static.example/logo-big@3x.png" : detailBean.getBasic_cover_url());
                        bean.setShare_title(detailBean.getTitle());
                        // The web view is opened and the selection posted only from
                        // noJoinStudyCallBack.
                        Utils.getStudyJoinState(mContext, 11, detailBean.getUrl(), detailBean, new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                // An empty title falls back to the periodical label string for the
                                // web view heading.
                                Utils.toWebViewActivity(mContext, "", 11, TextUtils.isEmpty(detailBean.getTitle()) ? mContext.getString(R.string.text_periodical) : detailBean.getTitle(),
                                        detailBean.getUrl(), resourceUrl, bean, resourcePostStudyBean);
                                // The selection is posted with the type 11 passed as a string,
                                // alongside the item's URL and title.
                                Utils.postSelectedResource(mContext, String.valueOf(11), detailBean.getUrl(), detailBean.getTitle());
                            }
                        });
                    } else {
                        UserUtils.toLogin(mContext);
                    }
                } else {
                    // Only a failed network check reaches here; login is checked only after the
                    // network passes.
                    DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all holders come from one recycled pool and any
        // of them can be bound to any row.
        return TYPE_PERIODICAL;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType always returns TYPE_PERIODICAL, so the layout id 0 branch is never taken
        // here.
        int layoutId = viewType != TYPE_PERIODICAL ? 0 : R.layout.item_search_periodical;
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        // The view type is passed on so the holder looks up only the views that layout contains.
        return new ViewHolder(view, viewType);
    }

    /**
     * Assigned only through setOnItemClickListener; while it is null, add-study clicks by
     * logged-in users are dropped.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the bound position, the type 11 and the PeriodicalBean of that row as obj.
         */
        void onRightClick(int position, int type, Object obj);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeadView;
        TextView tvLookMore;

        TextView tvPreiodicalTitle;
        TextView tvEditor;
        TextView tvTime;
        TextView tvDesc;
        ImageView ivPeriodical;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;
        View parent;

        /**
         * Only the TYPE_PERIODICAL views are looked up. parent is the whole row and receives the
         * open click.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // Set before the switch, so it holds the row view for any view type.
            parent = itemView;
            switch (viewType) {
                case TYPE_PERIODICAL:
                    tvPreiodicalTitle = itemView.findViewById(R.id.tv_periodical_title);
                    tvEditor = itemView.findViewById(R.id.tv_editor);
                    tvTime = itemView.findViewById(R.id.tv_time);
                    tvDesc = itemView.findViewById(R.id.tv_desc_detial);
                    ivPeriodical = itemView.findViewById(R.id.iv_periodical);
                    // Held as a plain View because the adapter only sets its visibility, enabled
                    // state, background and click listener.
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    break;
            }
        }
    }
}
