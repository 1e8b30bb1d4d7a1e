// Stand-in for Firebase datatransport's TransportContext.Builder.
package transport;

import datatransport.TransportContext;
import priority.PriorityMapping;

/**
 * Extras is a public field here, unlike the real builder's setExtras method.
 */
public final class ContextBuilder {
    private String backendName;
    private PriorityMapping priority = PriorityMapping.DEFAULT;
    public byte[] extras;

    public ContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public ContextBuilder setPriority(PriorityMapping priority) {
        this.priority = priority;
        return this;
    }

    public TransportContext build() {
        if (backendName == null) throw new IllegalStateException("Missing required properties: backendName");
        return new TransportContext(backendName, priority, extras);
    }
}
