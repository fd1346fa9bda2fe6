/*
 * Implements the menuButtonList call, which registers a "more menu" click for the current mini
 * app. openMoreMenu takes a one-shot click handler registered under the request's callback id. It
 * then either registers the click at once or first gets a bitmap through loadBitmap, whose
 * ImageLoadCallback posts the result back to showMenu on the UI thread. Registration goes through
 * the IPC service as a MenuTask. When the requested image cannot be read, loadBitmap falls back to
 * a screenshot of the current page.
 */
package m6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback;
import com.syvonix.lib.applet.modules.imageloader.ImageLoader;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.page.PageView;
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuHelper;

import functions.MenuClickHandler;

import kotlin.Unit;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class MoreMenuModule extends BaseApi {

    public final Context context;
    public final ApiListener appApi;

    public MoreMenuModule(Context context, @NonNull ApiListener appApi) {
        super(context);
        this.context = context;
        this.appApi = appApi;
    }

    @Override
    public String[] apis() {
        return new String[]{
                "menuButtonList",
        };
    }

    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        // Any other event name is ignored and the callback is not called.
        if ("menuButtonList".equals(event)){
            openMoreMenu(event, param, callback);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public final void openMoreMenu(final String event, final JSONObject param, final ICallback callback) {
        FLog.d("MoreMenuModule", String.format("invoke event:%s", event));
        // A null or empty argument object fails at once.
        if (param == null || param.length() == 0) {
            callback.onFail();
            return;
        }

        // The module's context must be a FinAppHomeActivity, or these casts throw.
        final FinAppInfo finAppInfo = ((FinAppHomeActivity) context).getMFinAppInfo();
        final FinAppHomeActivity hostActivity = (FinAppHomeActivity) this.context;
        final String menuId = param.optString("miniProgramTypeMenuDataCallbackId");
        MenuClickHandler<String, String, String, String, Bitmap, Unit> clickHandler = null;
        if (!menuId.isEmpty()) {
            // The callback id is stripped before the data is forwarded as menu data, and the
            // handler is removed from the registry, so each registered handler serves one request;
            // an unknown id leaves the handler null.
            param.remove("miniProgramTypeMenuDataCallbackId");
            clickHandler = (MenuClickHandler<String, String, String, String, Bitmap, Unit>) MoreMenuHelper.getRegisteredMenuClickHandlers().get(menuId);
            MoreMenuHelper.getRegisteredMenuClickHandlers().remove(menuId);
        }
        final MenuClickHandler<String, String, String, String, Bitmap, Unit>finalClickHandler = clickHandler;
        String picUrl = param.optString("imageUrl");
        // An http or https image URL skips loading and registers the click with a null bitmap; any
        // other string, including an empty one, goes through loadBitmap.
        if (URLUtil.isNetworkUrl(picUrl)) {
        registerMoreMenuClick(hostActivity, finAppInfo, param, null, callback, finalClickHandler);
        } else {
            loadBitmap(hostActivity, picUrl, new ImageLoadCallback(this, hostActivity, finAppInfo, param, callback, finalClickHandler));
        }
    }

    public final void registerMoreMenuClick(final FinAppHomeActivity activity, final FinAppInfo finAppInfo,
                                       final JSONObject menuData, final Bitmap bitmap, ICallback cb,
                                       final MenuClickHandler<String, String, String, String, Bitmap, Unit> clickHandler) {
        // The MenuTask runs when callIpcService hands it the IPC service.
        appApi.callIpcService("onRegisteredMoreMenuItemClicked", new MenuTask(this, finAppInfo, menuData, cb, clickHandler, bitmap, activity));
    }

    /**
     * Returns the current page's screenshot, or null when there is no current page.
     */
    public final Bitmap getPageScreenshot(PageView page) {
        if (page != null)
            return page.captureScreenshot(false);
        return null;
    }


    @SuppressLint("CheckResult")
    public final void loadBitmap(final FinAppHomeActivity activity, final String url, final FinCallback<Bitmap> callback) {
        // The screenshot is taken up front so every fallback below can use it.
        final Bitmap screenshot = getPageScreenshot(activity.getCurrentPage());
        // An empty url makes the screenshot itself the image.
        if (TextUtils.isEmpty(url)) {
            if (screenshot == null) {
                callback.onError(-1, "");
            } else {
                callback.onSuccess(screenshot);
            }
            return;
        }
        // Network images load asynchronously; a load failure falls back to the screenshot.
        if (URLUtil.isNetworkUrl(url)) {
            ImageLoader.Companion.get(activity).load(url, new BitmapCallback() {
                @Override
                public void onLoadFailure() {
                    if (screenshot == null) {
                        callback.onError(-1, "");
                    } else {
                        callback.onSuccess(screenshot);
                    }
                }

                @Override
                public void onLoadSuccess(final Bitmap bitmap) {
                    callback.onSuccess(bitmap);
                }
            });
        } else if (url.startsWith("finfile://")) {
            Bitmap bitmap = BitmapFactory.decodeFile(appApi.getAppConfig().getFinFileAbsolutePath(activity, url));
            if (bitmap == null) {
                bitmap = screenshot;
            }
            if (bitmap == null) {
                callback.onError(-1, "");
            } else {
                callback.onSuccess(bitmap);
            }
        } else {
            String path;
            // Other strings are taken as paths inside the mini app's source folder with one
            // leading slash removed, e.g. "/img/a.png" becomes "img/a.png".
            if (url.startsWith("/")) {
                path = url.substring(1);
            } else {
                path = url;
            }
            String sourcePath = resolveSourcePath(appApi.getAppConfig().getMiniAppSourcePath(activity), path);
            Bitmap bitmap = sourcePath == null ? null : BitmapFactory.decodeFile(sourcePath);
            if (bitmap == null) {
                bitmap = screenshot;
            }
            if (bitmap == null) {
                callback.onError(-1, "");
            } else {
                callback.onSuccess(bitmap);
            }
        }
    }

    /**
     * Returns base plus relative only if, once canonicalized, it stays at or under base; otherwise
     * it returns null. The relative part is appended with no separator added. For base "/src/",
     * "../x.png" resolves to "/x.png", which lies outside, so the result is null, while
     * "img/a.png" gives "/src/img/a.png". An IOException also gives null.
     */
    private static String resolveSourcePath(String base, String relative) {
        String fullPath = base + relative;
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(fullPath).getCanonicalPath();
            // Ending the prefix with a separator stops a sibling such as "/src2" from matching
            // "/src".
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (targetPath.equals(basePath) || targetPath.startsWith(prefix)) {
                return fullPath;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static entry called by BitmapShowTask on the UI thread once the image has loaded.
     */
    public static void showMenu(MoreMenuModule module, FinAppHomeActivity activity, FinAppInfo finAppInfo, JSONObject menuData, Bitmap bitmap, ICallback callback, MenuClickHandler<String, String, String, String, Bitmap, Unit> clickHandler) {
        module.registerMoreMenuClick(activity, finAppInfo, menuData, bitmap, callback, clickHandler);
    }
}
