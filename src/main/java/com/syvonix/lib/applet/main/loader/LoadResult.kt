package com.syvonix.lib.applet.main.loader

/**
 * @param data receiver data if is successful.
 * @param error receiver error if is failure.
 */
open class LoadResult<T, E>(val data: T?,
                                     val error: E?) {
    /**
     * Success means only that data is non-null, so a result carrying both data and error counts as
     * success.
     */
    fun isSuccess(): Boolean {
        return data != null
    }

    fun isFailure(): Boolean {
        return !isSuccess()
    }

    /**
     * Returns this so calls can be chained; the block is skipped on failure.
     */
    infix fun ifSuccess(block: (T) -> Unit): LoadResult<T, E> {
        if (isSuccess()) {
            block.invoke(data!!)
        }
        return this
    }

    companion object
}

/** The name the fetchers use for LoadResult. */
typealias LoaderResult<T, E> = LoadResult<T, E>

/** The name the parallel getter uses for LoadResult. */
typealias AppletResult<T, E> = LoadResult<T, E>

/** The name the applet downloader uses for LoadResult. */
typealias DownloadResult<T, E> = LoadResult<T, E>
