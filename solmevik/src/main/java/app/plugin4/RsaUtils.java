/*
 * Decodes Base642 text into an X.509-encoded RSA public key and uses it in decrypt mode with
 * PKCS#1 padding to recover data. decrypt takes Base642 text, works through it block by block and
 * returns a trimmed UTF-8 string, turning any failure into null. decryptBytes takes raw bytes,
 * runs one doFinal and lets exceptions reach the caller.
 */
package app.plugin4;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public abstract class RsaUtils {

    public static String decrypt(String encodedData, String publicKeyXmlStr) {
        try {
            byte[] data = Base642.decode(encodedData);
            byte[] publicKeyData = Base642.decode(publicKeyXmlStr);
            X509EncodedKeySpec publicKeyContentSpec = new X509EncodedKeySpec(publicKeyData);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(publicKeyContentSpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);

            // The data is decrypted in 128-byte blocks; the last block takes the remainder.
            int realSize = data.length;
            // The key length is fixed at 1024 bits, so the key must be 1024-bit; 1024 / 8 gives
            // 128 bytes per block.
            int keyBitsLen = 1024;
            int maxDecryptBlock = keyBitsLen / Byte.SIZE;
            int realCount = realSize / maxDecryptBlock;

            // Example: 256 input bytes give realCount 2 and a 256-byte buffer, with block one
            // covering bytes 0-127 and the last block bytes 128-255. Under 128 bytes the loop
            // never runs and an empty string results.
            byte[] decryptedRealContent = new byte[realCount * maxDecryptBlock];
            int dataIndex = 0;
            int decryptedContentIndex = 0;
            for (int i = 0; i < realCount; i++) {
                if (i < realCount - 1) {
                    decryptedContentIndex += cipher.doFinal(data, dataIndex, maxDecryptBlock, decryptedRealContent, decryptedContentIndex);
                    dataIndex += maxDecryptBlock;
                } else {
                    decryptedContentIndex += cipher.doFinal(data, dataIndex, realSize - dataIndex, decryptedRealContent, decryptedContentIndex);
                }
            }

            // Each block yields fewer bytes than it consumes once padding is removed, so the
            // buffer tail stays zero; trim drops those NUL characters along with surrounding
            // whitespace.
            return new String(decryptedRealContent, "UTF-8").trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    public static byte[] decryptBytes(byte[] data, String publicKeyXmlStr) throws Exception {


        byte[] publicKeyData = Base642.decode(publicKeyXmlStr);
        X509EncodedKeySpec publicKeyContentSpec = new X509EncodedKeySpec(publicKeyData);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(publicKeyContentSpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicKey);

        // A single doFinal handles only one RSA block, so data must not be longer than the key's
        // modulus.
        return cipher.doFinal(data);

    }

}
