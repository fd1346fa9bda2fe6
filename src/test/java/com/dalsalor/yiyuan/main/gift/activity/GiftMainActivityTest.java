/*
 * Opens GiftMainActivity for game 501 as a signed-in member, with the gift list answered by two
 * gifts, and waits until the list fragment has drawn its first gift row. The tests then act on
 * that row. A successful claim must show its code in a GiftCopyDialog. A row tap must move the nav
 * host to GiftDetailFragment with the gift's id. A refused claim must show only the server's
 * message. Claim answers are set before the click that sends them, and the session is cleared
 * after each test.
 */
package com.dalsalor.yiyuan.main.gift.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;
import apistub.Views;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.gift.GiftEntity;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ItemGiftBinding;
import com.dalsalor.yiyuan.dialog.GiftCopyDialog;
import com.dalsalor.yiyuan.main.gift.adapter.GiftListAdapter;
import com.dalsalor.yiyuan.main.gift.fragment.GiftDetailFragment;
import com.dalsalor.yiyuan.main.gift.fragment.GiftListFragment;
import com.dalsalor.yiyuan.main.gift.viewmodel.GiftViewModel;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.norteria.kapaiougdt00.R;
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

/** A game's gift list: a gift's 领取 claims it and shows its code, a tap on the row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class GiftMainActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private GiftMainActivity screen;
    private RecyclerView list;

    @Before
    public void signInAndOpenTheGamesGifts() throws Exception {
        // A token and a cached user id make the session signed in, so the gift screens act for a
        // member.
        LoginData login = new LoginData();
        login.setToken("tk-gift");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("14");
        AppSessionHelper.saveUserData(user);
        // The gifts differ in giftType, 0 and 2; the first must read as 普通礼包.
        api.answer("gift/list.json", "{\"code\":0,\"message\":\"\",\"dataList\":["
                + "{\"id\":71,\"name\":\"新手礼包\",\"type\":0,\"giftType\":0,\"status\":1,\"content\":\"金币x100\"},"
                + "{\"id\":72,\"name\":\"限时礼包\",\"type\":0,\"giftType\":2,\"status\":1,\"content\":\"钻石x10\"}]}");
        Intent intent = new Intent(BTApp.getContext(), GiftMainActivity.class)
                .putExtra(GiftMainActivity.GAME_ID, 501).putExtra(GiftMainActivity.GAME_NAME, "星海");
        screen = Robolectric.buildActivity(GiftMainActivity.class, intent).setup().get();
        // The activity's first fragment is the list, and its binding gives the RecyclerView the
        // tests read rows from.
        GiftListFragment fragment = (GiftListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        list = fragment.mBinding.recyclerView;
        // Until the gifts arrive the list's one child is its empty view: wait for the first gift's row.
        ApiStubRule.idleUntil(() -> list.getChildCount() > 0 && firstRow() != null);
    }

    @After
    public void signOut() {
        // Clearing the session keeps this member from carrying over into the next test.
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    private GiftListAdapter adapter() {
        return (GiftListAdapter) list.getAdapter();
    }

    private GiftEntity gift(int index) {
        return (GiftEntity) adapter().getData().get(index);
    }

    /** The drawn row of the list's first gift. */
    private ItemGiftBinding firstRow() {
        // getBinding returns null for a child not inflated through data binding, such as the empty
        // view, which is why setup also waits for a non-null row.
        return DataBindingUtil.getBinding(list.getChildAt(0));
    }

    @Test
    public void claimingAPlainGiftShowsItsCode() throws Exception {
        assertEquals(2, adapter().getData().size());
        assertEquals("普通礼包", gift(0).getGiftTypeString());
        // The claim reply has to be in place before the click that sends the request.
        api.answer("gift/getGift/new.json", "{\"code\":0,\"message\":\"\",\"getGiftVo\":{\"type\":0,\"code\":\"XH-2024-ABCD\"}}");

        assertEquals("领取", firstRow().titleView.getText().toString());
        firstRow().titleView.performClick();
        ApiStubRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftCopyDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("XH-2024-ABCD", ((GiftCopyDialog) dialog).giftCode);
        // The latest request expected is the list's, so a fresh list request follows the
        // successful claim.
        assertEquals("/appapi/gift/list", api.lastRequest().path);
    }

    @Test
    public void tappingAGiftOpensItsDetailWhoseButtonClaimsIt() throws Exception {
        api.answer("gift/getgiftdetail.json", "{\"code\":0,\"message\":\"\",\"giftDetailVo\":"
                + "{\"id\":71,\"name\":\"新手礼包\",\"gameId\":501,\"gamename\":\"星海\",\"type\":0,\"status\":1,\"buttonStatus\":0}}");
        api.answer("gift/getGift/new.json", "{\"code\":0,\"message\":\"\",\"getGiftVo\":{\"type\":0,\"code\":\"XH-DETAIL\"}}");

        firstRow().getRoot().performClick();
        ApiStubRule.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof GiftDetailFragment);
        Fragment detail = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The detail receives the tapped gift's id, 71, under gift_id in its arguments.
        assertEquals(71, detail.requireArguments().getInt("gift_id"));
        // A provider on the detail fragment gives the GiftViewModel scoped to that fragment. The
        // wait below needs it to be the model the fragment loads into.
        GiftViewModel detailModel = new ViewModelProvider(detail).get(GiftViewModel.class);
        ApiStubRule.idleUntil(() -> detailModel.getGiftDetailLiveData().getValue() != null);

        // R.id.get is the detail's claim button; its reply was answered above with XH-DETAIL.
        detail.requireView().findViewById(R.id.get).performClick();
        ApiStubRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftCopyDialog);
        assertEquals("XH-DETAIL", ((GiftCopyDialog) ShadowDialog.getLatestDialog()).giftCode);
    }

    @Test
    public void anUnclaimedGiftsDetailDropsItsLoadingViewOnceItArrives() throws Exception {
        api.answer("gift/getgiftdetail.json", "{\"code\":0,\"message\":\"\",\"giftDetailVo\":"
                + "{\"id\":71,\"name\":\"新手礼包\",\"gameId\":501,\"gamename\":\"星海\",\"type\":0,\"status\":1,\"buttonStatus\":0}}");

        Views.tap(firstRow().getRoot());
        ApiStubRule.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof GiftDetailFragment);
        Fragment detail = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        GiftViewModel detailModel = new ViewModelProvider(detail).get(GiftViewModel.class);
        ApiStubRule.idleUntil(() -> detailModel.getGiftDetailLiveData().getValue() != null);

        // isShown is false if the view or any ancestor is not visible, so the check holds however
        // the loading view is hidden.
        assertFalse(detail.requireView().findViewById(R.id.view_loading).isShown());
    }

    @Test
    public void aRefusedClaimShowsTheServerMessage() throws Exception {
        api.answer("gift/getGift/new.json", "{\"code\":3,\"message\":\"礼包已领完\"}");

        // Calling the adapter's handler directly skips the row's button and goes straight to the
        // claim request.
        adapter().onReceiveClick(gift(0));
        ApiStubRule.idleUntil(() -> "礼包已领完".equals(toastText()));

        assertEquals("礼包已领完", toastText());
        // A refused claim must not also open the code dialog.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof GiftCopyDialog));
    }

    /** ToastUtil shows its text in a custom view (toast_text_layout), which ShadowToast's text does not see. */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Returning null while no toast exists lets the polling lambda above keep trying without a
        // null dereference.
        return toast == null ? null
                : ((android.widget.TextView) toast.getView().findViewById(androidx.media.R.id.text)).getText().toString();
    }
}
