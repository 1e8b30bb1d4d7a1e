/*
 * Value type that names an encoding. Because the constructor rejects null, equals and hashCode use
 * the name without null checks, and two instances are equal exactly when their names are equal.
 */
package encoding;

public final class Encoding {
    public final String encodingName;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        Encoding encoding = (Encoding) obj;
        String str = encoding.encodingName;
        if (this.encodingName.equals(str)) {
            return true;
        }

        return false;
    }

    public final int hashCode() {
        // Equal names give equal hashes, so two Encoding("x") instances hash alike, in line with
        // equals.
        return this.encodingName.hashCode() ^ 1000003;
    }

    public Encoding(String str) {
        if (str == null) {
            throw new NullPointerException("name is null");
        }
        this.encodingName = str;
    }

    public final String toString() {
        return "Encoding{name=\"" + this.encodingName + "\"}";
    }
}
