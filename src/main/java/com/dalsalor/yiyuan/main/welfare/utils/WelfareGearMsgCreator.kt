/*
 * Turns a rebate activity result into a two-line message, a title and a progress detail, telling
 * the user which charge tier they have reached and how much more they need. buildGearMessage
 * chooses top-gear or normal wording from baseData.isTopGearMode(). Both builders call getGear
 * with the charged amount and the tier list, then branch on whether a reached tier and an
 * unreached tier exist. Texts embed <font color> tags carrying resource color values, and the
 * amount still needed is always the next tier's chargeLimit minus chargeMoney.
 */
package com.dalsalor.yiyuan.main.welfare.utils

import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult
import com.dalsalor.yiyuan.bean.welfare.WelfareDataBean
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

/**
 * 好礼档位提示文案生成工具
 *
 * [buildGearMessage] — 根据活动模式（普通 / 最高档位）生成档位提示文案
 */
object WelfareGearMsgCreator {

    // ═══════════════════════════════════════════════════════════════════════
    // 公共入口
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * 生成档位提示文案，区分普通模式与最高档位模式。
     *
     * @return Pair(第一行标题, 第二行进度描述)
     */
    @JvmStatic
    fun buildGearMessage(result: JoinRebateInfoResult): Pair<String, String> {
        return if (result.baseData.isTopGearMode()) {
            buildTopGearMessage(result)
        } else {
            buildNormalGearMessage(result)
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    // 档位提示文案
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * 普通模式提示文案。
     *
     * @return Pair(第一行标题, 第二行进度描述)
     */
    private fun buildNormalGearMessage(data: JoinRebateInfoResult): Pair<String, String> {
        val myAmount = data.baseData.chargeMoney
        val welfareData = data.welfareData
        val (currentGear, nextGear) = getGear(myAmount, data.contentDataListV2)

        // If the tier list is empty, both gears are null, no branch matches, and the pair of empty
        // strings is returned.
        var item1 = ""
        var item2 = ""

        when {
            // Example: tiers 100, 300 and 500 with 50 charged give no reached tier and next tier
            // 100, so the text asks for ¥50 more.
            currentGear == null && nextGear != null -> {
                item1 = "您还没达到最低门槛要求"
                // The end date appears only when isStandardActivity holds; otherwise the line just
                // states the amount still needed.
                item2 = if (isStandardActivity(welfareData)) {
                    "活动${welfareData.activityEndTime}结束，此日期前<font color='${getHighlightColor()}'>" +
                            "继续充值¥${nextGear.chargeLimit - myAmount}</font>将获得更多奖励"
                } else {
                    "需<font color='${getHighlightColor()}'>" +
                            "继续充值¥${nextGear.chargeLimit - myAmount}</font>将获得更多奖励"
                }
            }

            // With 600 charged against tiers 100, 300 and 500, every tier is reached and only the
            // waiting notice is shown.
            currentGear != null && nextGear == null -> {
                item1 = "您已达到所有档位"
                item2 = "活动${welfareData.activityEndTime}结束后将为您发放奖励，请耐心等候"
            }

            // With 200 charged, tier 100 is reached and tier 300 is next, so ¥100 more is
            // requested unless the activity uses the empty template.
            currentGear != null && nextGear != null -> {
                item1 = "您已达到<font color='${ResExpFun.getColorById(com.norteria.webgame.R.color.appColor)}'>" +
                        "¥${currentGear.chargeLimit}</font>档"
                // An empty template suppresses the charge-more prompt even though a higher tier
                // exists, showing the same waiting notice as the all-reached case.
                item2 = if (welfareData.isEmptyTemplate()) {
                    "活动${welfareData.activityEndTime}结束后将为您发放奖励，请耐心等候"
                } else {
                    "活动${welfareData.activityEndTime}结束，此日期前<font color='${getHighlightColor()}'>" +
                            "继续充值¥${nextGear.chargeLimit - myAmount}</font>将获得更多奖励"
                }
            }
        }

        return Pair(item1, item2)
    }

    /**
     * 最高档位模式提示文案。
     *
     * @return Pair(第一行标题, 第二行进度描述)
     */
    private fun buildTopGearMessage(data: JoinRebateInfoResult): Pair<String, String> {
        val myAmount = data.baseData.chargeMoney
        val welfareData = data.welfareData
        // Same tier lookup and branching as the normal builder; only the wording differs,
        // stressing the top tier.
        val (currentGear, nextGear) = getGear(myAmount, data.contentDataListV2)

        var item1 = ""
        var item2 = ""

        when {
            currentGear == null && nextGear != null -> {
                item1 = "您暂未达到充值档位"
                item2 = if (isStandardActivity(welfareData)) {
                    "活动${welfareData.activityEndTime}结束，此日期前<font color='${getHighlightColor()}'>" +
                            "继续充值¥${nextGear.chargeLimit - myAmount}</font>可获奖励"
                } else {
                    "需<font color='${getHighlightColor()}'>" +
                            "继续充值¥${nextGear.chargeLimit - myAmount}</font>可获奖励"
                }
            }

            currentGear != null && nextGear == null -> {
                item1 = "您已达到最高档位"
                item2 = "活动${welfareData.activityEndTime}结束后为您发放奖励，请耐心等候"
            }

            currentGear != null && nextGear != null -> {
                item1 = "您已达到<font color='${ResExpFun.getColorById(com.norteria.webgame.R.color.appColor)}'>" +
                        "¥${currentGear.chargeLimit}</font>档"
                item2 = if (welfareData.isEmptyTemplate()) {
                    "活动${welfareData.activityEndTime}结束后为您发放奖励，请耐心等候"
                } else {
                    "活动${welfareData.activityEndTime}结束，此日期前<font color='${getHighlightColor()}'>" +
                            "继续充值¥${nextGear.chargeLimit - myAmount}</font>可获更大奖励"
                }
            }
        }

        return Pair(item1, item2)
    }

    // ═══════════════════════════════════════════════════════════════════════
    // 档位计算
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * 计算当前档位和下一档位
     *
     * 逻辑：比较金额 ≥ 该档 chargeLimit 时认定已达该档并取其中金额最高的
     * 若金额比当前档位的金额还小，代表全档位未达到 则下一档谁金额低，就认定为下一档档位
     *
     * @param myAmount 用户当前充值金额
     * @param gearData 待领取/待升级的档位数据
     * @return [Pair]：(currentGear 已达最高档 或 null, nextGear 下一档 或 null)
     */
    private fun getGear(
        myAmount: Int,
        gearData: List<ContentDataListBean>
    ): Pair<ContentDataListBean?, ContentDataListBean?> {
        // 1. 当前档（已达标中 chargeLimit 最大的档位）
        val currentGear = gearData
            .asSequence()
            .filter { myAmount >= it.chargeLimit }
            .maxByOrNull { it.chargeLimit }

        // 2. 下一档（未达标中 chargeLimit 最小的档位）
        val nextGear = gearData
            .asSequence()
            .filter { myAmount < it.chargeLimit }
            .minByOrNull { it.chargeLimit }

        // A charge equal to a chargeLimit counts as reached, so 300 charged against 100, 300 and
        // 500 yields current 300 and next 500. Every tier falls into exactly one of the two
        // filters, and on equal limits the first such tier in list order wins.
        return Pair(currentGear, nextGear)
    }

    // ═══════════════════════════════════════════════════════════════════════
    // 共用工具
    // ═══════════════════════════════════════════════════════════════════════

    /** 文案中高亮色（红色 #FF6D6D） */
    private fun getHighlightColor(): Int = ResExpFun.getColorById(R.color.color_ff6d6d)

    /** 活动类型 2，或使用标准模板的活动类型 4，文案中带活动结束日期 */
    private fun isStandardActivity(welfareData: WelfareDataBean): Boolean {
        // Type 4 qualifies only with the standard template, while type 2 qualifies regardless of
        // template; any other type gets the shorter text without a date.
        val isStandardTemplateActivity = welfareData.activityType == 4 && welfareData.isStandardTemplate()
        return welfareData.activityType == 2 || isStandardTemplateActivity
    }

}
