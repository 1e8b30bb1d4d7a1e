// Stand-in for a Material widget callback type ServiceDispatcher declares; no member is called.
package widget;

public interface WidgetCallback {
}
