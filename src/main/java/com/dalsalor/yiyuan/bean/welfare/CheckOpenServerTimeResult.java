/*
 * Unlike the other results here, puts its two fields directly on the BaseResult subclass with no
 * data wrapper: a selectable begin and end time as longs, both 0 until set.
 */
package com.dalsalor.yiyuan.bean.welfare;

import com.dalsalor.yiyuan.base.BaseResult;

public class CheckOpenServerTimeResult extends BaseResult {

    private long canChoiceBeginTime;//可选开始时间
    private long canChoiceEndTime;//可选结束时间

    public long getCanChoiceBeginTime() {
        return canChoiceBeginTime;
    }

    public void setCanChoiceBeginTime(long canChoiceBeginTime) {
        this.canChoiceBeginTime = canChoiceBeginTime;
    }

    public long getCanChoiceEndTime() {
        return canChoiceEndTime;
    }

    public void setCanChoiceEndTime(long canChoiceEndTime) {
        this.canChoiceEndTime = canChoiceEndTime;
    }
}
