// Stand-in for Firebase's GlobalLibraryVersionRegistrar: the process-wide set of library versions.
package versions;

import java.util.HashSet;
import java.util.Set;

public final class ReferrerResponse {
    public static volatile ReferrerResponse instance;
    public final Set<LibraryVersion> versions = new HashSet<>();

    public ReferrerResponse(int unused) {
    }
}
