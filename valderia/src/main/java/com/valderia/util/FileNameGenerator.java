package com.valderia.util;

import gallanix.utils.Md5Util;

/**
 * Turns a text into a name safe for files and ids: its MD5 in hex.
 */
public class FileNameGenerator {

    public static String generator(String text) {
        return Md5Util.getMD5Str(text);
    }
}
