package loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norteria.kapaiougdt00.R

/**
 * Maps the load-more states to child views of message_load_more. Each id must exist in that
 * layout, or in any layout a subclass inflates instead.
 */
open class MessageLoadMoreView: BaseLoadMoreView() {
    /**
     * Load more root view layout
     */
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.message_load_more)
    }

    /**
     * The view displayed when loading more.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    /**
     * The view displayed when load fail.
     */
    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    /**
     * The view displayed when load more ends.
     */
    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    /**
     * The view displayed when load more complete.
     */
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }
}
