package vc

import io.reactivex.functions.Consumer

/**
 * 接口结果与异常的订阅回调，可直接交给 RxJava 的 subscribe。
 */
fun interface ApiConsumer<T> : Consumer<T>
