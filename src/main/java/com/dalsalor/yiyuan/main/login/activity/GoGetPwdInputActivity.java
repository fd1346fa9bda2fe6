/*
 * Runs the first step of password recovery, where the user enters an account name and answers an
 * image captcha. Each captcha load makes a new commitKey from the current time in milliseconds and
 * fetches the image from a URL ending in that key. The same key is sent with the typed answer.
 * CaptchaVerifyPresenter's verifyImgSucc result carries the bound mobile. If it has one, the flow
 * moves to GoGetPwdAuthActivity. If not, a dialog offers customer chat.
 */
package com.dalsalor.yiyuan.main.login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import compat.ActivityHelper;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.login.VerifyIMGCodeBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityGoGetpwdLayoutBinding;
import com.dalsalor.yiyuan.dialog.ContactCustomDialog;
import com.dalsalor.yiyuan.dialog.OKDialog;
import com.dalsalor.yiyuan.main.login.presenter.CaptchaVerifyPresenter;
import com.dalsalor.yiyuan.main.login.view.CaptchaVerifyView;
import com.dalsalor.yiyuan.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.growingio.android.sdk.autoburry.VdsAgent;

import consult.ConsultHelper;

public class GoGetPwdInputActivity extends BaseActivity implements CaptchaVerifyView {
    public ActivityGoGetpwdLayoutBinding binding;

    /**
     * 图片验证码用到的检验码
     */
    public String commitKey;

    /**
     * 图片验证码presenter
     */
    public CaptchaVerifyPresenter presenter;

    @Override
    public void initData() {
    }

    @Override
    public void initViewProperty() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setForbidStartActivityAnimation(true);

        presenter = new CaptchaVerifyPresenter();
        presenter.setView(this);
        binding = ActivityGoGetpwdLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleLayout.setTitleText("找回密码");
        binding.titleLayout.setOnTitleListener(new TitleLayout.SimpleOnTitleListener() {
            @Override
            public void onClickBack() {
                GoGetPwdInputActivity.this.finish();
            }
        });

        // The next button submits the entered answer and the refresh button loads a new captcha.
        binding.next.setOnClickListener(this::onSubmitClick);
        binding.replaceImg.setOnClickListener(this::onRefreshClick);

        // Loading here sets commitKey, so it is non-null before the first submit.
        loadCaptcha();
    }

    /**
     * The Huawei helper runs on API 27 and above. A blank account or captcha after trimming sends
     * no request and shows nothing.
     */
    private void onSubmitClick(View it) {
        VdsAgent.lambdaOnClick(it);
        if (DeviceUtils.Companion.isHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ActivityHelper.applyCompatFix(GoGetPwdInputActivity.this);
        }

        String username = binding.account.getText().toString().trim();
        String captcha = binding.yzm.getText().toString().trim();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(captcha)) {
            return;
        }
        if (presenter != null) {
            // commitKey ties the answer to the image now shown. A refresh replaces both, so an
            // answer to the old image will not match.
            presenter.verifyImgCode(username, captcha, commitKey);
        }
    }

    /**
     * Tapping refresh makes a new commitKey and therefore a new image.
     */
    private void onRefreshClick(View it) {
        VdsAgent.lambdaOnClick(it);
        loadCaptcha();
    }

    /**
     * The captcha image is served by the API: its base is the app.api.base setting, as for the
     * HTTP clients, read once.
     */
    private static final String CAPTCHA_URL = System.getProperty("app.api.base", "https://api.example/appapi/")
            + "captcha/getcode?commitKey=";

    /**
     * The URL is built once per process from the app.api.base system property, with a built-in
     * default.
     */
    public String getCaptchaUrl() {
        return CAPTCHA_URL;
    }

    public void loadCaptcha() {
        // Memory and disk caching are both skipped, so every load goes to the server for a new
        // image instead of showing a stored one.
        commitKey = System.currentTimeMillis() + "";
        Glide.with(this).load(getCaptchaUrl() + commitKey).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.authImg);
    }

    public void getImg(String data) {

    }

    /**
     * 找回密码-验证成功，得到手机号，跳转到第二步
     */
    @Override
    public void verifyImgSucc(VerifyIMGCodeBean verifyIMGCodeBean, String username) {
        // With an empty mobile the flow cannot go on to SMS verification. Both dialog buttons
        // close this screen, and OK also opens the consult chat tagged "找回密码".
        String phone = verifyIMGCodeBean.getMobile();

        if (TextUtils.isEmpty(phone)) {
            Dialog dialog = new ContactCustomDialog(this, new OKDialog.OkDialogListener() {
                @Override
                public void onOk() {
                    finish();
                    ConsultHelper.startUnicornChat(GoGetPwdInputActivity.this, "找回密码");
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
            dialog.show();
            VdsAgent.showDialog(dialog);

        } else {
            // Finishing after the jump takes this step off the back stack, so back from the SMS
            // screen does not return here.
            GoGetPwdAuthActivity.jump(this, phone, username);
            finish();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // 错误处理
        showToast_("" + msg);
    }

    public static void jump(Activity activity) {
        Intent intent = new Intent(activity, GoGetPwdInputActivity.class);
        activity.startActivity(intent);
    }
}
