package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard of an activity with an invisible full-height popup that resizes with
 * it. The listener gets the keyboard height and the safe gap under the window that is there with
 * no keyboard (a navigation bar, for instance).
 */
public class KeyboardHeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface HeightListener {
        void onHeightChanged(int softInputHeight, int safe);
    }

    public final Activity activity;
    public final View popupView;
    public HeightListener heightListener;
    public int safe = -1;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setHeightListener(HeightListener listener) {
        heightListener = listener;
    }

    /**
     * Shows the popup once the activity's content has a window to attach to.
     */
    public void start() {
        View parent = activity.findViewById(android.R.id.content);
        if (isShowing() || parent == null) {
            return;
        }
        parent.post(() -> {
            if (!isShowing() && parent.getWindowToken() != null) {
                showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            }
        });
    }

    public void close() {
        heightListener = null;
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        dismiss();
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        popupView.getWindowVisibleDisplayFrame(frame);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int gap = Math.max(0, screenHeight - frame.bottom);
        // The smallest gap seen is the one without the keyboard.
        if (safe < 0 || gap < safe) {
            safe = gap;
        }
        if (heightListener != null) {
            heightListener.onHeightChanged(gap - safe, safe);
        }
    }
}
