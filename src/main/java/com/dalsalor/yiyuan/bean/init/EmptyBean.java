package com.dalsalor.yiyuan.bean.init;

/**
 * 无内容的事件，用于 EventBus 的空订阅
 */
public class EmptyBean {
}
