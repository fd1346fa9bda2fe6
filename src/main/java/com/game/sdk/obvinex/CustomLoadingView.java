/*
 * Draws a gray rounded-rectangle outline with a filled teal dot that travels clockwise around it
 * and keeps animating. The outline and the dot's track come from the same rectangle and corner
 * radius: onMeasure builds both, and onDraw then uses them. Each onDraw moves a shared progress
 * fraction forward, finds the matching point on the path with PathMeasure, draws the dot and
 * outline, and then calls invalidate() so that another frame follows.
 */
package com.game.sdk.obvinex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomLoadingView extends View {

    private Path path;
    /**
     * Fraction of the path already covered, kept in [0, 1). It wraps to 0 after about 125 frames
     * of 0.008 each.
     */
    private float mProgress;

    //测量当前位置的坐标和角度
    private float[] pos = {0.0f, 0.0f};
    private float[] tan = {0.0f, 0.0f};

    private Paint mPaint;
    /**
     * Dot radius in pixels. It is also the inset of the rectangle, so the dot is not clipped at
     * the left and top edges.
     */
    private int mCircleRadius = 8;
    private RectF roundRectF;
    private Paint paint;
    private int mWidth;
    private int mHeight;
    private boolean mIsStart;



    public CustomLoadingView(Context context) {
        super(context);

        initView();
    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    /**
     * Once a message with what == 1 arrives, this callback redraws the view and posts itself again
     * 10 ms later, so one message starts a redraw loop that repeats without end.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1){
                invalidate();
                handler.sendEmptyMessageDelayed(1,10);
            }

            return true;
        }
    });


    private void initView() {
        //背景框
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置一个默认色
        paint.setColor(Color.GRAY);
        paint.setAlpha(200);
        //设置画笔宽度
        paint.setStrokeWidth(1);
        //设置画笔风格
        paint.setStyle(Paint.Style.STROKE);

        //进度条
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#50B9C0"));
        mPaint.setStyle(Paint.Style.FILL);

        path = new Path();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The step is per frame and not per unit of time, so the lap time depends on the frame
        // rate.
        mProgress = (float) (mProgress + 0.008);
        if (mProgress>=1){
            mProgress = 0;
        }
        // A new PathMeasure is built on each frame from the path made in onMeasure. The true flag
        // treats the path as closed, so the length includes the final segment back to the start.
        PathMeasure pathMeasure = new PathMeasure(path, true);
        //通过mProgress(0-1)来算出点的坐标和正切值
        pathMeasure.getPosTan(pathMeasure.getLength()*mProgress, pos, tan);


        //路径上的圆点
        canvas.drawCircle(pos[0], pos[1], mCircleRadius, mPaint);

        //圆角矩形
        canvas.drawRoundRect(roundRectF,30,30,paint);


        // Asks for the next frame at once. This drives the animation whether or not the handler
        // loop is running.
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example with a 200 px measured size: 200 - 16 = 184, so the rectangle spans 8 to 184 on
        // that axis.
        mWidth = MeasureSpec.getSize(widthMeasureSpec) - mCircleRadius * 2;
        mHeight = MeasureSpec.getSize(heightMeasureSpec) - mCircleRadius * 2;

        //圆角矩形
        roundRectF = new RectF(mCircleRadius, mCircleRadius, mWidth, mHeight);

        //圆角矩形轨迹路径
        path.reset();
        // The path uses the same 30 px corner radii as drawRoundRect, so the dot stays on the
        // drawn outline. reset() above stops rectangles from earlier measure passes from adding
        // up.
        path.addRoundRect(roundRectF,30,30, Path.Direction.CW);
    }

}
