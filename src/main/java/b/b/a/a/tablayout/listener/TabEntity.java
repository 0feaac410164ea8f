/*
 * Supplies a tab's title plus drawable resource ids for its selected and unselected icons.
 */
package b.b.a.a.tablayout.listener;

import androidx.annotation.DrawableRes;

public interface TabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
