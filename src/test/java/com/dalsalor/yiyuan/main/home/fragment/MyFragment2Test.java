/*
 * Puts MyFragment2 in a bare AppCompatActivity, or opens UserInfoActivity, against stubbed server
 * replies, and checks what the me tab and the profile draw or start. Signed-in tests store a token
 * and a cached user id through AppSessionHelper first; guest tests skip this. After each test the
 * IM login, the session and the local IM data are reset, so no test sees another's member. Screens
 * fill in asynchronously, so checks wait with idleUntil on the view or adapter they read. Some
 * adapters are driven directly, without the fragment, to check their rows and drawing.
 */
package com.dalsalor.yiyuan.main.home.fragment;

import static apistub.Views.tap;
import static apistub.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.MyInterestCircleBean;
import com.dalsalor.yiyuan.bean.init.MyOptionsBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActivityUserinfoBindingImpl;
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity;
import com.dalsalor.yiyuan.main.home.adapter.MyCircleAdapter;
import com.dalsalor.yiyuan.main.home.adapter.MyGameAdapter;
import com.dalsalor.yiyuan.main.home.adapter.MyModuleAdapter;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.dalsalor.yiyuan.main.user.activity.UserInfoActivity;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.netease.nimlib.local.LocalIm;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The me tab shows the signed-in member's data, games and circles from the server and the server's
 * modules, and asks a guest to sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class MyFragment2Test {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @After
    public void signOut() {
        NimManager.getInstance().logoutIfNotActive();
        AppSessionHelper.clearLoginState(BTApp.getContext());
        LocalIm.get().reset();
    }

    /**
     * headImg is the cached avatar link; null leaves the member without a current photo.
     */
    private void signIn(String headImg) {
        LoginData login = new LoginData();
        login.setToken("tk-me");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData cached = new UserData();
        cached.setId("11");
        cached.setHeadImg(headImg);
        AppSessionHelper.saveUserData(cached);
    }

    private AppCompatActivity showMeTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment2()).commitNow();
        return host;
    }

    private String text(AppCompatActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInMemberSeesNicknameCoinsAndVouchers() throws Exception {
        api.answer("user/memberInfo/new.json", "{\"code\":0,\"message\":\"\",\"data\":"
                + "{\"id\":\"11\",\"username\":\"player11\",\"nickname\":\"阿七\",\"ttbAmount\":\"120\",\"voucherCount\":3}}");
        // Signs in like signIn, without setting a head image.
        LoginData login = new LoginData();
        login.setToken("tk-me");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData cached = new UserData();
        cached.setId("11");
        AppSessionHelper.saveUserData(cached);

        AppCompatActivity host = showMeTab();
        // Waiting on the nickname assumes the coin and voucher views are set from the same reply.
        ApiStubRule.idleUntil(() -> "阿七".equals(text(host, R.id.tv_nickname)));

        assertEquals("阿七", text(host, R.id.tv_nickname));
        // ttbAmount arrives as a string and is shown unchanged; voucherCount is a number shown as
        // its decimal text.
        assertEquals("120", text(host, R.id.tv_platform_coin));
        assertEquals("3", text(host, R.id.tv_voucher_count));
    }

    @Test
    public void theServersModulesAreDrawn() throws Exception {
        api.answer("userCenter/getModule.json", "{\"code\":0,\"message\":\"\",\"data\":[{\"moduleName\":\"常用功能\","
                + "\"contentList\":[{\"name\":\"设置\",\"type\":1},{\"name\":\"关于我们\",\"type\":2}]}]}");

        AppCompatActivity host = showMeTab();
        RecyclerView modules = host.findViewById(R.id.rv_module);
        // There is one row per server module; the reply holds one module, so one child.
        ApiStubRule.idleUntil(() -> modules.getChildCount() == 1);

        assertEquals(1, modules.getChildCount());
        assertEquals("常用功能", ((TextView) modules.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aModuleDrawsALineBetweenItsTwoOptions() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView modules = new RecyclerView(host);
        modules.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(modules);
        // The module is parsed from the same JSON shape the server sends, so the adapter gets a
        // MyOptionsBean as in the app.
        MyOptionsBean module = GsonUtils.Companion.fromJson("{\"moduleName\":\"常用功能\","
                + "\"contentList\":[{\"name\":\"设置\",\"type\":1},{\"name\":\"关于我们\",\"type\":2}]}", MyOptionsBean.class);
        modules.setAdapter(new MyModuleAdapter(Collections.singletonList(module)));
        // Idling runs the pending layout, so the module row and its inner option list exist.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = modules.getChildAt(0).findViewById(R.id.rv);
        int[] lines = {0};
        // Overriding drawLine alone counts the lines drawn while the option list draws itself.
        options.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines[0]++;
            }
        });

        assertEquals(2, options.getChildCount());
        // Two options give one line, so a line is drawn between neighbours and none after the
        // last.
        assertEquals(1, lines[0]);
    }

    @Test
    public void signedInMemberSeesTheirGamesAndCircles() throws Exception {
        api.answer("gamesort/getUserCenterGameList.json", "{\"code\":0,\"message\":\"\",\"data\":"
                + "{\"myGameList\":[{\"gameId\":301,\"gameName\":\"星海\",\"gameIcon\":\"https://img.example/301.png\"}],\"recommendGameList\":[]}}");
        api.answer("squareApp/myInterestCircle.json", "{\"code\":0,\"message\":\"\",\"data\":"
                + "[{\"circleTid\":\"t1\",\"circleName\":\"星海玩家圈\"}]}");
        signIn(null);
        // The circles wait for the IM's data, which the app's login starts.
        NimManager.getInstance().login2("acc-me", "im-tk");

        AppCompatActivity host = showMeTab();
        MyGameAdapter games = (MyGameAdapter) ((RecyclerView) host.findViewById(R.id.rv_my_game)).getAdapter();
        MyCircleAdapter circles = (MyCircleAdapter) ((RecyclerView) host.findViewById(R.id.rv_my_circle)).getAdapter();
        // Both lists fill from separate replies, so the wait covers both.
        ApiStubRule.idleUntil(() -> !games.getMainItems().isEmpty() && !circles.getMainItems().isEmpty());

        assertEquals("星海", games.getMainItems().get(0).getGameName());
        assertEquals("星海玩家圈", circles.getMainItems().get(0).getCircleName());
        // Reading the sessions for the circles must not set off another reload of them.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Up to two circle requests are tolerated; a reload loop would exceed that within the loop
        // above.
        assertTrue(api.requests().stream().filter(r -> r.path.endsWith("/squareApp/myInterestCircle")).count() <= 2);
    }

    @Test
    public void aRecommendedCircleShowsItsNameAboveItsGame() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyCircleAdapter circles = new MyCircleAdapter(new MyCircleAdapter.OnCircleClickListener() {
            @Override public void onMoreCircleClick(MyCircleAdapter adapter) { }
            @Override public void onJoinedCircleClick(MyInterestCircleBean item, MyCircleAdapter adapter) { }
            @Override public void onRecommendCircleClick(MyInterestCircleBean item, MyCircleAdapter adapter) { }
        });
        MyInterestCircleBean circle = new MyInterestCircleBean();
        circle.setCircleName("星海玩家圈");
        circle.setGameName("星海");
        circles.setSubItems(Collections.singletonList(circle));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));

        // With no joined circle the rows are the prompt, the recommended title, then the circle.
        RecyclerView.ViewHolder row = circles.createViewHolder(list, circles.getItemViewType(2));
        // bindViewHolder, unlike onBindViewHolder, also sets the holder's position before binding.
        circles.bindViewHolder(row, 2);

        assertEquals("星海玩家圈", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        // The game name goes in the description view under the circle's name.
        assertEquals("星海", ((TextView) row.itemView.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void avatarChoiceViewsTheCurrentPhoto() {
        // A cached head image gives the avatar choice a current photo to view.
        signIn("https://img.example/head.png");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        // The avatar row (its binding reports it as click 1, which opens the choice).
        ((ActivityUserinfoBindingImpl) profile.getBinding()).logoutRow.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // Idling lets the dialog finish inflating its sheet before its views are walked.
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet stacks its buttons in one column.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) choice.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) sheet.getChildAt(0);
        // The first button in the column is the one that views the current photo.
        buttons.getChildAt(0).performClick();

        // getNextStartedActivity returns the intent the profile started, or null if none.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ImageReaderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theBirthdayTipLeadsToTheDatePicker() {
        signIn(null);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        // Tapping the birthday row first shows a tip dialog, not the picker.
        tap(((ActivityUserinfoBindingImpl) profile.getBinding()).birthdayRow);
        Dialog tip = ShadowDialog.getLatestDialog();
        tap(withText(tip.getWindow().getDecorView(), "我知道了"));

        Dialog picker = ShadowDialog.getLatestDialog();
        // The latest dialog is a new one: the picker opens while the tip closes.
        assertNotSame(tip, picker);
        assertTrue(picker.isShowing());
        assertFalse(tip.isShowing());
    }

    @Test
    public void guestTappingTheCardIsSentToSignIn() {
        // There is no sign-in here, so the tab shows the guest card.
        AppCompatActivity host = showMeTab();

        host.findViewById(R.id.layout_user_info).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        // The started intent is checked by class name only, so its extras and flags are ignored.
        assertEquals(PhoneAuthActivity.class.getName(), next.getComponent().getClassName());
    }
}
