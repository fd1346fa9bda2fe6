// Stand-in for the Douyin open SDK's API (imported under the renamed name tiktokapi.TikTokOpenApi;
// the SDK is not served): the call that asks the Douyin app to authorize the user.
package tiktokapi;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public interface TikTokOpenApi {
    /**
     * Sends the auth request to the Douyin app; false when it could not be sent.
     */
    boolean authorize(Authorization.Request request);
}
