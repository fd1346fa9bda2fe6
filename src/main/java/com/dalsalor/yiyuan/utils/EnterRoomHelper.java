/*
 * Holds one JumpEnterBean in a lazily created single instance, which is built under the class
 * lock. The field itself is read and written without any locking.
 */
package com.dalsalor.yiyuan.utils;

import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean;

/**
 * 待进入的群聊参数，进群前清空
 */
public class EnterRoomHelper {

    private static EnterRoomHelper instance;

    private JumpEnterBean enterData;

    public static synchronized EnterRoomHelper getInstance() {
        if (instance == null) {
            instance = new EnterRoomHelper();
        }
        return instance;
    }

    public JumpEnterBean getEnterData() {
        return enterData;
    }

    public void setEnterData(JumpEnterBean enterData) {
        this.enterData = enterData;
    }
}
