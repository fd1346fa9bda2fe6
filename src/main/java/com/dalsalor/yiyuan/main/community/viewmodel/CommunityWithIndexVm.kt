/*
 * An AndroidViewModel that declares no state or logic of its own.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class CommunityWithIndexVm(application: Application) : AndroidViewModel(application) {
}
