/*
 * Records voice from the microphone into a cache file and sends it. The record button toggles
 * between starting and stopping, and a missing permission is asked for first, with recording
 * retried once it is granted. Submit works only after a finished, non-empty recording. It uploads
 * the file, and on success either posts the voice's address as a comment on planId or closes the
 * host screen. Any failure shows a toast. recorder is non-null exactly while a recording runs, and
 * the handlers use it as the state.
 */
package com.valderia.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.peldavan.net.abs.AbsFeedbackData;
import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.bean.SendCommendBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice and sends it: the recording is uploaded, and as a comment (setComment) its
 * address is posted on the plan activity (setPlanId), after which the host screen closes.
 */
public class PublishVoiceFragment extends Fragment {

    /**
     * The request code that onRequestPermissionsResult checks before retrying the recording.
     */
    private static final int REQUEST_RECORD = 0x7b01;

    private int planId;
    private boolean isComment;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;
    private TextView tvState;
    private TextView tvRecord;

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_va_publish_voice, container, false);
        tvState = view.findViewById(R.id.tv_va_voice_state);
        tvRecord = view.findViewById(R.id.tv_va_record);
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
        view.findViewById(R.id.tv_va_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stop that failed deletes the file, and File.length is 0 for a missing file, so
                // such a recording is never sent.
                if (recorder == null && voiceFile != null && voiceFile.length() > 0) {
                    send();
                }
            }
        });
        return view;
    }

    private void startRecording() {
        // Without the permission, recording waits for the answer. onRequestPermissionsResult
        // starts it again if the permission is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD);
            return;
        }
        // Each recording gets a new file, named by the current time in milliseconds, so an earlier
        // take is never overwritten.
        voiceFile = new File(getActivity().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, format, encoder, output file, prepare, start.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // Releasing and clearing the recorder lets the next tap start afresh. voiceFile keeps
            // pointing at the file that failed.
            recorder.release();
            recorder = null;
            return;
        }
        // elapsedRealtime is not moved by changes to the wall clock, so the duration stays right.
        startTime = SystemClock.elapsedRealtime();
        tvState.setText(R.string.va_voice_recording);
        tvRecord.setText(R.string.va_voice_stop);
    }

    private void stopRecording() {
        try {
            // stop throws when no valid audio was captured, for example when it comes right after
            // start. The unusable file is then deleted.
            recorder.stop();
        } catch (RuntimeException e) {
            voiceFile.delete();
        }
        recorder.release();
        recorder = null;
        tvRecord.setText(R.string.va_voice_record);
        // The duration is truncated to whole seconds, so 2900 ms shows as 2.
        tvState.setText(getString(R.string.va_voice_done, (int) ((SystemClock.elapsedRealtime() - startTime) / 1000)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because only one permission is asked for.
        if (requestCode == REQUEST_RECORD && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        }
    }

    /** Uploads the recording; the answer carries the voice's address. */
    private void send() {
        ExternalFactory.getInstance().createFeedback().publishVoice(UserUtils.getAccessTokenHeader(), voiceFile.getName(), voiceFile,
                null, new AbsFeedbackData() {
                    @Override
                    public void publishVoiceSuc(boolean isSuccess, String url) {
                        // Only a successful upload continues. A comment needs the returned address
                        // posted; otherwise the host screen closes at once.
                        if (isSuccess && isComment) {
                            postComment(url);
                        } else if (isSuccess) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            failed();
                        }
                    }
                });
    }

    /** Posts the voice's address as a comment on the plan activity, as a text comment is posted. */
    private void postComment(String url) {
        ExternalFactory.getInstance().createStudyPlanRequest().postCommentData(UserUtils.getAccessTokenHeader(),
                String.valueOf(planId), "0", SPUserUtils.getInstance().getUserId(), url, "", "", null,
                new AbsStudyPlanReqResultData() {
                    @Override
                    public void postSendCommentDataSucc(SendCommendBean bean) {
                        // getActivity is null once the fragment is detached, so a late answer does
                        // nothing.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void getErrData(int errCode, String msg, String tag) {
                        failed();
                    }
                });
    }

    private void failed() {
        if (getActivity() != null) {
            // The toast is posted to the UI thread, so it works whichever thread the network
            // callback runs on.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), R.string.va_voice_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // A recording still running when the fragment is destroyed is released here, which frees
        // the microphone.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
