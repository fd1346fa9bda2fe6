/*
 * getItems returns the children of the RegionParent selected on the first wheel. getLinkedItems
 * returns the children of the RegionChild selected on the second wheel. A null selection gives an
 * empty list.
 */
package ia

import com.syvonix.lib.applet.externallib.wheel.WheelView
import pickermodel.RegionParent
import v8.WheelLinkedProvider

class RegionLinkageAdapter : WheelLinkedProvider {
    //一级内容
    override fun getItems(linkage1Wv: WheelView): List<Any> {
        val model = linkage1Wv.selectedItem as RegionParent?
        return model?.children ?: emptyList()
    }

    //二级内容
    override fun getLinkedItems(linkage1Wv: WheelView, linkage2Wv: WheelView): List<Any> {
        val model = linkage2Wv.selectedItem as RegionParent.RegionChild?
        return model?.children ?: emptyList()
    }

}
