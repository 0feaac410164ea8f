/*
 * Caches child views of a root view by id in a SparseArray, so repeated findView and
 * setClickListener calls skip the hierarchy search.
 */
package app.pelnovel.listener.dialog;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    public View rootView;
    public SparseArray<View> views;

    public ViewHolder(View view) {
        this.rootView = view;
        this.views = new SparseArray<>();
    }

    public <T extends View> T findView(int id) {
        View view = this.views.get(id);
        // An id that is not found stores null, so the next call searches again.
        if (view == null) {
            view = this.rootView.findViewById(id);
            this.views.put(id, view);
        }
        return (T) view;
    }

    public void setClickListener(int id, View.OnClickListener listener) {
        this.findView(id).setOnClickListener(listener);
    }
}
