package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * 盲盒详情页面Binding
 */
public final class PelnoVelDetailBinding implements ViewBinding {
    /**
     * root is the view getRoot returns. coordinatorLayout and appBarLayout are separate fields and
     * are never returned by it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final SimpleDanmuView danmuView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final PelnoVelOpenRateView openRateView;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final ImageView bannerImage;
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
    @NonNull
    public final TextView countdownLabel;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * recyclerView takes the RecyclerView argument before the countdown texts, and
     * secondRecyclerView takes the one after toolbar.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the CountDownTextView argument, not the plain TextView countdownText just before it;
     * the two parameter names differ only in the case of one letter.
     */
    @NonNull
    public final CountDownTextView countDownText;
    /**
     * originalPriceText and salePriceText share a type and sit side by side in the constructor, so
     * only argument order keeps the original and sale prices apart.
     */
    @NonNull
    public final GoodsPriceTextView originalPriceText;
    @NonNull
    public final GoodsPriceTextView salePriceText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final View overlayView;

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
}
