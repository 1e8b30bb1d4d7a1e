// Stand-in for Play services' Api.ClientKey: identifies one API's client.
package w2;

public final class ApiKey {
}
