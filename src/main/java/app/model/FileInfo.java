/*
 * Declares FileInfo, a Serializable class with no fields or methods of its own.
 */
package app.model;

import java.io.Serializable;

public class FileInfo implements Serializable {
}
