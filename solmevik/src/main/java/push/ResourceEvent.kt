package push

import android.os.Bundle

/** A push message for the home screen (its code and data in bundle), pending until handled. */
class ResourceEvent(val bundle: Bundle?) {
    var isPending: Boolean = true
}
