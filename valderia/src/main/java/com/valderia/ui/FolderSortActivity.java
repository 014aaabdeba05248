/*
 * Lets the user reorder the study folders passed in the intent by dragging rows, then posts the
 * new order to the server. A long press starts a drag and vibrates. onMove swaps entries in
 * folderList step by step so the list follows the rows on screen. The confirm area sends the ids
 * in list order and, on success, returns the list with intent_folder_back false; pressing back
 * returns the current list with intent_folder_back true.
 */
package com.valderia.ui;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.FolderSortAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as the adapter's item listener, so the long presses that start drags arrive here.
 */
public class FolderSortActivity extends BaseActivity implements FolderSortAdapter.OnItemClickListener {
    private View ivLeft;
    private View mViewOk;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private FolderSortAdapter adapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Folders in display order; onMove reorders it in place and postFolderSort reads the ids from
     * it.
     */
    private ArrayList<StudyFolderBean> folderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_folder_sort);
        initView();
        initData();
        pageID = "FOLDERSORT";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_public_right).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_public_title)).setText(getString(R.string.text_folder_sort));
        ivLeft = findViewById(R.id.ll_public_left);
        recyclerView = findViewById(R.id.rcv_folder_sort);
        mViewOk = findViewById(R.id.ll_folder_sort_ok);
    }

    @Override
    public void initData() {
        folderList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null){
            folderList = (ArrayList<StudyFolderBean>) intent.getSerializableExtra("intent_folder_list");
        }
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new FolderSortAdapter(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setFolderList(folderList);
        adapter.notifyDataSetChanged();
        setHelp();
    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (adapter != null){
            adapter.setItemClickListener(this);
        }
        mViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postFolderSort();
            }
        });
    }

    @Override
    public void onLongItemClick(Object itemData, int position, FolderSortAdapter.ItemViewHolder view) {
        mItemTouchHelper.startDrag(view);
        //获取系统震动服务
        Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        //震动70毫秒
        vib.vibrate(70);
    }
    private void setHelp(){
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的viewHolder
                int toPosition = target.getAdapterPosition();
                // Moves the item by adjacent swaps, so the items in between slide by one. For
                // example, moving from 1 to 3 in [A,B,C,D] swaps 1-2, then 2-3, giving [A,C,D,B],
                // the same order notifyItemMoved(1,3) shows.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(folderList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(folderList, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                //从列表中移除
                adapter.notifyItemRemoved(position);
                folderList.remove(position);
            }

            @Override
            public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
                // Tints the row while it is being dragged; clearView sets the background back to
                // transparent when the row is released.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.color_B2F)); // 改变选中item的背景颜色
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT); // 恢复选中item的背景颜色
            }

        });
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Collects ids in the current order and skips null entries; a null or empty list still posts
     * an empty id list. No progress dialog is passed. Only success closes the screen; a failure
     * leaves it open with no message.
     */
    private void postFolderSort(){
        ArrayList<Integer> sortList = new ArrayList<>();
        if (folderList != null && folderList.size() > 0){
            for (int i = 0; i < folderList.size(); i++){
                StudyFolderBean bean = folderList.get(i);
                if (bean != null){
                    sortList.add(bean.getId());
                }
            }
        }
        ExternalFactory.getInstance().createFolderReq().postFolderSort(UserUtils.getAccessTokenHeader(),
                sortList, null, new AbsStudyFolderReqData() {
            @Override
            public void postFolderSort(final boolean success, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success){
                            ToastUtils.toast(FolderSortActivity.this,
                                    getString(R.string.text_folder_sort_success));
                            // The result carries the reordered list and intent_folder_back false,
                            // which marks a confirmed sort.
                            Intent sortIntent = new Intent();
                            sortIntent.putExtra("intent_folder_list", folderList);
                            sortIntent.putExtra("intent_folder_back", false);
                            setResult(Activity.RESULT_OK, sortIntent);
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        intent.putExtra("intent_folder_list", folderList);
        intent.putExtra("intent_folder_back", true);
        setResult(Activity.RESULT_OK,intent);
        super.onBackPressed();
    }
}
