package results;

import failures.Failure;

public interface ResultHandler extends ResultTarget {
    void deliver(Outcome outcome);

    void deliver(Failure failure);
}
