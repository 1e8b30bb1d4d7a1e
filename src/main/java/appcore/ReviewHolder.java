package appcore;

import review.ReviewInfo;

import reviewcore.ReviewLauncher;

/**
 * The in-app review state: the launcher and the review info it returned (null until it arrives).
 */
public final class ReviewHolder {
    public static volatile ReviewInfo reviewInfo;
    public static volatile ReviewLauncher reviewLauncher;

    private ReviewHolder() {
    }
}
