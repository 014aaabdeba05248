/*
 * Shows the questions of a finished tournament one at a time for review. onCreate binds the
 * layout, wires the back and paging buttons, reads the tournament id from the intent and posts a
 * review request; the reply sets the page title and the question list. currentIndex and maxIndex
 * are the shared paging state: previous and next move the index within 0..maxIndex, and
 * showQuestion redraws the title, counter, type label and option rows. A failed load opens a
 * dialog whose left button closes the screen, and onDestroy disposes the pending request.
 */
package com.solmevik.battle.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmevik.battle.model.GameOptions;
import com.solmevik.battle.model.GameReviewResponse;
import com.solmevik.battle.model.SkillReviewQuestions;
import com.solmevik.commonbusiness.base.BaseActivity;
import com.solmevik.commonbusiness.model.HttpResponse;
import com.solmevik.commonbusiness.net.ApiService;

import adapter.ReviewAdapter;
import com.solmevik.common.ktextends.AppExtKtKt;
import com.solmevik.common.ktextends.DensityKt;
import app.databinding2.QuestionBinding2;
import dialog.CommonDialog;
import util.CommonUtils;
import io.reactivex.disposables.Disposable;
import app.res.BattleApi;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.DrawableRes;
import app.resources.StyleRes;
import app.res.ViewIds;
import app.schedulers.RxSchedulers;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/battle/SkillReviewActivity")
public class SkillReviewActivity extends BaseActivity {

    public QuestionBinding2 binding;

    public ReviewAdapter adapter = new ReviewAdapter(null);

    /**
     * Holds the review request's subscription so onDestroy can cancel it.
     */
    public Disposable disposable;

    /**
     * Stays null until a non-empty list loads; showQuestion draws nothing while it is null.
     */
    public ArrayList<GameReviewResponse> reviews;

    public int currentIndex = 0;

    /**
     * Starts at 4 so paging works before data arrives; setReviews then clamps. Example: tapping
     * next twice gives index 2; if 2 questions load, maxIndex becomes 1 and currentIndex becomes
     * min(2, 1) = 1.
     */
    public int maxIndex = 4;

    /**
     * Replaced by the intent extra in readIntentParams, which yields null when the extra is
     * absent.
     */
    public String tournamentId = "";

    private void onReviewLoaded(HttpResponse<SkillReviewQuestions> res) throws Exception {

        // A null response or null data leaves the title and the list unchanged.
        if(res != null && res.getData() != null) {
            binding.publicTitleText.setText(res.getData().title);
            setReviews(res.getData().questions);
        }
    }

    private void onReviewError(Throwable throwable) throws Exception {
        // The dialog is not cancelable, so the user must press a button; the throwable is also
        // logged under the tag GameReview.
        showErrorDialog("网络异常");

        AppExtKtKt.logError("GameReview", throwable.toString());
    }

    private void showPrevious(View view) {
        // At index 0 the tap is ignored.
        if (this.currentIndex > 0) {
            this.currentIndex--;
            showQuestion(currentIndex);
        }
    }

