/*
 * A flag whose current value is read through getValue as an untyped object.
 */
package app.task;

public interface Flag {
    Object getValue();
}
