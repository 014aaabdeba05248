/*
 * Builds a signed token from a key string and two identifiers. sign checks that none of its three
 * inputs is empty and forms the text companyId=<platform>&companyUser=<uid>. It passes that text
 * to signRsa, which signs its UTF-8 bytes with SHA1WithRSA through signBytes and encodes the
 * result with Base642. Failures are caught and printed instead of thrown, and signRsa returns an
 * empty string when anything in it throws.
 */
package app.util3;

import android.text.TextUtils;

import app.plugin4.Base642;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class SignUtil {

    public static String signRsa(String keyStr, String content) {
        String signStr = "";
        try {
            KeyFactory keyFac = KeyFactory.getInstance("RSA");
            Signature signature = Signature.getInstance("SHA1WithRSA");
            byte[] bytes = signBytes(keyStr, signature, keyFac, content.getBytes("utf-8"));
            signStr = Base642.encode(bytes);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return signStr;
    }

    /**
     * keyStr is decoded with Base642.decode into PKCS#8 bytes for the private key. Any failure
     * prints the stack trace and returns null.
     */
    public static byte[] signBytes(String keyStr, Signature signature, KeyFactory factory, byte[] bytes) {
        try {
            byte[] privateKey = Base642.decode(keyStr);
            signature.initSign(factory.generatePrivate(new PKCS8EncodedKeySpec(privateKey)));
            signature.update(bytes);
            return signature.sign();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String sign(String keyStr, String uid, String platform) {
        String token = "";
        // The first empty input is logged, and the empty token is returned. The log line appears
        // only while LogUtil.debugEnabled is set.
        if (TextUtils.isEmpty(keyStr)) {
            LogUtil.logError("iReaderPro-plugin", "sign, keyStr 为空");
        } else if (TextUtils.isEmpty(uid)) {
            LogUtil.logError("iReaderPro-plugin", "sign, uid 为空");
        } else if (TextUtils.isEmpty(platform)) {
            LogUtil.logError("iReaderPro-plugin", "sign, platform 为空");
        } else {
            token = signRsa(keyStr, "companyId=" + platform + "&companyUser=" + uid);
            LogUtil.log("iReaderPro-plugin", "sign, token=" + token);
        }
        return token;
    }
}
