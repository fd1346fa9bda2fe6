// Stand-in for DanmakuFlameMaster's DanmakuContext: the settings shared by a danmaku view, its item
// factory and its display.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    /** Multiplies every item's text size. */
    public float scaleTextSize = 1.0f;

    private final Displayer displayer = new Displayer();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public IDisplayer getDisplayer() {
        return displayer;
    }

    /** Called by the view when its size is known; updates the factory's durations. */
    public void setDisplaySize(int width, int height, float density, float scaledDensity) {
        displayer.width = width;
        displayer.height = height;
        displayer.density = density;
        displayer.scaledDensity = scaledDensity;
        mDanmakuFactory.updateViewportState(width, height, 1f);
        mDanmakuFactory.updateMaxDanmakuDuration();
    }

    private static final class Displayer implements IDisplayer {
        int width;
        int height;
        float density = 1f;
        float scaledDensity = 1f;

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public float getDensity() {
            return density;
        }

        @Override
        public float getScaledDensity() {
            return scaledDensity;
        }
    }
}
