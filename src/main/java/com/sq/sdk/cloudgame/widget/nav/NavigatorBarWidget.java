/*
 * Inflates the navigation-bar layout into itself and offers a visibility toggle plus one shared
 * click listener for its back, home and tasks buttons. It registers with ListenerRegistry when
 * constructed and removes itself from the registry when detached from the window. Orientation
 * callbacks from the registry are accepted but have no effect.
 */
package com.sq.sdk.cloudgame.widget.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;

import ic.ListenerRegistry;
import ic.OrientationListener;

public class NavigatorBarWidget extends LinearLayout implements OrientationListener {

    public View navBarView;

    public NavigatorBarWidget(Context context) {
        this(context, null);
    }

    public NavigatorBarWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigatorBarWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        Log.info("NavigatorBarWidget", "create ...");
        // Because the layout is attached to this widget as root, inflate returns the widget
        // itself, so navBarView refers to this same view.
        navBarView = inflate(context, R.layout.sq_view_sys_nav_bar, this);
        ListenerRegistry.get().addListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.debug("NavigatorBarWidget", "onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.debug("NavigatorBarWidget", "onDetachedFromWindow");
        ListenerRegistry.get().removeListener(this);
    }

    /**
     * 隐藏、显示导航条
     */
    public void updateVisibility(int visible) {
        // Any value other than -1 is applied directly; -1 toggles, so a shown bar becomes GONE and
        // a hidden one becomes VISIBLE.
        if(visible!=-1){
            setVisibility(visible);
            VdsAgent.onSetViewVisibility(this, visible);
        }else {
            // isShown also checks every ancestor, so if a parent is hidden the toggle picks
            // VISIBLE even when this view is already visible.
            if(isShown()){
                setVisibility(GONE);
                VdsAgent.onSetViewVisibility(this, GONE);
            }else {
                setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(this, VISIBLE);
            }
        }
    }

    @Override
    public void setClickedListener(OnClickListener listener) {
        Log.info("NavigatorBarWidget", "setClickedListener entry");
        ((ImageView) navBarView.findViewById(R.id.sq_cloudplay_ctrl_sys_nav_bar_back)).setOnClickListener(listener);
        ((ImageView) navBarView.findViewById(R.id.sq_cloudplay_ctrl_sys_nav_bar_home)).setOnClickListener(listener);
        ((ImageView) navBarView.findViewById(R.id.sq_cloudplay_ctrl_sys_nav_bar_tasks)).setOnClickListener(listener);
    }

    /**
     * Orientation changes are ignored; the bar's layout does not depend on them.
     */
    @Override
    public void onOrientationChange(int orientation) {

    }
}
