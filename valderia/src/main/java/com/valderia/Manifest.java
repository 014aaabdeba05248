/*
 * Holds one custom permission name as a public string constant.
 */
package com.valderia;

public final class Manifest {
    public static final class permission {
        public static final String valderia="baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.valderia";
    }
}
