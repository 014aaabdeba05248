/*
 * Shows course chapters in an expandable list whose groups cannot be collapsed by tapping, and
 * forwards child taps to a listener set by the host. The host passes chapters, a read-state map
 * and a self-paced flag through setDataSource. Before onCreateView these are only kept in fields
 * for initData to build the adapter from; afterwards they are pushed into the existing adapter.
 * Download data and the download callback reach only an adapter that already exists, so they take
 * effect only after the view is created.
 */
package com.valderia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.valderia.R;
import com.valderia.adapter.NewExChapterAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.table.DownloadBean;
import com.valderia.table.TableChapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseWareFragment extends BaseFragment {

    ExpandableListView listView;
    private List<TableChapter> mListChapter;
    NewExChapterAdapter adapter;
    private boolean isSelfPace;
    private HashMap<String, Integer> readMap;

    public void setDataSource(List<TableChapter> list, HashMap<String, Integer> map, boolean istrue) {
        // A null list is replaced by an empty one, so this path never hands the adapter or
        // expandList a null list.
        if (list == null) {
            mListChapter = new ArrayList<>();
        } else {
            mListChapter = list;
        }
        this.isSelfPace = istrue;
        this.readMap = map;
        if (adapter != null) {
            adapter.setData(mListChapter, map, isSelfPace);
            adapter.notifyDataSetChanged();
        }
    }

    public void setDownloadData(HashMap<String, DownloadBean> map) {
        if (adapter != null) {
            adapter.setDownloadData(map);
        }
    }

    public void setDownloadCallBack(NewExChapterAdapter.DownloadCallBack callBack) {
        if (adapter != null) {
            adapter.setDownloadCallBack(callBack);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_ware, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void initData() {
        // Built from whatever the fields hold at this moment; if setDataSource has not run yet,
        // the list and map are still null.
        adapter = new NewExChapterAdapter(getContext(), mListChapter, readMap, isSelfPace);
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public NewExChapterAdapter getAdapter() {
        // Before the view exists, this returns a new adapter built from the current fields that is
        // neither stored nor attached, so changes made to it do not reach the list.
        if (adapter == null) {
            return new NewExChapterAdapter(getContext(), mListChapter, readMap, isSelfPace);
        }
        return adapter;
    }

    @Override
    public void initListener() {
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i,
                                        long l) {
                // Returning true consumes the group tap so the default expand and collapse do not
                // run; groups open only through expandList.
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int
                    childPosition, long id) {
                if (listViewListener != null) {
                    listViewListener.onChildClickListener(parent, v, groupPosition, childPosition, id);
                }

                // The child tap is reported as handled whether or not a listener is set.
                return true;
            }
        });
    }

    @Override
    public void initView(View v) {
        listView = v.findViewById(R.id.explistview_detail);
    }

    public interface ExpListViewListener {

        void onChildClickListener(ExpandableListView parent, View v, int groupPosition, int
                childPosition, long id);
    }

    private ExpListViewListener listViewListener;

    public void setOnExpListViewListener(ExpListViewListener listViewListener) {

        this.listViewListener = listViewListener;
    }

    /**
     * Expands every chapter group; it uses listView, so it needs onCreateView to have run.
     */
    public void expandList() {
        if (mListChapter != null && mListChapter.size() > 0) {
            for (int i = 0; i < mListChapter.size(); i++) {
                listView.expandGroup(i);
            }
        }
    }
}
