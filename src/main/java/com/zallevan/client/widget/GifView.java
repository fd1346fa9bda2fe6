package com.zallevan.client.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sq.sdk.cloudgame.R;

public class GifView extends View {
    public int resourceId = 0;

    public Movie movie = null;
    /**
     * Whether this view is currently visible
     */
    public boolean visible = true;

    /**
     * The animation start time.
     */
    public long startTime = 0;

    /**
     * The current playback position within the movie.
     */
    public int movieTime = 0;

    public float offsetX = 0.0f;
    public float offsetY = 0.0f;

    public float scale = 0.0f;

    public int scaledWidth = 0;
    public int scaledHeight = 0;

    /** Fallback duration for movies that report a zero length */
    public final long defaultDuration = 2000;




    /**
     * While paused the current frame is drawn without advancing the animation;
     * play() resumes from the saved position.
     */
    public volatile boolean paused = false;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie != null) {
            if (!paused) {
                updateMovieTime();
                drawMovie(canvas);
                // Each unpaused frame schedules the next one. Pausing or hiding the view ends this
                // redraw loop.
                invalidateIfVisible();
            } else {
                drawMovie(canvas);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centres the scaled movie in the view. Example: width 300 and scaledWidth 200 give
        // offsetX 50.
        offsetX = (getWidth() - scaledWidth) / 2f;
        offsetY = (getHeight() - scaledHeight) / 2f;

        visible = getVisibility() == VISIBLE;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            float widthScale = 1, heightScale = 1;
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            //if there is no specification on your desired width and height when measuring
            //the component will use the GIF file size.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > measureWidth) {
                    widthScale = (float) movieWidth / (float) measureWidth;
                }
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > measureHeight) {
                    heightScale = (float) movieHeight / (float) measureHeight;
                }
            }
            // The movie is only shrunk, never enlarged, and its aspect ratio is kept. Example: a
            // 400x200 movie in an exact 200x200 spec gives widthScale 2, heightScale 1, scale 0.5
            // and a 200x100 size.
            scale = 1f / Math.max(widthScale, heightScale);

            scaledWidth = (int) (movieWidth * scale);
            scaledHeight = (int) (movieHeight * scale);
            setMeasuredDimension(scaledWidth, scaledHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        /*
         * onscreen  = 1
         * offscreen = 0
         */
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        /*
         * visible   = 0
         * invisible = 4
         * gone      = 8
         */
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        /*
         * visible   = 0
         * invisible = 4
         * gone      = 8
         */
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    /**
     * Pause the GIF animation.
     */
    public void pause() {
        if (!paused){
            this.paused = true;
            // forces an UI update
            invalidate();
        }
    }

    /**
     * Resume the GIF animation.
     */
    public void play() {
        if (paused) {
            this.paused = false;
            // shift the start time so playback resumes at the saved position
            startTime = (SystemClock.uptimeMillis() - movieTime);
            // forces an UI update
            invalidate();
        }
    }

    public final void init(Context context, AttributeSet attributeSet, int defStyle) {
        // Movie frames are drawn on a software layer, because hardware-accelerated canvases do not
        // render them.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.GifView, defStyle, R.style.Widget_GifView);
        // -1 marks that no gif attribute was given, and is checked below before decoding.
        resourceId = array.getResourceId(R.styleable.GifView_gif, -1);
        paused = array.getBoolean(R.styleable.GifView_paused, false);
        array.recycle();

        if (resourceId != -1) {
            movie = Movie.decodeStream(getResources().openRawResource(resourceId));
        }
    }

    /**
     * Sets a new GIF to display.
     * @param resId the GIF resource to show.
     */
    public void setGif(int resId){
        if(resId != -1) {
            this.movie = Movie.decodeStream(getResources().openRawResource(resId));
            requestLayout();
            invalidate();
        }
    }

    /**
     * Schedules the next frame only while the view is visible.
     */
    public final void invalidateIfVisible(){
        if (visible) {
            postInvalidateOnAnimation();
        }
    }

    public final void updateMovieTime(){
        long now = SystemClock.uptimeMillis();

        // A start time of zero means no frame has been drawn yet, so playback starts from the
        // first call.
        if (startTime == 0) {
            startTime = now;
        }

        long duration = movie.duration();

        //fallback duration
        if(duration == 0){
            duration = defaultDuration;
        }

        // The modulo makes playback loop. Example: duration 1000 and 2350 ms elapsed give
        // movieTime 350.
        movieTime = (int) ((now - startTime) % duration);
    }

    public final void drawMovie(Canvas canvas){
        movie.setTime(movieTime);
        canvas.save();
        canvas.scale(scale, scale);
        // The canvas is already scaled, so the offsets are divided by scale to stay in view
        // pixels. Example: offsetX 50 at scale 0.5 is drawn at 100 in movie units.
        movie.draw(canvas, offsetX/scale, offsetY/scale);
        canvas.restore();
    }
}
