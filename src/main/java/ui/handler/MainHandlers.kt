/*
 * Builds a main-thread coroutine dispatcher on top of an asynchronous Handler. Messages from such
 * a handler are not held back by synchronization barriers. The dispatcher is created once, when
 * the companion initializes. Any failure leaves it null instead of breaking class loading.
 */
package ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

class MainHandlers {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        private val mainContext =
            try {
                // Catching Throwable means a reflection failure yields a null mainContext instead
                // of an initializer error.
                createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
            } catch (t: Throwable) {
                null
            }

        // Creates an asynchronous handler; below API 28 the hidden async constructor is reached by reflection
        fun createHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                // createAsync is a static factory, so it is invoked with a null receiver.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                val constructor =
                    try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType,
                        )
                    } catch (e: NoSuchMethodException) {
                        // If the hidden constructor is absent, an ordinary synchronous handler is
                        // returned instead.
                        return Handler(looper)
                    }
                // The third argument, true, marks the handler as asynchronous.
                constructor.newInstance(looper, null, true) as Handler
            }
        }
    }
}
