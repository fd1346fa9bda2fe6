/*
 * Hosts the logout request flow as a single fragment container under a title bar, and opens only
 * for a logged-in session. The first step is added once, and later steps are pushed by toNext onto
 * the back stack under a tag. The title back button and the hardware back key both go through
 * clickReturn, which either closes the activity or pops one step.
 */
package com.dalsalor.yiyuan.main.user.logout.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActLogoutMainBinding
import com.dalsalor.yiyuan.main.user.logout.fragment.LogoutRequestFragment
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.norteria.kapaiougdt00.R

class LogoutMainActivity : BaseActivity() {

    companion object {

        const val RESULT = "result"
        const val CHECK_RESULT = 1001

        fun start(context: Context) {
            // When checkLoginOrJump returns false, the activity is not started.
            if (!AppSessionHelper.checkLoginOrJump(context)) {
                return
            }
            context.startActivity(Intent(context, LogoutMainActivity::class.java))
        }
    }


    val binding: ActLogoutMainBinding by lazy { ActLogoutMainBinding.inflate(layoutInflater)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initData() {
    }

    override fun initViewProperty() {
        setTitle(getString(R.string.string_request_logout))
        binding.title.setOnTitleListener(object : TitleLayout.OnTitleListener{
            override fun onClickBack() {
                clickReturn()
            }

            override fun onClickRight1() {
            }

            override fun onClickRight2() {
            }

        })
        // After recreation the fragment manager restores the existing fragment, so this check
        // stops a second request fragment from being stacked on it.
        if (supportFragmentManager.findFragmentById(R.id.fragment) == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment,LogoutRequestFragment.create()).commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down event of back is handled here, so the flow uses clickReturn's rules
        // instead of the default back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            clickReturn()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    fun clickReturn() {
        // The top entry's name is the tag passed to toNext, so a step pushed with the tag
        // "LogoutResultFragment" closes the whole activity instead of popping.
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Going back from the result page closes the whole flow
            when (supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name) {
                "LogoutResultFragment" -> {
                    finish()
                    return
                }
            }
        }
        // With no entries, only the first fragment is showing, so back exits. Example: request,
        // then step A: back pops to request, and back again finishes.
        if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    fun setTitle(title: String) {
        binding.title.setTitleText(title)
    }

    /**
     * The tag becomes the back-stack entry name that clickReturn inspects. commitAllowingStateLoss
     * lets this run even after the activity state has been saved.
     */
    fun toNext(fragment: BTBaseFragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
            .replace(R.id.fragment, fragment)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }
}
