/*
 * Declares the abstract data binding for the activity_main layout. Final fields hold the views,
 * and @Bindable fields hold the values the screen binds to. The abstract setters must be supplied
 * by a concrete subclass. The constructor only stores what it is given, and inflate creates an
 * instance through ViewDataBinding.inflateInternal with the default binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.yiyuan.custom.ImageMarqueeView;
import com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView;
import com.norteria.kapaiougdt00.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final Button button;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout constraintContent;
    @NonNull
    public final LinearLayout linearTop;
    @NonNull
    public final LinearLayout linearBottom;
    @NonNull
    public final MotionLayout motionLayout;    //MotionLayout是一个特殊的ConstraintLayout，专用于运动编排和复杂的过渡动画。

    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final FrameLayout frameSecond;  //第二个容器
    @NonNull
    public final FrameLayout frameThird;   //第三个容器

    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageMarqueeView marqueeView;

    @NonNull
    public final LottieAnimationCheckView checkAnimation1;

    @NonNull
    public final LottieAnimationCheckView checkAnimation2;
    @NonNull
    public final LottieAnimationCheckView checkAnimation3;
    @NonNull
    public final LottieAnimationCheckView checkAnimation4;
    @NonNull
    public final LottieAnimationCheckView checkAnimation5;
    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final RelativeLayout relativeFirst;
    @NonNull
    public final ConstraintLayout constraintFooter;
    @NonNull
    public final RelativeLayout relativeSecond;
    @NonNull
    public final RelativeLayout relativeThird;
    @NonNull
    public final ImageMarqueeView marqueeSecond;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textSwitch;
    @NonNull
    public final TextView textNotice;
    @NonNull
    public final TextView textDefault;
    @NonNull
    public final TextView textExtra;
    @NonNull
    public final View rootView;
    @NonNull
    public final Space spaceStart;
    @NonNull
    public final Space spaceEnd;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;

    /**
     * Bindable variables are public, so code outside the binding can read them directly; only the
     * abstract setters are meant to change them.
     */
    @Bindable
    public String mStatusText;

    @Bindable
    public String mSubtitle;

    /**
     * mLoading and the protected loading field further down hold separate values. setLoading and
     * setLoadingState are separate setters, and getLoadingState reads only loading.
     */
    @Bindable
    public boolean mLoading;

    @Bindable
    public boolean mVisible;

    /**
     * A plain int with no range check here; whatever implements setBadgeCount decides how zero or
     * negative counts are shown.
     */
    @Bindable
    public int mBadgeCount;

    @Bindable
    public boolean mShowBadge;

    @Bindable
    public boolean mShowMyRedPoint;

    /**
     * Read by getLoadingState. Nothing in this class writes it, so it stays false until subclass
     * code does.
     */
    @Bindable
    protected boolean loading;

  @NonNull
  public final View viewMyPoint;

  @NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout motionNavigation;

  @NonNull
  public final android.view.View testPlayerView;

    /**
     * Stores each view in its field. The parameter order differs from the field order, and
     * rootView comes first after _localFieldCount, so callers must pass views in exactly this
     * order. Two arguments of the same type in swapped places would still compile but bind the
     * wrong views.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  View rootView, Space spaceStart, Space spaceEnd, Barrier barrier, ConstraintLayout constraintContainer,
                                  Button button, CardView cardView, ConstraintLayout constraintContent, LinearLayout linearTop, LinearLayout linearBottom, MotionLayout motionLayout,
                                  FrameLayout frameFirst, FrameLayout frameSecond, FrameLayout frameThird, ImageView imageFirst, ImageView imageSecond, View dividerView,
                                  ImageMarqueeView marqueeView, LottieAnimationCheckView checkAnimation1, LottieAnimationCheckView checkAnimation2, LottieAnimationCheckView checkAnimation3,
                                  LottieAnimationCheckView checkAnimation4, LottieAnimationCheckView checkAnimation5, ImageView imageIcon, RelativeLayout relativeFirst,
                                  ConstraintLayout constraintFooter, RelativeLayout relativeSecond, RelativeLayout relativeThird, ImageMarqueeView marqueeSecond,
                                  TextView textTitle, TextView textSubtitle, TextView textSwitch, TextView textNotice, TextView textDefault, TextView textExtra, View dividerBottom, View dividerTop, View viewMyPoint, androidx.constraintlayout.motion.widget.MotionLayout motionNavigation, android.view.View testPlayerView) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.constraintContainer = constraintContainer;
        this.button = button;
        this.cardView = cardView;
        this.constraintContent = constraintContent;

        this.linearTop = linearTop;
        this.linearBottom = linearBottom;
        this.motionLayout = motionLayout;

        this.frameFirst = frameFirst;

        this.frameSecond = frameSecond;
        this.frameThird = frameThird;

        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.dividerView = dividerView;
        this.marqueeView = marqueeView;
        this.checkAnimation1 = checkAnimation1;
        this.checkAnimation2 = checkAnimation2;
        this.checkAnimation3 = checkAnimation3;
        this.checkAnimation4 = checkAnimation4;
        this.checkAnimation5 = checkAnimation5;
        this.imageIcon = imageIcon;
        this.relativeFirst = relativeFirst;
        this.constraintFooter = constraintFooter;
        this.relativeSecond = relativeSecond;
        this.relativeThird = relativeThird;
        this.marqueeSecond = marqueeSecond;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textSwitch = textSwitch;

        this.textNotice = textNotice;
        this.textDefault = textDefault;
        this.textExtra = textExtra;
        this.rootView = rootView;
        this.spaceStart = spaceStart;
        this.spaceEnd = spaceEnd;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
    this.viewMyPoint = viewMyPoint;
    this.motionNavigation = motionNavigation;
    this.testPlayerView = testPlayerView;
    }

    public abstract void setStatusText(@Nullable String StatusText);

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setLoading(boolean Loading);

    public abstract void setVisible(boolean Visible);

    public abstract void setBadgeCount(int BadgeCount);

    public abstract void setShowBadge(boolean ShowBadge);

    public abstract void setShowMyRedPoint(boolean ShowMyRedPoint);


    /**
     * Counterpart of getLoadingState; the implementation decides whether it writes loading or
     * mLoading.
     */
    public abstract void setLoadingState(@Nullable boolean loadingState);

    @Nullable
    public boolean getLoadingState() {
      return loading;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, (ViewGroup) null, false, component);
    }
}
