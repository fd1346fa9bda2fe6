/*
 * Acts as an event bus: post pushes any object into one shared subject that subscribers filter
 * themselves. register groups each subscription under an owner key, so unregister can dispose all
 * of that owner's subscriptions at once.
 */
package com.dalsalor.yiyuan.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class RxBus {

    /**
     * toSerialized lets post be called from several threads while keeping the onNext calls in
     * sequence; a PublishSubject delivers only events posted after subscribing.
     */
    val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    private val disposables: HashMap<Any, CompositeDisposable> = hashMapOf()

    fun post(ob: Any) {
        subject.onNext(ob)
    }

    fun unregister(disposable: Any) {
        disposables[disposable]?.run {
            dispose()
            disposables.remove(disposable)
        }
    }

    fun register(any: Any, disposable1: Disposable) {
        (disposables[any] ?: CompositeDisposable())
            .apply {
                add(disposable1)
                disposables[any] = this
            }
    }

    companion object {
        val util: RxBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RxBus() }
    }

}
