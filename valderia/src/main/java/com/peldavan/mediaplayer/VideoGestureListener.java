/*
 * Turns scroll gestures on a video view into seeking, volume or brightness changes and reports
 * single taps, showing feedback in a centre overlay made of an icon, a progress bar and a text
 * view. The host feeds touch events to the detector from getGestureDetector, and scrolling does
 * nothing until setNeedGesture(true). Mostly horizontal drags call the seek listener with an
 * offset taken from the drag length. Steep drags that start in the rightmost sixth of the screen
 * change music volume, and those in the leftmost sixth change window brightness.
 */
package com.peldavan.mediaplayer;

import android.app.Activity;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavan.mediaplayer.utils.ConstantUtils;

public class VideoGestureListener implements GestureDetector.OnGestureListener {

	private Activity context;
	/**
	 * Accumulates fractional volume steps across scroll events until they pass one whole step in
	 * either direction.
	 */
	private float voiceRank = 0;
	private AudioManager audio;
	private GestureDetector mGestureDetector;
	private ImageView ivIcon;
	private ProgressBar prg;
	private TextView tvNum;
	private OnActionUpListener upListener;
	private RelativeLayout layout;
	private OnSeekBarListener listener;
	private boolean autoBrightness = false;
	/** 是否需要手势控制开关 */
	private boolean isNeedGesture = false;

	/** 滑动距离 */
	private int SLIDE_DISTANCE = 500;
	/** 前进或退后的时间（毫秒） */
	private long seekGap = -1;
	/** 是否能接受用户前进或后退操作 */
	private boolean seekable = true;
	/** 是否是前进或者后退操作标识 */
	private boolean isSeeking = false;
	/** 是否是声音控制标识 */
	private boolean isChangeVolume = false;
	/** 是否是亮度控制标识 */
	private boolean isChangeBrightness = false;

	public VideoGestureListener(Activity context, AudioManager audio,
			RelativeLayout layout) {
		init(context, audio, layout);
	}

	/**
	 * 前进后退监听器
	 * 
	 * @param context
	 * @param audio
	 * @param layout
	 * @param listener
	 */
	@Deprecated
	public VideoGestureListener(Activity context, AudioManager audio,
			RelativeLayout layout, OnSeekBarListener listener) {
		init(context, audio, layout);
		this.listener = listener;
	}

	private void init(Activity context, AudioManager audio,
			RelativeLayout layout) {
		this.context = context;
		this.audio = audio;
		// The detector calls back into this instance.
		mGestureDetector = new GestureDetector(context, this);
		this.layout = layout;
		ivIcon = layout
				.findViewById(R.id.layout_videoplayer_centerimg);
		prg = layout
				.findViewById(R.id.layout_videoplayer_centerprogress);
		tvNum = layout
				.findViewById(R.id.layout_videoplayer_centertv);
		// Progress is shown as a percentage.
		prg.setMax(100);
	}

	/**
	 * 滑动手势/滚动监听器
	 * 
	 * @param upListener
	 */
	public void setOnActionUpListener(OnActionUpListener upListener) {
		this.upListener = upListener;
	}

	/***
	 * 设置前进倒退监听器
	 * 
	 * @param listener
	 */
	public void setOnSeekBarListener(OnSeekBarListener listener) {
		this.listener = listener;
	}

