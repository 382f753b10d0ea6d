/*
 * Checks that treat a null collection as empty.
 */
package common;

import java.util.Collection;
import java.util.List;

/**
 * Null-safe list checks.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * A null list or an index equal to size fails. For a list of 3, only 0 to 2 pass.
     */
    public static boolean isValidIndex(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }
}
