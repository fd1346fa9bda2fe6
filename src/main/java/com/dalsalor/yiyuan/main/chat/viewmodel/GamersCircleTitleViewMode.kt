package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.databinding.ObservableField
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.StringUtils

class GamersCircleTitleViewMode : BaseViewModel() {

        val redDotVisible = ObservableField(false)

        val title = ObservableField("")

        val onlineText = ObservableField("0人在线")

        fun markCommunityRead(communityId: String?, setRed: Boolean = true) {
             if (StringUtils.isEmpty(communityId)){
                 return
             }
            // The request is sent only while the red dot shows, so repeated calls on an already
            // read community cost nothing.
            if (redDotVisible.get() == false){
                return
            }

            val param = HashMap<String, Any>()
            param["communityId"] = communityId ?: ""

            RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/readCommunityRed"])
            subscriptionMap["yunXinImApp/readCommunityRed"] = BTApp.getInstances().httpServer.readCommunityRed(setPostParams(param)).subscribe({
                // With setRed false the server is marked read but the dot is left for the caller
                // to manage; a request error shows the dot again.
                if (setRed) {
                    redDotVisible.set(false)
                }
            },{
                if (setRed) {
                    redDotVisible.set(true)
                }
            })
        }

}
