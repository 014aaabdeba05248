/*
 * Holds plugin metadata parsed from JSON text: names, version bounds, version, main class, extra
 * info, and a list of file entries that each pair a file name with an MD5 value. parseJson fills
 * the fields and reports success as a boolean; getFileNames collects the non-empty file names.
 */
package app.plugin4;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// 插件元信息
public class PluginMeta {

    public String name = "";
    public String cfgName = "";
    public int minVersion;
    public int maxVersion;
    public int version;
    public String mainClass = "";
    public String otherInfo = "";
    public ArrayList<FileEntry> fileList = new ArrayList<>();

    /**
     * Missing string keys fall back to the given defaults and missing int keys to 0. Entries are
     * appended to fileList, so parsing twice into one object doubles them. False is returned when
     * the text is not a JSON object or a fileList element is not an object, because getJSONObject
     * throws; for example, fileList [{"fileName":"a.so"}] gives one entry with an empty fileMD5.
     */
    public boolean parseJson(String jsonMetaInfo) {
        try {
            JSONObject jsonObj = new JSONObject(jsonMetaInfo);
            name = jsonObj.optString("name", "");
            cfgName = jsonObj.optString("cfgName", "");
            minVersion = jsonObj.optInt("minVersion");
            maxVersion = jsonObj.optInt("maxVersion");
            version = jsonObj.optInt("version");
            mainClass = jsonObj.optString("mainClass", "");
            otherInfo = jsonObj.optString("otherInfo", "");
            JSONArray jsonArrFiles = jsonObj.optJSONArray("fileList");
            if (jsonArrFiles != null) {
                int arrLen = jsonArrFiles.length();
                for (int i = 0; i < arrLen; i++) {
                    FileEntry tmp = new FileEntry();
                    if (jsonArrFiles.getJSONObject(i) != null) {
                        tmp.fileName = jsonArrFiles.getJSONObject(i).optString("fileName", "");
                        tmp.fileMD5 = jsonArrFiles.getJSONObject(i).optString("fileMD5", "");
                        fileList.add(tmp);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<String> getFileNames() {
        // Returns null rather than an empty list when there are no entries; null entries and
        // entries with an empty fileName are skipped.
        if (fileList == null || fileList.isEmpty()) return null;
        List<String> fileNames = new ArrayList<>();
        for (FileEntry entry : fileList) {
            if (entry != null && !TextUtils.isEmpty(entry.fileName)) {
                fileNames.add(entry.fileName);
            }
        }
        return fileNames;
    }

    public static class FileEntry {
        public String fileName = "";
        public String fileMD5 = "";
    }
}
