// Stand-in for Firebase components' ComponentContainer: hands a factory the objects it holds.
package components;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ComponentContainer {
    private final Object[] held;

    public ComponentContainer(Object... held) {
        this.held = held;
    }

    /** The held objects that are instances of type. */
    public Set setOf(Class type) {
        Set found = new LinkedHashSet();
        for (Object value : held) {
            if (type.isInstance(value)) {
                found.add(value);
            }
        }
        return found;
    }
}
