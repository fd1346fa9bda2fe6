/*
 * Builds request parameters for a welfare application form, sends them through the HTTP client
 * reached from the view's BaseActivity, and delivers each result to the view on the Android main
 * thread. Every request's Disposable is kept in the shared disposables map under an endpoint-path
 * key. Starting a request first disposes any live one under that key, and each result or error
 * handler resets the key to null. submitApply gathers the form fields and passes them to
 * applyWelfare, whose response either confirms the commit, asks the view to confirm with the same
 * params, or shows an error. setView must run before any request, since every request casts the
 * view field.
 */
package app.presenter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.welfare.view.RebateFormView;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataListModel;
import com.dalsalor.yiyuan.bean.welfare.CheckApplyInfoResult;
import com.dalsalor.yiyuan.bean.welfare.CheckOpenServerTimeResult;
import com.dalsalor.yiyuan.bean.welfare.CheckPriceResult;
import com.dalsalor.yiyuan.bean.welfare.CommitRebateResult;
import com.dalsalor.yiyuan.bean.welfare.GetAccountResult;
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;
import com.dalsalor.yiyuan.utils.DateUtils;
import com.dalsalor.yiyuan.utils.RxUtils;
import com.dalsalor.yiyuan.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebatePresenter extends BasePresenter<RebateFormView> {
    /**
     * Public and set through setView; each request method casts it to BaseActivity, so it must
     * hold a non-null Activity before any request is started.
     */
    public RebateFormView view;

    public void setView(RebateFormView view) {
        this.view = view;
    }

    /**
     * 判断是否能申请
     */
    public void judgeApply(final int welfareId, String account, String joinTime, String openServerTime, String roleId, String serverId) {
        // Query parameters under the server's key names; optional fields are added only when
        // present, so the server sees them absent rather than empty.
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("welfareId", welfareId);
        if(!StringUtils.isEmpty(joinTime)){
            params.put("joinActivity", joinTime);
        }
        if(!StringUtils.isEmpty(openServerTime)){
            // The parsed millisecond value is divided by 1000 so the time goes out in seconds, as
            // a string.
            params.put("openserverTime",(DateUtils.parseToMillis(openServerTime) / 1000) + "");
        }
        putRoleInfo(params, roleId, serverId);
        // Cancels a still-running judge request so only the newest call's response reaches the
        // view.
        Disposable disposable = disposables.get("activity/judge");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The view is cast to BaseActivity to reach the HTTP client, so setView must receive an
        // Activity that implements RebateFormView or this cast throws.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().judgeApplyInfo(BasePresenter.buildGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        CheckApplyInfoResult -> handleJudgeResult(CheckApplyInfoResult),
                        err -> handleJudgeError(err)
                );
        // Kept under the same key so the next judgeApply can cancel it while it is in flight.
        disposables.put("activity/judge", disposable);
    }

    private void handleJudgeResult(CheckApplyInfoResult checkApplyInfoResult) throws Exception {
        // Resetting the key to null marks the request finished, so the next call finds nothing to
        // dispose.
        disposables.put("activity/judge", null);
        // Code 0 hands the result to the view; any other code shows the server's message instead.
        if (checkApplyInfoResult.getCode() == 0) {
            view.checkApplyInfo(checkApplyInfoResult);
        } else {
            view.showErrMsg(checkApplyInfoResult.getMessage());
        }
    }

    private void handleJudgeError(Throwable error) throws Exception {
        disposables.put("activity/judge", null);
        view.showErrMsg("发生错误");
    }

    /**
     * 校验开服时间
     */
    public void checkOpenServerTime(final int welfareId, String openServerTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("welfareId", welfareId);
        // Unlike judgeApply, the time is converted without an empty check, so callers must pass a
        // value parseToMillis accepts.
        params.put("openserverTime", (DateUtils.parseToMillis(openServerTime) / 1000) + "");
        Disposable disposable = disposables.get("activity/checkOpenserverTime");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().checkOpenServerTime(BasePresenter.buildGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> handleOpenServerTimeResult(response),
                        err -> handleOpenServerTimeError(err)
                );
        disposables.put("activity/checkOpenserverTime", disposable);
    }

    private void handleOpenServerTimeResult(CheckOpenServerTimeResult response) throws Exception {
        disposables.put("activity/checkOpenserverTime", null);
        view.checkOpenServerTime(response);
    }

    private void handleOpenServerTimeError(Throwable error) throws Exception {
        // Failures only clear the key; the view gets no error message for this request.
        disposables.put("activity/checkOpenserverTime", null);
    }

    /**
     * 提交申请
     */
    public void applyWelfare(final Map<String, Object> params,boolean ignoreNaming) {
        // Written into the caller's map as 1 or 0, so the same map later passed to
        // showApplyConfirmDialog still carries the flag.
        params.put("ignoreNaming", ignoreNaming ? 1 : 0);
        Disposable disposable = disposables.get("activity/applyWelfare");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Sent as a POST body built by buildPostBody, unlike the lookup requests which use query
        // parameters.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().applyWelfare(BasePresenter.buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        CommitRebateResult -> handleCommitResult(params, CommitRebateResult),
                        err -> handleCommitError(err)
                );
        disposables.put("activity/applyWelfare", disposable);
    }

    /**
     * 查询福利信息
     */
    public void checkWelfareMsg(final int welfareId) {
        Map<String, Object> params = new HashMap<>();
        params.put("welfareId", welfareId);
        Disposable disposable = disposables.get("activity/checkWelfareMsg");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().checkWelfareMessage(BasePresenter.buildGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> handleWelfareMsg(response),
                        err -> handleWelfareMsgError(err)
                );
        disposables.put("activity/checkWelfareMsg", disposable);
    }

    /**
     * 上传图片
     */
    public void uploadImages(List<String> images) {
        Disposable disposable = disposables.get("upload/images");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().uploadImages(BasePresenter.buildFileBody(images, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> handleUploadResult(response),
                        err -> handleUploadError(err)
                );
        // Stored like the other requests so a second upload cancels the first one while it is
        // running.
        disposables.put("upload/images", disposable);
    }

    /**
     * 获取此游戏账号名的对应的角色信息
     */
    public void getRoleInfo(int pfgameId, String account) {
        Map<String, Object> params = new HashMap<>();
        params.put("pfgameId", pfgameId);
        params.put("account", account);
        Disposable disposable;
        disposable = disposables.get("activity/getRoleInfo");
        // disposeQuietly takes the place of the null and isDisposed check the other requests write
        // out.
        RxUtils.INSTANCE.disposeQuietly(disposable);
        // This chain has no subscribeOn(Schedulers.io()), so subscription happens on the calling
        // thread unless the HTTP observable schedules itself.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().getRoleInfo(BasePresenter.buildGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> handleRoleResult(response),
                        err -> handleRoleError(err)
                );
        disposables.put("activity/getRoleInfo", disposable);
    }

    /**
     * 获取游戏账号信息
     */
    public void getGameUsers(final int gameid) {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameid);
        Disposable disposable = disposables.get("user/getGameUsers");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().getGameUsers(BasePresenter.buildGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> handleAccountResult(response),
                        err -> handleAccountError(err)
                );
        disposables.put("user/getGameUsers", disposable);
    }

    /**
     * 校验申请金额
     */
    public void validateAmount(int pfgameId, String myAccount, String joinTime, final int welfareId, String openServerTime, String roleId, String serverId) {
        Map<String, Object> params = new HashMap<>();
        // The game id goes out under the activityType key, as it also does in submitApply.
        params.put("activityType", pfgameId);
        params.put("account", myAccount);
        // Only null is skipped here, so an empty joinTime is still sent; judgeApply skips empty
        // values as well.
        if(null != joinTime){
            params.put("joinTime",joinTime);
        }
        params.put("welfareId",welfareId);
        if(!StringUtils.isEmpty(openServerTime)){
            params.put("openserverTime",(DateUtils.parseToMillis(openServerTime) / 1000) + "");
        }
        putRoleInfo(params, roleId, serverId);
        Disposable disposable = disposables.get("activity/validateAmount");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().validateAmount(BasePresenter.buildGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        CheckPriceResult -> handlePriceResult(CheckPriceResult),
                        err -> handleValidateAmountError(err)
                );
        disposables.put("activity/validateAmount", disposable);
    }

    /**
     * Role and server ids are added only as a pair: with roleId "12" and serverId "" neither key
     * is added. judgeApply, validateAmount and submitApply all use it.
     */
    public final void putRoleInfo(Map<String, Object> params, String roleId, String serverId) {
        if(StringUtils.isNotEmpty(roleId) && StringUtils.isNotEmpty(serverId)){
            params.put("roleId",roleId);
            params.put("serverId",serverId);
        }
    }

    /**
     * 提交申请
     */
    public void submitApply(String welfareId, int pfgameId, String myAccount, String characterName, String server
            , String joinTime, int continueApply, String msg, boolean needWechat, List<String> images,
                            String openServerTime, String nickName, String roleId, String serverId, String title) {
        // Form fields are renamed to the server's keys, e.g. characterName goes out as roleName
        // and continueApply as isApplyAgain; HashMap accepts null values, so a null field is put
        // as-is.
        Map<String, Object> params = new HashMap<>();
        params.put("welfareId", welfareId);
        params.put("activityType", pfgameId);
        params.put("account", myAccount);
        params.put("roleName", characterName);
        params.put("server", server);
        params.put("platformId", 6);
        params.put("playerRemark", msg);
        params.put("joinActivity", joinTime);
        params.put("isApplyAgain", continueApply);
        params.put("nickName", nickName);
        putRoleInfo(params, roleId, serverId);
        if(!StringUtils.isEmpty(openServerTime)){
            params.put("openserverTime",(DateUtils.parseToMillis(openServerTime) / 1000) + "");
        }
        // Joins the non-empty image entries with commas; ["a", "", "b"] yields "a,b" because the
        // last entry is appended without a comma. images must not be null or size() throws.
        StringBuffer media_ids = new StringBuffer();
        for (int i = 0; i < images.size(); i++) {
            if (!"".equals(images.get(i))) {
                if (i < images.size() - 1) {
                    media_ids.append(images.get(i) + ",");
                } else {
                    media_ids.append(images.get(i));
                }
            }
        }
        // imageUrl is left out entirely when no entry was non-empty.
        if (!StringUtils.isEmpty(media_ids.toString())) {
            params.put("imageUrl", media_ids.toString());
        }
        // needWechat selects the applySrc value: 8 when true, 7 when false.
        if(needWechat) {
            params.put("applySrc",8);
        }
        else{
            params.put("applySrc",7);
        }
        params.put("activityModelTitle", title);
        // This first submission always goes out with ignoreNaming 0; a 1050 response hands these
        // same params back to the view for confirmation.
        applyWelfare(params,false);
    }

    /**
     * 处理welfaremsg
     */
    private void handleWelfareMsg(RebateInfoResult resp) throws Exception {
        disposables.put("activity/checkWelfareMsg", null);
        // Non-zero codes are dropped here without telling the view.
        if (resp.getCode() == 0) {
            view.getInfo(resp);
        }
    }

    private void handleWelfareMsgError(Throwable error) throws Exception {
        disposables.put("activity/checkWelfareMsg", null);
        // A failed request shows a generic message; the throwable's details are not shown.
        view.showErrMsg("发生错误");
    }


    /**
     * 处理金额判断错误
     */
    private void handleValidateAmountError(Throwable err) throws Exception {
        disposables.put("activity/validateAmount", null);
        view.showErrMsg("发生错误");
    }

    /**
     * 处理金额判断
     */
    private void handlePriceResult(CheckPriceResult resp) throws Exception {
        disposables.put("activity/validateAmount", null);
        // Only code 0 reaches checkPrice; other codes end silently after the key is cleared.
        if (resp.getCode() == 0) {
            view.checkPrice(resp);
        }
    }

    /**
     * 处理游戏账号结果
     */
    private void handleAccountResult(GetAccountResult resp) throws Exception {
        disposables.put("user/getGameUsers", null);
        // As with the other lookups, a non-zero code is ignored rather than shown.
        if (resp.getCode() == 0) {
            view.showAccount(resp);
        }
    }

    /**
     * 处理游戏账号error
     */
    private void handleAccountError(Throwable err) throws Exception {
        disposables.put("user/getGameUsers", null);
        view.showErrMsg("发生错误");
    }

    /**
     * 处理上传
     */
    private void handleUploadResult(BaseDataListModel resp) throws Exception  {
        disposables.put("upload/images", null);
        // Passed through without checking the response code, unlike the other success handlers.
        view.uploadImg(resp);
    }

    /**
     * 处理角色信息结果
     */
    private void handleRoleResult(BaseDataListModel resp) throws Exception {
        disposables.put("activity/getRoleInfo", null);
        if (resp.getCode() == 0) {
            // Only the data list reaches the view, not the full response.
            view.getRoleList(resp.getDataList());
        }
    }

    private void handleRoleError(Throwable err) throws Exception {
        disposables.put("activity/getRoleInfo", null);
        view.showErrMsg("发生错误");
    }

    /**
     * 处理上传error
     */
    private void handleUploadError(Throwable err) throws Exception {
        disposables.put("upload/images", null);
        // Shows the throwable's own text rather than the generic message the other error handlers
        // use.
        view.showErrMsg(err.toString());
    }

    /**
     * 处理commit结果
     */
    private void handleCommitResult(Map<String, Object> params, CommitRebateResult resp) throws Exception {
        disposables.put("activity/applyWelfare", null);
        // Code 0 reports success, code 1050 asks the view to confirm using the submitted params
        // (including ignoreNaming), and any other code shows the server message.
        if (resp.getCode() == 0) {
            view.commit(resp);
        } else if (resp.getCode() == 1050) {
            view.showApplyConfirmDialog(params);
        }else{
            view.showErrMsg(resp.getMessage());
        }
    }

    /**
     * 处理commit error
     */
    private void handleCommitError(Throwable err) throws Exception {
        disposables.put("activity/applyWelfare", null);
        view.showErrMsg("发生错误");
    }
}
