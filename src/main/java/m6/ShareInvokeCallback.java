/*
 * Receives the outcome of the remote share request. Every outcome brings the applet's task back to
 * the front, and only success first records a share event.
 */
package m6;

import com.syvonix.lib.applet.ipc.IpcCallback.IpcCallbackStub;

public class ShareInvokeCallback extends IpcCallbackStub {

    public final ShareMessageInvoker invoker;

    public ShareInvokeCallback(ShareMessageInvoker invoker) {
        this.invoker = invoker;
    }

    @Override
    public void onCancel() {
        bringHostToFront();
    }

    @Override
    public void onSuccess(String shareTicket) {
        ShareAppMessageApi.delegateRecordShareEvent(invoker.api, invoker.activity, invoker.info);
        bringHostToFront();
    }

    @Override
    public void onFail(int code, String msg) {
        bringHostToFront();
    }

    public final void bringHostToFront() {
        invoker.activity.moveTaskToFront();
    }

}