	public GestureDetector getGestureDetector() {
		return mGestureDetector;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true for the down event lets the detector go on to report scrolls and taps.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (!isNeedGesture || e1 == null || e2 == null) {
			return false;
		}
		// Ratio of vertical to horizontal movement since touch-down, with 0.6 as the split. Zero
		// movement on both axes gives NaN, which fails both tests so nothing happens.
		double arctan = (double) Math.abs(e1.getY() - e2.getY())
				/ Math.abs(e1.getX() - e2.getX());

		// Video seek
		if (arctan < 0.6 && listener != null) {
			if (isChangeVolume || isChangeBrightness || !seekable) {
				return true;
			}
			isSeeking = true;
			// Uses the total drag since touch-down rather than the last step. For example, on a
			// 1080-pixel-wide screen a 216-pixel drag to the right gives 216 / 1080 * 500 = 100,
			// and drags to the left give negative values.
			seekGap = (long) ((e2.getX() - e1.getX())
					/ ConstantUtils.SCREEN_WIDTH * SLIDE_DISTANCE);

			listener.onSeekTo((int) seekGap);
		} else {
			isSeeking = false;
		}

		if (isSeeking) {
			return true;
		}

		// distanceY is positive when the finger moves up, so upward drags raise the level; a move
		// of three quarters of the screen height equals a change of 1.0.
		final float scrollDistance = distanceY
				/ (ConstantUtils.SCREEN_HEIGHT / 4 * 3);
		// Volume change
		if (arctan > 0.6 && isInRight((int) e1.getX())) {
			isChangeVolume = true;
			setVoice(scrollDistance);
		} else if (arctan > 0.6 && isInLeft((int) e1.getX())) {
			// Brightness change
			isChangeBrightness = true;
			setBrightness(scrollDistance);
		}

		// Restore to default value
		isChangeBrightness = false;
		isChangeVolume = false;
		return false;
	}

	public static boolean isInRight(int rawX) {
		// For example, on a 1080-pixel-wide screen this means x above 900.
		return rawX > ConstantUtils.SCREEN_WIDTH * 5 / 6;
	}

	public static boolean isInLeft(int rawX) {
		// For example, on a 1080-pixel-wide screen this means x below 180.
		return rawX < ConstantUtils .SCREEN_WIDTH * 1 / 6;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (upListener != null && e.getAction() == MotionEvent.ACTION_UP) {
			upListener.setOnActionUp();
		}
		return false;
	}

	public void setBrightness(float scrollDistance) {
		WindowManager.LayoutParams params = context.getWindow()
				.getAttributes();
		// The result is clamped to [0.01, 1]. The window default of -1 means no override, so the
		// first adjustment starts from the system brightness setting.
		float current = params.screenBrightness;
		if (current < 0) {
			current = Settings.System.getInt(context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
		}
		// For example, a current level of 0.5 with a scroll of 0.1 gives 0.6, which the progress
		// bar shows as 60.
		float a = current + scrollDistance;
		float b = a > 1 ? 1 : a;
		if (b < 0.01) {
			b = 0.01f;
		}
		params.screenBrightness = b;
		context.getWindow().setAttributes(params);

		if (layout != null) {
			layout.setVisibility(View.VISIBLE);
			ivIcon.setImageResource(R.drawable.ic_videoplayer_brightness);
			ivIcon.setVisibility(View.VISIBLE);
			prg.setVisibility(View.VISIBLE);
			tvNum.setVisibility(View.GONE);
			prg.setProgress((int) (b * 100));
		}
	}

	/**
	 * 亮度调节
	 */
	public void restoreBrightness() {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	public void setVoice(float scrollDistance) {
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int now = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		// For example, with max 15, a scroll of 0.05 adds 0.75, which is too little to act on. The
		// next such scroll brings the total to 1.5, and the int addition truncates 7 + 1.5 to 8.
		// The leftover fraction is then discarded.
		voiceRank += max * scrollDistance;
		// 降低灵敏度
		if (voiceRank > 1.0f || voiceRank < -1.0f) {
			now += voiceRank;
			if (now > max) {
				now = max;
			}
			if (now <= 0) {
				now = 0;
			}
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, now,
					AudioManager.FLAG_PLAY_SOUND);
			voiceRank = 0f;
		}
		if (layout != null) {
			layout.setVisibility(View.VISIBLE);
			ivIcon.setImageResource(R.drawable.ic_videoplayer_voice);
			ivIcon.setVisibility(View.VISIBLE);
			prg.setVisibility(View.VISIBLE);
			tvNum.setVisibility(View.GONE);
			// Shown as a percentage of the maximum; for example, 8 of 15 shows 53.
			prg.setProgress(now * 100 / max);
		}
	}

	public interface OnActionUpListener {
		void setOnActionUp();
	}

	public interface OnSeekBarListener {
		void onSeekTo(int seconds);
	}

	/***
	 * 手势/滑动开关
	 * 
	 * @param isNeedGesture
	 *            是否需要手势控制
	 */
	public void setNeedGesture(boolean isNeedGesture) {
		this.isNeedGesture = isNeedGesture;
	}
}
