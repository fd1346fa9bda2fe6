/*
 * Declares three constants, yesterday, today and tomorrow, in that ordinal order.
 */
package com.dalsalor.yiyuan.main.category;

public enum TimeType {
    yesterday, today, tomorrow;
}
