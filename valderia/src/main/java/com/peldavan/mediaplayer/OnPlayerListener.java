/*
 * Callbacks a video player reports to its listener, covering navigation, playback state and
 * controls, chapter switches, download and share actions, and showing a quiz for a given position.
 */
package com.peldavan.mediaplayer;

import android.view.View;

import com.peldavan.net.bean.GetProblemBean;

public interface OnPlayerListener {
	void back();
	void resize();
	void start(boolean isVideo);
	void findPre();
	void findNext();
	void playButton(boolean isClick);
	void changeIndex(int start, int end);
	void videoFinish();
	void download();
	//章节切换
	void changeVideoList(int position);
	//显示或隐藏播放按钮
	void playBtnShow(boolean isShow);
	
	void onTouchUIChange(int UISwitch);
	void updateVideoStatus();
	void share(View v);
	void showVideoQuiz(int position, GetProblemBean problemBean);
}
