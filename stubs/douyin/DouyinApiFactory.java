// Stand-in for the Douyin open SDK's API factory (not served), under the renamed name the debug
// dialog uses: hands out the API of tiktokfactory.TikTokApiFactory.
package douyin;

import android.app.Activity;

import douyinapi.DouyinApi;
import tiktokapi.TikTokOpenApi;
import tiktokfactory.TikTokApiFactory;

public final class DouyinApiFactory {

    private DouyinApiFactory() {
    }

    public static DouyinApi create(Activity activity) {
        TikTokOpenApi api = TikTokApiFactory.create(activity);
        return api::authorize;
    }
}
