/*
 * Keeps a download adapter given at construction and, when dispatched, only records the entity it
 * was handed; process never rejects anything and always returns true.
 */
package app.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.ADownloadAdapter;

import java.util.HashMap;

/**
 * 持有下载适配器的处理器，记录当前实体后直接放行
 */
public class AdapterDownloadHandler extends DownloadHandler {

    public ADownloadAdapter  adapter;
    /**
     * 当前处理的下载实体
     */
    public DownloadEntity downloadEntity;

    public AdapterDownloadHandler(Context context, ADownloadAdapter adapter) {
        super(context );
        this.adapter = adapter;
    }

    @Override
    public boolean process(DownloadEntity entity) {
        // Overwritten on every call, so only the latest entity is kept; the base class's
        // currentEntity is set separately by dispatch.
        downloadEntity = entity;
        HashMap<String, Object> map = new HashMap<String , Object>();

        return true;
    }

}
