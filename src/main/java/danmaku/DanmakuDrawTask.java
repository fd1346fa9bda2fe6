/*
 * Base for a danmaku draw task that is configured through chained setters and builds its drawing
 * cache lazily through the subclass's createCache. setContext has to come before getDrawingCache
 * and setSource, because both call into context.mDanmakuFactory. setSource copies size and density
 * from the IDisplayer and pushes the viewport, with the value from computeRatio, to that factory.
 * getDrawingCache and setSource both finish with updateMaxDanmakuDuration.
 */
package danmaku;

import le.CollectionUtils;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/**
 * 弹幕绘制任务抽象类。
 */
public abstract class DanmakuDrawTask {

    /**
     * 绘制任务的监听器
     *
     */
    public interface DrawListener {

    }

    public CollectionUtils drawingCache;

    public IDisplayer cache;

    public DanmakuTimer drawer;

    public DrawListener listener;

    public int width;

    public int height;

    public DanmakuContext context;

    public float ratio;
    
    public float scale;
    
    /**
     *设置弹幕上下文
     * @param context
     * @return
     */
    public DanmakuDrawTask setContext(DanmakuContext context) {
        this.context = context;
        return this;
    }

    /**
     * 创建绘制缓存
     * @return
     */
    public abstract CollectionUtils createCache();

    /**
  	 * 创建缓存后以及回收时调用，默认不做任何事
     */
    public void release(){

    }

    /**
     * 设置绘制任务监听器
     * @param listener
     */
    public DanmakuDrawTask setListener(DrawListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置绘制器
     * @param drawer
     */
    public DanmakuDrawTask setDrawer(DanmakuTimer drawer) {
        this.drawer = drawer;
        return this;
    }

    /**
     * 获取绘制器
     * @return
     */
    public DanmakuTimer getDrawer() {
        return drawer;
    }

    /**
     * 获取弹幕绘制缓存，首次调用时创建
     * @return drawingCache
     */
    public CollectionUtils getDrawingCache() {
        // The cache is built once; later calls return it even if the source or context has since
        // changed.
        if (drawingCache != null) {
            return drawingCache;
        }
        context.mDanmakuFactory.resetDurationsData();
        this.drawingCache = createCache();
        release();
        context.mDanmakuFactory.updateMaxDanmakuDuration();
        return drawingCache;
    }

    /**
	 * 回收，调用 release()
     */
    public void recycle(){
        release();
    }

    /**
     *获取缓存管理器
     * @return cache
     */
    public IDisplayer getCache() {
        return cache;
    }

    /**
  	 * 设置缓存管理器并读取其尺寸
     * @param cacheManager
     */
    public DanmakuDrawTask setSource(IDisplayer cacheManager) {
        this.cache = cacheManager;
        this.width = cacheManager.getWidth();
        this.height = cacheManager.getHeight();
        // ratio holds the displayer's density and scale its scaled density; only ratio feeds
        // computeRatio.
        this.ratio = cacheManager.getDensity();
        this.scale = cacheManager.getScaledDensity();
        context.mDanmakuFactory.updateViewportState(width, height, computeRatio());
        context.mDanmakuFactory.updateMaxDanmakuDuration();
        return this;
    }

    public float computeRatio() {
        // Worked values: a density of 1.6 gives 1/1.0 = 1.0, and a density of 2.0 gives 1/1.4,
        // about 0.714; higher density gives a smaller result.
        return 1f/(ratio-0.6f);
    }
}
