package strategy;

/** How suppressed exceptions are attached on this platform. */
public interface SuppressStrategy {
}
