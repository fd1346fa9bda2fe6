package danmaku;

/**
 * An item fixed at the bottom of the view for the given duration.
 */
public class ContextProvider extends DrawTask {

    public ContextProvider(TimeNode duration) {
        super(TYPE_FIX_BOTTOM);
        signFailedFlow = duration;
    }
}
