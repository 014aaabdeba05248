/*
 * Shows the user's downloaded courses and albums in two pager tabs, with an edit toggle in the
 * title bar and a used/free storage line. onCreate runs initView, initData and initListener in
 * that order. initData builds the two fragments and the pager, and the click listeners call into
 * those fragments. Each fragment reports a size back through refreshUI. The activity adds a size
 * from one of the fragments to it and rewrites both storage texts.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.FragmentAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.fragment.AlbumDownLoadFragment;
import com.valderia.fragment.CourseDownLoadFragment;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.MyStorageManager;
import com.valderia.util.Utils;
import com.peldavan.mediaplayer.utils.SDUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * DES:下载界面
 */
public class MyDownloadActivity extends BaseActivity implements CourseDownLoadFragment.RefreshUI {
    private TextView tvMore,tvTitle;
    private View ivLeft;
    /**
     * Starts false, matching the label set in initView; each tap on tvMore flips it and sends the
     * new value to both fragments.
     */
    private boolean isEditState = false;
    private Menu mainMenu = null;
    private TextView tvUsed,tvFree;
    /**
     * Combined size shown as "used"; written only by refreshUI and read only by refreshStorageUI.
     */
    private long useVideoSize;

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as the page-start call in onResume so the two tracking calls
        // pair up.
        StatService.onPageEnd(this, "我的下载界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "我的下载界面");

    }

    private TabLayout tabs;
    private ViewPager viewPager;
    private CustomProgressDialog initDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this,1);
        setContentView(R.layout.activity_my_download);

        // pageID must be set before the load log call so the log entry carries this page's id.
        pageID = "DOWNLOAD";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);

        // Order matters: initData needs tabs and viewPager found here, and initListener
        // dereferences the fragments initData creates.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        tvUsed = findViewById(R.id.activity_download_storage_used);
        tvFree = findViewById(R.id.activity_download_storage_free);
        tvMore = findViewById(R.id.tv_public_right);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText("编辑");
        tvTitle = findViewById(R.id.tv_public_title);
        tvTitle.setText(getString(R.string.text_my_download));
        ivLeft = findViewById(R.id.ll_public_left);
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager_all_download);
    }

    @Override
    public void initData() {
        //视频列表切换
        initViewPage();
    }

    private void refreshStorageUI() {
        // Only element 0 of the returned array is used, shown as the remaining capacity at the
        // current storage path.
        long[] sizeMessage = SDUtils.getSizeMessage(MyStorageManager.currentPath);
        // The used figure comes from the fragments' reported sizes, not from the storage query, so
        // it covers downloads only.
        tvUsed.setText("已用" + SDUtils.getSize(useVideoSize));
        tvFree.setText("剩余容量" + SDUtils.getSize(sizeMessage[0]));
    }

    /**
     * Holds the index of the last selected tab, updated by the listener in initViewPage.
     */
    int cureentPosition = 0;
    List<String> titles = new ArrayList<>();
    List<Fragment> views = new ArrayList<>();
    AlbumDownLoadFragment albumDownLoadFragment;
    CourseDownLoadFragment courseDownLoadFragment;


    private void initViewPage() {
        //view调我的课程
        courseDownLoadFragment = new CourseDownLoadFragment();
        //view查询我的专辑
        albumDownLoadFragment = new AlbumDownLoadFragment();
        // The views and titles lists are filled in the same order, so index 0 pairs courses with
        // its title and index 1 pairs albums with its title.
        views.add(courseDownLoadFragment);
        views.add(albumDownLoadFragment);
        // Registering this activity lets either fragment trigger a storage text refresh through
        // refreshUI.
        courseDownLoadFragment.setRefreshUI(this);
        albumDownLoadFragment.setRefreshUI(this);
        titles.add("课程");
        titles.add("专辑");

        // setupWithViewPager below clears the tabs and rebuilds them from the adapter's titles, so
        // these two blank tabs do not survive it.
        tabs.addTab(tabs.newTab());
        tabs.addTab(tabs.newTab());

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                cureentPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), views, titles);
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);

        // Runs after setupWithViewPager so the indicator width is applied to the tabs built from
        // the adapter.
        Utils.setIndicatorWidth(tabs,60);

    }

    @Override
    public void initListener() {
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEditState) {
                    tvMore.setText("完成");
                } else {
                    tvMore.setText("编辑");
                }
                isEditState = !isEditState;
                // Both fragments get the same state, so the hidden tab enters or leaves edit mode
                // together with the visible one.
                courseDownLoadFragment.editAdapter(isEditState);
                albumDownLoadFragment.editeAdpater(isEditState);

            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void refreshUI(boolean isAlbum, long useVideoSize) {
        if (isAlbum) {
            this.useVideoSize = useVideoSize + albumDownLoadFragment.getAlbumSize();
        } else {
            this.useVideoSize = useVideoSize + courseDownLoadFragment.getUseVideoSize();
        }
        refreshStorageUI();
    }
}
