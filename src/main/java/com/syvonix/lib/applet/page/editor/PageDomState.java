/*
 * An empty final class with no fields, constructors or methods declared.
 */
package com.syvonix.lib.applet.page.editor;

public final class PageDomState {
}
