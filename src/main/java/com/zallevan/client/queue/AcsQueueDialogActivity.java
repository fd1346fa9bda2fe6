/*
 * A screen that shows queue progress and sends the user's choice to the default queue UI listener.
 * It is started or brought back through showQueueDialog. While it exists it also redraws itself on
 * each broadcast of its action, using the same bundle keys as the launch extras. A "handle" value
 * picks the title, the message and the two buttons. Every button action tells the listener, or
 * falls back, and then closes the screen. The listener's register status tracks whether the screen
 * is alive: true in onCreate and false in onDestroy.
 */
package com.zallevan.client.queue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppDefaultQueueUiListener;
import com.zallevan.client.api.CloudAppQueueListener;
import com.zallevan.client.utils.Utils;

import app.queue.QueueManager;
import app.util.AppContextHolder;
import app.util.LogHelper;

/**
 * Queue screen of the default queue UI. It is opened with a "handle" (join, queuing, switch,
 * onTurn, failure) and afterwards follows the queue through the "com.ixdevia.queue.action"
 * broadcast; "onPlaying" closes it.
 */
public class AcsQueueDialogActivity extends Activity {
    private static final String TAG = "AcsQueueDialogActivity";
    /**
     * Receivers registered as not exported only accept broadcasts sent from this app.
     */
    public static final String ACTION_QUEUE = "com.ixdevia.queue.action";

    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private boolean receiverRegistered;

    private final BroadcastReceiver queueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                showState(extras);
            }
        }
    };

    /**
     * Opens (or updates) the queue screen with the queue state in the bundle.
     */
    public static void showQueueDialog(Bundle bundle) {
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent(context, AcsQueueDialogActivity.class);
        // The application context is not an activity, so NEW_TASK is required. SINGLE_TOP sends a
        // new state to onNewIntent when the screen is already on top, instead of stacking a second
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the window does not close the screen, so the queue cannot be left by
        // accident.
        setFinishOnTouchOutside(false);
        setContentView(buildContentView());
        ContextCompat.registerReceiver(this, queueReceiver, new IntentFilter(ACTION_QUEUE),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // This flag ensures onDestroy unregisters only a receiver that was actually registered.
        receiverRegistered = true;
        CloudAppDefaultQueueUiListener listener = getQueueListener();
        if (listener != null) {
            listener.setRegisterStatus(true);
        }
        // The launch extras are shown last, once the views exist.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showState(extras);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest state rather than the one the screen was
        // first opened with.
        setIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            showState(extras);
        }
    }

    @Override
    protected void onDestroy() {
        CloudAppDefaultQueueUiListener listener = getQueueListener();
        if (listener != null) {
            listener.setRegisterStatus(false);
        }
        if (receiverRegistered) {
            unregisterReceiver(queueReceiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back keeps the user in the queue in the background instead of quitting it.
        queueInBackground();
    }

    private CloudAppDefaultQueueUiListener getQueueListener() {
        CloudAppQueueListener listener = QueueManager.getInstance().getListener();
        // Any other listener type yields null, so the button actions only close the screen, except
        // quit, which then stops the client.
        return listener instanceof CloudAppDefaultQueueUiListener ? (CloudAppDefaultQueueUiListener) listener : null;
    }

    private View buildContentView() {
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        messageView = new TextView(this);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(this);
        positiveButton = new Button(this);
        // A width of 0 with weight 1 gives both buttons equal halves of the row. A hidden negative
        // button leaves the whole row to the positive one.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    private void showState(Bundle bundle) {
        // A missing handle becomes "", which matches no case and leaves the screen unchanged.
        String handle = bundle.getString("handle", "");
        LogHelper.info(TAG, "showState handle = " + handle);
        switch (handle) {
            case "join":
            case "switch":
                titleView.setText("正在排队");
                messageView.setText("正在为您分配云设备，请稍候…");
                showButtons("退出排队", v -> quitQueue(), "后台排队", v -> queueInBackground());
                break;
            case "queuing":
                titleView.setText("正在排队");
                // getInt returns 0 when "index" is missing.
                messageView.setText("当前排在第 " + bundle.getInt("index") + " 位");
                showButtons("退出排队", v -> quitQueue(), "后台排队", v -> queueInBackground());
                break;
            case "onTurn":
                titleView.setText("排队完成");
                messageView.setText(bundle.getBoolean("optimal") ? "已为您分配到最优设备，是否开始？" : "已轮到您，是否开始？");
                showButtons("放弃", v -> refuse(), "开始", v -> startPlay());
                break;
            case "failure":
                titleView.setText("排队失败");
                // For example, message "timeout" with code 5 shows "timeout(5)"; a missing code
                // shows 0.
                messageView.setText(bundle.getString("message", "") + "(" + bundle.getInt("code") + ")");
                // A null negative label hides that button, so only the confirm button remains.
                showButtons(null, null, "确定", v -> finish());
                break;
            case "onPlaying":
                finish();
                break;
            default:
                break;
        }
    }

    private void showButtons(String negative, View.OnClickListener onNegative, String positive,
                             View.OnClickListener onPositive) {
        // Only the negative button is ever hidden, and the positive button's label and action are
        // replaced on every state.
        negativeButton.setVisibility(negative == null ? View.GONE : View.VISIBLE);
        negativeButton.setText(negative);
        negativeButton.setOnClickListener(onNegative);
        positiveButton.setText(positive);
        positiveButton.setOnClickListener(onPositive);
    }

    private void quitQueue() {
        CloudAppDefaultQueueUiListener listener = getQueueListener();
        if (listener != null) {
            listener.quitQueue();
        } else {
            // Without the default listener, quitting stops the client directly.
            CloudAppClient.stop();
        }
        finish();
    }

    private void queueInBackground() {
        CloudAppDefaultQueueUiListener listener = getQueueListener();
        if (listener != null) {
            listener.onQueuingBackground();
        }
        finish();
    }

    private void refuse() {
        CloudAppDefaultQueueUiListener listener = getQueueListener();
        if (listener != null) {
            listener.refusedQueue();
        }
        finish();
    }

    private void startPlay() {
        CloudAppDefaultQueueUiListener listener = getQueueListener();
        if (listener != null) {
            listener.startPlay(Utils.getPlayerFragment());
        }
        finish();
    }
}
