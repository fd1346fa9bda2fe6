package le;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * The danmaku items a parser read from recorded data, handed to the danmaku view when it is
 * prepared; a renderer's frame state keeps the items it runs in one too.
 */
public interface CollectionUtils {

    void addDanmaku(BaseDanmaku item);

    void clear();

    /**
     * Looks at the items of a list one by one: reset() before the first, consider() for each until
     * it returns STOP, then snapshot() gives the result.
     */
    abstract class Visitor<E, R> {
        public static final int GO_ON = 0;
        public static final int STOP = 1;

        public void reset() {
        }

        /** Returns GO_ON to look at the next item, or STOP. */
        public abstract int consider(E item);

        public abstract R snapshot();
    }
}
