/*
 * Holds a service context that stays null until it is assigned.
 */
package app.task;

public final class ServiceConfig {
    public ServiceContext serviceContext;
}
