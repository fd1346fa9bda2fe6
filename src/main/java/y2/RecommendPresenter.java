/*
 * Loads the home recommend page through three requests: top data, card pages and a single spread
 * game. Each request is stored in the inherited disposables map under its endpoint name. Starting
 * a request first disposes any pending one under the same key, so only the latest answer reaches
 * the view, and a finished request clears its entry to null. Answers are observed on the main
 * thread, and every view call checks first that attachView has set a view.
 */
package y2;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import app.callback3.OnGameSpreadListener;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.reactivex.android.schedulers.AndroidSchedulers;
import z2.RecommendContract;

/**
 * 首页推荐页的数据：顶部数据（home/gethomepagedata）、分页卡片（home/gethomecardpage）和投放游戏
 * （game/getSingleSpreadGame）。id 为推荐页的模板 id。
 */
public class RecommendPresenter extends BasePresenter<RecommendContract> {

    /**
     * Each card page asks for 10 items; page n sends pageNo n with pageSize 10.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Null until attachView runs; answers that arrive while it is null are dropped, though
     * loadPageWithCallback still runs its callback.
     */
    public RecommendContract view;

    public void attachView(RecommendContract view) {
        this.view = view;
    }

    /**
     * Loads the top data; when it has arrived (or failed), the callback runs, e.g. to load the first
     * page of cards after it.
     */
    public void loadPageWithCallback(String id, Function0<Unit> callback) {
        Map<String, Object> params = new HashMap<>();
        putTemplateId(params, id);
        // Disposing the earlier top-data request also stops its callback, so after two quick calls
        // only the second call's callback runs.
        dispose("home/gethomepagedata");
        // The request is made on the io scheduler, and the result is handled on the main thread,
        // where the view methods run.
        Disposable subscribe = BTApp.getInstances().getHttpServer().getHomePageData(buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    // Clearing the entry means a later dispose() finds nothing to cancel for a
                    // request that has already finished.
                    disposables.put("home/gethomepagedata", null);
                    if (view != null) {
                        if (result.getCode() == 0) {
                            view.onTopLoaded(result);
                        } else {
                            view.showErrorMsg(result.getMessage());
                        }
                    }
                    // The callback runs after a success, an error code, or a failure alike, so a
                    // chained first-page load happens even when the top data failed.
                    if (callback != null) callback.invoke();
                }, throwable -> {
                    disposables.put("home/gethomepagedata", null);
                    if (view != null) view.showErrorMsg("发生错误" + throwable);
                    if (callback != null) callback.invoke();
                });
        disposables.put("home/gethomepagedata", subscribe);
    }

    /**
     * Page 1 replaces the list, later pages are appended.
     */
    public void loadPage(int pageNo, String id) {
        Map<String, Object> params = new HashMap<>();
        putTemplateId(params, id);
        params.put("pageNo", pageNo);
        params.put("pageSize", PAGE_SIZE);
        dispose("home/gethomecardpage");
        Disposable subscribe = BTApp.getInstances().getHttpServer().getHomeCardPage(buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    disposables.put("home/gethomecardpage", null);
                    if (view == null) return;
                    // An answer with code 0 but no dataPage is also treated as an error and shows
                    // its message.
                    if (result.getCode() != 0 || result.getDataPage() == null) {
                        view.showErrorMsg(result.getMessage());
                    } else if (pageNo == 1) {
                        view.onRecommendListLoaded(result);
                    } else {
                        view.onMoreListLoaded(result);
                    }
                }, throwable -> {
                    disposables.put("home/gethomecardpage", null);
                    if (view != null) view.showErrorMsg("发生错误" + throwable);
                });
        disposables.put("home/gethomecardpage", subscribe);
    }

    /**
     * 取投放游戏的信息，交给页面显示下载浮窗与引导弹窗
     */
    public void openGameDetail(int gameId) {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        dispose("game/getSingleSpreadGame");
        // This call sends its gameId as query parameters through buildGetParams, while the other
        // two calls send a POST body.
        Disposable subscribe = BTApp.getInstances().getHttpServer().getSingleSpreadGame(buildGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((BaseDataModel<SingleSpreadGameBean> result) -> {
                    disposables.put("game/getSingleSpreadGame", null);
                    // Only a view that also implements OnGameSpreadListener receives the game; an
                    // unsuccessful answer, missing data, or a failure leaves the page unchanged.
                    if (result.isSuccess() && result.getData() != null && view instanceof OnGameSpreadListener) {
                        ((OnGameSpreadListener) view).onGameSpread(result.getData());
                    }
                }, throwable -> disposables.put("game/getSingleSpreadGame", null));
        disposables.put("game/getSingleSpreadGame", subscribe);
    }

    /**
     * With a null id the templateId key is left out of the request entirely.
     */
    private static void putTemplateId(Map<String, Object> params, String id) {
        if (id != null) {
            params.put("templateId", id);
        }
    }

    private void dispose(String key) {
        Disposable disposable = disposables.get(key);
        // A missing entry (null after completion) and an already disposed subscription are both
        // skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
