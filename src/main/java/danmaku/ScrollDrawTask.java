package danmaku;

/**
 * An item that scrolls from right to left across the view in the given duration.
 */
public class ScrollDrawTask extends DrawTask {

    public ScrollDrawTask(TimeNode duration) {
        super(TYPE_SCROLL_RL);
        signFailedFlow = duration;
    }
}
