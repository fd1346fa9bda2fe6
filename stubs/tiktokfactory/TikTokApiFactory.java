// Stand-in for the Douyin open SDK's API factory (imported under the renamed name
// tiktokfactory.TikTokApiFactory; the SDK is not served). There is no Douyin app to ask here, so
// the API it gives sends nothing: every auth request answers false and no answer ever reaches the
// app's result activity.
package tiktokfactory;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import tiktokapi.TikTokOpenApi;

public class TikTokApiFactory {
    private TikTokApiFactory() {
    }

    public static TikTokOpenApi create(Activity activity) {
        return new TikTokOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                return false;
            }
        };
    }
}
