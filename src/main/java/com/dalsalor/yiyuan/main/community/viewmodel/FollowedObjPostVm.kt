/*
 * Declares an Android view model that has no state or behaviour.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class FollowedObjPostVm(application: Application) : AndroidViewModel(application) {


}
