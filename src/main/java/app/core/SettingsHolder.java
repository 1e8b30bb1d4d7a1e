package app.core;

/** The application context holder (app.settings.SettingsHolder) under the name SubscribeManager imports. */
public abstract class SettingsHolder extends app.settings.SettingsHolder {
}
