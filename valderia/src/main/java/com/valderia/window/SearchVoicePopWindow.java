/*
 * Shows a full-screen popup where the user holds a button to dictate a search query, and reports
 * speech-recognition outcomes to a registered OnVoicePopWListener. The constructor binds a
 * SpeechRecognizer to the Baidu VoiceRecognitionService component, builds the views, wires the
 * touch handling, creates the icon timer and finally the PopupWindow, in that order because each
 * step uses objects made by the earlier ones. Pressing the button starts listening and the icon
 * animation; releasing it stops listening, logs the press duration and dismisses the popup.
 * Results, partial results and errors arrive later through recognitionListener and are forwarded
 * to the listener, even after the popup has closed.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.speech.VoiceRecognitionService;
import com.valderia.R;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.VoiceIconChangeTimer;

import java.util.ArrayList;
import java.util.Random;

/**
 * 引导用户语音搜索
 */
public class SearchVoicePopWindow implements PopupWindow.OnDismissListener {

    private Context mContext;

    private View parent;

    private RelativeLayout container;

    private TextView tvSayStatus;

    private Button tvStartVoice;

    private ImageView ivClose;

    private ImageView ivVoiceIcon;

    private PopupWindow mPopup;

    public SpeechRecognizer speechRecognizer;

    private OnVoicePopWListener mListener;

    private VoiceIconChangeTimer timer;

    /**
     * The no-argument Handler binds to the Looper of the thread constructing this object, so icon
     * swaps posted from the timer run there. Message 0 shows a random microphone frame and message
     * 1 dismisses the popup.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Random random = new Random();
                // nextInt(3) yields 0, 1 or 2, matching the three entries of imgArray, so the
                // index stays in range; the same frame may be drawn twice in a row.
                int index = random.nextInt(3);
                ivVoiceIcon.setImageResource(imgArray[index]);
            }
            if (msg.what == 1) {
                mPopup.dismiss();
            }
        }
    };

    /**
     * Animation frames picked at random by the handler; the length of this array must stay equal
     * to the nextInt bound above.
     */
    private int[] imgArray = {R.mipmap.ic_voice_1,
            R.mipmap.ic_voice_2,
            R.mipmap.ic_voice_3};

