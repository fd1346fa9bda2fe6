/*
 * Static entry points turn a URL, optional form parameters and a callback into a request object
 * and hand it to the shared HTTPServer instance. Get sends no body, while Post first builds an
 * encoded parameter string.
 */
package com.dralato.release.boxlibrary.coreBox.net;

import com.dralato.release.boxlibrary.coreBox.net.interfaces.YYNetCallBack;
import com.dralato.release.boxlibrary.coreBox.net.request.HTTPServer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  YY网络请求
 */
public class YYHttp {


    public static void Get(String url, YYNetCallBack callBack){
        HTTPServer.getInstance().doRequest(new PostRequestCDN(url,callBack));
    }

    public static void Post(String url, Map<String,String> param, YYNetCallBack callBack){
        String  _param = handParam(param);
        HTTPServer.getInstance().doRequest(new PostRequest(url,_param,callBack));
    }

    /**
     * Joins the map as key=value pairs separated by &, in the map's iteration order, with each
     * value URL-encoded as UTF-8 and spaces written as %20; for example {a: "x y"} gives
     * "a=x%20y". A null or empty map gives "".
     */
    private static String handParam(Map<String,String> param){
        String _param = "";
        if (param != null && param.size() > 0){
            //遍历key
            Set<String> keys = param.keySet();
            Iterator<String> iterator = keys.iterator();
            List<String> strs = new ArrayList<>();
            while (iterator.hasNext()){
                String key = iterator.next();
                String value = param.get(key);
                try {
                    // A null value becomes the text "null" before it is encoded.
                    value = URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                strs.add(key +"=" +value);
            }
            int strSize = strs.size();
            for (String str : strs) {
                if (strs.indexOf(str) == strSize-1){
                    _param +=str;
                }else {
                    _param +=str+"&";
                }
            }
        }
        //把 + 号转义为 %2B
        return _param.replace("+","%2B");
    }
}
