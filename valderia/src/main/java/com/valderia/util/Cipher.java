package com.valderia.util;

/**
 * A web page's text can arrive enciphered by the app's maker. The project rebuilds no decipher for
 * it (house rule): deciphering fails, and the callers keep the page text they read before.
 */
public class Cipher {

    public static String decryptString(String enciphered, boolean isHtml) {
        throw new UnsupportedOperationException("the app's page deciphering is not rebuilt");
    }
}
