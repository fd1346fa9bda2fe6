/*
 * Keeps cookies in memory in a map from domain string to a hash set of CookieWrappers, so domains
 * match exactly and cookies are deduplicated by wrapper identity. store creates a domain's set on
 * first use, iterator unwraps cookies from that set one at a time, and clear empties the set but
 * leaves its key in the map.
 */
package o9;

import okhttp3.Cookie;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 基于内存的 CookieStore 的简单实现，不检查过期。
 */
public class MemoryCookieStore implements CookieStore {

    public final Map<String, Set<CookieWrapper>> cookies =
            new HashMap<String, Set<CookieWrapper>>();

    @Override
    public void clear(String domain) {
        Set<CookieWrapper> domainCookies = cookies.get(domain);
        if (domainCookies != null) {
            domainCookies.clear();
        }
    }

    @Override
    public Iterator<Cookie> iterator(String domain) {
        Set<CookieWrapper> domainCookies = cookies.get(domain);
        if (domainCookies != null) {
            return new CookieIterator(domainCookies);
        } else {
            // An unknown domain gives an empty iterator rather than null.
            return Collections.emptyIterator();
        }
    }

    @Override
    public void store(String domain, Collection<Cookie> cookies) {
        Set<CookieWrapper> domainCookies = this.cookies.get(domain);
        if(domainCookies == null) {
            domainCookies = new HashSet<CookieWrapper>();
            this.cookies.put(domain, domainCookies);
        }
        for(CookieWrapper cookie: CookieWrapper.wrapAll(cookies)) {
            // HashSet.add keeps an existing equal element, so without the remove a newer cookie
            // with the same identity would not replace the old value and expiry.
            domainCookies.remove(cookie); // replace an existing equal cookie
            domainCookies.add(cookie);
        }
    }

    public static class CookieIterator implements Iterator<Cookie> {

        public final Iterator<CookieWrapper> delegate;

        public CookieIterator(Set<CookieWrapper> domainCookies) {
            this.delegate = domainCookies.iterator();
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public void remove() {
            // Removing through this iterator deletes the cookie from the stored domain set itself.
            delegate.remove();
        }

        @Override
        public Cookie next() {
            return delegate.next().getCookie();
        }
    }
}
