/*
 * Uploads the newest finished log file in a directory and deletes the older ones. Names are sorted
 * as text, so files named yyyyMMdd.log run from oldest to newest. Today's file is never uploaded
 * or deleted. The chosen file's text is wrapped by buildErrorJson and handed to the UploadGate,
 * and TrimTask runs trimOldLogs on a thread.
 */
package f0;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import upload.UploadGate;
import com.dalsalor.yiyuan.utils.FileUtils;

/**
 * 修剪日志文件
 */
public final class LogTrimmer {

    public File logDir = null;

    public UploadGate uploadGate = null;

    public LogTrimmer(String logDir, UploadGate uploadGate) {
        this.logDir = new File(logDir);
        this.uploadGate = uploadGate;
    }

    /**
     * 上传最近的旧日志文件并删除更早的日志文件，上传失败时保留该文件
     */
    public synchronized void trimOldLogs() throws JSONException {
        if (this.logDir == null)
            return;
        if (this.logDir.exists() && this.logDir.isDirectory() && this.logDir.list().length != 0) {
            List<String> list = new ArrayList<>();
            String[] strings = this.logDir.list();
            for (String name : strings) {
                list.add(name);
            }
            Collections.sort(list);
            // The last name after sorting is the upload candidate unless it turns out to be
            // today's file.
            String fileName = list.get(list.size() - 1);
            int count = list.size();
            // When the newest file is today's, the one before it is sent instead, and count drops
            // by one so the delete loop stops short of today's file.
            if (fileName.equals((new SimpleDateFormat("yyyyMMdd")).format(Calendar.getInstance().getTime()) + ".log")) {
                if (list.size() < 2)
                    return;
                fileName = list.get(list.size() - 2);
                count--;
            }
            String content = FileUtils.readFileToString(new File(this.logDir.getAbsolutePath(), fileName));
            String errorJson = buildErrorJson(content);
            // A failed upload lowers count again so the candidate survives. For example, with five
            // files ending in today's, count is 4, a failure makes it 3, and the first three are
            // deleted.
            if (!this.uploadGate.upload(errorJson))
                --count;
            // Deletes list entries 0 to count-1. When today's file is absent and the upload
            // succeeds, the uploaded file is deleted too.
            for (int i = 0; i < count; i++) {
                String name = list.get(i);
                File file = new File(this.logDir, name);
                file.delete();
            }
        }

    }

    /**
     * Returns {"type":"id","error":<text>}, or an empty string if building the object throws.
     */
    public static String buildErrorJson(String error) {
        JSONObject object = new JSONObject();

        try {
            object.put("type", "id");
            object.put("error", error);
        } catch (Exception e) {
            return "";
        }

        return object.toString();
    }
}
