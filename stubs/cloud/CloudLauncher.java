// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache, not served),
// under the renamed name the app's cache holder uses: a local proxy that caches played videos.
// Here nothing is cached: the proxy URL of a video is the video's own URL.
package cloud;

import android.content.Context;

public class CloudLauncher {
    private CloudLauncher() {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setCacheSize(long bytes) {
            return this;
        }

        public CloudLauncher build() {
            return new CloudLauncher();
        }
    }
}
