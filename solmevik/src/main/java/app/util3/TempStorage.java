/*
 * A single shared instance is created on the first getInstance call. write turns a key into a file
 * path and stores the value as UTF-8 bytes through FileUtils; read turns the key into the same
 * path and reads the file back as a string.
 */
package app.util3;

import app.plugin4.FileUtils;
import app.plugin4.PluginPaths;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * 以文件形式读写键值数据，每个键对应数据目录下的一个 .sptmp 文件
 */
public class TempStorage {

    public static TempStorage instance;

    public static TempStorage getInstance() {
        if (instance == null) {
            synchronized (TempStorage.class) {
                instance = new TempStorage();
            }
        }
        return instance;
    }

    public void write(String key, String val) {
        String filePath = filePath(key);
        try {
            FileUtils.writeBytesToFile(val.getBytes("utf-8"), filePath);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public String read(String key) {
        String filePath = filePath(key);
        return FileUtils.readFileToString(filePath);
    }

    public final String filePath(String key) {
        // Key token gives <appDataRoot>/token.sptmp. The key is used unescaped, so a separator
        // inside it points into a subdirectory.
        return PluginPaths.appDataRoot() + File.separator + key + ".sptmp";
    }

}
