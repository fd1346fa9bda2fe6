package com.syvonix.lib.applet.ipc;

/**
 * The answer of a call across to the host side (the host's handlers for user profile, jssdk
 * config, opening other applets...): success with a result, failure or error with a code, or
 * cancel.
 */
public interface IpcCallback {

    void onSuccess(String result);

    void onFail(int code, String message);

    void onError(int code, String message);

    void onCancel();

    /** A callback whose answers do nothing until overridden. */
    abstract class IpcCallbackStub implements IpcCallback {
        @Override
        public void onSuccess(String result) {
        }

        @Override
        public void onFail(int code, String message) {
        }

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onCancel() {
        }
    }
}
