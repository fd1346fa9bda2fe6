package formatter

import format.ValueFormatter
import pickermodel.RegionParent

/** The name of a province, city or district of the region picker. */
class RegionTextFormatter : ValueFormatter {
    override fun format(item: Any?): String? = when (item) {
        is RegionParent -> item.name
        is RegionParent.RegionChild -> item.name
        is RegionParent.RegionChild.RegionLeaf -> item.name
        else -> item?.toString()
    }
}
