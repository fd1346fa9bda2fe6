/*
 * Loading overlay drawn over a blurred screenshot cover, with a rotating spinner in place of a
 * progress bar. The base startLoading reaches onStartLoading through notifyStartLoading. With no
 * cover the spinner starts at once; otherwise showLoadingRunnable is posted on loadingImage and
 * fires after showLoadingDelayMillis. onFinishLoading stops the rotation, hides the spinner and
 * text, and removes that pending Runnable, so a stream that starts within the delay never shows
 * the spinner. Call setScreenThumb before startLoading, because onStartLoading checks whether a
 * cover is present.
 */
package com.zallevan.client.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallevan.client.utils.Utils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sq.sdk.cloudgame.R;

public class CloudAppBlurLoadingView extends BaseStartLoadingView {
    /**
     * 2000 ms by default; onStartLoading reads it when posting, so change it with
     * setShowLoadingDelay before startLoading.
     */
    public long showLoadingDelayMillis =2000;

    public CloudAppBlurLoadingView(@NonNull Context context) {
        super(context);
    }

    public CloudAppBlurLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CloudAppBlurLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Bitmap getBlurBackgroundBitmap() {
        // Returns the bitmap last placed in screenThumb, which is the blurred copy whenever
        // blurring succeeded.
        return screenThumbBitmap;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.blur_view_loading;
    }

    @Override
    public void notifyStartLoading() {
        // Resolves to this class's public onStartLoading, not to the private base method of the
        // same name.
        onStartLoading();
    }

    @Override
    public void notifyEndLoading() {

    }

    @Override
    public void notifyLoadingProgress(float percent, int progress) {

    }

    /**
     * Replaces the base onFinishLoading without calling super, so the base streaming flag and
     * progress-animator resume do not run for this view.
     */
    @Override
    public void onFinishLoading() {
        //在播放过程中,如果游戏已经开始，则停止播放
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        loadingImage.setVisibility(INVISIBLE);
        loadingText.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(loadingText, INVISIBLE);
        // Must use loadingImage, the same view the Runnable was posted on, or the pending callback
        // would not be removed.
        loadingImage.removeCallbacks(showLoadingRunnable);
    }

    /**
     * Null until showLoading first runs, which is why onFinishLoading checks it first.
     */
    public ObjectAnimator rotationAnimator;

    /**
     * These view fields have no initializers, so the values bindViews sets from the base
     * constructor survive this class's field initialization.
     */
    public TextView loadingText;
    public ImageView loadingImage;

    public ImageView screenThumb;

    public Bitmap screenThumbBitmap;


    @Override
    public void notifyStopLoading() {

    }

    @Override
    public void findViews(View view) {
        bindViews(view.getContext(),view);
    }

    public void onStartLoading() {
        if (screenThumb.getDrawable() == null) {
            //没有封面图,则直接显示loading动画
            showLoading();
        } else {
            //设置延迟显示,如果延迟结束时游戏还没开始,则显示loading动画
            loadingImage.postDelayed(showLoadingRunnable, showLoadingDelayMillis);
        }

    }

    /**
     * This field has an initializer, so it is assigned only after the base constructor returns; it
     * is used only from onStartLoading, after construction.
     */
    public Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            showLoading();
        }
    };

    /**
     * 设置截屏封面
     */
    public void setScreenThumb(String screenThumbPath) {
        // An empty or null path only logs, leaving the current cover unchanged.
        if (TextUtils.isEmpty(screenThumbPath)) {
            Log.d("CloudAppBlurLoadingView"," setScreenThumb screenThumbPath is null");
            return;
        }

        // BitmapFactory.decodeFile returns null when the file cannot be decoded, and that null is
        // passed on.
        Bitmap screenThumbBitmap = BitmapFactory.decodeFile(screenThumbPath);
        setScreenThumb(screenThumbBitmap);
    }

    /**
     * 设置截屏封面
     */
    public void setScreenThumb(Bitmap screenThumbBitmap) {
        if (screenThumb == null) {
            Log.e("CloudAppBlurLoadingView", "The mScreenThumb has not init return");
            return;
        }

        // Blurs with radius 24; if Utils.blurBitmap returns null, the unblurred bitmap is shown
        // and stored instead.
        Bitmap blurBitmap=Utils.blurBitmap(getContext(),screenThumbBitmap,24);
        if(blurBitmap!=null){
            screenThumb.setImageBitmap(blurBitmap);
            this.screenThumbBitmap=blurBitmap;
        }else{
            screenThumb.setImageBitmap(screenThumbBitmap);
            this.screenThumbBitmap=screenThumbBitmap;
        }
    }

    /**
     * 执行延迟时间
     */
    public void setShowLoadingDelay(long showLoadingDelay) {
        this.showLoadingDelayMillis = showLoadingDelay;
    }

    /**
     * 显示正在加载的动画
     */
    public final void showLoading() {
        loadingImage.setVisibility(VISIBLE);
        loadingText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(loadingText, VISIBLE);
        // Each call builds a new animator that turns the image a full 360 degrees, restarting at 0
        // indefinitely until it is cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0, 360);
        //设置动画播放时间
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.start();
    }

    public long getShowLoadingDelay() {
        return showLoadingDelayMillis;
    }


    public void bindViews(Context context, View parent) {
        // The ids come from blur_view_loading; a missing id leaves its field null.
        screenThumb = parent.findViewById(R.id.screen_thumb);
        loadingImage = parent.findViewById(R.id.loading_image);
        loadingText =  parent.findViewById(R.id.loading_text);
    }
}
