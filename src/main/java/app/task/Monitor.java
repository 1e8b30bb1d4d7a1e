/*
 * An upload component holding the first_run_time long preference, default 0, on its service.
 */
package app.task;

public final class Monitor extends Component {
    public final LongPreference firstRunTime;

    public Monitor(MeasurementService service) {
        super(service);
        firstRunTime = new LongPreference(service, "first_run_time", 0L);
    }
}
