package com.syvonix.lib.applet.api;

import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.ipc.AidlServer;
import com.syvonix.lib.applet.ipc.IpcService;
import com.syvonix.lib.applet.main.FinAppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What an API module sees of the applet that runs it: the applet's file configuration and
 * context, and a way to run work that must happen in the host (main) process.
 */
public interface ApiListener {

    AppConfig getAppConfig();

    FinAppContext getAppContext();

    /** Runs an action that the host process answers (method names the action for the log). */
    void callIpc(String method, Function0<Unit> action);

    /** Runs an action in the main process of the host app. */
    void callInMainProcess(String method, Function0<Unit> action);

    /**
     * Runs an action on the host side's IPC service, the way {@link #callIpc} runs one (method
     * names the action for the log).
     */
    default void callIpcService(String method, Function1<? super IpcService, ?> action) {
        callIpc(method, () -> {
            action.invoke(AidlServer.getInstance());
            return Unit.INSTANCE;
        });
    }
}
