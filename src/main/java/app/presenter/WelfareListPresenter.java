/*
 * Loads the welfare activities of one game and shows them in a GameWelfareView. The request is
 * tracked under "activity/activityWelfareYiYuanList", so a new game id cancels the previous load.
 * Both handlers clear that key. Code 0 passes the result's data list to the view, any other code
 * shows the server's message, and transport errors show a fixed text. setView must be called first
 * with a view that is also a BaseActivity.
 */
package app.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.welfare.view.GameWelfareView;

public class WelfareListPresenter extends BasePresenter<GameWelfareView> {

    /**
     * Set by setView, cast to BaseActivity in loadWelfareList and used by both handlers.
     */
    public GameWelfareView view;

    /**
     * 获取游戏详情相关活动
     * @param gameId 游戏Id
     */
    public void loadWelfareList(int gameId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("gameId", gameId);
        Disposable subscribe = disposables.get("activity/activityWelfareYiYuanList");
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // The game id is the only parameter and is sent as GET parameters.
        subscribe = ((BaseActivity)view).getApplicationContext().getHttpServer().getWelfareYiYuanList(buildGetParams(paramMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onWelfareListResult,this::onWelfareListError);

        disposables.put("activity/activityWelfareYiYuanList",subscribe);
    }

    private void onWelfareListResult(GameWelfareResult result) throws Exception {
        disposables.put("activity/activityWelfareYiYuanList",null);
        // Only code 0 delivers data. Other codes are shown through showErrorMsg, the name this
        // view uses instead of showErrorMessage.
        if (result.getCode() == 0) {
            view.showGameWelfare(result.getDataList());
        } else {
            view.showErrorMsg(result.getMessage());
        }
    }

    private void onWelfareListError(Throwable throwable) throws Exception {
        disposables.put("activity/activityWelfareYiYuanList",null);
        view.showErrorMsg("发生错误");
    }

    public void setView(GameWelfareView view) {
        this.view = view;
    }
}
