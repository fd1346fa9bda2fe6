/*
 * Turns the result of a user-info lookup into a MessageUserBean and stores it on the view holder
 * that asked for it. On success it copies name, avatar and account, then reads the extension map
 * for the official image, avatar frame, titles, medals and, for text messages only, a bubble font
 * colour. On failure it stores a placeholder bean whose nickname is the no-user-info string. In
 * both cases the bean is fully built before it is assigned to holder.userBean.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.graphics.Color
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.TeamMemberExtension
import com.dalsalor.yiyuan.main.chat.helper.UserTagHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.nim.group.GroupMember
import com.dalsalor.yiyuan.utils.NumberUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.norteria.kapaiougdt00.R

    /**
     * memberTypeValue and groupMember come from loadSenderInfo and are copied into both the
     * success and the failure bean.
     */
    class UserInfoCallback(
        private val memberTypeValue: Int,
        private val groupMember: GroupMember?,
        private val holder: MessageBaseViewHolder<*>,
        private val message: IMMessage
    ) : ReceiverUtil.UserInfoListener {
        override fun onUserInfo(userInfo: NimUserInfo) {
            val user = MessageUserBean(
                nickName = userInfo.name ?: "",
                url = userInfo.avatar ?: "",
                idaType = memberTypeValue,
                "",
                null,
                "",
                userName = userInfo.name ?: "",
                false,
                accId = userInfo.account,
                null,
                memberExtension = groupMember?.let { TeamMemberExtension.create(it) },
                null
            )

            // 添加自定义数据
            userInfo.extensionMap?.let { map ->
                user.officialImg = if (map["type"] != null && map["type"] != 0 && map["image"] != null) map["image"].toString() else ""

                // 设置头像框
                val avatarFrameLocationUrl = map["frameImg"]
                // The end time is read in seconds and multiplied by 1000 to compare with
                // currentTimeMillis. For example, a value of 100 gives 100000 ms, which is long
                // past, so no frame is set.
                val avatarFrameLocationTime = map["valEndTime"]
                if (avatarFrameLocationUrl != null
                    && avatarFrameLocationUrl.toString().isNotEmpty()
                    && avatarFrameLocationTime != null
                    && !avatarFrameLocationTime.toString().isBlank()
                    && avatarFrameLocationTime.toString().toLong() * 1000 > System.currentTimeMillis()
                ) user.frameImg =
                    "https://cdn.chat.example/images/auto_increment/$avatarFrameLocationUrl"


                // Titles and medals are replaced only when parsing returns a list; otherwise the
                // bean keeps what its constructor set.
                UserTagHelper.parseTitleList(map)?.let { user.labelList = it }
                UserTagHelper.parseMedalList(map)?.let { user.medalList = it }

                // A missing or malformed colour string makes Color.parseColor throw, and this
                // catch absorbs it, so the bean is stored without a bubble colour.
                try {
                    if (message.msgType == MsgTypeEnum.text) {
                        val bubbleFontColor = map["bubbleFontColor"]
                        val bubbleTimeType = map["bubbleTimeType"]
                        val bubbleFrameImg = map["bubbleFrameImg"]
                        val bubbleValEndTime = map["bubbleValEndTime"]

                        if (bubbleFrameImg != null && bubbleTimeType != null && bubbleValEndTime != null) {
                            // The colour applies only when the frame image string is non-empty and
                            // either the time type is 2 or the end time, in seconds times 1000, is
                            // now or later.
                            if (
                                !StringUtils.isEmpty(bubbleFrameImg.toString())
                                &&
                                (NumberUtils.toIntOrZero(bubbleTimeType) == 2
                                        || NumberUtils.toLong(bubbleValEndTime) * 1000 >=
                                        System.currentTimeMillis())
                            ) {
                                user.bubbleFontColor = Color.parseColor(bubbleFontColor.toString())
                            }
                        }
                    }
                } catch (e: Exception) {

                }

            }

            // The holder receives the bean only after all extension fields are set.
            holder.userBean = user
        }

        /**
         * A failed lookup still assigns a bean, so userBean is non-null after either outcome.
         */
        override fun onFailure() {
            bindDefaultUserInfo()
        }

        /**
         * The placeholder carries an empty avatar url and account, but keeps the member type and
         * team extension of the real sender.
         */
        fun bindDefaultUserInfo() {
            val user = MessageUserBean(
                nickName = BTApp.getContext().getString(R.string.string_no_userinfo),
                url = "",
                idaType = memberTypeValue,
                "",
                null,
                null,
                "",
                false,
                "",
                null,
                memberExtension = groupMember?.let { TeamMemberExtension.create(it) },
                null
            )
            holder.userBean = user
        }

    }
