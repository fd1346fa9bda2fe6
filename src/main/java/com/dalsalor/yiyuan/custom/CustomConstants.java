/*
 * Declares an empty final class with no fields or methods.
 */
package com.dalsalor.yiyuan.custom;

public final class CustomConstants {
}
