/*
 * Calls MessageCenterViewModel directly, with no screen, against stubbed messageType endpoints.
 * The type list is parsed into dataList, a delete posts the caller's own bean back with a request
 * carrying its type, and an HTML body for read-all surfaces as a failed result. Each test triggers
 * one call, waits for the matching LiveData to hold a value, then reads it.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.message.MessageCenterBean
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The message centre lists the message types from messageType/...; deleting one hands back the deleted entry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class MessageCenterViewModelTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    /**
     * JUnit builds a new instance for every test, so each test gets its own view model whose
     * LiveData start empty.
     */
    private val vm = MessageCenterViewModel()

    @Test
    fun messageTypesAreListed() {
        api.answer("messageType/getMessageTypeList.json",
            """{"code":0,"message":"","dataList":[{"type":1,"title":"官方消息","msgCount":3},{"type":2,"title":"互动消息","msgCount":0}]}""")

        vm.getMessageCenterTypeList()
        // data stays null until the answer is handled, so a non-null value marks the end of the
        // call.
        ApiStubRule.idleUntil { vm.data.value != null }

        assertEquals(listOf("官方消息", "互动消息"), vm.data.value!!.dataList.map { it.title })
        // msgCount is checked on the first entry only, and the order of dataList follows the order
        // in the answer.
        assertEquals(3, vm.data.value!!.dataList[0].msgCount)
    }

    @Test
    fun deletedTypeIsHandedBack() {
        api.answer("messageType/deleteMessagesType.json", """{"code":0,"message":"","data":null}""")
        val item = MessageCenterBean().apply { type = 2; title = "互动消息" }

        vm.deleteCenterMsg(item)
        ApiStubRule.idleUntil { vm.deleteResult.value != null }

        // The answer's data is null, so the equal item must be the bean passed in by the caller,
        // not a server value.
        assertEquals(item, vm.deleteResult.value!!.data)
        assertEquals("/appapi/messageType/deleteMessagesType", api.lastRequest().path)
        // The request body is JSON carrying type 2 from the bean; its title is not checked.
        assertTrue(api.lastRequest().body.contains("\"type\":2"))
    }

    @Test
    fun unreadableReadAllAnswerComesBackAsAFailure() {
        // A non-JSON body stands for a gateway failure. readAllResult must still receive a value,
        // flagged isFail, instead of staying null.
        api.answer("messageType/readAllMessages.json", "<html>502 Bad Gateway</html>")

        vm.clearAllMessage()
        ApiStubRule.idleUntil { vm.readAllResult.value != null }

        assertTrue(vm.readAllResult.value!!.isFail)
    }
}
