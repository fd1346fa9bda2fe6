/*
 * Result callback for the host: two required report methods, plus payment and click hooks that
 * implementers may leave to their defaults.
 */
package telribex;

import android.app.Activity;
import android.view.View;

public interface ResultCallback {
    boolean onSuccess(int status, String message);

    void onFailure(int errorCode, String message);

    /**
     * 云游戏内发起的支付，交给宿主处理；默认不处理
     */
    default void notifyPayment(Activity activity, String message) {
    }

    /**
     * 宿主先处理云游戏页的点击，返回 true 表示已消费；默认不消费
     */
    default boolean handleClickEvent(Activity activity, View view) {
        return false;
    }
}
