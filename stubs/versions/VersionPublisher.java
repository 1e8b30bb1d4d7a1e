// Stand-in for Firebase's UserAgentPublisher: the user agent made of the registered library versions.
package versions;

import java.util.Set;

public final class VersionPublisher {
    public final Set versions;
    public final ReferrerResponse registry;

    public VersionPublisher(Set versions, ReferrerResponse registry) {
        this.versions = versions;
        this.registry = registry;
    }
}
