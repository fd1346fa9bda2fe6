package com.syvonix.lib.applet.ipc;

import android.graphics.Bitmap;
import android.os.RemoteException;

/**
 * The calls an applet's API modules make on the host (main) side through ApiListener.callIpcService:
 * each answer comes back through an {@link IpcCallback}. Applets run in the host's process here, so
 * {@link AidlServer} answers them directly; a call that cannot reach the host throws
 * RemoteException.
 */
public interface IpcService {

    /** The host user's info (a JSON object: nickName, avatarUrl, …) for getUserInfo. */
    void getUserInfo(IpcCallback callback) throws RemoteException;

    /** Shares the applet: shareJson (app info, params of the call), with the cover bitmap if any. */
    void shareAppMessage(String shareJson, Bitmap bitmap, IpcCallback callback) throws RemoteException;

    /** A more-menu item the applet registered was clicked; extData is the app info and the menu's data. */
    void onRegisteredMoreMenuItemClicked(String appId, String path, String menuId, String extData, Bitmap bitmap,
                                         IpcCallback callback) throws RemoteException;
}
