package com.syvonix.lib.applet.api;

import com.syvonix.lib.applet.interfaces.IApi;

/**
 * Base of the extension APIs that a host app registers (FinAppProcessClient.Callback): an
 * {@link IApi} with no context of its own.
 */
public abstract class AbsApi implements IApi {
}
