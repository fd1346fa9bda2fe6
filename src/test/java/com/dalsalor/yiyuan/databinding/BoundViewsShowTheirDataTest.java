/*
 * Builds screens, adapters, view holders, dialogs and popups from the app with small hand-made
 * data. It checks that data and selection state reach the views, either by searching the view tree
 * for text or by reading a text colour. Each test starts from a fresh AppCompatActivity whose
 * content is an empty FrameLayout. list() puts an adapter's rows into a laid-out RecyclerView in
 * that frame, and frames() idles the main looper so pending bindings and layouts run before
 * anything is read. signOut clears the login state after every test.
 */
package com.dalsalor.yiyuan.databinding;

import static apistub.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean;
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser;
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment;
import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean;
import com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean;
import com.dalsalor.yiyuan.bean.wiki.WikiData;
import com.dalsalor.yiyuan.bean.wiki.WikiItemBean;
import com.dalsalor.yiyuan.dialog.ExplainDialog;
import com.dalsalor.yiyuan.dialog.nim.NimReportDialog;
import com.dalsalor.yiyuan.dialog.nim.NimShareStatusDialog;
import com.dalsalor.yiyuan.dialog.nim.adapter.GroupSelectAdapter;
import com.dalsalor.yiyuan.main.chat.activity.NimGroupMemberActivity;
import com.dalsalor.yiyuan.main.chat.adapter.AccountRoleAdapter;
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.FetchMoreViewHolder;
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.WikiIndividualViewHolder;
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil;
import com.dalsalor.yiyuan.main.login.activity.BindGameAccountActivity;
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter;
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalWikiCollectViewHolder;
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Rows, tabs and dialogs whose bindings fill their views, as the app's own adapters, dialogs and
 * screens bind them: each shows its data on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class BoundViewsShowTheirDataTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private AppCompatActivity host;
    private FrameLayout parent;

    /**
     * The empty FrameLayout becomes the content view, so lists added by list() and the popup
     * anchored by showAt sit in a real window.
     */
    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(host);
        host.setContentView(parent);
    }

    /**
     * Runs after every test, including the one that logs in through AppSessionHelper.onLogin
     * before opening the member screen.
     */
    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void gameAccountRowsShowTheAccountAndItsGame() {
        LoginData found = new LoginData();
        // UserAccountData is an inner class, so it can only be created through an existing
        // LoginData instance.
        LoginData.UserAccountData account = found.new UserAccountData();
        account.setUsername("player9");
        account.setLoginGameName("星海远航");
        // Copied into a new ArrayList, so the list the bean holds is not the immutable
        // singletonList.
        found.setUserListData(new ArrayList<>(Collections.singletonList(account)));
        Intent intent = new Intent(BTApp.getContext(), BindGameAccountActivity.class)
                .putExtra(BindGameAccountActivity.USER_ACCOUNT_LIST, found);
        // The screen is built with the LoginData carried under USER_ACCOUNT_LIST, and frames()
        // then lets its list lay out its rows.
        BindGameAccountActivity screen = Robolectric.buildActivity(BindGameAccountActivity.class, intent).setup().get();
        frames();

        View rows = screen.findViewById(R.id.recyclerView);
        // The username and the game name are looked for separately among the list's views.
        assertNotNull(withText(rows, "player9"));
        assertNotNull(withText(rows, "星海远航"));
    }

    @Test
    public void groupRowsShowTheirRolesGroupsLinksAndLoading() {
        // roles to take a group nick name from (GroupNickSettingActivity's list)
        RecyclerView roles = list(new AccountRoleAdapter(new ArrayList<>(Collections.singletonList(
                new GameAccountsBean("gu1", "", "r1", "骑士", "S1", "", false)))));
        // The row joins the bean's fourth and fifth constructor values, 骑士 and S1, into the single
        // text 骑士-S1.
        assertNotNull(withText(roles, "骑士-S1"));

        // the groups to share to (NewGameShareMergeDialog's list)
        ShareGroupInfo group = new ShareGroupInfo();
        group.setRoomName("星海玩家圈");
        // The click callback is a Kotlin function type, so the Java lambda has to return
        // kotlin.Unit.INSTANCE.
        RecyclerView groups = list(new GroupSelectAdapter(new ArrayList<>(Collections.singletonList(group)), position -> kotlin.Unit.INSTANCE));
        assertNotNull(withText(groups, "星海玩家圈"));

        // a wiki card's links in the chat
        ReceiverUtil receiver = ReceiverUtil.getInstance();
        // The view type is 1003 plus the wiki-individual attachment type. The cast holds only if
        // ReceiverUtil maps that sum to a WikiIndividualViewHolder.
        WikiIndividualViewHolder<?> wiki = (WikiIndividualViewHolder<?>) receiver.createViewHolder(1003 + CustomAttachParser.WIKI_INDIVIDUAL_TYPE, parent, host);
        IMMessage message = new IMMessage("t1", SessionTypeEnum.Team, MsgTypeEnum.custom, 1L);
        // The WikiData holds a single item titled 新手攻略, which is the text the first link row must
        // show.
        message.setAttachment(new WikiIndividualAttachment(new WikiData(Arrays.asList(new WikiItemBean("新手攻略", 5, "https://wiki.example/5", "")), 3, "百科", null, null, null, null)));
        wiki.onBindContent(message, host);
        // the card's link list, its first row as the list binds it
        RecyclerView links = ((android.view.ViewGroup) wiki.itemView).findViewById(R.id.rv_list);
        // Creating and binding through the adapter directly yields a row even if the RecyclerView
        // itself has laid out no children.
        RecyclerView.ViewHolder link = links.getAdapter().createViewHolder(links, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) links.getAdapter()).bindViewHolder(link, 0);
        ((ItemWikiIndividualLinkBinding) androidx.databinding.DataBindingUtil.getBinding(link.itemView)).executePendingBindings();
        // The bound link text is the item's title.
        assertEquals("新手攻略", ((TextView) link.itemView.findViewById(R.id.link)).getText().toString());

        // the fetch-more row at the top of the chat shows its spinner while older messages load
        FetchMoreViewHolder fetch = (FetchMoreViewHolder) receiver.createViewHolder(1001, parent, host);
        // setLoading takes an int: after 1 the spinner is expected visible, after 0 gone, with
        // bindings forced each time.
        fetch.setLoading(1);
        fetch.getFetchMoreBinding().executePendingBindings();
        // The first child of the row's root is the view whose visibility follows the loading
        // value.
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) fetch.itemView).getChildAt(0).getVisibility());
        fetch.setLoading(0);
        fetch.getFetchMoreBinding().executePendingBindings();
        assertEquals(View.GONE, ((android.view.ViewGroup) fetch.itemView).getChildAt(0).getVisibility());
    }

    @Test
    public void chatDialogsShowTheirStateAndChoices() {
        new NimShareStatusDialog(host, "t1", "星海玩家圈", 1, "", "", SessionTypeEnum.Team.getValue()).show();
        frames();
        // Robolectric's ShadowDialog returns the dialog shown most recently, which here is the one
        // just opened.
        View shared = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(shared, "已发送"));
        // The image with id v0 is expected to have a drawable set once the dialog is shown.
        assertNotNull(((android.widget.ImageView) shared.findViewById(R.id.v0)).getDrawable());

        new NimReportDialog(host, null).show();
        frames();
        View report = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The report types are found by their text in the dialog's decor view.
        TextView first = (TextView) withText(report, "垃圾营销");
        assertNotNull(first);
        assertNotNull(withText(report, "泄露信息"));
        // the chosen type is marked
        assertEquals(ContextCompat.getColor(host, R.color.appColor), first.getCurrentTextColor());
        // An unchosen type keeps color_141C20, so with the line above it shows that the first type
        // is the one selected when the dialog opens.
        assertEquals(ContextCompat.getColor(host, R.color.color_141C20), ((TextView) withText(report, "涉黄信息")).getCurrentTextColor());
    }

    @Test
    public void memberOrderPopupMarksTheCurrentOrder() {
        // Logs in with an empty LoginData before the member screen opens. signOut clears that
        // session after the test.
        AppSessionHelper.onLogin(BTApp.getContext(), new LoginData());
        Intent intent = new Intent(BTApp.getContext(), NimGroupMemberActivity.class)
                .putExtra(NimGroupMemberActivity.LIST_TYPE, NimGroupMemberActivity.LIST_TYPE_LOOK_MEMBER);
        NimGroupMemberActivity members = Robolectric.buildActivity(NimGroupMemberActivity.class, intent).setup().get();
        frames();

        // Clicking the selector opens the order popup, and frames() lets it show.
        members.findViewById(R.id.iv_select).performClick();
        frames();
        // ReflectionHelpers reads the activity's private popupWindow field to reach the popup's
        // content view.
        View popup = ReflectionHelpers.<PopupWindow>getField(members, "popupWindow").getContentView();
        // the popup opens on the by-status order
        assertEquals(ContextCompat.getColor(members, R.color.appColor), ((TextView) withText(popup, "按在线状态")).getCurrentTextColor());
        // The other order keeps the plain colour, so exactly one of the two options is marked.
        assertEquals(ContextCompat.getColor(members, R.color.color_141C20), ((TextView) withText(popup, "按首字母")).getCurrentTextColor());
    }

    @Test
    public void voucherTabsAndTheExplainPopupShowTheirTitles() {
        MyVoucherActivity vouchers = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        frames();
        // The activity's binding field gives the tab layout, where the tab titles are searched.
        View tabs = vouchers.binding.tabLayout;
        TextView unused = (TextView) withText(tabs, "未使用");
        assertNotNull(unused);
        assertNotNull(withText(tabs, "已过期"));
        // the open tab's title is marked
        assertEquals(ContextCompat.getColor(vouchers, R.color.appColor), unused.getCurrentTextColor());
        // 已使用 is expected in color_8A8A8F, while the open tab 未使用 is in appColor.
        assertEquals(ContextCompat.getColor(vouchers, R.color.color_8A8A8F), ((TextView) withText(tabs, "已使用")).getCurrentTextColor());

        // ExplainDialog is a Kotlin object, reached from Java through INSTANCE. The calls are
        // chained on what show(host) returns, ending with the popup shown at the parent frame.
        ExplainDialog.INSTANCE.show(host).setDescription("满30可用").showAt(parent);
        frames();
        // The popup is read from the object's private popupWindow field by reflection.
        View popup = ReflectionHelpers.<PopupWindow>getField(ExplainDialog.INSTANCE, "popupWindow").getContentView();
        assertNotNull(withText(popup, "代金券说明"));
        withText(popup, "我知道了").performClick();
        // Clicking the confirm text must close the popup, as reported by the object's isShowing.
        assertFalse(ExplainDialog.INSTANCE.isShowing());
    }

    @Test
    public void aWikiCollectRowBoundAgainKeepsItsTagSpacing() {
        PersonalWikiCollectBean wiki = new PersonalWikiCollectBean();
        // Two tags give the tag list a first item whose spacing to the next can be measured.
        wiki.getTagName().addAll(Arrays.asList("新手", "进阶"));
        PersonalCollectAdapter adapter = new PersonalCollectAdapter(new ArrayList<>(Collections.singletonList(
                new PersonalCollectBean(PersonalCollectAdapter.Companion.getWikiType(), null, null, wiki))), LifecycleOwnerKt.getLifecycleScope(host));
        RecyclerView list = list(adapter);
        // the list refreshed, as after a scroll: the same row is bound again
        adapter.notifyDataSetChanged();
        // frames() lets the RecyclerView rebind the row after the data-set change.
        frames();

        // The first row's view holder gives the tag list from its binding.
        RecyclerView tags = ((PersonalWikiCollectViewHolder) list.getChildViewHolder(list.getChildAt(0))).getBinding().tagList;
        // Decoration insets add up, so if each bind added the 16 dp spacing again, two binds would
        // give 32 dp and this check would fail.
        assertEquals(DimensionUtils.dpToPx(host, 16), tags.getLayoutManager().getRightDecorationWidth(tags.getChildAt(0)));
    }

    /** The adapter's rows in a list on the screen, laid out. */
    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Added to the frame inside the window, so frames() lets the RecyclerView lay out and bind
        // its visible rows.
        parent.addView(list);
        frames();
        return list;
    }

    /** Lets the main looper run a few frames, so pending bindings are drawn. */
    private static void frames() {
        // Advances the paused main looper's clock by 100 ms and runs every task due by then,
        // including work posted with a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
