// Stand-in for ZBar's Symbol (net.sourceforge.zbar): one decoded code, a handle into the native
// decoder's result list. The native decoder is not rebuilt, so no symbol has a successor.
package net.sourceforge.zbar;

public class Symbol {

    /** Handle of the native symbol. */
    private final long peer;

    public Symbol(long peer) {
        this.peer = peer;
    }

    /** Handle of the next symbol of the result, 0 at the end. */
    public long next() {
        return 0;
    }
}
