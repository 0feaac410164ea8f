/*
 * Gives typed access to the views of the pelnovel_detail layout. inflate creates the tree and
 * calls bind, which resolves 33 IDs in a fixed order, casts the top view to ConstraintLayout and
 * passes everything positionally to the constructor. The constructor copies the exposed views into
 * public final fields. Several fields differ from their IDs, and some names come in near-identical
 * pairs, such as countdownText and countDownText, so the lookups in bind settle which view each
 * field holds. The first ID that cannot be found ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airland.simpledanmuku.widget.SimpleDanmuView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.detail.PelnoVelOpenRateView;
import com.belvitec.qjp.pelnovel.detail.PelnoVelPriceView;
import com.belvitec.qjp.pelnovel.widget.CountDownTextView;
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView;
import com.belvitec.qjp.pelnovel.R;

/**
 * 盲盒详情页面Binding
 */
public final class PelnoVelDetailBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Filled from the imageView argument, the ImageView with ID ivTryPlayFinger.
     */
    @NonNull
    public final ImageView ivTryPlayFinger;
    /**
     * Bound from R.id.pelnoVelDanMu.
     */
    @NonNull
    public final SimpleDanmuView danmuView;
    @NonNull
    public final TextView titleText;
    /**
     * Bound from R.id.pelnoVelOpenRateView; it must be that class or a subclass.
     */
    @NonNull
    public final PelnoVelOpenRateView openRateView;
    @NonNull
    public final TextView countText;
    /**
     * Bound from R.id.priceLayout, a LinearLayout, which is distinct from the priceInfoLayout
     * RelativeLayout passed as priceContainer.
     */
    @NonNull
    public final LinearLayout priceLayout;
    /**
     * Bound from R.id.ivTopBg.
     */
    @NonNull
    public final ImageView bannerImage;
    /**
     * Bound from R.id.bottomBtnLay.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView nameText;
    /**
     * priceText is a plain TextView, while priceView is the PelnoVelPriceView, so they are
     * different views.
     */
    @NonNull
    public final TextView priceText;
    /**
     * Bound from R.id.deadline_tv.
     */
    @NonNull
    public final TextView timeText;
    @NonNull
    public final PelnoVelPriceView priceView;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final LinearLayout actionLayout;
    /**
     * countdownLabel is R.id.countdownLabel. The TextView R.id.countdownText is a separate view
     * passed as the countdownText argument.
     */
    @NonNull
    public final TextView countdownLabel;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * recyclerView is R.id.recyclerView; secondRecyclerView below is
     * R.id.pullLoadMoreRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds R.id.couponCountDownTextView, a CountDownTextView, and not the TextView with ID
     * countdownText, even though the names differ only in the case of one letter.
     */
    @NonNull
    public final CountDownTextView countDownText;
    /**
     * originalPriceText is R.id.tvBoxOriginPrice and salePriceText is R.id.tvBoxPrice. Both are
     * GoodsPriceTextView arguments next to each other, so swapping them compiles.
     */
    @NonNull
    public final GoodsPriceTextView originalPriceText;
    @NonNull
    public final GoodsPriceTextView salePriceText;
    /**
     * Bound from R.id.ivClose.
     */
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView shareImage;

    /**
     * Bound from R.id.materialDetailToolBar.
     */
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Resolved as a plain RecyclerView, so any RecyclerView subclass at pullLoadMoreRecyclerView
     * passes the typed assignment.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;
    /**
     * Bound from R.id.iv_back.
     */
    @NonNull
    public final ImageView backImage;
    /**
     * Bound from R.id.overlayView as a plain View, so any view class is accepted there.
     */
    @NonNull
    public final View overlayView;

    /**
     * bind passes its locals in lookup order. Neighbouring arguments often share a type, and
     * countdownText directly precedes countDownText, so a swap between two arguments of the same
     * type compiles and silently retargets a field.
     */
    public PelnoVelDetailBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBarLayout,
                                 @NonNull ImageView imageView, @NonNull SimpleDanmuView danmuView,
                                 @NonNull TextView titleText, @NonNull PelnoVelOpenRateView openRateView,
                                 @NonNull TextView countText, @NonNull LinearLayout priceLayout,
                                 @NonNull ImageView bannerImage, @NonNull LinearLayout bottomLayout,
                                 @NonNull FrameLayout bannerLayout, @NonNull CoordinatorLayout coordinatorLayout,
                                 @NonNull TextView nameText, @NonNull RelativeLayout priceContainer,
                                 @NonNull TextView priceText, @NonNull TextView timeText,
                                 @NonNull PelnoVelPriceView priceView, @NonNull TextView stockText,
                                 @NonNull TextView detailText, @NonNull TextView tipText,
                                 @NonNull LinearLayout actionLayout, @NonNull TextView countdownLabel,
                                 @NonNull LinearLayout footerLayout, @NonNull RecyclerView recyclerView,
                                 @NonNull TextView countdownText, @NonNull CountDownTextView countDownText,
                                 @NonNull GoodsPriceTextView originalPriceText, @NonNull GoodsPriceTextView salePriceText,
                                 @NonNull ImageView closeImage, @NonNull ImageView shareImage,
                                 @NonNull MaterialToolbar toolbar, @NonNull RecyclerView secondRecyclerView,
                                 @NonNull ImageView backImage, @NonNull View overlayView) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.ivTryPlayFinger = imageView;
        this.danmuView = danmuView;
        this.titleText = titleText;
        this.openRateView = openRateView;
        this.countText = countText;
        this.priceLayout = priceLayout;
        this.bannerImage = bannerImage;
        this.bottomLayout = bottomLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.priceView = priceView;
        this.stockText = stockText;
        this.detailText = detailText;
        this.tipText = tipText;
        this.actionLayout = actionLayout;
        this.countdownLabel = countdownLabel;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        // Assigned from the CountDownTextView argument. The countdownText TextView argument right
        // before it is not what this field holds.
        this.countDownText = countDownText;
        this.originalPriceText = originalPriceText;
        this.salePriceText = salePriceText;
        this.closeImage = closeImage;
        this.shareImage = shareImage;
        this.toolbar = toolbar;
        this.secondRecyclerView = secondRecyclerView;
        this.backImage = backImage;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PelnoVelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the top view gets no layout params from the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PelnoVelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated view.
        View root = inflater.inflate(R.layout.pelnovel_detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PelnoVelDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup so a break leaves the missing ID here.
        int id;
        // Example: appBarLayout and ivTryPlayFinger resolve but pelnoVelDanMu does not, so id is
        // R.id.pelnoVelDanMu at the throw and the remaining 30 lookups are skipped.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.ivTryPlayFinger;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.pelnoVelDanMu;
            SimpleDanmuView danmuView = rootView.findViewById(id);
            if (danmuView == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.pelnoVelOpenRateView;
            PelnoVelOpenRateView openRateView = rootView.findViewById(id);
            if (openRateView == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.priceLayout;
            LinearLayout priceLayout = rootView.findViewById(id);
            if (priceLayout == null) {
                break missingId;
            }
            id = R.id.ivTopBg;
            ImageView bannerImage = rootView.findViewById(id);
            if (bannerImage == null) {
                break missingId;
            }
            id = R.id.bottomBtnLay;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }
            // boxFragment must be a FrameLayout for bind to succeed.
            id = R.id.boxFragment;
            FrameLayout bannerLayout = rootView.findViewById(id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
            if (coordinatorLayout == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            // In this layout, priceInfoLayout must be a RelativeLayout. OrderConfirmBinding
            // expects a LinearLayout under the same ID in order_confirm.
            id = R.id.priceInfoLayout;
            RelativeLayout priceContainer = rootView.findViewById(id);
            if (priceContainer == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.deadline_tv;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.priceView;
            PelnoVelPriceView priceView = rootView.findViewById(id);
            if (priceView == null) {
                break missingId;
            }
            id = R.id.stockText;
            TextView stockText = rootView.findViewById(id);
            if (stockText == null) {
                break missingId;
            }
            id = R.id.detailText;
            TextView detailText = rootView.findViewById(id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.tipText;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }
            id = R.id.actionLayout;
            LinearLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.countdownLabel;
            TextView countdownLabel = rootView.findViewById(id);
            if (countdownLabel == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // Resolved as a plain TextView and passed as countdownText. The next lookup,
            // couponCountDownTextView, is a different view.
            id = R.id.countdownText;
            TextView countdownText = rootView.findViewById(id);
            if (countdownText == null) {
                break missingId;
            }
            id = R.id.couponCountDownTextView;
            CountDownTextView countDownText = rootView.findViewById(id);
            if (countDownText == null) {
                break missingId;
            }
            id = R.id.tvBoxOriginPrice;
            GoodsPriceTextView originalPriceText = rootView.findViewById(id);
            if (originalPriceText == null) {
                break missingId;
            }
            id = R.id.tvBoxPrice;
            GoodsPriceTextView salePriceText = rootView.findViewById(id);
            if (salePriceText == null) {
                break missingId;
            }
            id = R.id.ivClose;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.shareImage;
            ImageView shareImage = rootView.findViewById(id);
            if (shareImage == null) {
                break missingId;
            }
            id = R.id.materialDetailToolBar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // pullLoadMoreRecyclerView is resolved as a base RecyclerView here.
            id = R.id.pullLoadMoreRecyclerView;
            RecyclerView secondRecyclerView = rootView.findViewById(id);
            if (secondRecyclerView == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.overlayView;
            View overlayView = rootView.findViewById(id);
            if (overlayView == null) {
                break missingId;
            }
            // The root cast runs after all 33 lookups.
            return new PelnoVelDetailBinding((ConstraintLayout) rootView, appBarLayout, imageView,
                    danmuView, titleText, openRateView, countText, priceLayout, bannerImage,
                    bottomLayout, bannerLayout, coordinatorLayout, nameText, priceContainer,
                    priceText, timeText, priceView, stockText, detailText, tipText, actionLayout,
                    countdownLabel, footerLayout, recyclerView, countdownText, countDownText,
                    originalPriceText, salePriceText, closeImage, shareImage, toolbar,
                    secondRecyclerView, backImage, overlayView);
        }
        // The package:type/entry name of the missing ID, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
