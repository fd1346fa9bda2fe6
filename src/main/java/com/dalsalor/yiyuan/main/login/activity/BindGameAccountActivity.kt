/*
 * Hosts the game-account binding flow. start passes a LoginData in the intent, and initData reads
 * it back and places a SelectGameAccountFragment in main_fragment. The title bar's back action
 * closes the activity.
 */
package com.dalsalor.yiyuan.main.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActivityBindGameAccountBinding
import com.dalsalor.yiyuan.main.login.fragment.SelectGameAccountFragment
import com.norteria.kapaiougdt00.R

/**
 * 绑定游戏账号引导页
 */
class BindGameAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityBindGameAccountBinding
    companion object{

        /**
         * Extra key for the LoginData, also reused by SelectGameAccountFragment as its argument
         * key.
         */
        const val USER_ACCOUNT_LIST = "userAccountList"
        fun start(context:Context, bean: LoginData){
            context.startActivity(Intent(context, BindGameAccountActivity::class.java)
                .putExtra(USER_ACCOUNT_LIST, bean))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsEvents.trackLinkAccountPageView()
        // binding is assigned before super.onCreate, because initViewProperty reads it and it must
        // exist before that hook runs.
        binding = ActivityBindGameAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {

        // The cast fails if the activity was started without this extra, so start is the expected
        // entry point.
        val bean = intent.getSerializableExtra(USER_ACCOUNT_LIST) as LoginData

        // After recreation the fragment manager already holds the restored fragment, so a new one
        // is added only when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.main_fragment) == null) supportFragmentManager.beginTransaction()
            .add(R.id.main_fragment, SelectGameAccountFragment.newInstance(bean))
            .commit()
    }
    override fun initViewProperty() {
        binding.titleLayout.setOnTitleListener(object : TitleLayout.SimpleOnTitleListener(){
            override fun onClickBack() {
                finish()
            }
        })
    }


}
