/*
 * Reads and writes the channel comment carried in an APK or zip. For a V2-signed file the comment
 * lives in the signing area and is accessed through V2SignUtils; otherwise the zip4j archive
 * comment is used. Readers fall back to an empty string on failure, and JSON helpers narrow a raw
 * comment to a JSON object and its spreadChannel value. Writers either merge the existing V2
 * fileInfo into the new text or stamp a guest ID and package name into the current V2 comment.
 */
package app.util3;

import android.content.Context;
import android.text.TextUtils;

import app.report.CrashReporter;

import com.dalsalor.yiyuan.manager.GuestIdManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.V2SignUtils;
import com.tencent.bugly.crashreport.BuglyLog;

import net.lingala.zip4j.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * zip注释工具类
 */
public class ZipCommentUtils {
    public static final byte[] localHeaderMagic = {(byte) 0x79, (byte) 0x6f, (byte) 0x63, (byte) 0x6e};
    public static final byte[] zipEndMagic = {0x50, 0x4b, 0x05, 0x06};


    /**
     * A V2-signed file returns its signing-area text without the zip comment being read; any
     * exception is logged with the guest ID, reported, and turned into an empty string.
     */
    public static String getZipComment(String zipPath) {
        try {

            // 优先使用 V2 方式读取
            if (V2SignUtils.Companion.getINSTANCE().checkV2Signature(zipPath)) {
                String zipComment = V2SignUtils.Companion.getINSTANCE().getInfoInSignArea(zipPath);
                AppLogUtil.logError("", "v2getZipComment: " + zipComment);
                return zipComment;
            }

            ZipFile zipFile = new ZipFile(zipPath);
            String zipComment = zipFile.getComment();
            AppLogUtil.logError("", "getZipComment: " + zipComment);
            return zipComment;
        } catch (Exception e) {
            e.printStackTrace();
            BuglyLog.e("getZipComment", "guestId : " + GuestIdManager.getInstance().getGuestId());
            CrashReporter.reportException(e);
        }

        return "";
    }

    /**
     * 读取本安装包的注释
     */
    public static String readApkComment(Context context) {
        String apkPath = getApkPath(context);
        // A null context gives an empty string without touching any file.
        return apkPath == null ? "" : getZipComment(apkPath);
    }

    /**
     * 注释中的渠道json（注释本身是json时），否则返回空字符串
     */
    public static String extractGuestComment(String comment) {
        if (TextUtils.isEmpty(comment)) {
            return "";
        }
        try {
            // Parses after trimming and re-serialises, so valid JSON comes back as compact JSON
            // and non-JSON text, such as a plain word, gives an empty string.
            return new JSONObject(comment.trim()).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * 注释json中的spreadChannel渠道名，没有时返回空字符串
     */
    public static String readChannelComment(String zipPath) {
        String comment = extractGuestComment(getZipComment(zipPath));
        if (TextUtils.isEmpty(comment)) {
            return "";
        }
        try {
            // optString yields an empty string when spreadChannel is absent; for
            // {"spreadChannel":"a"} the result is a.
            return new JSONObject(comment).optString("spreadChannel");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * 将v2签名注释中的fileInfo字段合并到v1注释中
     *
     * @param apkPath   apk路径
     * @param v1Comment v1签名中的注释
     * @return 合并后的v1注释
     */
    public static String mergeFileInfoComment(String apkPath, String v1Comment) {
        // With no V2 comment, the v1 text is returned unchanged.
        String v2Comment = V2SignUtils.Companion.getINSTANCE().getInfoInSignArea(apkPath);
        if (TextUtils.isEmpty(v2Comment)) {
            return v1Comment;
        }
        try {
            JSONObject oldV1Json = new JSONObject(v1Comment);
            JSONObject v2Json = new JSONObject(v2Comment);
            String fileInfoV2 = v2Json.optString("fileInfo");
            // Replaces any fileInfo in the v1 JSON with the V2 one parsed as an object; if v1 is
            // not JSON, or the V2 fileInfo is missing or not an object, the catch returns v1
            // unchanged.
            oldV1Json.put("fileInfo", new JSONObject(fileInfoV2));
            return oldV1Json.toString();
        } catch (Exception e) {
            AppLogUtil.logError("获取v2注释的内容失败", "e = " + e.toString());
            return v1Comment;
        }
    }


    public static String getApkPath(Context context) {
        if (context != null) {
            // The path of this app's own installed package file, which readApkComment then reads.
            return context.getPackageCodePath();
        } else {
            return null;
        }
    }

    public static void updateGuestComment(String apkPath) {
        // Only a V2-signed file with a non-empty signing-area comment is rewritten; other files
        // and JSON failures leave the file as it was.
        if (V2SignUtils.Companion.getINSTANCE().checkV2Signature(apkPath)) {
            String v2Comment = V2SignUtils.Companion.getINSTANCE().getInfoInSignArea(apkPath);
            if (!TextUtils.isEmpty(v2Comment)) {
                try {
                    JSONObject commentJson = new JSONObject(v2Comment);
                    // Overwrites any guestId and packageName already present and keeps the other
                    // fields.
                    commentJson.put("guestId", GuestIdManager.getInstance().getGuestId());
                    commentJson.put("packageName", "com.example.gameapp");
                    V2SignUtils.Companion.getINSTANCE().setInfoInSignArea(apkPath, commentJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置zip注释
     *
     * @param zipPath apk或zip路径
     * @param comment 注释内容
     */
    public static void setZipComment(String zipPath, String comment) {
        try {
            if (V2SignUtils.Companion.getINSTANCE().checkV2Signature(zipPath)) {
                // For V2 files the given comment first gets the existing fileInfo merged in and is
                // then written to the signing area; other files get it as the plain zip comment.
                String finalComment = mergeFileInfoComment(zipPath, comment);
                V2SignUtils.Companion.getINSTANCE().setInfoInSignArea(zipPath, finalComment);
            } else {
                ZipFile zipFile = new ZipFile(zipPath);
                zipFile.setComment(comment);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BuglyLog.e("setZipComment", "guestId : " + GuestIdManager.getInstance().getGuestId());
            CrashReporter.reportException(e);
        }
    }

}
