/*
 * Thin wrappers over android.util.Log that write the message's toString() at debug, error, info or
 * verbose level, each only while the static DEBUG flag is true.
 */
package com.dralato.release.boxlibrary.sdk.util;

import android.util.Log;

/**
 * [sdk 内部打印 log 类]<br/>
 */
public class SDKLog {
	
	private static boolean DEBUG = true;
	
	public static void d(String tag,Object msg){
		if(DEBUG == true){
			Log.d(tag, msg.toString());
		}
	};
	
	public static void e(String tag,Object msg){
		if(DEBUG == true){
			Log.e(tag, msg.toString());
		}
	}
	
	public static void i(String tag,Object msg){
		if(DEBUG == true){
			Log.i(tag, msg.toString());	
		}
	}
	
	public static void v(String tag,Object msg){
		if(DEBUG == true){
			Log.v(tag, msg.toString());	
		}
	}

}
