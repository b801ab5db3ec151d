package app.model;

import java.io.Serializable;

/**
 * Empty serializable type; instances hold no settings values.
 */
public class SettingsItem implements Serializable {
}
