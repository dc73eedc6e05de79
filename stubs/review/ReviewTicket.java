// Stand-in for Play in-app review's ReviewInfo: what a review request hands back.
package review;

public abstract class ReviewTicket {
}
