// Stand-in for the Douyin open SDK's API (not served), under the renamed name the debug dialog
// uses: the same API as tiktokapi.TikTokOpenApi.
package douyinapi;

import tiktokapi.TikTokOpenApi;

public interface DouyinApi extends TikTokOpenApi {
}
