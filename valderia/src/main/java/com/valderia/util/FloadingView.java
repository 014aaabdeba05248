/*
 * Shows a mini player in two forms: a small draggable overlay window with the current sound's
 * cover, and a player bar docked inside an Activity's content frame. createFloatView builds the
 * overlay and removeFloatingView takes it down. The overlay's window manager, view, layout params
 * and hasFloating flag are static, so only one overlay is tracked at a time. The params object is
 * reused across create and remove, so a dragged position survives recreation. startPlay creates
 * the overlay only when none is showing and TrackPlayActivity is not in front. CreateFloatView
 * builds the bar, and tapping an overlay image or the bar's title opens TrackPlayActivity.
 */
package com.valderia.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.base.BaseApplication;
import com.valderia.ui.TrackPlayActivity;
import com.valderia.view.MyAF;
import com.valderia.view.XTCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

public class FloadingView {
    /**
     * Built on the first createFloatView and never reset, so later overlays reappear at the offset
     * where the last drag left them.
     */
    private static WindowManager.LayoutParams params;
    private static WindowManager wm;
    private static View view;
    private static XTCircleImageView xtCircleImageView;
    private static MyAF voiceImg;
    /**
     * True between a successful addView and removeFloatingView. It stops a second overlay from
     * being added, and both touch listeners ignore events while it is false.
     */
    public static boolean hasFloating = false;
    /**
     * Set by any drag move and never cleared here, so it only records that a drag has happened at
     * some point.
     */
    public static boolean hasMove = false;

    private static final int REQUEST_PERMISSIONS_CODE = 111;

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    public static void createFloatView(final Context context) {


        // Returning early keeps the static view pointing at the attached overlay, which
        // removeFloatingView needs in order to detach it.
        if (hasFloating) {
            return;
        }

        // Inflated from the application context with no parent, because the WindowManager becomes
        // the view's container.
        LayoutInflater inflater = LayoutInflater.from(BaseApplication.mContext);
        view = inflater.inflate(R.layout.layout_floating_view, null);
        xtCircleImageView = view.findViewById(R.id.play_img);
        voiceImg = view.findViewById(R.id.img_voice);
        // The cover source depends on the kind of item playing. A Track or Radio gives its large
        // cover, a Schedule gives its related program's background picture, and any other model
        // passes a null URL. Nothing is loaded when no sound is current.
        PlayableModel playableModel = XmPlayerManager.getInstance(BaseApplication.mContext).getCurrSound();
        if (playableModel != null) {
            String coverUrl = null;
            if (playableModel instanceof Track) {
                coverUrl = ((Track) playableModel).getCoverUrlLarge();
            } else if (playableModel instanceof Schedule) {
                coverUrl = ((Schedule) playableModel).getRelatedProgram().getBackPicUrl();
            } else if (playableModel instanceof Radio) {
                coverUrl = ((Radio) playableModel).getCoverUrlLarge();
            }
            ImageLoader.getInstance().displayImage(coverUrl, xtCircleImageView, BaseOptions.getInstance().getXimaOptions());
        }
        wm = (WindowManager) BaseApplication.mContext.getSystemService(Context.WINDOW_SERVICE);
        // These defaults apply only the first time: a 45dp square at pixel offset 360,620. It is
        // not focusable, so keys keep going to the window underneath, and not touch-modal, so
        // touches outside the square pass on.
        if (params == null) {
            params = new WindowManager.LayoutParams();

            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.x = 360;
            params.y = 620;
            params.width = Utils.dip2px(context, 45);
            params.height = Utils.dip2px(context, 45);

        }

        // ACTION_DOWN records the raw finger position and the window's current offset. Each
        // ACTION_MOVE sets the offset to the start offset plus the finger's travel: down at
        // (500,900) with params (360,620), then a move to (530,880), gives params (390,600). On
        // ACTION_UP, a finger within touch slop of the down point on both axes counts as a tap.
        // Returning true consumes every event so the rest of the gesture keeps arriving.
        xtCircleImageView.setOnTouchListener(new View.OnTouchListener() {
            int lastX, lastY;
            int paramX, paramY;
            float xInScreen, yInScreen;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!hasFloating) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        paramX = params.x;
                        paramY = params.y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        hasMove = true;
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        params.x = paramX + dx;
                        params.y = paramY + dy;

                        // 更新悬浮窗位置
                        xInScreen = event.getRawX();
                        yInScreen = event.getRawY();
                        // Pushes the changed offset to the window; changing params alone does not
                        // move it on screen.
                        wm.updateViewLayout(view, params);
                        break;
                    case MotionEvent.ACTION_UP:
                        //处理点击事件
                        xInScreen = event.getRawX();
                        yInScreen = event.getRawY();
                        // Measured from the down point rather than the last move, so a drag that
                        // ends back near its start also opens the player. NEW_TASK is added
                        // because startPlay passes the application context, not an Activity.
                        if (Math.abs(lastX - xInScreen) <= ViewConfiguration.get(context).getScaledTouchSlop() &&
                                Math.abs(lastY - yInScreen) <= ViewConfiguration.get(context).getScaledTouchSlop()) {
                            Intent intent = new Intent(context, TrackPlayActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        break;

                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;

                    default:
                        break;
                }

                return true;
            }
        });

