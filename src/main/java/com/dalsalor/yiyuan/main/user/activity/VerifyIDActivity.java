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
     * 1 is first verification, 2 is viewing the verified data, 3 is changing it. 0, or a missing
     * extra, closes the screen.
     */
    public int verifyType;
    public RealNameAuthPresenter presenter;
    public ActivityVerifyidBinding binding;

    /**
     * Does nothing when not logged in. The zero transition suppresses the enter animation, and
     * finish() suppresses the exit one in the same way.
     */
    public static void jump(Activity baseActivity, int type) {
        if(!AppSessionHelper.checkLoginOrJump(baseActivity)){
            return;
        }
        Intent intent = new Intent(baseActivity, VerifyIDActivity.class);
        intent.putExtra("type", type);
        baseActivity.startActivity(intent);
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
        // The view is set before super.onCreate, as in the other screens.
        super.onCreate(savedInstanceState);

        presenter = new RealNameAuthPresenter();
        presenter.setView(this);

        // Any value other than 0 to 3 leaves the default layout with a click handler that does
        // nothing.
        verifyType = getIntent().getIntExtra("type", 0);

        if (verifyType == 0) {
            ToastUtil.show(this, "类型错误");
            finish();
            return;
        }

        if (verifyType == 1) {
            binding.titleLayout.setTitleText("实名认证");
            binding.commitButton.setText("提交");
            binding.commitButton.bindInputs(binding.nameInput, binding.codeInput);
        } else if (verifyType == 2) {
            binding.nameInput.setVisibility(View.GONE);
            binding.codeLayout.setVisibility(View.GONE);
            binding.verifiedLayout.setVisibility(View.VISIBLE);
            binding.verifyRequestText.setVisibility(View.GONE);
            // The commit button is hidden here, so the enabled and visibility changes below have
            // no visible effect unless it is shown again elsewhere.
            binding.commitButton.setVisibility(View.GONE);
            binding.verifyTipLayout.setVisibility(View.GONE);

            binding.titleLayout.setTitleText("实名认证");
            binding.commitButton.setText("更改认证信息");

            UserData userData = AppSessionHelper.getUserData();
            if (userData != null) {
                String cardId = userData.getCardNo();
                String name = userData.getRealName();

                // Appending "" turns a null name or card number into the text "null". The labels
                // below get the raw values instead.
                binding.nameInput.setText(name + "");
                binding.codeInput.setText(cardId + "");

                binding.nameLabel.setText(name);
                binding.codeLabel.setText(cardId);

                binding.nameInput.setEnabled(false);
                binding.codeInput.setEnabled(false);

                binding.codeInput.setTextColor(Color.parseColor("#8A8A8F"));
                binding.nameInput.setTextColor(Color.parseColor("#8A8A8F"));

                int authenticationTimes = userData.getAuthenticationTimes();
                binding.commitButton.setEnabled(true);
                // After two or more past authentications the change entry is hidden.
                if(authenticationTimes >= 2){
                    binding.commitButton.setVisibility(View.GONE);
                }
            } else {
                // Without cached user data there is nothing to show, so the screen closes.
                finish();
            }

        } else if (verifyType == 3){
            binding.commitButton.bindInputs(binding.nameInput, binding.codeInput);
            binding.titleLayout.setTitleText("更改实名认证");
            binding.commitButton.setText("确认修改");
        }

        binding.commitButton.setOnClickListener(this::onSubmitClick);

    }
    private void onSubmitClick(View view) {
        // In view mode the button opens the change screen, type 3, and closes this one.
        if (verifyType == 2) {
            jump(this, 3);
            finish();
            return;
        }

        String name = binding.nameInput.getText().toString().trim();
        String idCard = binding.codeInput.getText().toString().trim();
        GGSMD.gc();

        if (verifyType == 1) {
            //实名认证
            if (presenter != null) {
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
        // Posts under the "change_userinfo" and "change_realname" tags for subscribers to refresh.
        // Only first-time verification also resumes a pending web game.
        EventBus.getDefault().post("change_userinfo", "change_userinfo");
        EventBus.getDefault().post("123", "change_realname");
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
