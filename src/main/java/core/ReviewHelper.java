package core;

import review.ReviewInfo;

/**
 * Holds the in-app review info once Play has handed it over.
 */
public final class ReviewHelper {
    public static volatile ReviewInfo reviewInfo;

    private ReviewHelper() {
    }
}
