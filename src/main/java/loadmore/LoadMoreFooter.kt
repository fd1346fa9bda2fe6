/*
 * Replaces MessageLoadMoreView's root with the full_message_load_more layout and sets the given
 * drawable as its background; with null, the layout keeps its own background.
 */
package loadmore

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.util.getItemView
import com.norteria.kapaiougdt00.R

class LoadMoreFooter(private val background: Drawable? = null) : MessageLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.full_message_load_more).also {
            // Applica lo sfondo
            background?.let { drawable -> it.background = drawable }
        }
    }
}
