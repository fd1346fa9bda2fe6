/*
 * Holds one private static helper that posts an empty parameter map to an empty URL with a
 * callback whose methods do nothing; the NetCB argument is never passed on.
 */
package com.dralato.release.boxlibrary.coreBox.net;

import com.dralato.release.boxlibrary.coreBox.net.bean.RError;
import com.dralato.release.boxlibrary.coreBox.net.bean.RResult;
import com.dralato.release.boxlibrary.coreBox.net.interfaces.NetCB;
import com.dralato.release.boxlibrary.coreBox.net.interfaces.YYNetCallBack;

import java.util.HashMap;
import java.util.Map;

public class YYNetHandler {

    private static void test(NetCB<RResult> cb){
        Map<String,String> p = new HashMap<>();
        YYHttp.Post("",p,new YYNetCallBack() {
            @Override
            public void onFail(RError rError) {

            }

            @Override
            public void onSucces(RResult rResult) {
            }
        });
    }

}
