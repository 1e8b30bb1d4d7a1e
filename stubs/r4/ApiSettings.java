// Stand-in for Play services' GoogleApi.Settings.
package r4;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();

    private ApiSettings() {
    }
}
