/*
 * Supplies CreationExtras for a ViewModel lookup, using the given producer's result if one is set
 * and the activity's defaults otherwise.
 */
package com.dalsalor.yiyuan.main.game.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
