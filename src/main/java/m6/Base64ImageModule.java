package m6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class Base64ImageModule extends BaseApi {


    public Base64ImageModule(Context context, @NonNull ApiListener appApi) {
        super(context);
        this.appApi = appApi;
    }

    @Override
    public String[] apis() {
        return new String[]{
                "base64ToTempFilePath"
        };
    }

    /**
     * Supplies the app config used to find the temp file location.
     */
    public ApiListener appApi;

    @Override
    public void invoke(String s, JSONObject jsonObject, ICallback iCallback) {
        String base64Data = jsonObject.optString("base64Data");
        String fileType = jsonObject.optString("fileType", "png");
        // Case is ignored, so "JPG" is accepted; the file's extension keeps the caller's casing.
        if (!"jpg".equalsIgnoreCase(fileType) && !"png".equalsIgnoreCase(fileType)) {
            JSONObject resultJsonObject = new JSONObject();
            try {
                resultJsonObject.put("errMsg", "base64ToTempFilePath:fail - fileType must be jpg or png");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            iCallback.onFail(resultJsonObject);
            return;
        }
        // The name hashes the base64 data plus the whole argument object, so identical arguments
        // reuse the same file name, while any change to crop or size options gives a new one.
        String fileName = "tmp_" + md5(base64Data + jsonObject) + "." + fileType;
        File tempFile = appApi.getAppConfig().getMiniAppTempPendingFile(getContext(), fileName);
        byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);
        try {
            // createNewFile does nothing when the file already exists; the stream below then
            // overwrites its contents.
            tempFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(tempFile);
            fos.write(decodedBytes);
            fos.close();

            // Decoding from the written file means a payload that is not an image yields null and
            // fails here.
            Bitmap rawBitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
            if (rawBitmap == null) {
                iCallback.onFail();
                return;
            }

            int bitmapWidth = rawBitmap.getWidth();
            int bitmapHeight = rawBitmap.getHeight();

            if (bitmapWidth == 0 || bitmapHeight == 0) {
                iCallback.onFail();
                return;
            }


            // Offsets below 0 are raised to 0, and width and height are capped to what remains
            // past the offset. For a 100x80 image with x=30, y=20 and no size given, the crop is
            // 70x60; width 150 at x=0 becomes 100.
            int inputStartX = jsonObject.optInt("x", 0);
            int x = Math.max(0, inputStartX);
            int inputStartY = jsonObject.optInt("y", 0);
            int y = Math.max(0, inputStartY);
            int defaultWidth = bitmapWidth - x;
            int inputWidth = jsonObject.optInt("width", defaultWidth);
            int width = Math.min(defaultWidth, Math.max(0, inputWidth));
            int defaultHeight = bitmapHeight - y;
            int inputHeight = jsonObject.optInt("height", defaultHeight);
            int height = Math.min(defaultHeight, Math.max(0, inputHeight));
            Bitmap srcBitmap = rawBitmap;

            // If an offset lies past the edge, e.g. x=120 on a 100-wide image, the remaining width
            // is negative and the crop is skipped, keeping the whole image; a zero width or height
            // does the same.
            if (width > 0 && height > 0) {
                try {
                    // createBitmap throws when the rectangle falls outside the bitmap; its message
                    // is returned in errMsg.
                    srcBitmap = Bitmap.createBitmap(rawBitmap, x, y, width, height);
                } catch (Throwable t) {
                    JSONObject resultJsonObject = new JSONObject();
                    resultJsonObject.put("errMsg", "base64ToTempFilePath:fail - " + t.getMessage());
                    iCallback.onFail(resultJsonObject);
                    return;
                }
            }
            if (srcBitmap == null) {
                iCallback.onFail();
                return;
            }

            bitmapWidth = srcBitmap.getWidth();
            bitmapHeight = srcBitmap.getHeight();

            if (bitmapWidth == 0 || bitmapHeight == 0) {
                iCallback.onFail();
                return;
            }

            Bitmap dstBitmap = srcBitmap;
            // Scaling happens only when both destWidth and destHeight are positive; an absent key
            // reads as 0, so giving just one of them leaves the size unchanged.
            int inputDstWidth = jsonObject.optInt("destWidth");
            int dstWidth = Math.max(0, inputDstWidth);
            int inputDstHeight = jsonObject.optInt("destHeight");
            int dstHeight = Math.max(0, inputDstHeight);
            if (dstWidth > 0 && dstHeight > 0) {
                dstBitmap = Bitmap.createScaledBitmap(srcBitmap, dstWidth, dstHeight, true);
            }
            final Bitmap bitmap = dstBitmap;

            final Bitmap.CompressFormat format;
            if ("jpg".equalsIgnoreCase(fileType)) {
                format = Bitmap.CompressFormat.JPEG;
            } else {
                format = Bitmap.CompressFormat.PNG;
            }
            int quality = 100;
            // FileUtils.saveBitmap is given the same temp file that held the decoded bytes, at
            // quality 100 for either format.
            FileUtils.saveBitmap(tempFile, bitmap, format, quality);
            JSONObject resultJsonObject = new JSONObject();
            resultJsonObject.put("errMsg", "base64ToTempFilePath:ok");
            resultJsonObject.put("tempFilePath", String.format("%s%s", "finfile://", fileName));
            iCallback.onSuccess(resultJsonObject);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            iCallback.onFail();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes, 32 characters long. Each byte is masked to
     * 0 to 255 and zero-padded, so 0x0A becomes "0a" rather than "a". Returns null if MD5 is
     * unavailable.
     */
    public final String md5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                int temp = b & 0xFF;
                if (temp < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(temp));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
