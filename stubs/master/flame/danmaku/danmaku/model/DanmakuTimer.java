// Stand-in for DanmakuFlameMaster's DanmakuTimer: the play time of a danmaku view.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    /** Play time in ms: time since start, without the paused spans. */
    public long currMillisecond;

    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }
}
