/*
 * Keeps one process-wide SharedPreferences connection, chosen by file name, and wraps reads,
 * writes and removals on it. connect2 must run before getConnected, which otherwise throws
 * IllegalStateException. Every static and instance method locks the same LOCK object, so
 * connecting, disconnecting and edits do not interleave. listPreferenceFiles and deletePrefs work
 * on the XML files in the app's shared_prefs data directory.
 */
package ig;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kg.FileUtils;

public final class PreferenceStore
{

    /**
     * All methods share this lock. Java monitors are reentrant, so connect2 and deletePrefs can
     * call disconnect while they already hold it.
     */
    public final static Object LOCK = new Object();

    /**
     * The current connection, replaced by connect2 and cleared by disconnect or deletePrefs.
     */
    public static PreferenceStore instance = null;

    public final String prefsDir;

    public SharedPreferences prefs;

    public PreferenceStore(Context context, String realName)
    {
        prefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs")
                .getAbsolutePath();
        // connect2 passes the name with .xml appended, and stripExtension is applied before
        // getSharedPreferences. With MODE_PRIVATE, only this app can read the file.
        prefs = context.getSharedPreferences(FileUtils.stripExtension(realName), Context.MODE_PRIVATE);
    }

    /** disconnects current connection first */
    public static void connect2(Context context, String realName)
    {
        synchronized (LOCK)
        {
            PreferenceStore.disconnect();
            PreferenceStore.instance = new PreferenceStore(context,
                    realName.concat(".xml"));
        }
    }

    public static List<String> listPreferenceFiles(Context context)
    {
        synchronized (LOCK)
        {
            File root = new File(context.getApplicationInfo().dataDir, "shared_prefs");
            // A missing or non-directory shared_prefs yields an empty list and never reaches
            // listFileNames.
            if (!root.exists() || !root.isDirectory())
            {
                return Collections.<String> emptyList();
            }

            return FileUtils.listFileNames(root, ".xml");
        }
    }

    public static void disconnect()
    {
        synchronized (LOCK)
        {
            PreferenceStore s = PreferenceStore.instance;
            if (s != null)
            {
                // Once prefs is null, any other held reference to the old store throws
                // NullPointerException on its next read or write.
                s.prefs = null;
                PreferenceStore.instance = null;
            }
        }
    }

    public static PreferenceStore getConnected()
    {
        synchronized (LOCK)
        {
            if (PreferenceStore.instance == null)
            {
                throw new IllegalStateException("The SharedPreferences is not open. Please"
                        + ", use '" + PreferenceStore.class.getName() + ".connect(Context"
                        + ", String)'");
            }
            return PreferenceStore.instance;
        }
    }

    public void removeKeys(List<String> keys)
    {
        synchronized (LOCK)
        {
            SharedPreferences.Editor editor = this.prefs.edit();
            for (String key : keys)
            {
                editor.remove(key);
            }
            // apply commits all removals as one edit and writes them to disk asynchronously.
            editor.apply();
        }
    }

    public Map<String, ?> getAll()
    {
        synchronized (LOCK)
        {
            return this.prefs.getAll();
        }
    }

    /**
     * Since in Java we can't specialize the method to a specific type we have to cast without value
     * check
     */
    @SuppressWarnings("unchecked")
    public <T> void putValue(String key, T value)
    {
        synchronized (LOCK)
        {
            SharedPreferences.Editor editor = this.prefs.edit();
            if (value instanceof Integer)
            {
                editor.putInt(key, (Integer)value);
            }
            else if (value instanceof Float)
            {
                editor.putFloat(key, (Float)value);
            }
            else if (value instanceof Long)
            {
                editor.putLong(key, (Long)value);
            }
            else if (value instanceof String)
            {
                editor.putString(key, (String)value);
            }
            else if (value instanceof Boolean)
            {
                editor.putBoolean(key, (Boolean)value);
            }
            else if (value instanceof Set<?>)
            {
                // Element types are not checked here, so the set must hold only Strings.
                editor.putStringSet(key, (Set<String>)value);
            }
            // A null value or an unlisted type such as Double matches no branch, so apply commits
            // an empty edit and the key is left unchanged.
            editor.apply();
        }
    }

    /** deletes the named preference file, then disconnects */
    public void deletePrefs(String name)
    {
        synchronized (LOCK)
        {
            if (name == null)
            {
                return;
            }

            kg.FileUtils.delete(new File(this.prefsDir, name.concat(".xml")));

            // disconnect is static, so it clears the shared connection whichever file name was
            // deleted.
            disconnect();
        }
    }

}
