/*
 * Standalone loading overlay that drives a ProgressBar, a percent label and a GIF thumb that
 * slides along the bar. startLoading shows the view, plays the loading GIF and animates a value
 * over 0..delayMillis. Each frame sets the bar and text to the percent and moves the thumb; in
 * fast-launch mode the animator pauses at 30% until onFinishLoading resumes it. finishLoading, or
 * startLoading outside fast-launch mode, waits delayMillis, pauses the GIF, fades alpha over
 * mStopDuration, hides the view, sends the float-menu message and calls onFinishAnimationEnd.
 * Subclasses change the layout and behaviour through initViews, onStartLoading and
 * onFinishAnimationEnd.
 */
package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sq.sdk.cloudgame.R;
import com.zallevan.client.api.CloudAppConst;

import app.util.LogHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class CloudAppLoadingView extends FrameLayout {

    private static final String TAG = "AcsLoadingView";
    /**
     * loading动画的引导图
     **/
    private GifView mLoadingAnimation;
    /**
     * 进度
     **/
    private LinearLayout mLoadingProgressTextContainer;
    private ProgressBar mLoadingProgress;
    private GifView     mLoadingThumb;
    private TextView mLoadingProgressText;
    private Handler  mHandler;
    /**
     * Start duration in ms, used as the end of the progress range, as the delay before the fade
     * and, minus 200, as the animator duration, so it must be at least 200 or setDuration throws.
     */
    private int delayMillis=1000;
    private int mStopDuration=300;
    /**
     * Defaults to true, so progress pauses at 30% and startLoading schedules no fade unless
     * setFastLaunch(false) is called.
     */
    private boolean mFastLaunch=true;
    private ValueAnimator mProgressAnimator;

    /**
     * The listener pauses once while streaming is false; onFinishLoading sets streaming and clears
     * paused so the animator can run to the end.
     */
    private volatile AtomicBoolean mPlayerIsStreaming = new AtomicBoolean(false);
    private volatile AtomicBoolean mPaused = new AtomicBoolean(false);

    public CloudAppLoadingView(@NonNull Context context) {
        this(context,null);
    }

    public CloudAppLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CloudAppLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews is overridable and runs from this constructor, before subclass field
        // initializers.
        initViews(context);
    }

    public void findViews(View view){
        mLoadingAnimation = (GifView) view.findViewById(R.id.loading_animation);
        mLoadingProgressTextContainer = (LinearLayout)view.findViewById(R.id.loading_progress_text_container);
        mLoadingProgress = (ProgressBar)view.findViewById(R.id.loading_progress);
        mLoadingThumb = (GifView) view.findViewById(R.id.loading_thumb);
        mLoadingProgressText = (TextView)view.findViewById(R.id.loading_progress_text);
    }

    public int getLayoutResId(){
        return R.layout.view_loading;
    }

   /**
    * Inflates with this view as root, so myTeamView is this overlay and findViews searches all of
    * it.
    */
   public void initViews( Context context){
        setBackgroundResource(R.drawable.loading_background);
        View myTeamView=View.inflate(context, getLayoutResId(), this);
        findViews(myTeamView);
    }

    /**
     * 显示加载界面,开始播放加载动画
     * */
    public void onStartLoading(){
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        // Null when a subclass initViews skips findViews, as CloudAppSimpleLoadingView does.
        if (mLoadingAnimation != null) {
            mLoadingAnimation.play();
        }
        startProgressAnimation();
    }

    /**
     * 显示悬浮菜单
     * */
    private void showFloatMenu(){
        if (mHandler != null) {
            mHandler.obtainMessage(CloudAppConst.CLOUD_APP_MSG_SHOW_FLOAT_MENU).sendToTarget();
        }else{
            LogHelper.info(TAG," ===== showFloatMenu mHandler is null ==== ");
        }
    }

    /**
     * 关闭启动动画
     * */
    private void delayStopAnimation(){
        //关闭加载动画
        postDelayed(new Runnable() {
            @Override
            public void run() {
                stopLoadingAnimation();
            }
        }, delayMillis);
    }

    /**
     * 是否为快速启动模式
     * @return
     * */
    public boolean isFastLaunch() {
        return mFastLaunch;
    }

    /**
     * 设置快速启动
     * @param fastLaunch
     * */
    public void setFastLaunch(boolean fastLaunch) {
        mFastLaunch = fastLaunch;
    }

    /**
     * 设置 Handler
     * @param handler
     * */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    public void setStartDuration( int delayMillis){
        this.delayMillis =delayMillis;
    }

    public void setStopDuration( int stopDuration){
        this.mStopDuration =stopDuration;
    }

    private void startProgressAnimation() {
        // With the default 1000, the value runs from 0 to 1000 over 800 ms.
        mProgressAnimator = ValueAnimator.ofInt(0, delayMillis);
        //手动设置时间小于动画的时间,200毫秒用于补充动画播放
        mProgressAnimator.setDuration(delayMillis-200);

        mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(19)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                try{
                    int progressValue = (int) animation.getAnimatedValue();
                    float percent=progressValue / (float) delayMillis;
                    // Example: value 450 of 1000 gives percent 0.45 and progressPercent 45.
                    int progressPercent=(int)(percent * 100);
                    mLoadingProgress.setProgress(progressPercent);
                    mLoadingProgressText.setText(progressPercent+"%");
                    // Centres the thumb on the filled end of the bar: a 600 px bar and a 60 px
                    // thumb at 0.45 give 270 - 30 = 240.
                    int offsetX=(int)(percent*mLoadingProgress.getWidth())-mLoadingThumb.getWidth()/2;
                    // Returning here also skips the 30% check below. While the bar has width 0,
                    // the offset is negative for any thumb at least 2 px wide, so no pause happens
                    // on those frames.
                    if(offsetX<0){
                        return;
                    }
                    LogHelper.info(TAG,"===xOffset===="+offsetX);
                    mLoadingThumb.setX(offsetX);
                    if(isFastLaunch()){
                        int value=(int) (progressValue / (float) delayMillis * 100);
                        LogHelper.info(TAG,"===progressValue===="+value);
                        //如果游戏还没开始,并且已经播放到30%的进度,则自动暂停动画
                        if(value >= 30){
                            // Pauses only once per wait; after onFinishLoading sets streaming,
                            // this never pauses again.
                            if(!mPlayerIsStreaming.get() && !mPaused.get() ){
                                mProgressAnimator.pause();
                                mPaused.set(true);
                            }
                        }
                    }
                }catch(Exception e){
                    // Printed and swallowed so that later frames still run.
                    e.printStackTrace();
                }

            }
        });
        mProgressAnimator.start();
    }

    private void stopLoadingAnimation(){
        //先停止gif动画
        if (mLoadingAnimation != null) {
            mLoadingAnimation.pause();
        }

        //再执行gif动画消失动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f)
                .setDuration(mStopDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
                VdsAgent.onSetViewVisibility(CloudAppLoadingView.this, GONE);
                showFloatMenu();
                // Subclass hook, called after the view is gone and the float menu has been
                // requested.
                onFinishAnimationEnd();
            }
        });
        animator.start();
    }

    public void onFinishAnimationEnd(){

    }

    public  void onError(String error){
        // Hides the view immediately, with no fade, no float-menu message and no
        // onFinishAnimationEnd.
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
        mPaused.set(false);
    }

    /**
     * 游戏开始，用于加速动画播放
     * */
    @TargetApi(19)
    public void onFinishLoading(){
        // Streaming is set before resume, so the next frame past 30% does not pause again.
        mPlayerIsStreaming.set(true);
        mPaused.set(false);
        if(isFastLaunch()){
            if(mProgressAnimator!=null){
                LogHelper.info(TAG,"==========resume=========");
                mProgressAnimator.resume();
            }
        }
    }

    /***
     * 开始加载,显示加载控件
     * */
    public void startLoading(){
        onStartLoading();

        //非快速启动模式,自动播放加载动画.如果是快速启动模式,只有在收到开始游戏的通知时才会关闭
        if(!isFastLaunch()){
            delayStopAnimation();
        }
    }

    /**
     * 完成加载动画,关闭动画View和停止动画播放
     * */
    public void finishLoading(){
        LogHelper.info(TAG,"==========finishLoading=========");
        // Resumes a paused bar, then the fade starts after the start duration.
        onFinishLoading();
        delayStopAnimation();
    }

    /**
     *播放动画被移除
     * */
    public void onDetached(){
        // Null when onStartLoading never started the animator, as in CloudAppSimpleLoadingView.
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
    }
}
