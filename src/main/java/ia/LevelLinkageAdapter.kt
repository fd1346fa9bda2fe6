/*
 * Both methods read LevelModel selections from wheels. getItems returns the items of the first
 * wheel's selection, and getLinkedItems returns those of the second wheel's selection. Each
 * returns an empty list when nothing is selected.
 */
package ia

import com.syvonix.lib.applet.externallib.wheel.WheelView
import model.LevelModel
import v8.WheelLinkedProvider

 class LevelLinkageAdapter : WheelLinkedProvider {
    override fun getItems(linkage1Wv: WheelView): List<Any> {
        val model = linkage1Wv.selectedItem as LevelModel?
        return model?.items ?: emptyList()
    }

    override fun getLinkedItems(
        linkage1Wv: WheelView,
        linkage2Wv: WheelView
    ): List<Any> {
        val model = linkage2Wv.selectedItem as LevelModel?
        return model?.items ?: emptyList()
    }

}
