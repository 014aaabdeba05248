/*
 * Sets up the valderia.db database through BaseDbBean. The constructor passes the name and version
 * 7. initTables then registers each table class in turn and, last of all, supplies the schema
 * change script for version 2.
 */
package com.valderia.upgrade;

import android.content.Context;

import com.valderia.table.EverydayReadSync;
import com.valderia.table.SearchHistoryBean;
import com.valderia.table.TableChapter;
import com.valderia.table.TableCourse;
import com.valderia.table.TableCourseSync;
import com.valderia.table.TableDownloadBean;
import com.valderia.table.TableReadChapter;
import com.valderia.table.TableUpdate;
import com.valderia.table.TableVerticalVideo;
import com.valderia.table.TableVisitRecord;
import com.valderia.table.XimaNativeBean;

import db.utils.BaseDbBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理类
 */
public class DBManager {
    public DBManager() {
        BaseDbBean.setDBConfig("valderia.db", 7);// 配置数据库名称，及版本
    }

    /**
     * 初始化 BaseDbBean的子类
     */
    public void initTables(Context context) {
        BaseDbBean.init(context, TableChapter.class);// 添加 TableChapter 对应的表
        BaseDbBean.init(context, TableVerticalVideo.class);
        BaseDbBean.init(context, TableVisitRecord.class);
        BaseDbBean.init(context, TableCourse.class);
        BaseDbBean.init(context, EverydayReadSync.class);
        BaseDbBean.init(context, TableDownloadBean.class);
        BaseDbBean.init(context, SearchHistoryBean.class);
        BaseDbBean.init(context, XimaNativeBean.class);
        BaseDbBean.init(context, TableReadChapter.class);
        BaseDbBean.init(context, TableUpdate.class);
        BaseDbBean.init(context, TableCourseSync.class);
        // Runs only after every table class has been registered, so the upgrade script is handed
        // over last.
        updateVersion2();
    }

    // 之后每次添加表或者需要更新表结构，都调用下面的方法，添加一个升级脚本

    /**
     * 版本升级
     */
    private void updateVersion2() {
        // The list holds raw SQL statements as plain strings, typed as Object.
        List<Object> listObj = new ArrayList<>();// 将需要升级的 表结构 变化语句添加进 List

        // Adds the TEXT column image_share_url to the jz_read_day table.
        listObj.add("alter TABLE jz_read_day ADD image_share_url TEXT");

        BaseDbBean.setDBUpgrade(2, listObj); //传入要升级的版本号，和 升级脚本List即可
    }

}
