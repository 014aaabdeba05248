/*
 * Shows the intro screen for a tournament skill challenge. onCreate reads the resource id and
 * title from the launching intent, shows the title at once, then sends a request for the join
 * description. A successful response overwrites the title and fills two description texts. Tapping
 * begin routes to the answer screen with the same id, and this screen finishes only once that
 * navigation arrives.
 */
package com.solmevik.battle.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmevik.battle.model.SkillDesc;
import com.solmevik.commonbusiness.base.BaseActivity;
import com.solmevik.commonbusiness.manager.BaseObserver;
import com.solmevik.commonbusiness.model.HttpResponse;
import com.solmevik.commonbusiness.net.ApiService;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.res.BattleApi;
import app.schedulers.RxSchedulers;
import app.databinding2.ActivityBeginSkillBinding;
import util.CommonUtils;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/battle/beginSkillActivity")
public class BeginSkillActivity extends BaseActivity {
    public ActivityBeginSkillBinding binding;
    public String resourceId, resourceTitle;

    /**
     * Posts a JSON body naming the action plus the tournament id and title. With org.json, putting
     * a null value removes the key, so a missing intent extra simply leaves that key out of the
     * body.
     */
    public void loadSkillDesc() {
        JSONObject params = new JSONObject();
        try {
            params.put("action", "get_join_desc");
            params.put("tournament_id", resourceId);
            params.put("title", resourceTitle);
        } catch (JSONException e) {
        }

        RequestBody requestBody = CommonUtils.toRequestBody(params);

        ApiService.getRetrofit()
                .create(BattleApi.class)
                .fetchSkillDesc(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<SkillDesc>>(this) {
                    @Override
                    public void onSuccess(HttpResponse<SkillDesc> t) {
                        SkillDesc skillDesc = t.getData();
                        // Null data leaves the intent title on screen and both description texts
                        // unchanged.
                        if (skillDesc != null) {
                            binding.tvTitle.setText(skillDesc.getTitle());
                            binding.tvDesc1.setText(skillDesc.getJoin_desc_1());
                            binding.tvDesc2.setText(skillDesc.getJoin_desc_2());
                        }
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBeginSkillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        resourceTitle = getIntent().getStringExtra("params_resource_title");
        resourceId = getIntent().getStringExtra("params_resource_id");

        // The title is set before the request so the header is filled even if the description
        // never loads.
        binding.tvTitle.setText(resourceTitle);


        binding.tvBegin.setOnClickListener(v -> {
            // this screen is closed once the answer screen has been opened
            ARouter.getInstance()
                    .build("/battle/skillAnswerActivity")
                    .withString("params_resource_id", resourceId)
                    .navigation(BeginSkillActivity.this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            BeginSkillActivity.this.finish();
                        }
                    });
        });

        // Called last because onSuccess writes into binding, which must already be inflated.
        loadSkillDesc();

    }

}
