/*
 * Streams a successful OkHttp response body to the file path taken from a DownloadRequest and
 * reports progress, success or failure to the request's ProgressListener. The file is written on
 * the thread OkHttp calls back on. Every listener call is moved to the main thread through a
 * main-looper Handler: progress goes as message 1, and results go as posted Runnables.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalsalor.yiyuan.base.down.OkHttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadCallback implements Callback {

    /**
     * Codes passed to OkHttpException: -1 for a transport failure, and -2 when the response was
     * unsuccessful or the file could not be written.
     */
    public final int failureCode = -1;
    public final int emptyCode = -2;
    public final String emptyMessage = "";



    public int progress;

    public ProgressListener listener;

    public String filePath;

    public Handler handler;

    public DownloadCallback(DownloadRequest request) {
        // The request's callback must be a ProgressListener, or this cast throws
        // ClassCastException at construction.
        this.listener = (ProgressListener) request.callback;
        this.filePath = request.filePath;

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        listener.onProgress((int) msg.obj);
                        break;
                }
            }
        };
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                e.printStackTrace();
                listener.onFailure(new OkHttpException(failureCode, e));
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is written before close so it is still readable; a non-successful response
        // skips writing and is reported as a failure.
        final File file = response.isSuccessful() ? writeResponseToFile(response) : null;
        response.close();

        handler.post(new Runnable() {
            @Override
            public void run() {

                if (file != null) {
                    listener.onSuccess(file);
                }
                else {
                    listener.onFailure(new OkHttpException(emptyCode, emptyMessage));
                }
            }
        });
    }


    public final File writeResponseToFile(Response response) {
        if (response == null) {
            return null;
        }

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        try {
            ensureFileExists(filePath);
            File file = new File(filePath);
            fos = new FileOutputStream(file);
            is = response.body().byteStream();
            double total = response.body().contentLength();
            double sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Percent of contentLength written so far, e.g. 1024 of 4096 bytes gives 25; each
                // chunk sends message 1 so the listener receives it on the main thread.
                progress = (int) (sum / total * 100);
                handler.obtainMessage(1, progress).sendToTarget();
            }
            fos.flush();
            return file;
        } catch (Exception e) {

        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null){
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only when writing threw; onResponse treats null as failure.
        return null;
    }

    /**
     * Creates the parent directories (everything up to the last slash) and an empty file, so the
     * FileOutputStream in writeResponseToFile has a place to write.
     */
    public final void ensureFileExists(String filePath) {
        File filepath = new File(filePath.substring(0, filePath.lastIndexOf("/")+1));
        File file = new File(filePath);

        if (!filepath.exists()){
            filepath.mkdirs();
        }

        if (!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
