/*
 * Receives the IPC result of a forwarded menu click; on success, failure or cancel alike it moves
 * the task's host activity to the front, ignoring the message and error details.
 */
package m6;

public class MenuTaskCallback extends com.syvonix.lib.applet.ipc.IpcCallback.IpcCallbackStub {


    public final MenuTask task;


    public MenuTaskCallback(MenuTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String message) {
        bringHostToFront();
    }

    @Override
    public void onFail(int code, String msg) {
        bringHostToFront();
    }

    @Override
    public void onCancel() {
        bringHostToFront();
    }

    public final void bringHostToFront() {
        task.activity.moveTaskToFront();
    }
}
