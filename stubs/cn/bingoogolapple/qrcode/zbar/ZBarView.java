// Stand-in for BGAQRCode's ZBarView (cn.bingoogolapple.qrcode.zbar): the scanner view of the debug
// scan screen. The camera and the ZBar decoder are device/native parts that are not rebuilt: the view
// is an empty frame and reports no code.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZBarView extends FrameLayout {

    public ZBarView(Context context) {
        super(context);
    }

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
