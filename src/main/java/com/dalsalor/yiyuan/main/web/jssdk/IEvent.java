package com.dalsalor.yiyuan.main.web.jssdk;

/**
 * An event that a page's JS calls on the app: it takes the call's JSON data and returns the JSON
 * reply.
 */
public interface IEvent {

    String execute(String data);
}
