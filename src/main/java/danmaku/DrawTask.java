package danmaku;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * A danmaku item as it is measured and drawn: its text (split into lines when it has more than
 * one), the size it takes, its decorations and how long it stays.
 */
public class DrawTask extends BaseDanmaku {

    /** The text's lines, or null when the text is drawn as one line. */
    public String[] lines;
    /** Measured size in px. */
    public float paintWidth;
    public float paintHeight;
    /** Gap in px between the edge and the text. */
    public int padding;
    /** 0 for none. */
    public int borderColor;
    public int underlineColor;
    /** How long the item stays, shared with the other tasks of its kind. */
    public TimeNode signFailedFlow;

    public DrawTask(int type) {
        super(type);
    }
}
