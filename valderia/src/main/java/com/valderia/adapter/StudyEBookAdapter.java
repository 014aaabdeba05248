/*
 * Lists the user's e-books as a header row followed by one row per UserEBookBean, showing title,
 * description, publisher and cover. Rows are offset by one, so adapter position p shows bookBeans
 * element p - 1. setDataList appends to the held list, and setAdapterItemUtil must be called
 * before book rows bind. A tap opens the book through Utils.toPageWithTypeId when the user is
 * logged in and the book has a link, and otherwise sends the user to login. A long press reports
 * the data index with type code 5.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.UserEBookBean;

import java.util.ArrayList;
import java.util.List;

public class StudyEBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_BOOK = 2;
    /**
     * Starts as an empty list so getItemCount works before any data arrives.
     */
    private List<UserEBookBean> bookBeans = new ArrayList<>();

    AdapterItemUtil adapterItemUtil;

    public StudyEBookAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same data shows each book twice.
     * It does not notify the RecyclerView, and a null argument makes addAll throw.
     */
    public void setDataList(List<UserEBookBean> data) {
        if (bookBeans != null) {
            bookBeans.addAll(data);
        }
    }

    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }

    @Override
    public int getItemCount() {
        // Two books give three rows; no books give zero rows, hiding the header too.
        return bookBeans != null && bookBeans.size() != 0 ? bookBeans.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (bookBeans != null && bookBeans.size() > 0) {
            // Position 0 is the header and every later position is a book row.
            if (position == 0) {
                return TYPE_TITLE;
            }
            return TYPE_BOOK;
        }
        return 0;

    }

    private void setViewItem(StudyEBookAdapter.ItemViewHolder holder, final int position) {
        // Repeats getItemViewType's check; position - 1 skips the header, so position 1 reads
        // element 0.
        if (bookBeans != null && bookBeans.size() > 0) {
            final com.peldavan.net.bean.UserEBookBean eBookBean = bookBeans.get(position - 1);
            // Uses type code 5, the same code that the long-press callback and toPageWithTypeId
            // receive.
            adapterItemUtil.setCourseItemView(position,5,holder.ll_delete,holder.checkBox,this);
            holder.tvTitle.setText(eBookBean.getTitle());
            holder.tvDes.setText(eBookBean.getDescription());
            // A missing publisher becomes an empty string, so the source format never shows null.
            String source = TextUtils.isEmpty(eBookBean.getPress()) ? "" : eBookBean.getPress();
            holder.tvOrg.setText(String.format(mContext.getResources().getString(R.string.text_source), source));
            ImageLoader.getInstance().displayImage(eBookBean.getPicture(), holder.cover, BaseOptions.getInstance().getCourseImgOptions());
            // The right-hand arrow is always hidden in this list.
            holder.ivRight.setVisibility(View.GONE);
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked at tap time rather than bind time, so a later login takes
                    // effect without rebinding.
                    if (UserUtils.isLogin()) {
                        // A book without a link does nothing on tap, and the click is not logged.
                        if (TextUtils.isEmpty(eBookBean.getLink())) {
                            return;
                        }
                        LogBeanUtil.getInstance().addClickLog("DASHBOARD",
                                        "" + position,
                                "LIST#EBOOK",
                                "DASHBOARD",
                                "EBOOK#" + eBookBean.getId(),
                                true);
                        // Builds a RecommendContentBean.DataBean from the book's fields plus its
                        // share data, then navigates with type 5.
                        RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                        ShareDataBean shareDataBean = new ShareDataBean();
                        shareDataBean.setShare_desc(eBookBean.getDescription());
                        shareDataBean.setShare_link(eBookBean.getLink());
                        // An empty picture falls back to a fixed default image for sharing.
                        shareDataBean.setShare_picture(TextUtils.isEmpty(eBookBean.getPicture()) ?
                                "http://assets.example/logo-big@3x.png" : eBookBean.getPicture());
                        shareDataBean.setShare_title(eBookBean.getTitle());
                        dataBean.setShare_data(shareDataBean);
                        dataBean.setEnrolled(true);
                        dataBean.setLink(eBookBean.getLink());
                        dataBean.setTitle(eBookBean.getTitle());
                        dataBean.setDetail(eBookBean.getDescription());
                        dataBean.setId(eBookBean.getId());
                        dataBean.setResource_id(String.valueOf(eBookBean.getId()));
                        dataBean.setType(5);
                        Utils.toPageWithTypeId(mContext, dataBean, 5);
                    } else {
                        UserUtils.toLogin(mContext);
                    }
                }
            });
            holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        // Passes the data index, type 5 and the UserEBookBean. Returning true
                        // keeps the tap listener from also firing.
                        mListener.onItemLongClick(position - 1, 5, eBookBean, view);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * TYPE_TITLE inflates the shared study header layout and TYPE_BOOK inflates the e-book row,
     * each wrapped in its own holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder = null;
        View view;
        switch (viewType) {
            case TYPE_TITLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_head, parent, false);
                mViewHolder = new TitleViewHolder(view);
                break;
            case TYPE_BOOK:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_ebook, parent, false);
                mViewHolder = new ItemViewHolder(view);
                break;
            case 0:
                break;
        }
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts hold because onCreateViewHolder built the holder class that matches this same
        // view type.
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                ((TitleViewHolder) holder).tvHeadView.setText(mContext.getResources().getString(R.string.recommend_list_book));
                break;
            case TYPE_BOOK:
                setViewItem((ItemViewHolder) holder, position);
                break;
        }
    }

    /**
     * Finds every book-row view once at creation, so binding only sets content and listeners.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        View parent;
        ImageView cover;
        TextView tvTitle;
        TextView tvDes;
        TextView tvOrg;
        RelativeLayout rlCL;
        ImageView ivRight;
        LinearLayout ll_delete;
        CheckBox checkBox;

        public ItemViewHolder(View view) {
            super(view);
            parent = view;
            cover = view.findViewById(R.id.iv_study_book);
            tvTitle = view.findViewById(R.id.tv_title_study_book);
            tvDes = view.findViewById(R.id.tv_desc_study_book);
            tvOrg = view.findViewById(R.id.tv_org_study_book);
            rlCL = view.findViewById(R.id.rl_content_study_book);
            ivRight = view.findViewById(R.id.iv_right_study_book);
            ll_delete = parent.findViewById(R.id.ll_delete);
            checkBox = parent.findViewById(R.id.cb_adapter_item);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        View parent;
        TextView tvHeadView;

        TitleViewHolder(View view) {
            super(view);
            parent = view;
            tvHeadView = view.findViewById(R.id.tv_study_head);
        }
    }

    //对外提供长按接口
    public void setOnItemLongClickListener(OnItemLongClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Null until setOnItemLongClickListener is called; while it is null, long presses are still
     * consumed.
     */
    private OnItemLongClickListener mListener;

    //定义接口
    public interface OnItemLongClickListener {
        /**
         * From this adapter, position is the book list index, type is 5 and object is the
         * UserEBookBean.
         */
        void onItemLongClick(int position, int type, Object object, View view);
    }

}
