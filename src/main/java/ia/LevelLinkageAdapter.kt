package ia

import com.syvonix.lib.applet.externallib.wheel.WheelView
import pickerdata.LevelModel
import pickerprovider.WheelLinkageProvider

 class LevelLinkageAdapter : WheelLinkageProvider {
    override fun getItems(linkage1Wv: WheelView): List<Any> {
        // Returns the children of the LevelModel selected on the first wheel, or an empty list
        // when none is selected.
        val model = linkage1Wv.selectedItem as LevelModel?
        return model?.items ?: emptyList()
    }

    override fun getSecondItems(
        linkage1Wv: WheelView,
        linkage2Wv: WheelView
    ): List<Any> {
        // Returns the children of the LevelModel selected on the second wheel, or an empty list
        // when none is selected.
        val model = linkage2Wv.selectedItem as LevelModel?
        return model?.items ?: emptyList()
    }

}
