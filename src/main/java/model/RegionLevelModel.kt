package model

/** The region picker's name for the top level of the region tree. */
typealias RegionLevelModel = pickermodel.RegionParent
