package network

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The one helper MainActivity creates (double-checked under lock); it keeps a weak reference to
 * the first activity.
 */
class NetworkHelper {
    var activity: WeakReference<Activity> = WeakReference(null)

    companion object {
        @Volatile
        var instance: NetworkHelper? = null
        val lock = Any()
    }
}
