/*
 * Declares a view model that adds nothing to BaseVM, fixing its data to a paged
 * NewMessageDetailBean result.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean

class MessageAssistantViewModel : BaseVM<BaseDataModel<PageData<NewMessageDetailBean>>>()
