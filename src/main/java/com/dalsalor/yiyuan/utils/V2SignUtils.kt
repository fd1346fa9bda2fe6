/*
 * Stores and reads one text value in an APK's signing area under a fixed key, using
 * ApkCommentReader and ApkCommentWriter. The isV2Signed flag gates both reads and writes, and only
 * checkV2Signature sets it. So that check must run before get or set, and until then reads return
 * "" and writes do nothing. The flag is held on the singleton rather than per file, so the last
 * checked APK decides for every path. Errors are logged and swallowed.
 */
package com.dalsalor.yiyuan.utils

import com.dalsalor.v2_scheme.ApkSignatureVerifier
import codec.ByteCodec
import java.io.File
import java.nio.charset.StandardCharsets
import apkchannel.ApkCommentReader
import apkchannel.ApkCommentWriter

/**
 * V2签名区读写信息帮助类
 */
class V2SignUtils{
    //未签名的包体不能存储信息

    private val TAG = "----V2SignUtils----"

    private val channelInfoKey = "ajkj_yiyuan_group_channelInfo"

    var isV2Signed:Boolean = false

    companion object{
        /**
         * SYNCHRONIZED mode builds exactly one instance, even when several threads ask for it
         * first.
         */
        private val instanceLazy: Lazy<V2SignUtils> = lazy(LazyThreadSafetyMode.SYNCHRONIZED){ V2SignUtils() }

        val INSTANCE :V2SignUtils
            get() = instanceLazy.value
    }

    /**
     * 获取V2签名区的信息
     */
    fun getInfoInSignArea(filePath: String):String{
        // The result stays "" when the file, the comment data or the map is missing.
        var result = ""
        if(!isV2Signed){
            //V2签名存储信息才有意义
            return result
        }
        try {
            val apkFile = File(filePath)
            if(apkFile.exists()){
                val apkCommentInfo = ApkCommentReader.read(apkFile)
                if(apkCommentInfo != null){
                    val map = apkCommentInfo.comments
                    if(map != null){
                        val infoString = map[channelInfoKey]
                        val infoByte = ByteCodec.base64Decode(infoString)
                        result = String(infoByte,StandardCharsets.UTF_8)
                    }
                }
            }else{
                AppLogUtil.logError(TAG,"getInfoInSignArea包体不存在")
            }
        }catch (e:Exception){
            AppLogUtil.logError(TAG,"获取V2签名区的信息错误")
            e.printStackTrace()
        }

        return result
    }

    /**
     * 判断是否V2签名的信息只用于V2签名存储信息，有V2签名的包体可以存储信息
     *
     * 未签名的包体不能存储信息
     */
    fun checkV2Signature(filePath:String) : Boolean{
        // The flag is reset first, so a missing file or a failed verify leaves it false instead of
        // keeping the previous file's result.
        isV2Signed = false
        val apkFile = File(filePath)
        if(apkFile.exists()){
            try {
                isV2Signed = ApkSignatureVerifier.verify(apkFile)
            }catch (t:Exception ){
                AppLogUtil.logError(TAG,"判断包体是否V2签名出现错误")
                t.printStackTrace()
            }
        }
        return isV2Signed
    }

    /**
     * 设置V2签名区的信息
     */
    fun setInfoInSignArea(filePath: String, info: String){
        if(!isV2Signed){
            //V2签名存储信息才有意义
            return
        }
        try {
            val apkFile = File(filePath)
            if(apkFile.exists()){
                val map = HashMap<String,String>()
                // The UTF-8 bytes of info go through ByteCodec.encode and are stored as the only
                // entry in the map given to the writer.
                map[channelInfoKey] = ByteCodec.encode(info.toByteArray())
                ApkCommentWriter.write(apkFile,null,map)
            }else{
                AppLogUtil.logError(TAG,"包体不存在")
            }
        }catch (e:Exception){
            AppLogUtil.logError(TAG,"V2签名包体存储信息错误")
            e.printStackTrace()
        }
    }

}
