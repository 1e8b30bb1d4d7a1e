// Stand-in for Firebase datatransport's TransportContext: the backend, priority and extras of events.
package datatransport;

import priority.PriorityMapping;
import transport.ContextBuilder;

public final class TransportContext {
    public final String backendName;
    public final PriorityMapping priority;
    public final byte[] extras;

    public TransportContext(String backendName, PriorityMapping priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
