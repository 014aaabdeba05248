package com.valderia.util;

/**
 * The course player's video addresses arrive from the server in a transport encoding: each byte
 * XOR 0xd0, written as hex (the current app decodes the same server's addresses alike).
 */
public class AESCoder {

    public static String XORdecode(String encoded) {
        byte[] bytes = new byte[encoded.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (Integer.parseInt(encoded.substring(i * 2, i * 2 + 2), 16) ^ 0xd0);
        }
        return new String(bytes);
    }
}
