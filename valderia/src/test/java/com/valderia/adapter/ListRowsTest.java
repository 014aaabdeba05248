package com.valderia.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldavan.net.bean.CourseMsgBean;
import com.peldavan.net.bean.EBookBean;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.MyMsgBean;
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.TopUserScore;
import com.valderia.R;
import com.valderia.fragment.SystemMsgFragment;
import com.valderia.ui.CourseMsgDetailActivity;
import com.valderia.ui.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The rows that the list adapters show for given items, and what a tap on a row does. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {
    private FragmentActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
    }

    private static <T> ArrayList<T> items(String json, TypeToken<ArrayList<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    private RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void rankRowsTakeTheirLayoutFromTheRankAndOpenTheUser() {
        RankIntegralAdapter adapter = new RankIntegralAdapter(screen);
        adapter.setDataList(items("[{sorte_count:1,user_id:7,total_score:'900',nickname:'Ann'},"
                + "{sorte_count:12,user_id:9,total_score:'345',nickname:'Bo'},{sorte_count:13,user_id:0,total_score:'20'}]",
                new TypeToken<ArrayList<TopUserScore>>() { }));
        assertEquals(3, adapter.getItemCount());
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        bind(adapter, 0);
        View row = bind(adapter, 1).itemView;
        assertEquals("12", ((TextView) row.findViewById(R.id.tv_integral_rank)).getText().toString());
        assertEquals("345", ((TextView) row.findViewById(R.id.tv_num_integral)).getText().toString());
        row.performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("9", profile.getStringExtra("intent_user_id"));
        bind(adapter, 2).itemView.performClick(); // no user behind the row
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void courseMessageRowClearsItsDotAndOpensTheCourse() {
        CourseMsgAdapter adapter = new CourseMsgAdapter(screen);
        adapter.setListData(items("[{message_type:5,sender_id:'101',title:'Chapter 2',unread_num:2}]",
                new TypeToken<ArrayList<CourseMsgBean>>() { }));
        View row = bind(adapter, 0).itemView;
        assertEquals("Chapter 2", ((TextView) row.findViewById(R.id.tv_course_msg)).getText().toString());
        View dot = row.findViewById(R.id.iv_course_oval_remind);
        assertEquals(View.VISIBLE, dot.getVisibility());
        row.performClick();
        assertEquals(View.GONE, dot.getVisibility());
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseMsgDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("intent_key_course_id"));
    }

    @Test
    public void aMessageKindWithoutAListOfItsOwnShowsTheSystemList() {
        MsgTabAdapter tabs = new MsgTabAdapter(screen.getSupportFragmentManager(), screen,
                items("[{message_type:3,title:'Other',unread_num:1}]", new TypeToken<ArrayList<MyMsgBean>>() { }));
        assertTrue(tabs.getItem(0) instanceof SystemMsgFragment);
        assertEquals("Other", tabs.getPageTitle(0));
    }

    @Test
    public void aPeriodicalWithoutADateShowsItsRowWithoutTheTime() {
        PeriodicalListAdapter adapter = new PeriodicalListAdapter(screen);
        adapter.setPeriodicalList(items("[{title:'Journal',basic_creator:'Li',basic_description:'About'}]",
                new TypeToken<ArrayList<PeriodicalBean>>() { }));
        View row = bind(adapter, 0).itemView;
        assertEquals("Journal", ((TextView) row.findViewById(R.id.tv_periodical_title)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void bookRowsShowTheirContentAfterTheEmptyRow() {
        EBookListFrgAdapter adapter = new EBookListFrgAdapter(screen);
        RecyclerView.ViewHolder holder = bind(adapter, 0); // no books yet
        adapter.setBookBeans(items("[{title:'Book',description:'Text',press:'Press'}]",
                new TypeToken<ArrayList<EBookBean>>() { }));
        ((RecyclerView.Adapter) adapter).bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.rl_content).getVisibility());
        assertEquals("Book", ((TextView) holder.itemView.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void anAudioWithoutASizeIsListed() {
        MusicListAdapter adapter = new MusicListAdapter(screen);
        adapter.setMusicList(items("[{id:'5',audio_name:'Song'}]", new TypeToken<ArrayList<MusicBean>>() { }));
        assertEquals("Song", ((TextView) bind(adapter, 0).itemView.findViewById(R.id.title)).getText().toString());
    }
}
