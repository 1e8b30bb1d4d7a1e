package results;

public interface ResultTarget {
}
