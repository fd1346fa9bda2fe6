package com.dalsalor.yiyuan.main.gift.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.gift.GiftEntity;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.dialog.GiftCopyDialog;
import com.dalsalor.yiyuan.main.gift.adapter.GiftListAdapter;
import com.dalsalor.yiyuan.main.gift.fragment.GiftListFragment;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 24: a game's gift list, and claiming a plain gift shows its code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class GiftMainActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private RecyclerView list;

    @Before
    public void signInAndOpenTheGamesGifts() throws Exception {
        LoginData login = new LoginData();
        login.setToken("tk-gift");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("14");
        AppSessionHelper.saveUserData(user);
        api.answer("gift/list.json", "{\"code\":0,\"message\":\"\",\"dataList\":["
                + "{\"id\":71,\"name\":\"新手礼包\",\"type\":0,\"giftType\":0,\"content\":\"金币x100\"},"
                + "{\"id\":72,\"name\":\"限时礼包\",\"type\":0,\"giftType\":2,\"content\":\"钻石x10\"}]}");
        Intent intent = new Intent(BTApp.getContext(), GiftMainActivity.class)
                .putExtra(GiftMainActivity.GAME_ID, 501).putExtra(GiftMainActivity.GAME_NAME, "星海");
        GiftMainActivity screen = Robolectric.buildActivity(GiftMainActivity.class, intent).setup().get();
        GiftListFragment fragment = (GiftListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        list = fragment.mBinding.recyclerView;
        ApiStubRule.idleUntil(() -> !adapter().getData().isEmpty());
    }

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    private GiftListAdapter adapter() {
        return (GiftListAdapter) list.getAdapter();
    }

    private GiftEntity gift(int index) {
        return (GiftEntity) adapter().getData().get(index);
    }

    @Test
    public void claimingAPlainGiftShowsItsCode() throws Exception {
        assertEquals(2, adapter().getData().size());
        assertEquals("普通礼包", gift(0).getGiftTypeString());
        api.answer("gift/getGift/new.json", "{\"code\":0,\"message\":\"\",\"getGiftVo\":{\"type\":0,\"code\":\"XH-2024-ABCD\"}}");

        adapter().onReceiveClick(gift(0));
        ApiStubRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftCopyDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("XH-2024-ABCD", ((GiftCopyDialog) dialog).giftCode);
        assertEquals("/appapi/gift/list", api.lastRequest().path);
    }

    @Test
    public void aRefusedClaimShowsTheServerMessage() throws Exception {
        api.answer("gift/getGift/new.json", "{\"code\":3,\"message\":\"礼包已领完\"}");

        adapter().onReceiveClick(gift(0));
        ApiStubRule.idleUntil(() -> "礼包已领完".equals(toastText()));

        assertEquals("礼包已领完", toastText());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof GiftCopyDialog));
    }

    /** ToastUtil shows its text in a custom view (toast_text_layout), which ShadowToast's text does not see. */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((android.widget.TextView) toast.getView().findViewById(androidx.media.R.id.text)).getText().toString();
    }
}
