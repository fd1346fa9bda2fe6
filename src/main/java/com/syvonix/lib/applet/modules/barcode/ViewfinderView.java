/*
 * Draws the scanner overlay above a camera preview, using the framing rect and preview size that
 * the CameraPreview reports. Each draw dims everything outside the framing rect and draws corner
 * brackets in the laser colour. Inside the rect it draws either a result bitmap, or a blinking
 * middle line and the result points. A ValueAnimator then moves a scan line (ScanLineDrawable)
 * down the rect by writing laserY and laserAlpha and invalidating. setCameraPreview must be called
 * first: without a preview, onDraw stops the animation and draws nothing.
 */
package com.syvonix.lib.applet.modules.barcode;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.util.DimensionUtils;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Size;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View {

  /**
   * The middle laser line steps through these eight alphas, one per draw, so it fades in and out;
   * alphaIndex wraps with modulo.
   */
  public static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};

  public final Paint paint;
  public Bitmap resultBitmap;
  public int maskColor;
  public final int resultColor;
  public final int laserColor;
  public final int pointColor;

  /**
   * Points drawn large (radius 6) on one draw are swapped into resultPoints and drawn small
   * (radius 3) on the next draw, then cleared.
   */
  public List<ResultPoint> possibleResultPoints;
  public List<ResultPoint> resultPoints;

  public CameraPreview cameraPreview;
  public Rect framingRect;
  public Size previewSize;
  public boolean laserVisible;
  public int alphaIndex;

  public ValueAnimator scannerAnimator;
  /**
   * Distance in pixels over which the scan line fades in after the top of the rect and fades out
   * before the bottom.
   */
  public final float laserMargin;
  public float density;
  public int scanLineHeight;
  /**
   * Top of the scan line in view pixels; 0 means "not drawn", which is also the value
   * stopAnimation resets it to.
   */
  public int laserY;
  public int laserAlpha;
  public ScanLineDrawable scanEffect;
  /**
   * In onDraw, cornerThickness is how far each bracket arm runs along an edge, and cornerLength is
   * the arm's width.
   */
  public final int cornerLength;
  public final int cornerThickness;

  /**
   * Does nothing while an animator already runs or before a framing rect and preview size are
   * known. The rect is captured here, so a later rect only takes effect after stopAnimation and a
   * new start.
   */
  public final void startAnimation() {
    if (scannerAnimator != null) {
      return;
    }

    Rect r = framingRect;
    if (r == null || previewSize == null) {
      return;
    }
    // The line's top runs from r.top down to r.bottom - scanLineHeight, so the whole line stays
    // inside the rect; each pass takes 2 s, restarts, and begins after a 500 ms delay.
    scannerAnimator = ValueAnimator.ofInt(r.top, r.bottom - scanLineHeight);
    scannerAnimator.setStartDelay(500);
    scannerAnimator.setRepeatCount(ValueAnimator.INFINITE);
    scannerAnimator.setRepeatMode(ValueAnimator.RESTART);
    scannerAnimator.setDuration(2000);
    scannerAnimator.setInterpolator(new LinearInterpolator());
    scannerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int y = (Integer) animation.getAnimatedValue();
        // Repeated values are skipped so that no redundant redraw is requested.
        if (y == laserY) return;
        laserY = y;
        // Example with laserMargin 80 px: 20 px below the top gives alpha 255*20/80 = 63; a 40 px
        // gap at the bottom gives 127.
        if (laserY - r.top < laserMargin) {
          laserAlpha = (int) (255 * ((float) (laserY - r.top) / laserMargin));
        } else if (laserY + scanLineHeight > r.bottom - laserMargin) {
          laserAlpha = (int) ((float) (r.bottom - laserY - scanLineHeight) / laserMargin * 255);
        } else {
          laserAlpha = 255;
        }
        invalidate();
      }
    });
    scannerAnimator.start();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the infinite animator so it no longer invalidates a view that has left the window.
    stopAnimation();
  }

  public void resetAnimation() {
    stopAnimation();
  }

  public final void stopAnimation() {
    if (scannerAnimator != null) {
      scannerAnimator.cancel();
      scannerAnimator = null;
    }
    laserY = 0;
  }

  // This constructor is used when the class is built from an XML resource.
  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Density turns dp into pixels: the scan line is 8 dp tall, and the drawable gets 4 dp.
    this.density = getContext().getResources().getDisplayMetrics().density;
    laserY = 0;
    laserAlpha = 0;
    scanLineHeight = (int) (8 * density);
    scanEffect = new ScanLineDrawable(density * 4);
    cornerLength = DimensionUtils.dpToPx(this, 2.5f);
    cornerThickness = DimensionUtils.pxToDp(this, 30);
    // Initialize these once for performance rather than calling them every time in onDraw().
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    laserMargin = DimensionUtils.dpToPx(this, 40f);
    Resources resources = getResources();
    maskColor = resources.getColor(R.color.fin_applet_barcode_viewfinder_mask);
    resultColor = resources.getColor(R.color.fin_applet_barcode_result_view);
    laserColor = resources.getColor(R.color.fin_applet_barcode_viewfinder_laser);
    pointColor = resources.getColor(R.color.fin_applet_barcode_possible_result_points);

    alphaIndex = 0;

    possibleResultPoints = new ArrayList<>(20);
    resultPoints = new ArrayList<>(20);
  }

  /**
   * Only previewSized reacts: it refreshes the framing rect and redraws.
   */
  public void setCameraPreview(CameraPreview view) {
    this.cameraPreview = view;
    view.addStateListener(new CameraPreview.StateListener() {
      @Override
      public void previewSized() {
        updateFramingRect();
        invalidate();
      }

      @Override
      public void previewStarted() {
      }

      @Override
      public void previewStopped() {
      }

      @Override
      public void cameraClosed() {
      }

      @Override
      public void cameraError(Exception error) {
      }
    });
  }

  public void setLaserVisibility(boolean visible) {
    this.laserVisible = visible;
  }

  /**
   * @param maskColor The mask color
   */
  public void setMaskColor(int maskColor) {
    this.maskColor = maskColor;
  }

  /**
   * Without a preview it stops the animation; a preview with no frame or size yet keeps the last
   * stored values.
   */
  public void updateFramingRect() {
    if (cameraPreview == null) {
      stopAnimation();
      return;
    }

    Rect frame = cameraPreview.getFramingRect();
    Size previewSize = cameraPreview.getPreviewSize();
    if (frame == null || previewSize == null) {
      return;
    }

    this.framingRect = frame;
    this.previewSize = previewSize;
  }

  @Override
  public void onDraw(Canvas canvas) {
    // The rect is refreshed on every draw. Until one is known, nothing is drawn and the animation
    // stays stopped.
    updateFramingRect();
    Rect frame = framingRect;
    Size previewSize = this.previewSize;
    if (frame == null || previewSize == null) {
      stopAnimation();
      return;
    }

    int width = getWidth();
    int height = getHeight();

    // Draw the four corner
    paint.setColor(laserColor);


    // Each corner is two bars, one along the horizontal edge and one down the vertical edge. Right
    // and bottom get +1, as in the mask below, so the brackets and the mask meet edge to edge.
    canvas.drawRect(frame.left, frame.top, frame.left + cornerThickness, frame.top + cornerLength, paint);
    canvas.drawRect(frame.left, frame.top + cornerLength, frame.left + cornerLength, frame.top + cornerThickness, paint);
    canvas.drawRect(frame.right + 1 - cornerThickness, frame.top, frame.right + 1, frame.top + cornerLength, paint);
    canvas.drawRect(frame.right + 1 - cornerLength, frame.top + cornerLength, frame.right + 1, frame.top + cornerThickness, paint);
    canvas.drawRect(frame.left, frame.bottom + 1 - cornerLength, frame.left + cornerThickness, frame.bottom + 1, paint);
    canvas.drawRect(frame.left, frame.bottom + 1 - cornerThickness, frame.left + cornerLength, frame.bottom + 1 - cornerLength, paint);
    canvas.drawRect(frame.right + 1 - cornerThickness, frame.bottom + 1 - cornerLength, frame.right + 1, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1 - cornerLength, frame.bottom + 1 - cornerThickness, frame.right + 1, frame.bottom + 1 - cornerLength, paint);

    // Draw the exterior (i.e. outside the framing rect) darkened
    paint.setColor(resultBitmap != null ? resultColor : maskColor);
    // Four bands (above, left, right, below) cover everything outside the rect without
    // overlapping.
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);

    // A result bitmap replaces the laser line and the points, and the mask uses resultColor
    // instead.
    if (resultBitmap != null) {
      // Draw the result bitmap over the scanning rectangle
      paint.setAlpha(160);
      canvas.drawBitmap(resultBitmap, null, frame, paint);
    } else {
      if (laserVisible) {
        paint.setColor(laserColor);
        // The alpha is set after setColor because setColor also replaces the paint's alpha.
        paint.setAlpha(SCANNER_ALPHA[alphaIndex]);
        alphaIndex = (alphaIndex + 1) % SCANNER_ALPHA.length;
        // Example: top 100, height 400 gives middle 300, so the bar spans 299 to 302, three pixels
        // tall.
        int middle = frame.height() / 2 + frame.top;
        canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);
      }

      // Points are in preview coordinates. Example: a view 1080 wide over a preview 1920 wide
      // scales by 0.5625, so x = 960 draws at 540.
      float scaleX = (float) getWidth() / (float) previewSize.width;
      float scaleY = (float) getHeight() / (float) previewSize.height;

      if (!resultPoints.isEmpty()) {
        paint.setAlpha(80);
        paint.setColor(pointColor);
        for (ResultPoint point : resultPoints) {
          canvas.drawCircle((int) (point.getX() * scaleX),
              (int) (point.getY() * scaleY),
              3.0f, paint);
        }
        resultPoints.clear();
      }

      if (!possibleResultPoints.isEmpty()) {
        paint.setAlpha(160);
        paint.setColor(pointColor);
        for (ResultPoint point : possibleResultPoints) {
          canvas.drawCircle((int) (point.getX() * scaleX),
              (int) (point.getY() * scaleY),
              6.0f, paint);
        }

        // Swap
        List<ResultPoint> swap = possibleResultPoints;
        possibleResultPoints = resultPoints;
        resultPoints = swap;

        possibleResultPoints.clear();
      }
    }

    // The scan line appears only once the animator, after its start delay, has written a non-zero
    // laserY.
    if (laserY != 0) {
      scanEffect.setOffsetY(laserY);
      scanEffect.setOffsetX(frame.left);
      scanEffect.setSize(frame.width(), scanLineHeight);
      scanEffect.applyAlpha(laserAlpha);
      scanEffect.draw(canvas);
    }

    // Called on every draw; because it returns early while running, the animation starts on the
    // first draw that has a known rect.
    startAnimation();
  }
}
