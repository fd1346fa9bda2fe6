// Stand-in for GrowingIO's com.growingio.android.sdk.autoburry.VdsAgent (not served): the hooks that
// GrowingIO's bytecode plugin inlines after clicks, visibility changes, dialogs, web loads and the
// like. The real call has already been made by the app when a hook runs; each hook only records
// its name and arguments in GrowingRecorder.
package com.growingio.android.sdk.autoburry;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.growingio.android.sdk.collection.GrowingRecorder;

import java.util.Map;

public class VdsAgent {
    private VdsAgent() {
    }

    public static void lambdaOnClick(View view) {
        GrowingRecorder.record("lambdaOnClick", view);
    }

    public static void lambdaOnCheckedChangedCompoundButton(CompoundButton button, boolean isChecked) {
        GrowingRecorder.record("lambdaOnCheckedChangedCompoundButton", button, isChecked);
    }

    public static void lambdaOnDialogClick(DialogInterface dialog, int which) {
        GrowingRecorder.record("lambdaOnDialogClick", dialog, which);
    }

    public static void onClick(Object listener, View view) {
        GrowingRecorder.record("onClick", listener, view);
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
        GrowingRecorder.record("onClick", listener, dialog, which);
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
        GrowingRecorder.record("onItemClick", listener, parent, view, position, id);
    }

    public static void onItemSelected(Object listener, AdapterView<?> parent, View view, int position, long id) {
        GrowingRecorder.record("onItemSelected", listener, parent, view, position, id);
    }

    public static void onSetViewVisibility(View view, int visibility) {
        GrowingRecorder.record("onSetViewVisibility", view, visibility);
    }

    /** webView is an android.webkit.WebView or the X5 WebView. */
    public static void loadUrl(Object webView, String url) {
        GrowingRecorder.record("loadUrl", webView, url);
    }

    public static void loadUrl(Object webView, String url, Map<String, String> additionalHttpHeaders) {
        GrowingRecorder.record("loadUrl", webView, url);
    }

    public static void loadData(Object webView, String data, String mimeType, String encoding) {
        GrowingRecorder.record("loadData", webView, mimeType, encoding);
    }

    public static void loadDataWithBaseURL(Object webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        GrowingRecorder.record("loadDataWithBaseURL", webView, baseUrl, mimeType, encoding, historyUrl);
    }

    public static void setWebChromeClient(Object webView, Object client) {
        GrowingRecorder.record("setWebChromeClient", webView, client);
    }

    public static void onProgressChangedStart(Object webView, int progress) {
        GrowingRecorder.record("onProgressChangedStart", webView, progress);
    }

    public static void onProgressChangedEnd(Object webView, int progress) {
        GrowingRecorder.record("onProgressChangedEnd", webView, progress);
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        GrowingRecorder.record("onBroadcastReceiver", receiver, intent == null ? null : intent.getAction());
    }

    public static void onNewIntent(Object activity, Intent intent) {
        GrowingRecorder.record("onNewIntent", activity, intent == null ? null : intent.getAction());
    }

    public static void onLocationChanged(Object listener, Location location) {
        GrowingRecorder.record("onLocationChanged", listener);
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
        GrowingRecorder.record("onNotify", id);
    }

    public static void onPendingIntentGetActivityShortBefore(Context context, int requestCode, Intent intent, int flags) {
        GrowingRecorder.record("onPendingIntentGetActivityShortBefore", requestCode, flags);
    }

    public static void onPendingIntentGetActivityShortAfter(Context context, int requestCode, Intent intent, int flags,
                                                            PendingIntent pendingIntent) {
        GrowingRecorder.record("onPendingIntentGetActivityShortAfter", requestCode, flags);
    }

    public static void onPendingIntentGetBroadcastBefore(Context context, int requestCode, Intent intent, int flags) {
        GrowingRecorder.record("onPendingIntentGetBroadcastBefore", requestCode, flags);
    }

    public static void onPendingIntentGetBroadcastAfter(Context context, int requestCode, Intent intent, int flags,
                                                        PendingIntent pendingIntent) {
        GrowingRecorder.record("onPendingIntentGetBroadcastAfter", requestCode, flags);
    }

    public static void onFragmentResume(Object fragment) {
        GrowingRecorder.record("onFragmentResume", fragment);
    }

    public static void onFragmentPause(Object fragment) {
        GrowingRecorder.record("onFragmentPause", fragment);
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
        GrowingRecorder.record("onFragmentHiddenChanged", fragment, hidden);
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        GrowingRecorder.record("setFragmentUserVisibleHint", fragment, isVisibleToUser);
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object shownTransaction) {
        GrowingRecorder.record("onFragmentShow", fragment);
    }

    public static void showDialog(Object dialog) {
        GrowingRecorder.record("showDialog", dialog);
    }

    public static void showDialogFragment(Object dialogFragment, Object fragmentManager, String tag) {
        GrowingRecorder.record("showDialogFragment", dialogFragment, tag);
    }

    public static void showAlertDialogBuilder(Object builder, Object dialog) {
        GrowingRecorder.record("showAlertDialogBuilder", dialog);
    }

    public static void showToast(Object toast) {
        GrowingRecorder.record("showToast", toast);
    }

    public static void showAsDropDown(PopupWindow popup, View anchor, int xoff, int yoff) {
        GrowingRecorder.record("showAsDropDown", popup, anchor, xoff, yoff);
    }

    public static void showAsDropDown(PopupWindow popup, View anchor, int xoff, int yoff, int gravity) {
        GrowingRecorder.record("showAsDropDown", popup, anchor, xoff, yoff, gravity);
    }

    public static void showAtLocation(PopupWindow popup, View parent, int gravity, int x, int y) {
        GrowingRecorder.record("showAtLocation", popup, parent, gravity, x, y);
    }
}
