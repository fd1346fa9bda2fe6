/*
 * Abstract DanmakuEngine base adding only a no-argument constructor; subclasses implement every
 * method.
 */
package danmaku2;

public abstract class BaseDanmakuEngine implements DanmakuEngine {

    public BaseDanmakuEngine()
    {
    }

    @Override
    public abstract void setOnDanmakuShownListener(ShownListener shownListener);

}
