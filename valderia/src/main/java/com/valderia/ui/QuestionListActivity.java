/*
 * Lists the common questions with data binding. On creation it asks for the hot questions, and the
 * search icon asks again with the trimmed words from the search box. Both paths go through search,
 * which picks the hot list or a word search. On the UI thread it marks every result with type 1
 * before replacing the adapter's data. A null response or null results leave the current list as
 * it is.
 */
package com.valderia.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.peldavan.net.abs.AbsXimaParseData;
import com.peldavan.net.bean.QuestionMoreBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.adapter.QuestionMoreAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.databinding.ActivityQuestionsBinding;
import com.valderia.util.UserUtils;

/**
 * The common questions: the hot ones at first, the ones matching the search words once searched.
 */
public class QuestionListActivity extends BaseActivity {

    ActivityQuestionsBinding binding;
    QuestionMoreAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first, because it creates the binding that initData and initListener
        // use.
        initView();
        initData();
        initListener();
        getDataFromNet();
    }

    @Override
    public void initView() {
        // The binding sets the content view itself, so onCreate has no setContentView call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_questions);
        binding.includeTitle.tvPublicTitle.setText("常见问题");
    }

    @Override
    public void initData() {
        // The adapter starts without data, and the first response fills it.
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
        binding.ivSearchRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching with an empty box falls back to the hot list, because search treats
                // the empty word that way.
                search(binding.editSearch.getText().toString().trim());
            }
        });
    }

    @Override
    public void getDataFromDB() {
    }

    @Override
    public void getDataFromNet() {
        // The empty word makes search ask for the hot questions.
        search("");
    }

    /** An empty word asks for the hot list ("1"), a word for the questions that hold it. */
    private void search(String word) {
        // For example, "" gives isHot "1" and asks for the hot list. "exam" gives "0" and asks for
        // the questions that hold "exam".
        String isHot = word.isEmpty() ? "1" : "0";
        ExternalFactory.getInstance().createXimaReq()
                .getQuestionListMore(UserUtils.getAccessTokenHeader(), word, "", isHot, null, new AbsXimaParseData() {
                    @Override
                    public void getQuestionMoreSuc(final QuestionMoreBean bean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A missing body or result list leaves the rows already shown in
                                // place.
                                if (bean == null || bean.getResults() == null) {
                                    return;
                                }
                                for (int i = 0; i < bean.getResults().size(); i++) {
                                    // Every row receives type 1 before the adapter sees it.
                                    bean.getResults().get(i).setType(1);
                                }
                                // setNewData replaces the rows, so a search shows only its own
                                // results.
                                adapter.setNewData(bean.getResults());
                            }
                        });
                    }
                });
    }
}
