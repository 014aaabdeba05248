/*
 * Lists UserBaiKeStudyBean records, showing title and content, under one header row, and opens
 * each one in a web view. setBaiKeList stores the caller's reference directly, so a null or empty
 * list gives zero rows and no header. Position 0 is the header, and positions 1 to n map to index
 * position - 1. A tap needs only a network connection. It logs the click with the record's
 * resource URL, posts the selection through Utils, then opens the web view with share data and a
 * post bean. Long presses go to the optional listener with type code 10.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.toast.DefaultToast;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.Utils;
import com.peldavan.net.bean.BaiKeBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.UserBaiKeStudyBean;

import java.util.List;

import gallanix.utils.SystemUtils;

public class StudyBaiKeAdapter extends RecyclerView.Adapter<StudyBaiKeAdapter.ViewHolder> {
    /**
     * View-type codes used by getItemViewType and onCreateViewHolder.
     */
    public static final int TYPE_TITLE = 9;
    public static final int TYPE_BAI_KE = 8;
    /**
     * Null until setBaiKeList is called; every read below checks for null first.
     */
    private List<UserBaiKeStudyBean> baiKeList;
    /**
     * Only a Context is needed: for inflating, reading strings, and launching through Utils.
     */
    private Context mContext;
    /**
     * Every entry row calls into this while binding, so it must be set first.
     */
    AdapterItemUtil adapterItemUtil;

    public void setBaiKeList(List<UserBaiKeStudyBean> list) {
        this.baiKeList = list;
    }

    public StudyBaiKeAdapter(Context context) {
        mContext = context;
    }

    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }

    @Override
    public StudyBaiKeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = 0;
        switch (viewType) {
            case TYPE_BAI_KE:
                layoutId = R.layout.item_study_baike;
                break;
            case TYPE_TITLE:
                layoutId = R.layout.item_study_head;
                break;
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new StudyBaiKeAdapter.ViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list yields type 0, which RecyclerView never requests because
        // getItemCount is then 0.
        if (baiKeList == null || baiKeList.size() <= 0) {
            return 0;
        }
        // one header row precedes the entries
        if (1 > position) {
            return TYPE_TITLE;
        }
        if (1 + baiKeList.size() > position) {
            return TYPE_BAI_KE;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final StudyBaiKeAdapter.ViewHolder holder, final int position) {
        // A null or empty list binds nothing.
        if (baiKeList == null || baiKeList.size() <= 0) {
            return;
        }
        if (1 > position) {
            holder.tvHeadView.setText(mContext.getString(R.string.text_baike));
            return;
        }
        // Positions past the last entry fall through with nothing bound.
        if (1 + baiKeList.size() > position) {

            final UserBaiKeStudyBean detailBean = baiKeList.get(position - 1);
            // 10 is the same type code used in the post call, the web view launch and the
            // long-press callback.
            adapterItemUtil.setCourseItemView(position,10,holder.ll_deltete,holder.checkBox, StudyBaiKeAdapter.this);
            holder.tvBaiKeTitle.setText(detailBean.getTitle());
            holder.tvBaiKeContent.setText(detailBean.getContent());
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the album and article lists, there is no login check here; only the
                    // network decides.
                    if (SystemUtils.checkAllNet(mContext)) {
                        //打日志
                        LogBeanUtil.getInstance().addClickLog("DASHBOARD", position + "", "LIST#BAIKE",
                                "DASHBOARD", "BAIKE#" + detailBean.getOther_resource_url(), true);

                        // The post bean carries resource type 10, source 0, the record's content,
                        // title and URL, and the enrolled flag, and it travels with the web view
                        // launch.
                        ResourcePostStudyBean resourcePostBean = new ResourcePostStudyBean();
                        resourcePostBean.setContent(detailBean.getContent());
                        resourcePostBean.setResourceType(10);
                        resourcePostBean.setSource(0);
                        resourcePostBean.setTitle(detailBean.getTitle());
                        resourcePostBean.setUrl(detailBean.getOther_resource_url());
                        resourcePostBean.setEnrolled(true);
                        BaiKeBean resourceBean = new BaiKeBean();
                        resourceBean.setLink(detailBean.getOther_resource_url());
                        resourceBean.setTitle(detailBean.getTitle());
                        resourceBean.setSummary(detailBean.getContent());
                        resourceBean.setEnrolled(true);

                        // The share data reuses the title, content and URL; the picture is always
                        // the fixed default image address.
                        ShareDataBean shareDataBean = new ShareDataBean();
                        shareDataBean.setShare_title(detailBean.getTitle());
                        shareDataBean.setShare_desc(detailBean.getContent());
                        shareDataBean.setShare_link(detailBean.getOther_resource_url());
                        shareDataBean.setShare_picture("http://assets.example/logo-big@3x.png");

                        // Posts the selection before opening the page. The web view gets an empty
                        // first argument, type 10, the title, the URL and both beans.
                        Utils.postSelectedResource(mContext, String.valueOf(10), detailBean.getOther_resource_url(), detailBean.getTitle());
                        Utils.toWebViewActivity(mContext, "", 10, detailBean.getTitle(),
                                detailBean.getOther_resource_url(), shareDataBean, resourcePostBean);

                    } else {
                        DefaultToast.makeText(mContext, mContext.getString(R.string.net_error),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        // Passes the list index (position - 1), read from the list at press time.
                        // Returning true consumes the press so no click follows.
                        mListener.onItemLongClick(position - 1, 10, baiKeList.get(position - 1), view);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Holds views for an entry row or the header. Each kind is looked up by its own check, so any
     * other view type leaves every field null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        // 百科
        TextView tvBaiKeTitle;
        TextView tvBaiKeContent;
        LinearLayout ll_deltete;
        CheckBox checkBox;

        // head
        TextView tvHeadView;

        public ViewHolder(View view, int viewType) {
            super(view);
            this.parent = view;
            if (viewType == TYPE_BAI_KE) {
                tvBaiKeTitle = view.findViewById(R.id.tv_baike_title);
                tvBaiKeContent = view.findViewById(R.id.tv_baike_content);
                ll_deltete = parent.findViewById(R.id.ll_delete);
                checkBox = parent.findViewById(R.id.cb_adapter_item);
            }
            if (viewType == TYPE_TITLE) {
                tvHeadView = view.findViewById(R.id.tv_study_head);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Counts one header plus one row per entry, so 2 entries give 3 rows; a null or empty list
        // gives 0.
        if (baiKeList != null && baiKeList.size() > 0) {

            int count = 0;
            count += 1;

            count += baiKeList.size();
            return count;
        } else {
            return 0;
        }
    }
    /**
     * Receives the list index, type code 10, the record and the pressed view.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, int type, Object object,View view);
    }

    /**
     * Stays null until set; long presses are then consumed but not forwarded.
     */
    private OnItemLongClickListener mListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        mListener = listener;
    }
}
