/*
 * Runs a render loop on its own thread: each pass locks a canvas from the target, hands it to the
 * listener, pads the frame to frameDelay milliseconds and posts it. start() sets running and
 * drawing before launching; clearing running ends the loop after the current pass, and clearing
 * drawing makes each pass just sleep frameDelay.
 */
package w9;

import android.graphics.Canvas;

public class DrawThread extends Thread {
    public interface DrawListener {
        public void onDraw(Canvas canvas);
    }

    public volatile boolean running = false;
    public volatile boolean drawing = false;

    public DrawListener listener;
    public final CanvasSurface target;

    /**
     * Minimum frame length in milliseconds; for example, a 3 ms draw sleeps 7 ms more.
     */
    public int frameDelay = 10;

    public DrawThread(CanvasSurface surface) {
        this.target = surface;
    }

    public boolean isDrawing() {
        return drawing;
    }

    @Override
    public void run() {
        while (running) {
            drawFrame();
        }
    }

    public void setListener(DrawListener listener) {
        this.listener = listener;
    }

    public final void drawFrame() {
        if (drawing && target != null) {
            long t = System.currentTimeMillis();

            Canvas canvas = null;

            try {
                canvas = target.lockCanvas();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A failed or null lock skips the frame without sleeping, so the loop retries at once.
            if (canvas == null)
                return;

            try {
                // Holding the target's monitor makes other code synchronized on the same
                // CanvasSurface wait until this frame's draw and padding finish.
                synchronized (target) {
                    listener.onDraw(canvas);

                    int dt = (int) (System.currentTimeMillis() - t);

                    // pad the frame out to at least frameDelay milliseconds
                    if (dt < frameDelay) {
                        try {
                            Thread.sleep(frameDelay - dt);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posts the canvas even when the listener throws.
                target.unlockCanvas(canvas);
            }
        } else {
            try {
                Thread.sleep(frameDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setDrawing(boolean v) {
        drawing = v;
    }

    @Override
    public synchronized void start() {
        running = true;
        drawing = true;

        super.start();
    }

    public boolean getRunning() {
        return running;
    }

    public void setRunning(boolean v) {
        running = v;
    }
}
