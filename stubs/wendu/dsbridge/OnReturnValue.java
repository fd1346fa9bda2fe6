// Stand-in for DSBridge-Android's OnReturnValue: receives the value a page handler returned to
// DWebView.callHandler.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
