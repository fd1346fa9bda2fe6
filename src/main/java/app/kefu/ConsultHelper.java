/*
 * Opens the customer-service consult for the signed-in user, either as a web page or through the
 * Unicorn SDK. The web path chains two asynchronous requests: checkAndOpenConsult asks
 * UserTokenRequester for an encoded token, openConsultPage then fetches the user-info JSON array,
 * and openKefuUrl appends a page-source entry, builds the query string and launches WebActivity.
 * startUnicornChat registers a guest with only the page source, or fetches user info first and
 * hands it to setUnicornUserInfo. Paths that need a user return early when the login check fails.
 */
package app.kefu;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.GuestIdManager;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppConfig;
import app.report.CrashReporter;

public class ConsultHelper {
    /**
     * Holds the most recent consult URL built by openKefuUrl; shared static state that every call
     * overwrites, empty until the first one.
     */
    public static String lastUrl = "";

    /**
     * Passes sourceEnterType 0 into the same flow that openConsult uses; checkAndOpenConsult
     * repeats the login check.
     */
    public static void startConsult(Activity activity, String pageSource) {
        if (!AppSessionHelper.checkLoginOrJump(activity)) {
            return;
        }
        checkAndOpenConsult(activity, pageSource, 0);
    }

    /**
     * Every WebActivity launch from this class uses the simple class name, "ConsultHelper", for
     * both TrackData arguments.
     */
    public static TrackData buildTrackData() {
        return TrackData.create(ConsultHelper.class.getSimpleName(), ConsultHelper.class.getSimpleName());
    }

    /**
     * Second step of the web flow: if the user-info request fails or returns a nonzero code, the
     * callback never runs and no page opens.
     */
    public static void openConsultPage(String pageSource, int sourceEnterType, Context context, String token) {
        UserTokenRequester.requestUserInfo(userInfoJson -> {
            openKefuUrl(pageSource, sourceEnterType, token, context, userInfoJson);
        });
    }

    /**
     * Opens pageSource itself as the URL, with no token or user parameters; it needs a non-null
     * context, a passing login check and a non-empty user id.
     */
    public static void openWebConsult(Context context, String pageSource) {
        if (context == null || !AppSessionHelper.checkLoginOrJump(context) || AppSessionHelper.getUserData() == null || TextUtils.isEmpty(AppSessionHelper.getUserData().getId())) {
            return;
        }
        WebActivity.jumpShowClose(context, pageSource, true, buildTrackData());
    }

    public static void checkAndOpenConsult(Context context, String pageSource, int sourceEnterType) {
        if (!AppSessionHelper.checkLoginOrJump(context) || AppSessionHelper.getUserData() == null) {
            return;
        }
        // A session whose user id is empty also stops here, before any request is made.
        if (TextUtils.isEmpty(AppSessionHelper.getUserData().getId())) {
            return;
        }
        // The user-info request only starts from inside the token callback, so the two calls never
        // overlap.
        UserTokenRequester.requestTokenEncode(token -> {
            openConsultPage(pageSource, sourceEnterType, context, token);
        });
    }

    /**
     * extJson must parse as a JSON array; otherwise the JSONException is reported to CrashReporter
     * and no page opens.
     */
    public static void openKefuUrl(String pageSource, int sourceEnterType, String token, Context context, String extJson) {
        String extParams;
        try {
            JSONArray array = new JSONArray(extJson);
            // For pageSource "mine" this adds {"key":"0","value":"mine","label":"页面来源","index":88}
            // after the server entries.
            array.put(buildPageSourceJson("0", pageSource, "页面来源"));
            // Without a login session only platformId and token are sent, and the array built
            // above goes unused.
            if (AppSessionHelper.hasLoginSession()) {
                UserData userData = AppSessionHelper.getUserData();
                // The mobile number goes out twice, as phone and as mobile; sourceEnterType is 0
                // from startConsult or the caller's value from openConsult.
                extParams = "&uid=" + Uri.encode(userData.getId()) + "&name=" + Uri.encode(userData.getNickname()) + "&phone=" + Uri.encode(userData.getMobile()) + "&mobile=" + Uri.encode(userData.getMobile()) + "&data=" + array.toString() + "&sourceEnterType=" + sourceEnterType;
            } else {
                extParams = "";
            }
            // The user fields are URL encoded before they are added to the query string.
            lastUrl = "https://kefu.example/qiyu/target?platformId=" + AppConfig.platformType + "&token=" + token + extParams;
            WebActivity.jumpShowClose(context, lastUrl, true, buildTrackData());
        } catch (JSONException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
    }

    /**
     * Registers the logged-in user with the Unicorn SDK, adding the same page-source entry as the
     * web flow; the result goes to UnicornServiceCallback with the activity and a source titled
     * 联系客服.
     */
    public static void setUnicornUserInfo(String pageSource, Activity activity, String userInfoJson) {
        ConsultSource source = new ConsultSource("", "联系客服", "");
        YSFUserInfo info = new YSFUserInfo();
        info.userId = AppSessionHelper.getUserId();
        info.authToken = "auth-token-from-user-server";
        try {
            JSONArray array = new JSONArray(userInfoJson);
            array.put(buildPageSourceJson("0", pageSource, "页面来源"));
            info.data = array.toString();
            Unicorn.setUserInfo(info, new UnicornServiceCallback(activity, source));
        } catch (JSONException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
    }

    /**
     * A JSONException is only reported, so the returned object may be partly filled.
     */
    public static JSONObject buildPageSourceJson(String key, String value, String label) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
            jsonObject.put("value", value);
            jsonObject.put("label", label);
            jsonObject.put("index", 88);
        } catch (JSONException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return jsonObject;
    }

    /**
     * Same as checkAndOpenConsult, for callers that choose their own sourceEnterType.
     */
    public static void openConsult(Context context, String pageSource, int sourceEnterType) {
        checkAndOpenConsult(context, pageSource, sourceEnterType);
    }

    /**
     * Guests are registered at once under the GuestIdManager id; logged-in users wait for user
     * info, and nothing is registered if that request fails.
     */
    public static void startUnicornChat(Activity activity, String pageSource) {
        if (!AppSessionHelper.hasLoginSession()) {
            ConsultSource source = new ConsultSource("", "联系客服", "");
            YSFUserInfo info = new YSFUserInfo();
            JSONArray array = new JSONArray();
            array.put(buildPageSourceJson("0", pageSource, "页面来源"));
            info.data = array.toString();
            info.userId = GuestIdManager.getInstance().getGuestId();
            Unicorn.setUserInfo(info, new UnicornServiceCallback(activity, source));
            return;
        }
        UserTokenRequester.requestUserInfo(userInfoJson -> {
            setUnicornUserInfo(pageSource, activity, userInfoJson);
        });
    }
}
