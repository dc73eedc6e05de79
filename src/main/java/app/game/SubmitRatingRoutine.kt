/*
 * Writes the review state's rating through the repository; while the rating is null nothing is
 * written, so any stored rating stays.
 */
package app.game

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.ReviewState

/** Saves the rating the player gave. */
class SubmitRatingRoutine(
    private val viewModel: GameViewModel,
    private val review: ReviewState,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        review.rating?.let { viewModel.repository.saveRating(it) }
    }
}
