/*
 * Shows the message notification settings held by the MessageCenterHelper singleton.
 * initViewProperty binds the adapter, observes the helper's configList and updateResult with this
 * activity as lifecycle owner, and then requests the config. A successful update requests the
 * config again, so the list is redrawn through the same configList observer. initData does
 * nothing.
 */
package com.dalsalor.yiyuan.main.message.activity

import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageConfigBean
import com.dalsalor.yiyuan.databinding.ActivityMessageSettingBinding
import com.dalsalor.yiyuan.main.message.adapter.MessageSettingAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.utils.extension.StringExt.showToast
import com.dalsalor.yiyuan.utils.extension.setupLinearLayout
import app.util3.ToastUtil

class MessageSettingActivity : BaseBindingActivity<ActivityMessageSettingBinding>(){

    /**
     * This is the adapter's backing list; it is refilled in place so the adapter keeps the same
     * reference.
     */
    private var configItems = ArrayList<MessageConfigBean>()
    private lateinit var settingAdapter : MessageSettingAdapter

    override fun initData() {
    }

    override fun initViewProperty() {
        settingAdapter = MessageSettingAdapter(configItems)

        binding.recyclerView.apply {
            setupLinearLayout()
            adapter = settingAdapter
        }

        MessageCenterHelper.getInstance().apply {
            configList.observe(this@MessageSettingActivity , configListObserver())
            updateResult.observe(this@MessageSettingActivity , updateResultObserver())
            // Requested after both observers are registered, so the first result reaches
            // configListObserver.
            getMessageConfig()
        }
    }


    /**
     * 列表获取
     */
    private fun configListObserver(): Observer<BaseDataListModel<MessageConfigBean>> {
        return Observer {
            if(it.isSuccess){
                // A successful but empty result leaves the items already shown unchanged.
                if(it.dataList.isNotEmpty()){
                    configItems.clear()
                    configItems.addAll(it.dataList as ArrayList<MessageConfigBean>)
                    // The whole list is redrawn because every item may have changed.
                    settingAdapter.notifyDataSetChanged()
                }
            }else{
                ToastUtil.showMessageOnApp(it.message)
            }
        }
    }

    /**
     * 修改列表
     */
    private fun updateResultObserver(): Observer<BaseDataModel<Int>> {
        return Observer {
            if(it.isSuccess){
                // 修改成功重新加载一次配置列表
                MessageCenterHelper.getInstance().getMessageConfig()
            }else{
                // A failed update shows its message and does not reload, so the list keeps its
                // previous state.
                it.message.showToast()
            }
        }
    }

    override fun createBinding(): ActivityMessageSettingBinding {
        return ActivityMessageSettingBinding.inflate(layoutInflater)
    }

}
