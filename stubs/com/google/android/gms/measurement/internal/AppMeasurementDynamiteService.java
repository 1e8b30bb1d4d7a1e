// Stand-in for Play services' measurement service: only the event manager a task sets an interceptor on.
package com.google.android.gms.measurement.internal;

import app.task.ServiceHost;

public class AppMeasurementDynamiteService {
    public ServiceHost a = new ServiceHost();
}
