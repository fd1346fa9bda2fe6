/*
 * Inflates the bottom "hide" tip layout into itself, makes the outer container full width, and
 * sets the inner container's size in code. It then copies the inner size into the public width and
 * height fields. Callers can read those values right after construction, before any measure pass.
 */
package com.game.sdk.obvinex.customFloat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.game.sdk.utils.DimensionUtil;
import com.game.sdk.utils.MResource;

public class BottomHideLayout extends LinearLayout {

    /**
     * Pixel size taken from the inner container's layout params, not from the measured view.
     */
    public int width;
    public int height;

    private Context mcContext;

    private RelativeLayout rl_out_hide_tip;
    private RelativeLayout rl_in_hide_tip;


    public BottomHideLayout(Context context) {
        super(context);
        this.mcContext = context;
        LayoutInflater
                .from(context)
                .inflate(MResource.getLayoutID(context, "a_sdk_float_tip_hide_layout"), this);

        rl_out_hide_tip = findViewById(MResource.getIdentifier(context, "id", "rl_out_hide_tip"));
        rl_out_hide_tip.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rl_in_hide_tip = findViewById(MResource.getIdentifier(context, "id", "rl_in_hide_tip"));
        // The value from DimensionUtil.getWidth is passed through dip2px, so it is treated as a dp
        // width; the height is fixed at 90 dp. The view is centered horizontally in the outer
        // container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DimensionUtil.dip2px(mcContext,DimensionUtil.getWidth(mcContext)),DimensionUtil.dip2px(mcContext,90));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl_in_hide_tip.setLayoutParams(layoutParams);

        // The values are read back from the params set just above, so they match them even before
        // layout.
        width = rl_in_hide_tip.getLayoutParams().width;
        height = rl_in_hide_tip.getLayoutParams().height;

    }
}
