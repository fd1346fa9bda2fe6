package pickermodel

import com.google.gson.annotations.SerializedName

/**
 * The region tree of the region picker (province → city → district), as read from the bundled
 * region JSON; each level has a name and its children.
 */
class RegionParent(
    @SerializedName("name") val name: String,
    @SerializedName(value = "children", alternate = ["city", "cities", "list"])
    val children: MutableList<RegionChild> = ArrayList()
) {
    class RegionChild(
        @SerializedName("name") val name: String,
        @SerializedName(value = "children", alternate = ["area", "areas", "list"])
        val children: MutableList<RegionLeaf> = ArrayList()
    ) {
        class RegionLeaf(@SerializedName("name") val name: String) {
            override fun toString(): String = name
        }

        override fun toString(): String = name
    }

    override fun toString(): String = name
}
