/*
 * Static helpers over TimelineItem and TimelineView: continuity and alignment tests between two
 * items, text comparison and replacement, ordering, and drawing an item into a BitmapCache.
 * isContinuous falls back to isAligned, which fetches both items' coordinates at one time position
 * and hands them to isCompatible. renderFrame reuses or creates a cache, sizes it to the item,
 * draws through the view and may split the canvas into tiles. No state is kept between calls.
 */
package util;

import android.text.TextUtils;

import bitmapcache.BitmapCache;
import bitmapcache.TiledBitmapCanvas;

import timeline.ItemRenderer;
import timeline.TimelineView;
import timeline.TimelineItem;

public class TrackUtils {

    /**
     * Rules in order: differing types or a locked track fail; a target starting at or before the
     * track passes; a gap of maxDistance or more, or either item being fixed, fails; types 4 and 5
     * pass; otherwise the items must align at checkTime or at the track's end. E.g. starts 100 and
     * 150 with maxDistance 40 give distance 50, so false.
     */
    public static boolean isContinuous(TimelineView item, TimelineItem track, TimelineItem target, long maxDistance, long checkTime) {
        int ttype = track.getType();
        if (ttype != target.getType()) {
            return false;
        }
        if (track.isLocked()) {
            return false;
        }
        long distance = target.getStartTime() - track.getStartTime();
        if (distance <= 0L) {
            return true;
        }
        if (Math.abs(distance) >= maxDistance || track.isFixed() || target.isFixed()) {
            return false;
        }
        if (ttype == 5 || ttype == 4) {
            return true;
        }
        return isAligned(item, track, target, checkTime) || isAligned(item, track, target, track.getStartTime() + track.getDuration());
    }

    /**
     * Identity counts as not the same, so an item never matches itself; two null texts match, and
     * a single null does not.
     */
    public static final boolean hasSameText(TimelineItem me, TimelineItem item) {
        if (me == item) {
            return false;
        } else {
            CharSequence s1 = me.text;
            CharSequence s2 = item.text;
            if (s1 == s2) {
                return true;
            } else {
                return s1 != null && s1.equals(s2);
            }
        }
    }

    /**
     * False when either item returns no coordinates at pos.
     */
    public static boolean isAligned(TimelineView item, TimelineItem track, TimelineItem target, long pos) {
        float[] si = track.getCoords(item, pos);
        float[] ti = target.getCoords(item, pos);
        return si != null && ti != null ? isCompatible(track.getType(), target.getType(), si, ti) : false;
    }

    public static BitmapCache renderFrame(TimelineItem obj, TimelineView item, BitmapCache cahce, int layerType) {
        if (cahce == null) {
            cahce = new BitmapCache();
        }
        // Width and height round up, so a 10.2 by 5 item gets an 11 by 5 bitmap.
        int w = (int) Math.ceil((double) obj.width);
        int h = (int) Math.ceil((double) obj.height);
        cahce.prepare(w, h, item.getBitmapConfig(), false, layerType);
        TiledBitmapCanvas Canvas = cahce.get();
        // The view must also implement ItemRenderer, or the cast below throws ClassCastException.
        if (Canvas != null) {
            ((ItemRenderer) item).drawItem(obj, Canvas.canvas, 0.0F, 0.0F, true);
            if (item.isHardwareAccelerated()) {
                Canvas.split(item.getWidth(), item.getHeight(), item.getTileRows(), item.getTileCols());
            }
        }

        return cahce;
    }


    /**
     * Plain int product that wraps on overflow; 2, 3, 4 gives 24.
     */
    public static int volume(int w, int h, int d) {

        return w * h * d;
    }


    /**
     * Only types 1 and 6 can be compatible: type 1 needs the target's first coordinate below the
     * track's third, type 6 the target's third above the track's first.
     */
    public static boolean isCompatible(int type, int type2, float[] si, float[] ti) {
        if (type != type2) {
            return false;
        } else if (type == 1) {
            return ti[0] < si[2];
        } else {
            return type == 6 ? ti[2] > si[0] : false;
        }
    }


    /**
     * 文本替换
     */
    public static void setText(TimelineItem me, CharSequence s) {
        // The text is stored even when empty; lines changes only when the literal two-character
        // "/n" occurs, and otherwise keeps its earlier value.
        me.text = s;
        if (!TextUtils.isEmpty(s)) {
            String t = String.valueOf(me.text);
            if (t.contains("/n")) {
                // The -1 limit keeps trailing empty pieces, so "a/nb/n" yields three entries.
                String[] items = t.split("/n", -1);
                if (items.length > 1) {
                    me.lines = items;
                }
            }

        }
    }


    public static final int compareItems(TimelineItem me, TimelineItem other) {
        if (me == other) {
            return 0;
        } else if (me == null) {
            return -1;
        } else if (other == null) {
            return 1;
        } else {
            // Orders by sort time first, then by the sign of the zOrder difference; a null item
            // sorts before any non-null one.
            long diff = me.getSortTime() - other.getSortTime();
            if (diff > 0L) {
                return 1;
            } else if (diff < 0L) {
                return -1;
            } else {
                int d1 = me.zOrder - other.zOrder;
                return d1 != 0 ? (d1 >= 0 ? 1 : -1) : me.hashCode() - me.hashCode();
            }
        }
    }

}
