/*
 * Full-screen debug panel that shows build, channel, push and guest info and offers tools. It can
 * read or write a channel comment in a file's zip comment, install an APK, open a URL or mini
 * game, list test games and start Douyin authorization. onCreate builds the views, wires the
 * buttons, registers with EventBus and creates the view model. dismiss unregisters it again. The
 * Douyin auth result arrives later through the tagged EventBus subscriber, which forwards the code
 * to the view model.
 */
package com.dalsalor.yiyuan.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.databinding.DialogFoobarBinding;
import com.dalsalor.yiyuan.main.cloud.CloudTestActivity;
import com.dalsalor.yiyuan.main.foobar.model.FooBarViewModel;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.GuestIdManager;
import com.dalsalor.yiyuan.manager.UpdateManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.norteria.kapaiougdt00.R;

import douyin.DouyinApiFactory;

import java.util.ArrayList;

import app.util3.ToastUtil;
import app.util3.MessageUtil;
import app.util3.ZipCommentUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.sdk.ChannelSdk;

import obvinex.bridge.MiniGameLauncher;

import app.callback4.StringListCallback;

public class FoobarDialog extends AlertDialog {

    /**
     * Assigned in onCreate. The sdcard button handlers read etFileName and etChannel through it,
     * so they rely on onCreate having run.
     */
    public DialogFoobarBinding binding;

    public AppCompatActivity activity;
    /**
     * Stays null until onCreate. tikTokResult checks for null because an event could arrive before
     * the model exists.
     */
    public FooBarViewModel viewModel = null;

    public FoobarDialog(@NonNull AppCompatActivity activity) {
        super(activity, R.style.customDialog_1);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        // Undoes the EventBus.register in onCreate, so a dismissed dialog no longer receives
        // tiktok_result_callback events. Every dismiss path in this class goes through here.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gravity, zero decor padding and MATCH_PARENT in both directions make the dialog fill the
        // screen instead of using the default dialog size.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }

        binding = DialogFoobarBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // Only with external storage write permission are the file tools wired up. Without it the
        // whole sdcard section is hidden, so those buttons never get listeners.
        boolean isPermissionGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (isPermissionGranted) {
            // The external storage root plus a slash is captured by the three lambdas. They append
            // the trimmed file name field to it.
            String prePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
            binding.tvPathPrefix.setText(String.format("路径前缀 %s", prePath));
            binding.btnReadChannel.setOnClickListener(v -> showChannelInfo(prePath, v));
            binding.btnWriteChannel.setOnClickListener(v -> saveChannel(prePath, v));
            binding.btnInstallApk.setOnClickListener(v -> checkUpdate(prePath, v));
        } else {
            binding.layoutSdcard.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.layoutSdcard, View.GONE);
        }

        String packageName = activity.getPackageName();
        String regId = MiPushClient.getRegId(activity.getApplicationContext());
        String cp = ChannelSdk.getInstance().getParams().toString();
        StringBuilder sb = new StringBuilder();
        sb.append("版本号 : ");
        sb.append(BTApp.versionCode);
        sb.append("   版本名称 : ");
        sb.append(BTApp.version);
        sb.append("\n");
        sb.append("当前环境 : ");
        sb.append("正式环境");
        sb.append("\n");
        sb.append("SD卡权限 : ");
        sb.append(isPermissionGranted ? "已获得" : "未获得");
        sb.append("\n");
        sb.append("渠道信息 : ");
        // An empty or null channel from AppSessionHelper is shown as 没有 instead of a blank.
        sb.append(TextUtils.isEmpty(AppSessionHelper.getChannelInfo()) ? "没有" : AppSessionHelper.getChannelInfo());
        sb.append("\n");
        sb.append("包名 : ");
        sb.append(packageName);
        sb.append("\n");
        sb.append("c_p : ");
        sb.append(cp);
        sb.append("\n");
        sb.append("ByteD : ");
        sb.append(BTApp.reportType);
        sb.append("\n");
        sb.append("last_time : ");
        sb.append("09261911");
        sb.append("\n");
        sb.append("MiPush : ");
        sb.append(regId);
        sb.append("\n");
        sb.append("guestid : ");
        sb.append(getGuestId());
        binding.tvInfo.setText(sb.toString());


        binding.btnShowApp.setOnClickListener(v -> showAppInfoDialog(v));

        // This one EditText is shared by the web and mini-game buttons, and each lambda reads its
        // current text at click time.
        EditText editText = findViewById(R.id.weburl);

        findViewById(R.id.goweb).setOnClickListener(v -> openWebUrl(editText, v));
        findViewById(R.id.btn_open_mini_game_with_qr).setOnClickListener(v -> openMiniGameWithQr(editText, v));

