package adapter

import com.syvonix.lib.applet.externallib.wheel.WheelView
import pickermodel.RegionParent
import v8.WheelLinkedProvider

/** The cities of the chosen province, then the districts of the chosen city. */
class RegionDataAdapter : WheelLinkedProvider {

    override fun getItems(index: WheelView): List<Any> =
        (index.selectedItem as? RegionParent)?.children.orEmpty()

    override fun getLinkedItems(selectedWheel: WheelView, linkedWheel: WheelView): List<Any> =
        (linkedWheel.selectedItem as? RegionParent.RegionChild)?.children.orEmpty()
}
