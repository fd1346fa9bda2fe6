// Stand-in for PhotoView's OnViewTapListener: a tap anywhere on the view, x and y in view pixels.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
