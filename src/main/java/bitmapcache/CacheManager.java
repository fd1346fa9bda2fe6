/*
 * Keeps the shared timing nodes and the special-task layout state for danmaku tasks, and hands out
 * new tasks by numeric type. Each build first runs sizeChanged against the last seen width, height
 * and scale. A change rescales the display duration, pushes it into the head node, recomputes
 * checkTime from every node, and resizes the shared TaskState by the ratio of new size to old.
 * Scroll (1) and reverse (6) tasks share cacheHead, types 4 and 5 share cacheTime, and special (7)
 * tasks share one TaskState and report their timing back through updateDrawTask or updateTaskTime,
 * which may raise cacheTail and so checkTime.
 */
package bitmapcache;

import danmaku.ChannelUtils;
import danmaku.ContextProvider;
import danmaku.DrawTask;
import danmaku.ReverseDrawTask;
import danmaku.ScrollDrawTask;
import danmaku.SpecialDrawTask;
import danmaku.TimeNode;
import master.flame.danmaku.danmaku.model.IDisplayer;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class CacheManager {
    /**
     * cacheHead holds the display duration for scroll and reverse tasks, cacheTime starts at 3800
     * for types 4 and 5, and cacheTail is the largest node reported by a special task; all three
     * feed checkTime.
     */
    public TimeNode cacheHead, cacheTail, cacheTime;
    public IDisplayer displayer;
    public DanmakuContext danmakuContext;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public SpecialDrawTask.TaskState drawTask = null;
    public float scale = 1.0f;
    /**
     * sizeChanged rescales this to a width-proportional time clamped to 4000..9000 ms.
     */
    public long duration = 3800;
    /**
     * Starts at 4000; updateDuration keeps it at least 3800, at least duration and at least each
     * node's value.
     */
    public long checkTime = duration + 200;

    public static CacheManager create() {
        return new CacheManager();
    }

    /**
     * Builds and discards a scroll task so the nodes and sizes are set up from the displayer's
     * current size.
     */
    public void init(DanmakuContext config) {
        danmakuContext = config;
        displayer = danmakuContext.getDisplayer();
        createTaskForContext(1, config);
    }

    public boolean sizeChanged(float width, float height, float scale) {
        // Width and height are compared after truncation to int, so sub-pixel changes don't count
        // as a resize.
        if (lastWidth == (int) width && lastHeight == (int) height && this.scale == scale) {
            return false;
        } else {
            // Scales 3800 ms by width relative to 682 px: width 1364 at scale 1 gives 7600, width
            // 341 gives 1900 and is raised to 4000, width 2046 gives 11400 and is cut to 9000.
            duration = Math.max(3800 + 200, Math.min(3800 + 5200,
                    (long) (width * scale / 682 * 3800)));
            lastWidth = (int) width;
            lastHeight = (int) height;
            this.scale = scale;
            return true;
        }
    }

    public void updateDrawTask(DrawTask drawTask, float x, float y, float width, float height, long end, long duration, float screenWidth, float screenHeight) {
        // Only type 7 is cast to SpecialDrawTask; any other type returns untouched.
        if (drawTask.getType() != 7)
            return;
        ((SpecialDrawTask) drawTask).setTranslation(x * screenWidth, y * screenHeight, width * screenWidth, height * screenHeight, end, duration);
        updateTimeline(drawTask);
    }

    public void updateDuration() {
        long candidate = 0;
        if (cacheHead != null)
            candidate = cacheHead.value;
        long other;
        if (cacheTime != null) {
            other = cacheTime.value;
        } else
            other = 0;
        candidate = Math.max(candidate, other);
        if (cacheTail != null) {
            other = cacheTail.value;
        } else
            other = 0;
        candidate = Math.max(candidate, other);
        // Example: head 7600, time 3800, no tail and duration 7600 give checkTime 7600.
        checkTime = Math.max(3800, candidate);
        checkTime = Math.max(checkTime, duration);

    }

    public final void ensureDrawTask(int screenWidth, int screenHeight, float scaleTextSizeFactor, float scaleTextSize) {
        // Created once and then only updated, so every special task built later shares this one
        // instance.
        if (drawTask == null)
            drawTask = new SpecialDrawTask.TaskState(screenWidth, screenHeight, scaleTextSizeFactor, scaleTextSize);
        drawTask.update(screenWidth, screenHeight, scaleTextSizeFactor, scaleTextSize);
    }

    public DrawTask buildTask(int type, float screenWidth, float screenHeight, float scaleTextSizeFactor, float scaleTextSize) {
        float scaleFactorX = 1, scaleFactorY = 1;
        // Read before sizeChanged overwrites lastWidth and lastHeight, so the ratios below compare
        // the new size with the old one.
        int w = lastWidth, h = lastHeight;
        boolean sizeOk = sizeChanged(screenWidth, screenHeight, scaleTextSizeFactor);
        if (cacheHead == null) {
            // The first build seeds the head node with the freshly computed duration; later builds
            // overwrite it only on a size change.
            cacheHead = new TimeNode(duration);
            cacheHead.setFactor(scaleTextSize);
        } else if (sizeOk)
            cacheHead.setValue(duration);

        if (cacheTime == null)
            cacheTime = new TimeNode(3800);

        if (sizeOk && screenWidth > 0) {
            updateDuration();
            if (w > 0 && h > 0) {
                // Example: 1280x720 to 1920x1080 gives factors 1.5 and 1.5; on the first build w
                // and h are 0 and both stay 1.
                scaleFactorX = screenWidth / w;
                scaleFactorY = screenHeight / h;
            }
            ensureDrawTask((int) screenWidth, (int) screenHeight, scaleFactorX, scaleFactorY);
            if (screenHeight > 0)
                notifyRenderState((int) screenWidth, (int) screenHeight, scaleFactorX, scaleFactorY);
        }

        switch (type) {
            case 1:
                return new ScrollDrawTask(cacheHead);
            case 7:
                DrawTask drawTask = new SpecialDrawTask();
                // Runs again here so the TaskState exists even when the size branch above was
                // skipped because nothing changed or the width was 0.
                ensureDrawTask((int) screenWidth, (int) screenHeight, scaleFactorX, scaleFactorY);
                ((SpecialDrawTask) drawTask).setTaskState(this.drawTask);
                return drawTask;
            case 4:
                return new ContextProvider(cacheTime);
            case 5:
                return new ChannelUtils(cacheTime);
            case 6:
                return new ReverseDrawTask(cacheHead);
            default:
                // Unknown types produce null, so callers must check the result.
                return null;
        }
    }

    public void updateTaskTime(DrawTask drawTask, int left, int top, long delay) {
        if (drawTask.getType() != 7)
            return;
        ((SpecialDrawTask) drawTask).setTimeData(left, top, delay);
        updateTimeline(drawTask);
    }

    public DrawTask createTaskForType(int type) {
        return createTaskForContext(type, danmakuContext);
    }

    public final void updateTimeline(DrawTask drawTask) {
        // A null cacheTail is always replaced, even by a null flow; otherwise the tail only moves
        // to a strictly larger value.
        if (cacheTail == null || (drawTask.signFailedFlow != null && drawTask.signFailedFlow.value > cacheTail.value)) {
            cacheTail = drawTask.signFailedFlow;
            updateDuration();
        }
    }

    public DrawTask createTaskForContext(int type, DanmakuContext config) {
        if (config == null)
            return null;
        danmakuContext = config;
        displayer = config.getDisplayer();
        // Passes the stored scale, so only a change in the displayer's width or height counts as a
        // resize here.
        return createTaskWithSize(type, displayer.getWidth(), displayer.getHeight(), scale, config.scaleTextSize);
    }

    public DrawTask createTaskWithSize(int type, int width, int height, float scale, float size) {
        return buildTask(type, width, height, scale, size);
    }

    /**
     * Synchronized on this manager; does nothing until ensureDrawTask has created the TaskState.
     */
    public final synchronized void notifyRenderState(int screenWidth, int screenHeight, float scaleTextSizeFactor, float scaleTextSize) {
        if (drawTask != null) {
            drawTask.update(screenWidth, screenHeight, scaleTextSizeFactor, scaleTextSize);
        }
    }

    /**
     * drawTask and scale are kept, so the next build reuses the same TaskState; with the sizes at
     * 0 any nonzero width counts as a change and the scale factors stay 1.
     */
    public void reset() {
        displayer = null;
        lastHeight = lastWidth = 0;
        cacheHead = null;
        cacheTime = null;
        cacheTail = null;
        checkTime = 3800 + 200;
    }
}
