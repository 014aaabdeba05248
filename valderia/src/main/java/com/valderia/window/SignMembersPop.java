/*
 * Shows a centered popup with up to eight sign-in members and an optional single audio track, and
 * lets the user like a member or play the track. The constructor fills the views in a fixed order:
 * it inflates and binds the views, fills the member slots and the music bar, attaches the click
 * handlers and the player status listener, and then creates the PopupWindow. The track is built
 * from the first MusicBean and handed to the shared XiMaUtile player. Playback state comes back
 * through the StatusListener callbacks, which switch the play/pause icon. The popup registers
 * itself as the listener while shown and clears that on dismiss.
 */
package com.valderia.window;

import android.os.Parcelable;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valderia.R;
import com.valderia.ui.MusicPlayActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;
import com.valderia.view.CornerTransform;
import com.valderia.view.XTCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.SignLikeBean;
import com.peldavan.net.bean.SignMembersBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

public class SignMembersPop implements PopupWindow.OnDismissListener, XiMaUtile.StatusListener {
    private View container;
    private PopupWindow mPopup;
    private Context mContext;
    private View parent;
    /**
     * Supplies both the member list and the audio list, and is read again when the album info area
     * is tapped.
     */
    private SignMembersBean dataBean;
    /**
     * The eight avatar, name, like and row views form eight slots; the slot number in each name is
     * not the member's index in the data (see the setUserN methods).
     */
    private XTCircleImageView head1;
    private XTCircleImageView head2;
    private XTCircleImageView head3;
    private XTCircleImageView head4;
    private XTCircleImageView head5;
    private XTCircleImageView head6;
    private XTCircleImageView head7;
    private XTCircleImageView head8;

    private TextView userName1;
    private TextView userName2;
    private TextView userName3;
    private TextView userName4;
    private TextView userName5;
    private TextView userName6;
    private TextView userName7;
    private TextView userName8;


    private ImageView like1;
    private ImageView like2;
    private ImageView like3;
    private ImageView like4;
    private ImageView like5;
    private ImageView like6;
    private ImageView like7;
    private ImageView like8;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;
    private RelativeLayout rl5;
    private RelativeLayout rl6;
    private RelativeLayout rl7;
    private RelativeLayout rl8;
    private ImageView ivClose;

    private View viewMusic;
    private ImageView ivMusicCover;
    private TextView tvMusicName;
    private ImageView ivPlayPause;
    private RelativeLayout ivRelativePlayPause;
    /**
     * Holds at most one Track, rebuilt by produceTracks and handed to the player as its play list.
     */
    private ArrayList<Track> tracks = new ArrayList<>();
    private RelativeLayout rlInfo;


    /**
     * Context must be an Activity, because the dimming and the like callback cast it; the steps
     * run in this order because each one uses fields set by the one before.
     */
    public SignMembersPop(Context context, View parent, SignMembersBean dataBean) {
        mContext = context;
        this.parent = parent;
        this.dataBean = dataBean;
        initView();
        initData();
        initListener();
        initPopup();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        // Inflated with no parent, so the popup's width and height in initPopup decide the layout
        // size.
        container = LayoutInflater.from(mContext).inflate(R.layout.pop_sign_members, null);
        userName1 = container.findViewById(R.id.user_name1);
        userName2 = container.findViewById(R.id.user_name2);
        userName3 = container.findViewById(R.id.user_name3);
        userName4 = container.findViewById(R.id.user_name4);
        userName5 = container.findViewById(R.id.user_name5);
        userName6 = container.findViewById(R.id.user_name6);
        userName7 = container.findViewById(R.id.user_name7);
        userName8 = container.findViewById(R.id.user_name8);
        head1 = container.findViewById(R.id.user_avatar1);
        head2 = container.findViewById(R.id.user_avatar2);
        head3 = container.findViewById(R.id.user_avatar3);
        head4 = container.findViewById(R.id.user_avatar4);
        head5 = container.findViewById(R.id.user_avatar5);
        head6 = container.findViewById(R.id.user_avatar6);
        head7 = container.findViewById(R.id.user_avatar7);
        head8 = container.findViewById(R.id.user_avatar8);
        rl1 = container.findViewById(R.id.rl_user_avatar1);
        rl2 = container.findViewById(R.id.rl_user_avatar2);
        rl3 = container.findViewById(R.id.rl_user_avatar3);
        rl4 = container.findViewById(R.id.rl_user_avatar4);
        rl5 = container.findViewById(R.id.rl_user_avatar5);
        rl6 = container.findViewById(R.id.rl_user_avatar6);
        rl7 = container.findViewById(R.id.rl_user_avatar7);
        rl8 = container.findViewById(R.id.rl_user_avatar8);
        like1 = container.findViewById(R.id.like1);
        like2 = container.findViewById(R.id.like2);
        like3 = container.findViewById(R.id.like3);
        like4 = container.findViewById(R.id.like4);
        like5 = container.findViewById(R.id.like5);
        like6 = container.findViewById(R.id.like6);
        like7 = container.findViewById(R.id.like7);
        like8 = container.findViewById(R.id.like8);
        ivClose = container.findViewById(R.id.iv_member_close);
        viewMusic = container.findViewById(R.id.includeMusic);
        // 音乐专辑背景图片
        ivMusicCover = viewMusic.findViewById(R.id.ivMusicCover);
        //播放暂停按钮图标
        ivPlayPause = viewMusic.findViewById(R.id.ivPlayPause);
        //播放按钮父控件
        ivRelativePlayPause = viewMusic.findViewById(R.id.rl_player);
        //专辑详情页
        rlInfo = viewMusic.findViewById(R.id.rl_info);
        //音乐名
        tvMusicName = viewMusic.findViewById(R.id.tvMusicName);
    }

