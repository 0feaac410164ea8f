/*
 * Finishes every live activity of one exact class found in a shared stack of weak references, and
 * prunes entries whose activity has already been collected.
 */
package app.common

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack

object ActivityStack2 {
    @JvmField
    var activityStack: Stack<WeakReference<Activity>>? = null

    /**
     * 关闭指定 activity
     */
    fun finishActivitiesOf(cls: Class<*>) {
        // Nothing happens until some code assigns the stack.
        val stack = activityStack ?: return
        val iterator = stack.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next().get()
            if (activity == null) {
                iterator.remove()
                continue
            }
            // The runtime class must match exactly, so subclasses of cls keep running.
            if (activity::class.java == cls) {
                iterator.remove()
                activity.finish()
            }
        }
    }


}
