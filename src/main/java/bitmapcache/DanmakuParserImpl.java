package bitmapcache;

import java.util.ArrayList;
import java.util.List;

import le.CollectionUtils;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * The parsed items of a danmaku view that shows only live items: none are read ahead, items are
 * added as they come, in that order.
 */
public class DanmakuParserImpl implements CollectionUtils {

    public final List<BaseDanmaku> items;

    public DanmakuParserImpl() {
        items = new ArrayList<>();
    }

    public DanmakuParserImpl(int initialCapacity) {
        items = new ArrayList<>(initialCapacity);
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        items.add(item);
    }

    @Override
    public void clear() {
        items.clear();
    }
}
