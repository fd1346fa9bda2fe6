package danmaku;

/**
 * An item fixed at the top of the view for the given duration.
 */
public class ChannelUtils extends DrawTask {

    public ChannelUtils(TimeNode duration) {
        super(TYPE_FIX_TOP);
        signFailedFlow = duration;
    }
}
