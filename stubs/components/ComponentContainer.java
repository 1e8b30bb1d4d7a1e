// Stand-in for Firebase components' ComponentContainer: hands a factory the objects it holds.
package components;

import java.util.Set;

public interface ComponentContainer {
    /** The held objects that are instances of type. */
    Set setOf(Class type);
}
