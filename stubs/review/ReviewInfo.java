// Stand-in for the Play in-app review library's ReviewInfo (com.google.android.play:review, whose
// classes carry other names): the review info handed back by a review request.
package review;

public abstract class ReviewInfo {
}
