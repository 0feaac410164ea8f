// Stand-in for pokercc's ExpandableRecyclerView (not on Maven Central): the RecyclerView that shows an ExpandableAdapter.
package pokercc.android.expandablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandableRecyclerView extends RecyclerView {
    public ExpandableRecyclerView(Context context) {
        super(context);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
