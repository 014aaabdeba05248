/*
 * Binds a list of BaiKeBean entries to search-result rows that show a title, a summary and an
 * add-study control styled by the entry's enrolled flag. The list is read at bind time, and
 * setBaikeList does not notify the adapter, so the caller has to refresh it. Tapping the add-study
 * control passes the entry to the registered OnItemClickListener with type 10, or opens login when
 * no user is logged in. Tapping the row checks the network and then login, builds a study-post
 * bean and share data, and calls Utils.getStudyJoinState. The web view opens and the resource is
 * posted only when that call answers through noJoinStudyCallBack.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.peldavan.net.bean.BaiKeBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;

import java.util.List;

import gallanix.utils.SystemUtils;

public class BaiKeListAdapter extends RecyclerView.Adapter<BaiKeListAdapter.ViewHolder> {
    /**
     * Kept as an Activity because it is used to inflate rows, read colors and strings, open login
     * and start the web view.
     */
    private Activity mContext;


    /**
     * Held by reference, not copied, so the caller's later edits show up once the adapter is
     * notified.
     */
    private List<BaiKeBean> baikeList;

    /**
     * Only stores the list; RecyclerView will not redraw until the caller notifies the adapter.
     */
    public void setBaikeList(List<BaiKeBean> baikeList) {
        this.baikeList = baikeList;
    }

    public BaiKeListAdapter(Activity mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so setViewItem is never reached before data arrives.
        return baikeList == null ? 0 : baikeList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        setViewItem(holder, position);
    }

    private OnItemClickListener mListener;

    private void setViewItem(final ViewHolder holder, final int position) {

        // get(position) stays in range only while the list is unchanged since the last notify.
        if (baikeList != null && baikeList.size() > 0) {
            final BaiKeBean detailBean = baikeList.get(position);
            // Every bind sets each view it uses, because holders are recycled and would otherwise
            // keep a previous row's state.
            holder.tvCharge.setVisibility(View.GONE);
            holder.tvBaikeTitle.setText(detailBean.getTitle());
            holder.tvBaikeContent.setText(detailBean.getSummary());
            holder.llAddStudy.setVisibility(View.GONE);
            // Both branches set enabled, icon, background and text color together, so a recycled
            // holder never mixes an enrolled look with a non-enrolled one.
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

            // Replaced on every bind; it captures this bind's position and bean, not whatever the
            // holder showed before.
            holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserUtils.isLogin()) {
                        if (mListener != null) {
                            // Type 10 is the same resource type used for the study-post bean and
                            // the join-state check below.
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
                    // Network is checked before login, so an offline tap shows the error toast
                    // even when logged out.
                    if (SystemUtils.checkAllNet(mContext)) {
                        if (UserUtils.isLogin()) {
                            // Both beans are built anew on each tap from the captured entry and
                            // are final so the anonymous callback can use them.
                            final ResourcePostStudyBean resourcePostStudyBean = new ResourcePostStudyBean();
                            resourcePostStudyBean.setContent(detailBean.getSummary());
                            resourcePostStudyBean.setResourceType(10);
                            resourcePostStudyBean.setSource(0);
                            resourcePostStudyBean.setTitle(detailBean.getTitle());
                            resourcePostStudyBean.setUrl(detailBean.getLink());
                            resourcePostStudyBean.setEnrolled(detailBean.isEnrolled());
                            final ShareDataBean shareData = new ShareDataBean();
                            shareData.setShare_title(detailBean.getTitle());
                            shareData.setShare_desc(detailBean.getSummary());
                            shareData.setShare_link(detailBean.getLink());
                            shareData.setShare_picture("http://assets.example/logo-big@3x.png");
                            // String.valueOf turns a null link into the text "null" instead of
                            // throwing.
                            Utils.getStudyJoinState(mContext, 10,
                                    String.valueOf(detailBean.getLink()), detailBean, new JoinStudyCallBack() {
                                        @Override
                                        public void noJoinStudyCallBack() {
                                            // Opening the page and recording the selection happen
                                            // together, so they run only when the resource is not
                                            // yet joined.
                                            Utils.toWebViewActivity(mContext, "", 10,
                                                    detailBean.getTitle(), detailBean.getLink(), shareData, resourcePostStudyBean);
                                            Utils.postSelectedResource(mContext, String.valueOf(10)
                                                    , detailBean.getLink(), detailBean.getTitle());
                                        }
                                    });

                        } else {
                            UserUtils.toLogin(mContext);
                        }
                    } else {
                        DefaultToast.makeText(mContext, mContext.getString(R.string.net_error),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent still
        // supplies layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_search_baike, parent, false);
        return new ViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The Object argument is the row's BaiKeBean, so implementations must cast it.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object object);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvBaikeTitle;
        TextView tvVerifyName;
        TextView tvBaikeContent;
        TextView tvCharge;
        TextView tvHeadView;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;

        /**
         * Views are found once per inflated row, so each bind only sets values.
         */
        public ViewHolder(View parentView) {
            super(parentView);
            parent = parentView;
            tvBaikeTitle = parent.findViewById(R.id.tv_baike_title);
            tvVerifyName = parent.findViewById(R.id.tv_verify_name);
            tvBaikeContent = parent.findViewById(R.id.tv_baike_content);
            tvCharge = parent.findViewById(R.id.tv_charge);
            llAddStudy = parent.findViewById(R.id.llAddStudy);
            ivAdd = parent.findViewById(R.id.ivAddStudy);
            tvAddStudy = parent.findViewById(R.id.tvAddStudy);
        }
    }


}
