/*
 * Iterates a chain of zbar Symbol objects. next() returns the held symbol and advances to a new
 * Symbol built from the handle that sym.next() reports, and the chain ends when that handle is
 * zero. hasNext() is only a null check on that held symbol.
 */
package scan.symbols;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.sourceforge.zbar.Symbol;

public class SymbolIterator implements Iterator<Symbol> {
    public SymbolIterator(Symbol sym) {
        symbol = sym;
    }

    public boolean hasNext() {
        return symbol != null;
    }

    public void remove() {
        throw new UnsupportedOperationException("SymbolIterator is immutable");
    }

    public Symbol next() {
        Symbol sym = symbol;
        if (sym == null) {
            throw new NoSuchElementException("access past end of SymbolIterator");
        }
        long np = sym.next();
        if (np != 0) {
            symbol = new Symbol(np);
        } else {
            symbol = null;
        }
        return sym;
    }

    // symbol anchor for linked list
    public Symbol symbol;
}
