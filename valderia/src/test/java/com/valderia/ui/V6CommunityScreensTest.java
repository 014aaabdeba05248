package com.valderia.ui;

import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.rows;
import static com.valderia.ui.Screens.started;
import static com.valderia.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valderia.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V6: school circle, comments and voice comments, notes, questions, baike, tuling, xiaomeng. */
@RunWith(RobolectricTestRunner.class)
public class V6CommunityScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        Screens.server();
    }

    @Before
    public void signIn() {
        Screens.signedIn();
    }

    @Test
    public void schoolCircleAndNoteOpen() throws Exception {
        assertTrue(texts(open(SchoolCircleActivity.class, intent(SchoolCircleActivity.class))).contains("[School circle]"));
        assertTrue(texts(open(NoteActivity.class, intent(NoteActivity.class, "note_id", "1"))).contains("[Note]"));
    }

    @Test
    public void commentsOfADynamicAreListedAndAVoiceCommentCanBeRecorded() throws Exception {
        CommentListActivity comments = open(CommentListActivity.class, intent(CommentListActivity.class,
                "intent_plan_dynamic_id", 1, "intent_plan_dynamic_user_id", 1, "intent_plan_dynamic_is_initiator", false));
        assertEquals(1, rows(comments, R.id.rcy_comment));
        String voice = texts(open(CommentVoiceSendActivity.class, intent(CommentVoiceSendActivity.class, "plan_id", 1)));
        assertTrue(voice, voice.contains("[Record]") && voice.contains("[Submit]"));
    }

    @Test
    public void questionsBaikeTulingAndXiaomengShowTheirContent() throws Exception {
        QuestionInfoActivity answer = open(QuestionInfoActivity.class, intent(QuestionInfoActivity.class, "res_dada", "An answer"));
        answer.findViewById(R.id.tv_public_right).performClick();
        assertEquals("FeedBackActivity", started(answer));
        assertTrue(texts(open(QuestionMoreActivity.class, intent(QuestionMoreActivity.class, "res_dada", "1", "title", "Common"))).contains("[Common]"));
        assertTrue(texts(open(BaiKeListActivity.class, intent(BaiKeListActivity.class, "intent_key_total", 2, "intent_key_search_keyword", "math"))).contains("[Baike list 2]"));
        assertTrue(texts(open(TuLingListActivity.class, intent(TuLingListActivity.class, "intent_key_total", 2, "intent_key_search_keyword", "math"))).contains("2]"));
        assertTrue(texts(open(XiaoMengActivity.class, intent(XiaoMengActivity.class))).contains("[联系客服]"));
    }
}
