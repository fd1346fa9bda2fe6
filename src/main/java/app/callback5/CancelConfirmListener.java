/*
 * Callback pair invoked when a choice is cancelled or confirmed.
 */
package app.callback5;

/**
 * 取消/确定回调
 */
public interface CancelConfirmListener {
    void cancel();
    void confirm();
}
