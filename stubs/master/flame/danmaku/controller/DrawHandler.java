// Stand-in for DanmakuFlameMaster's DrawHandler: here only its Callback, how a danmaku view reports
// to its owner.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    private DrawHandler() {
    }

    public interface Callback {
        /** The view is ready: items can be added and it can start. */
        void prepared();

        /** Called on every frame with the play time. */
        void updateTimer(DanmakuTimer timer);

        /** An item appears on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every added item has been shown and has left the screen. */
        void drawingFinished();
    }
}
