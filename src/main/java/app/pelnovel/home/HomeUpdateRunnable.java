/*
 * Scrolls the home fragment's scroll view all the way to its bottom each time it runs.
 */
package app.pelnovel.home;

public final class HomeUpdateRunnable implements Runnable {
    public final PelnoVelHomeFragment fragment;

    public HomeUpdateRunnable(final PelnoVelHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final PelnoVelHomeFragment fragment = this.fragment;
        // 130 is View.FOCUS_DOWN
        fragment.binding.scrollView.fullScroll(130);
    }
}
