/*
 * Base class for the SDK's network requests, built on AsyncTask. Subclasses supply the URL, body
 * or query params, headers and a parse step; this class runs the request in doInBackground and
 * reports through IBaseCallBack in onPostExecute. Callers start a task with postExecute, which
 * uses TASK_EXECUTOR when ASYNC_TASK_CONFIG is 1 and AsyncTask's default execute otherwise. Any
 * exception during the request or parsing becomes a null result, which is reported as
 * Tip.NET_WORSE.
 */
package com.game.sdk.task;

import android.os.AsyncTask;

import com.game.sdk.bean.BaseBean;
import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.utils.GetDataImpl;
import com.game.sdk.utils.Tip;

import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;

public abstract class BaseNetTask<Params, Process, Result extends BaseBean> extends AsyncTask <Params, Process, Result> {


    /**
     * A shared global switch, also read by UpDataRoleTask. The value 1 sends tasks to
     * TASK_EXECUTOR and any other value uses execute(); a change affects every task started
     * afterwards.
     */
    public static int ASYNC_TASK_CONFIG  = 0;

    private boolean isGet = false;
    private IBaseCallBack<Result> callBack;
    private boolean isAddUserParams = false;
    /**
     * By default a task takes the body path (isGet false), adds common params and leaves out user
     * params.
     */
    private boolean isAddCommon = true;

    public abstract String getUrl();

    public Map<String, String> getHeader() {

        return null;
    }

    public Map<String, String> getGetParams() {

        return null;
    }

    public abstract String getParams();

    public abstract Result parse(String content) throws JSONException;

    /**
     * Returns this so calls can be chained. It must be called before the task starts, because
     * doInBackground reads the flag.
     */
    public BaseNetTask<Params, Process, Result> setAddCommon(boolean isAddCommon) {

        this.isAddCommon = isAddCommon;
        return this;
    }

    //添加一个自定义线程池
    public static final Executor TASK_EXECUTOR = new TaskExecutor();


    public BaseNetTask(IBaseCallBack<Result> callBack) {

        this.callBack = callBack;
    }

    public BaseNetTask(IBaseCallBack<Result> callBack, boolean isGet, boolean isAddUserParams) {

        this.callBack = callBack;
        this.isGet = isGet;
        this.isAddUserParams = isAddUserParams;
    }

    @Override
    public void onPreExecute() {

        super.onPreExecute();

    }

    public void postExecute() {

        //如果使用自己的线程池
        if (ASYNC_TASK_CONFIG == 1){

            LogUtil.getInstance().e("BaseNetTask","使用自己的线程池");
            executeOnExecutor(TASK_EXECUTOR);
        }else{
            execute();
        }

    }


    @SafeVarargs
    @Override
    public final Result doInBackground(Params... voids) {

        try {

            // The GET path uses only getGetParams and isAddUserParams; getHeader, getParams and
            // isAddCommon are not read here.
            if (isGet) {
                String result = GetDataImpl.doGetRequest(getUrl(), getGetParams(), isAddUserParams);
                return parse(result);
            }


            // Every other request sends getParams as the body, together with getHeader and both
            // flags.
            String result = com.game.sdk.utils.GetDataImpl.doRequestWithHeader(getUrl(), getParams(), getHeader(), isAddCommon, isAddUserParams);

            return parse(result);
        } catch (Exception e) {

            LogUtil.getInstance().e("gamesdk",""+e);

            return null;
        }
    }

    @Override
    public void onPostExecute(Result result) {

        super.onPostExecute(result);
        // null gives Tip.NET_WORSE, a non-zero code gives the server's message, and code 0 gives
        // onSuccess. callBack is used without a null check, so a subclass built with a null
        // callback must override this method, as InitTask does.
        if (result == null) {

            callBack.onFail(Tip.NET_WORSE);
        } else if (result.code != 0) {

            callBack.onFail(result.message);
        } else {

            callBack.onSuccess(result);
        }
    }
}
