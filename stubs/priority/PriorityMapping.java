// Stand-in for Firebase datatransport's Priority and PriorityMapping: the stored number of a priority.
package priority;

public enum PriorityMapping {
    DEFAULT, VERY_LOW, HIGHEST;

    public static PriorityMapping fromValue(int value) {
        PriorityMapping[] all = values();
        if (value < 0 || value >= all.length) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return all[value];
    }
}
