package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object CoroutineStarter {
    /**
     * Runs [receiver] on the calling thread and resumes [completion] with its result unless it suspended.
     */
    @JvmStatic
    fun <E, R> startCoroutine(receiver: suspend E.() -> R, o: E, completion: Continuation<R>) {
        // A throw before the first suspension is delivered to completion as a failure instead of
        // escaping to the caller.
        val res = try {
            @Suppress("UNCHECKED_CAST")
            (receiver as Function2<E, Continuation<R>, Any?>).invoke(o, completion)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            return
        }
        // On COROUTINE_SUSPENDED the body resumes completion itself later, so resuming here too
        // would complete it twice.
        if (res !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            completion.resumeWith(Result.success(res as R))
        }
    }
}
