// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache, not served),
// under the renamed name the app's cache holder uses: a local proxy that caches played videos.
// Here nothing is cached: the proxy URL of a video is the video's own URL.
package cloud;

import android.content.Context;

public class CloudLauncher {
    private final long cacheSize;

    private CloudLauncher(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public static class Builder {
        private long cacheSize;

        public Builder(Context context) {
        }

        public Builder setCacheSize(long bytes) {
            cacheSize = bytes;
            return this;
        }

        public CloudLauncher build() {
            return new CloudLauncher(cacheSize);
        }
    }
}
