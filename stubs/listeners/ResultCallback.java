// Stand-in for a library result callback type ServiceDispatcher declares; no member is called.
package listeners;

public interface ResultCallback {
}
