package com.dalsalor.yiyuan.main.web.jssdk;

import java.io.Serializable;

/**
 * The share parameters a page passes to ShareEvent: link, title, text, icon and share type.
 */
public class ShareEntity implements Serializable {
    private final String url;
    private final String title;
    private final String content;
    private final String icon;
    private final int type;

    public ShareEntity(String url, String title, String content, String icon, int type) {
        this.url = url;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.type = type;
    }
}
