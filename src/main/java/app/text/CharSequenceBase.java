/*
 * Abstract type that adds no members of its own to SettingsHolder.
 */
package app.text;

import app.settings.SettingsHolder;

public abstract class CharSequenceBase extends SettingsHolder {
}
