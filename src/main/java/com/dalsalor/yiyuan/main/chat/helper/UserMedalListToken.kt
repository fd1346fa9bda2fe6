/*
 * Gson TypeToken subclass that describes ArrayList<UserMedal> so list JSON can be parsed with its
 * element type.
 */
package com.dalsalor.yiyuan.main.chat.helper

import com.dalsalor.yiyuan.bean.community.UserMedal
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class UserMedalListToken : TypeToken<ArrayList<UserMedal>>()