    /**
     * Fills the eight slots from the first eight members; extra members are ignored and slots past
     * the list size get null, which hides them. getData() must not return null, since its size is
     * read directly. With three members, setUser1 to setUser3 get data and setUser4 to setUser8
     * hide their slots.
     */
    private void initData() {
        List<SignMembersBean.DataBean> data = dataBean.getData();
        int size = data.size();
        setUser1(size > 0 ? data.get(0) : null);
        setUser2(size > 1 ? data.get(1) : null);
        setUser3(size > 2 ? data.get(2) : null);
        setUser4(size > 3 ? data.get(3) : null);
        setUser5(size > 4 ? data.get(4) : null);
        setUser6(size > 5 ? data.get(5) : null);
        setUser7(size > 6 ? data.get(6) : null);
        setUser8(size > 7 ? data.get(7) : null);
        //音乐数据处理
        List<MusicBean> audio = dataBean.getAudio();
        if (audio != null && audio.size() > 0) {
            viewMusic.setVisibility(View.VISIBLE);
            MusicBean musicBean = audio.get(0);
            // Both the player list and the music bar are refreshed on each call, so the bar always
            // matches the track that was queued.
            if (musicBean != null) {//每次都初始化数据
                produceTracks(audio);
                updateUI(musicBean);
            }
        } else {
            viewMusic.setVisibility(View.GONE);
        }
    }

    /**
     * Turns only the first MusicBean into a player Track, using the resource link for every play
     * URL and the background image for every cover size. A non-numeric play count, duration or id
     * makes the parse calls throw. With an empty list, tracks stays cleared and the player list is
     * left untouched.
     */
    private void produceTracks(List<MusicBean> list) {
        tracks.clear();
        if (list != null && list.size() > 0) {
            MusicBean musicBean = list.get(0);
            Track track = new Track();
            SubordinatedAlbum album = new SubordinatedAlbum();
            album.setCoverUrlMiddle(musicBean.getAudio_bg_img());
            track.setKind("track");
            String resource_link = musicBean.getResource_link();
            track.setDownloadedSaveFilePath(resource_link);
            track.setPlayUrl32(resource_link);
            track.setPlayUrlAmr(resource_link);
            track.setPlayPathHq(resource_link);
            // The audio size string is parsed as a double and floored. For example, "1234.9"
            // becomes 1234. A null or empty size becomes 0.
            track.setPlaySize32(TextUtils.isEmpty(musicBean.getAudio_size()) ? 0 : (int) Math.floor(Double.valueOf(musicBean.getAudio_size())));
            track.setTrackIntro(musicBean.getAudio_content());
            track.setProgramId(31);
            track.setCoverUrlLarge(musicBean.getAudio_bg_img());
            track.setCoverUrlMiddle(musicBean.getAudio_bg_img());
            track.setCoverUrlSmall(musicBean.getAudio_bg_img());
            track.setTrackTitle(musicBean.getAudio_name());
            track.setPlayCount(
                    TextUtils.isEmpty(musicBean.getAudio_play_num()) ? 0 : Integer.parseInt(musicBean.getAudio_play_num()));
            track.setDuration(
                    TextUtils.isEmpty(musicBean.getAudio_time()) ? 0 : Integer.parseInt(musicBean.getAudio_time()));

            track.setDownloadedSaveFilePath(musicBean.getResource_link());
            track.setAlbum(album);
            track.setDataId(Long.parseLong(musicBean.getId()));
            track.setSequenceId(musicBean.getId());
            //设置是否已经订阅了专辑
            track.setHasSample(musicBean.isEnrolled());
            tracks.add(track);
            // Queues the list at index 0 on the shared player, replacing whatever it held before.
            XiMaUtile.getInstance().setList(tracks, 0);
        }
    }

