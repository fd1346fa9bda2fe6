/*
 * An empty final class that declares no fields or methods.
 */
package com.syvonix.lib.applet.page.components.cover;

public final class PageCover {
}
