package com.dalsalor.yiyuan.base;

/**
 * 统一初始化入口。
 */

public interface Initializable {
    /**
     * 初始化控件属性
     */
    void initViewProperty();

    /**
     * 初始化数据
     */
    void initData();
}
