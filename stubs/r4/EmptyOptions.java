// Stand-in for Play services' Api.ApiOptions.NoOptions.
package r4;

public final class EmptyOptions {
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    private EmptyOptions() {
    }
}
