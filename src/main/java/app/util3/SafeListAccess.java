/*
 * Looks up a list element with bounds checks and returns a result holder instead of throwing. An
 * absent result comes from the no-argument constructor.
 */
package app.util3;

import java.util.List;

public class SafeListAccess {

    /**
     * A null, empty or out-of-range list gives an absent result. For a list of size 3, indexes 0
     * to 2 are present, while 3 and -1 are absent.
     */
    public static <E> ElementResult<E> at(List<E> list, int index) {
        ElementResult<E> result = new ElementResult<>();
        if (list == null) {
            return result;
        }
        int size = list.size();
        if (size == 0) {
            return result;
        }
        if (index < 0) {
            return result;
        }
        if (index >= size) {
            return result;
        }
        return new ElementResult<E>(list, index);
    }

    public static class ElementResult<E> {

        public List<E> list;
        public int index;
        /**
         * Only the two-argument constructor sets this to true; an absent result keeps a null list
         * and index 0.
         */
        public boolean hasValue = false;

        public boolean isAbsent() {
            return !hasValue;
        }

        public boolean isPresent() {
            return hasValue;
        }

        public ElementResult(List<E> list, int index) {
            this.hasValue = true;
            this.list = list;
            this.index = index;
        }

        public ElementResult() {
        }
    }
}
