/*
 * Turns a course JSON tree into holder objects, and also builds fixed menu lists and the storage
 * list. The parsers walk nested "children" arrays: getAll covers the course, its chapters and
 * their sequences, and getSequenceHolder flattens each sequence's child groups into videos through
 * getVideoHolders and getVideoHolder. getNewVersionId cuts every location down to its last path
 * segment. Bad nodes are dropped, either by returning null or by being skipped, and the positions
 * recorded are raw array indexes. The menu builders each return eight fixed entries, and
 * getStorages caches its list as JSON in shared preferences.
 */
package com.valderia.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valderia.R;
import com.valderia.bean.ResourceSortBean;
import com.valderia.bean.SortBean;
import com.valderia.bean.StorageAll;
import com.valderia.bean.StorageBean;
import com.valderia.util.MyStorageManager;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils {
    /**
     * Collects the display_name of each element in chapterobj's children array, in order. A child
     * without that key is skipped silently. A missing children array is logged and yields an empty
     * list, never null.
     */
    public static List<String> getChapter(JSONObject chapterobj) {
        List<String> chapter = new ArrayList<String>();
        try {
            JSONArray arr = chapterobj.getJSONArray("children");

            for (int i = 0; i < arr.length(); i++) {
                try {
                    JSONObject chapterbj = arr.getJSONObject(i);
                    String str = chapterbj.getString("display_name");
                    chapter.add(str);
                } catch (JSONException je) {

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return chapter;
    }

    /**
     * Builds one video from a JSON node. Returns null when any required key is missing or when
     * source reads as the text null. videoNum is the caller's array index, so rejected siblings
     * leave gaps: if child 1 is rejected, the kept children carry 0 and 2.
     */
    public static VideoHolder getVideoHolder(JSONObject videoobj, int videoNum) {
        VideoHolder result = null;
        try {
            result = new VideoHolder();

            result.displayName = videoobj.getString("display_name");
            // length is always reset to 0 here, while path and percent keep their field defaults.
            result.length = 0;
            result.source = videoobj.getString("source");
            if (result.source.equals("null")) {
                return null;
            }
            result.trackEn = videoobj.getString("track_en");
            result.trackZh = videoobj.getString("track_zh");
            // location is cut down to its last segment, so a/b/v1 becomes v1.
            result.videoId = videoobj.getString("location");
            result.videoId = getNewVersionId(result.videoId);
            result.videoNum = videoNum;
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Parses every child of videosobj into a Vector and leaves out the nulls from getVideoHolder.
     * A missing children array or a non-object child throws inside the try, and then the whole
     * result is null rather than a partial list.
     */
    public static Vector<VideoHolder> getVideoHolders(JSONObject videosobj) {
        Vector<VideoHolder> result = null;
        try {
            JSONArray arr = videosobj.getJSONArray("children");
            result = new Vector<VideoHolder>();

            for (int i = 0; i < arr.length(); i++) {
                VideoHolder tmpVideo = getVideoHolder(arr.getJSONObject(i), i);
                if (tmpVideo != null) {
                    result.add(tmpVideo);
                }
            }
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Fills one sequence with the chapter data passed in, plus the videos from every child group
     * of sequenceobj, joined in order. Any exception, such as a missing children, display_name or
     * location key, prints the trace and returns null, and getAll then skips that sequence.
     */
    public static SequenceHolder getSequenceHolder(JSONObject sequenceobj, String chapterId,
                                                   String chapterName, int chapterNum, int sequenceNum) {
        SequenceHolder result = new SequenceHolder();

        try {
            result.chapterId = chapterId;
            result.chapterName = chapterName;
            result.chapterNum = chapterNum;
            result.sequenceNum = sequenceNum;
            JSONArray arr = sequenceobj.getJSONArray("children");
            result.sequenceName = sequenceobj.getString("display_name");
            result.sequenceId = sequenceobj.getString("location");
            result.sequenceId = getNewVersionId(result.sequenceId);
            Vector<VideoHolder> videos = new Vector<VideoHolder>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject videosBojs = arr.getJSONObject(i);
                // A group whose videos cannot be read adds nothing, and the rest of the sequence
                // still loads.
                Vector<VideoHolder> tmpVideo = getVideoHolders(videosBojs);
                if (tmpVideo != null) {
                    videos.addAll(tmpVideo);
                }
            }
            // Copies the Vector into the fixed array that SequenceHolder exposes; a sequence with
            // no videos gets a zero-length array.
            result.videos = new VideoHolder[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                result.videos[i] = videos.get(i);
            }
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }


        return result;
    }

    /**
     * Returns one list per chapter, each holding that chapter's parsed sequences. chapterNum and
     * sequenceNum are the raw indexes i and j, so a skipped chapter or sequence leaves a gap in
     * the numbering.
     */
    public static List<List<SequenceHolder>> getAll(JSONObject courseobj) {
        List<List<SequenceHolder>> chapters = new ArrayList<List<SequenceHolder>>();
        try {
            JSONArray arr = courseobj.getJSONArray("children");
            for (int i = 0; i < arr.length(); i++) {

                List<SequenceHolder> chapter = new ArrayList<SequenceHolder>();
                JSONObject chapterbj = arr.getJSONObject(i);
                JSONArray arr2 = chapterbj.getJSONArray("children");
                // A chapter missing children or location throws to the outer catch, which ends the
                // loop and returns only the chapters already added.
                String chapterId = arr.getJSONObject(i).getString("location");
                chapterId = getNewVersionId(chapterId);
                String chapterName;
                try {
                    chapterName = arr.getJSONObject(i).getString("display_name");
                } catch (JSONException je) {
                    // A chapter without display_name is skipped, even though its location was
                    // already read.
                    continue;
                }
                for (int j = 0; j < arr2.length(); j++) {
                    JSONObject sequenBojs = arr2.getJSONObject(j);
                    SequenceHolder tmpSequence = getSequenceHolder(sequenBojs, chapterId, chapterName, i, j);
                    if (tmpSequence != null) {
                        chapter.add(tmpSequence);
                    }
                }
                // A chapter is added even when all its sequences came back null, which gives an
                // empty inner list.
                chapters.add(chapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return chapters;
    }

    /**
     * Keeps only the text after the last slash, so course/ch1/abc returns abc. The id comes back
     * unchanged when it has no slash, when its only slash is at index 0, or when the slash is the
     * last character, as in abc/.
     */
    private static String getNewVersionId(String courseId) {
        int index = courseId.lastIndexOf("/");
        if (index > 0 && index + 1 < courseId.length()) {
            courseId = courseId.substring(index + 1, courseId.length());
        }
        return courseId;
    }



    /**
     * Builds the eight resource categories, each with an icon, a display name and an element id
     * string. The switch on i fixes their order, so moving a case moves that entry in the list.
     */
    public static List<ResourceSortBean> getResourceSortData() {
        List<ResourceSortBean> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ResourceSortBean sort;
            switch (i) {
                case 0:
                    sort = new ResourceSortBean();
                    sort.setIcon(R.mipmap.icon_air);
                    sort.setName("军事");
                    sort.setElementID("military");
                    list.add(sort);
                    break;
                case 1:
                    sort = new ResourceSortBean();
                    sort.setIcon(R.mipmap.icon_keji);
                    sort.setName("科技");
                    sort.setElementID("science");
                    list.add(sort);
                    break;
                case 2:
                    sort = new ResourceSortBean();
                    sort.setIcon(R.mipmap.icon_zhexue);
                    sort.setName("哲学");
                    sort.setElementID("philosophy");
                    list.add(sort);
                    break;
                case 3:
                    sort = new ResourceSortBean();
                    sort.setIcon(R.mipmap.icon_history);
                    sort.setName("文学历史");
                    sort.setElementID("history");
                    list.add(sort);
                    break;
                case 4:
                    sort = new ResourceSortBean();
                    sort.setIcon(R.mipmap.icon_hot_today);
                    sort.setName("精品课程");
                    sort.setElementID("hot");
                    list.add(sort);
                    break;
                case 5:
                    sort = new ResourceSortBean();
                    sort.setIcon(R.mipmap.icon_new);
                    sort.setName("军队课程");
                    sort.setElementID("new");
                    list.add(sort);
                    break;
                case 6:


                    sort = new ResourceSortBean();
                    sort.setIcon(R.mipmap.icon_guess);
                    sort.setName("外语");

                    sort.setElementID("favorite");
                    list.add(sort);
                    break;
                case 7:
                    sort = new ResourceSortBean();
                    sort.setIcon(R.mipmap.icon_res_all);
                    sort.setName("更多");
                    sort.setElementID("all");
                    list.add(sort);
                    break;
            }
        }
        return list;
    }

    /**
     * Builds the eight collection menu tabs. Every bean starts unselected and only case 0 sets
     * selected, so exactly the first tab is selected. Ids are kept as strings.
     */
    public static List<SortBean> getCollotionMenuSortData() {
        List<SortBean> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            SortBean bean = new SortBean();
            bean.setSelected(false);
            switch (i) {
                case 0:
                    bean.setSelected(true);
                    bean.setTitle("文章");
                    bean.setId("14");
                    list.add(bean);
                    break;
                case 1:
                    bean.setTitle("期刊");
                    bean.setId("11");
                    list.add(bean);
                    break;
                case 2:
                    bean.setTitle("专辑");
                    bean.setId("21");
                    list.add(bean);
                    break;
                case 3:
                    bean.setTitle("音频");
                    bean.setId("22");
                    list.add(bean);
                    break;
                case 4:
                    bean.setTitle("电子书");
                    bean.setId("5");
                    list.add(bean);
                    break;
                case 5:
                    bean.setTitle("百科");
                    bean.setId("10");
                    list.add(bean);
                    break;
                case 6:
                    bean.setTitle("知识点");
                    bean.setId("12");
                    list.add(bean);
                    break;
                case 7:
                    bean.setTitle("自建音频");
                    bean.setId("31");
                    list.add(bean);
                    break;

            }
        }
        return list;
    }

    /**
     * Returns the storage choices, preferring the list saved as JSON under storage_key. Once that
     * list has been saved, it is returned whatever the storages argument holds.
     */
    public static List<StorageBean> getStorages(Context context, ArrayList<String> storages) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        String array = sp.getString("storage_key");
        Gson gson = new Gson();
        StorageAll allStorage = null;
        if (!TextUtils.isEmpty(array)) {
            allStorage = gson.fromJson(array, StorageAll.class);
        }
        if (allStorage != null && allStorage.getStorageBeans() != null) {
            return allStorage.getStorageBeans();
        }

        ArrayList<StorageBean> storageBeans = new ArrayList<>();
        // With no saved list, builds storages.size() + 1 entries. With one storage these are phone
        // storage, then a custom directory; with two they are phone storage, the card, then a
        // custom directory. Only the first is checked, and every path is
        // MyStorageManager.currentPath. Any other size adds nothing, and an empty list is saved.
        for (int i = 0; i < storages.size() + 1; i++) {
            if (storages.size() == 1) {
                StorageBean storageBean = new StorageBean();

                if (i == 0) {
                    storageBean.setTitle("手机储存器");
                    storageBean.setChecked(true);
                } else if (i == 1) {
                    storageBean.setTitle("自定义目录");
                    storageBean.setChecked(false);
                }
                storageBean.setPath(MyStorageManager.currentPath);
                storageBeans.add(storageBean);
            }
            if (storages.size() == 2) {
                StorageBean storageBean = new StorageBean();

                if (i == 0) {
                    storageBean.setTitle("手机储存器");
                    storageBean.setChecked(true);
                } else if (i == 1) {
                    storageBean.setTitle("存储卡");
                    storageBean.setChecked(false);
                } else if (i == 2) {
                    storageBean.setTitle("自定义目录");
                    storageBean.setChecked(false);
                }
                storageBean.setPath(MyStorageManager.currentPath);
                storageBeans.add(storageBean);
            }
        }
        StorageAll storageAll = new StorageAll();
        storageAll.setStorageBeans(storageBeans);
        // After this save, later calls return this list from storage_key.
        sp.saveString("storage_key", gson.toJson(storageAll));
        return storageBeans;
    }
}
