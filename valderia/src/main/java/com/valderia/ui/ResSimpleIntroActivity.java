/*
 * Shows a short intro card for one learning resource handed over in the launching Intent, and lets
 * the user open the study plan that contains it. onCreate binds the views, then initData reads the
 * resource object and plan extras and calls setData. setData picks a branch by the object's
 * runtime class to fill the header label, title, description and tip, and greys out the study
 * button once the plan's end time has passed. initListener wires the back button to finish and the
 * study button to toResInfo, which checks the runtime class again to choose a plan id and start
 * StudyPlanActivity.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.bean.ArticleBean;
import com.peldavan.net.bean.BaiKeBean;
import com.peldavan.net.bean.CourseResultBean;
import com.peldavan.net.bean.EBookBean;
import com.peldavan.net.bean.KnowledgeBean;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.ResultBean;
import com.peldavan.net.bean.TuLingBean;

public class ResSimpleIntroActivity extends BaseActivity {

    LinearLayout backLl;
    TextView goStudyTv;
    TextView titleTv;
    TextView contentTv;
    TextView tipTv;

    /**
     * Resource object from the Intent; its runtime class alone decides which branch of setData and
     * toResInfo runs. If neither extra is present it stays null, so no text is filled in and the
     * study button opens nothing.
     */
    Object resData;

    /**
     * Plan name from the "title" extra; only the Album branch of setData shows it, because the
     * other beans carry their own plan name.
     */
    private String studyPlanText;

    /**
     * Plan id from the "plan_id" extra; only the Album branch of toResInfo uses it.
     */
    private String studyPlanId;
    private String studyEndTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(this.getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_res_simple_intro);
        // initView must run before initData, because setData writes into the view fields and would
        // hit null references otherwise.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        backLl       = findViewById(R.id.ll_public_left);
        goStudyTv    = findViewById(R.id.tv_study_res);
        titleTv      = findViewById(R.id.note_title);
        contentTv    = findViewById(R.id.note_content);
        tipTv        = findViewById(R.id.tip);
    }

    @Override
    public void initData() {
        // The sender may store the resource under "res_dada" as either a Serializable or a
        // Parcelable, so a null from the Serializable lookup falls back to the Parcelable lookup.
        resData = getIntent().getSerializableExtra("res_dada");
        if (resData == null){
            resData = getIntent().getParcelableExtra("res_dada");
        }

        studyPlanText = getIntent().getStringExtra("title");
        studyPlanId = getIntent().getStringExtra("plan_id");
        studyEndTime = getIntent().getStringExtra("plan_end_time");

        // setData runs last so the plan name and id fields are set before any branch reads them.
        setData();
    }

    @Override
    public void initListener() {
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        goStudyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toResInfo();
            }
        });
    }

    /**
     * currId must be a decimal integer string: "42" becomes the Integer 42 extra, while null or
     * non-numeric text makes Integer.valueOf throw NumberFormatException, which nothing here
     * catches.
     */
    private void toStudyPlan(String currId) {
        Intent intent = new Intent(this, StudyPlanActivity.class);
        intent.putExtra("intent_study_plan_id", Integer.valueOf(currId));
        startActivity(intent);
    }

    /**
     * 跳转学习计划
     */
    private void toResInfo() {

        // Each type test is a separate if rather than else-if. An object matching none of the
        // listed classes starts nothing, so the click has no effect.
        if (resData instanceof KnowledgeBean) {
            KnowledgeBean info = (KnowledgeBean) resData;
            toStudyPlan(info.getStudy_plan_id());
        }
        if (resData instanceof CourseResultBean) {
            CourseResultBean info = (CourseResultBean) resData;
            toStudyPlan(info.getStudy_plan_id());
        }
        if (resData instanceof ArticleBean) {
            ArticleBean info = (ArticleBean) resData;
            toStudyPlan(info.getStudy_plan_id());
        }
        if (resData instanceof BaiKeBean) {
            BaiKeBean info = (BaiKeBean) resData;
            toStudyPlan(info.getStudy_plan_id());
        }
        if (resData instanceof PeriodicalBean) {
            PeriodicalBean info = (PeriodicalBean) resData;
            toStudyPlan(info.getStudy_plan_id());
        }
        if (resData instanceof TuLingBean) {
            TuLingBean info = (TuLingBean) resData;
            toStudyPlan(info.getStudy_plan_id());
        }
        if (resData instanceof Track) {
            Track info = (Track) resData;
            toStudyPlan(info.getRadioRate64AacUrl());
        }
        if (resData instanceof ResultBean) {
            ResultBean info = (ResultBean) resData;
            toStudyPlan(info.getStudy_plan_id());
        }
        // Album is the one branch that takes its plan id from the Intent extra rather than from
        // the resource object.
        if (resData instanceof Album) {
            Album info = (Album) resData;
            toStudyPlan(studyPlanId);
        }
        if (resData instanceof EBookBean) {
            EBookBean info = (EBookBean) resData;
            toStudyPlan(info.getStudy_plan_id());
        }
        if (resData instanceof MusicBean) {
            MusicBean info = (MusicBean) resData;
            toStudyPlan(info.getStudy_plan_id());
        }
    }

    /**
     * 判断学习计划是否到期
     * @param endTime
     */
    private void isPlanEnd(String showTime,String endTime){
        // endTime is a count of seconds as text, possibly with a fraction. It is parsed as a
        // float, rounded to a long, then multiplied by 1000 to compare with the millisecond clock;
        // "1.5" rounds to 2 and is compared as 2000 ms. A null or non-numeric endTime throws
        // inside the try, and the catch leaves the button enabled.
        try {
            long endTimeStamp = Math.round(Float.valueOf(endTime));
            if (System.currentTimeMillis() > endTimeStamp*1000){
                // Disabling the view stops its click listener from firing, so the plan can no
                // longer be opened from here. The grey background, the "enrollment ended" label
                // and the darker text only show that state.
                goStudyTv.setEnabled(false);
                goStudyTv.setBackgroundResource(R.drawable.bg_gray);
                goStudyTv.setText("学习项目报名已结束");
                goStudyTv.setTextColor(getResources().getColor(R.color.color_6));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Each matching branch sets the header label, the title and description from the bean's
        // fields, and a tip built as tip_res_one + plan name + tip_res_two. It then passes the
        // bean's show time and end time to isPlanEnd.
        if (resData instanceof KnowledgeBean) {
            KnowledgeBean resInfo = (KnowledgeBean) resData;
            ((TextView)findViewById(R.id.tv_public_title)).setText("知识点");
            titleTv.setText(resInfo.getTitle());
            contentTv.setText(resInfo.getDesc());
            String showTime = resInfo.getSet_resource_show_time();
            tipTv.setText(getString(R.string.tip_res_one) + resInfo.getStudy_plan_name() + getString(R.string.tip_res_two));
            isPlanEnd(resInfo.getSet_resource_show_time(),resInfo.getStudy_plan_end_time());
        }
        if (resData instanceof CourseResultBean) {
            ((TextView)findViewById(R.id.tv_public_title)).setText("课程");
            CourseResultBean resInfo = (CourseResultBean) resData;
            titleTv.setText(resInfo.getTitle());
            contentTv.setText(resInfo.getAbout());
            tipTv.setText(getString(R.string.tip_res_one) + resInfo.getStudy_plan_name()
                    + getString(R.string.tip_res_two));
            isPlanEnd(resInfo.getSet_resource_show_time(),resInfo.getStudy_plan_end_time());
        }
        if (resData instanceof ResultBean) {
            ResultBean resInfo = (ResultBean) resData;

            // Type 14 gets the same header and subscription text as the ArticleBean branch, and
            // type 2 the same header and about text as the CourseResultBean branch. Any other
            // value leaves the header and content as the layout set them, while title, tip and end
            // check still run.
            switch (resInfo.getResource_type()){
                case 14:
                    ((TextView)findViewById(R.id.tv_public_title)).setText("文章");
                    contentTv.setText(resInfo.get_subscription());
                    break;
                case 2:
                    ((TextView)findViewById(R.id.tv_public_title)).setText("课程");
                    contentTv.setText(resInfo.getAbout());
                    break;
            }
            titleTv.setText(resInfo.getTitle());
            tipTv.setText(getString(R.string.tip_res_one) + resInfo.getStudy_plan_name()
                    + getString(R.string.tip_res_two));
            isPlanEnd(resInfo.getSet_resource_show_time(),resInfo.getStudy_plan_end_time());
        }

        if (resData instanceof EBookBean) {
            ((TextView)findViewById(R.id.tv_public_title)).setText("电子书");
            EBookBean resInfo = (EBookBean) resData;
            titleTv.setText(resInfo.getTitle());
            contentTv.setText(resInfo.getDescription());
            tipTv.setText(getString(R.string.tip_res_one) + resInfo.getStudy_plan_name()
                    + getString(R.string.tip_res_two));
            isPlanEnd(resInfo.getSet_resource_show_time(),resInfo.getStudy_plan_end_time());
        }
        if (resData instanceof ArticleBean) {
            ((TextView)findViewById(R.id.tv_public_title)).setText("文章");
            ArticleBean resInfo = (ArticleBean) resData;
            titleTv.setText(resInfo.getTitle());
            contentTv.setText(resInfo.get_subscription());
            tipTv.setText(getString(R.string.tip_res_one) + resInfo.getStudy_plan_name()
                    + getString(R.string.tip_res_two));
            isPlanEnd(resInfo.getSet_resource_show_time(),resInfo.getStudy_plan_end_time());
        }
        if (resData instanceof BaiKeBean) {
            ((TextView)findViewById(R.id.tv_public_title)).setText("百科");
            BaiKeBean resInfo = (BaiKeBean) resData;
            titleTv.setText(resInfo.getTitle());
            contentTv.setText(resInfo.getSummary());
            tipTv.setText(getString(R.string.tip_res_one) + resInfo.getStudy_plan_name()
                    + getString(R.string.tip_res_two));
            isPlanEnd(resInfo.getSet_resource_show_time(),resInfo.getStudy_plan_end_time());
        }
        if (resData instanceof PeriodicalBean) {
            ((TextView)findViewById(R.id.tv_public_title)).setText("期刊");
            PeriodicalBean resInfo = (PeriodicalBean) resData;
            titleTv.setText(resInfo.getTitle());
            contentTv.setText(resInfo.getBasic_description());
            tipTv.setText(getString(R.string.tip_res_one) + resInfo.getStudy_plan_name()
                    + getString(R.string.tip_res_two));
            isPlanEnd(resInfo.getSet_resource_show_time(),resInfo.getStudy_plan_end_time());
        }
        if (resData instanceof TuLingBean) {
            ((TextView)findViewById(R.id.tv_public_title)).setText("知识库");
            TuLingBean resInfo = (TuLingBean) resData;
            titleTv.setText(resInfo.getSource());
            contentTv.setText(resInfo.getAnswer_link());
            tipTv.setText(getString(R.string.tip_res_one) + resInfo.getStudy_plan_name()
                    + getString(R.string.tip_res_two));
            isPlanEnd(resInfo.getSet_resource_show_time(),resInfo.getStudy_plan_end_time());
        }
        if (resData instanceof Track) {
            ((TextView)findViewById(R.id.tv_public_title)).setText("音频");
            Track resInfo = (Track) resData;
            titleTv.setText(resInfo.getTrackTitle());
            contentTv.setText(resInfo.getTrackIntro());
            tipTv.setText(getString(R.string.tip_res_one) + resInfo.getRadioRate64TsUrl()
                    + getString(R.string.tip_res_two));
            isPlanEnd(resInfo.getRadioRate24TsUrl(),resInfo.getPlayUrlAmr());
        }
        if (resData instanceof Album) {
            ((TextView)findViewById(R.id.tv_public_title)).setText("专辑");
            Album resInfo = (Album) resData;
            titleTv.setText(resInfo.getAlbumTitle());
            contentTv.setText(resInfo.getAlbumIntro());
            // Album has no plan name field, so the tip uses the name passed in the "title" extra.
            tipTv.setText(getString(R.string.tip_res_one) + studyPlanText
                    + getString(R.string.tip_res_two));
            isPlanEnd(resInfo.getBuyNotes(),resInfo.getRecommendTrace());
        }
        if (resData instanceof MusicBean) {
            ((TextView)findViewById(R.id.tv_public_title)).setText("自建音频");
            MusicBean resInfo = (MusicBean) resData;
            titleTv.setText(resInfo.getAudio_name());
            contentTv.setText(resInfo.getAudio_content());
            tipTv.setText(getString(R.string.tip_res_one) + resInfo.getStudy_plan_name()
                    + getString(R.string.tip_res_two));
            isPlanEnd(resInfo.getSet_resource_show_time(),resInfo.getStudy_plan_end_time());
        }
    }
}
