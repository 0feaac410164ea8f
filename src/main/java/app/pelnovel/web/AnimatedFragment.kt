package app.pelnovel.web

import android.animation.ValueAnimator
import app.common2.Helpers
import b.n.a.n_2
import java.util.Objects

/**
 * Calls onVisible on every qualifying pass, then onFirstVisible once, then onRevisible after that.
 */
open class AnimatedFragment : b.n.a.q.a() {
    var isFirstShow: Boolean = true
    var animating: Boolean = false
    val animators: ArrayList<ValueAnimator> = ArrayList<ValueAnimator>()
    override fun e(): Boolean {
        return false
    }

    override fun c() {
    }

    open fun onFirstVisible() {
    }

    open fun onRevisible() {
    }

    open fun onVisible() {
    }

    override fun T() {
        I = true
        val proxy = Z
        proxy.a = null
        proxy.b = null
        // Cancels every animator that was added to animators, then empties the list so the next
        // pass starts empty.
        val iterator = this.animators.iterator()
        while (iterator.hasNext()) {
            iterator.next().cancel()
        }
        this.animators.clear()
    }

    override fun b0() {
        I = true
        if (this.animating) {
            this.animating = false
        }
    }

    override fun f0() {
        I = true
        if (this.b_4 >= 7) {
            // The animating flag stops the hooks from firing twice in a row until b0 clears it.
            if (!this.A && this.M && !this.animating) {
                this.animating = true
                this.onVisible()
                // isFirstShow is cleared before onFirstVisible runs, so that hook runs at most
                // once per instance and every later pass calls onRevisible.
                if (this.isFirstShow) {
                    this.isFirstShow = false
                    this.onFirstVisible()
                } else {
                    this.onRevisible()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun dismissWithAnimation(fragment: AnimatedFragment, enabled: Boolean = false) {
            val retriever = n_2.b_2.a
            // Throws NullPointerException with this message when j() returns null.
            Objects.requireNonNull(fragment.j(), "fragment.getActivity() is null")
            // Checked through Any so the test also compiles when the types are unrelated
            val target: Any = fragment
            if (target is h.n.a.k_2) {
                Objects.requireNonNull(target.k0, "fragment.getDialog() is null")
            }
            // The key is retriever.a followed by the fragment's identity hash, so each fragment
            // instance looks up its own holder.
            val holder = retriever.a(fragment.l(), Helpers.newStringBuilder(retriever.a).append(System.identityHashCode(fragment)).toString())
            var bar = holder.Z
            // Created lazily and stored on the holder, so later calls reuse the same object.
            if (bar == null) {
                bar = b.n.a.i_2(fragment)
                holder.Z = bar
            }
            val controller = bar.a
            controller.d(enabled)
            controller.k(false, 0.2f)
            controller.l.a = 0
            controller.f()
        }
    }
}
