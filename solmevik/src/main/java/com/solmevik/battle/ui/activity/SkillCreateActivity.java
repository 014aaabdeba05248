/*
 * Lets the user name a new skill session and start it. onCreate inflates the view binding, wires
 * the title's back button and the create button, and requests the creation description to show in
 * tvDesc. Tapping create with a non-empty name posts a start request that carries the name as the
 * title. When the server reports success, the screen routes to the begin-skill page with the
 * returned tournament id and title, and closes itself once navigation arrives. Both requests build
 * a JSON body and a BattleApi client, run through RxSchedulers.applySchedulers, and deliver
 * results to BaseObserver.onSuccess.
 */
package com.solmevik.battle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmevik.battle.model.SkillDesc;
import com.solmevik.battle.model.SkillInfo;
import com.solmevik.commonbusiness.base.BaseActivity;
import com.solmevik.commonbusiness.manager.BaseObserver;
import com.solmevik.commonbusiness.model.HttpResponse;
import com.solmevik.commonbusiness.net.ApiService;

import app.databinding2.ActivityCreateSkillBinding;
import util.CommonUtils;
import okhttp3.RequestBody;
import app.res.BattleApi;
import app.schedulers.RxSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/battle/createSkillActivity")
public class SkillCreateActivity extends BaseActivity {

    /**
     * Assigned in onCreate before initListeners and loadCreateDesc run, because both dereference
     * it.
     */
    public ActivityCreateSkillBinding binding;

    private void initListeners() {
        binding.commonTitle.setOnLeftClickListener(v -> finish());

        binding.tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.etName.getText().toString();
                // Only a zero-length name is ignored; a name of just spaces, such as "  ", is not
                // empty and is sent as the title.
                if (!TextUtils.isEmpty(name)) {
                    startSkill(name);
                }
            }
        });
    }

    public void loadCreateDesc() {
        JSONObject paramsEntity = new JSONObject();
        try {
            // The request carries only the action key, which selects the creation-description
            // reply.
            paramsEntity.put("action", "get_create_desc");
        } catch (JSONException e) {

        }
        RequestBody requestBody = CommonUtils.toRequestBody(paramsEntity);
        BattleApi mine = ApiService.getRetrofit().create(BattleApi.class);
        mine.fetchSkillDetail(requestBody).compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<SkillDesc>>(this) {

                    @Override
                    public void onSuccess(HttpResponse<SkillDesc> skillDescHttpResponse) {
                        SkillDesc skillDesc = skillDescHttpResponse.getData();
                        // A reply without data leaves tvDesc with whatever text the layout gave
                        // it.
                        if (skillDesc != null) {

                            binding.tvDesc.setText(skillDesc.getCreate_desc());
                        }

                    }
                });
    }

    public void startSkill(String name) {
        JSONObject paramsEntity = new JSONObject();
        try {
            // The typed name is sent under the key "title" together with the "start" action.
            paramsEntity.put("action", "start");
            paramsEntity.put("title", name);
        } catch (JSONException e) {

        }
        RequestBody requestBody = CommonUtils.toRequestBody(paramsEntity);
        BattleApi mine = ApiService.getRetrofit().create(BattleApi.class);
        mine.fetchSkillInfo(requestBody).compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<SkillInfo>>(this) {

                    @Override
                    public void onSuccess(HttpResponse<SkillInfo> skillDescHttpResponse) {
                        SkillInfo skillDesc = skillDescHttpResponse.getData();
                        // Navigation happens only when the response reports success; the data's
                        // tournament id and title become the two string extras of the next page.
                        if (skillDescHttpResponse.isSuccess()) {
                            ARouter.getInstance().build("/battle/beginSkillActivity").withString("params_resource_id", skillDesc.getTournament_id())
                                    .withString("params_resource_title", skillDesc.getTitle())
                                    .navigation(SkillCreateActivity.this, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            // Finishing in onArrival, rather than right after
                                            // calling navigation, closes this screen only once the
                                            // router has delivered the target page, so back from
                                            // there skips the create screen.
                                            finish();
                                        }
                                    });
                        }

                    }
                });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated and set as content first, since initListeners and loadCreateDesc
        // both use its views.
        binding = ActivityCreateSkillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initListeners();
        loadCreateDesc();
    }
}
