/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lower-case hex.
 */
package gallanix.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /** The MD5 of str's UTF-8 bytes as 32 lower-case hex digits. */
    public static String getMD5Str(String str) {
        try {
            // String.valueOf turns null into "null", so a null input hashes those four characters
            // instead of throwing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive, so byte -1 prints "ff", and
                // %02x pads small values such as 5 to "05".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
