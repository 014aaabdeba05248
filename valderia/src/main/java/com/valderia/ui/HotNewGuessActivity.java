/*
 * Shows a RecommendChooseFragment below a title chosen from the resource_type extra, and the back
 * button closes the activity.
 */
package com.valderia.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.fragment.RecommendChooseFragment;

@SuppressLint("Registered")
public class HotNewGuessActivity extends BaseActivity{

    LinearLayout backLl;
    TextView title;
    int type;
    /**
     * Created once per activity instance as a field, then configured with the type in initData
     * before it is committed.
     */
    RecommendChooseFragment recommendChooseFragment = RecommendChooseFragment.newInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_hot_new_guess);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title = findViewById(R.id.tv_public_title);
        backLl = findViewById(R.id.ll_public_left);
    }

    @Override
    public void initData() {
        // A missing extra defaults to 22, the 今日热门 title. Any value other than 22, 33 or 44 leaves
        // the layout's title text as it is, but is still passed to the fragment.
        type = getIntent().getIntExtra("resource_type",22);
        switch (type){
            case 22:
                title.setText("今日热门");
                break;
            case 33:
                title.setText("新鲜上线");
                break;
            case 44:
                title.setText("猜你喜欢");
                break;
            default:
                break;
        }
        recommendChooseFragment.setType(type);
        // replace leaves only this fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, recommendChooseFragment)
                .commit();
    }

    @Override
    public void initListener() {
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
