package com.syvonix.lib.applet.model

/** updateKeyboard: what changes on an existing <input> (the fields of [UpdateParams]). */
class UpdateInputParams : UpdateParams()
