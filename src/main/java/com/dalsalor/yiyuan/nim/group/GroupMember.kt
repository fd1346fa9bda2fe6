/*
 * Turns NIM SDK team and super-team member objects into one GroupMember value with the same
 * fields. For ordinary team members the SDK extension map is passed through as is. Super-team
 * members carry their extension as text, so it goes through parseExtension and parseJsonString:
 * the text must first parse as a JSON object or array, then a JSON object is turned into a HashMap
 * by jsonToMap, which recurses into nested objects.
 */
package com.dalsalor.yiyuan.nim.group

import com.netease.nimlib.sdk.superteam.SuperTeamMember
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GroupMember(val tid: String, val account: String, val type: TeamMemberType, val teamNick:String?, val inTeam: Boolean, val extension:Map<String, Any>?, val mute: Boolean, val joinTime: Long, val invitorAccid: String?) {

    companion object {

        // 将TeamMember对象的数据封装到另一个类中
        fun fromTeamMember(teamMember: TeamMember): GroupMember {
            // A null account from the SDK becomes an empty string, so account is never null in the
            // result.
            return GroupMember(
                tid = teamMember.tid,
                account = teamMember.account ?: "",
                type = teamMember.type,
                teamNick = teamMember.teamNick,
                inTeam = teamMember.isInTeam,
                extension = teamMember.extension,
                mute = teamMember.isMute,
                joinTime = teamMember.joinTime,
                invitorAccid = teamMember.invitorAccid
            )
        }

        // 将SuperTeamMember对象的数据封装到另一个类中
        fun fromSuperTeamMember(teamMember: SuperTeamMember): GroupMember {
            // The extension here is text, so it is parsed rather than passed through; text that is
            // null or not a JSON object leaves extension null.
            return GroupMember(
                tid = teamMember.tid,
                account = teamMember.account ?: "",
                type = teamMember.type,
                teamNick = teamMember.teamNick,
                inTeam = teamMember.isInTeam,
                extension = parseExtension(teamMember.extension),
                mute = teamMember.isMute,
                joinTime = teamMember.joinTime,
                invitorAccid = teamMember.invitorAccid
            )
        }


        // 将JSON字符串转换为Map对象的工具函数
        fun parseJsonString(jsonString: String): HashMap<String, Any>? {
            // isValidJson also accepts arrays, so text like "[1,2]" passes this check, then fails
            // the JSONObject constructor below and ends in the catch, returning null.
            if (!isValidJson(jsonString)) {
                return null
            }
            return try {
                // 将JSON字符串转换为JSONObject对象
                val jsonObject = JSONObject(jsonString)

                // 将JSONObject对象转换为Map对象
                jsonToMap(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }

        // 将JSONObject对象转换为Map对象的工具函数
        private fun jsonToMap(jsonObject: JSONObject): HashMap<String, Any> {
            val iterator = jsonObject.keys()
            val map = HashMap<String, Any>()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Only nested JSONObject values become maps; JSONArray values and JSONObject.NULL
                // stay as org.json objects, e.g. {"a":{"b":1},"c":[1]} gives {a={b=1},
                // c=JSONArray}.
                var value = jsonObject.get(key)
                if (value is JSONObject) {
                    value = jsonToMap(value)
                }
                map[key] = value
            }
            return map
        }

        // 将extension域从字符串转换为Map对象的工具函数
        private fun parseExtension(extension: String?): Map<String, Any>? {
            return if (extension != null) {
                // 如果extension不为空，则将其解析到另一个Map对象中
                parseJsonString(extension)
            } else {
                null
            }
        }

        /**
         * Tries an object first, then an array, and returns true if either parses; the text is
         * parsed again by the caller afterwards.
         */
        private fun isValidJson(jsonString: String): Boolean {
            return try {
                JSONObject(jsonString)
                true
            } catch (e: JSONException) {
                try {
                    JSONArray(jsonString)
                    true
                } catch (e: JSONException) {
                    false
                }
            }
        }
    }
}