    private void showNext(View view) {
        // At maxIndex the tap is ignored.
        if (this.currentIndex < this.maxIndex) {
            this.currentIndex++;

            showQuestion(currentIndex);
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void setReviews(ArrayList<GameReviewResponse> reviews) {
        // A null or empty list is ignored and keeps any earlier reviews; otherwise maxIndex is the
        // last position, so 5 questions give maxIndex 4.
        if (reviews != null && !reviews.isEmpty()) {
            this.reviews = reviews;
            this.maxIndex = reviews.size() - 1;
            this.currentIndex = Math.min(this.currentIndex, this.maxIndex);

            // Shows the current index, kept within the new maxIndex, which is 0 unless the user
            // paged before loading finished.
            showQuestion(currentIndex);

        }

    }

    public void renderOptions(ArrayList<GameOptions> options, String rightOption, String selectedOption) {
        // Rows are rebuilt on each call; clearing first keeps the previous question's rows from
        // piling up.
        binding.optionContainer.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            GameOptions option = options.get(i);
            View view = View.inflate(this, LayoutIds.item_skill_option, null);
            TextView tvOption = view.findViewById(ViewIds.tvOption);
            ImageView ivMyOptions = view.findViewById(ViewIds.ivMySelect);
            ImageView ivOtherOptions = view.findViewById(ViewIds.ivOtherSelect);

            // Titles are parsed as HTML, so markup in them renders as styled text.
            tvOption.setText(Html.fromHtml(option.title));
            // The right option is always marked; a wrongly selected option gets the error look
            if (option.order.equals(rightOption)) {
                view.setBackgroundResource(DrawableIds.bg_game_options_right);
                if (option.order.equals(selectedOption)) {
                    ivMyOptions.setImageResource(DrawableRes.ic_game_option_select_right);
                } else {
                    ivMyOptions.setImageResource(DrawableIds.bg_transparent_oval);
                }
            } else {

                // For a wrong option, the background and the icon both depend on whether it was
                // chosen. Example: right "B", chosen "A" gives A the error background and error
                // icon, B the right background with a transparent icon, and any other option the
                // default background.
                if (option.order.equals(selectedOption)) {
                    view.setBackgroundResource(DrawableIds.bg_game_options_error);
                } else {
                    view.setBackgroundResource(DrawableIds.bg_game_options_default);
                }
                if (option.order.equals(selectedOption)) {
                    ivMyOptions.setImageResource(DrawableRes.ic_game_option_select_error);
                } else {
                    ivMyOptions.setImageResource(DrawableIds.bg_transparent_oval);
                }
            }

            // Each row is 55dp tall with a 13dp gap below it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityKt.dp(55));
            // 55dp tall with a 13dp gap below each row.
            params.setMargins(0, 0, 0, DensityKt.dp(13));
            binding.optionContainer.addView(view, params);
        }
    }

    public void showQuestion(int index) {
        if (reviews != null) {
            // An index outside 0..size-1 is ignored and the current page stays on screen.
            if (index >= 0 && index < reviews.size()) {
                GameReviewResponse currentQuestion = reviews.get(index);

                binding.questionTitle.setContent(currentQuestion.title);
                // The counter is 1-based: index 0 of 5 shows "1" and "/5".
                binding.numText.setText(index + 1 + "");
                binding.totalNumText.setText("/" + reviews.size());
                String questionDesc = "";
                // Only types 1 and 2 get a label; any other type hides the label view.
                if (currentQuestion.type == 1) {
                    questionDesc = "单选";
                } else if (currentQuestion.type == 2) {
                    questionDesc = "判断";
                }
                if (TextUtils.isEmpty(questionDesc)) {
                    binding.questionTypeText.setVisibility(View.GONE);
                } else {
                    binding.questionTypeText.setVisibility(View.VISIBLE);
                    binding.questionTypeText.setText(questionDesc);
                }
                renderOptions(currentQuestion.options, currentQuestion.right_answer, currentQuestion.answer);
            }

        }

    }


    public void loadReview() {
        JSONObject paramsEntity = new JSONObject();
        try {
            paramsEntity.put("action", "review");
            paramsEntity.put("tournament_id", tournamentId);
        } catch (JSONException e) {

        }
        RequestBody requestBody = CommonUtils.toRequestBody(paramsEntity);

        BattleApi api = ApiService.getRetrofit().create(BattleApi.class);
        // The subscription is kept in disposable; results arrive through onReviewLoaded and
        // failures through onReviewError.
        disposable = api.fetchSkillReviewQuestions(
                requestBody
        )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        res -> {
                            onReviewLoaded(res);
                        },
                        throwable -> {
                            onReviewError(throwable);
                        }
                );
    }

    public void readIntentParams() {
        // The extra must be read before loadReview, which sends tournamentId in the request body.
        tournamentId = getIntent().getStringExtra("params_resource_id");
    }

    public void bindPageButtons() {
        binding.ivLeft.setOnClickListener(view -> {
            showPrevious(view);
        });
        binding.ivRight.setOnClickListener(view -> {
            showNext(view);
        });
    }

    public void initViews() {
        binding.backButton.setOnClickListener(view -> {
            onBackClicked(view);
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

    }

    public void showErrorDialog(String msg) {
        // The left button closes the activity; the right button does nothing.
        CommonDialog dialog = new CommonDialog(this, StyleRes.DefaultDialogStyle, new CommonDialog.DialogListener() {
            @Override
            public void onLeft() {
                finish();
            }

            @Override
            public void onRight() {

            }
        });
        // With these flags neither back nor an outside tap dismisses the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        dialog.setDialogBackground(DrawableRes.bg_match_dialog);
        dialog.setLeftButtonBackground(DrawableRes.bg_match_button_left);
        dialog.setMessage(msg);
        dialog.show();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // DataBindingUtil sets the content view and returns the binding that every later step
        // uses.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_skill_review);
        initViews();
        // Runs before loadReview so the request carries the tournament id.
        readIntentParams();
        bindPageButtons();
        loadReview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a late reply from updating views after the activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
