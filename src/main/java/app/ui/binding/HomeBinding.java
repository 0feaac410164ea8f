package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.belvitec.qjp.pelnovel.home.NewUserGiftGloatIconView;
import com.belvitec.qjp.pelnovel.widget.tablayout.v2.DslTabLayout;
import com.youth.banner.Banner;

/**
 * 首页Binding
 */
public final class HomeBinding implements ViewBinding {
    /**
     * root and contentLayout are both ConstraintLayouts; root, the first argument, is the one
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final TextView titleText;
    /**
     * messageImage, cartImage, menuImage and giftImage are four adjacent ImageView arguments, so
     * only their order decides which icon each field points at.
     */
    @NonNull
    public final ImageView messageImage;
    @NonNull
    public final ImageView cartImage;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final LinearLayoutCompat topLayout;
    @NonNull
    public final NewUserGiftGloatIconView giftIconView;
    /**
     * Holds bottomLayout1, the LinearLayoutCompat argument, not the plain LinearLayout
     * bottomLayout2 that follows it.
     */
    @NonNull
    public final LinearLayoutCompat bottomLayout;
    @NonNull
    public final SpinKitView loadingView;
    /**
     * Typed as the AppCompat Toolbar, not the MaterialToolbar used by the other page bindings, so
     * MaterialToolbar-only methods are not reachable through this field.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView noticeText;

    /**
     * Three arguments are LinearLayoutCompat (topLayout, bottomLayout1, headerTagLayout), so a
     * swap among them compiles and binds the wrong container.
     */
    public HomeBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBarLayout,
                       @NonNull Banner bannerView, @NonNull ConstraintLayout contentLayout,
                       @NonNull DslTabLayout tabLayout, @NonNull RelativeLayout headerLayout,
                       @NonNull ViewPager2 viewPager, @NonNull CoordinatorLayout coordinatorLayout,
                       @NonNull ImageView searchImage, @NonNull LinearLayout indicatorLayout,
                       @NonNull TextView titleText, @NonNull ImageView messageImage,
                       @NonNull ImageView cartImage, @NonNull ImageView menuImage,
                       @NonNull ImageView giftImage, @NonNull LinearLayoutCompat topLayout,
                       @NonNull NewUserGiftGloatIconView giftIconView, @NonNull LinearLayoutCompat bottomLayout1,
                       @NonNull LinearLayout bottomLayout2, @NonNull SpinKitView loadingView,
                       @NonNull Toolbar toolbar, @NonNull LinearLayoutCompat headerTagLayout, @NonNull TextView noticeText) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.headerLayout = headerLayout;
        this.viewPager = viewPager;
        this.searchImage = searchImage;
        this.indicatorLayout = indicatorLayout;
        this.titleText = titleText;
        this.messageImage = messageImage;
        this.cartImage = cartImage;
        this.menuImage = menuImage;
        this.giftImage = giftImage;
        this.topLayout = topLayout;
        this.giftIconView = giftIconView;
        this.bottomLayout = bottomLayout1;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.noticeText = noticeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
