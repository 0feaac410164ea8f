/*
 * Callbacks for a tab becoming selected or an already selected tab being tapped again.
 */
package b.b.a.a.tablayout.listener;

public interface TabListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
