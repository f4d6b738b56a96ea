// Stand-in for RxHttp 2.6 (rxhttp.IAwait and its extensions): a value that a coroutine awaits,
// plus the error fallback and the result form the project calls.
package rxhttp

import kotlin.coroutines.cancellation.CancellationException

interface IAwait<T> {
    suspend fun await(): T
}

/** Turns any failure (not a cancellation) into the value [map] gives. */
fun <T> IAwait<T>.onErrorReturn(map: suspend (Throwable) -> T): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T = try {
        this@onErrorReturn.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        map(e)
    }
}

/** Awaits, passes a success to [onSuccess] and returns the outcome as a [Result]. */
suspend fun <T> IAwait<T>.awaitResult(onSuccess: (T) -> Unit): Result<T> {
    val result = try {
        Result.success(await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    return result.onSuccess(onSuccess)
}
