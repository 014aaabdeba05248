/*
 * Static byte-digest helpers: digestFile streams a file through a MessageDigest in 1024-byte
 * chunks and returns the hash, formatBytes concatenates the per-byte formatted text, and fromHex
 * turns a hex string back into bytes two characters at a time.
 */
package app.plugin4;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 工具类：Digest工具。
 */
public class DigestUtil {

    public static final char EMPTY[] = new char[]{};

    /**
     * 对文件全文生成Digest。
     */
    public static byte[] digestFile (File srcFile) {
        String v_algorithm = "";
        MessageDigest v_digest;
        FileInputStream v_fin = null;
        int v_readBytes = -1;
        byte[] v_buffer = new byte[1024];
        try {
            v_digest = MessageDigest.getInstance(v_algorithm);
            v_fin = new FileInputStream(srcFile);
            // read returns -1 at end of stream, which ends the loop; a zero-length read adds
            // nothing to the digest.
            while ((v_readBytes = v_fin.read(v_buffer)) > -1) {
                v_digest.update(v_buffer, 0, v_readBytes);
            }
            // The digest is only produced after the whole stream was read; every caught exception
            // falls through to the final return null, so callers must treat null as failure.
            return v_digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on both the success path and each exception
            // path.
            try {
                if (v_fin != null) {
                    v_fin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** 逐字节格式化后拼接为字符串 */
    public static String formatBytes(byte[] bytes) {
        StringBuffer v_retMsg = new StringBuffer();
        for(int i = 0; i < bytes.length; i++ ){
            v_retMsg.append(String.format("" , bytes[i]));
        }
        return v_retMsg.toString();
    }

    /** 从十六进制字符串转二进制数组 */
    public static byte[] fromHex(String str) {
        StringBuffer v_readedStr = new StringBuffer(str);
        // Output length is half the input length, and each loop step consumes two characters, so
        // the input length must be even.
        byte[] v_retBytes = new byte[v_readedStr.length() / 2];
        for (int j = 0; j < v_readedStr.length(); j+=2) {
            // Each pair is parsed in base 16 and byteValue keeps the low 8 bits, so "ff" (255)
            // becomes -1; for example "0aff" yields {10, -1}.
            BigInteger b = new BigInteger(v_readedStr.substring(j, j+2), 16);
            v_retBytes[j / 2] = b.byteValue();
        }
        return v_retBytes;
    }

}
