/*
 * Static helpers that walk every entry of AppLog.allLogs in list order. They look an entry up by
 * its signConfigState string, test entries with a FlagMatcher, visit them, or give each matching
 * entry a ResultSet or argument array. The three nested interfaces are the callbacks these loops
 * take, and finalFilter and caseFilter are ready-made matchers. Every helper reads the shared
 * static list, so results depend on its contents at call time.
 */
package app.storage;

import android.text.TextUtils;

import app.core.AppInfo;
import app.core.AppManager;

public final class FlagFilters {

    /**
     * A null or empty name returns false without scanning; otherwise the loop stops at the first
     * entry whose signConfigState equals the name.
     */
    public static boolean containsName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        boolean success = false;
        for (AppLog log : AppLog.allLogs) {
            if (name.equals(log.signConfigState)) {
                success = true;
                break;
            }
        }
        return success;
    }

    /**
     * Stops at the first entry the matcher accepts, so later entries are not tested; an empty list
     * gives false.
     */
    public static boolean anyMatch(FlagMatcher flagTester) {
        boolean picked = false;
        for (AppLog appLog : AppLog.allLogs) {
            if (flagTester.matches(appLog)) {
                picked = true;
                break;
            }
        }
        return picked;
    }

    public static void forEachFlag(FlagVisitor flagVisitor) {
        for (AppLog appLog : AppLog.allLogs) {
            flagVisitor.accept(appLog);
        }
    }

    public static String suffixForApp(AppInfo appInfo, String prefix) {
        // Для текущего приложения префикс возвращается без идентификатора.
        boolean picked = AppManager.getCurrent() == appInfo;
        return picked ? prefix : prefix + "_" + appInfo.getAppId();
    }

    /**
     * Each entry receives its own shallow array copy instead of the shared reference; a null args
     * throws NullPointerException once the list has an entry.
     */
    public static void distributeArgs(String[] args) {
        for (AppLog appLog : AppLog.allLogs) {
            appLog.applyArgs(args.clone());
        }
    }

    /**
     * Same lookup as containsName, but returns the first matching entry, or null.
     */
    public static AppLog findByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (AppLog log : AppLog.allLogs) {
            if (name.equals(log.signConfigState)) {
                return log;
            }
        }
        return null;
    }

    public static void applyToMatching(ResultSet result, FlagMatcher flagFilter) {
        for (AppLog log : AppLog.allLogs) {
            if (flagFilter.matches(log)) {
                log.setResult(result.clone());
            }
        }
    }

    /**
     * The supplier is called at most once and only when some entry matches, so nothing is built if
     * none match; each match then gets rule.clone().
     */
    public static void applyLazilyToMatching(VariantSupplier variantSupplier, FlagMatcher flagFilter) {
        ResultSet rule = null;
        for (AppLog appLog : AppLog.allLogs) {
            if (flagFilter.matches(appLog)) {
                if (rule == null) {
                    rule = variantSupplier.create();
                }
                appLog.setResult(rule.clone());
            }
        }
    }

    public static FlagMatcher finalFilter = new FlagMatcher() {
        @Override
        public boolean matches(AppLog appLog) {
            return appLog.isFinal();
        }
    };
    public static FlagMatcher caseFilter = new FlagMatcher() {
        @Override
        public boolean matches(AppLog appLog) {
            // The null check keeps entries without case info from being dereferenced; they simply
            // do not match.
            return appLog.getCaseInfo() != null && appLog.getCaseInfo().isEnabled();
        }
    };

    public interface FlagVisitor {

        void accept(AppLog appLog);
    }

    public interface FlagMatcher {

        boolean matches(AppLog appLog);
    }

    public interface VariantSupplier {

        ResultSet create();
    }
}
