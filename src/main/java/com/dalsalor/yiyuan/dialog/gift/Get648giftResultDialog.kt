/*
 * Shows a non-cancelable full-screen dialog with the result of claiming a 648 gift or voucher.
 * resultType turns receiveType, whether the game's package is installed or the game is an H5 game,
 * and whether the user is authenticated into a case from 0 to 5. updateViews uses that case to set
 * visibility and texts. The action button works the case out again on click to open voucher
 * details, open the gift page, or copy the code and launch the game. reportClick also works it out
 * again to choose between voucher and gift analytics events.
 */
package com.dalsalor.yiyuan.dialog.gift

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.game.Get648Bean
import com.dalsalor.yiyuan.databinding.DialogResult648GiftBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.user.activity.VoucherDetailActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.ViewExt
import com.dalsalor.yiyuan.utils.PackageUtils
import com.dalsalor.yiyuan.utils.isNotNullOrEmpty
import com.norteria.kapaiougdt00.R

import app.util3.ClipboardUtil

/**
 * download is used only in the gift analytics events; when gameInfo is null the game counts as
 * neither installed nor H5, and no report is sent.
 */
class Get648giftResultDialog(
    private var download: Boolean,
    private var dataBean: Get648Bean,
    private var gameInfo: GameInfoResult.DataBean?,
    private var sActivity: Activity
) :
    BaseFullScreenDialog<DialogResult648GiftBinding>(sActivity) {

    /**
     * Back and outside touches are both disabled, so the dialog closes only through btnAction or
     * ivClose, and each of these dismisses it and reports a click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchParentHeight()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        updateViews()
    }

    override fun createBinding(): DialogResult648GiftBinding {
        return DialogResult648GiftBinding.inflate(layoutInflater)
    }

    /**
     * gameInstalled is read once here and the click listener uses it, while resultType is called
     * again at click time.
     */
    fun updateViews() {
        // 是否安装游戏
        val gameInstalled = isGameInstalled()
        // Cases 0, 2 and 3 only inform the user, so their button just closes the dialog.
        when (resultType()) {
            0 -> {
                binding.llGiftCodeRoot.visibility = View.GONE
                binding.tvContent.visibility = View.VISIBLE
                binding.tvTip.visibility = View.VISIBLE

                binding.tvTip.text = sActivity.getString(R.string.string_login_success_use_voucher_tips)
                binding.tvContent.text = sActivity.getString(R.string.string_must_login_and_down_apk)
                binding.btnAction.text = sActivity.getText(R.string.string_name_ok_tips)
            }

            1 -> {
                binding.llGiftCodeRoot.visibility = View.GONE
                binding.tvContent.visibility = View.VISIBLE
                binding.tvTip.visibility = View.GONE

                binding.tvContent.text = sActivity.getString(R.string.string_login_game_then_user_voucher)
                binding.btnAction.text = sActivity.getText(R.string.string_to_user_gift)
            }

            // Receive type 0 without an installed or H5 game gives 2 or 3, depending on
            // authentication; both show the same texts.
            2, 3 -> {
                binding.llGiftCodeRoot.visibility = View.GONE
                binding.tvContent.visibility = View.VISIBLE
                binding.tvTip.visibility = View.VISIBLE

                binding.tvTip.text = sActivity.getString(R.string.string_login_game_then_goto_gift)
                binding.tvContent.text = sActivity.getString(R.string.string_must_login_and_down_apk)
                binding.btnAction.text = sActivity.getText(R.string.string_name_ok_tips)
            }

            4 -> {
                binding.llGiftCodeRoot.visibility = View.GONE
                binding.tvContent.visibility = View.VISIBLE
                binding.tvTip.visibility = View.VISIBLE

                binding.tvTip.text = sActivity.getString(R.string.string_login_game_then_goto_gift)
                binding.tvContent.text = sActivity.getString(R.string.string_goto_game_use_648_gift)
                binding.btnAction.text = sActivity.getText(R.string.string_to_user_gift)
            }

            // tvTip stays visible but is not given text here, so it keeps the text from the
            // layout.
            5 -> {
                binding.llGiftCodeRoot.visibility = View.VISIBLE
                binding.tvContent.visibility = View.GONE
                binding.tvTip.visibility = View.VISIBLE

                binding.tvGiftCode.text = dataBean.content
                binding.btnAction.text = sActivity.getText(R.string.string_copy_and_goto_use)
            }
        }
        // Only cases 1, 4 and 5 navigate or copy; every case then dismisses and reports type 2.
        binding.btnAction.setOnClickListener {
            when (resultType()) {
                1 -> {
                    // With a null gameInfo, case 1 only dismisses.
                    gameInfo?.let {
                        VoucherDetailActivity.startWithGameId(sActivity, dataBean.voucherId, false, it.gameId)
                    }
                }

                4 -> {
                    // Case 4 is also reached for an H5 game that is not installed; then the gift
                    // page is not opened.
                    if (gameInstalled) {
                        GiftMainActivity.startByGiftId(sActivity, dataBean.giftId)
                    }
                }

                5 -> {
                    // The code is copied even when no installed game can be launched, as with an
                    // H5 game.
                    ClipboardUtil.copyText(context, dataBean.content)
                    StringExt.showToast("已成功复制到粘贴板")
                    if (gameInstalled) {
                        launchGameApp()
                    }
                }
            }
            // reportClick(2) runs after dismiss and calls resultType again.
            dismiss()

            reportClick(2)
        }
        ViewExt.setClickListener(binding.ivClose, {
            dismiss()

            reportClick(1)
        })

        reportClick(0)
    }

    fun isUserAuthenticated(): Boolean {
        return UserManager.getInstance().getUserData()?.isAuth() ?: false
    }

    fun isGameInstalled(): Boolean {
        // Returns false for a null gameInfo or a null or empty package name, without asking
        // PackageUtils.
        return gameInfo?.packageName.isNotNullOrEmpty() && PackageUtils.isAppInstalled(
            context,
            gameInfo?.packageName
        )
    }

    fun launchGameApp() {
        // takeIf turns an empty name into null; this is only called when gameInstalled is true, so
        // the name is non-empty there.
        val packageName = gameInfo?.packageName.takeIf {
            it.isNotNullOrEmpty()
        }
        PackageUtils.launchPackage(packageName)
    }

    /**
     * Example: receiveType 0 with an H5 game that is not installed gives 5 when authenticated and
     * 4 when not. receiveType 1 ignores authentication. Any other receiveType gives 2.
     */
    fun resultType(): Int {
        // 是否安装游戏
        val gameInstalled = isGameInstalled()
        // 用户是否认证
        val isUserAuthenticated = isUserAuthenticated()
        // 是否H5游戏
        val isGameExists = gameInfo?.isH5Game == true
        when (dataBean.receiveType) {
            0 -> {
                return if ((gameInstalled || isGameExists) && isUserAuthenticated) {
                    // 已安装游戏 或h5游戏、已认证  -> 马上使用
                    5
                } else {
                    if (gameInstalled || isGameExists) {
                        // 没认证、已安装游戏  ->  马上使用
                        4
                    } else {
                        if (isUserAuthenticated) {
                            // 已认证、未安装游戏
                            3
                        } else {
                            // 未认证、未安装游戏 -> 登录游戏
                            2
                        }
                    }
                }
            }

            1 -> {
                if (gameInstalled || isGameExists) {
                    // 已安装游戏或h5游戏
                    return 1
                } else {
                    // 未安装游戏且非h5游戏
                    return 0
                }
            }

            else -> return 2
        }
    }

    /**
     * 上报
     */
    fun reportClick(type: Int) {
        // type 0 is the view, 1 the close button and 2 the action button; voucher cases 0 and 1
        // use voucher events, and cases 2 to 5 use gift events that carry the download flag.
        when (resultType()) {
            0, 1 -> {
                gameInfo?.let {
                    when (type) {
                        0 -> {
                            GGSMD.reportVoucherConfirmView(it.gameId, it.gameName)
                        }

                        1 -> {
                            GGSMD.reportVoucherConfirmClose(it.gameId, it.gameName)
                        }

                        2 -> {
                            GGSMD.reportVoucherReceivedConfirmClick(it.gameId, it.gameName)
                        }
                    }
                }
            }

            2, 3, 4, 5 -> {
                gameInfo?.let {
                    when (type) {
                        0 -> {
                            GGSMD.trackGift648ReceivedPopupView(it.gameId, it.gameName, download)
                        }

                        1 -> {
                            GGSMD.reportGiftConfirmCloseClick(it.gameId, it.gameName, download)
                        }

                        2 -> {
                            GGSMD.reportGiftConfirmButtonClick(it.gameId, it.gameName, download)
                        }
                    }
                }
            }
        }
    }

    companion object
}
