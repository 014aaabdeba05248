/*
 * Reads the competition id from the intent, wires the back button, the rule link and an empty
 * season list, then asks the competition API for the detail once. When the answer carries data,
 * the title bar takes the competition's title. If a season is present, the season title and its
 * schedule fill the header and the list; otherwise the screen stays as built.
 */
package com.solmevik.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.R;
import com.solmevik.battle.model.CompetitionDetails;
import com.solmevik.commonbusiness.base.BaseActivity;
import com.solmevik.commonbusiness.manager.BaseObserver;
import com.solmevik.commonbusiness.model.HttpResponse;
import com.solmevik.resource.widget.CommonTitleLayout;

import java.util.ArrayList;

import app.competition.SeasonCompetitionAdapter;
import app.schedulers.RxSchedulers;
import util.CompetitionRepository;

/**
 * A competition opened from the battle's main screen ("params_competition_id"): its current
 * season's levels, and its participation rule.
 */
public class CompetitionDetailsActivity extends BaseActivity {
    public String competitionId;
    public CommonTitleLayout titleLayout;
    public TextView seasonView;
    /**
     * Starts empty so the list can be attached before the answer arrives.
     */
    public SeasonCompetitionAdapter adapter = new SeasonCompetitionAdapter(new ArrayList<>());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_details);
        // May be null when the extra is absent; it is passed on unchanged to the rule page and the
        // request.
        competitionId = getIntent().getStringExtra("params_competition_id");
        titleLayout = findViewById(R.id.commonTitle);
        seasonView = findViewById(R.id.tv_season);
        RecyclerView list = findViewById(R.id.rcy_season);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        titleLayout.setOnLeftClickListener(v -> finish());
        findViewById(R.id.tv_rule).setOnClickListener(v -> startActivity(
                new Intent(this, WebViewParticipateRuleActivity.class).putExtra("id", competitionId)));
        // The answer arrives through BaseObserver, tied to this page, on the threads
        // applySchedulers sets.
        CompetitionRepository.getApi().getCompetitionDetails(competitionId, 20, 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<CompetitionDetails>>(this) {
                    @Override
                    public void onSuccess(HttpResponse<CompetitionDetails> response) {
                        CompetitionDetails details = response.getData();
                        if (details == null) return;
                        titleLayout.setMiddle_text(details.title);
                        if (details.season_info != null) {
                            seasonView.setText(details.season_info.title);
                            // setList replaces the adapter's rows with the schedule.
                            adapter.setList(details.season_info.schedule);
                        }
                    }
                });
    }
}
