// Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku.danmaku.model): one danmaku
// item, with the fields the code sets and the view draws from.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Fixed at the bottom, centred. */
    public static final int TYPE_FIX_BOTTOM = 4;
    /** Fixed at the top, centred. */
    public static final int TYPE_FIX_TOP = 5;
    /** Scrolls from left to right. */
    public static final int TYPE_SCROLL_LR = 6;

    public CharSequence text;
    /** One of the TYPE_* values: how the item moves. */
    public int type = TYPE_SCROLL_RL;
    /** Text size in px (times the context's scaleTextSize). */
    public float textSize = 25f;
    public int textColor = 0xFFFFFFFF;
    /** A locked item is always shown; unlocked items are dropped when every line is full. */
    public boolean locked;
    /** Items of a higher priority are drawn over those of a lower one. */
    public int priority;

    private long time;

    public BaseDanmaku() {
    }

    public BaseDanmaku(int type) {
        this.type = type;
    }

    /** The view time (ms, see DanmakuView.getCurrentTime) at which the item appears. */
    public void setStartTime(long time) {
        this.time = time;
    }

    public long getStartTime() {
        return time;
    }

    public int getType() {
        return type;
    }
}
