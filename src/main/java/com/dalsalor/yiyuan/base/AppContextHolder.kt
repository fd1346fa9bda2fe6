/*
 * Declares an empty class with no members or behaviour.
 */
package com.dalsalor.yiyuan.base

class AppContextHolder
