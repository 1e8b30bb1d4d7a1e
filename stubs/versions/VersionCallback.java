// Stand-in for a Firebase component callback type ServiceDispatcher declares; no member is called.
package versions;

public interface VersionCallback {
}
