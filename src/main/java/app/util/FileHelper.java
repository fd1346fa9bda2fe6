/*
 * Small file utilities: write a JSONObject as the bytes of its string, copy an app asset into a
 * directory, copy a file into a directory through channels, and close streams without throwing.
 * The copy and write methods report success as a boolean, logging the exception and returning
 * false instead of propagating it. Streams they open are closed through closeQuietly in finally
 * blocks.
 */
package app.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import org.json.JSONObject;

public final class FileHelper {
    public static boolean writeJsonFile(File file, JSONObject json) {
        try {
            // The opened stream is handed to writeJson, which closes it; only a failure to open is
            // handled here, and an existing file is truncated.
            return writeJson(new FileOutputStream(file), json);
        } catch (FileNotFoundException e) {
            LogHelper.warn("FileHelper", e.toString());
        }

        return false;
    }

    public static boolean copyAssetFile(Context context, String assetFile, String targetDirectory) {
        InputStream inStream = null;
        FileOutputStream outStream = null;

        try {
            inStream = context.getAssets().open(assetFile);

            File targetDir = new File(targetDirectory);
            if (!targetDir.exists()) {
                targetDir.mkdirs();

                LogHelper.infoFormatted("FileHelper", "mkdirs(%s)", targetDir.getAbsolutePath());
            }

            // Only the asset's last path segment is kept, e.g. asset "fonts/a.ttf" with target
            // "/data/x" is written to "/data/x/a.ttf".
            File targetFile = new File(targetDirectory, new File(assetFile).getName());
            if (targetFile.exists()) {
                // The old copy is removed so the new file starts empty.
                targetFile.delete();

                LogHelper.infoFormatted("FileHelper", "delete(%s)", targetFile.getAbsolutePath());
            }

            targetFile.createNewFile();
            LogHelper.infoFormatted("FileHelper", "createNewFile(%s)", targetFile.getAbsolutePath());

            outStream = new FileOutputStream(targetFile);
            // The 64 KiB buffer bounds memory use regardless of the asset's size.
            byte[] buf = new byte[64 * 1024];
            int len;

            // read returns -1 at end of stream, so the loop stops on any count that is not
            // positive.
            while ((len = inStream.read(buf)) > 0) {
                outStream.write(buf, 0, len);
            }

            // Closing inside the try makes an error while closing count as a failed copy.
            inStream.close();
            outStream.close();
            LogHelper.infoFormatted("FileHelper", "[copyAssetsFile] %s --> %s", assetFile, targetFile.getAbsolutePath());

            return true;
        } catch (IOException e) {
            LogHelper.errorFormatted("FileHelper", "copyAssetsFile(%s) failed. %s", assetFile, e.toString());
        } finally {
            closeQuietly(inStream);
            closeQuietly(outStream);
        }

        return false;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogHelper.warn("FileHelper", e.toString());
            }
        }
    }

    public static boolean copyFile(File src, File targetDir) {
        // Directories and missing sources are rejected before the target directory is touched.
        if (src.isDirectory() || !src.exists()) {
            return false;
        }

        FileChannel in = null, out = null;
        try {
            // The target directory must already exist or be created; otherwise nothing is copied
            // and false is returned. A file of the same name in it is overwritten.
            if (targetDir.exists() || targetDir.mkdirs()) {
                File targetFile = new File(targetDir, src.getName());

                in = new FileInputStream(src).getChannel();
                out = new FileOutputStream(targetFile).getChannel();
                // One transfer copies from the source channel into the target starting at position
                // 0, for as many bytes as the source reports as its size.
                out.transferFrom(in, 0, in.size());
                return true;
            }
        } catch (IOException e) {
            LogHelper.warn("FileHelper", e.toString());
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }

        return false;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static boolean writeJson(OutputStream outStream, JSONObject json) {
        try {
            outStream.write(json.toString().getBytes());
        } catch (Exception e) {
            LogHelper.warn("FileHelper", e.toString());
            return false;
        } finally {
            // The stream is closed whether the write succeeds or fails, so callers must not use it
            // afterwards.
            closeQuietly(outStream);
        }

        return true;
    }
}
