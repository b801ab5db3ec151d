package app.model;

import java.io.Serializable;

/**
 * This class has no fields, so a serialized instance carries no data.
 */
public class CacheEntry implements Serializable {
}
