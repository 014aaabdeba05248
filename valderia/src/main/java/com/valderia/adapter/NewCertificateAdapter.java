/*
 * Lists a user's honors as certificate rows with a title and an online-certificate button, or a
 * single empty-state row when there are none. onBindViewHolder picks between the two layouts in
 * item_honer, and each holder records the bound position and HonorDataBean so its click listeners
 * can hand them to the OnItemClickListener.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.HonorDataBean;

import java.util.ArrayList;
import java.util.List;

public class NewCertificateAdapter extends RecyclerView.Adapter<NewCertificateAdapter.ViewHolder> {

    private Context mContext;
    private List<HonorDataBean> listHonorDataBean;

    public NewCertificateAdapter(Context context) {
        this.mContext = context;
        listHonorDataBean = new ArrayList<HonorDataBean>();
    }


    /**
     * Replaces the list without notifying, so the caller refreshes; null or empty leads to the
     * single empty-state row.
     */
    public void setList(List<HonorDataBean> listHonorDataBean) {
        this.listHonorDataBean = listHonorDataBean;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private OnItemClickListener mListener;

    private void showBtnPageStatus(Button btnPaper, HonorDataBean bean) {
        String strUserCredentialFlowStatus = bean.getStrCredentialFlowStatus();
        if ("notpassing".equals(bean.getStrCredentialStatus())) {
            btnPaper.setText("");
        }
        if ("paper".equals(bean.getStrCredentialStatus())
                || "verified".equals(bean.getStrCredentialStatus())
                || ("ready".equals(bean.getStrCredentialStatus())
                && "none".equals(strUserCredentialFlowStatus))
                || "refunded".equals(strUserCredentialFlowStatus)) {
            btnPaper.setText(R.string.get_paper_certificationi);
        } else if ("applied".equals(strUserCredentialFlowStatus)) {
            btnPaper.setText(R.string.certification_waiting);
        } else if ("handling".equals(strUserCredentialFlowStatus)) {
            btnPaper.setText(R.string.certification_creating);

        } else if ("sent".equals(strUserCredentialFlowStatus)) {
            btnPaper.setText(R.string.certification_send);

        } else if ("received".equals(strUserCredentialFlowStatus)) {
            btnPaper.setText(R.string.certification_confirm);
        } else if ("cancled".equals(strUserCredentialFlowStatus)) {
            btnPaper.setText(R.string.refunding);
        }
    }


    /**
     * 获取条目数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // An empty or null list still yields one row so the empty-state message can be shown.
        // Example: zero honors gives a count of 1, and position 0 binds the empty layout.
        if (listHonorDataBean == null || listHonorDataBean.size() == 0) return 1;
        return listHonorDataBean.size();
    }


    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (listHonorDataBean == null || listHonorDataBean.size() == 0) {
            holder.rlTop.setVisibility(View.GONE);
            // Clearing the bean turns row taps into no-ops on the empty row, including on a holder
            // recycled from a real honor.
            holder.mHonorDataBean = null;
            holder.emptyLl.setVisibility(View.VISIBLE);
            holder.emptyTv.setText(mContext.getString(R.string.tip_no_honor));
        } else {
            holder.rlTop.setVisibility(View.VISIBLE);
            holder.emptyLl.setVisibility(View.GONE);
            HonorDataBean bean = listHonorDataBean.get(position);
            holder.bindData(position, bean);
        }
    }

    /**
     * 绑定layout
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_honer, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 判断是否为认证证书
     *
     * @param name
     * @return
     */
    private boolean isVerifyCertificate(String name) {
        //返回是否是认证证书类型
        if (name.equals("认证证书")) {
            // The name must be non-null, because the comparison is called on it.
            return true;
        }
        return false;
    }


    /**
     * ViewHolder持有内部类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivShadow;
        private TextView tvTitle;
        private TextView tvStatus;
        private Button btnOnline;

        /**
         * Set at bind time and used by both click listeners instead of querying the adapter
         * position.
         */
        private int position;
        private LinearLayout emptyLl;
        private TextView emptyTv;
        private RelativeLayout rlTop;
        private HonorDataBean mHonorDataBean;


        public ViewHolder(View itemView) {
            super(itemView);
            ivShadow = itemView.findViewById(R.id.clock);
            tvTitle = itemView.findViewById(R.id.tv_course_title);
            tvStatus = itemView.findViewById(R.id.tv_honor_status);
            btnOnline = itemView.findViewById(R.id.online_certificate);
            emptyLl = itemView.findViewById(R.id.include_honor_empty_status);
            emptyTv = itemView.findViewById(R.id.tv_empty_tips);
            rlTop = itemView.findViewById(R.id.rl_top);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a bound honor row reports an item click; the empty-state row has no
                    // bean and is ignored.
                    if (mListener != null && mHonorDataBean != null) {
                        mListener.onItemClick(position, mHonorDataBean);
                    }
                }
            });

            btnOnline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The button itself is passed so the listener can change its text or
                        // state.
                        mListener.onOnlineItemClick(position, btnOnline, mHonorDataBean);
                    }
                }
            });
        }

        /**
         * Stores the position and bean for the click listeners, then sets the title. The button is
         * left blank only when isElectricApplied is "true" after trimming and the credential
         * status is "notpassing"; every other case shows the download text. Its visibility depends
         * only on whether the trimmed download URL is non-empty. Both isElectricApplied and
         * getStrDownloadUrl must return non-null, since trim is called on them.
         */
        public void bindData(int pos, HonorDataBean bean) {
            this.position = pos;
            this.mHonorDataBean = bean;
            tvTitle.setText(bean.getStrDisplayName());
            if (isVerifyCertificate(bean.getStrHonorType())) {
                if ("true".equals(bean.isElectricApplied().trim())) {
                    if ("notpassing".equals(bean.getStrCredentialStatus())) {
                        btnOnline.setText("");
                    } else {
                        btnOnline.setText(R.string.download_online_certification);
                    }
                } else {
                    btnOnline.setText(R.string.download_online_certification);
                }
            } else {
                if ("true".equals(bean.isElectricApplied().trim())) {
                    if ("notpassing".equals(bean.getStrCredentialStatus())) {
                        btnOnline.setText("");
                    } else {
                        btnOnline.setText(R.string.download_online_certification);
                    }
                } else {
                    btnOnline.setText(R.string.download_online_certification);
                }
            }
            if (!TextUtils.isEmpty(bean.getStrDownloadUrl().trim())) {
                btnOnline.setVisibility(View.VISIBLE);
            } else {
                btnOnline.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Item点击接口
     */
    public interface OnItemClickListener {
        /**
         * position is the value recorded at bind time, and honorBean is never null here because
         * the row tap checks it first.
         */
        void onItemClick(int position, HonorDataBean honorBean);

        void onPaperItemClick(int position, HonorDataBean honorBean);

        void onOnlineItemClick(int position, Button btnState, HonorDataBean honorBean);
    }
}
