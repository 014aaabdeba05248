/*
 * Shows e-book search results as a RecyclerView list, one row per EBookBean, with a single
 * placeholder row when there are none. The owner appends results with setBookBeans, empties them
 * with clearEBookList and picks the placeholder style with setMoc; none of these call a notify
 * method, so the caller must refresh the adapter afterwards. When a bound row is clicked, a
 * logged-in user's tap is logged and turned into a RecommendContentBean.DataBean, and
 * Utils.getStudyJoinState decides whether the content page opens. A tap by a logged-out user goes
 * to the login screen instead.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.ui.ResourceActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.EBookBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ShareDataBean;

import java.util.ArrayList;
import java.util.List;

public class EBookListFrgAdapter extends RecyclerView.Adapter<EBookListFrgAdapter.ViewHolder> {

    /**
     * Receives the add-study taps. It may stay null; the click handler checks it before calling.
     */
    private OnItemClickListener mListener;


    /**
     * Caches the row's views once per inflated item_search_frg_ebook layout, so both the content
     * views and the two placeholder layouts are present in every holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        ImageView cover;
        TextView tvTitle, tvDes, tvOrg;
        LinearLayout ll_empty;
        RelativeLayout rlCL;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;
        LinearLayout ll_empty_army;

        public ViewHolder(View parent) {
            super(parent);
            this.parent = parent;
            cover = parent.findViewById(R.id.iv_book);
            tvTitle = parent.findViewById(R.id.tvTitle);
            tvDes = parent.findViewById(R.id.tv_desc_detial);
            tvOrg = parent.findViewById(R.id.tv_org);
            ll_empty = parent.findViewById(R.id.rl_empty);
            ll_empty_army = parent.findViewById(R.id.rl_empty_army);
            rlCL = parent.findViewById(R.id.rl_content);
            llAddStudy = parent.findViewById(R.id.llAddStudy);
            ivAdd = parent.findViewById(R.id.ivAddStudy);
            tvAddStudy = parent.findViewById(R.id.tvAddStudy);

        }
    }

    /**
     * Starts as an empty list and is only ever added to or cleared, so the null checks below never
     * see null unless a subclass changes it.
     */
    private List<EBookBean> bookBeans = new ArrayList<>();
    private Activity mContext;

    public EBookListFrgAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Appends rather than replaces, so pages of results accumulate until clearEBookList is called.
     */
    public void setBookBeans(List<EBookBean> bookBeans) {
        if (this.bookBeans != null)
            this.bookBeans.addAll(bookBeans);
    }

    /**
     * Selects which placeholder a row shows when the list is empty: ll_empty_army when true,
     * ll_empty when false.
     */
    private boolean isMoc = false;
    /**
     * While true, every bind hides both placeholders, so an empty list shows a blank row during a
     * refresh.
     */
    private boolean isRefreshing = false;

    public void setRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    public void clearEBookList(){
        if (this.bookBeans != null)
            this.bookBeans.clear();
    }

    public List<EBookBean> getEBookList() {
        return bookBeans;
    }

    public void setMoc(boolean moc) {
        isMoc = moc;
    }

    @Override
    public int getItemCount() {
        // an empty list still shows one row holding the empty view
        return bookBeans == null || bookBeans.size() == 0 ? 1 : bookBeans.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        setViewItem(holder, position);
    }

    /**
     * Works in one of two modes. It fills the content views from the list when the list has items,
     * and otherwise shows the placeholder chosen by isMoc. Every view it changes is set explicitly
     * in both branches because holders are recycled between the two states.
     */
    private void setViewItem(ViewHolder holder, final int position) {
        if (bookBeans != null && bookBeans.size() > 0) {
            // Only the placeholder for the current mode is hidden here.
            if (isMoc) holder.ll_empty_army.setVisibility(View.GONE);
            else holder.ll_empty.setVisibility(View.GONE);
            holder.rlCL.setVisibility(View.VISIBLE);
            // Safe to index because getItemCount equals the list size whenever the list is
            // non-empty.
            final EBookBean eBookBean = bookBeans.get(position);
            holder.tvTitle.setText(eBookBean.getTitle());
            holder.tvDes.setText(eBookBean.getDescription());
            // A null or empty press is passed as "" so the formatted source text never receives a
            // null.
            String org = TextUtils.isEmpty(eBookBean.getPress()) ? "" : eBookBean.getPress();
            holder.tvOrg.setText(String.format(mContext.getResources().
                    getString(R.string.text_source), org));
            ImageLoader.getInstance().displayImage(eBookBean.getPicture(), holder.cover,
                    BaseOptions.getInstance().getCourseImgOptions());
            holder.llAddStudy.setVisibility(View.GONE);
            // Enrolled books get a disabled control with the filled icon. The second setTextColor
            // call is the one that takes effect, so the label ends up color_2 here and color_F in
            // the other branch.
            if (eBookBean.isEnrolled()) {
                holder.llAddStudy.setEnabled(false);
                holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_82));
                holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
            } else {
                holder.llAddStudy.setEnabled(true);
                holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
            }
            // A new listener is attached on every bind and captures this bind's position and book,
            // replacing any listener left on a recycled holder.
            holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserUtils.isLogin()) {
                        if (mListener != null)
                            mListener.onRightClick(position, 5, eBookBean);
                    } else {
                        UserUtils.toLogin(mContext);
                    }
                }
            });
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserUtils.isLogin()) {
                        // Rows without a link ignore the tap completely, and no click log is
                        // written.
                        if (TextUtils.isEmpty(eBookBean.getLink()))
                            return;
                        // Records the click together with the current search keyword and the row
                        // index as a string, such as "3" for the fourth row.
                        LogBeanUtil.getInstance().addClickLog("SEARCH#" + ResourceActivity.getSearchKeyWord(),
                                position + "", "LIST#EBOOK", "SEARCH_RESULT", "EBOOK#" + eBookBean.getLink(), true);
                        // Copies the e-book fields into the shared content bean so the generic
                        // Utils navigation can handle it. The id is stored both as a number and as
                        // the string resource_id.
                        final RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                        ShareDataBean shareBean = new ShareDataBean();
                        shareBean.setShare_desc(eBookBean.getDescription());
                        shareBean.setShare_link(eBookBean.getLink());
                        shareBean.setShare_picture(TextUtils.isEmpty(eBookBean.getPicture()) ?
                                "http://cdn.example/logo-big@3x.png" : eBookBean.getPicture());
                        shareBean.setShare_title(eBookBean.getTitle());
                        dataBean.setShare_data(shareBean);
                        dataBean.setEnrolled(eBookBean.isEnrolled());
                        dataBean.setLink(eBookBean.getLink());
                        dataBean.setTitle(eBookBean.getTitle());
                        dataBean.setDetail(eBookBean.getDescription());
                        dataBean.setId(eBookBean.getId());
                        dataBean.setResource_id(eBookBean.getId() + "");
                        dataBean.setType(5);

                        // The page is opened only from noJoinStudyCallBack, so navigation depends
                        // on the join-state check reaching that callback.
                        Utils.getStudyJoinState(mContext, 5, String.valueOf(dataBean.getLink()), dataBean,
                                new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                Utils.toPageWithTypeId(mContext, dataBean, 5);
                            }
                        });
                    } else {
                        UserUtils.toLogin(mContext);
                    }

                }
            });

        } else {
            // Clears any click listener a recycled content row left behind, so tapping the
            // placeholder does nothing.
            holder.parent.setOnClickListener(null);
            holder.rlCL.setVisibility(View.GONE);
            if (isMoc) {
                holder.ll_empty_army.setVisibility(View.VISIBLE);
                holder.ll_empty.setVisibility(View.GONE);
            } else {
                holder.ll_empty.setVisibility(View.VISIBLE);
                holder.ll_empty_army.setVisibility(View.GONE);
            }
        }
        // Runs after both branches, so it overrides whatever placeholder visibility they set.
        if (isRefreshing) {
            holder.ll_empty.setVisibility(View.GONE);
            holder.ll_empty_army.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_search_frg_ebook, parent, false);
        return new ViewHolder(view);
    }

    /**
     * For rows from this adapter, pos is the bind-time position, type is 5 and object is the row's
     * EBookBean.
     */
    public interface OnItemClickListener {
        void onRightClick(int pos, int type, Object object);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
