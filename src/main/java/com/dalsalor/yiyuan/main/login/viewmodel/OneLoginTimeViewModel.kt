/*
 * Once check() is called, waits eight seconds in the ViewModel's scope and then sets the data to
 * true, unless the ViewModel is cleared first.
 */
package com.dalsalor.yiyuan.main.login.viewmodel

import androidx.lifecycle.viewModelScope

import com.dalsalor.yiyuan.base.vm.BaseVM

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OneLoginTimeViewModel : BaseVM<Boolean>() {

    fun check() {
        viewModelScope.launch {
            delay(8000L)
            setData(true)
        }
    }
}
