/*
 * Builds the store's view holders and adapters straight from their generated bindings and checks
 * the game name each row shows. The beans are parsed with Gson from one shared JSON fragment, or
 * filled by setters. The rank and topic rows are also clicked: the rank row's click is read back
 * as the next activity started from the host, and the topic row's through a listener that collects
 * game ids. Text is mostly read after executePendingBindings, since bindings otherwise apply only
 * on their next frame.
 */
package com.dalsalor.yiyuan.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.CommonVH;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.OpenData;
import com.dalsalor.yiyuan.bean.main.RankListBean;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverHeadGameViewHolder;
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.SortNorMalViewHolder;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.adapter.DialogOpenServerAdapter;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankViewHolder;
import com.dalsalor.yiyuan.main.search.adapter.SearchAdapter;
import com.google.gson.Gson;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store's list rows as their adapters bind them: each shows its game's name, and the rank and topic rows open it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class ListRowsShowTheirGamesTest {

    /**
     * Shared JSON members without braces: each use wraps them in {} and Gson parses them into
     * whichever bean class the row needs, ignoring fields a class lacks. The icon, tags, players
     * and score are left empty.
     */
    private static final String GAME = "\"gameId\":1001,\"gameName\":\"星海远航\",\"gameNamePrefix\":\"星海远航\",\"iconUrl\":\"\","
            + "\"gameTagList\":[],\"tagList\":[],\"playersNum\":\"\",\"scoreDesc\":\"\"";

    private final Gson gson = new Gson();
    private AppCompatActivity host;
    private FrameLayout parent;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // The activity is the context rows inflate in, and the place where started activities are
        // recorded.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(host);
        // Inflater from the activity, so rows inflate with its theme.
        inflater = LayoutInflater.from(host);
    }

    @Test
    public void rankAndTopicRowsShowTheirGameAndOpenIt() {
        Fragment rankTab = new Fragment();
        // Added by tag with no container, and committed at once so the fragment is attached to the
        // host before bind receives it.
        host.getSupportFragmentManager().beginTransaction().add(rankTab, "rank").commitNow();
        RankViewHolder rank = new RankViewHolder(ItemRankGameBinding.inflate(inflater, parent, false));
        // The same JSON parsed as a rank result gives game id 1001 and the name the row must show.
        rank.bind(rankTab, 0, "热门", 0, gson.fromJson("{" + GAME + "}", RankListBean.DataPage.Result.class));
        rank.getMBinding().executePendingBindings();
        assertEquals("星海远航", rank.getMBinding().gameName.getText().toString());
        rank.getMBinding().itemContainer.performClick();
        // Robolectric records activities started from the host; the next one is the intent the
        // row's click produced.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The game id 1001 from the JSON reaches the intent; the default 0 would mean the extra
        // was missing.
        assertEquals(1001, detail.getIntExtra(GameInfoActivity.EXTRA_GAME_ID, 0));

        List<Integer> opened = new ArrayList<>();
        // The listener records each clicked game id, so one click must leave exactly one entry.
        GameViewHolder topic = new GameViewHolder(new GameTopicBean.DataBeanX(), ItemGameTopicBinding.inflate(inflater, parent, false),
                (gameId, pos) -> opened.add(gameId), null, false);
        // Parsed from its own JSON, since this bean names its icon gameIcon rather than iconUrl.
        topic.setData(host, gson.fromJson("{\"gameId\":1001,\"gameName\":\"星海远航\",\"gameNamePrefix\":\"星海远航\",\"gameIcon\":\"\"}", GameTopicBean.DataBeanX.ContentListBean.DataBean.class), host, "", "7", null, 0, null);
        topic.getBinding().executePendingBindings();
        assertEquals("星海远航", topic.getBinding().namePrefixText.getText().toString());
        topic.getBinding().rootLayout.performClick();
        // One click must deliver 1001 exactly once.
        assertEquals(Collections.singletonList(1001), opened);
    }

    @Test
    public void categoryAndSearchRowsShowTheirNames() {
        SortNorMalViewHolder sort = new SortNorMalViewHolder(ItemSortNormalClassLayoutBinding.inflate(inflater, parent, false));
        // The same shared JSON, parsed as a category game, feeds the category row.
        sort.bind(0, gson.fromJson("{" + GAME + "}", CategoryGameBean.class), "1", "角色");
        sort.getBinding().executePendingBindings();
        assertEquals("星海远航", sort.getBinding().gameNameText.getText().toString());

        DiscoverHeadGameViewHolder card = new DiscoverHeadGameViewHolder(LayoutDiscoverHeadGameBinding.inflate(inflater, parent, false));
        // The discover card gets the shared game and an empty DiscoverTypeBean.
        card.bind(gson.fromJson("{" + GAME + "}", DiscoverGameBean.class), new DiscoverTypeBean());
        card.getBinding().executePendingBindings();
        assertEquals("星海远航", card.getBinding().nameView.getText().toString());

        SearchBean found = new SearchBean();
        found.setGameId(1001);
        found.setGameName("星海远航");
        // A one-item list. Its holder is created and bound by hand with view type 0 and position
        // 0, with no RecyclerView involved.
        SearchAdapter results = new SearchAdapter(host, Collections.singletonList(found));
        SearchAdapter.SearchGameViewHolder row = results.onCreateViewHolder(parent, 0);
        results.onBindViewHolder(row, 0);
        // the frame after binding
        row.getBinding().executePendingBindings();
        assertEquals("星海远航", row.getBinding().gameNameText.getText().toString());
    }

    @Test
    public void openServerRowsShowTheirServer() {
        OpenData server = new OpenData();
        server.setServer("双线1服");
        server.setTimeType(1);
        // The click callback is a Kotlin function type, so the lambda returns Unit.INSTANCE.
        DialogOpenServerAdapter adapter = new DialogOpenServerAdapter(host, Collections.singletonList(server), data -> Unit.INSTANCE);
        CommonVH<ItemOpenServiceBinding> row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);

        // The text is read right after onBindViewHolder without executing pending bindings, so the
        // server name must already be on the view when bind returns.
        assertEquals("双线1服", row.binding.serverNameText.getText().toString());
    }
}
