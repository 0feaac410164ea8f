/*
 * Finishes the QAActivity passed in when the bound view is clicked; nothing is saved or reported
 * first.
 */
package app.account.view;

import android.view.View;

import com.belvitec.qjp.pelnovel.me.QAActivity;

public final class QaCloseClickListener implements View.OnClickListener {
    public final QAActivity activity;

    public QaCloseClickListener(QAActivity qAActivity) {
        activity = qAActivity;
    }

    @Override
    public final void onClick(View view) {
        QAActivity qAActivity = activity;

        qAActivity.finish();
    }
}
