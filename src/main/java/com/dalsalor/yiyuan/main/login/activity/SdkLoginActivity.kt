package com.dalsalor.yiyuan.main.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivitySdkloginBinding
import com.dalsalor.yiyuan.http.repository.UserRepository
import com.dalsalor.yiyuan.utils.AppSessionHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * SDK快捷登录：用游戏 SDK 传来的游戏id、SDK用户id和 token 登录盒子账号，登录中只显示加载动画。
 * The values come as extras, or as the query of the link that opened the screen
 * (sdkgameid, sdkuserid, sdktoken).
 */
class SdkLoginActivity : BaseActivity() {

    companion object {
        const val KEY_GAME_ID = "sdkgameid"
        const val KEY_USER_ID = "sdkuserid"
        const val KEY_TOKEN = "sdktoken"

        fun jump(context: Context, gameId: String, userId: String, token: String) {
            context.startActivity(
                Intent(context, SdkLoginActivity::class.java)
                    .putExtra(KEY_GAME_ID, gameId)
                    .putExtra(KEY_USER_ID, userId)
                    .putExtra(KEY_TOKEN, token)
            )
        }
    }

    private lateinit var binding: ActivitySdkloginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySdkloginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setForbidStartActivityAnimation(true)
    }

    override fun initViewProperty() {
        binding.loadingView.showLoading()
    }

    override fun initData() {
        val gameId = readValue(KEY_GAME_ID)
        val userId = readValue(KEY_USER_ID)
        val token = readValue(KEY_TOKEN)
        if (gameId.isEmpty() || userId.isEmpty() || token.isEmpty()) {
            finish()
            return
        }
        GGSMD.reportLoginAccountClick(GGSMD.LoginMehodEnum.SDK, null)
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                UserRepository.loginBySdk(gameId, userId, token)
            }
            val userData = result?.data
            if (result != null && !result.isFail && userData != null) {
                AppSessionHelper.onUserLogin(this@SdkLoginActivity, userData)
                showToast_("登录成功")
            } else {
                showToast_(result?.message ?: "登录失败")
            }
            finish()
        }
    }

    private fun readValue(key: String): String =
        intent.getStringExtra(key) ?: intent.data?.getQueryParameter(key) ?: ""
}
