/*
 * Carries the gift-claim response. The nested GiftVo gives the gift id, its type and the code
 * string shown for code-type gifts.
 */
package com.dalsalor.yiyuan.bean.gift;

import com.dalsalor.yiyuan.base.BaseResult;

/**
 * 领取礼包结果（gift/getGift）：type 0 为礼包码，其余需充值后领取
 */
public class GetGiftBean extends BaseResult {

    /**
     * It starts as an empty GiftVo, so getGetGiftVo returns a non-null object with id and type 0
     * and a null code until a setter replaces it.
     */
    private GiftVo getGiftVo = new GiftVo();

    public GiftVo getGetGiftVo() {
        return getGiftVo;
    }

    public void setGetGiftVo(GiftVo getGiftVo) {
        this.getGiftVo = getGiftVo;
    }

    public static class GiftVo {
        private int id;
        private int type;
        private String code;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
