/*
 * Turns a list of posts into rows, with an optional filter row in front. offset() is 1 while a
 * title or punch filter is set, and every adapter position is shifted by it to reach dataList.
 * bindItem fills a row from the post and from viewer flags (initiator, self, join) that callers
 * set beforehand. It wires each control to the OnDynamicClickListener, which receives the data
 * index, the post and usually the holder. setTitle and setPunch refresh the whole list, while
 * setDataList and the flag setters refresh nothing.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.StudyDynamic;
import com.peldavan.net.bean.StudyPlan;
import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.valderia.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A study plan's activities: who posted what and when, its pictures, its check-in result, likes
 * and comments. The plan's initiator can stop (hide) a post, its author can delete it, others can
 * report it. Over the
 * rows, when a source title or a check-in result filters the list, a row shows each filter; a
 * tap on a filter removes it.
 */
public class StudyDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the first four callbacks must be implemented; the rest default to doing nothing.
     */
    public interface OnDynamicClickListener {
        void onStopClick(int position, Object data, ItemViewHolder holder);

        void onFillClick(int position, Object data, ItemViewHolder holder);

        void onCommentClick(int position, Object data, ItemViewHolder holder);

        void onDelClick(int position, Object data, ItemViewHolder holder);

        default void onSchoolCircleClick(int position, Object data, ItemViewHolder holder) {
        }

        /** A row's source title was tapped: filter by it. */
        default void onTitleClick(String title, boolean loadmore) {
        }

        /**
         * Raised when the title chip in the filter row is tapped. The adapter does not clear title
         * itself, so the chip stays until setTitle is called with an empty value.
         */
        default void onTitleDelClick() {
        }

        /**
         * Same as the title chip, for the punch filter: it stays until setPunch gets an empty
         * value.
         */
        default void onPunchDelClick() {
        }

        /** A post was reported as unsuitable. */
        default void onReportClick(int position, Object data) {
        }

        /** A row's check-in result was tapped: filter by success (true) or failure. */
        default void onDyniaSucStrClick(boolean sucOrStr) {
        }
    }

    /**
     * The filter row can only sit at position 0; every other position is a post row.
     */
    private static final int TYPE_FILTER = 0;
    private static final int TYPE_ITEM = 1;

    private final Activity mContext;
    private List<StudyDynamic> dataList = new ArrayList<>();
    private OnDynamicClickListener listener;
    /**
     * When true, every row shows the stop button.
     */
    private boolean isInitiator;
    private boolean isSelf;
    private int join; // 1 once a caller tells that the viewer joined
    private StudyPlan studyPlan;
    /**
     * Active filters, never null, because the setters turn null into "". Either one being
     * non-empty makes hasFilter true.
     */
    private String title = "";
    private String punch = "";

    public StudyDynamicAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself and does not notify. Null becomes an empty list, so the count
     * is then just the filter row, if any.
     */
    public void setDataList(List<StudyDynamic> dataList) {
        this.dataList = dataList == null ? new ArrayList<StudyDynamic>() : dataList;
    }

    public void setDynamicClickListener(OnDynamicClickListener listener) {
        this.listener = listener;
    }

    /** Whether the viewer started the plan (and so may stop posts). */
    public void setInitiator(boolean initiator) {
        isInitiator = initiator;
    }

    /** The list shows only the viewer's own posts. */
    public void setSelf(boolean self) {
        isSelf = self;
    }

    /** 1 when the viewer joined the plan: only then can posts be liked and commented. */
    public void setJoin(int join) {
        this.join = join;
    }

    public void setStudyPlanData(StudyPlan studyPlan) {
        this.studyPlan = studyPlan;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        // A full refresh is needed because setting the first filter inserts a row at position 0
        // and shifts every post down by one.
        notifyDataSetChanged();
    }

    public String getPunch() {
        return punch;
    }

    public void setPunch(String punch) {
        this.punch = punch == null ? "" : punch;
        // Full refresh for the same reason as setTitle: clearing the last filter removes the row
        // at position 0.
        notifyDataSetChanged();
    }

    /**
     * The adapter positions on screen. The rows here hold no voice that would have to stop when
     * it scrolls away, so nothing depends on them.
     */
    public void setisVisiable(int first, int last) {
    }

    private boolean hasFilter() {
        return !TextUtils.isEmpty(title) || !TextUtils.isEmpty(punch);
    }

    /**
     * For example, 5 posts with a title filter give offset 1 and a count of 6, and position 3 maps
     * to dataList index 2.
     */
    private int offset() {
        return hasFilter() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return dataList.size() + offset();
    }

    @Override
    public int getItemViewType(int position) {
        return position < offset() ? TYPE_FILTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_FILTER) {
            return new FilterViewHolder(inflater.inflate(R.layout.item_va_dynamic_filter, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.item_va_study_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterViewHolder) {
            bindFilter((FilterViewHolder) holder);
        } else {
            // Post rows subtract offset, so with a filter shown, position 1 binds dataList index
            // 0.
            bindItem((ItemViewHolder) holder, position - offset());
        }
    }

    private void bindFilter(FilterViewHolder holder) {
        // Each chip hides when its value is empty, so with only a punch filter the row shows just
        // the punch chip. Text is still set on the hidden chip.
        holder.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        holder.tvTitle.setText(mContext.getString(R.string.va_filter_remove, title));
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleDelClick();
                }
            }
        });
        holder.tvPunch.setVisibility(TextUtils.isEmpty(punch) ? View.GONE : View.VISIBLE);
        holder.tvPunch.setText(mContext.getString(R.string.va_filter_remove, punch));
        holder.tvPunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPunchDelClick();
                }
            }
        });
    }

    private void bindItem(final ItemViewHolder holder, final int index) {
        final StudyDynamic dynamic = dataList.get(index);
        // Without a user, the name is cleared and a null image is shown, so a recycled row keeps
        // no earlier post's name or avatar.
        if (dynamic.getUser() != null) {
            holder.tvName.setText(dynamic.getUser().getName());
            ImageLoader.getInstance().displayImage(dynamic.getUser().getAvatar(), holder.ivAvatar,
                    BaseOptions.getInstance().getAvatarOptions());
        } else {
            holder.tvName.setText("");
            ImageLoader.getInstance().displayImage(null, holder.ivAvatar,
                    BaseOptions.getInstance().getAvatarOptions());
        }
        holder.tvTime.setText(dynamic.getPublish_time());
        holder.tvContent.setText(dynamic.getPublish_content());
        holder.tvContent.setVisibility(TextUtils.isEmpty(dynamic.getPublish_content()) ? View.GONE : View.VISIBLE);
        holder.tvSourceTitle.setText(dynamic.getSource_title());
        holder.tvSourceTitle.setVisibility(TextUtils.isEmpty(dynamic.getSource_title()) ? View.GONE : View.VISIBLE);
        // An is_time_out of 0 counts as a successful check-in. The same flag goes to
        // onDyniaSucStrClick, so a tap filters by the outcome shown.
        final boolean checkedIn = dynamic.getIs_time_out() == 0;
        // The check-in result label shows only for activity_checkin_type 0.
        boolean isCheckin = dynamic.getActivity_checkin_type() == 0;
        holder.tvCheckin.setVisibility(isCheckin ? View.VISIBLE : View.GONE);
        holder.tvCheckin.setText(checkedIn ? R.string.va_checkin_ok : R.string.va_checkin_fail);
        // Each row's own image adapter gets this post's picture list.
        holder.imagesAdapter.setListData(dynamic.getPublish_img_list());
        // is_like chooses between the filled icon and the plain one.
        holder.ivFill.setBackgroundResource(dynamic.is_like() ? R.mipmap.iv_fill_success : R.mipmap.iv_plan_fill);
        holder.tvFillCount.setText(String.valueOf(dynamic.getLike_num()));
        holder.tvCommentCount.setText(String.valueOf(dynamic.getComment_num()));
        holder.tvStopDynamic.setVisibility(isInitiator ? View.VISIBLE : View.GONE);
        // A publish_state of 0 picks the cancel-stop text; any other value picks the stop text.
        holder.tvStopDynamic.setText(dynamic.getPublish_state() == 0 ? R.string.study_plan_cancel_stop : R.string.study_plan_stop);
        // A post counts as the viewer's own in self mode or when its user id equals the logged-in
        // uid. Exactly one of delete and report is then visible.
        boolean isOwn = isSelf || (dynamic.getUser() != null && TextUtils.equals(dynamic.getUser().getId(), UserUtils.getUid()));
        holder.tvDel.setVisibility(isOwn ? View.VISIBLE : View.GONE);
        holder.tvReport.setVisibility(isOwn ? View.GONE : View.VISIBLE);
        // The data index handed to the listeners below is taken once at bind time, with the filter
        // row subtracted.
        final int position = holder.getAdapterPosition() - offset();
        holder.tvSourceTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick(dynamic.getSource_title(), false);
                }
            }
        });
        holder.tvCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDyniaSucStrClick(checkedIn);
                }
            }
        });
        holder.tvStopDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStopClick(position, dynamic, holder);
                }
            }
        });
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelClick(position, dynamic, holder);
                }
            }
        });
        holder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReportClick(position, dynamic);
                }
            }
        });
        holder.tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSchoolCircleClick(position, dynamic, holder);
                }
            }
        });
        View.OnClickListener fill = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes are ignored unless the viewer joined (join is 1) or the list is in self
                // mode. The icon and the count share this handler.
                if (listener != null && (join == 1 || isSelf)) {
                    listener.onFillClick(position, dynamic, holder);
                }
            }
        };
        holder.ivFill.setOnClickListener(fill);
        holder.tvFillCount.setOnClickListener(fill);
        holder.tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments use the same gate as likes: join must be 1 or the list must be in self
                // mode.
                if (listener != null && (join == 1 || isSelf)) {
                    listener.onCommentClick(position, dynamic, holder);
                }
            }
        });
    }

    /**
     * Needs nothing from the adapter, so it is static.
     */
    private static class FilterViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvPunch;

        FilterViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_va_filter_title);
            tvPunch = view.findViewById(R.id.tv_va_filter_punch);
        }
    }

    /**
     * Not static, so the constructor can use mContext for the picture list. Its public fields let
     * a listener update the stop text, like icon and counts after handling a click.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;
        final TextView tvName;
        final TextView tvTime;
        final TextView tvCheckin;
        final TextView tvSourceTitle;
        final TextView tvContent;
        final DynamicImagesAdapter imagesAdapter;
        public final TextView tvStopDynamic;
        final TextView tvDel;
        final TextView tvReport;
        final TextView tvCircle;
        public final ImageView ivFill;
        public final TextView tvFillCount;
        public final TextView tvCommentCount;

        ItemViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_va_avatar);
            tvName = view.findViewById(R.id.tv_va_name);
            tvTime = view.findViewById(R.id.tv_va_time);
            tvCheckin = view.findViewById(R.id.tv_va_checkin);
            tvSourceTitle = view.findViewById(R.id.tv_va_source_title);
            tvContent = view.findViewById(R.id.tv_va_content);
            // A horizontal list of the post's pictures, built once per holder and reused across
            // binds.
            RecyclerView rcyImages = view.findViewById(R.id.rcy_va_images);
            rcyImages.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            imagesAdapter = new DynamicImagesAdapter(mContext);
            rcyImages.setAdapter(imagesAdapter);
            tvStopDynamic = view.findViewById(R.id.tv_va_stop);
            tvDel = view.findViewById(R.id.tv_va_del);
            tvReport = view.findViewById(R.id.tv_va_report);
            tvCircle = view.findViewById(R.id.tv_va_circle);
            ivFill = view.findViewById(R.id.iv_va_fill);
            tvFillCount = view.findViewById(R.id.tv_va_fill_count);
            tvCommentCount = view.findViewById(R.id.tv_va_comment_count);
        }
    }
}
