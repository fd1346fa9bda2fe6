package com.syvonix.lib.applet.media.video.cast.listener

import com.syvonix.lib.applet.media.video.cast.bean.CastMediaDevice

/** Devices appearing on and leaving the network while a search runs. */
interface OnCastMediaDeviceRegistryListener {
    fun onDeviceAdded(device: CastMediaDevice)
    fun onDeviceRemoved(device: CastMediaDevice)
    fun onDeviceUpdated(device: CastMediaDevice)
}

/** The outcome of casting a video to a device. */
interface DLNACastEventListener {
    fun onSuccess(result: String?)
    fun onFailed(msg: String?)
}

interface DLNAPauseEventListener {
    fun onSuccess(result: Void?)
    fun onFailed(result: String?)
}

interface DLNAPlayEventListener {
    fun onSuccess(result: Void?)
    fun onFailed(result: String?)
}

interface DLNASeekToEventListener {
    fun onSuccess(result: Long?)
    fun onFailed(result: String?)
}

interface DLNAStopEventListener {
    fun onSuccess(result: Void?)
    fun onFailed(result: String?)
}
