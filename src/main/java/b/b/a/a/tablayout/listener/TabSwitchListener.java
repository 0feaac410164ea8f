/*
 * Single callback that receives the position of a tab switch.
 */
package b.b.a.a.tablayout.listener;

public interface TabSwitchListener {
    void onTabSwitch(int position);
}
