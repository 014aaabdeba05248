/*
 * Provides string encryption helpers. encrypt and decrypt choose between two paths: AES/CBC with a
 * fixed key and IV, whose ciphertext travels as hex, and a lazily created SecruityInfo instance.
 * The useAes flag selects the AES path. hexToBytes is shared by decryptAes and xorHexDecode.
 */
package app.crypto;

import android.text.TextUtils;

import app.context.AppUtils;
import app.version.PackageUtils;

import com.netease.NetSecKit.interfacejni.SecruityInfo;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    /**
     * Because it is true, encrypt goes to encryptAes and decrypt goes to decryptAes.
     */
    public static final Boolean useAes = Boolean.TRUE;
    /**
     * Created on first use by either server method and then reused by both.
     */
    public static SecruityInfo si;

    /**
     * Reads two characters per byte as high and low hex digits: "1f" gives 1*16+15 = 31, and "ff"
     * gives 255, stored as -1 in a byte. Empty input returns null, an odd trailing character is
     * ignored, and a non-hex character throws NumberFormatException.
     */
    public static byte[] hexToBytes(String secretinfo) {
        if (secretinfo.length() < 1) {
            return null;
        }
        byte[] bytes = new byte[secretinfo.length() / 2];
        for (int i = 0; i < secretinfo.length() / 2; i++) {
            int subint = i * 2;
            bytes[i] = (byte) ((Integer.parseInt(String.valueOf(secretinfo.substring(subint, subint + 1)), 16) * 16) + Integer.parseInt(String.valueOf(secretinfo.substring(subint + 1, subint + 2)), 16));
        }
        return bytes;
    }

    public static String xorHexDecode(String secretinfo) {
        // An empty string yields null here, so the loop's length read throws NullPointerException.
        byte[] bytes = hexToBytes(secretinfo);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (0x7f52e2d0 ^ bytes[i]);
        }
        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }

    public static String encryptAes(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(getAesKey().getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec(getAesIv().getBytes());
            // Mode 1 is Cipher.ENCRYPT_MODE. If any of the caught errors occurs, the input is
            // returned unchanged instead of ciphertext.
            cipher.init(1, secretKeySpec, iv);
            byte[] encryCont = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // decryptAes parses its input with hexToBytes, so a round trip requires bytesToHex to
            // write two hex digits per byte.
            return PackageUtils.bytesToHex(encryCont);
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
            return content;
        }
    }

    public static String decrypt(String content) {
        if (useAes.booleanValue()) {
            return decryptAes(content);
        }
        String decryptValue = decryptAes(content);
        return TextUtils.isEmpty(decryptValue) ? decryptFromServer(content) : decryptValue;
    }

    public static String decryptAes(String content) {
        String outStr = "";
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(getAesKey().getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE. Any exception, such as malformed hex, a wrong key or
            // bad padding, makes the method return the empty string.
            cipher.init(2, secretKeySpec, new IvParameterSpec(getAesIv().getBytes()));
            byte[] decryBytes = cipher.doFinal(hexToBytes(content));
            outStr = new String(decryBytes, StandardCharsets.UTF_8);
            return outStr;
        } catch (Exception e) {
            return outStr;
        }
    }

    public static String decryptFromServer(String content) {
        if (si == null) {
            si = new SecruityInfo(AppUtils.INSTANCE.findApplication());
        }
        return si.decryptStringFromServer(content, 0);
    }

    public static String encrypt(String content) {
        if (TextUtils.isEmpty(content)) {
            // Empty input returns "" before either path is chosen.
            return "";
        }
        if (useAes.booleanValue()) {
            return encryptAes(content);
        }
        return encryptToServer(content);
    }

    public static String encryptToServer(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        if (si == null) {
            si = new SecruityInfo(AppUtils.INSTANCE.findApplication());
        }
        return si.encryptStringToServer(content, 0);
    }

    public static String getAesKey() {
        return "PLACE" + "HOLDER" + "_KEY_";
    }

    public static String getAesIv() {
        return new String(new char[]{'2', '8', '6', '3', '7', '1', '9', '4', '0', '2', '6', '7', '2', '9', '5', '7'});
    }
}