        // Registration happens once per onCreate and is paired with the unregister in dismiss.
        EventBus.getDefault().register(this);

        viewModel = new FooBarViewModel();

        findViewById(R.id.go_to_dou_yin).setOnClickListener(v -> onGoToDouyin(v));

        findViewById(R.id.btn_open_game_pager).setOnClickListener(v -> showGameList(v));
    }

    private void openWebUrl(EditText editText, View v) {
        VdsAgent.lambdaOnClick(v);
        // Blank or whitespace-only input returns without navigating or dismissing. The dialog
        // stays open for another try.
        String trim = editText.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return;
        }

        WebActivity.jump(activity, trim);
        dismiss();
    }

    public String getGuestId() {
        return GuestIdManager.getInstance().getGuestId();
    }

    private void onGoToDouyin(View v) {
        VdsAgent.lambdaOnClick(v);
        authorizeTikTok();
    }

    private void openMiniGameWithQr(EditText editText, View v) {
        VdsAgent.lambdaOnClick(v);
        String trim = editText.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return;
        }

        // The entered text is passed as the mini game's appId; the empty case is caught above.
        MiniGameLauncher.getInstance().openMiniGame(activity, trim);

        dismiss();
    }

    private void showGameList(View v) {
        VdsAgent.lambdaOnClick(v);
        // onFail only shows the message. onSuccess ignores the returned ids, prepares the cloud
        // test session and then opens CloudTestActivity with the dialog's context.
        viewModel.goToGameTestPager(new StringListCallback() {
            @Override
            public void onFail(@NonNull String message) {
                MessageUtil.showMessage(message);
            }

            @Override
            public void onSuccess(@NonNull ArrayList<String> ids) {
                AppSessionHelper.prepareCloudTest();
                Intent intent = new Intent(FoobarDialog.this.getContext(), CloudTestActivity.class);
                FoobarDialog.this.getContext().startActivity(intent);
            }
        });
    }

    private void showAppInfoDialog(View v) {
        VdsAgent.lambdaOnClick(v);
        Dialog appDialog = new ShowAppDialog(activity);
        appDialog.show();
        VdsAgent.showDialog(appDialog);
    }

    private void showChannelInfo(String prePath, View v) {
        VdsAgent.lambdaOnClick(v);
        String trim = binding.etFileName.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return;
        }

        // The full path is prefix plus name. Example: the root shown in tvPathPrefix plus a.apk.
        // The zip comment of that file is treated as the channel string.
        String comment = ZipCommentUtils.getZipComment(prePath + trim);
        // An empty or null comment gives 未读到渠道信息. Otherwise the comment itself is toasted.
        ToastUtil.show(getContext(), TextUtils.isEmpty(comment) ? "未读到渠道信息" : ("" + comment));
    }

    private void checkUpdate(String prePath, View v) {
        VdsAgent.lambdaOnClick(v);
        String trim = binding.etFileName.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return;
        }

        String path = prePath + trim;
        // Hands the file at prePath plus the entered name to UpdateManager to install. The name is
        // not checked beyond being non-blank.
        UpdateManager.Companion.getInstance().installApk(activity, path);
    }

    /**
     * Both the file name and the channel text must be non-blank. If either is empty, nothing is
     * written.
     */
    private void saveChannel(String prePath, View v) {
        VdsAgent.lambdaOnClick(v);
        String trim = binding.etFileName.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return;
        }

        String cs = binding.etChannel.getText().toString().trim();
        if (TextUtils.isEmpty(cs)) {
            return;
        }

        ZipCommentUtils.setZipComment(prePath + trim, cs);
    }


    /**
     * Returns quietly when activity is null. Any exception from creating the API or sending the
     * request is only printed, so a failed authorization shows nothing to the user.
     */
    public final void authorizeTikTok() {
        try {
            if (activity == null) return;
            douyinapi.DouyinApi douyinOpenApi = DouyinApiFactory.create(activity);
            Authorization.Request request = new Authorization.Request();
            // Requests the user_info and fans.check scopes in one comma-separated string.
            request.scope = "user_info,fans.check";
            // Names the activity that receives the authorization result. That result is expected
            // to come back as the tiktok_result_callback event below.
            request.callerLocalEntry = "com.dalsalor.yiyuan.main.tiktok.TikTokResultActivity";
            douyinOpenApi.authorize(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus delivers posts tagged tiktok_result_callback on the main thread, and only while the
     * dialog is registered, between onCreate and dismiss.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "tiktok_result_callback")
    private void tikTokResult(String authCode) {
        AppLogUtil.log("FoobarDialog", "抖音回调" + ",authCode=" + authCode);
        if (viewModel != null) {
            viewModel.postCode(authCode);
        }
    }
}
