/*
 * Gives typed access to the views of the home layout. inflate creates the tree and hands its top
 * view to bind, which checks 22 IDs in a fixed order, casts the top view to ConstraintLayout and
 * passes every result positionally to the constructor. The public final fields are written there
 * once and then point into that tree. The first ID that findViewById cannot resolve ends bind with
 * a NullPointerException carrying its resource name, so a HomeBinding exists only for a layout
 * that holds all 22.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.belvitec.qjp.pelnovel.R;

/**
 * 首页Binding
 */
public final class HomeBinding implements ViewBinding {
    /**
     * The very view passed to bind, cast to ConstraintLayout. getRoot returns it, so callers
     * attach or remove this object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Bound from R.id.boxTabLayoutV2, not from an ID named tabLayout.
     */
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * Bound from R.id.boxViewPager.
     */
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ImageView searchImage;
    /**
     * Bound from R.id.coupon_ll. The ID does not follow the field name, so edits to the XML must
     * keep coupon_ll on this LinearLayout.
     */
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView messageImage;
    @NonNull
    public final ImageView cartImage;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final ImageView giftImage;
    /**
     * topLayout and bottomLayout are LinearLayoutCompat, so in the XML these IDs must sit on that
     * class or a subclass, not on a plain LinearLayout.
     */
    @NonNull
    public final LinearLayoutCompat topLayout;
    @NonNull
    public final NewUserGiftGloatIconView giftIconView;
    /**
     * Holds the view with ID bottomLayout. The separate plain LinearLayout with ID bottomLayout2
     * is checked by bind as well but does not land in this field.
     */
    @NonNull
    public final LinearLayoutCompat bottomLayout;
    /**
     * Bound from R.id.spinKitView.
     */
    @NonNull
    public final SpinKitView loadingView;
    /**
     * Bound from R.id.toolBar, with a capital B. An XML element with ID toolbar would not match,
     * and bind would throw.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView noticeText;

    /**
     * bind is the caller shown here and passes its locals in lookup order. Several neighbouring
     * arguments share a type, such as the five ImageViews from searchImage to giftImage, so
     * swapping two compiles and makes each field point at the other icon.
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
        // The LinearLayoutCompat argument bottomLayout1 feeds this field; bottomLayout2 has a
        // different type.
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

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater builds no layout params for the top view, so its layout_
        // attributes from the XML are dropped until a container supplies its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because with true the inflater would return
        // parent, and bind needs the inflated view. Passing parent still gives the top view layout
        // params suited to it.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, on a break, it holds the ID that resolved to null.
        int id;
        // Any null result breaks to the throw below and skips the remaining lookups. Example: if
        // appBarLayout, banner and contentLayout resolve but boxTabLayoutV2 does not, id is
        // R.id.boxTabLayoutV2 at the throw and headerLayout is never searched for.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }
            // Must be a Banner or a subclass. findViewById's generic result is cast on assignment,
            // so a different class throws ClassCastException rather than the missing-view error.
            id = R.id.banner;
            Banner bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.boxTabLayoutV2;
            DslTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.boxViewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
            if (coordinatorLayout == null) {
                break missingId;
            }
            id = R.id.searchImage;
            ImageView searchImage = rootView.findViewById(id);
            if (searchImage == null) {
                break missingId;
            }
            id = R.id.coupon_ll;
            LinearLayout indicatorLayout = rootView.findViewById(id);
            if (indicatorLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.messageImage;
            ImageView messageImage = rootView.findViewById(id);
            if (messageImage == null) {
                break missingId;
            }
            id = R.id.cartImage;
            ImageView cartImage = rootView.findViewById(id);
            if (cartImage == null) {
                break missingId;
            }
            id = R.id.menuImage;
            ImageView menuImage = rootView.findViewById(id);
            if (menuImage == null) {
                break missingId;
            }
            id = R.id.giftImage;
            ImageView giftImage = rootView.findViewById(id);
            if (giftImage == null) {
                break missingId;
            }
            id = R.id.topLayout;
            LinearLayoutCompat topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.newUserGiftIconView;
            NewUserGiftGloatIconView giftIconView = rootView.findViewById(id);
            if (giftIconView == null) {
                break missingId;
            }
            id = R.id.bottomLayout;
            LinearLayoutCompat bottomLayout1 = rootView.findViewById(id);
            if (bottomLayout1 == null) {
                break missingId;
            }
            // bottomLayout2 is typed as a plain LinearLayout, while bottomLayout above is
            // LinearLayoutCompat, which does not extend LinearLayout. The classes in the XML must
            // match each lookup.
            id = R.id.bottomLayout2;
            LinearLayout bottomLayout2 = rootView.findViewById(id);
            if (bottomLayout2 == null) {
                break missingId;
            }
            id = R.id.spinKitView;
            SpinKitView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.toolBar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // headerTagLayout is required for bind to succeed; a layout missing this ID throws
            // even when every other view is present.
            id = R.id.headerTagLayout;
            LinearLayoutCompat headerTagLayout = rootView.findViewById(id);
            if (headerTagLayout == null) {
                break missingId;
            }
            id = R.id.noticeText;
            TextView noticeText = rootView.findViewById(id);
            if (noticeText == null) {
                break missingId;
            }
            // The ConstraintLayout cast happens only here, after all 22 lookups, so a wrong root
            // type surfaces as ClassCastException only for layouts that contain every ID.
            return new HomeBinding((ConstraintLayout) rootView, appBarLayout, bannerView,
                    contentLayout, tabLayout, headerLayout, viewPager, coordinatorLayout,
                    searchImage, indicatorLayout, titleText, messageImage, cartImage, menuImage,
                    giftImage, topLayout, giftIconView, bottomLayout1, bottomLayout2, loadingView,
                    toolbar, headerTagLayout, noticeText);
        }
        // getResourceName turns id into package:type/entry text for the message and throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
