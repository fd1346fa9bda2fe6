/*
 * Start-of-play loading screen with a tip text, a progress bar with a percentage label, a main
 * icon and a thumb that rides along the bar. The icon and the thumb each exist as a GIF view and a
 * PNG view: the PNG setters hide the GIF counterpart, and the GIF setters change only the GIF
 * view. notifyStartLoading and notifyStopLoading play and pause the GIF icon, and
 * notifyLoadingProgress updates the bar, the label and the thumb position.
 */
package com.sq.sdk.cloudgame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.common.view.RoundImageView;
import com.zallevan.client.widget.BaseStartLoadingView;
import com.zallevan.client.widget.GifView;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;

/**
 * start to play 对应的UI
 */
public class CloudPlayLoadingView extends BaseStartLoadingView {
    private static final String TAG = "CloudPlayLoadingView";

    public GifView gifIcon;
    public TextView tipsText;
    public ProgressBar progressBar;
    public GifView progressGifThumb;
    public TextView progressText;
    public RoundImageView pngIcon;
    public RoundImageView progressPngThumb;

    public CloudPlayLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public CloudPlayLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudPlayLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void findViews(View rootView) {
        gifIcon = findViewById(R.id.sq_cloudplayer_loading_view_gif_icon);
        tipsText = findViewById(R.id.sq_cloudplayer_loading_view_tips);
        progressBar = findViewById(R.id.sq_cloudplayer_loading_view_progressbar);
        progressGifThumb = findViewById(R.id.sq_cloudplayer_loading_view_progress_gif_thumb);
        progressText = findViewById(R.id.sq_cloudplayer_loading_view_loading_progress_text);
        pngIcon = findViewById(R.id.sq_cloudplayer_loading_view_png_icon);
        progressPngThumb = findViewById(R.id.sq_cloudplayer_loading_view_progress_png_thumb);

        Log.debug(TAG, "findViews done");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sq_view_cloudplay_loading;
    }

    @Override
    public void notifyEndLoading() {
        Log.info(TAG, "===notifyEndLoading ====");
    }

    @Override
    public void notifyLoadingProgress(float pos, int progress) {
        //更改进度条百分比
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");

        if(progressGifThumb != null && progressGifThumb.getVisibility() == View.VISIBLE) {
            //缩略图随着百分比动态变化
            int posX = (int) (progressBar.getWidth() * pos) - progressGifThumb.getWidth()/2;
            // A negative x, for example pos 0.02 giving 12 - 20 = -8, leaves the thumb where it
            // is. This early return also skips the PNG thumb update below.
            if (posX < 0) {
                return;
            }
            progressGifThumb.setX(posX);
        }

        if(progressPngThumb != null && progressPngThumb.getVisibility() == View.VISIBLE) {
            int posX = (int) (pos * progressBar.getWidth()) - progressPngThumb.getWidth()/2;
            if (posX < 0) {
                return;
            }
            progressPngThumb.setX(posX);
        }
    }

    @Override
    public void notifyStartLoading() {
        if (gifIcon != null && gifIcon instanceof GifView) {
            gifIcon.play();
        }
    }

    @Override
    public void notifyStopLoading() {
        if (gifIcon != null && gifIcon instanceof GifView) {
            gifIcon.pause();
        }
    }

    public void setLoadingGifIcon(int resId) {
        if (gifIcon != null && gifIcon instanceof GifView) {
            Log.debug(TAG, "setLoadingIcon " + resId);
            gifIcon.setGif(resId);
        }
    }

    public void setLoadingPngIcon(int resId) {
        if (pngIcon != null && pngIcon instanceof ImageView) {
            Log.debug(TAG, "setLoadingIcon " + resId);
            // The GIF icon is hidden so only the PNG shows; the GIF setter does not make it
            // visible again.
            if(gifIcon != null) {
                gifIcon.setVisibility(GONE);
            }
            pngIcon.setImageResource(resId);
        }
    }

    public void setLoadingProgressGifThumb(int id) {
        if(progressGifThumb != null && progressGifThumb instanceof GifView) {
            Log.debug(TAG, "setLoadingProgressThumb " + id);
            progressGifThumb.setGif(id);
        }
    }

    public void setLoadingProgressPngThumb(int resId) {
        if(progressPngThumb != null && progressPngThumb instanceof ImageView) {
            Log.debug(TAG, "setLoadingProgressThumb " + resId);
            // Hides the GIF thumb, which also stops notifyLoadingProgress from moving it.
            if(progressGifThumb != null) {
                progressGifThumb.setVisibility(GONE);
            }
            progressPngThumb.setImageResource(resId);
        }
    }

    public void setLoadingProgressText(String text) {
        if(progressText != null) {
            Log.debug(TAG, "setLoadingText " + text);
            progressText.setText(text);
        }
    }

    public void setLoadingText(String text) {
        if (tipsText != null) {
            Log.debug(TAG, "setLoadingText " + text);
            tipsText.setText(text);
        }
    }

    /**
     * id is a color resource id, resolved through the resources before it is applied.
     */
    public void setLoadingTextColor(int id) {
        if (tipsText != null) {
            Log.debug(TAG, "setLoadingTextColor " + id);
            tipsText.setTextColor(getResources().getColor(id));
        }
    }

    /**
     * The size is applied in scaled pixels, so it follows the user's font scale.
     */
    public void setLoadingTextSize(int sp) {
        if (tipsText != null) {
            tipsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

}
