/*
 * Supplies the load-more footer for a BaseRecyclerViewAdapterHelper adapter from the
 * custom_load_more layout. getRootView inflates the layout once per footer, and each state getter
 * looks up its child view by id through the holder, so the base class can switch which view is
 * visible as loading, fail, complete or end states occur.
 */
package app.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.common.R

class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        // With attachToRoot false, the adapter adds the inflated view to the parent itself.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_load_more, parent, false)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }
}
