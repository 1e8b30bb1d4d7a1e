// Stand-in for Firebase datatransport's SQLiteEventStore: the text encoding of its stored extras and
// the cursor helper that closes the cursor after reading it.
package eventstore;

import android.database.Cursor;

import java.nio.charset.Charset;

public final class EventStore {
    public static final Charset encoding = Charset.forName("UTF-8");

    public static Object useCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
