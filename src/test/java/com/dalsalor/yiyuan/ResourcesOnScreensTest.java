/*
 * Opens the gift screen on a stubbed gift-detail answer and checks that the detail fragment's
 * bound views carry the app's string, colour and drawable resources. The test registers JSON for
 * the gift-detail path with the rule and starts the activity with gift id 88 as an intent extra.
 * It then takes the binding from the first fragment's view and waits until that binding holds a
 * gift detail. Only after forcing the pending bindings does it compare text, colour and drawable
 * resource ids.
 */
package com.dalsalor.yiyuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.databinding.FragmentGiftDetailBinding;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's resources reach its screens: a gift's detail shows a string, a colour and images of the app's res. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class ResourcesOnScreensTest {

    /**
     * As a JUnit rule on an instance field, it is created anew with each test instance, so answers
     * registered in one test do not reach another.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void giftDetailFragmentShowsTheReceiveButtonAndTheIconPlaceholder() throws Exception {
        // The id 88 matches the GIFT_ID extra below. The icon is left empty, and the last
        // assertion expects the loading placeholder on the icon image.
        api.answer("gift/getgiftdetail.json",
                "{\"code\":0,\"message\":\"\",\"giftDetailVo\":{\"id\":88,\"type\":2,\"status\":1,\"name\":\"新手礼包\",\"icon\":\"\"}}");
        Intent intent = new Intent(app, GiftMainActivity.class).putExtra(GiftMainActivity.GIFT_ID, 88);
        // setup() runs create, start, post-create, resume and visible, so the fragment is attached
        // and its view exists before it is read.
        GiftMainActivity screen = Robolectric.buildActivity(GiftMainActivity.class, intent).setup().get();
        // The first fragment the activity holds is taken to be the gift detail fragment, whose
        // view was inflated through data binding.
        Fragment fragment = screen.getSupportFragmentManager().getFragments().get(0);
        FragmentGiftDetailBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        // The gift detail arrives after the screen has opened, so the test waits until the
        // binding's gift detail is set; reading views earlier would see the unbound layout.
        ApiStubRule.idleUntil(() -> binding.getGiftDetail() != null);
        // Data binding applies variable changes on its next frame; executing them now makes the
        // asserts see the bound text, colour and drawables.
        binding.executePendingBindings();

        assertEquals(app.getString(R.string.string_receive), binding.timeText.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.white), binding.timeText.getCurrentTextColor());
        // Robolectric's drawable shadow records the resource id a drawable was created from, so
        // background and image are compared by id, not by pixels.
        assertEquals(R.drawable.shape_app_gradient_r4, shadowOf(binding.timeText.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_loading_placeholder, shadowOf(binding.iconImage.getDrawable()).getCreatedFromResId());
    }
}
