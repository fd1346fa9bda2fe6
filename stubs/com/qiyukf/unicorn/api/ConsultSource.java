// Stand-in for QiYu customer service's com.qiyukf.unicorn.api.ConsultSource (not served): where a
// support chat was opened from (page URI, title, custom info).
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
