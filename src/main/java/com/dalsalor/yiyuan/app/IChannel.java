/*
 * Holds the channel identifier enum, whose only constant is yy.
 */
package com.dalsalor.yiyuan.app;

/**
 * 渠道标识
 */
public interface IChannel {

    enum Chnnel {
        yy
    }
}
