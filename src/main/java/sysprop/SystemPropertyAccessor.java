/*
 * Reads Android system properties through reflection on android.os.SystemProperties, returning a
 * fallback value when a property is absent. The shared instance resolves the class and its get and
 * getBoolean methods once, using this class's own loader. Any lookup exception is swallowed, which
 * leaves the unresolved fields null. While the class or get method is missing, getProperty returns
 * null.
 */
package sysprop;

import java.lang.reflect.Method;

public class SystemPropertyAccessor {

	public static final SystemPropertyAccessor instance = new SystemPropertyAccessor(null);

	public Class<?> systemPropertiesClass;

	public Method getMethod;

	public Method getBooleanMethod;

	public SystemPropertyAccessor(ClassLoader loader) {
		try {
			initMethods(loader);
		} catch (Exception e) {
		}
	}

	public static SystemPropertyAccessor getInstance() {
		return instance;
	}

	public void initMethods(ClassLoader loader) throws ClassNotFoundException, SecurityException, NoSuchMethodException {
		if (null == loader) {
			loader = this.getClass().getClassLoader();
		}
		this.systemPropertiesClass = loader.loadClass("android.os.SystemProperties");
		this.getMethod = this.systemPropertiesClass.getMethod(
				"get", new Class[]{String.class, String.class});
		this.getBooleanMethod = this.systemPropertiesClass.getMethod(
				"getBoolean", new Class[]{String.class, boolean.class});
	}

	public String getProperty(String key, String defaultValue) throws IllegalArgumentException {
		String res = null;
		if (null == systemPropertiesClass || null == getMethod) {
			return null;
		}
		try {
			res = (String) getMethod.invoke(systemPropertiesClass, key, defaultValue);
		} catch (IllegalArgumentException iae) {
			throw iae;
		} catch (Exception e) {
		}
		// An empty or null result, or one lost to a swallowed invocation error, becomes
		// defaultValue.
		if (res == null || res.length() == 0) {
			res = defaultValue;
		}
		return res;
	}

}
