package com.syvonix.lib.applet.media.video;

/** The player service's binder interface, under the name its implementation extends. */
public interface IPlayerService extends IPlayerBinder {

    abstract class PlayerBinderBase extends IPlayerBinder.PlayerBinderBase implements IPlayerService {
    }
}
