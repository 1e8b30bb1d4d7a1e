/*
 * A single mutable string value, which stays null until something sets it.
 */
package model;

public final class ExifField {
    public String value;
}