    /**
     * Shows a slot for a present member, or hides its row and name for null. The like mark always
     * starts hidden, even for members already liked. Tapping the avatar sends a like only while
     * the member's liked flag is false, and the flag turns true only after a successful reply, so
     * a second tap before the reply sends a second request.
     */
    private void setMember(RelativeLayout rl, final TextView userName, XTCircleImageView head, final ImageView like, final SignMembersBean.DataBean dataBean) {
        if (dataBean != null) {
            rl.setVisibility(View.VISIBLE);
            userName.setVisibility(View.VISIBLE);
            like.setVisibility(View.GONE);

            ImageLoader.getInstance().displayImage(dataBean.getAvatar(), head, BaseOptions.getInstance().getAvatarOptions());
            userName.setText(Utils.getStrUserName(dataBean.getNickname()));
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!dataBean.isLick()) {
                        likeMember(userName, like, dataBean);
                    }
                }
            });
        } else {
            userName.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }
    }

    /**
     * Member index 0 goes to slot 2; the other setters map index 1 to slot 4, 2 to 3, 3 to 1, 4 to
     * 6, 5 to 5, 6 to 8 and 7 to 7.
     */
    private void setUser1(SignMembersBean.DataBean data) {
        setMember(rl2, userName2, head2, like2, data);
    }

    private void setUser2(SignMembersBean.DataBean data) {
        setMember(rl4, userName4, head4, like4, data);
    }

    private void setUser3(SignMembersBean.DataBean data) {
        setMember(rl3, userName3, head3, like3, data);
    }

    private void setUser4(SignMembersBean.DataBean data) {
        setMember(rl1, userName1, head1, like1, data);
    }

    private void setUser5(SignMembersBean.DataBean data) {
        setMember(rl6, userName6, head6, like6, data);
    }

    private void setUser6(SignMembersBean.DataBean data) {
        setMember(rl5, userName5, head5, like5, data);
    }

    private void setUser7(SignMembersBean.DataBean data) {
        setMember(rl8, userName8, head8, like8, data);
    }

    private void setUser8(SignMembersBean.DataBean data) {
        setMember(rl7, userName7, head7, like7, data);
    }

    private void initListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopup != null) {
                    mPopup.dismiss();
                }
            }
        });
        //音乐状态监听
        XiMaUtile.getInstance().setStatusListener(this);
        ivRelativePlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause branch leaves the icon to the onPlayPause callback. The play branch
                // sets the pause icon at once, before the player reports onPlayStart.
                if (XiMaUtile.getInstance().isPlaying()) {
                    XiMaUtile.getInstance().pause();
                } else {
                    ivPlayPause.setImageResource(R.mipmap.iv_music_pause);
                    XiMaUtile.getInstance().playTrack(mContext);
                }
            }
        });
        rlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MusicPlayActivity.class);
                List<MusicBean> audio = dataBean.getAudio();
                // The player gets a new list built from the field, so a later tracks.clear() in
                // produceTracks does not empty the list the player holds.
                ArrayList<Track> tracksNew = new ArrayList<>(tracks);
                XiMaUtile.getInstance().setList(tracksNew, 0);
                if (audio != null && audio.size() > 0) {
                    // Only the first audio item and its id go to the player screen; without audio
                    // the screen opens with no extras.
                    intent.putExtra("intent_music_data", (Parcelable) audio.get(0));
                    intent.putExtra("resource_id", audio.get(0).getId());
                }
                mContext.startActivity(intent);
                // Dismissing also runs onDismiss, which restores the window alpha and unregisters
                // the status listener.
                mPopup.dismiss();
            }
        });
    }

    //点赞接口
    private void likeMember(final TextView userName, final ImageView imageView, final SignMembersBean.DataBean dataBean) {
        // Sends a like for the member's user id. Only the success callback is overridden, so a
        // failed request leaves the slot unchanged and the member can be liked again.
        ExternalFactory.getInstance()
                .createStudyStatusReq()
                .postLikeMembers(UserUtils.getAccessTokenHeader(), String.valueOf(dataBean.getUser_id()), null,
                        new AbsStudyStatusReqData() {
                            @Override
                            public void postSignMembersSuc(final SignLikeBean data) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageView.setVisibility(View.VISIBLE);
                                        // Marking the member liked makes later avatar taps do
                                        // nothing.
                                        dataBean.setLick(true);
                                        userName.setBackgroundResource(R.drawable.bg_sign_name);
                                        userName.setTextColor(mContext.getResources().getColor(R.color.white));
                                    }
                                });
                            }
                        });

    }

    private void initPopup() {
        // The popup is 300dp wide, as tall as its content, and focusable, so it takes key and
        // touch input while shown.
        mPopup = new PopupWindow(container, Utils.dip2px(mContext, 300), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setContentView(container);
        // A transparent background drawable together with outside touchability lets a touch
        // outside the popup dismiss it.
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        mPopup.setTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    /**
     * Dims the activity window to half alpha and registers for player updates before showing the
     * popup centered over parent.
     */
    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        setBackgroundAlpha(0.5f);
        XiMaUtile.getInstance().setStatusListener(this);
        mPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, so 0.5 dims everything behind the popup and
        // 1 restores it.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        // Undoes both show steps so that the dimming and the player callbacks do not outlive the
        // popup.
        setBackgroundAlpha(1f);
        XiMaUtile.getInstance().setStatusListener(null);
    }

    /**
     * 更新ui数据
     */
    private void updateUI(MusicBean data) {
        if (data == null) {
            return;
        }

        ivPlayPause.setImageResource(R.mipmap.iv_music_play);
        tvMusicName.setText(data.getAudio_name());
        CornerTransform transformation = new CornerTransform(mContext, Utils.dip2px(mContext, 5));

        // 加载播放图片
        Glide.with(mContext).load(data.getAudio_bg_img())
                .asBitmap()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.icon_default_sm)
                .error(R.mipmap.icon_default_sm)
                .transform(transformation)
                .into(ivMusicCover);
    }


    /**
     * 播放器监听器实现 start
     */
    @Override
    public void onPlayStart() {
        ivPlayPause.setImageResource(R.mipmap.iv_music_pause);
    }

    @Override
    public void onPlayPause() {
        ivPlayPause.setImageResource(R.mipmap.iv_music_play);
    }

    @Override
    public void onPlayStop() {
        ivPlayPause.setImageResource(R.mipmap.iv_music_play);
    }

    @Override
    public void onSoundPlayComplete() {
        ivPlayPause.setImageResource(R.mipmap.iv_music_play);
    }

    //    seekTo 跳到指定的位置进行播放声音
    @Override
    public void onSoundPrepared() {
        seekToLearnRead();
    }

    //按当前音轨记录的位置(liveRoomId)与时长之比跳转播放进度
    private void seekToLearnRead() {
        Track track = XiMaUtile.getInstance().getCurrentTrack();
        // A duration of 0 or less returns early, which avoids dividing by zero. For example, a
        // stored value of 30 with a duration of 120 seeks to 30 / 120 = 0.25 of the track.
        if (track.getDuration() <= 0) {
            return;
        }
        XiMaUtile.getInstance().getmPlayerManager().seekToByPercent((float) track.getLiveRoomId() / track.getDuration());
    }


    @Override
    public void onSoundSwitch(PlayableModel playableModel, PlayableModel playableModel1) {

    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onBufferProgress(int i) {

    }

    @Override
    public void onPlayProgress(int i, int i1) {

    }

    @Override
    public boolean onError(XmPlayerException e) {
        // Returns false for every player error and does not change the UI.
        return false;
    }
    /**
     * 播放器监听 end
     */
}
