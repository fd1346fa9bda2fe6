/*
 * Declares a final class with no members that cannot be subclassed.
 */
package com.dalsalor.yiyuan.utils;

public final class EmptyMarker {}
