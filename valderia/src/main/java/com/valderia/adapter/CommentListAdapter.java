/*
 * Feeds a RecyclerView whose position 0 is a header for one post (the StudyDynamic inside the
 * CommentDataBean) and whose later positions show the comments in list, shifted by one. Both row
 * kinds can carry a voice clip, and they share one AudioRecoderUtils player. lastPlayPosition
 * names the adapter row that owns that player, and each row's play state number is stored on its
 * own data bean. The player callbacks write a new state into that bean and call notifyItemChanged,
 * so onBindViewHolder redraws the row from the bean. Taps on like, reply, delete, shield, share
 * and report are only forwarded to the two listener interfaces. The setters do not notify the
 * adapter, so callers must refresh it after changing data.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.ui.ShowWebImageActivity;
import com.valderia.ui.UserInfoActivity;
import com.valderia.util.AudioRecoderUtils;
import com.valderia.util.BaseOptions;
import com.valderia.util.DateUtil;
import com.valderia.util.ToolUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.Callback;
import com.valderia.view.ExpandTextView;
import com.valderia.view.XTCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.peldavan.net.bean.CommentDataBean;
import com.peldavan.net.bean.DynamicUser;
import com.peldavan.net.bean.StudyDynamic;
import com.peldavan.net.bean.UserBean;
import com.peldavan.utils.ToastUtils;

import java.util.List;
import java.util.Timer;

/**
 * Views are chosen by getItemViewType: TYPE_TOP at position 0 and TYPE_LIST for every later
 * position. Comment rows therefore read list.get(position - 1), and callbacks to
 * OnItemClickListener also pass position - 1. Header callbacks to OnDynamicCommentClickListener
 * pass the raw adapter position.
 */
