/*
 * Keeps search keywords in the jz_search_history table, with search_key marked unique.
 * getSearchHistoryList returns the last four rows in query order, newest first. hasKey checks
 * whether a keyword is already stored, delMoreKey cuts the table down to MAX_NUM rows by deleting
 * the earliest rows, and delKey and cleanDB remove one keyword or all of them.
 */
package com.valderia.table;

import android.database.Cursor;

import db.utils.BaseDbBean;
import db.utils.ColumnAnnotation;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 搜索历史本地保存
 */

public class SearchHistoryBean extends BaseDbBean implements Serializable {

    public static final String COLUMN_SEARCH_KEY = "search_key"; //搜索关键字

    // 保存条数
    public static final int MAX_NUM = 10;

    public static final String TABLE_NAME = "jz_search_history";


    @ColumnAnnotation(column = COLUMN_SEARCH_KEY, info = "unique")
    public String search_key = "mooc"; //搜索关键字

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    @Override
    public String toString() {
        return "SearchHistoryBean{" +
                "search_key='" + search_key + '\'' +
                '}';
    }


    /**
     * 获取最近的4条搜索记录，最新的在前
     * @return
     */
    public List<SearchHistoryBean> getSearchHistoryList() {
        // Reads every row with no filter or ordering, so "last" here means last in the order the
        // query returns.
        List<SearchHistoryBean> searchHistoryBeanList = query(null, null, null,null,null, null);

        // 取最后的记录并倒序
        if(searchHistoryBeanList != null) {
            if(searchHistoryBeanList.size() > 4) {
                // Keeps the final four rows and reverses them. For example, rows a to f become f,
                // e, d, c. The result is a subList view of the queried list.
                searchHistoryBeanList = searchHistoryBeanList.subList(searchHistoryBeanList.size() - 4, searchHistoryBeanList.size());
                Collections.reverse(searchHistoryBeanList);
            } else {
                Collections.reverse(searchHistoryBeanList);
            }
        }

        return searchHistoryBeanList;
    }

    public boolean hasKey(String searchKey) {
        Cursor c = this.queryCursor(new String[]{COLUMN_SEARCH_KEY}, null, new String[]{searchKey}, null, null, null);
        if (c == null) {
            return false;
        }
        // Matches on the exact string and closes the cursor on both the found path and the
        // not-found path.
        while (c.moveToNext()) {
            String s = c.getString(c.getColumnIndex(COLUMN_SEARCH_KEY));
            if (s.equals(searchKey)) {
                c.close();
                return true;
            }
        }
        c.close();
        return false;
    }


    /**
     * 删除超出MAX_NUM条数的最早记录
     */

    public void delMoreKey() {
        Cursor cursor = this.queryCursor(null, null, null, null, null, null);
        if (cursor == null) return;
        int count = cursor.getCount(); //已经存了多少条
        if (count > MAX_NUM) {
            // Deletes the first count minus MAX_NUM rows the cursor returns. For example, 13 rows
            // delete 3, leaving 10. Each row is deleted by its key value.
            for (int i = 0; i < count - MAX_NUM; i++) { //count - MAX_NUM 多余的部分
                cursor.moveToNext();
                String s = cursor.getString(cursor.getColumnIndex(COLUMN_SEARCH_KEY));
                this.rawDelete(COLUMN_SEARCH_KEY + "= ?", new String[]{s});
            }
        }
        cursor.close();
    }

    public void delKey(String searchKey) {
        rawDelete(COLUMN_SEARCH_KEY + "= ?", new String[]{searchKey});
    }

    public void cleanDB() {
        // Removes every row in the table, with no limit or condition.
        String sql1 = "DELETE from " + TABLE_NAME;
        execSql(sql1);
    }

}
