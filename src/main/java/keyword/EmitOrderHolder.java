/*
 * Shares a single stateless EmitOrder comparator as a static constant.
 */
package keyword;

public final class EmitOrderHolder implements KeywordMarker
{
    public final static EmitOrder comparator = new EmitOrder();
}
