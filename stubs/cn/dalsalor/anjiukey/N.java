// Part of the stand-in for the native request-signing library (cn.dalsalor.anjiukey): the key
// holder. It keeps the key the app passes to init and holds no key of its own.
package cn.dalsalor.anjiukey;

public final class N {

    private static final N INSTANCE = new N();

    private String key = "";

    private N() {
    }

    public static N getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String key) {
        this.key = key == null ? "" : key;
    }

    public synchronized String getKey() {
        return key;
    }
}
