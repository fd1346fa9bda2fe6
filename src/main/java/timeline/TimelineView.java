package timeline;

import master.flame.danmaku.danmaku.model.IDisplayer;

/**
 * The view items are drawn on, with what its cached item bitmaps need.
 */
public interface TimelineView extends IDisplayer {

    /** The density (dpi) given to cached item bitmaps. */
    int getBitmapConfig();

    boolean isHardwareAccelerated();

    /** The largest width and height of one cache tile, in px. */
    int getTileRows();

    int getTileCols();
}
