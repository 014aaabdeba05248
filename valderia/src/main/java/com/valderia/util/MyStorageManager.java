package com.valderia.util;

import android.content.Context;

import config.bean.ConfigBean;

import java.io.File;
import java.util.ArrayList;

/**
 * The storage volumes of the device and the one downloads go to. paths holds the roots of the
 * mounted volumes (getVolumePaths); currentPath is the chosen one (findDefaultStorage).
 */
public class MyStorageManager {
    public static ArrayList<String> paths = new ArrayList<>();
    public static String currentPath;

    /** Reads the roots of the mounted volumes into paths. */
    public ArrayList<String> getVolumePaths() {
        ArrayList<String> found = new ArrayList<>();
        Context context = ConfigBean.getInstance().getContext();
        File[] dirs = context.getExternalFilesDirs(null);
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int i = path.indexOf("/Android/data/");
            found.add(i > 0 ? path.substring(0, i) : path);
        }
        if (found.isEmpty()) {
            found.add(context.getFilesDir().getAbsolutePath());
        }
        paths = found;
        return paths;
    }

    /** Sets currentPath to the location saved in the settings when it is mounted, else the first volume. */
    public void findDefaultStorage() {
        if (paths.isEmpty()) {
            getVolumePaths();
        }
        String saved = new PreferenceUtils(ConfigBean.getInstance().getContext(), "settings").getPreference("current_location", "");
        currentPath = paths.contains(saved) ? saved : paths.get(0);
    }
}
