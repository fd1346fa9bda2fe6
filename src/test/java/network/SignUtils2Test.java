/*
 * Signs two params with a secret and the MD5 type, then builds the expected signature itself: the
 * params joined with &, then &secret= and the secret, hashed with MD5 over UTF-8 and written as
 * upper-case hex. The two strings must match exactly.
 */
package network;

import static org.junit.Assert.assertEquals;

import com.dalsalor.yiyuan.app.BTApp;
import com.tencent.mmkv.ShadowMMKV;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A store request of an MD5 store is signed with the MD5 digest its mop-encryption-type header names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class SignUtils2Test {

    @Test
    public void anMd5StoreSignsWithTheUpperCaseMd5OfTheParamsAndSecret() throws Exception {
        String sign = SignUtils2.INSTANCE.sign("s3cret", "MD5", "timestamp=1700000000", "uuid=u-1");

        byte[] digest = MessageDigest.getInstance("MD5")
                .digest("timestamp=1700000000&uuid=u-1&secret=s3cret".getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        // %02X writes two upper-case digits for each byte, padding with 0, so a byte of 10 becomes
        // 0A.
        for (byte b : digest) hex.append(String.format("%02X", b));
        assertEquals(hex.toString(), sign);
    }
}
