/*
 * Exercises three of GameDetailInfoVM's requests against a stubbed server: the game detail,
 * reserving the game and asking for its auto-download. The detail is watched through
 * observeForever, which needs no lifecycle owner, so each posted GameInfoResult lands in a list.
 * When the server cannot be reached, the model must still post a result with code -1 and report an
 * error message. Reserving posts the new state taken from the reply's data.
 */
package com.dalsalor.yiyuan.main.game.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game detail screen's model: the detail (game/getGameDetail) and reserving with auto-download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class GameDetailInfoVMTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private final List<String> errors = new ArrayList<>();

    @Test
    public void detailOfTheGameReachesTheScreen() throws Exception {
        api.answer("game/getGameDetail.json",
                "{\"code\":0,\"message\":\"\",\"data\":{\"gameId\":812,\"gameName\":\"仙侠传\"}}");
        GameDetailInfoVM vm = new GameDetailInfoVM();
        List<GameInfoResult> seen = new ArrayList<>();
        vm.getData().observeForever(seen::add);

        vm.requestGameDetail(errors::add, 812);
        ApiStubRule.idleUntil(() -> !seen.isEmpty());

        assertEquals("仙侠传", seen.get(0).getData().getGameName());
        assertTrue(errors.isEmpty());
        // The stub answers a path from the file of the same name plus .json; the request itself
        // carries no suffix.
        assertEquals("/appapi/game/getGameDetail", api.lastRequest().path);
        assertTrue(api.lastRequest().query.contains("gameId=812"));
    }

    @Test
    public void unreachableServerStillGivesTheScreenAFailedDetail() throws Exception {
        // Port 1 on the loopback address is expected to refuse the connection, so the request
        // fails without any reply.
        System.setProperty("app.api.base", "http://127.0.0.1:1/appapi/");
        GameDetailInfoVM vm = new GameDetailInfoVM();
        List<GameInfoResult> seen = new ArrayList<>();
        vm.getData().observeForever(seen::add);

        vm.requestGameDetail(errors::add, 812);
        ApiStubRule.idleUntil(() -> !seen.isEmpty());

        // -1 is the code the model posts for a request that got no reply.
        assertEquals(-1, seen.get(0).getCode());
        assertTrue(errors.get(0).startsWith("发生错误"));
    }

    @Test
    public void reservingGivesTheNewStateAndAsksForAutoDownload() throws Exception {
        api.answer("game/reserve.json", "{\"code\":0,\"message\":\"\",\"data\":1}");
        api.answer("autoDownloadGame/reserve.json", "{\"code\":0,\"message\":\"\",\"data\":null}");
        GameDetailInfoVM vm = new GameDetailInfoVM();

        vm.requestReserveGame(errors::add, 812);
        ApiStubRule.idleUntil(() -> vm.getReserveGameResult().getValue() != null);
        assertEquals(Integer.valueOf(1), vm.getReserveGameResult().getValue());
        // At this point the last request is the reserve call, which sends the game id in the
        // query.
        assertTrue(api.lastRequest().query.contains("gameId=812"));

        vm.requestAutoDownloadGame(812);
        ApiStubRule.idleUntil(() -> api.lastRequest().path.endsWith("autoDownloadGame/reserve"));
        // Unlike the detail and reserve calls, this one sends a JSON body, and the flag of 1 in
        // that body is checked.
        assertTrue(api.lastRequest().body.contains("\"flag\":1"));
    }
}
