/*
 * Supplies CreationExtras for creating a ViewModel, preferring the producer given by the caller.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * viewModels 的 CreationExtrasProducer
 */
class WelfareApplyActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {
    /**
     * The fallback to the activity's default extras applies only when no producer was given, since
     * a given producer always returns extras.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
