/*
 * Shows the reads kept in the local table at once, then fetches reads from the server, writes each
 * into the table and reloads from it. Both lists are filled only from the table. The picture list
 * snaps one page at a time, and when its scrolling stops the dot list's current position moves to
 * the fully visible page. Share uses that position to pick the read and opens a share popup.
 * Results that come back through onActivityResult are handed to that popup.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.peldavan.net.abs.AbsEverydayReadData;
import com.peldavan.net.bean.EverydayReadBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.adapter.EverydayReadPointAdapter;
import com.valderia.adapter.MyReadHistoryAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.share.SharePopupWindow;
import com.valderia.table.EverydayReadSync;
import com.valderia.util.UserUtils;

import java.util.List;

import sdk.share.ShareType;

/**
 * The days' reads: each day's picture, newest first, paged sideways with a dot per day; the shown
 * one can be shared. The days read are kept in the table jz_read_day and shown from it.
 */
public class EverydayReadActivity extends BaseActivity {

    private RecyclerView rcyRead;
    private LinearLayoutManager readLayout;
    private MyReadHistoryAdapter readAdapter;
    private EverydayReadPointAdapter pointAdapter;
    private View tvBack;
    private View tvShare;
    private SharePopupWindow mShare;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_everyday_read);
        initView();
        initListener();
        // The table is read before the network call, so saved reads appear without waiting for the
        // server.
        getDataFromDB();
        getDataFromNet();
    }

    @Override
    public void initView() {
        rcyRead = findViewById(R.id.rcy_va_read);
        readLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcyRead.setLayoutManager(readLayout);
        readAdapter = new MyReadHistoryAdapter(this);
        rcyRead.setAdapter(readAdapter);
        // PagerSnapHelper settles the list on one item, so at rest one page is completely visible
        // and the scroll listener can read its position.
        new PagerSnapHelper().attachToRecyclerView(rcyRead);
        RecyclerView rcyPoint = findViewById(R.id.rcy_va_point);
        rcyPoint.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pointAdapter = new EverydayReadPointAdapter(this);
        rcyPoint.setAdapter(pointAdapter);
        tvBack = findViewById(R.id.tv_va_back);
        tvShare = findViewById(R.id.tv_va_share);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rcyRead.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // findFirstCompletelyVisibleItemPosition gives RecyclerView.NO_POSITION, which is
                // -1, when no item is fully shown, as happens mid-scroll. The >= 0 check skips
                // that case, and the dot moves only once scrolling is idle.
                int shown = readLayout.findFirstCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && shown >= 0) {
                    pointAdapter.setCurrentPosition(shown);
                    pointAdapter.notifyDataSetChanged();
                }
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<EverydayReadSync> reads = readAdapter.getReadList();
                // The dot position can exceed the list. For example, an empty table with position
                // 0 gives reads.size() 0 <= 0, and the click does nothing.
                if (reads == null || reads.size() <= pointAdapter.getCurrentPosition()) {
                    return;
                }
                EverydayReadSync read = reads.get(pointAdapter.getCurrentPosition());
                // A read without a share link cannot be shared, so the click is ignored.
                if (TextUtils.isEmpty(read.getImage_share_url())) {
                    return;
                }
                // A new popup is made on each click. mShare keeps the latest one so
                // onActivityResult can pass share results to it.
                mShare = new SharePopupWindow(EverydayReadActivity.this, rcyRead);
                mShare.initShareContent(ShareType.IMAGE, read.getImage_share_url(), null, read.getImage_url(),
                        getString(R.string.va_everyday_read), true, false);
                mShare.setShareType("share_read");
                mShare.show();
            }
        });
    }

    /** The days kept in jz_read_day, newest first. */
    @Override
    public void getDataFromDB() {
        // The null arguments select every row, ordered by the date column descending, so the
        // newest day is first.
        List<EverydayReadSync> reads = new EverydayReadSync().query(null, null, null, null, null, EverydayReadSync.COLUMN_DATE + " DESC");
        readAdapter.setReadList(reads);
        // The dot position is reset to 0, the first and newest entry, each time the lists are
        // reloaded.
        pointAdapter.setCurrentPosition(0);
        pointAdapter.setReadList(reads);
    }

    @Override
    public void getDataFromNet() {
        ExternalFactory.getInstance().createReadRequest().getTodayRead(UserUtils.getRequestTokenHeader(), null, 1, 10, 0,
                new AbsEverydayReadData() {
                    @Override
                    public void getSuccData(final EverydayReadBean bean, String type) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bean == null || bean.getResults() == null) {
                                    return;
                                }
                                // Each day is kept once, by its date.
                                for (EverydayReadBean.ReadBean read : bean.getResults()) {
                                    EverydayReadSync sync = new EverydayReadSync();
                                    sync.BeantoSync(read);
                                    sync.setUnionKey(read.getDate());
                                    sync.insert(true);
                                }
                                // The reload happens once after all inserts, so both lists show
                                // the table with the new days merged in.
                                getDataFromDB();
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mShare is null until a share has been opened, and then there is no popup to pass the
        // result to.
        if (mShare != null) {
            mShare.onShareActivityResult(this, requestCode, resultCode, data);
        }
    }
}
