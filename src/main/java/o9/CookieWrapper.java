/*
 * Wraps an OkHttp Cookie so that equality and hashing use only its name, domain, path, secure flag
 * and host-only flag, ignoring value and expiry. A hash set of wrappers, like the one
 * MemoryCookieStore keeps, therefore holds at most one cookie per such identity.
 */
package o9;

import okhttp3.Cookie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 此包装类用于比较 Cookie，见
 *  {@link #equals(Object)} 和
 *  {@link #hashCode()}。
 */
public class CookieWrapper {

    public final Cookie cookie;

    public CookieWrapper(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * 编制一份 CookieWrappers 清单作为现有清单的拷贝。
     *
     * @param cookies 要包装的 Cookie
     * @return 一份与 {@link CookieWrapper}  同样大小的列表。
     */
    public static List<CookieWrapper> wrapAll(Collection<Cookie> cookies) {
        // Sized to the input and filled in iteration order, so the list matches the collection one
        // to one.
        List<CookieWrapper> wrappers = new ArrayList<CookieWrapper>(cookies.size());
        for (Cookie cookie : cookies) {
            wrappers.add(new CookieWrapper(cookie));
        }
        return wrappers;
    }

    /**
     * 比较 Cookie。比较的是 cookie 的三个字段和两个标志。
     * 
     * @param o 要与其比较的对象
     * @return 如果所有比较的字段都相等
     */
    @Override
    public boolean equals(Object o) {
        // Also rejects null, since instanceof is false for null.
        if(o instanceof CookieWrapper == false) {
            return false;
        }

        CookieWrapper other = (CookieWrapper) o;
        return other.cookie.name().equals(cookie.name())
                && other.cookie.domain().equals(cookie.domain())
                && other.cookie.path().equals(cookie.path())
                && other.cookie.secure() == cookie.secure()
                && other.cookie.hostOnly() == cookie.hostOnly();
    }

    /**
     * 根据 equals 比较的相同字段计算哈希值。
     *
     * @return 计算出的 Cookie 哈希值
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + cookie.name().hashCode();
        result = 31 * result + cookie.domain().hashCode();
        result = 31 * result + cookie.path().hashCode();
        // Each flag adds 0 when true and 1 when false, matching the == comparison in equals so
        // equal wrappers hash alike.
        result = 31 * result + (cookie.secure() ? 0 : 1);
        result = 31 * result + (cookie.hostOnly() ? 0 : 1);
        return result;
    }

    public Cookie getCookie() {
        return cookie;
    }
}
