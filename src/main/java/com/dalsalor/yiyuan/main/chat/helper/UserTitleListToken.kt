/*
 * Gson TypeToken subclass that describes ArrayList<UserTitleBean> so list JSON keeps its element
 * type.
 */
package com.dalsalor.yiyuan.main.chat.helper

import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class UserTitleListToken : TypeToken<ArrayList<UserTitleBean>>()
