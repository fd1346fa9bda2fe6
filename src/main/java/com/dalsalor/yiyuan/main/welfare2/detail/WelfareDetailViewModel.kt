/*
 * Loads one welfare detail from the server and turns it into a flat list of row beans for a list
 * screen. getWelfareDetail runs the request in viewModelScope. On error it emits ERROR to status,
 * and when the record is flagged by overDate it emits EMPTY. Otherwise it publishes the rows to
 * items, the bean to detail, and then HIDE to status. buildItems assembles the rows from fixed
 * section titles plus texts made by describeActivityTime, describeSendType and buildAwardBean.
 */
package com.dalsalor.yiyuan.main.welfare2.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailAwardBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailContentBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailFooterBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailGameBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailParams
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailTitleBean
import com.dalsalor.yiyuan.custom.LoadingView

import app.util3.MessageUtil

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WelfareDetailViewModel : ViewModel() {
    /**
     * Holds mixed bean types in display order, so whatever renders it must dispatch on each
     * element's type; it stays empty until the first successful load.
     */
    private val mutableItems = MutableStateFlow<List<Any>>(listOf())
    val items: StateFlow<List<Any>> = mutableItems
    /**
     * Starts as a default bean and is replaced only after a successful load that is not flagged by
     * overDate.
     */
    private val detailState = MutableStateFlow(WelfareDetailBean())
    val detail: StateFlow<WelfareDetailBean> = detailState

    /**
     * Created with no replay, so a status emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val mutableStatus = MutableSharedFlow<LoadingView.StatusType>()
    val status: SharedFlow<LoadingView.StatusType> = mutableStatus

    /**
     * Row order is game header, activity time, activity content, optional rules, send type, send
     * time, then footer. The rules pair appears only when specialRemark is non-empty. For example,
     * rebateType 2 and autoSend 0 give rebate true and quickly false.
     */
    private fun buildItems(data: WelfareDetailBean): List<Any> {
        val items = mutableListOf<Any>()
        val gameBean = WelfareDetailGameBean(
            title = data.title,
            rebate = data.rebateType != 0,
            quickly = data.autoSend == 1,
            gameIcon = data.gameIcon,
            gameName = data.gameNamePrefix
        )
        items.add(gameBean)

        items.add(WelfareDetailTitleBean("活动时间"))
        items.add(WelfareDetailContentBean(describeActivityTime(data)))
        items.add(WelfareDetailTitleBean("活动内容"))
        items.add(buildAwardBean(data))

        if (data.specialRemark.isNotEmpty()) {
            items.add(WelfareDetailTitleBean("活动规则"))
            items.add(WelfareDetailContentBean(data.specialRemark))
        }

        items.add(WelfareDetailTitleBean("发放方式"))
        items.add(WelfareDetailContentBean(describeSendType(data)))
        items.add(WelfareDetailTitleBean("发放时间"))
        items.add(WelfareDetailContentBean(data.sendTime))

        items.add(WelfareDetailFooterBean())

        return items
    }

    /**
     * Only sendType 1, 2 and 3 map to fixed texts; any other value, including 0, shows
     * ortherSendType exactly as received.
     */
    private fun describeSendType(data: WelfareDetailBean): String {
        return when (data.sendType) {
            1 -> "游戏内邮件发放"
            2 -> "礼包码兑换"
            3 -> "游戏内背包领取"
            else -> data.ortherSendType
        }
    }

    /**
     * For activityType 1, 5 and 4, an activityTimeType other than 0 or 1 yields an empty string,
     * so the time row shows blank. Type 3 shows only the start, and any unknown type falls back to
     * a start–end range. For example, type 4 with timeType 1 gives "start - end".
     */
    private fun describeActivityTime(data: WelfareDetailBean): String {
        return when (data.activityType) {
            1, 5 -> {
                when (data.activityTimeType) {
                    0 -> "${data.activityTime} 起任选一天"
                    1 -> "${data.activityTime} - ${data.activityEndTime} 期间任选一天"
                    else -> ""
                }
            }
            2 -> {
                "${data.activityTime} - ${data.activityEndTime}"
            }
            3 -> {
                "${data.activityTime} 开始"
            }
            4 -> {
                when (data.activityTimeType) {
                    0 -> "${data.activityTime} 开始"
                    1 -> "${data.activityTime} - ${data.activityEndTime}"
                    else -> ""
                }
            }
            else -> {
                "${data.activityTime} - ${data.activityEndTime}"
            }
        }
    }

    /**
     * Template 1 builds a reward list whose header depends on activityType. Template 2 builds a
     * text-only award with a minimum-recharge line and an empty list. Any other template gives a
     * default-constructed bean.
     */
    private fun buildAwardBean(data: WelfareDetailBean): WelfareDetailAwardBean {
        return when (data.activityTemplate) {
            1 -> {
                val recharge = when (data.activityType) {
                    1 -> "单日充值"
                    5 -> "单笔充值"
                    else -> "活动期内充值"
                }

                WelfareDetailAwardBean(
                    limit = "",
                    awardHeader = recharge,
                    // Every second award is marked as selected
                    awardList = data.welfareContentList.mapIndexed { index, it ->
                        if (index % 2 != 0) {
                            // Odd indexes (second, fourth, ...) are copied with specialLine set;
                            // the original list elements are left unchanged. For four rebates,
                            // indexes 1 and 3 are marked.
                            it.copy(specialLine = true)
                        } else {
                            it
                        }
                    },
                    awardContent = "",
                    imageTips = data.activityPicDes,
                    image = data.activityPic,
                )
            }
            // awardHeader is not passed here, so it keeps the bean's default value.
            2 -> {
                WelfareDetailAwardBean(
                    limit = "最低充值金额：¥${data.emptyActivityContent.money}${data.emptyActivityContent.moneyDescription}",
                    awardList = emptyList(),
                    awardContent = data.emptyActivityContent.content,
                    imageTips = data.activityPicDes,
                    image = data.activityPic,
                )
            }
            else -> {
                WelfareDetailAwardBean()
            }
        }
    }

    fun getWelfareDetail(params: WelfareDetailParams) {
        viewModelScope.launch {
            // Any exception from building the parameters or from the request becomes null and is
            // handled below as a generic error.
            val data = kotlin.runCatching {
                val getParams = BasePresenter.setGetParams(hashMapOf<String, Any>(
                    "welfareId" to params.welfareId,
                    "applyResultId" to params.applyResultId
                ))
                BTApp.getInstances().httpServerKt.checkWelfareMsg(getParams)
            }.getOrNull()

            if (data == null) {
                mutableStatus.emit(LoadingView.StatusType.ERROR)
                MessageUtil.showMessage("发生错误")
                return@launch
            }

            val detail = data.data
            // A response marked as failed, or one that carries no payload, shows the server's own
            // message instead of the generic one.
            if (data.isFail || detail == null) {
                mutableStatus.emit(LoadingView.StatusType.ERROR)
                MessageUtil.showMessage(data.message)
                return@launch
            }

            // Ending here leaves items and detail at their previous values; only the status
            // changes.
            if (detail.overDate == 1) {
                mutableStatus.emit(LoadingView.StatusType.EMPTY)
                return@launch
            }

            // Rows and detail are published before HIDE, so by the time the loading view hides,
            // the list already has content.
            mutableItems.emit(buildItems(detail))
            detailState.emit(detail)
            mutableStatus.emit(LoadingView.StatusType.HIDE)
        }
    }
}
