// Stand-in for Firebase datatransport's SQLiteEventStore.Function.
package eventstore;

public interface StoreFunction {
    Object apply(Object t);
}
