// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget): a view that draws
// the added danmaku items over what lies below it — scrolling ones across the view on free lines,
// fixed ones centred at the top or bottom — on its own play clock, with start, pause, resume and
// release. Items are added live (addDanmaku); a recorded-data parser is not read.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import tv.cjump.jni.NativeBitmapFactory;

public class DanmakuView extends View {

    private static final long FIXED_DURATION = 4000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    /** Items added and not yet gone, guarded by itself. */
    private final List<Item> items = new ArrayList<>();

    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean drawingCache;
    private boolean shownSinceFinished;
    /** Uptime at which the play clock read 0, moved forward by every pause. */
    private long clockBase;
    private long pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes the settings and makes the view ready; the callback's prepared() follows on the main
     * thread. parser is the source of recorded items, which this view does not read (items come
     * from addDanmaku).
     */
    public void prepare(Object parser, DanmakuContext config) {
        this.config = config;
        if (getWidth() > 0) updateDisplay();
        mainHandler.post(() -> {
            if (this.config != config) return;
            prepared = true;
            if (callback != null) callback.prepared();
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** Draws each item's text once into a bitmap and reuses it while the item moves. */
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }

    /** Starts the play clock from 0. */
    public void start() {
        started = true;
        paused = false;
        clockBase = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    public void pause() {
        if (!started || paused) return;
        paused = true;
        pausedAt = SystemClock.uptimeMillis();
    }

    public void resume() {
        if (!started) {
            start();
            return;
        }
        if (!paused) return;
        paused = false;
        clockBase += SystemClock.uptimeMillis() - pausedAt;
        postInvalidateOnAnimation();
    }

    /** Stops and forgets every item; the view must be prepared again. */
    public void release() {
        started = false;
        prepared = false;
        config = null;
        callback = null;
        mainHandler.removeCallbacksAndMessages(null);
        synchronized (items) {
            for (Item item : items) item.recycle();
            items.clear();
        }
        invalidate();
    }

    /** Play time in ms (time since start, paused spans left out); 0 before start. */
    public long getCurrentTime() {
        if (!started) return 0;
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - clockBase;
    }

    /** Adds an item, shown from its start time; may be called from any thread. */
    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku == null || danmaku.text == null) return;
        synchronized (items) {
            items.add(new Item(danmaku));
        }
        postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateDisplay();
    }

    private void updateDisplay() {
        if (config == null) return;
        config.setDisplaySize(getWidth(), getHeight(), getResources().getDisplayMetrics().density,
                getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || config == null) return;
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) callback.updateTimer(timer);
        long scrollDuration = config.mDanmakuFactory.getScrollDuration();
        int width = getWidth();
        boolean pending = false;
        List<Item> drawList;
        synchronized (items) {
            drawList = new ArrayList<>(items);
        }
        drawList.sort((a, b) -> Integer.compare(a.danmaku.priority, b.danmaku.priority));
        List<Item> gone = new ArrayList<>();
        for (Item item : drawList) {
            long elapsed = now - item.danmaku.getStartTime();
            if (elapsed < 0) {
                pending = true;
                continue;
            }
            item.measure(paint, config.scaleTextSize);
            boolean fixed = item.danmaku.type == BaseDanmaku.TYPE_FIX_TOP || item.danmaku.type == BaseDanmaku.TYPE_FIX_BOTTOM;
            long duration = fixed ? FIXED_DURATION : scrollDuration;
            if (elapsed > duration) {
                gone.add(item);
                continue;
            }
            if (item.line < 0 && !placeOnLine(item, drawList, now, scrollDuration)) {
                gone.add(item);
                continue;
            }
            float x;
            float progress = elapsed / (float) duration;
            if (fixed) {
                x = (width - item.width) / 2f;
            } else if (item.danmaku.type == BaseDanmaku.TYPE_SCROLL_LR) {
                x = -item.width + progress * (width + item.width);
            } else {
                x = width - progress * (width + item.width);
            }
            float top = item.danmaku.type == BaseDanmaku.TYPE_FIX_BOTTOM
                    ? getHeight() - (item.line + 1) * item.height
                    : item.line * item.height;
            item.draw(canvas, paint, x, top, drawingCache);
            if (!item.shown) {
                item.shown = true;
                shownSinceFinished = true;
                if (callback != null) callback.danmakuShown(item.danmaku);
            }
            pending = true;
        }
        if (!gone.isEmpty()) {
            synchronized (items) {
                items.removeAll(gone);
            }
            for (Item item : gone) item.recycle();
        }
        if (pending && !paused) {
            postInvalidateOnAnimation();
        } else if (!pending && shownSinceFinished) {
            shownSinceFinished = false;
            if (callback != null) callback.drawingFinished();
        }
    }

    /**
     * Finds the first line whose items of the same kind leave room for this one: for scrolling
     * items, the last one must have fully entered and not be caught up. An unlocked item that finds
     * no line is dropped; a locked one takes the first line.
     */
    private boolean placeOnLine(Item item, List<Item> all, long now, long scrollDuration) {
        int lines = Math.max(1, (int) (getHeight() / item.height));
        boolean fixed = item.danmaku.type == BaseDanmaku.TYPE_FIX_TOP || item.danmaku.type == BaseDanmaku.TYPE_FIX_BOTTOM;
        for (int line = 0; line < lines; line++) {
            boolean free = true;
            for (Item other : all) {
                if (other == item || other.line != line || other.danmaku.type != item.danmaku.type) continue;
                if (fixed) {
                    free = false;
                    break;
                }
                float speed = (getWidth() + other.width) / (float) scrollDuration;
                float travelled = (now - other.danmaku.getStartTime()) * speed;
                if (travelled < other.width + item.height) {
                    free = false;
                    break;
                }
            }
            if (free) {
                item.line = line;
                return true;
            }
        }
        if (item.danmaku.locked) {
            item.line = 0;
            return true;
        }
        return false;
    }

    private static final class Item {
        final BaseDanmaku danmaku;
        int line = -1;
        boolean shown;
        float width;
        float height;
        float textSize;
        Bitmap cache;

        Item(BaseDanmaku danmaku) {
            this.danmaku = danmaku;
        }

        void measure(Paint paint, float scale) {
            if (width > 0) return;
            textSize = danmaku.textSize * scale;
            paint.setTextSize(textSize);
            String text = danmaku.text.toString();
            width = paint.measureText(text);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            height = metrics.descent - metrics.ascent;
        }

        void draw(Canvas canvas, Paint paint, float x, float top, boolean useCache) {
            if (useCache) {
                if (cache == null && width >= 1 && height >= 1) {
                    cache = NativeBitmapFactory.createBitmap((int) Math.ceil(width), (int) Math.ceil(height), Bitmap.Config.ARGB_8888);
                    drawText(new Canvas(cache), paint, 0, 0);
                }
                if (cache != null) {
                    canvas.drawBitmap(cache, x, top, null);
                    return;
                }
            }
            drawText(canvas, paint, x, top);
        }

        private void drawText(Canvas canvas, Paint paint, float x, float top) {
            paint.setTextSize(textSize);
            paint.setColor(danmaku.textColor);
            paint.setShadowLayer(2f, 0f, 0f, 0xFF000000);
            canvas.drawText(danmaku.text.toString(), x, top - paint.getFontMetrics().ascent, paint);
            paint.clearShadowLayer();
        }

        void recycle() {
            if (cache != null) cache.recycle();
            cache = null;
        }
    }
}
