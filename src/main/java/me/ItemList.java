package me;

import java.util.ArrayList;
import java.util.List;

import le.CollectionUtils;
import le.LayoutItem;
import util.TrackUtils;

/**
 * The laid-out items of one placing strategy, kept in order of their top edge: TOP_DOWN from the
 * top of the view, BOTTOM_UP from its bottom. Items with the same top keep the timeline order.
 */
public class ItemList {
    public static final int TOP_DOWN = 1;
    public static final int BOTTOM_UP = 2;

    public final int order;
    public final List<LayoutItem> items = new ArrayList<>();

    public ItemList(int order) {
        this.order = order;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear() {
        items.clear();
    }

    public void addItem(LayoutItem item) {
        if (item == null) {
            return;
        }
        int i = 0;
        while (i < items.size() && compare(items.get(i), item) <= 0) {
            i++;
        }
        items.add(i, item);
    }

    public void removeItem(LayoutItem item) {
        if (item != null) {
            items.remove(item);
        }
    }

    public void visit(CollectionUtils.Visitor<LayoutItem, ?> visitor) {
        visitor.reset();
        for (LayoutItem item : new ArrayList<>(items)) {
            if (visitor.consider(item) != CollectionUtils.Visitor.GO_ON) {
                break;
            }
        }
    }

    private int compare(LayoutItem a, LayoutItem b) {
        int byTop = Float.compare(a.navigatorVisibleLive(), b.navigatorVisibleLive());
        if (order == BOTTOM_UP) {
            byTop = -byTop;
        }
        return byTop != 0 ? byTop : TrackUtils.compareItems(a, b);
    }
}
