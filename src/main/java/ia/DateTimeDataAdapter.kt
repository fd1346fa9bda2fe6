/*
 * Returns the items of the LevelModel selected on the given wheel.
 */
package ia

import com.syvonix.lib.applet.externallib.wheel.WheelView
import model.LevelModel
import v8.WheelItemProvider

class DateTimeDataAdapter : WheelItemProvider {
    override fun getItems(linkage1Wv: WheelView): List<Any> {
        // A null selection gives an empty list, and a non-LevelModel selection throws on the cast.
        val model = linkage1Wv.selectedItem as LevelModel?
        return model?.items ?: emptyList()
    }

}
