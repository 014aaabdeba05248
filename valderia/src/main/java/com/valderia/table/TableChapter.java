/*
 * Stores course chapters as rows of the "jz_chapter" table through the annotated columns of
 * BaseDbBean, each row holding its sub-chapter list as a JSON string. buildChapter turns a network
 * chapter bean into a row, keeps only sub-chapters with a video count above zero, serializes them
 * with Gson and stamps version 650; buildChapterList does this for a whole list. getChapterList
 * and getVideoChapterList query rows by course ID and parse the JSON back with getSequenceList.
 * They report old data when a parse returns null or a row's version is zero or less, and return
 * the rows and that flag in a ChapterData.
 */
package com.valderia.table;

import com.google.gson.Gson;
import com.peldavan.mediaplayer.bean.SubChapterBean;
import com.peldavan.net.bean.GetCourseChapterListBean;
import com.peldavan.net.bean.ShowSequentialsBean;

import db.utils.BaseDbBean;
import db.utils.ColumnAnnotation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableChapter extends BaseDbBean {
    public final static String TABLE_NAME = "jz_chapter";
    public final static String COLUMN_UNION_KEY = "unionKey";
    public final static String COLUMN_COURSE_ID = "strCourseID";
    public final static String COLUMN_CHAPTER_ID = "strChapterID";
    public final static String COLUMN_CAHPTER_NAME = "strChapterName";
    public final static String COLUMN_SEQUENCE_JSON = "strSequenceJson";
    public final static String COLUMN_VERSION = "strVersion";

    /**
     * Marked unique; buildChapter sets it to course ID, "#" and chapter ID, for example "c1#ch3",
     * so each chapter of a course maps to one row.
     */
    @ColumnAnnotation(column = COLUMN_UNION_KEY, info = "unique")
    public String unionKey = "mooc";

    @ColumnAnnotation(column = COLUMN_COURSE_ID)
    public String strCourseID = "mooc";

    @ColumnAnnotation(column = COLUMN_CHAPTER_ID)
    public String strChapterID = "mooc";

    @ColumnAnnotation(column = COLUMN_CAHPTER_NAME)
    public String strChapterName = "mooc";

    @ColumnAnnotation(column = COLUMN_SEQUENCE_JSON)
    public String strSequenceJson = "mooc";
    /**
     * Stored as INTEGER with default -1; the query methods treat zero or less as old data, and
     * buildChapter writes 650.
     */
    @ColumnAnnotation(column = COLUMN_VERSION, defaultValue = "-1", info = "INTEGER")
    public int intVersion = -1;

    /**
     * Carries no column annotation; it is filled by buildChapter or by the query methods from
     * strSequenceJson.
     */
    private List<SubChapterBean> listSequence;

    public void setListSequence(List<SubChapterBean> listSequence) {
        this.listSequence = listSequence;
    }

    public int getIntVersion() {
        return intVersion;
    }

    public void setIntVersion(int intVersion) {
        this.intVersion = intVersion;
    }

    public String getUnionKey() {
        return unionKey;
    }

    public void setUnionKey(String unionKey) {
        this.unionKey = unionKey;
    }

    public String getStrCourseID() {
        return strCourseID;
    }

    public void setStrCourseID(String strCourseID) {
        this.strCourseID = strCourseID;
    }

    public String getStrChapterID() {
        return strChapterID;
    }

    public void setStrChapterID(String strChapterID) {
        this.strChapterID = strChapterID;
    }

    public String getStrChapterName() {
        return strChapterName;
    }

    public void setStrChapterName(String strChapterName) {
        this.strChapterName = strChapterName;
    }

    public String getStrSequenceJson() {
        return strSequenceJson;
    }

    public void setSequenceJson(String strSequenceJson) {
        this.strSequenceJson = strSequenceJson;
    }

    public List<SubChapterBean> getSequenceList() {
        return listSequence;
    }

    /**
     * The second argument is passed to buildChapter as the course ID, whatever its name; a null
     * bean list throws NullPointerException.
     */
    public static List<TableChapter> buildChapterList(List<GetCourseChapterListBean> listChapterBeans,
                                                      String ChapterID) {
        List<TableChapter> listTables = new ArrayList<>();
        for (GetCourseChapterListBean bean : listChapterBeans) {
            listTables.add(TableChapter.buildChapter(ChapterID, bean));
        }
        return listTables;
    }

    /**
     * Any single row can set the flag, for example versions 650 and -1 give isOldData true.
     */
    public ChapterData getChapterList(String courseid) {
        ArrayList<TableChapter> list = query(null, COLUMN_COURSE_ID + " = ?", new String[]{courseid}, null, null, null);
        boolean isOldData = false;
        for (TableChapter chapter : list) {
            chapter.listSequence = getSequenceList(chapter.strSequenceJson);
            if (chapter.listSequence == null || chapter.intVersion <= 0) {
                isOldData = true;
            }
        }
        ChapterData data = new ChapterData();
        data.list = list;
        data.isOldData = isOldData;
        return data;
    }

    public ChapterData getVideoChapterList(String courseid) {
        ArrayList<TableChapter> list = query(null, COLUMN_COURSE_ID + " = ?", new String[]{courseid}, null, null, null);
        // Removals go to this copy so the loop over list is not changed while it iterates.
        ArrayList<TableChapter> listAll = new ArrayList<>();
        listAll.addAll(list);
        boolean isOldData = false;
        for (TableChapter chapter : list) {
            // Unlike getChapterList, a null parse result is replaced below by an empty list rather
            // than kept.
            List<SubChapterBean> subChapterList = getSequenceList(chapter.strSequenceJson);
            List<SubChapterBean> subVideoChapterList = new ArrayList<>();
            int invalidCount = 0;
            if (subChapterList != null && subChapterList.size() > 0) {
                for (SubChapterBean subChapter : subChapterList) {
                    if (subChapter.getVideoQuatity() > 0) {
                        subVideoChapterList.add(subChapter);
                    } else {
                        invalidCount += 1;
                    }
                }
            }
            chapter.listSequence = subVideoChapterList;
            // listSequence was just assigned a new list, so here only the version decides old
            // data.
            if (chapter.listSequence == null || chapter.intVersion <= 0) {
                isOldData = true;
            }
            // A chapter is dropped when parsing returned null or no entry has videos, for example
            // counts 0 and 0 give invalidCount 2 equal to size 2; an empty list also matches since
            // 0 equals 0.
            if (subChapterList == null || invalidCount == subChapterList.size()) {
                listAll.remove(chapter);
            }
        }

        ChapterData data = new ChapterData();
        data.list = listAll;
        data.isOldData = isOldData;
        return data;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing TableChapter, as both query
     * methods provide.
     */
    public class ChapterData {
        public List<TableChapter> list;
        public boolean isOldData;

    }

    /**
     * Returns null when parsing fails after an entry has been read; otherwise the entries parsed so far.
     */
    public List<SubChapterBean> getSequenceList(String strSequenceJson) {
        List<SubChapterBean> list = new ArrayList<>();
        boolean hasParsedEntry = false;
        try {
            // Text that is not a JSON array, such as the default "mooc", fails here before any
            // entry, so an empty list is returned.
            JSONArray array = new JSONArray(strSequenceJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                SubChapterBean subChapterBean = new SubChapterBean();
                // getString and getBoolean throw when a key is missing, while the opt calls fall
                // back to 0 or an empty string.
                subChapterBean.setName(object.getString("name"));
                subChapterBean.setSubChapterID(object.getString("subChapterID"));
                subChapterBean.setVideoQuatity(object.optInt("videoQuatity", 0));
                subChapterBean.setProblemQuatity(object.optInt("problemQuatity", 0));
                subChapterBean.setVideoQuizQuatity(object.optInt("videoQuizQuatity", 0));
                subChapterBean.setCourseID(object.getString("courseID"));
                subChapterBean.setChapterID(object.getString("chapterID"));
                subChapterBean.setStrDueDate(object.optString("strDueDate"));
                // Set before isGraded is read, so a first entry missing "isGraded" yields null,
                // while one missing "name" yields the empty list.
                hasParsedEntry = true;
                subChapterBean.setGraded(object.getBoolean("isGraded"));
                subChapterBean.setWatched_percent(object.optDouble("watched_percent", 0));
                // optInt without a fallback gives 0 when the key is absent.
                subChapterBean.setVideo_length(object.optInt("video_length"));
                list.add(subChapterBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (hasParsedEntry) {
                return null;
            }
        }
        return list;
    }

    public int getTotalChapterNumber(String ChapterID) {
        // Counts rows whose course ID column equals the argument, despite the parameter name.
        ArrayList<TableChapter> list = query(null, COLUMN_COURSE_ID + " = ?", new String[]{ChapterID}, null, null, null);
        return list.size();
    }

    public static TableChapter buildChapter(String strCourseID, GetCourseChapterListBean bean) {
        TableChapter chapter = new TableChapter();
        chapter.strCourseID = strCourseID;
        chapter.strChapterID = bean.getStrID();
        chapter.strChapterName = bean.getStrDisplayName();
        chapter.unionKey = strCourseID + "#" + bean.getStrID();

        List<SubChapterBean> listSequence = new ArrayList<>();
        // Each element is cast to ShowSequentialsBean, so an element of another type throws
        // ClassCastException.
        for (int j = 0; j < bean.getShowSequentialsBean().size(); j++) {
            SubChapterBean subbean = new SubChapterBean(strCourseID, bean.getStrID(),
                    (ShowSequentialsBean) bean.getShowSequentialsBean().get(j));
            // Sub-chapters without videos are never stored, so saved rows hold only video
            // sub-chapters.
            if (subbean.getVideoQuatity() > 0) {
                listSequence.add(subbean);
            }
        }
        chapter.listSequence = listSequence;

        Gson gson = new Gson();
        // Gson writes the filtered list as a JSON array, which getSequenceList later parses back
        // field by field.
        chapter.strSequenceJson = gson.toJson(listSequence, ArrayList.class);
        // Any version above zero keeps the query methods from flagging this row as old data.
        chapter.intVersion = 650;
        return chapter;
    }
}