        // Same drag-and-tap handling as the cover image, with its own start-point fields.
        // Whichever of the two views the finger lands on moves the shared window.
        voiceImg.setOnTouchListener(new View.OnTouchListener() {
            int lastX, lastY;
            int paramX, paramY;
            float xInScreen, yInScreen;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!hasFloating) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        paramX = params.x;
                        paramY = params.y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        hasMove = true;
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        params.x = paramX + dx;
                        params.y = paramY + dy;

                        // 更新悬浮窗位置
                        xInScreen = event.getRawX();
                        yInScreen = event.getRawY();
                        wm.updateViewLayout(view, params);
                        break;
                    case MotionEvent.ACTION_UP:
                        //处理点击事件
                        xInScreen = event.getRawX();
                        yInScreen = event.getRawY();
                        if (Math.abs(lastX - xInScreen) <= ViewConfiguration.get(context).getScaledTouchSlop() &&
                                Math.abs(lastY - yInScreen) <= ViewConfiguration.get(context).getScaledTouchSlop()) {
                            Intent intent = new Intent(context, TrackPlayActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        break;

                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;

                    default:
                        break;
                }

                return true;
            }
        });

        // hasFloating is set only after addView returns, so an addView that throws leaves the flag
        // false and a later call can retry.
        wm.addView(view, params);
        hasFloating = true;
    }

    public static void stopPlay() {
        removeFloatingView();
    }

    /**
     * Skips creation while TrackPlayActivity's static flag says it is in front.
     */
    public static void startPlay() {
        if (!hasFloating && !TrackPlayActivity.inTrackActivity) {
            createFloatView(BaseApplication.mContext);
        }
    }


    /**
     * Clears view and hasFloating but keeps wm and params, so a second call does nothing and the
     * next overlay reuses the old position.
     */
    public static void removeFloatingView() {
        if (wm != null && view != null) {
            wm.removeView(view);
            view = null;
            hasFloating = false;
        }
    }

    /**
     * Does nothing unless XiMaUtile reports playback, and context must be an Activity. The content
     * container is taken as the second child of the decor view's first child. Any earlier bar
     * found there by tag is removed first, so repeated calls replace the bar instead of stacking
     * copies. The new full-width bar is added with bottom gravity.
     */
    public static void CreateFloatView(final Context context) {
        final XiMaUtile xiMaUtile = XiMaUtile.getInstance();
        if (!xiMaUtile.isPlaying()) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        final ViewGroup mDecorView = (ViewGroup) window.getDecorView();
        final ViewGroup contentView = (ViewGroup) mDecorView.getChildAt(0);
        final FrameLayout mContentContainer = (FrameLayout) contentView.getChildAt(1);
        View existing = mContentContainer.findViewWithTag("floadingView");
        if (existing != null) {
            mContentContainer.removeView(existing);
        }
        final View mFloatView = LayoutInflater.from(context).inflate(R.layout.float_music_control_layout, null);
        mFloatView.setTag("floadingView");
        FrameLayout.LayoutParams mFloatViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        final ImageView cover = mFloatView.findViewById(R.id.cover);
        final TextView title = mFloatView.findViewById(R.id.title);
        final TextView time = mFloatView.findViewById(R.id.time);
        final TextView albumTitle = mFloatView.findViewById(R.id.album_title);
        PlayableModel playableModel = XmPlayerManager.getInstance(BaseApplication.mContext).getCurrSound();
        final ImageView player = mFloatView.findViewById(R.id.img_notifyPlayOrPause);
        final ImageView delView = mFloatView.findViewById(R.id.del);
        // Only a Track fills the text fields and registers a status listener. For other models, or
        // with no current sound, the bar keeps its layout's default text and cover.
        if (playableModel != null) {
            String coverUrl = null;
            if (playableModel instanceof Track) {
                Track track = (Track) playableModel;
                coverUrl = track.getCoverUrlLarge();
                // The time label is "left/right", both passed through Utils.timeParse, with
                // getLiveRoomId on the left and getDuration on the right.
                time.setText(Utils.timeParse(track.getLiveRoomId()) + "/" + Utils.timeParse(track.getDuration()));
                title.setText(track.getTrackTitle());
                albumTitle.setText(track.getAlbum().getAlbumTitle());
                ImageLoader.getInstance().displayImage(coverUrl, cover, BaseOptions.getInstance().getXimaOptions());
                // Registered on the shared XiMaUtile instance and holding this bar's views, so it
                // keeps updating them after the bar is removed, until another listener is set.
                xiMaUtile.setStatusListener(new XiMaUtile.StatusListener() {
                    @Override
                    public void onPlayStart() {

                    }

                    @Override
                    public void onPlayPause() {

                    }

                    @Override
                    public void onPlayStop() {

                    }

                    @Override
                    public void onSoundPlayComplete() {

                    }

                    @Override
                    public void onSoundPrepared() {

                    }

                    @Override
                    public void onSoundSwitch(PlayableModel playableModel1, PlayableModel playableModel2) {
                        // Reads the player's current sound instead of the callback arguments, and
                        // ignores anything that is not a Track.
                        PlayableModel current = xiMaUtile.getmPlayerManager().getCurrSound();
                        if (!(current instanceof Track)) {
                            return;
                        }
                        Track track1 = (Track) current;
                        time.setText(Utils.timeParse(track1.getLiveRoomId()) + "/" + Utils.timeParse(track1.getDuration()));
                        title.setText(track1.getTrackTitle());
                        albumTitle.setText(track1.getAlbum().getAlbumTitle());
                        ImageLoader.getInstance().displayImage(track1.getCoverUrlLarge(), cover, BaseOptions.getInstance().getXimaOptions());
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
                        // Progress arrives in milliseconds and is divided by 1000 first, so 65000
                        // and 180000 become formatTime(65) and formatTime(180).
                        time.setText(ToolUtil.formatTime(i / 1000) + "/" + ToolUtil.formatTime(i1 / 1000));
                    }

                    @Override
                    public boolean onError(XmPlayerException e) {
                        return false;
                    }
                });
            }
        }
        // While playing, the button shows the pause icon and the close button is hidden. Otherwise
        // it shows the play icon and the close button is visible.
        if (xiMaUtile.isPlaying()) {
            player.setImageResource(R.drawable.notify_btn_dark_pause2_normal);
            delView.setVisibility(View.GONE);
        } else {
            player.setImageResource(R.drawable.notify_btn_dark_play2_normal);
            delView.setVisibility(View.VISIBLE);
        }
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrackPlayActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        // Decides from the live player state at click time, not from the icon, then flips the icon
        // and close-button visibility to match. Resuming goes through playTrack with the given
        // context.
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XiMaUtile.getInstance().isPlaying()) {
                    player.setImageResource(R.drawable.notify_btn_dark_play2_normal);
                    delView.setVisibility(View.VISIBLE);
                    xiMaUtile.pause();
                } else {
                    xiMaUtile.playTrack(context);
                    player.setImageResource(R.drawable.notify_btn_dark_pause2_normal);
                    delView.setVisibility(View.GONE);
                }


            }
        });
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only this bar instance from the container.
                mContentContainer.removeView(mFloatView);
                mContentContainer.setTag(null);
            }
        });
        mFloatViewLayoutParams.gravity = Gravity.BOTTOM;
        mContentContainer.addView(mFloatView, mFloatViewLayoutParams);
    }
}
