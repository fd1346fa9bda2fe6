package com.dalsalor.yiyuan.utils.web

object UrlChecker {

    fun isWebUrl(url: String): Boolean {
        return (url.startsWith("http://") || url.startsWith("https://")) && !url.startsWith("https://base/")
    }

    fun isShareUrl(url: String): Boolean {
        var urlTmp = url
        if(urlTmp.startsWith("https://").not()){
            urlTmp = urlTmp.replace("http://", "https://")
        }
        return urlTmp.startsWith("https://share.example/")
    }
}
