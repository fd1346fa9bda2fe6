/*
 * Base item for the new-game detail list; it reports an item type through MultiItemEntity, with
 * TYPE_VIDEO and TYPE_IMG as the declared values.
 */
package com.dalsalor.yiyuan.bean.details;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 新游详情实体基类(视频，图片)
 */
public class NewGameDetailRes implements MultiItemEntity{

    public final static int TYPE_VIDEO = 1;
    public final static int TYPE_IMG = 2;

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
