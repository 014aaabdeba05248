/*
 * Drives ZHSExamAdapter inside a real activity window to check the exam join flow. Tapping join on
 * an exam of type 2 shows ZHSExamJoinDialog, and only the dialog's confirm button starts the web
 * screen; cancel closes the dialog and starts nothing. An exam of type 1 starts the web screen at
 * once. The URL passed on is the adapter's link with the exam's ids, isSub flag and name appended
 * as query parameters.
 */
package com.valderia.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.peldavan.net.bean.ZHSExamBean;
import com.valderia.R;
import com.valderia.adapter.ZHSExamAdapter;
import com.valderia.ui.TestVolumeWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** An exam of type 2 not yet taken asks first in the join dialog; other exams open at once. */
@RunWith(RobolectricTestRunner.class)
public class ZHSExamJoinDialogTest {

    /**
     * Only the id and the type vary between exams. studentExamId 3, isSub "0" and the name "Final"
     * are fixed, and they appear in the expected URL below.
     */
    private static ZHSExamBean.DataBean.ExamListBean exam(String id, String type) {
        return new Gson().fromJson("{\"examId\":\"" + id + "\",\"studentExamId\":3,\"type\":\"" + type
                + "\",\"isSub\":\"0\",\"examName\":\"Final\",\"totalScore\":\"100\"}", ZHSExamBean.DataBean.ExamListBean.class);
    }

    @Test
    public void joinAsksFirstForATimedExamOnly() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        // The list is placed in the activity's window so that the dialog and the started intents
        // are tied to this screen.
        screen.setContentView(list);
        List<ZHSExamBean.DataBean.ExamListBean> exams = new ArrayList<>();
        exams.add(exam("9", "2"));
        exams.add(exam("10", "1"));
        ZHSExamAdapter adapter = new ZHSExamAdapter(exams);
        adapter.setLink("http://127.0.0.1:1/exam?course=1");
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        // An exact 1080 by 20000 measure and layout creates holders for both rows. Without it,
        // findViewHolderForAdapterPosition would find no holder to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.to_join).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ZHSExamJoinDialog);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Cancel must close the dialog and still start nothing.
        ask.findViewById(R.id.layout_dialog_confirm_cancel).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.to_join).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_confirm_confirm).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(TestVolumeWebActivity.class.getName(), web.getComponent().getClassName());
        // The URL is the link followed by stuExamId=3, examId=9, isSub=0 and name=Final. Each is
        // joined with "&" because the link already has a query string.
        assertEquals("http://127.0.0.1:1/exam?course=1&stuExamId=3&examId=9&isSub=0&name=Final",
                web.getStringExtra("intent_key_webview_url"));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.to_join).performClick();
        // The second exam is type 1, so its tap starts the web screen with no dialog first. The
        // "&" after 10 makes sure the id is 10 itself and not a longer number that starts with 10.
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("intent_key_webview_url").contains("examId=10&"));
    }
}
