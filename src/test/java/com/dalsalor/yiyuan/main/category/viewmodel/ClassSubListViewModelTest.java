/*
 * Two tests drive ClassSubListViewModel directly, collecting its LiveData values into pages and
 * its error callback into errors, and check the query it sends and how a refused answer arrives.
 * Two more add ClassSubListFragment to a bare activity, wait for its first row, and check that
 * row's bindings and what a tap on it starts. JUnit makes a new instance for each test, so the two
 * lists start empty every time.
 */
package com.dalsalor.yiyuan.main.category.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import apistub.ApiStubRule;
import apistub.Views;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.base.PageData;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.SortNorMalViewHolder;
import com.dalsalor.yiyuan.main.category.fragment.ClassSubListFragment;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The category tab's game list: the chosen tag and list type go to category/tag/gamepage; a touch on a game row opens the game. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class ClassSubListViewModelTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    /**
     * Messages passed to the error callback, in order.
     */
    private final List<String> errors = new ArrayList<>();
    /**
     * Each value the observer receives, in order; once it is non-empty the answer has arrived.
     */
    private final List<BaseDataModel<PageData<CategoryGameBean>>> pages = new ArrayList<>();

    @Test
    public void gamesOfTheChosenTagAndOrder() throws Exception {
        api.answer("category/tag/gamepage.json", "{\"code\":0,\"message\":\"\",\"data\":{\"pageNo\":2,\"totalPages\":2,"
                + "\"result\":[{\"gameId\":5,\"gameName\":\"星际矿工\"}]}}");
        ClassSubListViewModel vm = new ClassSubListViewModel();
        // observeForever needs no lifecycle owner; the observer is not removed, and the model is
        // discarded with the test.
        vm.getData().observeForever(pages::add);

        // The arguments 14, 1 and 2 appear in the query as tagId=14, tagType=1 and pageNo=2, as
        // checked below.
        vm.loadGameList(14, 1, 2, errors::add);
        ApiStubRule.idleUntil(() -> !pages.isEmpty());

        PageData<CategoryGameBean> page = pages.get(0).getData();
        assertEquals("星际矿工", page.getResult().get(0).getGameName());
        // pageNo 2 of totalPages 2 makes this the last page.
        assertTrue(page.isLast());
        assertTrue(errors.isEmpty());
        String query = api.lastRequest().query;
        assertTrue(query.contains("tagId=14") && query.contains("tagType=1") && query.contains("pageNo=2"));
    }

    @Test
    public void refusedPageShowsTheServerMessage() throws Exception {
        // A non-zero code with a message and null data.
        api.answer("category/tag/gamepage.json", "{\"code\":500,\"message\":\"标签已下线\",\"data\":null}");
        ClassSubListViewModel vm = new ClassSubListViewModel();
        vm.getData().observeForever(pages::add);

        vm.loadGameList(14, 0, 1, errors::add);
        ApiStubRule.idleUntil(() -> !pages.isEmpty());

        // The message goes to the error callback, and the model still posts the answer with its
        // code of 500.
        assertEquals("标签已下线", errors.get(0));
        assertEquals(500, pages.get(0).getCode());
    }

    @Test
    public void aTouchOnAGameRowOpensTheGame() throws Exception {
        api.answer("category/tag/gamepage.json", "{\"code\":0,\"message\":\"\",\"data\":{\"pageNo\":1,\"totalPages\":1,"
                + "\"result\":[{\"gameId\":5,\"gameName\":\"星际矿工\",\"gameNamePrefix\":\"星际矿工\",\"playersNum\":\"300\"}]}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Tag 14; the label and the -1000 are passed as they stand.
        ClassSubListFragment list = ClassSubListFragment.newInstance(14, "角色", -1000);
        // commitNow attaches the fragment at once, so its view exists and its first load has
        // started before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Waits until the list has laid out at least one row.
        ApiStubRule.idleUntil(() -> list.binding.recyclerView.getChildCount() > 0);

        SortNorMalViewHolder row = (SortNorMalViewHolder) list.binding.recyclerView.getChildViewHolder(list.binding.recyclerView.getChildAt(0));
        assertEquals("星际矿工", row.getBinding().gameNameText.getText().toString());
        // Taps the row's root view, the same way a user touch would reach it.
        Views.tap(row.getBinding().constraintRoot);

        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), detail.getComponent().getClassName());
        // Game id 5 from the answer travels in EXTRA_GAME_ID; the default 0 would mean the extra
        // is missing.
        assertEquals(5, detail.getIntExtra(GameInfoActivity.EXTRA_GAME_ID, 0));
    }

    @Test
    public void aRowWhosePlayerCountIsNoPlainNumberShowsItsGame() throws Exception {
        // 1.2万 is not a plain number, yet the row must still bind.
        api.answer("category/tag/gamepage.json", "{\"code\":0,\"message\":\"\",\"data\":{\"pageNo\":1,\"totalPages\":1,"
                + "\"result\":[{\"gameId\":5,\"gameName\":\"星际矿工\",\"gameNamePrefix\":\"星际矿工\",\"playersNum\":\"1.2万\"}]}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClassSubListFragment list = ClassSubListFragment.newInstance(14, "角色", -1000);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        ApiStubRule.idleUntil(() -> list.binding.recyclerView.getChildCount() > 0);

        SortNorMalViewHolder row = (SortNorMalViewHolder) list.binding.recyclerView.getChildViewHolder(list.binding.recyclerView.getChildAt(0));
        // The game name still shows, so binding went on past the player count.
        assertNotNull(Views.withText(row.itemView, "星际矿工"));
        // For this value the player count view is not shown.
        assertFalse(row.getBinding().playersNumText.isShown());
    }
}
