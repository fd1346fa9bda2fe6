/*
 * Shows a full-screen login animation with the current username, then switches to a success panel
 * and hands control to the login logic. onCreate fills both account labels, starts an endless
 * spinner and posts message 0 after 3500 ms. The handler reacts to message 0 by showing the second
 * panel and posting message 1 after 1500 ms. Message 1 closes the dialog and calls
 * SdkLoginLogic.LoginSuccess with the stored activity and 2, so the user sees about 3.5 s of
 * loading and 1.5 s of success, 5 s in all.
 */
package com.game.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.business.SdkLoginLogic;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.utils.MResource;
import com.game.sdk.utils.UserLoginUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ShowLoginAnimDialog extends Dialog {

    Context mContext;
    /**
     * Set only by the three-argument constructor; with the one-argument constructor it stays null
     * and the finishing check in the handler never stops the messages.
     */
    Activity mAcontext;
    private static final String TAG = "-----ShowLoginAnimDialog-----";
    RelativeLayout ll_login_anim1, ll_login_anim2;
    TextView account, successAccount;
    private ImageView loading;
    public ShowLoginAnimDialog(Context context, int theme, Activity acontext) {
        super(context, theme);
        mContext = context;
        mAcontext = acontext;
    }

    public ShowLoginAnimDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * @Title: rotaAnimation
     * @Description: 旋转动画预加载
     * @return: Animation
     */
    public static Animation rotaAnimation() {
        // Rotates 0 to 355 degrees about the view centre every 888 ms at constant speed,
        // restarting forever; each call builds a new instance.
        RotateAnimation refreshingAnimation = new RotateAnimation(0, 355f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        refreshingAnimation.setInterpolator(new LinearInterpolator());
        refreshingAnimation.setDuration(888);
        refreshingAnimation.setRepeatCount(Animation.INFINITE);
        refreshingAnimation.setStartOffset(0);
        refreshingAnimation.setRepeatMode(Animation.RESTART);
        return refreshingAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a context no layout is set and no message is posted, so this dialog never
        // reaches LoginSuccess.
        if (mContext == null) {
            LogUtil.getInstance().e(TAG, "登录动画-----ShowLoginAnimDialog========= ");
            return;

        }
        setContentView(MResource.getLayoutID(mContext, "a_sdk_dialog_login_anim"));
        setCanceledOnTouchOutside(false);
        // The window is stretched to match its parent after setContentView so the layout fills the
        // screen.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        //获取控件

        ll_login_anim1 = findViewById(MResource.getIdentifier(mContext, "id", "ll_login_anim1"));
        ll_login_anim2 = findViewById(MResource.getIdentifier(mContext, "id", "ll_login_anim2"));
        account = findViewById(MResource.getIdentifier(mContext, "id", "account"));
        successAccount = findViewById(MResource.getIdentifier(mContext, "id", "success_account"));
        loading = findViewById(MResource.getIdentifier(mContext, "id", "loading"));

        // Requires a logged-in user record; both panels show the same username.
        account.setText(UserLoginUtils.getInstance().getUserInfoBean().getUsername());
        successAccount.setText(UserLoginUtils.getInstance().getUserInfoBean().getUsername());

        loading.startAnimation(rotaAnimation());

        // The 3500 ms delay is counted from onCreate, which runs on the first show().
        handler.sendEmptyMessageDelayed(0, 3500);
    }


    /**
     * The Handler is bound to the looper of the thread that creates the dialog. Messages are not
     * removed on dismiss, so a pending message still finishes the login after an early close; once
     * the host activity is finishing they do nothing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning true marks the message as handled, so nothing else runs once the host is
            // finishing.
            if (mAcontext != null && mAcontext.isFinishing()) {
                return true;
            }
            switch (msg.what) {
                case 0:
                    ll_login_anim1.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_login_anim1, View.GONE);
                    ll_login_anim2.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_login_anim2, View.VISIBLE);
                    handler.sendEmptyMessageDelayed(1, 1500);
                    return true;
                case 1:
                    // The dialog is dismissed before LoginSuccess is called.
                    dismiss();
                    SdkLoginLogic.getInstance().LoginSuccess(mAcontext, 2);
                    return true;

                default:
                    break;
            }
            // Other message codes return false, so the Handler falls back to its own
            // handleMessage.
            return false;
        }
    });


}
