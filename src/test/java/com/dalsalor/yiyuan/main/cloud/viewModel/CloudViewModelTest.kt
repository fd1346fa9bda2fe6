/*
 * Checks two CloudViewModel calls against stubbed suQiOnHook answers. getUseBuyDevices puts its
 * list in getCloudDevicesLiveData, and refreshAppointDevice puts its single device in
 * getDeviceLiveData. Each test waits for its LiveData to become non-null, then reads the parsed
 * data straight from it.
 */
package com.dalsalor.yiyuan.main.cloud.viewModel

import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cloud on-hook: the user's cloud phones come from suQiOnHook/...; a refresh of one device answers its state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class CloudViewModelTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    private val vm = CloudViewModel()

    @Test
    fun boughtDevicesAreListed() {
        api.answer("suQiOnHook/getuserdevicelist.json", """{"code":0,"message":"","data":{"haveFree":1,
            "deviceList":[{"deviceId":11,"deviceName":"一号机","deviceStatus":1,"gameName":"挂机传奇"}]}}""")

        vm.getUseBuyDevices()
        ApiStubRule.idleUntil { vm.getCloudDevicesLiveData().value != null }

        // single() fails unless the answered deviceList holds exactly one device, which here is
        // deviceId 11.
        val device = vm.getCloudDevicesLiveData().value!!.data.deviceList.single()
        assertEquals(11, device.deviceId)
        assertEquals(1, device.deviceStatus)
    }

    @Test
    fun refreshOfADeviceIsAnswered() {
        api.answer("suQiOnHook/refreshuserdevice.json", """{"code":0,"message":"","data":{"deviceId":11,"deviceStatus":0}}""")

        // The refreshed device answers with deviceStatus 0, unlike the 1 in the listing test.
        vm.refreshAppointDevice(11)
        ApiStubRule.idleUntil { vm.getDeviceLiveData().value != null }

        assertEquals(0, vm.getDeviceLiveData().value!!.data.deviceStatus)
        // The device id travels in the query string as deviceId=11, not in the body.
        assertTrue(api.lastRequest().query.contains("deviceId=11"))
    }
}
