package app.storage;

/**
 * A result handed to each matching AppLog; FlagFilters gives every log its own clone.
 */
public class ResultSet implements Cloneable {

    @Override
    public ResultSet clone() {
        try {
            return (ResultSet) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
