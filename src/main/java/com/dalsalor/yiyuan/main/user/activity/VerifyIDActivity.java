/*
 * Drives the real-name screen in one of three modes taken from the "type" extra. Mode 1 submits a
 * new name and ID number. Mode 2 shows the stored verified details read-only, with a button that
 * reopens this activity in mode 3 and closes itself. Mode 3 submits a change. Both success
 * callbacks post change_userinfo and change_realname events on EventBus before finishing, and
 * opening and closing skip window animations.
 */
package com.dalsalor.yiyuan.main.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActivityVerifyidBinding;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.web.WebGameLauncher;

import account.presenter.RealNameAuthPresenter;

import contract.RealNameAuthView;

import app.util3.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * 实名认证
 *
 * 1-实名认证
 * 2-认证参看
 * 3-更改名字
 * 0-error
 *
 */
public class VerifyIDActivity extends BaseActivity implements RealNameAuthView {
    /**
     * Set once in onCreate; 0 means the extra was missing, and the screen then closes at once.
     */
    public int verifyType;
    public RealNameAuthPresenter presenter;
    public ActivityVerifyidBinding binding;

    public static void jump(Activity baseActivity, int type) {
        if(!AppSessionHelper.checkLoginOrJump(baseActivity)){
            return;
        }
        Intent intent = new Intent(baseActivity, VerifyIDActivity.class);
        intent.putExtra("type", type);
        baseActivity.startActivity(intent);
        // Paired with the override in finish so the screen neither animates in nor out.
        baseActivity.overridePendingTransition(0,0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = ActivityVerifyidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        presenter = new RealNameAuthPresenter();
        presenter.setView(this);

        verifyType = getIntent().getIntExtra("type", 0);

        if (verifyType == 0) {
            ToastUtil.show(this, "类型错误");
            finish();
            return;
        }

        if (verifyType == 1) {
            binding.title.setTitleText("实名认证");
            binding.ok.setText("提交");
            binding.ok.bindInputs(binding.name, binding.code);
        } else if (verifyType == 2) {
            binding.name.setVisibility(View.GONE);
            binding.llCode.setVisibility(View.GONE);
            binding.llVerified.setVisibility(View.VISIBLE);
            binding.tvVerifyRequest.setVisibility(View.GONE);
            // The commit button is shown here as the change entry; the count check below hides it.
            binding.ok.setVisibility(View.VISIBLE);
            binding.llVerifyTip.setVisibility(View.GONE);

            binding.title.setTitleText("实名认证");
            binding.ok.setText("更改认证信息");

            // Without stored user data there is nothing to show, so the screen closes; the click
            // listener below is still attached.
            UserData userData = AppSessionHelper.getUserData();
            if (userData != null) {
                String cardId = userData.getCardNo();
                String name = userData.getRealName();

                binding.name.setText(name + "");
                binding.code.setText(cardId + "");

                binding.tvName.setText(name);
                binding.tvCode.setText(cardId);

                // Both inputs are filled but disabled and greyed, so mode 2 only displays the
                // data.
                binding.name.setEnabled(false);
                binding.code.setEnabled(false);

                binding.code.setTextColor(Color.parseColor("#8A8A8F"));
                binding.name.setTextColor(Color.parseColor("#8A8A8F"));

                // Users who have already verified twice lose the change button. A count of 2 hides
                // it, while 0 or 1 leaves it visible and enabled.
                int authenticationTimes = userData.getAuthenticationTimes();
                binding.ok.setEnabled(true);
                if(authenticationTimes >= 2){
                    binding.ok.setVisibility(View.GONE);
                }
            } else {
                finish();
            }

        } else if (verifyType == 3){
            binding.ok.bindInputs(binding.name, binding.code);
            binding.title.setTitleText("更改实名认证");
            binding.ok.setText("确认修改");
        }

        binding.ok.setOnClickListener(this::onSubmitClick);

    }
    private void onSubmitClick(View view) {
        // Mode 2 submits nothing; it swaps this screen for a mode 3 screen.
        if (verifyType == 2) {
            jump(this, 3);
            finish();
            return;
        }

        String name = binding.name.getText().toString().trim();
        String idCard = binding.code.getText().toString().trim();
        // The click is reported for both mode 1 and mode 3, before the request is sent.
        GGSMD.reportIdentitySubmitClick();

        if (verifyType == 1) {
            //实名认证
            if (presenter != null) {
                // The presenter takes the ID number first and the name second.
                presenter.verifyRealName(idCard, name);
            }
        } else if (verifyType == 3) {
            //修改实名认证
            if (presenter != null) {
                presenter.changeName(idCard, name);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void verifySucc() {
        ToastUtil.show(this, "认证成功");
        // Each event carries a fixed payload; EventBus matches subscribers by the second argument,
        // the tag.
        EventBus.getDefault().post("change_userinfo", "change_userinfo");
        EventBus.getDefault().post("123", "change_realname");
        // Only first-time verification resumes a pending web game launch; setNewSucc leaves it
        // alone.
        WebGameLauncher.getInstance().resumeIfPending();
        finish();
    }

    @Override
    public void setNewSucc() {
        ToastUtil.show(this, "认证成功");
        EventBus.getDefault().post("change_userinfo", "change_userinfo");
        EventBus.getDefault().post("123", "change_realname");
        finish();
    }
}