    RecognitionListener recognitionListener = new RecognitionListener() {

        @Override
        public void onReadyForSpeech(Bundle params) {
            //准备就绪，可以开始说话


        }

        @Override
        public void onBeginningOfSpeech() {
            //检测到用户说话，可以开始图启动动画

        }

        @Override
        public void onRmsChanged(float rmsdB) {
            //说话时繁琐修改动画显示

        }


        @Override
        public void onBufferReceived(byte[] buffer) {
            //回调获取原始的音频流，未压缩过的

        }

        @Override
        public void onEndOfSpeech() {
            //检测到用户已经停止说话，应该停止动画了

        }

        // Maps the recognizer's error codes 1 to 9 to readable messages; any other code reaches
        // the listener with nothing appended.
        @Override
        public void onError(int error) {
            StringBuilder result = new StringBuilder();
            switch (error) {
                case 1:
                    result.append("连接超时");
                    break;
                case 2:
                    result.append("网络问题");
                    break;
                case 3:
                    result.append("音频问题");
                    break;
                case 4:
                    result.append("不能识别");
                    break;
                case 5:
                    result.append("其它客户端错误");
                    break;
                case 6:
                    result.append("没有语音输入");
                    break;
                case 7:
                    result.append("没有匹配的识别结果");
                    break;
                case 8:
                    result.append("引擎忙");
                    break;
                case 9:
                    result.append("权限不足");
                    break;
            }

            if (mListener != null) {
                mListener.onVoiceErr(result.toString());
            }
        }

        // Only the first, highest-ranked hypothesis from RESULTS_RECOGNITION is passed on; the
        // other candidates are dropped.
        @Override
        public void onResults(Bundle results) {
            //结果
            ArrayList<String> arrayList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (mListener != null) {
                mListener.onVoiceResult(arrayList.get(0));
            }

        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            ArrayList<String> arrayList = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // An empty partial list is skipped, so the listener only hears non-empty interim text.
            if (arrayList.size() > 0) {
                if (mListener != null) {
                    mListener.onPartialResults(arrayList.get(0));
                }
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
            //事件，暂不对应用开放

        }
    };

    public SearchVoicePopWindow(Context mContext, View parent) {
        this.mContext = mContext;
        this.parent = parent;

        //1 创建语音识别对象 需要语音识别引擎支持
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(mContext, new ComponentName(mContext, VoiceRecognitionService.class));
        //2 设置语音识别监听器
        speechRecognizer.setRecognitionListener(recognitionListener);

        // The views must exist before initListener attaches handlers to them and before initPopup
        // wraps the container.
        initView();

        initData();

        initListener();

        // The timer is only started and stopped by the touch handler, so it is ready before any
        // press can occur.
        timer = changeVoiceIcon();

        initPopup();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
            }
        });


        // The during field holds the press start time on ACTION_DOWN and is turned into the
        // elapsed press time on ACTION_UP.
        tvStartVoice.setOnTouchListener(new View.OnTouchListener() {
            long during = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    during = System.currentTimeMillis();
                    // Clears any session still running from an earlier press before a new one
                    // starts, so the engine is not left busy with two requests.
                    speechRecognizer.cancel();
                    Intent intent = new Intent();
                    intent.putExtra("vad", "touch");
                    speechRecognizer.startListening(intent);
                    timer.beginRun();
                    tvStartVoice.setText(mContext.getString(R.string.text_long_touch_say));
                    updateStartVoiceBg(0);
                    // Consuming ACTION_DOWN keeps this view receiving the rest of the gesture,
                    // including the UP or CANCEL handled below.
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // stopListening ends recording but lets recognition finish, so onResults may
                    // fire after the popup below has been dismissed.
                    speechRecognizer.stopListening();
                    timer.stopRun();
                    tvStartVoice.setText(mContext.getString(R.string.text_distinguishing));
                    // Converts the start timestamp into milliseconds held; for example, down at
                    // 1000 and up at 3500 give 2500, logged as the string "2500".
                    during = System.currentTimeMillis() - during;
                    LogBeanUtil.getInstance().addSearchLog("SEARCH", //分类
                            "TO_VOICEINPUT",//点击语音输入
                            "FORM", //点击来源
                            "{type:ALL;}",
                            "" + during,
                            "SEARCH",
                            "SEARCH", true);
                    // The label was just changed to the distinguishing text, so updateStartVoiceBg
                    // takes its else branch and applies the selected background.
                    updateStartVoiceBg(1);
                    mPopup.dismiss();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    speechRecognizer.cancel();
                    timer.stopRun();
                    tvStartVoice.setText(mContext.getString(R.string.text_long_touch_say));
                    updateStartVoiceBg(1);
                }
                return false;
            }
        });

        // Registering a listener makes the panel clickable, so taps on it are consumed and do
        // nothing.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Each completion reported by the timer posts message 0, so the handler swaps the microphone
     * frame on the handler's thread.
     */
    private VoiceIconChangeTimer changeVoiceIcon() {
        VoiceIconChangeTimer timer = new VoiceIconChangeTimer();
        timer.setOnTimerListener(new VoiceIconChangeTimer.TimerListener() {
            @Override
            public void onCompleted() {
                handler.sendEmptyMessage(0);
            }
        });
        return timer;
    }

    /**
     * The branch depends on the current label, so callers must set the text first. On ACTION_DOWN
     * the label is the long-touch prompt, giving the bottom background; after ACTION_UP it reads
     * as distinguishing, giving the selected one.
     */
    private void updateStartVoiceBg(int type) {
        if (tvStartVoice.getText().toString().contains(mContext.getString(R.string.text_long_touch_say))) {
            switch (type) {
                case 0:  //down
                    tvStartVoice.setBackgroundResource(R.mipmap.bg_voice_popw_bottom);
                    break;
                case 1:  //up
                    tvStartVoice.setBackgroundResource(R.mipmap.bg_voice_popw_bottom);
                    break;
            }
        } else {//正在识别中
            tvStartVoice.setBackgroundResource(R.drawable.bg_voice_popw_bottom_selected);
        }
    }


    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_voice_window, null);
        tvSayStatus = container.findViewById(R.id.tv_say);
        tvStartVoice = container.findViewById(R.id.btn_voice_bottom);
        ivClose = container.findViewById(R.id.iv_close);
        ivVoiceIcon = container.findViewById(R.id.iv_voice_icon);

        tvStartVoice.setText(mContext.getString(R.string.text_long_touch_say));
    }

    private void initData() {

    }

    private void initPopup() {
        // Full-screen and focusable, so the popup takes input while shown; the container is also
        // set again as the content view.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setContentView(container);
        mPopup.setBackgroundDrawable(new ColorDrawable(0x66000000));

        mPopup.setOutsideTouchable(true);

        //设置popWin消失回调
        mPopup.setOnDismissListener(this);
    }

    /**
     * Notifies the listener that the popup closed; recognition callbacks can still follow.
     */
    @Override
    public void onDismiss() {
        if (mListener != null) {
            mListener.onVoicePopWDismiss();
        }
    }

    /**
     * 设置popWindow的回调接口
     */
    public interface OnVoicePopWListener {
        void onVoicePopWDismiss();

        void onVoiceErr(String errInfo);

        void onVoiceResult(String result);  //非实时转换过程结果

        void onPartialResults(String partialResult);  //实时转换过程结果
    }

    /**
     * 显示popwindow
     */
    public void show() {
        // mPopup is already built by the constructor; this only rebuilds it if it is absent.
        if (mPopup == null) {
            initPopup();
        }
        // Anchors the popup below the parent view with no offset.
        mPopup.showAsDropDown(parent, 0, 0);
    }


    /**
     * 设置监听
     */
    public void setOnVoicePopWListener(OnVoicePopWListener l) {
        this.mListener = l;
    }
}
