// Stand-in for the NetEase IM SDK (com.netease.nimlib): the content of an image message: the remote
// url, a thumbnail url, the local file path and the file extension.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class ImageAttachment implements MsgAttachment, Serializable {
    private String url;
    private String thumbUrl;
    private String path;
    private String extension;

    public ImageAttachment(String url, String thumbUrl, String path, String extension) {
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.path = path;
        this.extension = extension;
    }

    public String getUrl() {
        return url;
    }

    /** The thumbnail url; the image url itself when no thumbnail was given. */
    public String getThumbUrl() {
        return thumbUrl != null ? thumbUrl : url;
    }

    public String getPath() {
        return path;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("thumbUrl", thumbUrl);
            json.put("ext", extension);
            if (!send) {
                json.put("path", path);
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
