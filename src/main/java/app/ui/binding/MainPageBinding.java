package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airland.simpledanmuku.widget.SimpleDanmuView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.belvitec.qjp.pelnovel.home.NewUserGiftGloatIconView;
import com.belvitec.qjp.pelnovel.service.StationPushView;
import com.belvitec.qjp.pelnovel.widget.CustomerScrollView;
import com.belvitec.qjp.pelnovel.widget.box.PelnoVelOpenButtonView;
import com.belvitec.qjp.pelnovel.widget.tablayout.v2.DslTabLayout;

/**
 * 主页面Binding
 */
public final class MainPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDanmuView danmuView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView titleText;
    /**
     * leftLayout and rightLayout are adjacent LinearLayout arguments, and bottomLayout is a third
     * one, so position alone tells them apart.
     */
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    /**
     * bannerImage, giftImage and closeImage are three ImageViews in a row, so swapping any two
     * compiles and points a field at the wrong image.
     */
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final NewUserGiftGloatIconView giftIconView;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final CustomerScrollView scrollView;
    @NonNull
    public final SpinKitView loadingView;
    @NonNull
    public final PelnoVelOpenButtonView openButton;
    @NonNull
    public final StationPushView stationPushView;
    @NonNull
    public final DslTabLayout tabLayout;
    /**
     * Holds the argument named noticeView, the TextView right before footerText; the field name
     * and the parameter name differ.
     */
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView footerText;

    public MainPageBinding(@NonNull ConstraintLayout root, @NonNull SimpleDanmuView danmuView,
                           @NonNull ViewPager2 viewPager, @NonNull TextView titleText,
                           @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
                           @NonNull ImageView bannerImage, @NonNull ImageView giftImage,
                           @NonNull ImageView closeImage, @NonNull TextView priceText,
                           @NonNull NewUserGiftGloatIconView giftIconView, @NonNull TextView countText,
                           @NonNull RelativeLayout headerLayout, @NonNull LinearLayout bottomLayout,
                           @NonNull CustomerScrollView scrollView, @NonNull SpinKitView loadingView,
                           @NonNull PelnoVelOpenButtonView openButton, @NonNull StationPushView stationPushView,
                           @NonNull FrameLayout frameLayout, @NonNull DslTabLayout tabLayout,
                           @NonNull TextView noticeView, @NonNull TextView footerText) {
        this.root = root;
        this.danmuView = danmuView;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.bannerImage = bannerImage;
        this.giftImage = giftImage;
        this.closeImage = closeImage;
        this.priceText = priceText;
        this.giftIconView = giftIconView;
        this.countText = countText;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.loadingView = loadingView;
        this.openButton = openButton;
        this.stationPushView = stationPushView;
        this.tabLayout = tabLayout;
        this.noticeText = noticeView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
