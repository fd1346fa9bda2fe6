/*
 * Covers a signed-in user's voucher screens against canned replies: the tabs of MyVoucherActivity,
 * a game's VoucherListActivity with its small-account header and claim button, and the note and
 * range popups of VoucherDetailActivity. Lists are polled until rows or a selected account exist
 * before anything is checked. The claim test binds the first row itself through the adapter to
 * reach its button. ExplainDialog and GameRangeDialog are single app-wide INSTANCE objects, so the
 * tests close or check them so that one screen's popup does not linger.
 */
package com.dalsalor.yiyuan.main.user.activity;

import static apistub.Views.tap;
import static apistub.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.CommonVH;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ItemVoucherV2BindingImpl;
import com.dalsalor.yiyuan.dialog.ExplainDialog;
import com.dalsalor.yiyuan.dialog.range.GameRangeDialog;
import com.dalsalor.yiyuan.main.user.fragment.MyVoucherSubFragment;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** My vouchers: the first tab draws a row for each unused voucher (status 1) that the server returns; a game's voucher list shows the chosen small account, and its voucher is claimed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class MyVoucherActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Before
    public void signIn() {
        LoginData login = new LoginData();
        login.setToken("tk-voucher");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("25");
        AppSessionHelper.saveUserData(user);
    }

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    private MyVoucherSubFragment unusedTab(MyVoucherActivity screen) {
        // Idles first so the pager has attached its fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Other tabs use the same fragment class, so position 0 is what picks the unused tab.
            if (f instanceof MyVoucherSubFragment && ((MyVoucherSubFragment) f).position == 0) {
                return (MyVoucherSubFragment) f;
            }
        }
        // Fails with a clear message instead of a null fragment when the tab was never created.
        throw new AssertionError("no unused-voucher tab");
    }

    @Test
    public void theUnusedTabListsTheServersVouchers() throws Exception {
        // Two vouchers, so the list must end with two child rows and the empty view gone.
        api.answer("voucher/getmyvoucher.json", "{\"code\":0,\"message\":\"\",\"data\":["
                + "{\"id\":1,\"voucherId\":11,\"name\":\"满30减5\",\"minusMoney\":30,\"faceVoucher\":5,\"labelDescribe\":\"\"},"
                + "{\"id\":2,\"voucherId\":12,\"name\":\"满100减20\",\"minusMoney\":100,\"faceVoucher\":20,\"labelDescribe\":\"\"}]}");
        MyVoucherActivity screen = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        MyVoucherSubFragment tab = unusedTab(screen);

        // The child count shows the rows were laid out, not only counted by the adapter.
        ApiStubRule.idleUntil(() -> tab.binding.recyclerView.getChildCount() == 2);

        assertEquals(2, tab.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(2, tab.binding.recyclerView.getChildCount());
        assertEquals(View.GONE, tab.binding.emptyView.getVisibility());
        // Both tabs call the same path, so this holds whichever call came last.
        assertEquals("/appapi/voucher/getmyvoucher", api.lastRequest().path);
        // the next tab loads too (status 2), so the unused tab's call is looked up among all calls
        assertTrue(api.requests().stream().anyMatch(r -> r.query != null && r.query.contains("status=1")));
    }

    @Test
    public void aGamesVoucherIsClaimedWithTheDefaultSmallAccount() throws Exception {
        // defaultFlag 1 marks xh1 as the default account, which the screen selects before listing
        // vouchers.
        api.answer("user/getGameUsers/default.json", "{\"code\":0,\"message\":\"\",\"dataList\":["
                + "{\"account\":\"xh1\",\"nickName\":\"小号一\",\"gameUserId\":\"gu1\",\"defaultFlag\":1}]}");
        // The single voucher has currentStatus 2, so its row offers the claim button tapped below.
        api.answer("voucher/qvoucherlist.json", "{\"code\":0,\"message\":\"\",\"data\":["
                + "{\"id\":7,\"voucherId\":17,\"name\":\"满30减5\",\"minusMoney\":30,\"currentStatus\":2,\"labelDescribe\":\"\"}]}");
        api.answer("voucher/getvoucher/new.json", "{\"code\":0,\"message\":\"领取成功\"}");
        Intent intent = new Intent(BTApp.getContext(), VoucherListActivity.class).putExtra("gameID", 301);
        VoucherListActivity screen = Robolectric.buildActivity(VoucherListActivity.class, intent).setup().get();
        RecyclerView list = screen.getBinding().list;
        // Both the chosen account and the adapter must exist before a row is bound and claimed.
        ApiStubRule.idleUntil(() -> screen.getSelectedAccount() != null && list.getAdapter() != null);

        // The first row as the list shows it, and its claim button (shown while the voucher is unclaimed).
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(row, 0);
        // mboundView6, the claim button, exists only on the generated Impl class, so the CommonVH
        // binding is cast to it.
        ItemVoucherV2BindingImpl rowBinding = (ItemVoucherV2BindingImpl) ((CommonVH<?>) row).binding;
        // Applies pending data-binding values now, since a freshly bound row may not have set the
        // button's state and click handler yet.
        rowBinding.executePendingBindings();
        rowBinding.mboundView6.performClick();
        // The claim request is sent after the click returns, so the test waits until the recorded
        // requests include it.
        ApiStubRule.idleUntil(() -> api.requests().stream().anyMatch(r -> r.path.equals("/appapi/voucher/getvoucher/new")));

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("/appapi/voucher/getvoucher/new")));
    }

    @Test
    public void aGamesVoucherListShowsTheChosenSmallAccountInItsHeader() throws Exception {
        api.answer("user/getGameUsers/default.json", "{\"code\":0,\"message\":\"\",\"dataList\":["
                + "{\"account\":\"xh1\",\"nickName\":\"小号一\",\"gameUserId\":\"gu1\",\"defaultFlag\":1}]}");
        Intent intent = new Intent(BTApp.getContext(), VoucherListActivity.class).putExtra("gameID", 301);
        VoucherListActivity screen = Robolectric.buildActivity(VoucherListActivity.class, intent).setup().get();
        View page = screen.getWindow().getDecorView();
        // After the account is chosen, 100 ms more of main-looper time lets any delayed header
        // update run.
        ApiStubRule.idleUntil(() -> screen.getSelectedAccount() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertNotNull(withText(page, "切换小号"));
        // The header names the chosen account by its nickName.
        assertNotNull(withText(page, "已选小号：小号一"));
    }

    @Test
    public void aVouchersNoteOpensItsExplanation() throws Exception {
        api.answer("voucher/getmyvoucherdetail.json", "{\"code\":0,\"message\":\"\",\"data\":{\"id\":3,\"voucherId\":13,"
                + "\"name\":\"满30减5\",\"faceVoucher\":1,\"currentStatus\":2,\"labelDescribe\":\"仅限首充使用\"}}");
        Intent intent = new Intent(BTApp.getContext(), VoucherDetailActivity.class)
                .putExtra("id", 3).putExtra("voucherId", 13).putExtra("isSelfVoucher", true);
        VoucherDetailActivity screen = Robolectric.buildActivity(VoucherDetailActivity.class, intent).setup().get();
        TextView note = screen.getBinding().tvNameLeft;
        // The note being shown marks that the detail reply has been applied.
        ApiStubRule.idleUntil(note::isShown);

        tap(note);

        assertTrue(ExplainDialog.INSTANCE.isShowing());
        // The dialog's text must be the labelDescribe from the detail reply.
        assertEquals("仅限首充使用", ExplainDialog.INSTANCE.requireBinding().getText());
        // The popup is one for the whole app: closed as Back closes it, so the next screen can show it.
        ExplainDialog.INSTANCE.dismiss();
    }

    @Test
    public void theRangePopupGoesWithTheScreenThatShowedIt() throws Exception {
        api.answer("voucher/getmyvoucherdetail.json", "{\"code\":0,\"message\":\"\",\"data\":{\"id\":3,\"voucherId\":13,"
                + "\"name\":\"满30减5\",\"faceVoucher\":1,\"classify\":2,\"currentStatus\":2,\"labelDescribe\":\"\","
                + "\"voucherExcludeGameList\":[{\"gameName\":\"星海\",\"gameIcon\":\"\"}]}}");
        Intent intent = new Intent(BTApp.getContext(), VoucherDetailActivity.class)
                .putExtra("id", 3).putExtra("voucherId", 13).putExtra("isSelfVoucher", true);
        ActivityController<VoucherDetailActivity> controller = Robolectric.buildActivity(VoucherDetailActivity.class, intent).setup();
        TextView range = controller.get().getBinding().tvGameRange;
        // The label shows, empty, before the detail comes; it reads so and takes taps once it has come.
        ApiStubRule.idleUntil(() -> "查看使用范围".contentEquals(range.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        tap(range);
        assertTrue(GameRangeDialog.INSTANCE.isShowing());

        // Turned with the popup open: the screen is made anew, and the old one's popup does not stay on.
        controller.recreate();
        // Idles so the old screen's teardown and the new one's setup have both run.
        shadowOf(Looper.getMainLooper()).idle();

        // The popup is one shared instance, so it must close with the screen that showed it;
        // otherwise it would still report showing here.
        assertFalse(GameRangeDialog.INSTANCE.isShowing());
    }

    @Test
    public void noVouchersShowsTheEmptyState() throws Exception {
        // An empty data array: the adapter is still set, and the empty view takes the list's
        // place.
        api.answer("voucher/getmyvoucher.json", "{\"code\":0,\"message\":\"\",\"data\":[]}");
        MyVoucherActivity screen = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        MyVoucherSubFragment tab = unusedTab(screen);

        // The wait is for the adapter, not for rows, since no rows will come.
        ApiStubRule.idleUntil(() -> tab.binding.recyclerView.getAdapter() != null);

        assertEquals(View.VISIBLE, tab.binding.emptyView.getVisibility());
        assertEquals("暂无可用代金券", tab.binding.tvEmpty.getText().toString());
    }
}
