/*
 * Shows one of four medal lists, chosen by the type given at construction, as a grid of medal
 * items. getItemCount and setItemView both switch on that type to pick the list. Each bind sets
 * the medal's type and 1-based position on the bean, then shows it as obtained (after image, dark
 * text, optional obtain date) or not obtained (before image, grey text). A tap passes the changed
 * bean to the listener set through setListener. Study medals (type 3) are passed on only when the
 * image for their current state is non-empty.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.MedalDataBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 勋章墙的徽章adapter
 */
class MedalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The sole view type; getItemViewType returns it for every position.
     */
    private static final int TYPE_MEDAL = 1;

    private Context mContext;
    /**
     * Picks the list: 0 share, 1 sign, 2 special, 3 study. getItemCount treats any value other
     * than 0, 1 or 2 as the study list, while setItemView binds nothing for values outside 0 to 3.
     */
    private int type;

    /**
     * All four lists start empty, so the count is 0 before any setter runs.
     */
    private ArrayList<MedalDataBean> shareMedalList = new ArrayList<>();
    private ArrayList<MedalDataBean> signMedalList = new ArrayList<>();
    private ArrayList<MedalDataBean> specialMedalList = new ArrayList<>();
    private ArrayList<MedalDataBean> studyMedalList = new ArrayList<>();

    MedalAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    /**
     * Each setter stores the given reference as is. getItemCount treats a null list as empty.
     */
    void setShareMedalList(ArrayList<MedalDataBean> shareMedalList) {
        this.shareMedalList = shareMedalList;
    }

    void setSignMedalList(ArrayList<MedalDataBean> signMedalList) {
        this.signMedalList = signMedalList;
    }

    void setSpecialMedalList(ArrayList<MedalDataBean> specialMedalList) {
        this.specialMedalList = specialMedalList;
    }

    void setStudyMedalList(ArrayList<MedalDataBean> studyMedalList) {
        this.studyMedalList = studyMedalList;
    }

    @Override
    public int getItemCount() {
        // The count comes from the list matching the type, with null counted as 0. For example,
        // type 1 with five sign medals gives 5, and type 7 falls to the study list.
        int count;
        if (type == 0) {
            if (shareMedalList != null && shareMedalList.size() > 0) {
                count = shareMedalList.size();
            } else {
                count = 0;
            }
        } else if (type == 1) {
            if (signMedalList != null && signMedalList.size() > 0) {
                count = signMedalList.size();
            } else {
                count = 0;
            }
        } else if (type == 2) {
            if (specialMedalList != null && specialMedalList.size() > 0) {
                count = specialMedalList.size();
            } else {
                count = 0;
            }
        } else {
            if (studyMedalList != null && studyMedalList.size() > 0) {
                count = studyMedalList.size();
            } else {
                count = 0;
            }
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType always returns TYPE_MEDAL, so the switch always inflates layout_medal_my
        // into an ItemViewHolder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_MEDAL:
                final View medalLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_medal_my, parent, false);
                holder = new ItemViewHolder(medalLayout);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This local type is the view type and hides the field of the same name. The field, which
        // selects the medal list, is what setItemView switches on.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_MEDAL:
                setItemView(position, (ItemViewHolder) holder);
                break;
        }
    }

    /**
     * Switches on the adapter's list type, not the view type. All four branches bind the same way,
     * and only the tap rule for study medals differs.
     */
    private void setItemView(int position, final ItemViewHolder holder) {

        switch (type) {
            case 0:
                if (shareMedalList.size() > 0) {
                    final MedalDataBean dataBean = shareMedalList.get(position);
                    // The bean itself is changed. Type records which list it came from and
                    // position is 1-based, so the third item, at position 2, gets 3. The listener
                    // receives these values.
                    dataBean.setType(0);
                    dataBean.setPosition(position + 1);

                    // is_obtain 1 means obtained: the after image and color_3 are used. Any other
                    // value is treated as not obtained and gets the before image, color_9 and no
                    // date.
                    if (dataBean.getIs_obtain() == 1) { //已获得
                        ImageLoader.getInstance().displayImage(dataBean.getAfter_img(), holder.ivMedal, BaseOptions.getInstance().getMedalOptions());
                        holder.tvMedal.setTextColor(mContext.getResources().getColor(R.color.color_3));
                        // A medal_time of 0 hides the date line. Any other value is treated as
                        // seconds and shown through the medal_time_get format.
                        if (dataBean.getMedal_time() != 0) {
                            holder.tvMedalTime.setVisibility(View.VISIBLE);
                            holder.tvMedalTime.setText(String.format(mContext.getResources().getString(R.string.medal_time_get),
                                    timeToString(dataBean.getMedal_time())));
                        } else {
                            holder.tvMedalTime.setVisibility(View.GONE);
                        }
                    } else { //未获得
                        ImageLoader.getInstance().displayImage(dataBean.getBefore_img(), holder.ivMedal, BaseOptions.getInstance().getMedalOptions());
                        holder.tvMedal.setTextColor(mContext.getResources().getColor(R.color.color_9));
                        holder.tvMedalTime.setVisibility(View.GONE);
                    }

                    holder.tvMedal.setText(dataBean.getTitle());

                    // The listener field is read when the row is tapped, so a listener set after
                    // binding still receives taps. With no listener the tap does nothing.
                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.OnItemClick(dataBean);
                            }
                        }
                    });
                }
                break;

            case 1:
                if (signMedalList.size() > 0) {
                    // Same binding as the share list, with type 1 written onto the bean.
                    final MedalDataBean dataBean = signMedalList.get(position);
                    dataBean.setType(1);
                    dataBean.setPosition(position + 1);

                    if (dataBean.getIs_obtain() == 1) { //已获得
                        ImageLoader.getInstance().displayImage(dataBean.getAfter_img(), holder.ivMedal, BaseOptions.getInstance().getMedalOptions());
                        holder.tvMedal.setTextColor(mContext.getResources().getColor(R.color.color_3));
                        if (dataBean.getMedal_time() != 0) {
                            holder.tvMedalTime.setVisibility(View.VISIBLE);
                            holder.tvMedalTime.setText(String.format(mContext.getResources().getString(R.string.medal_time_get),
                                    timeToString(dataBean.getMedal_time())));
                        } else {
                            holder.tvMedalTime.setVisibility(View.GONE);
                        }
                    } else { //未获得
                        ImageLoader.getInstance().displayImage(dataBean.getBefore_img(), holder.ivMedal, BaseOptions.getInstance().getMedalOptions());
                        holder.tvMedal.setTextColor(mContext.getResources().getColor(R.color.color_9));
                        holder.tvMedalTime.setVisibility(View.GONE);
                    }

                    holder.tvMedal.setText(dataBean.getTitle());

                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.OnItemClick(dataBean);
                            }
                        }
                    });
                }
                break;

            case 2:
                if (specialMedalList.size() > 0) {
                    // Same binding as the share list, with type 2 written onto the bean.
                    final MedalDataBean dataBean = specialMedalList.get(position);
                    dataBean.setType(2);
                    dataBean.setPosition(position + 1);

                    if (dataBean.getIs_obtain() == 1) { //已获得
                        ImageLoader.getInstance().displayImage(dataBean.getAfter_img(), holder.ivMedal, BaseOptions.getInstance().getMedalOptions());
                        holder.tvMedal.setTextColor(mContext.getResources().getColor(R.color.color_3));
                        if (dataBean.getMedal_time() != 0) {
                            holder.tvMedalTime.setVisibility(View.VISIBLE);
                            holder.tvMedalTime.setText(String.format(mContext.getResources().getString(R.string.medal_time_get),
                                    timeToString(dataBean.getMedal_time())));
                        } else {
                            holder.tvMedalTime.setVisibility(View.GONE);
                        }
                    } else { //未获得
                        ImageLoader.getInstance().displayImage(dataBean.getBefore_img(), holder.ivMedal, BaseOptions.getInstance().getMedalOptions());
                        holder.tvMedal.setTextColor(mContext.getResources().getColor(R.color.color_9));
                        holder.tvMedalTime.setVisibility(View.GONE);
                    }

                    holder.tvMedal.setText(dataBean.getTitle());

                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.OnItemClick(dataBean);
                            }
                        }
                    });
                }
                break;

            case 3:
                if ((studyMedalList.size()) > 0) {
                    // Same binding as the share list, with type 3 written onto the bean.
                    final MedalDataBean dataBean = studyMedalList.get(position);
                    dataBean.setType(3);
                    dataBean.setPosition(position + 1);

                    if (dataBean.getIs_obtain() == 1) { //已获得
                        ImageLoader.getInstance().displayImage(dataBean.getAfter_img(), holder.ivMedal, BaseOptions.getInstance().getMedalOptions());
                        holder.tvMedal.setTextColor(mContext.getResources().getColor(R.color.color_3));
                        if (dataBean.getMedal_time() != 0) {
                            holder.tvMedalTime.setVisibility(View.VISIBLE);
                            holder.tvMedalTime.setText(String.format(mContext.getResources().getString(R.string.medal_time_get),
                                    timeToString(dataBean.getMedal_time())));
                        } else {
                            holder.tvMedalTime.setVisibility(View.GONE);
                        }
                    } else { //未获得
                        ImageLoader.getInstance().displayImage(dataBean.getBefore_img(), holder.ivMedal, BaseOptions.getInstance().getMedalOptions());
                        holder.tvMedal.setTextColor(mContext.getResources().getColor(R.color.color_9));
                        holder.tvMedalTime.setVisibility(View.GONE);
                    }

                    holder.tvMedal.setText(dataBean.getTitle());

                    // For study medals the tap is gated on the image for the medal's current
                    // state.
                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            //已获得图片不为空 或 未获得图片不为空 ，进入弹窗
                            if (((dataBean.getIs_obtain() == 1 && !TextUtils.isEmpty(dataBean.getAfter_img()))
                                    || (dataBean.getIs_obtain() == 0) && !TextUtils.isEmpty(dataBean.getBefore_img()))) {

                                if (listener != null) {
                                    listener.OnItemClick(dataBean);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 时间戳转化成时间字符串
     * <p>
     * 2018.08.08
     *
     * @param timeStamp 时间戳
     * @return 时间字符串
     */
    private String timeToString(long timeStamp) {
        // Only the date is shown, formatted in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // medal_time is in seconds and is scaled to milliseconds for Date. For example, 86400
        // becomes 86,400,000 ms, one day after the epoch.
        Date date = new Date(timeStamp * 1000);
        return sdf.format(date);
    }

    public interface OnItemClickListener {
        /**
         * The bean passed in is the MedalDataBean, already carrying the type and 1-based position
         * set during binding.
         */
        void OnItemClick(Object bean);
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the three views of layout_medal_my; parent is the whole row and receives the click
     * listener.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        View parent;
        ImageView ivMedal;
        TextView tvMedal;
        TextView tvMedalTime;

        private ItemViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            ivMedal = parent.findViewById(R.id.iv_medal_layout);
            tvMedal = parent.findViewById(R.id.tv_medal_layout);
            tvMedalTime = parent.findViewById(R.id.tv_medal_time_layout);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so onBindViewHolder always reaches setItemView.
        return TYPE_MEDAL;
    }
}
