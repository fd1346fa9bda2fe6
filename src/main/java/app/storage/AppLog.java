package app.storage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A log instance; every instance made is listed in allLogs, which FlagFilters walks.
 */
public class AppLog {
    /**
     * Copy-on-write, so FlagFilters can walk it while logs are added.
     */
    public static final List<AppLog> allLogs = new CopyOnWriteArrayList<>();

    /**
     * The name FlagFilters finds this log by.
     */
    public String signConfigState;
    public String[] args;
    public ResultSet result;
    public boolean isFinal;
    public CaseInfo caseInfo;

    public AppLog(String signConfigState) {
        this.signConfigState = signConfigState;
        allLogs.add(this);
    }

    public void applyArgs(String[] args) {
        this.args = args;
    }

    public void setResult(ResultSet result) {
        this.result = result;
    }

    public boolean isFinal() {
        return isFinal;
    }

    /**
     * Null until a case is set.
     */
    public CaseInfo getCaseInfo() {
        return caseInfo;
    }

    public static class CaseInfo {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
