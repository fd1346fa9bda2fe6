package app.collect

/**
 * 元素类型为 Any 的集合基类。
 */
abstract class ObjectCollection : MutableCollection<Any>
