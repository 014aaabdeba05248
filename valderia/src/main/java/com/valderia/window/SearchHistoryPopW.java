/*
 * Shows a search-history dropdown under an anchor view and hands every row tap, clear tap and
 * close tap to a caller-supplied listener. The list stays without an adapter until setData
 * supplies the entries. The popup is not focusable and closes on outside touches.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.SearchHistoryAdapter;
import com.valderia.table.SearchHistoryBean;
import com.valderia.util.Utils;

import java.util.List;

public class SearchHistoryPopW implements PopupWindow.OnDismissListener {
    private Context mContext;
    private PopupWindow mPopup;
    private LinearLayout container;
    private ListView historyListView;
    List<SearchHistoryBean> searchHistoryBeanList;
    onSearchHistoryPopClickListener mOnSearchHistoryPopClickListener;
    private TextView tvClearHistory;
    private TextView tvClose;
    private View parent;
    private int mWidth;
    /**
     * mWidth sets the popup width; setPopWidth can rebuild the popup wider.
     */
    public SearchHistoryPopW(final Context mContext, View parent, int mWidth, onSearchHistoryPopClickListener mOnSearchHistoryPopClickListener) {
        this.mContext = mContext;
        this.parent = parent;
        this.mOnSearchHistoryPopClickListener = mOnSearchHistoryPopClickListener;
        this.mWidth = mWidth;
        initView();
        initData();
        initListener();
        initPopup();
    }

    private void initPopup() {

        mPopup = new PopupWindow(container, mWidth, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopup.setContentView(container);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    /**
     * Builds a new PopupWindow of width mWidth plus padding in place of the current one, with the
     * same settings as initPopup.
     */
    public void setPopWidth (int padding) {
        mPopup = new PopupWindow(container, mWidth + padding, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopup.setContentView(container);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }
    /**
     * Each call builds a new adapter over the given list. It then calls
     * Utils.setListViewHeightBasedOnChildren on the list, after the adapter is set, so the new
     * rows are included.
     */
    public void setData(List<SearchHistoryBean> searchHistoryBeanList) {
        this.searchHistoryBeanList = searchHistoryBeanList;
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(mContext, searchHistoryBeanList, mOnSearchHistoryPopClickListener);
        historyListView.setAdapter(adapter);
        Utils.setListViewHeightBasedOnChildren(historyListView);
    }
    private void initListener() {
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOnSearchHistoryPopClickListener.onItemClick(position);
            }
        });
        tvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSearchHistoryPopClickListener.clearHistory();
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSearchHistoryPopClickListener.close();
            }
        });
    }
    /**
     * Returns false before a popup exists, and false when one exists but is not showing.
     */
    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }
    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        // Measures the content with unspecified size specs before it is shown below the anchor,
        // shifted 50 pixels to the left.
        container.measure(0, 0);
        mPopup.showAsDropDown(parent, -50, 0);
    }

    /**
     * Same as show but shifted 7 pixels to the right, for a different anchor layout.
     */
    public void resultShow() {
        if (mPopup == null) {
            initPopup();
        }
        container.measure(0, 0);
        mPopup.showAsDropDown(parent,7, 0);
    }


    private void initData() {

    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_search_history, null);
        historyListView = container.findViewById(R.id.listView_search_history);
        // searchHistoryBeanList is still null when the constructor runs this, so the list starts
        // with no adapter.
        SearchHistoryAdapter adapter = searchHistoryBeanList!=null?
                new SearchHistoryAdapter(mContext, searchHistoryBeanList, mOnSearchHistoryPopClickListener):null;
        historyListView.setAdapter(adapter);

        tvClearHistory = container.findViewById(R.id.tv_clear_history);
        tvClose = container.findViewById(R.id.tv_close);
    }

    @Override
    public void onDismiss() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }

    /**
     * Implemented by the caller; the popup itself never changes the history, it only forwards
     * these taps.
     */
    public interface onSearchHistoryPopClickListener {
        void onItemClick(int position);
        /**
         * 清除历史
         */
        void clearHistory();
        /**
         * close
         */
        void close();
    }
}
