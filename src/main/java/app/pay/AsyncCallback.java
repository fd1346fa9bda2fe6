/*
 * Declares no methods; H5PayRunnable's constructor takes one as a parameter.
 */
package app.pay;

public interface AsyncCallback {
}
