package config;

/**
 * Settings handed to {@link app.analytics.ContextCache}; it keeps none of them.
 */
public final class Settings {
}
