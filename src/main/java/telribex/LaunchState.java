/*
 * Plain mutable holder of launch settings and a loading view, with no behavior of its own.
 */
package telribex;

import com.zallevan.client.widget.BaseStartLoadingView;

public class LaunchState {
    public BaseStartLoadingView loadingView;
    public String title;
    public int height;
    public int width;
    public int retryCount;
    public int fps;
    public int quality;
    public int timeout;
    public int sortOrder;
}
