/*
 * Declares a single no-argument callback that implementers supply and callers invoke.
 */
package callback

interface OnLoadMoreListener
{
    fun onLoadMore();
}
