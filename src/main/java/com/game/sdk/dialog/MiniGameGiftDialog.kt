/*
 * Shows a non-cancelable gift dialog that picks one of three layouts from the entry bean and an
 * optional desktop gift code: a sign-in prompt, a single gift code, or both codes together. Each
 * layout setter stores in clickBottomTipsType what the shared bottom button does next (0 signs in,
 * 1 copies the code, 2 only closes), and the single click listener branches on that value. The
 * overridden dismiss can replace closing with the sign-in prompt. Each display of that prompt
 * raises a per-game count in SpUtil, and once the count reaches 2 the prompt is no longer offered
 * on close or after copying.
 */
package com.game.sdk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.game.sdk.R
import com.game.sdk.bean.BaseBean
import com.game.sdk.bean.SignGiftEnterBean
import com.game.sdk.databinding.ASdkDialogGiftLayoutBinding
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.task.GameSignInTask
import com.game.sdk.utils.ClipUtils
import com.game.sdk.utils.SpUtil
import com.game.sdk.utils.ToastUtils
import com.game.sdk.utils.Utils

class MiniGameGiftDialog(
    private val signGiftEnterBean: SignGiftEnterBean,
    private val addDeskTopGiftCode: String?,
) :
    BaseDialogFragment<ASdkDialogGiftLayoutBinding>() {

    //桌面添加获取的礼包入口标识
    private var desktopGiftEnter = 0

    //登录后礼包入口标识
    private val signInGiftEnter = 1

    override fun createBinding(inflater: LayoutInflater): ASdkDialogGiftLayoutBinding {
        return ASdkDialogGiftLayoutBinding.inflate(inflater)
    }

    //可点击底部按钮的类型
    private var clickBottomTipsType = 2

    /**
     * 是否可以显示游戏登陆签到
     */
    private fun canShowGameSign(): Boolean {
        // True only for the login entry (enterType 0) while the stored count for this gameId is
        // below 2; each showSignTips call raises that count.
        return signGiftEnterBean.enterType == 0 && SpUtil.getGameSignGiftCountInt(
            context,
            signGiftEnterBean.gameId
        ) < 2
    }

    /**
     * The branches are tested in order, so case 1 wins whenever enterType is 0 and there is no
     * desktop code, even if a sign gift code exists; it does not consult canShowGameSign. Cases 2
     * to 4 depend only on which of the two codes are non-empty.
     */
    private fun initView(binding: ASdkDialogGiftLayoutBinding) {
        //1.登录游戏礼包,且没从桌面获得礼包,则显示签到按钮
        if (signGiftEnterBean.enterType == 0 && Utils.isEmpty(addDeskTopGiftCode)) {
            showSignTips(binding)
        }
        //2.获取桌面礼包
        else if (!Utils.isEmpty(addDeskTopGiftCode) && Utils.isEmpty(signGiftEnterBean.signGiftCode)) {
            showOnlyOneGift(binding, addDeskTopGiftCode!!, desktopGiftEnter)
        }
        //3.获取登录礼包
        else if (Utils.isEmpty(addDeskTopGiftCode) && !Utils.isEmpty(signGiftEnterBean.signGiftCode)) {
            showOnlyOneGift(binding, signGiftEnterBean.signGiftCode!!, signInGiftEnter)
        }
        //4.同时获取桌面礼包和登录礼包
        else if (!Utils.isEmpty(addDeskTopGiftCode) && !Utils.isEmpty(signGiftEnterBean.signGiftCode)) {
            showMoreGift(binding, addDeskTopGiftCode!!, signGiftEnterBean.signGiftCode!!)
        }

        binding.run {
            tvBottomTips.setOnClickListener {
                if (clickBottomTipsType == 1) {
                    //复制礼包码
                    root.context.run {
                        val tvGiftText = includeOnlyOneGift.tvGiftCode.text.toString()
                        // The text carries the label added by showOnlyOneGift; for "礼包码：ABC" the
                        // length is 7, and substring(4) drops the three-character label and the
                        // full-width colon, copying "ABC". Text without the label is copied whole.
                        if (tvGiftText.length > 4 && tvGiftText.contains("礼包码")) {
                            ClipUtils.copyToClipboard(
                                root.context,
                                tvGiftText.substring(4, tvGiftText.length)
                            )
                        } else {
                            ClipUtils.copyToClipboard(root.context, tvGiftText)
                        }
                    }
                    ToastUtils.showToast(root.context, "已复制至粘贴板")
                    // After copying, a login entry whose count is still below 2 switches to the
                    // sign-in layout instead of closing; otherwise control falls through to
                    // dismiss.
                    if (signGiftEnterBean.enterType == 0 && canShowGameSign()) {
                        //显示签到提示
                        showSignTips(binding)
                        return@setOnClickListener
                    }
                }
                // The dialog stays open while the task runs. Success closes it, and because the
                // prompt is visible, dismiss goes straight to super.dismiss. Failure only shows a
                // toast, so the user can tap again.
                if (clickBottomTipsType == 0) {
                    //签到
                    GameSignInTask(object : IBaseCallBack<BaseBean> {
                        override fun onSuccess(data: BaseBean?) {
                            ToastUtils.showToast(root.context, "签到成功~")
                            dismiss()
                        }

                        override fun onFail(failMsg: String?) {
                            if (!Utils.isEmpty(failMsg)) {
                                ToastUtils.showToast(root.context, failMsg)
                            } else {
                                ToastUtils.showToast(root.context, "签到失败,请重新签到")
                            }
                        }
                    }).postExecute()
                    return@setOnClickListener
                } else if (clickBottomTipsType == 2) {
                }
                //关闭改弹窗
                dismiss()
            }
            // Goes through the overridden dismiss, so closing from a gift layout may turn into the
            // sign-in prompt instead.
            ivCloseGiftCodeDialog.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun saveGameSignShowCount() {
        // Read, add one and write back; starting from 0, two displays bring the count to 2 and
        // canShowGameSign turns false.
        val oldSignCount = SpUtil.getGameSignGiftCountInt(context, signGiftEnterBean.gameId)
        //记录登录游戏礼包显示次数
        SpUtil.putGameSignGiftCountInt(context, signGiftEnterBean.gameId, oldSignCount + 1)
    }

    private fun showSignTips(binding: ASdkDialogGiftLayoutBinding) {
        binding.run {
            tvSignTips.visibility = View.VISIBLE
            includeOnlyOneGift.root.visibility = View.GONE
            includeMoreGift.root.visibility = View.GONE

            tvBottomTips.text = "签到"
            clickBottomTipsType = 0
            // Counted on every display, including the first one triggered directly by initView.
            saveGameSignShowCount()
        }
    }

    private fun showOnlyOneGift(binding: ASdkDialogGiftLayoutBinding, giftCode: String, signInEnterType: Int) {
        binding.run {
            // Any other value leaves the layout's own title text in place.
            if (signInEnterType == desktopGiftEnter) {
                includeOnlyOneGift.tvOnlyOneGiftTitle.text =
                    root.context.getString(R.string.string_tips_gift_of_desktop)
            } else if (signInEnterType == signInGiftEnter) {
                includeOnlyOneGift.tvOnlyOneGiftTitle.text =
                    root.context.getString(R.string.next_day_gift_tips)
            }
            tvSignTips.visibility = View.GONE
            includeOnlyOneGift.root.visibility = View.VISIBLE
            includeMoreGift.root.visibility = View.GONE

            // The prefix added here is stripped again by the copy handler with substring(4).
            includeOnlyOneGift.tvGiftCode.text = "礼包码：${giftCode}"
            tvBottomTips.text = "复制礼包码"
            clickBottomTipsType = 1
        }
    }

    private fun showMoreGift(binding: ASdkDialogGiftLayoutBinding, desktopGiftCode: String, signGiftCode: String) {
        binding.run {
            tvSignTips.visibility = View.GONE
            includeOnlyOneGift.root.visibility = View.GONE
            includeMoreGift.root.visibility = View.VISIBLE

            includeMoreGift.tvDesktopGiftCode.text = desktopGiftCode
            includeMoreGift.tvLoginGiftCode.text = signGiftCode

            tvBottomTips.text = "我知道了"
            // Type 2 has no action of its own; the click falls through to dismiss.
            clickBottomTipsType = 2
        }
    }

    override fun setWinMatchParent(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.web_dialog_anim)
        // Back presses and outside touches cannot close it, so the click handlers are the only way
        // out.
        isCancelable = false
        // If mBinding is null here, initView never runs and neither button gets a listener.
        mBinding?.let { initView(it) }
    }

    /**
     * 关闭弹窗，如果还可以显示签到提示，则先显示签到提示
     */
    override fun dismiss() {
        mBinding?.run {
            // Checks that the prompt is not already visible, so a dismiss issued from the sign-in
            // layout, such as after a successful sign-in, really closes. A null binding also
            // closes directly.
            if (signGiftEnterBean.enterType == 0 && tvSignTips.visibility == View.GONE && canShowGameSign()) {
                showSignTips(this)
                return
            }
        }
        super.dismiss()

    }

}
