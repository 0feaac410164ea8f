/*
 * Gives typed access to the views of the main_page layout. inflate creates the tree and calls
 * bind, which resolves 21 IDs in a fixed order, casts the top view to ConstraintLayout and passes
 * all of them positionally to the constructor. The constructor copies the exposed views into
 * public final fields. The first ID findViewById cannot resolve stops bind with a
 * NullPointerException that names it; a view of the wrong class fails with ClassCastException at
 * its typed assignment instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airland.simpledanmuku.widget.SimpleDanmuView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.belvitec.qjp.pelnovel.home.NewUserGiftGloatIconView;
import com.belvitec.qjp.pelnovel.service.StationPushView;
import com.belvitec.qjp.pelnovel.widget.CustomerScrollView;
import com.belvitec.qjp.pelnovel.widget.box.PelnoVelOpenButtonView;
import com.belvitec.qjp.pelnovel.widget.tablayout.v2.DslTabLayout;
import com.belvitec.qjp.pelnovel.R;

/**
 * 主页面Binding
 */
public final class MainPageBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from R.id.danmuView; it must be a SimpleDanmuView or a subclass.
     */
    @NonNull
    public final SimpleDanmuView danmuView;
    /**
     * Bound from R.id.blingBoxViewPager.
     */
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView titleText;
    /**
     * leftLayout and rightLayout are adjacent LinearLayout arguments, so swapping them compiles
     * and swaps the two fields.
     */
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    /**
     * Bound from R.id.homeBackGroundImageView.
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
    /**
     * Bound from R.id.middle_layout, not from footer_layout, which is a RelativeLayout and goes to
     * the headerLayout argument.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * Must be a CustomerScrollView or subclass at R.id.scrollView; a plain ScrollView there throws
     * ClassCastException in bind.
     */
    @NonNull
    public final CustomerScrollView scrollView;
    @NonNull
    public final SpinKitView loadingView;
    /**
     * Bound from R.id.openButton, a PelnoVelOpenButtonView.
     */
    @NonNull
    public final PelnoVelOpenButtonView openButton;
    /**
     * Bound from R.id.stationPushView.
     */
    @NonNull
    public final StationPushView stationPushView;
    @NonNull
    public final DslTabLayout tabLayout;
    /**
     * Filled from the noticeView argument, the TextView with ID noticeText.
     */
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView footerText;

    /**
     * The caller shown is bind, which passes its locals in lookup order. Many neighbouring
     * arguments share a type, such as giftImage and closeImage or noticeView and footerText, so a
     * swap compiles and retargets the fields. headerLayout receives the footer_layout view.
     */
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

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater attaches no layout params to the top view, so its layout_
        // attributes are dropped until a container sets params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view, not parent, reaches bind. parent still
        // shapes the generated layout params.
        View root = inflater.inflate(R.layout.main_page, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPageBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that after a break it names the missing view.
        int id;
        // Example: danmuView through rightLayout resolve but homeBackGroundImageView does not, so
        // id is R.id.homeBackGroundImageView at the throw and the remaining 15 IDs are never
        // searched.
        missingId: {
            id = R.id.danmuView;
            SimpleDanmuView danmuView = rootView.findViewById(id);
            if (danmuView == null) {
                break missingId;
            }
            id = R.id.blingBoxViewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.leftLayout;
            LinearLayout leftLayout = rootView.findViewById(id);
            if (leftLayout == null) {
                break missingId;
            }
            id = R.id.rightLayout;
            LinearLayout rightLayout = rootView.findViewById(id);
            if (rightLayout == null) {
                break missingId;
            }
            id = R.id.homeBackGroundImageView;
            ImageView bannerImage = rootView.findViewById(id);
            if (bannerImage == null) {
                break missingId;
            }
            id = R.id.giftImage;
            ImageView giftImage = rootView.findViewById(id);
            if (giftImage == null) {
                break missingId;
            }
            id = R.id.closeImage;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.giftIconView;
            NewUserGiftGloatIconView giftIconView = rootView.findViewById(id);
            if (giftIconView == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            // footer_layout must be a RelativeLayout; it travels in the headerLayout argument.
            id = R.id.footer_layout;
            RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.middle_layout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.scrollView;
            CustomerScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.spinKitView;
            SpinKitView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.openButton;
            PelnoVelOpenButtonView openButton = rootView.findViewById(id);
            if (openButton == null) {
                break missingId;
            }
            id = R.id.stationPushView;
            StationPushView stationPushView = rootView.findViewById(id);
            if (stationPushView == null) {
                break missingId;
            }
            // frameLayout must be present and be a FrameLayout for bind to succeed, like every
            // other ID here.
            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            DslTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.noticeText;
            TextView noticeView = rootView.findViewById(id);
            if (noticeView == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }
            // The ConstraintLayout cast runs only after all 21 lookups succeed.
            return new MainPageBinding((ConstraintLayout) rootView, danmuView, viewPager, titleText,
                    leftLayout, rightLayout, bannerImage, giftImage, closeImage, priceText,
                    giftIconView, countText, headerLayout, bottomLayout, scrollView, loadingView,
                    openButton, stationPushView, frameLayout, tabLayout, noticeView, footerText);
        }
        // The package:type/entry name of the missing ID. getResourceName throws
        // Resources.NotFoundException for an unnamed one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
