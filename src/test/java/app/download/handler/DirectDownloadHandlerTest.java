package app.download.handler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;


import apistub.ApiStubRule;

import app.util3.AppConfig;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.main.download.DownloadRequest;
import com.dalsalor.yiyuan.main.home.fragment.RecommendMainFragment;
import com.tencent.mmkv.ShadowMMKV;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A game download as the download button starts it, the home tab in front: fetched through the app's OkHttp task, checked, then handed to the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class DirectDownloadHandlerTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Test
    public void downloadedGameIsVerifiedAndOpenedInTheInstaller() throws Exception {
        // Repeats the 14-character chunk until there are at least 20,000 characters: 1,429 copies,
        // which gives 20,006 ASCII bytes.
        StringBuilder apk = new StringBuilder();
        while (apk.length() < 20_000) apk.append("PK-game-bytes-");
        byte[] bytes = apk.toString().getBytes(StandardCharsets.UTF_8);
        // The saved content equals the bytes hashed below, since the same string is written as
        // UTF-8.
        api.answer("games/xianxia.apk", apk.toString());
        String url = System.getProperty("app.api.base") + "games/xianxia.apk";
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get(); // the app is in front, so the install starts at once

        DownloadEntity entity = new DownloadEntity();
        entity.setUrl(url);
        entity.setGameId(812);
        entity.setPlatformId(1);
        entity.setGameName("仙侠传");
        entity.setPackageName("com.example.xianxia");
        // The MD5 digest is written as hex padded to 32 characters, so a digest whose leading
        // bytes are zero keeps its full length for the handler's check.
        entity.setMd5(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))));
        // process must accept the entry; the download's outcome is awaited further down.
        assertTrue(new DirectDownloadHandler(app, null).process(entity));
        // The home tab shown while the game downloads: its download icon plays the downloading animation.
        RecommendMainFragment tab = new RecommendMainFragment();
        // commitNow attaches the fragment synchronously, so mBinding exists before the wait below
        // reads it.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // Waits for both the installer start and the loaded download animation; after 10 s it
        // gives up and the assertions below fail.
        ApiStubRule.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null && tab.mBinding.downloadTip.getComposition() != null);

        // The saved file is named by the MD5 hex of the URL with ".apk" and placed in
        // AppConfig.downloadPath.
        File file = new File(AppConfig.downloadPath, DownloadRequest.md5Hex(url) + ".apk");
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        // This consumes the same intent that the wait above only peeked at.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is passed to the installer through a content URI from the app's file provider,
        // not as a file path.
        assertEquals("com.norteria.kapaiougdt00.fileProvider", install.getData().getAuthority());
    }
}
