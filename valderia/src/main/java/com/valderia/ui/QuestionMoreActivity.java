/*
 * Lists help questions fetched from the server, either the hot list or those of one question type,
 * in a vertical RecyclerView. onCreate sets no layout itself: initView reads the extras and
 * creates the data-binding layout, so it must run before initData and initListener, which both use
 * the binding. getDataFromNet runs last, so the adapter already exists when results arrive.
 */
package com.valderia.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.valderia.R;
import com.valderia.adapter.QuestionMoreAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.databinding.ActivityQuestionMoreBinding;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsXimaParseData;
import com.peldavan.net.bean.QuestionMoreBean;
import com.peldavan.net.factory.ExternalFactory;

public class QuestionMoreActivity extends BaseActivity {

    ActivityQuestionMoreBinding binding;
    QuestionMoreAdapter adapter;
    /**
     * Taken from the res_dada extra and cleared to an empty string when is_hot is set.
     */
    String question_type;
    boolean is_hot = false;
    String keyWord;
    String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        initView();
        initData();
        initListener();
        getDataFromNet();
    }

    @Override
    public void initView() {
        // Extras are read before the layout exists; the title extra then picks the heading.
        question_type = getIntent().getStringExtra("res_dada");
        is_hot = getIntent().getBooleanExtra("is_hot", false);
        title = getIntent().getStringExtra("title");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_more);
        // A missing or empty title extra falls back to a fixed hot-questions heading.
        if (TextUtils.isEmpty(title)) {
            binding.includeTitle.tvPublicTitle.setText("热门问题");
        } else {
            binding.includeTitle.tvPublicTitle.setText(title);
        }
    }

    @Override
    public void initData() {
        // Starts with no data; rows appear only through setNewData after a fetch.
        adapter = new QuestionMoreAdapter(null);
        binding.rcyQuestions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rcyQuestions.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.includeTitle.llPublicLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getDataFromNet() {
        // ishot is sent as the string "1" or "0"; the hot list asks for no type, so question_type
        // is emptied for it.
        String ishot = "0";
        if (is_hot) {
            question_type = "";
            ishot = "1";
        }
        ExternalFactory.getInstance().createXimaReq()
                .getQuestionListMore(UserUtils.getAccessTokenHeader(), keyWord, question_type, ishot, null, new AbsXimaParseData() {
                    @Override
                    public void getQuestionMoreSuc(final QuestionMoreBean bean) {
                        // The adapter is updated through runOnUiThread because the callback may
                        // arrive off the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null result leaves the list as it was.
                                if (bean == null) {
                                    return;
                                }
                                // Each result is marked with type 1 before the list is replaced
                                // with them.
                                for (int i = 0; i < bean.getResults().size(); i++) {
                                    bean.getResults().get(i).setType(1);
                                }
                                adapter.setNewData(bean.getResults());
                            }
                        });
                    }
                });
    }
}
