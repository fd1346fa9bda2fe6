/*
 * Declares an empty final utility class with no members.
 */
package com.dalsalor.yiyuan.utils;

public final class ExtraUtils {
}
