/*
 * Holds final references to the views of the red-envelope top notification layout, so code can
 * reach them by field instead of by id lookup. It declares no bindable variables and no inflate
 * helper. A concrete subclass locates the views and passes them up through the single constructor,
 * and after that the references never change.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;

public abstract class RedEnvelopeTopNotificationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bookingLayout;
    @NonNull
    public final ConstraintLayout middleLayout;
    /**
     * Taken from the layout's cl_top_red_envelope_root id, not from the outer root view, which the
     * subclass keeps in its own field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView conditionsView;
    @NonNull
    public final ImageView bondIcon;
    @NonNull
    public final RoundImageView notificationIcon;
    @NonNull
    public final ImageView integralIcon;
    @NonNull
    public final ImageView envelopeIcon;
    @NonNull
    public final LinearLayout minLayout;
    @NonNull
    public final TextView minTimeOrCountView;
    @NonNull
    public final TextView percentView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView dayView;
    @NonNull
    public final TextView hourView;
    @NonNull
    public final TextView minuteView;
    @NonNull
    public final TextView remindView;
    /**
     * A Space only reserves room in the layout and draws nothing.
     */
    @NonNull
    public final Space spaceView;
    @NonNull
    public final TextView subscribeView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RelativeLayout iconRootLayout;
    @NonNull
    public final RelativeLayout shrinkageLayout;
    @NonNull
    public final LinearLayout timedLayout;
    @NonNull
    public final TextView instructionsView;
    @NonNull
    public final TextView sendNameView;
    /**
     * Every view must be passed in this order. The subclass supplies each one from a binding-array
     * slot (rootLayout from slot 2, spaceView from slot 1), so reordering these parameters without
     * matching the casts would assign views to the wrong fields.
     */
    public RedEnvelopeTopNotificationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bookingLayout, ConstraintLayout middleLayout,
            ConstraintLayout rootLayout, TextView conditionsView, ImageView bondIcon,
            RoundImageView notificationIcon, ImageView integralIcon, ImageView envelopeIcon,
            LinearLayout minLayout, TextView minTimeOrCountView, TextView percentView,
            TextView countView, TextView dayView, TextView hourView, TextView minuteView,
            TextView remindView, Space spaceView, TextView subscribeView,
            RelativeLayout titleLayout, RelativeLayout iconRootLayout,
            RelativeLayout shrinkageLayout, LinearLayout timedLayout, TextView instructionsView,
            TextView sendNameView) {
        // _localFieldCount is the number of observable fields the binding tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookingLayout = bookingLayout;
        this.middleLayout = middleLayout;
        this.rootLayout = rootLayout;
        this.conditionsView = conditionsView;
        this.bondIcon = bondIcon;
        this.notificationIcon = notificationIcon;
        this.integralIcon = integralIcon;
        this.envelopeIcon = envelopeIcon;
        this.minLayout = minLayout;
        this.minTimeOrCountView = minTimeOrCountView;
        this.percentView = percentView;
        this.countView = countView;
        this.dayView = dayView;
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.remindView = remindView;
        this.spaceView = spaceView;
        this.subscribeView = subscribeView;
        this.titleLayout = titleLayout;
        this.iconRootLayout = iconRootLayout;
        this.shrinkageLayout = shrinkageLayout;
        this.timedLayout = timedLayout;
        this.instructionsView = instructionsView;
        this.sendNameView = sendNameView;
    }
}
