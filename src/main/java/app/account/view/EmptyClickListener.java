/*
 * Click listener that does nothing; its single shared instance can fill a slot that requires a
 * listener.
 */
package app.account.view;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
