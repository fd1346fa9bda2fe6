package com.dralato.release.boxlibrary.sdk.net;

import android.os.AsyncTask;

/**
 * Runs one Request off the main thread and hands the body (null on failure) to its
 * IHttpResponse on the main thread.
 */
public class NetTask extends AsyncTask<Request, Void, String> {

    /**
     * 1: run on the parallel pool (meta-data ASYNC_TASK_CONFIG), else the default serial executor.
     */
    public static int ASYNC_TASK_CONFIG = 0;

    private Request mRequest;

    public void postExecute(Request request) {
        if (ASYNC_TASK_CONFIG == 1) {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
        } else {
            execute(request);
        }
    }

    @Override
    protected String doInBackground(Request... requests) {
        if (requests == null || requests.length == 0 || requests[0] == null) {
            return null;
        }
        mRequest = requests[0];
        return HttpEngine.request(mRequest);
    }

    @Override
    protected void onPostExecute(String result) {
        if (mRequest != null && mRequest.getHttpResponse() != null) {
            mRequest.getHttpResponse().response(result);
        }
    }
}
