package danmaku;

/**
 * An item that scrolls from left to right across the view in the given duration.
 */
public class ReverseDrawTask extends DrawTask {

    public ReverseDrawTask(TimeNode duration) {
        super(TYPE_SCROLL_LR);
        signFailedFlow = duration;
    }
}
