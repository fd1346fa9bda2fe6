package com.syvonix.lib.applet.page

/** A part of a page (such as its text-area editors) that the page holds and drives. */
interface PageComponent
