package com.dalsalor.yiyuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.databinding.DialogMemberTitleCardBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGiftDetailBinding;
import com.dalsalor.yiyuan.dialog.label.MemberTitleCardDialog;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's resources reach its screens: a member's profile (activity), a gift's detail (fragment) and a member's
 * title card (dialog) each show a string, a colour and an image of the app's res.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class ResourcesOnScreensTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private final Context app = RuntimeEnvironment.getApplication();

    private PersonalCenterActivity openProfile() {
        Intent intent = new Intent(app, PersonalCenterActivity.class).putExtra(PersonalCenterActivity.OPEN_ID, "op-7");
        return Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
    }

    private void assertFollowLabel(TextView label) {
        assertEquals(app.getString(R.string.follow), label.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.white), label.getCurrentTextColor());
    }

    private static void assertFrom(int drawableId, Drawable drawable) {
        assertEquals(drawableId, shadowOf(drawable).getCreatedFromResId());
    }

    @Test
    public void profileActivityShowsTheFollowButton() throws Exception {
        api.answer("membersinfo/details.json",
                "{\"code\":0,\"message\":\"\",\"data\":{\"nickname\":\"阿飞\",\"focusStatus\":0,\"oneself\":0}}");
        PersonalCenterActivity screen = openProfile();
        ApiStubRule.idleUntil(() -> screen.binding.getPersonalDetail() != null);
        screen.binding.executePendingBindings();

        assertFollowLabel(screen.binding.nameText);
        assertFrom(R.drawable.shape_app_gradient_r4, screen.binding.infoLayout.getBackground());
    }

    @Test
    public void giftDetailFragmentShowsTheReceiveButtonAndTheIconPlaceholder() throws Exception {
        api.answer("gift/getgiftdetail.json",
                "{\"code\":0,\"message\":\"\",\"giftDetailVo\":{\"id\":88,\"type\":2,\"status\":1,\"name\":\"新手礼包\",\"icon\":\"\"}}");
        Intent intent = new Intent(app, GiftMainActivity.class).putExtra(GiftMainActivity.GIFT_ID, 88);
        GiftMainActivity screen = Robolectric.buildActivity(GiftMainActivity.class, intent).setup().get();
        Fragment fragment = screen.getSupportFragmentManager().getFragments().get(0);
        FragmentGiftDetailBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        ApiStubRule.idleUntil(() -> binding.getGiftDetail() != null);
        binding.executePendingBindings();

        assertEquals(app.getString(R.string.string_receive), binding.timeText.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.white), binding.timeText.getCurrentTextColor());
        assertFrom(R.drawable.shape_app_gradient_r4, binding.timeText.getBackground());
        assertFrom(R.drawable.ic_loading_placeholder, binding.iconImage.getDrawable());
    }

    @Test
    public void memberTitleCardDialogShowsTheFollowButtonAndTheDefaultAvatar() throws Exception {
        api.answer("memberTitleLevel/getMemberTitleDetail.json",
                "{\"code\":0,\"message\":\"\",\"data\":{\"username\":\"阿飞\",\"openId\":\"op-7\",\"focusStatus\":0,\"oneSelf\":0}}");
        PersonalCenterActivity screen = openProfile();

        MemberTitleCardDialog.Companion.callGetMemberInfo(screen, "77", 0, null);
        ApiStubRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MemberTitleCardDialog);
        DialogMemberTitleCardBindingImpl binding =
                (DialogMemberTitleCardBindingImpl) ((MemberTitleCardDialog) ShadowDialog.getLatestDialog()).bindingValue();
        binding.executePendingBindings();

        assertFollowLabel(binding.mboundView7);
        assertFrom(R.drawable.me_icon3, binding.avatarImage.getDrawable());
    }
}
