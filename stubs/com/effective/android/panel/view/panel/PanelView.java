// Stand-in for PanelSwitchHelper's PanelView (com.effective.android.panel): the container of one
// input panel (emoji, more...) below a chat input bar; it shows the views placed in it. The panel
// switching itself is done by the code around it.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout {

    public PanelView(Context context) {
        super(context);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
