/*
 * Stand-in for the NetSecKit security library's SecruityInfo (not served): the strings it
 * encrypts for the server and decrypts from it go through the app's own AES in CryptoUtils.
 */
package com.netease.NetSecKit.interfacejni;

import android.content.Context;

import app.crypto.CryptoUtils;

public class SecruityInfo {
    public SecruityInfo(Context context) {
    }

    public String encryptStringToServer(String content, int type) {
        return CryptoUtils.encryptAes(content);
    }

    public String decryptStringFromServer(String content, int type) {
        return CryptoUtils.decryptAes(content);
    }
}
