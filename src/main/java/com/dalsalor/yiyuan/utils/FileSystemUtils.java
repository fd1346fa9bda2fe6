/*
 * Checks file existence, validity and access, reads sizes, deletes files and directory trees,
 * measures free storage and computes MD5 checksums. Methods that take a path return false, 0 or ""
 * for an empty path instead of throwing. getAvailableSize and hasEnoughSpace both rely on
 * getAvailableSpace, so a directory that cannot be read counts as zero free bytes.
 */
package com.dalsalor.yiyuan.utils;

import android.os.StatFs;
import android.text.format.Formatter;

import com.dalsalor.yiyuan.app.BTApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件大小、删除、校验与存储空间
 */
public class FileSystemUtils {

    public static boolean isFileExists(String path) {
        return !StringUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 存在且非空的普通文件
     */
    public static boolean isFileValid(String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    public static boolean isReadableFile(File file) {
        return file != null && file.isFile() && file.canRead();
    }

    public static boolean isWritableFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile() && file.canWrite();
        }
        File parent = file.getParentFile();
        // For a file that does not exist yet, the missing parent directories are created as a side
        // effect before the write check.
        return parent != null && (parent.exists() || parent.mkdirs()) && parent.canWrite();
    }

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    public static long getFileLength(File file) {
        return getFileSize(file);
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean deleteFile(String path) {
        return !StringUtils.isEmpty(path) && deleteFile(new File(path));
    }

    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Results from the children are ignored; if any child stays behind, the final
                // delete of a non-empty directory fails and returns false.
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteDir(String path) {
        return !StringUtils.isEmpty(path) && deleteRecursively(new File(path));
    }

    /**
     * 目录所在分区的可用字节数，目录不可用时返回 0
     */
    public static long getAvailableSpace(String path) {
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                // The directory is created first because StatFs needs an existing path; any
                // failure, including a null path, returns 0.
                dir.mkdirs();
            }
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            return statFs.getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getAvailableSize(String path) {
        return Formatter.formatFileSize(BTApp.getContext(), getAvailableSpace(path));
    }

    public static boolean hasEnoughSpace(String path, long size) {
        // The comparison is strict, so exactly size free bytes counts as not enough.
        return getAvailableSpace(path) > size;
    }

    public static String getFileMd5(String path) {
        // Reads in 8 KB chunks so large files are never held in memory whole; a missing or
        // unreadable file returns "".
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lowercase hex digits, giving a 32-character string.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
