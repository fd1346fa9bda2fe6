/*
 * Keeps one holder per integer format type in a static map, each holding a BoxBaseInfoBean stored
 * with setBoxBaseInfo and read back with getBoxBaseInfo. getInstance looks the type up and, when
 * none exists, creates and registers an empty holder under the class lock.
 */
package com.dralato.release.boxlibrary.coreBox.net.utils;

import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;

import java.util.HashMap;

public class GetBaseInfoUtils {

    private static final HashMap<Integer, GetBaseInfoUtils> map = new HashMap<>();
    private static volatile GetBaseInfoUtils infoUtils = null;

    private GetBaseInfoUtils() {
    }

    public static GetBaseInfoUtils getInstance(int formatType) {
        infoUtils = map.get(formatType);
        if(infoUtils == null){
            synchronized (GetBaseInfoUtils.class){
                infoUtils = map.get(formatType);
                if(infoUtils == null){
                    infoUtils = new GetBaseInfoUtils();
                    map.put(formatType, infoUtils);
                }
            }
        }
        return infoUtils;
    }
    /**
     * Stays null until setBoxBaseInfo is called; passing null empties it again.
     */
    private BoxBaseInfoBean infoBean = null;
    public BoxBaseInfoBean getBoxBaseInfo() {
        return infoBean;
    }
    public void setBoxBaseInfo(BoxBaseInfoBean infoBean) {
        this.infoBean = infoBean;
    }

}
