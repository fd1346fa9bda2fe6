package o9;

import okhttp3.Cookie;

import java.util.Collection;
import java.util.Iterator;

/**
 *用于存储 cookies 的基本接口。
 */
public interface CookieStore {

    /**
     *
     * 清除与指定域关联的所有 Cookie.
     *
     * @param domain 要清除 Cookie 的域
     */
    void clear(String domain);

    /**
     * 返回给定域的 cookie 迭代器.
     *
     * @param domain 要读取 cookie 的域。
     * @return 与给定域关联的 cookie
     */
    Iterator<Cookie> iterator(String domain);

    /**
     * 存储与给定域关联的 cookie 集合。 
     *与指定域关联的相同 cookie 被给定的 cookie 替换。
     *
     * @param domain  要存储 cookie 的域。
     * @param cookies 要存储的cookie。
     */
    void store(String domain,
               Collection<Cookie> cookies);
}
