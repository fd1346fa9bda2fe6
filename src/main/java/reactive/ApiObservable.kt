package reactive

/** RxJava's Observable, under the name its callers here use. */
typealias ApiObservable<T> = io.reactivex.Observable<T>
