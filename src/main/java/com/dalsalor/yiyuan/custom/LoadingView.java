/*
 * Overlay view that switches between a loading animation, a network-error panel with a retry
 * button and an empty-state panel, or hides itself. Each show or hide method records a numeric
 * status (1 loading, 2 error, 3 empty, 0 hidden) and toggles children of the inflated binding.
 * Retry taps go to an optional Kotlin callback. The animated image is loaded with Glide when
 * attached and cleared when detached, and most visibility changes are paired with a VdsAgent
 * notification.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalsalor.yiyuan.databinding.LayoutLoadingNewBinding;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoadingView extends RelativeLayout {
    public LayoutLoadingNewBinding binding;

    public Function0<Unit> callback;
    public int status = 1;//当前状态

    public LoadingView(Context context) {
        super(context);
        initBinding();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    public void initBinding() {
        // Inflating with attach true makes the binding's root a child of this layout; setClickable
        // lets the overlay consume taps instead of passing them to views underneath.
        binding = LayoutLoadingNewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setClickable(true);
        binding.retryButton.setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // With no callback set, a retry tap does nothing beyond the VdsAgent call.
        if (callback != null) callback.invoke();
    }

    public void hideLoadingGif() {
        binding.loadingImage.setVisibility(GONE);
    }

    /**
     * Leaves this view's own visibility untouched, so after hide() the overlay stays GONE until
     * showError, showEmpty or an outside setVisibility shows it.
     */
    public void showLoading() {
        status = 1;
        hideMessage();//先隐藏提示区域
        binding.loadingImage.setVisibility(VISIBLE);
    }

    /**
     * Uses fixed network-error text and icon; this is the only state that shows the retry button.
     */
    public void showError() {
        status = 2;
        hideLoadingGif();
        binding.messageText.setText(getContext().getString(R.string.network_error_retry));
        binding.statusImage.setImageResource(R.drawable.ic_network);
        binding.statusImage.setVisibility(VISIBLE);
        binding.retryButton.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(binding.retryButton, VISIBLE);
        binding.messageLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(binding.messageLayout, VISIBLE);
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (binding != null && !isInEditMode()) {
            try {
                // Loading with the application context keeps the request off any Activity
                // lifecycle; an IllegalStateException from Glide is caught and ignored, so
                // attaching never fails on it, and editor previews skip loading altogether.
                Glide.with(getContext().getApplicationContext()).asGif().load("android.resource://" + getContext().getPackageName() + "/raw/loadinggif").into(binding.loadingImage);
            } catch (IllegalStateException e) {
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the GIF drawable while detached; the next attach loads it again.
        binding.loadingImage.setImageDrawable(null);
    }

    /**
     * A null drawable hides the status image; the retry button is always hidden in this state.
     */
    public void showEmpty(String text, Drawable drawable) {
        status = 3;
        hideLoadingGif();

        if (drawable != null) {
            binding.statusImage.setImageDrawable(drawable);
            binding.statusImage.setVisibility(VISIBLE);
        } else {
            binding.statusImage.setVisibility(GONE);
        }

        binding.messageText.setText(text);
        binding.retryButton.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.retryButton, GONE);
        binding.messageLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(binding.messageLayout, VISIBLE);
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
    }

    public void hideMessage() {
        binding.messageLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.messageLayout, GONE);
    }

    @Override
    public void setBackground(Drawable background) {
        // Once bound, applies to the inflated root child, not this layout itself; during
        // construction, before initBinding, it applies to this layout.
        if (binding == null) {
            super.setBackground(background);
            return;
        }
        binding.getRoot().setBackground(background);
    }

    public void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    /**
     * Only this view is hidden; its children keep their last states, and each show method sets
     * them again.
     */
    public void hide() {
        status = 0;
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    public enum StatusType {
        HIDE,//隐藏
        LOADING,//显示loading加载
        ERROR,//错误提示
        EMPTY//空布局
    }

}
