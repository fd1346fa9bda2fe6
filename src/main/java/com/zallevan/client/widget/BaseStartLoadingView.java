/*
 * Abstract full-screen loading overlay that subclasses fill in through a layout id and hook
 * methods. startLoading shows the view and runs a ValueAnimator whose value is reported as
 * progress. In fast-launch mode the animator pauses at 30% until onFinishLoading marks the stream
 * as started and resumes it. delayStopAnimation then waits the start duration, fades alpha to zero
 * over the stop duration, hides the view, calls notifyEndLoading and asks the Handler to show the
 * float menu. Call setStartDuration before startLoading, because the animator's range and duration
 * are built from it.
 */
package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.utils.Utils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sq.sdk.cloudgame.R;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseStartLoadingView extends FrameLayout {

    /**
     * Receives CLOUD_APP_MSG_SHOW_FLOAT_MENU after the fade; it stays null until setHandler is
     * called, and while it is null no message is sent.
     */
    protected Handler  mHandler;
    private String      TAG="BaseStartLoadingView";
    /**
     * Start duration in ms, used three ways: as the end of the progress range, as the delay before
     * the fade, and, minus 200, as the animator duration.
     */
    private int         mDelayMillis =1000;
    private int         mStopDuration=300;
    /**
     * Defaults to true, so unless setFastLaunch(false) is called, progress pauses at 30% and
     * startLoading never schedules the fade itself.
     */
    private boolean         mFastLaunch =true;
    private boolean         mIsLoading;
    private ValueAnimator     mProgressAnimator;
    /**
     * Set by onFinishLoading; once it is true, the update listener no longer pauses the animator.
     */
    private volatile AtomicBoolean mPlayerIsStreaming = new AtomicBoolean(false);
    /**
     * Records that the listener has already paused the animator, so pause() runs once per wait;
     * onFinishLoading and onError clear it.
     */
    private volatile AtomicBoolean mPaused = new AtomicBoolean(false);

    public BaseStartLoadingView(@NonNull Context context) {
        this(context,null);
    }

    public BaseStartLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseStartLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView calls the abstract getLayoutResId and findViews from this constructor, before
        // subclass field initializers run, so any field a subclass assigns in findViews must have
        // no initializer or it is overwritten.
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseStartLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView( Context context){
        // Replaces the default tag with the concrete subclass's simple name.
        TAG = getClass().getSimpleName();
        setBackgroundResource(getBackgroundResource());
        // Inflates the subclass layout with this FrameLayout as root, so the returned view is this
        // overlay itself and findViews searches all of it.
        View myTeamView=View.inflate(context, getLayoutResId(), BaseStartLoadingView.this);
        findViews(myTeamView);
    }

    public int getBackgroundResource(){
        return R.drawable.loading_background;
    }

    /**
     * 获取模糊处理的bitmap
     */
    public Bitmap getBlurBackgroundBitmap(){
        // Returns null here; a subclass that keeps a blurred cover returns that bitmap instead.
        return null;
    }


    /**
     * 通知开始启动游戏
     */
    public void startLoading(){
        mIsLoading = true;
        onStartLoading();

        //非快速启动模式,自动播放加载动画.如果是快速启动模式,只有在收到开始游戏的通知时才会关闭
        if(!isFastLaunch()){
            delayStopAnimation();
        }
    }

    /**
     * This method is private, so a subclass method with the same name does not override it; only
     * startLoading reaches it.
     */
    private void onStartLoading() {
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        //启动游戏会调用
        notifyStartLoading();
        //开启progress动画
        startProgressAnimation();
    }

    /**
     * 显示悬浮菜单
     */
    private void showFloatMenu(){
        // Without a handler the float-menu request is dropped silently.
        if (mHandler != null) {
            mHandler.obtainMessage(CloudAppConst.CLOUD_APP_MSG_SHOW_FLOAT_MENU).sendToTarget();
        }
    }

    /**
     * 关闭启动动画
     */
    private void delayStopAnimation(){
        //关闭加载动画
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted on this view's queue, so it runs on the UI thread mDelayMillis after
                // being posted.
                stopLoadingAnimation();
            }
        }, mDelayMillis);
    }


    /**
     * 是否为快速启动模式
     * @return
     */
    public boolean isFastLaunch() {
        return mFastLaunch;
    }

    /**
     * 设置快速启动
     * @param fastLaunch
     */
    public void setFastLaunch(boolean fastLaunch) {
        mFastLaunch = fastLaunch;
    }

    /**
     * 设置 Handler
     * @param handler
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * 设置开始动画播放时长
     * @param delayMillis
     */
    public void setStartDuration( int delayMillis){
        // Takes effect at the next startLoading or delayStopAnimation. Values below 200 make the
        // progress duration negative, which ValueAnimator.setDuration rejects with
        // IllegalArgumentException.
        this.mDelayMillis =delayMillis;
    }

    /**
     * 设置停止动画播放时长
     * @param stopDuration
     */
    public void setStopDuration( int stopDuration){
        this.mStopDuration =stopDuration;
    }

    /**
     * 是否正在加载中
     * @return
     */
    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * 获取布局文件
     * @return
     */
    public abstract int getLayoutResId();

    /**
     * 通知启动游戏的动画界面
     */
    public abstract void notifyStartLoading();

    /**
     * 通知关闭启动动画界面
     */
    public abstract void notifyStopLoading();

    /**
     * 通知启动游戏的动画结束界面
     * 1.在非快速启动模式下，该回调会在启动动画关闭后执行
     * 2.在快速启动模式下，进度播放到30%时会暂停，开始游戏之后执行该回调
     */
    public abstract void notifyEndLoading();

    /**
     * 通知加载进度
     * @param percent 百分比
     * @param progress progress 进度
     */
    public abstract void notifyLoadingProgress( float percent,int progress);

    /**
     * 查询布局中的view
     * @param view 设置view的布局
     */
    public abstract void findViews(View view);

    private void startProgressAnimation() {
        // Counts from 0 to mDelayMillis so that value / mDelayMillis is the fraction done; with
        // the default 1000, the value reaches 1000 in 800 ms.
        mProgressAnimator = ValueAnimator.ofInt(0, mDelayMillis);
        //手动设置时间小于动画的时间,200毫秒用于补充动画播放
        mProgressAnimator.setDuration(mDelayMillis -200);
        mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    int progressValue = (int) animation.getAnimatedValue();
                    float percent = progressValue / (float) mDelayMillis;
                    // Example: value 450 with mDelayMillis 1000 gives percent 0.45 and progress
                    // 45.
                    notifyLoadingProgress(percent, (int) (percent * 100));
                    //快速启动模式下,如果游戏还没开始,并且已经播放到30%的进度,则自动暂停动画
                    if (isFastLaunch() && (int) (progressValue / (float) mDelayMillis * 100) >= 30) {
                        // This check runs on every frame at or past 300 of 1000. mPaused limits
                        // pause() to a single call, and once onFinishLoading sets streaming, no
                        // further pauses happen.
                        if (!mPlayerIsStreaming.get() && !mPaused.get()) {
                            mProgressAnimator.pause();
                            mPaused.set(true);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from the subclass progress hook are printed and swallowed, so
                    // later frames still run.
                    e.printStackTrace();
                }
            }
        });
        mProgressAnimator.start();
    }

    private void stopLoadingAnimation(){
        //loading倒计时动画结束,用 notifyStopLoading
        notifyStopLoading();

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f)
                .setDuration(mStopDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
                VdsAgent.onSetViewVisibility(BaseStartLoadingView.this, GONE);
                //执行完成loading 动画，用 notifyEndLoading
                notifyEndLoading();
                showFloatMenu();
                // Calls View.onAnimationEnd on this view after the end hooks; the qualified this
                // is needed because the listener has its own onAnimationEnd.
                BaseStartLoadingView.this.onAnimationEnd();
            }
        });
        animator.start();
    }

    /**
     * 游戏启动错误情况
     * @param error code + messag
     */
    public  void onError(String error){
        // Hides the view immediately, with no fade, no notifyEndLoading and no float-menu request.
        mIsLoading = false;
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
        mPaused.set(false);
    }

    /**
     * 游戏开始，用于加速动画播放
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onFinishLoading(){
        // Streaming is set before resume, so the next frame, still at 30% or more, does not pause
        // again.
        mPlayerIsStreaming.set(true);
        mPaused.set(false);
        if(isFastLaunch()){
            if(mProgressAnimator!=null){
                // Animator pause and resume need API 19, hence the TargetApi annotation; resume
                // has no effect on an animator that is not paused.
                mProgressAnimator.resume();
            }
        }
    }

    /**
     * 完成加载动画,关闭动画View和停止动画播放
     */
    public void finishLoading(){
        // Loading is reported false at once, even though the view stays visible until the fade
        // ends.
        mIsLoading = false;
        onFinishLoading();
        // Fades out after the start duration, as the progress animator runs on.
        delayStopAnimation();
    }

    /**
     *播放动画被移除
     */
    public void onDetached(){
        mIsLoading = false;
        if (mProgressAnimator != null) {
            // Cancels only the progress animator; a fade that is already posted or running is not
            // touched.
            mProgressAnimator.cancel();
        }
    }

    public static Bitmap blurBP(Context context,Bitmap bitmap,float radius){
        // Static wrapper around Utils.blurBitmap that passes the caller's radius through.
        return Utils.blurBitmap(context,bitmap,radius);
    }

}
