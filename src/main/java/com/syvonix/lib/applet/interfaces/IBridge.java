package com.syvonix.lib.applet.interfaces;

/**
 * The JavaScript bridge of an applet web view or JS engine: the page/service scripts call
 * invoke (async, answered later through callback), invoke with two arguments (sync, answered by
 * the return value), and publish (events for other views); the web* forms are the same calls
 * coming from an embedded H5 page.
 */
public interface IBridge {
    void callback(String callbackId, String result);

    void invoke(String event, String params, String callbackId);

    String invoke(String event, String params);

    void publish(String event, String params, String viewIds);

    void webCallback(String callbackId, String result);

    void webInvoke(String event, String params, String callbackId);

    void webPublish(String event, String params, String viewIds);
}
