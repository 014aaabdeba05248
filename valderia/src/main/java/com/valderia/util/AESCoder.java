package com.valderia.util;

/**
 * The video addresses that the course player gets arrive encoded by the app's maker. The project
 * rebuilds no decoder for them (house rule), so decoding fails: the player gets no address.
 */
public class AESCoder {

    public static String XORdecode(String encoded) {
        throw new UnsupportedOperationException("the app's address decoding is not rebuilt");
    }
}
