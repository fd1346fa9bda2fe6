package ia

import com.syvonix.lib.applet.externallib.wheel.WheelView
import pickerdata.RegionGroup
import pickerprovider.WheelLinkageProvider

class RegionLinkageAdapter : WheelLinkageProvider {
    //一级内容
    override fun getItems(linkage1Wv: WheelView): List<Any> {
        // Items come from the RegionGroup selected on the first wheel, or an empty list when
        // nothing is selected. A selected item of another type makes the cast throw.
        val model = linkage1Wv.selectedItem as RegionGroup?
        return model?.items ?: emptyList()
    }

    //二级内容
    override fun getSecondItems(linkage1Wv: WheelView, linkage2Wv: WheelView): List<Any> {
        // Items come from the RegionChild selected on the second wheel, or an empty list when
        // nothing is selected.
        val model = linkage2Wv.selectedItem as RegionGroup.RegionChild?
        return model?.items ?: emptyList()
    }

}
