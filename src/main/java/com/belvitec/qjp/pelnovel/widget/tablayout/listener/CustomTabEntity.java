/*
 * Supplies a tab's title plus int icon values for its selected and unselected looks.
 */
package com.belvitec.qjp.pelnovel.widget.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
