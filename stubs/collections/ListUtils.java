// Stand-in for Kotlin's collections firstOrNull as the compiled code names it.
package collections;

import java.util.List;

public final class ListUtils {
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