public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Comment data. It may be null or empty, and then only the header row exists. The adapter
     * keeps the caller's reference and writes play state and expand state back into its items.
     */
    private List<CommentDataBean.ItemComment> list;
    /**
     * Set from AudioRecoderUtils.getInstance() in the constructor. All rows drive this one player,
     * and each row's view is attached to it through setPlayView when that row plays or is rebound
     * while playing.
     */
    private AudioRecoderUtils audioRecoderUtils;
    private Drawable greenThum;
    private Drawable blackThum;
    /**
     * Receives the comment-row actions. It may stay null, and each click handler checks for null
     * before calling it.
     */
    private OnItemClickListener mListener;
    /**
     * When true, comment rows show the shield control and the header shows the stop control. Both
     * labels depend on the item's status field.
     */
    private boolean mIsInitiator;
    /**
     * Adapter position of the row that owns the audio player, not a list index. Position 0 is the
     * header, so comment rows start at 1 and the callbacks map it through setPlayStateAt.
     */
    private int lastPlayPosition = 1;
    //屏幕是否可见
    private boolean isVisiable = false;
    //是否切换播放对象
    private boolean isSwitch = false;
    //动态点赞等显示
    private CommentDataBean mCommentDataBean;
    /**
     * Receives the header actions: like, stop, delete, share and report. Every handler checks for
     * null, so leaving it unset just makes those taps do nothing.
     */
    private OnDynamicCommentClickListener mDynamicClickListener;
    private static final int TYPE_TOP = 1;
    private static final int TYPE_LIST = 2;

    /**
     * Every callback of the shared player is routed through lastPlayPosition, so a player event
     * always updates whichever row last took playback. State numbers set by the callbacks:
     * completion and error store 23, pause stores 24, continue stores 25. onBindViewHolder later
     * turns those numbers into views.
     */
    public CommentListAdapter(Context context) {
        mContext = context;
        greenThum = context.getResources().getDrawable(R.mipmap.ic_voice_seekbar_green);
        blackThum = context.getResources().getDrawable(R.mipmap.ic_voice_seekbar);
        audioRecoderUtils = AudioRecoderUtils.getInstance();
        audioRecoderUtils.setContext(context);
        audioRecoderUtils.setPlayStatusUpdateListener(new AudioRecoderUtils.OnPlayStatusUpdateListener() {
            @Override
            public void playStart(int totalTime) {
                audioRecoderUtils.setTotalTime(totalTime);
                notifyItemChanged(lastPlayPosition);
            }

            @Override
            public void onUpdate(int progress) {
                audioRecoderUtils.setCurrentPro(progress);
                if (isVisiable) { //当前view可见
                    audioRecoderUtils.refreshViewUpdate(progress);
                }
            }

            @Override
            public void onPlayComplete() {
                // The size check skips state writes when no comments are loaded. setPlayStateAt
                // still handles position 0 separately, so a header clip finishing with an empty
                // list is not recorded here.
                if (list != null && list.size() > 0) {
                    setPlayStateAt(lastPlayPosition, 23);
                    notifyItemChanged(lastPlayPosition);
                }

            }

            @Override
            public void onPlayPause() {
                if (list != null && list.size() > 0) {
                    setPlayStateAt(lastPlayPosition, 24);
                    notifyItemChanged(lastPlayPosition);
                }
            }

            @Override
            public void onContinuePlay() {
                if (list != null && list.size() > 0) {
                    setPlayStateAt(lastPlayPosition, 25);
                    notifyItemChanged(lastPlayPosition);
                }
            }

            @Override
            public void onError() {
                // On error the row returns to the completed look (23), so the play icon comes back
                // and progress resets.
                ToastUtils.toast(context, "播放出错");
                if (list != null && list.size() > 0) {
                    setPlayStateAt(lastPlayPosition, 23);
                    notifyItemChanged(lastPlayPosition);
                }
            }
        });
    }

    //评论数据
    public void setCommentDataBean(CommentDataBean mCommentDataBean) {
        this.mCommentDataBean = mCommentDataBean;
    }

    //当前播放项是否在可见范围内
    public void setisVisiable(int firstVisiblePosition, int lastVisiblePostion) {
        if (lastPlayPosition >= firstVisiblePosition && lastPlayPosition <= lastVisiblePostion) {
            isVisiable = true;
        } else {
            isVisiable = false;
        }
    }

    public void setInitiator(boolean isInitiator) {
        mIsInitiator = isInitiator;
    }

    public void setList(List<CommentDataBean.ItemComment> list) {
        this.list = list;
    }

    /**
     * Maps an adapter position to the bean that stores its play state. Position 0 is the header
     * post, if the CommentDataBean and its activity are present. Position n ≥ 1 is list item n -
     * 1, written only when that index is below the list size. Any other position is ignored
     * without error.
     */
    private void setPlayStateAt(int adapterPosition, int state) {
        if (adapterPosition == 0) {
            if (mCommentDataBean != null && mCommentDataBean.getActivity() != null) {
                mCommentDataBean.getActivity().setPlayState(state);
            }
        } else if (list != null && adapterPosition - 1 < list.size()) {
            list.get(adapterPosition - 1).setPlayState(state);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size() + 1;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // getItemViewType only ever returns TYPE_TOP or TYPE_LIST, so one of the two cases always
        // runs and the returned holder is not null.
        switch (viewType) {
            case TYPE_TOP:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_top_dynamic, viewGroup, false);
                holder = new ItemViewHolder(view);
                break;
            case TYPE_LIST:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, viewGroup, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The two private setItemView overloads differ only in argument order. Here position comes
        // first for the header holder and second for the comment holder.
        switch (getItemViewType(position)) {
            case TYPE_TOP:
                setItemView(position, (ItemViewHolder) holder);
                break;
            case TYPE_LIST:
                setItemView((ViewHolder) holder, position);
                break;
        }

    }

    /**
     * Binds comment row position, which reads list item position - 1, so position must be at least
     * 1. Every listener is reattached on each bind and captures this bean and position, so
     * recycled holders never act on an old item.
     */
    private void setItemView(final ViewHolder holder, final int position) {
        if (list != null && list.size() > 0) {
            final CommentDataBean.ItemComment dataBean = list.get(position - 1);

            // Voice comments hide the text view and show the player. Any other comment_type shows
            // comment_content as plain text.
            if (dataBean.getComment_type() == 1) {//type = 1 语音,其余文字
                holder.playerRl.setVisibility(View.VISIBLE);
                holder.tvContent.setVisibility(View.GONE);

                setCommentReplay(holder, position);

                //总时间
                final int toatlTime = Integer.valueOf(dataBean.getComment_content_long());

                // Redraws from the bean's stored state. 21 draws a fresh player with the bean's
                // length. 22 and 25 reattach the shared player to this holder and copy its live
                // progress, but only while visible. 23 draws the finished look and 24 draws the
                // paused look. Any other value leaves the recycled holder's player views as they
                // were.
                switch (dataBean.getPlayState()) {
                    case 21:
                        refreshViewPrepare(holder, toatlTime);
                        break;
                    case 22:
                        if (isVisiable) { //当前view可见
                            audioRecoderUtils.setPlayView(holder.playerRl);
                            refreshViewUpdate(holder, audioRecoderUtils.getCurrentPro(), audioRecoderUtils.getTotalTime());
                        }
                        break;
                    case 25:
                        if (isVisiable) { //当前view可见
                            audioRecoderUtils.setPlayView(holder.playerRl);
                            refreshViewUpdate(holder, audioRecoderUtils.getCurrentPro(), audioRecoderUtils.getTotalTime());
                        }
                        break;
                    case 23:
                        refreshViewComplete(holder, toatlTime);
                        break;
                    case 24:
                        refreshViewPause(holder, toatlTime);
                        break;
                }

                holder.playTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a different row first resets the previous owner to 21 and
                        // redraws it, then makes this row the owner. isSwitch records which case
                        // happened for the switch below. isVisiable is set to true because the
                        // tapped row is on screen.
                        if (lastPlayPosition != position) {
                            setPlayStateAt(lastPlayPosition, 21);
                            notifyItemChanged(lastPlayPosition);
                            lastPlayPosition = position;
                            isSwitch = true;
                        } else {
                            isSwitch = false;
                        }
                        isVisiable = true;
                        // Branches on the player's own state, not this bean's. Example: row 3 is
                        // playing (22) and row 5 is tapped. Row 3 is reset to 21, lastPlayPosition
                        // becomes 5 and isSwitch is true, so stopPlay runs and the handler returns
                        // without starting row 5. A tap while the player reports 21 or 23 starts
                        // this row from 0.
                        switch (audioRecoderUtils.getPlayState()) {
                            case 21:
                            case 23:
                                dataBean.setPlayState(22);
                                audioRecoderUtils.setPlayView(holder.playerRl);
                                audioRecoderUtils.startPlay(dataBean.getComment_content());
                                refreshViewUpdate(holder, 0, toatlTime);
                                break;
                            case 22://正在播放
                                // On a switch the handler returns before the final
                                // notifyItemChanged; row 5's redraw is left to the player
                                // callbacks. Without a switch, a tap on the playing row pauses it
                                // and stores 24.
                                if (isSwitch) {
                                    audioRecoderUtils.stopPlay();
                                    return;
                                } else {
                                    dataBean.setPlayState(24);
                                    audioRecoderUtils.pausePlay();
                                }
                                break;
                            case 24:
                                if (isSwitch) {
                                    audioRecoderUtils.stopPlay();
                                    return;
                                } else {
                                    dataBean.setPlayState(22);
                                    audioRecoderUtils.continuePlay();
                                }
                                break;
                        }
                        // Redraws the owning row so the bean state just written shows at once,
                        // before any player callback arrives.
                        notifyItemChanged(lastPlayPosition);
                    }
                });
            } else {
                holder.playerRl.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(dataBean.getComment_content());
                setCommentReplay(holder, position);
            }

            //类型判断
            if (!TextUtils.isEmpty(dataBean.getIs_top())) {
                if (dataBean.getIs_top().equals("1")) { //0 未置顶  1 置顶
                    holder.tvCommentTop.setVisibility(View.VISIBLE);
                } else {
                    holder.tvCommentTop.setVisibility(View.GONE);
                }
            } else {
                holder.tvCommentTop.setVisibility(View.GONE);
            }
            holder.tvTime.setText(dataBean.getComment_time());

            holder.tvAgree.setText(String.valueOf(dataBean.getLike_num()));
            // setCompoundDrawables needs explicit bounds, so each icon is sized to its minimum
            // width and height before it is placed at the start of the like label.
            if (dataBean.is_like()) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.iv_fill_success);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvAgree.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.iv_plan_fill);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvAgree.setCompoundDrawables(drawable, null, null, null);
            }

            if (mIsInitiator) {
                holder.tvShied.setVisibility(View.VISIBLE);
                // comment_status 0 picks the study_plan_cancel_stop label, and any other value
                // picks study_plan_stop. The listener receives the list index, position - 1.
                if (dataBean.getComment_status() == 0) {
                    holder.tvShied.setText(mContext.getResources().getString(R.string.study_plan_cancel_stop));
                } else {
                    holder.tvShied.setText(mContext.getResources().getString(R.string.study_plan_stop));
                }
                holder.tvShied.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onShieldClick(position - 1, dataBean);
                        }
                    }
                });

            } else {
                holder.tvShied.setVisibility(View.GONE);
            }

            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.OnReplyClick(position - 1, dataBean);
                    }
                }
            });

            holder.tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onLikeClick(position - 1, dataBean);
                    }
                }
            });

            // Delete is only shown when is_comment_user is 1. The listener is attached either way,
            // but a hidden view cannot be tapped.
            if (dataBean.getIs_comment_user() == 1) {//是否是该用户的评论，是则可删除
                holder.tvDel.setVisibility(View.VISIBLE);
            } else {
                holder.tvDel.setVisibility(View.GONE);
            }
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onDelClick(position - 1, dataBean);
                    }
                }
            });

            // Comments with is_from_cms equal to 1 take their author from getFrom_cms_user_name,
            // and all others from getComment_user. The two branches then apply the same rules. A
            // null author gets the default avatar and the initiator label. An initiator author
            // with an empty name gets the bare label, otherwise the text_initiator template
            // wrapped around the formatted name. Other authors get just the formatted name.
            if (dataBean.getIs_from_cms() == 1) { //cms 来的
                CommentDataBean.ItemComment.CommentUserBean user = dataBean.getFrom_cms_user_name();
                String strName = "";
                if (user != null) {
                    if (dataBean.isIs_studyplan_start_user()) {
                        strName = TextUtils.isEmpty(user.getName()) ? mContext.getResources().getString(R.string.text_str_initiator) : String.format(mContext.getResources().getString(R.string.text_initiator), Utils.getStrUserName(user.getName()));
                    } else {
                        strName = Utils.getStrUserName(user.getName());
                    }
                    if (!TextUtils.isEmpty(user.getAvatar())) {
                        ImageLoader.getInstance().displayImage(user.getAvatar(), holder.ivHeader, BaseOptions.getInstance().getAvatarOptions());
                    } else {
                        ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.ic_default_avatar, holder.ivHeader, BaseOptions.getInstance().getAvatarOptions());
                    }
                } else {
                    ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.ic_default_avatar, holder.ivHeader, BaseOptions.getInstance().getAvatarOptions());
                    strName = mContext.getResources().getString(R.string.text_str_initiator);
                }
                holder.tvTitle.setText(strName);
            } else {
                //用户
                CommentDataBean.ItemComment.CommentUserBean user = dataBean.getComment_user();
                String strName = "";
                if (user != null) {
                    if (dataBean.isIs_studyplan_start_user()) {
                        strName = TextUtils.isEmpty(user.getName()) ? mContext.getResources().getString(R.string.text_str_initiator) : String.format(mContext.getResources().getString(R.string.text_initiator), Utils.getStrUserName(user.getName()));
                    } else {
                        strName = Utils.getStrUserName(user.getName());
                    }

                    if (!TextUtils.isEmpty(user.getAvatar())) {
                        ImageLoader.getInstance().displayImage(user.getAvatar(), holder.ivHeader, BaseOptions.getInstance().getAvatarOptions());
                    } else {
                        ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.ic_default_avatar, holder.ivHeader, BaseOptions.getInstance().getAvatarOptions());
                    }
                } else {
                    ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.ic_default_avatar, holder.ivHeader, BaseOptions.getInstance().getAvatarOptions());
                    strName = mContext.getResources().getString(R.string.text_str_initiator);
                }
                holder.tvTitle.setText(strName);
            }

            holder.ivHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { //查看个人详情
                    // Profile navigation needs a non-null author with a non-zero id. CMS authors
                    // also need a non-empty name that differs from the text_str_initiator label,
                    // so rows showing only that label do not open a profile.
                    if (dataBean.getIs_from_cms() == 1) {
                        CommentDataBean.ItemComment.CommentUserBean user = dataBean.getFrom_cms_user_name();
                        if (user != null && user.getId() != 0) {
                            if (!TextUtils.isEmpty(user.getName()) && !user.getName().equals(mContext.getResources().getString(R.string.text_str_initiator))) {
                                //跳转查看个人详情
                                Intent intent = new Intent(mContext, UserInfoActivity.class);
                                intent.putExtra("intent_user_id", String.valueOf(user.getId()));

                                mContext.startActivity(intent);
                            }
                        }
                    } else {
                        CommentDataBean.ItemComment.CommentUserBean user = dataBean.getComment_user();
                        if (user != null && user.getId() != 0) {
                            //跳转查看个人详情
                            Intent intent = new Intent(mContext, UserInfoActivity.class);
                            intent.putExtra("intent_user_id", String.valueOf(user.getId()));

                            mContext.startActivity(intent);
                        }
                    }
                }
            });

        }
    }

    /**
     * user name format
     */
    private String formatSelfName(CommentDataBean.ItemComment item, CommentDataBean.ItemComment.CommentUserBean creator) {
        // Both branches fill the text_initiator template. When is_comment_user is 1 the raw name
        // is used; otherwise the name passes through Utils.getStrUserName first. creator must not
        // be null, since its name is read without a check.
        String strName;
        if (item.getIs_comment_user() == 1) {
            strName = String.format(mContext.getResources().getString(R.string.text_initiator), creator.getName());
        } else {
            strName = String.format(mContext.getResources().getString(R.string.text_initiator), Utils.getStrUserName(creator.getName()));
        }
        return strName;
    }

    /**
     * reply
     */
    private void setCommentReplay(final ViewHolder holder, int position) {
        // Shows the quoted comment this item replies to, if comment_to_info has non-empty content.
        // The quote is drawn as "name:content" with the name part coloured. Otherwise the quote
        // area is hidden.
        final CommentDataBean.ItemComment dataBean = list.get(position - 1);
        final CommentDataBean.CommentToInfoBean toInfo = dataBean.getComment_to_info();
        if (toInfo != null && !TextUtils.isEmpty(toInfo.getComment_content())) {
            //评论回复
            final ExpandTextView expandTextView = new ExpandTextView(mContext);
            holder.llToReply.setVisibility(View.VISIBLE);

            // The reply audio track inside the quote area is always hidden here, even when a quote
            // is shown.
            holder.replyTrackRl.setVisibility(View.GONE);

            String strName = Utils.getStrUserName(toInfo.getName());
            String content = strName + ":" + toInfo.getComment_content();
            SpannableString span = new SpannableString(content);
            // The colour span covers only the name. Example: name "Li" and content "ok" give
            // "Li:ok", coloured from index 0 to 2, so the colon and content keep the default
            // colour.
            span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_4A90E2)), 0, strName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            expandTextView.setMaxLineCount(2);
            expandTextView.setCollapseText("收起");
            expandTextView.setExpandText("展开");
            expandTextView.setUnderlineEnable(false);
            expandTextView.setCollapseEnable(true);
            expandTextView.setCollapseTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
            expandTextView.setExpandTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
            // The name length is passed as the head length, the same length the span above covers.
            expandTextView.setHeadLine(strName.length());
            // The expanded or collapsed flag lives on the bean: isState seeds the view, and both
            // click callbacks flip it and push it back. A recycled row therefore shows each quote
            // in the state the user last left it.
            expandTextView.setText(content, dataBean.isState(), new Callback() {
                @Override
                public void onExpand() {

                }

                @Override
                public void onLoss() {
                }

                @Override
                public void onExpandClick() {
                    dataBean.setState(!dataBean.isState());
                    expandTextView.setChanged(dataBean.isState());

                }

                @Override
                public void onCollapseClick() {
                    dataBean.setState(!dataBean.isState());
                    expandTextView.setChanged(dataBean.isState());
                }

                @Override
                public void onCollapse() {

                }
            }, strName.length());

            holder.llToReply.removeAllViews();
            holder.llToReply.addView(expandTextView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            holder.llToReply.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views of one comment row, looked up once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        XTCircleImageView ivHeader;
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
        TextView tvAgree;
        TextView tvReply;
        TextView tvShied;
        TextView tvDel;
        View playerRl;
        TextView tvToReplyLoss;
        LinearLayout llToReply;

        TextView playTv;
        ImageView playimg;
        SeekBar seekBar;
        TextView startTimeTv;
        TextView totalTime;
        TextView tvCommentTop;
        RelativeLayout replyTrackRl;
        TextView replyPlayTv;
        ImageView replyPlayImg;
        SeekBar rePlySeekBar;
        TextView replyStartTimeTv;
        TextView replyTotalTime;

        View parent;
        Timer timer;


        public ViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            ivHeader = itemView.findViewById(R.id.iv_avater);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAgree = itemView.findViewById(R.id.tv_agree);
            tvReply = itemView.findViewById(R.id.tv_reply);
            tvShied = itemView.findViewById(R.id.tv_shield);

            tvDel = itemView.findViewById(R.id.tv_del_comment);
            playerRl = itemView.findViewById(R.id.rl_player);
            tvToReplyLoss = itemView.findViewById(R.id.tv_to_reply_losss);
            llToReply = itemView.findViewById(R.id.ll_reply);

            playTv = itemView.findViewById(R.id.play_tv);
            playimg = itemView.findViewById(R.id.play_voice);
            seekBar = itemView.findViewById(R.id.play_prg);
            startTimeTv = itemView.findViewById(R.id.pro_time);
            totalTime = itemView.findViewById(R.id.total_time);
            tvCommentTop = itemView.findViewById(R.id.tvCommentTop);
            replyTrackRl = itemView.findViewById(R.id.reply_track);

            // The reply track repeats the player ids play_tv, play_voice, play_prg, pro_time and
            // total_time. These lookups are scoped to replyTrackRl so they get its copies, while
            // the same ids looked up on itemView above get the main player's.
            replyPlayTv = replyTrackRl.findViewById(R.id.play_tv);
            replyPlayImg = replyTrackRl.findViewById(R.id.play_voice);
            rePlySeekBar = replyTrackRl.findViewById(R.id.play_prg);
            replyStartTimeTv = replyTrackRl.findViewById(R.id.pro_time);
            replyTotalTime = replyTrackRl.findViewById(R.id.total_time);

        }
    }

    /**
     * Every method gets the index into the comment list, that is the adapter position minus one,
     * together with the bound item.
     */
    public interface OnItemClickListener {
        void OnReplyClick(int position, CommentDataBean.ItemComment item);


        void onLikeClick(int position, CommentDataBean.ItemComment item);


        void onDelClick(int position, CommentDataBean.ItemComment item);


        void onShieldClick(int position, CommentDataBean.ItemComment item);
    }

    /**
     * Finished look: play icon, progress 0 and the clip length from the bean. The seek bar's max
     * is left as it was.
     */
    public void refreshViewComplete(ViewHolder holder, int toatlTime) {
        holder.totalTime.setText(ToolUtil.formatTime(toatlTime));
        holder.playimg.setImageResource(R.mipmap.ic_voice_play);
        holder.seekBar.setProgress(0);
        holder.startTimeTv.setText("00:00");
    }

    /**
     * Idle look for a row that does not own the player. The max is set to the bean's length so a
     * later setProgress is scaled against it.
     */
    public void refreshViewPrepare(ViewHolder holder, int toatlTime) {
        holder.playimg.setImageResource(R.mipmap.ic_voice_play);
        holder.totalTime.setText(ToolUtil.formatTime(toatlTime));
        holder.startTimeTv.setText("00:00");
        holder.seekBar.setMax(toatlTime);
        holder.seekBar.setProgress(0);
    }

    /**
     * The toatlTime argument is not read. Total time and progress come from the shared player, so
     * the row freezes at the point where playback paused.
     */
    public void refreshViewPause(ViewHolder holder, int toatlTime) {
        holder.playimg.setImageResource(R.mipmap.ic_voice_play);
        holder.totalTime.setText(ToolUtil.formatTime(audioRecoderUtils.getTotalTime()));
        holder.startTimeTv.setText(ToolUtil.formatTime(audioRecoderUtils.getCurrentPro()));
        holder.seekBar.setMax(audioRecoderUtils.getTotalTime());
        holder.seekBar.setProgress(audioRecoderUtils.getCurrentPro());

    }

    /**
     * Playing look: pause icon, max set to toatlTime and the elapsed time text formatted from
     * progress. Callers pass either the player's live values or 0 with the bean's length when
     * playback starts.
     */
    public void refreshViewUpdate(ViewHolder holder, int progress, int toatlTime) {
        holder.playimg.setImageResource(R.mipmap.ic_voice_pause);
        holder.totalTime.setText(ToolUtil.formatTime(toatlTime));
        holder.seekBar.setMax(toatlTime);
        holder.seekBar.setProgress(progress);
        holder.startTimeTv.setText(ToolUtil.formatTime(progress));

    }

    /***********************************动态点赞评论分享**************************************/
    public void setDynamicCommentClickListener(OnDynamicCommentClickListener dynamicCommentClickListener) {
        this.mDynamicClickListener = dynamicCommentClickListener;
    }

    /**
     * Every method receives the raw adapter position, which is 0 for the header, and the
     * StudyDynamic typed as Object. The first four also get the header holder so the caller can
     * update its count and label fields directly.
     */
    public interface OnDynamicCommentClickListener {
        void onFillDynamicClick(int position, Object object, ItemViewHolder holder);

        void onStopDynamicClick(int position, Object object, ItemViewHolder holder);

        void onDelDynamicClick(int position, Object object, ItemViewHolder holder);

        void onSchoolCircleClick(int position, Object object, ItemViewHolder holder);

        void onReportClick(int position, Object object);
    }

    /**
     * Binds the header from mCommentDataBean.getActivity(). Nothing is bound when the bean or its
     * activity is null. position is always 0 here. It becomes the new lastPlayPosition when the
     * header's clip is played, and it is the value passed to every header listener.
     */
    private void setItemView(final int position, final ItemViewHolder itemViewHolder) {
        if (mCommentDataBean != null) {
            final StudyDynamic dataBean = mCommentDataBean.getActivity();
            if (dataBean != null) {
                //发布者
                final DynamicUser userBean = dataBean.getUser();
                //评论数
                List<CommentDataBean.ItemComment> commentBeen = list;
                // The title count shows list.size(), the number of comments loaded, whereas
                // tvCommentCount below shows the post's getComment_num.
                if (commentBeen != null && commentBeen.size() > 0) {
                    itemViewHolder.llCommentDynamic.setVisibility(View.VISIBLE);
                    itemViewHolder.tvCommentTitleCount.setText(String.format(mContext.getResources().getString(R.string.text_comment_count), list.size()));
                } else {
                    itemViewHolder.llCommentDynamic.setVisibility(View.GONE);
                }
                if (userBean != null) {
                    String strName;
                    // Posts by the plan initiator use the text_initiator template around the
                    // formatted name. A null publisher skips both the name and avatar updates.
                    if (dataBean.isIs_studyplan_start_user()) {//发帖是否是发起人
                        strName = String.format(mContext.getResources().getString(R.string.text_initiator), Utils.getStrUserName(userBean.getName()));
                    } else {
                        strName = Utils.getStrUserName(userBean.getName());
                    }
                    itemViewHolder.tvName.setText(strName);
                    if (!TextUtils.isEmpty(userBean.getAvatar())) {
                        // ivUserMu works as the placeholder. It shows while the avatar loads and
                        // again on failure or cancel, and ivUser is swapped in only in
                        // onLoadingComplete. An empty avatar URL leaves the placeholder showing.
                        ImageLoader.getInstance().displayImage(userBean.getAvatar(), itemViewHolder.ivUser, BaseOptions.getInstance().getAvatarOptions(), new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                super.onLoadingStarted(imageUri, view);
                                itemViewHolder.ivUserMu.setVisibility(View.VISIBLE);
                                itemViewHolder.ivUser.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                super.onLoadingFailed(imageUri, view, failReason);
                                itemViewHolder.ivUserMu.setVisibility(View.VISIBLE);
                                itemViewHolder.ivUser.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                super.onLoadingCancelled(imageUri, view);
                                itemViewHolder.ivUserMu.setVisibility(View.VISIBLE);
                                itemViewHolder.ivUser.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                itemViewHolder.ivUserMu.setVisibility(View.GONE);
                                itemViewHolder.ivUser.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        itemViewHolder.ivUserMu.setVisibility(View.VISIBLE);
                        itemViewHolder.ivUser.setVisibility(View.GONE);
                    }
                }
                //签到动态/置顶/删除
                if (dataBean.getActivity_checkin_type() == 0) {//是否是签到动态。0得话显示，其余都不显示
                    itemViewHolder.tvSignDynamic.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.tvSignDynamic.setVisibility(View.GONE);
                }

                if (dataBean.getIs_top() == 1) { //0未置顶，1置顶
                    itemViewHolder.tvDynamicTop.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.tvDynamicTop.setVisibility(View.GONE);
                }
                // Delete is offered only on the user's own post. If is_time_out is 0, it is hidden
                // for checkin type 0 and shown for other types. If is_time_out is non-zero it is
                // shown for every type.
                if (dataBean.getIs_activity_user() == 1) { //是否是该用户的动态，是则可删除
                    if (dataBean.getIs_time_out() == 0) {
                        //视类型而定
                        if (dataBean.getActivity_checkin_type() == 0) {
                            itemViewHolder.llDel.setVisibility(View.GONE);
                        } else {
                            itemViewHolder.llDel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        itemViewHolder.llDel.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemViewHolder.llDel.setVisibility(View.GONE);
                }
                if (mIsInitiator) {
                    if (dataBean.getPublish_state() == 0) {
                        itemViewHolder.tvStopDynamic.setText(mContext.getResources().getString(R.string.study_plan_cancel_stop));
                    } else {
                        itemViewHolder.tvStopDynamic.setText(mContext.getResources().getString(R.string.study_plan_stop));
                    }
                    itemViewHolder.llStop.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.llStop.setVisibility(View.GONE);
                }
                // Expects "year-month-day hour:minute…" with one space. A month of 9 or less has
                // its leading zero removed; example "07" becomes "7". Day and hour are kept as
                // given, so "07-05 14:30:00" renders as "7月05日 14:30".
                if (!TextUtils.isEmpty(dataBean.getPublish_time())) {
                    String strTime = dataBean.getPublish_time();
                    String[] times = strTime.split(" ");
                    String[] time0 = times[0].split("-");
                    String[] time1 = times[1].split(":");
                    String strMonth = time0[1];
                    if (Integer.parseInt(strMonth) <= 9) {
                        strMonth = strMonth.split("0")[1];
                    }
                    strTime = strMonth + "月" + time0[2] + "日 " + time1[0] + ":" + time1[1];
                    itemViewHolder.tvTime.setText(strTime);
                }
                // Activity_type 0 is a text post with optional images. Any other value is a voice
                // post, whose text is shown only as the title span when checkin type is 0.
                if (dataBean.getActivity_type() == 0) { //活动类型（0文本 其余语音）
                    itemViewHolder.tvDetail.setVisibility(View.VISIBLE);
                    if (dataBean.getActivity_checkin_type() == 0) {
                        setTvSpan(itemViewHolder.tvDetail, dataBean);
                    } else {
                        itemViewHolder.tvDetail.setText(dataBean.getPublish_content());
                    }
                    itemViewHolder.viewVoice.setVisibility(View.GONE);
                    if (dataBean.getPublish_img_list() != null && dataBean.getPublish_img_list().size() > 0) {
                        // One image goes in the single ImageView. Two or more go in a 3-column
                        // grid with a new DynamicImagesAdapter on every bind. That adapter needs
                        // mContext to be an Activity, because of the cast.
                        if (dataBean.getPublish_img_list().size() == 1) {
                            itemViewHolder.ivDynamic.setVisibility(View.VISIBLE);
                            itemViewHolder.imgRcy.setVisibility(View.GONE);
                            ImageLoader.getInstance().displayImage(dataBean.getPublish_img_list().get(0), itemViewHolder.ivDynamic, BaseOptions.getInstance().getCourseImgOptions());
                        } else {
                            itemViewHolder.imgRcy.setVisibility(View.VISIBLE);
                            itemViewHolder.ivDynamic.setVisibility(View.GONE);
                            DynamicImagesAdapter dynamicImagesAdapter = new DynamicImagesAdapter((Activity) mContext);
                            dynamicImagesAdapter.setListData(dataBean.getPublish_img_list());
                            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                            itemViewHolder.imgRcy.setLayoutManager(layoutManager);
                            itemViewHolder.imgRcy.setAdapter(dynamicImagesAdapter);
                            itemViewHolder.imgRcy.setNestedScrollingEnabled(false);

                        }
                    } else {
                        itemViewHolder.imgRcy.setVisibility(View.GONE);
                        itemViewHolder.ivDynamic.setVisibility(View.GONE);
                    }
                } else {
                    if (dataBean.getActivity_checkin_type() == 0) {
                        itemViewHolder.tvDetail.setVisibility(View.VISIBLE);
                        setTvSpan(itemViewHolder.tvDetail, dataBean);
                    } else {
                        itemViewHolder.tvDetail.setVisibility(View.GONE);
                    }
                    itemViewHolder.imgRcy.setVisibility(View.GONE);
                    itemViewHolder.ivDynamic.setVisibility(View.GONE);
                    itemViewHolder.viewVoice.setVisibility(View.VISIBLE);
                    // A missing or non-numeric length leaves toatlTime at 0 instead of throwing.
                    int toatlTime = 0;
                    try {
                        String strTotalLong = dataBean.getActivity_content_long();
                        if (!TextUtils.isEmpty(strTotalLong))
                            toatlTime = Integer.parseInt(strTotalLong);
                    } catch (NumberFormatException e) {
                    }

                    // Same state handling as comment rows, but the state is stored on the
                    // StudyDynamic, which is where setPlayStateAt writes for position 0.
                    switch (dataBean.getPlayState()) {
                        case 21:
                            refreshViewPrepare(itemViewHolder, toatlTime);
                            break;
                        case 22:
                            if (isVisiable) { //当前view可见
                                audioRecoderUtils.setPlayView(itemViewHolder.playRl);
                                refreshViewUpdate(itemViewHolder, audioRecoderUtils.getCurrentPro(), audioRecoderUtils.getTotalTime());
                            }
                            break;
                        case 25:
                            if (isVisiable) { //当前view可见
                                audioRecoderUtils.setPlayView(itemViewHolder.playRl);
                                refreshViewUpdate(itemViewHolder, audioRecoderUtils.getCurrentPro(), audioRecoderUtils.getTotalTime());
                            }
                            break;
                        case 23:
                            refreshViewComplete(itemViewHolder, toatlTime);
                            break;
                        case 24:
                            refreshViewPause(itemViewHolder, toatlTime);
                            break;
                    }
                    // Same flow as the comment row's play tap, with adapter position 0. The clip
                    // source is getPublish_content, and the starting length is parsed again with
                    // the same fallback to 0.
                    itemViewHolder.playTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (lastPlayPosition != position) {
                                setPlayStateAt(lastPlayPosition, 21);
                                notifyItemChanged(lastPlayPosition);
                                lastPlayPosition = position;
                                isSwitch = true;
                            } else {
                                isSwitch = false;
                            }
                            isVisiable = true;
                            switch (audioRecoderUtils.getPlayState()) {
                                case 21:
                                case 23:
                                    dataBean.setPlayState(22);
                                    audioRecoderUtils.setPlayView(itemViewHolder.playRl);
                                    audioRecoderUtils.startPlay(dataBean.getPublish_content());
                                    int dynamicToatlTime = 0;
                                    try {
                                        if (!TextUtils.isEmpty(dataBean.getActivity_content_long()))
                                            dynamicToatlTime = Integer.valueOf(dataBean.getActivity_content_long());
                                    } catch (NumberFormatException e) {
                                    }
                                    refreshViewUpdate(itemViewHolder, 0, dynamicToatlTime);
                                    break;
                                case 22://正在播放
                                    if (isSwitch) {
                                        audioRecoderUtils.stopPlay();
                                        return;
                                    } else {
                                        dataBean.setPlayState(24);
                                        audioRecoderUtils.pausePlay();
                                    }
                                    break;
                                case 24:
                                    if (isSwitch) {
                                        audioRecoderUtils.stopPlay();
                                        return;
                                    } else {
                                        dataBean.setPlayState(22);
                                        audioRecoderUtils.continuePlay();
                                    }
                                    break;
                            }
                            notifyItemChanged(lastPlayPosition);
                        }
                    });
                }
                //赞评的显示
                itemViewHolder.tvCommentCount.setText(String.valueOf(dataBean.getComment_num()));
                itemViewHolder.tvFillCount.setText(String.valueOf(dataBean.getLike_num()));
                // ivFill uses its background, not its image, to show whether the current user has
                // liked the post.
                if (dataBean.is_like()) {
                    itemViewHolder.ivFill.setBackgroundResource(R.mipmap.iv_fill_success);
                } else {
                    itemViewHolder.ivFill.setBackgroundResource(R.mipmap.iv_plan_fill);
                }
                //设置赞评为不可点击的
                if (mCommentDataBean != null) {
                    // Comment_like_status 0 keeps liking available. Status 1 keeps it only while
                    // isCanOperate accepts set_time. Other values leave llFill as the recycled
                    // holder had it. llComment is hidden in every branch.
                    if (mCommentDataBean.getComment_like_status() == 0) {//可操作
                        itemViewHolder.llComment.setVisibility(View.GONE);
                        itemViewHolder.llFill.setVisibility(View.VISIBLE);
                    } else if (mCommentDataBean.getComment_like_status() == 1) {
                        if (isCanOperate(mCommentDataBean.getSet_time())) {//设置时间比当前时间大
                            itemViewHolder.llComment.setVisibility(View.GONE);
                            itemViewHolder.llFill.setVisibility(View.VISIBLE);
                        } else {
                            itemViewHolder.llComment.setVisibility(View.GONE);
                            itemViewHolder.llFill.setVisibility(View.GONE);
                        }
                    }
                } else {
                    itemViewHolder.llComment.setVisibility(View.GONE);
                    itemViewHolder.llFill.setVisibility(View.VISIBLE);
                }
                itemViewHolder.llFill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDynamicClickListener != null) {
                            mDynamicClickListener.onFillDynamicClick(position, dataBean, itemViewHolder);
                        }
                    }
                });
                itemViewHolder.llStop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDynamicClickListener != null) {
                            mDynamicClickListener.onStopDynamicClick(position, dataBean, itemViewHolder);
                        }
                    }
                });
                itemViewHolder.llDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDynamicClickListener != null) {
                            mDynamicClickListener.onDelDynamicClick(position, dataBean, itemViewHolder);
                        }
                    }
                });

                //分享：自己的动态显示分享，他人的显示举报
                UserBean userInfoBean = UserUtils.getUserInfo(mContext);
                if (userInfoBean != null && userBean != null) {
                    if (userInfoBean.getUserID().equals(String.valueOf(userBean.getId()))) {
                        itemViewHolder.llShare.setVisibility(View.VISIBLE);
                        itemViewHolder.llReport.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.llShare.setVisibility(View.GONE);
                        itemViewHolder.llReport.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemViewHolder.llShare.setVisibility(View.GONE);
                    itemViewHolder.llReport.setVisibility(View.GONE);
                }
                itemViewHolder.llShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDynamicClickListener != null) {
                            mDynamicClickListener.onSchoolCircleClick(position, dataBean, itemViewHolder);
                        }
                    }
                });
                //举报
                itemViewHolder.llReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDynamicClickListener != null) {
                            mDynamicClickListener.onReportClick(position, dataBean);
                        }
                    }
                });


                // Copies the text shown in tvDetail, including any "#title#" prefix, trimmed.
                // Returning false lets the view's own long-press handling still run.
                itemViewHolder.tvDetail.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        // 复制动态内容到剪切板
                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

                        String strCopy = itemViewHolder.tvDetail.getText().toString().trim();
                        strCopy = TextUtils.isEmpty(strCopy) ? "" : strCopy;
                        clipboardManager.setText(strCopy);
                        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                });
                //个人详情
                itemViewHolder.llUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userBean != null) {
                            //跳转查看个人详情
                            Intent intent = new Intent(mContext, UserInfoActivity.class);
                            intent.putExtra("intent_user_id", String.valueOf(userBean.getId()));
                            mContext.startActivity(intent);
                        }
                    }
                });
                //查看大图
                itemViewHolder.ivDynamic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the image viewer with the whole image list, starting at index 0.
                        // The single ImageView is only visible when the list has exactly one
                        // image.
                        if (dataBean.getPublish_img_list() != null && dataBean.getPublish_img_list().size() > 0) {

                            //跳转查看大图
                            Intent intent = new Intent(mContext, ShowWebImageActivity.class);
                            String[] arr = new String[dataBean.getPublish_img_list().size()];
                            intent.putExtra("images", dataBean.getPublish_img_list().toArray(arr));
                            intent.putExtra("position", 0);
                            intent.putExtra("url", "");

                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Zero or a negative value means no deadline. Otherwise the value is multiplied by 1000 and
     * compared with DateUtil.getCurrentTime(). Example: set_time 100 stays operable while the
     * current time is at most 100000.
     */
    private boolean isCanOperate(long sec) {
        return sec <= 0 || DateUtil.getCurrentTime() <= sec * 1000;
    }

    /**
     * Builds "#title#content", where the content is used only for text posts (activity_type 0).
     * Example: title "A" with content "bc" gives "#A#bc". Its first strFirst.length() + 2 = 3
     * characters, "#A#", get the blue colour and "bc" gets color_6. A title alone is coloured
     * whole. If both are empty, no text is set.
     */
    private void setTvSpan(TextView tvDetail, StudyDynamic studyDynamic) {
        String strFirst = "";
        String strLast = "";
        if (!TextUtils.isEmpty(studyDynamic.getSource_title())) {
            strFirst = studyDynamic.getSource_title();
        }
        if (!TextUtils.isEmpty(studyDynamic.getPublish_content())) {
            if (studyDynamic.getActivity_type() == 0) {
                strLast = studyDynamic.getPublish_content();
            }
        }
        if (!TextUtils.isEmpty(strFirst)) {
            // The highlight colour is set to color_0 with LinkMovementMethod. LinkMovementMethod
            // also lets the TextView take the long-press that copies the text.
            tvDetail.setHighlightColor(mContext.getResources().getColor(R.color.color_0));
            if (!TextUtils.isEmpty(strLast)) {
                String strDetail = "#" + strFirst + "#" + strLast;
                SpannableString span = new SpannableString(strDetail);
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_4A90E2)), 0, strFirst.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_6)), strFirst.length() + 2, strDetail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDetail.setText(span);
                tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                String strDetail = "#" + strFirst + "#";
                SpannableString span = new SpannableString(strDetail);
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_4A90E2)), 0, strDetail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDetail.setText(span);
                tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            if (!TextUtils.isEmpty(strLast)) {
                SpannableString span = new SpannableString(strLast);
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_6)), 0, strLast.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDetail.setText(span);
            }
        }
    }

    /**
     * The header copies of the four refresh methods. They behave the same as the ViewHolder
     * versions but write to ItemViewHolder's fields, whose image field is named playImg.
     */
    public void refreshViewComplete(ItemViewHolder holder, int toatlTime) {
        holder.totalTime.setText(ToolUtil.formatTime(toatlTime));
        holder.playImg.setImageResource(R.mipmap.ic_voice_play);
        holder.seekBar.setProgress(0);
        holder.startTimeTv.setText("00:00");
    }

    public void refreshViewPrepare(ItemViewHolder holder, int toatlTime) {
        holder.playImg.setImageResource(R.mipmap.ic_voice_play);
        holder.totalTime.setText(ToolUtil.formatTime(toatlTime));
        holder.startTimeTv.setText("00:00");
        holder.seekBar.setMax(toatlTime);
        holder.seekBar.setProgress(0);
    }

    public void refreshViewUpdate(ItemViewHolder holder, int progress, int toatlTime) {
        holder.playImg.setImageResource(R.mipmap.ic_voice_pause);
        holder.totalTime.setText(ToolUtil.formatTime(toatlTime));
        holder.seekBar.setMax(toatlTime);
        holder.seekBar.setProgress(progress);
        holder.startTimeTv.setText(ToolUtil.formatTime(progress));

    }

    /**
     * As in the comment-row version, toatlTime is not read. The paused position and length come
     * from the shared player.
     */
    public void refreshViewPause(ItemViewHolder holder, int toatlTime) {
        holder.playImg.setImageResource(R.mipmap.ic_voice_play);
        holder.totalTime.setText(ToolUtil.formatTime(audioRecoderUtils.getTotalTime()));
        holder.startTimeTv.setText(ToolUtil.formatTime(audioRecoderUtils.getCurrentPro()));
        holder.seekBar.setMax(audioRecoderUtils.getTotalTime());
        holder.seekBar.setProgress(audioRecoderUtils.getCurrentPro());

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, whatever the list holds. That is why getItemCount always
        // adds one.
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_LIST;
        }
    }

    /**
     * Public because OnDynamicCommentClickListener hands it to callers, who can then update the
     * exposed count, like and stop-label fields after an action.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llUser;
        XTCircleImageView ivUser;
        XTCircleImageView ivUserMu;
        TextView tvName;
        TextView tvSignDynamic;
        TextView tvDynamicTop;
        TextView tvTime;
        TextView tvDetail;
        View viewVoice;
        ImageView ivDynamic;
        private RecyclerView imgRcy;

        TextView titleDelTv;
        LinearLayout llTitle;
        public TextView tvStopDynamic;
        LinearLayout llDel;
        public TextView tvCommentCount;
        public TextView tvFillCount;
        public ImageView ivFill;
        LinearLayout llFill;
        LinearLayout llStop;
        LinearLayout llComment;
        private LinearLayout llCommentDynamic;
        private TextView tvCommentTitleCount;
        //语音
        TextView playTv;
        ImageView playImg;
        SeekBar seekBar;
        TextView startTimeTv;
        TextView totalTime;
        LinearLayout llShare;
        LinearLayout llReport;

        RelativeLayout playRl;
        View parent;

        private ItemViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            viewVoice = itemView.findViewById(R.id.view_voice_dynamic);
            llUser = itemView.findViewById(R.id.ll_user_info_dynamic);
            ivUser = itemView.findViewById(R.id.iv_icon_dynamic);
            ivUserMu = itemView.findViewById(R.id.iv_icon_mu_dynamic);
            llStop = itemView.findViewById(R.id.ll_stop_dynamic);
            llComment = itemView.findViewById(R.id.ll_comment_dynamic);
            llFill = itemView.findViewById(R.id.ll_fill_dynamic);
            llDel = itemView.findViewById(R.id.ll_del_dynamic);
            llShare = itemView.findViewById(R.id.ll_share_dynamic);
            llReport = itemView.findViewById(R.id.ll_report_dynamic);
            ivDynamic = itemView.findViewById(R.id.iv_dynamic);
            imgRcy = itemView.findViewById(R.id.rcy_images);
            tvName = itemView.findViewById(R.id.tv_name_dynamic);
            tvTime = itemView.findViewById(R.id.tv_time_dynamic);
            tvDetail = itemView.findViewById(R.id.tv_detail_dynamic);
            tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
            tvFillCount = itemView.findViewById(R.id.tv_fill_count);
            tvStopDynamic = itemView.findViewById(R.id.tv_stop_dynamic);
            ivFill = itemView.findViewById(R.id.iv_fill_dynamic);
            tvSignDynamic = itemView.findViewById(R.id.tv_sign_dynamic);
            tvDynamicTop = itemView.findViewById(R.id.tv_dynamic_top);

            llTitle = itemView.findViewById(R.id.ll_title_del);
            titleDelTv = itemView.findViewById(R.id.tv_title_del);

            playTv = itemView.findViewById(R.id.play_tv);
            playImg = itemView.findViewById(R.id.play_voice);
            seekBar = itemView.findViewById(R.id.play_prg);
            startTimeTv = itemView.findViewById(R.id.pro_time);
            totalTime = itemView.findViewById(R.id.total_time);


            // playRl is what gets attached to the shared player by setPlayView when the header
            // clip plays.
            playRl = itemView.findViewById(R.id.rl_player);

            // The header also carries the comment-list title, shown only when comments exist.
            llCommentDynamic = itemView.findViewById(R.id.ll_comment_list);
            tvCommentTitleCount = itemView.findViewById(R.id.tv_comment_total_count);

        }
    }
}
