/*
 * Gives typed access to twelve views of the fragment_mine_pager layout under a RelativeLayout
 * root. These are TextViews for the nickname, box, goods and order entries, two LinearLayouts, a
 * CircleImageView, a RecyclerView and a nested RelativeLayout. Both inflate methods end in bind,
 * and a caller that already has an inflated root can call bind directly. bind looks up every id in
 * a fixed order and throws a NullPointerException naming the first one absent. Only a full set of
 * twelve non-null views produces a binding.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMinePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mineBox;

  /**
   * A LinearLayout distinct from the mineBox TextView; the two are looked up by separate ids,
   * mine_box_layout and mine_box.
   */
  @NonNull
  public final LinearLayout mineBoxLayout;

  @NonNull
  public final TextView mineGoods;

  @NonNull
  public final LinearLayout mineGoodsLayout;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the view with this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final CircleImageView mineHeadPortrait;

  @NonNull
  public final TextView mineNickname;

  @NonNull
  public final TextView mineOrder;

  @NonNull
  public final TextView mineOrderAll;

  @NonNull
  public final TextView mineOrderPay;

  @NonNull
  public final TextView mineOrderSend;

  /**
   * Only the RecyclerView is held here; its adapter and layout manager are not set anywhere in
   * this binding.
   */
  @NonNull
  public final RecyclerView mineSettingRecyclerview;

  /**
   * A RelativeLayout inside the root, found by its own id; it is a different object from the root
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mineUserHead;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private FragmentMinePagerBinding(@NonNull RelativeLayout rootView, @NonNull TextView mineBox,
      @NonNull LinearLayout mineBoxLayout, @NonNull TextView mineGoods,
      @NonNull LinearLayout mineGoodsLayout, @NonNull CircleImageView mineHeadPortrait,
      @NonNull TextView mineNickname, @NonNull TextView mineOrder, @NonNull TextView mineOrderAll,
      @NonNull TextView mineOrderPay, @NonNull TextView mineOrderSend,
      @NonNull RecyclerView mineSettingRecyclerview, @NonNull RelativeLayout mineUserHead) {
    this.rootView = rootView;
    this.mineBox = mineBox;
    this.mineBoxLayout = mineBoxLayout;
    this.mineGoods = mineGoods;
    this.mineGoodsLayout = mineGoodsLayout;
    this.mineHeadPortrait = mineHeadPortrait;
    this.mineNickname = mineNickname;
    this.mineOrder = mineOrder;
    this.mineOrderAll = mineOrderAll;
    this.mineOrderPay = mineOrderPay;
    this.mineOrderSend = mineOrderSend;
    this.mineSettingRecyclerview = mineSettingRecyclerview;
    this.mineUserHead = mineUserHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root, not parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mine_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order here is the order in which a missing id is reported. For example, if
      // mine_nickname and mine_order_pay are both absent, the exception names mine_nickname,
      // because it is checked sixth and mine_order_pay ninth.
      id = R.id.mine_box;
      TextView mineBox = rootView.findViewById(id);
      if (mineBox == null) {
        break missingId;
      }

      id = R.id.mine_box_layout;
      LinearLayout mineBoxLayout = rootView.findViewById(id);
      if (mineBoxLayout == null) {
        break missingId;
      }

      id = R.id.mine_goods;
      TextView mineGoods = rootView.findViewById(id);
      if (mineGoods == null) {
        break missingId;
      }

      id = R.id.mine_goods_layout;
      LinearLayout mineGoodsLayout = rootView.findViewById(id);
      if (mineGoodsLayout == null) {
        break missingId;
      }

      id = R.id.mine_head_portrait;
      CircleImageView mineHeadPortrait = rootView.findViewById(id);
      if (mineHeadPortrait == null) {
        break missingId;
      }

      id = R.id.mine_nickname;
      TextView mineNickname = rootView.findViewById(id);
      if (mineNickname == null) {
        break missingId;
      }

      id = R.id.mine_order;
      TextView mineOrder = rootView.findViewById(id);
      if (mineOrder == null) {
        break missingId;
      }

      id = R.id.mine_order_all;
      TextView mineOrderAll = rootView.findViewById(id);
      if (mineOrderAll == null) {
        break missingId;
      }

      id = R.id.mine_order_pay;
      TextView mineOrderPay = rootView.findViewById(id);
      if (mineOrderPay == null) {
        break missingId;
      }

      id = R.id.mine_order_send;
      TextView mineOrderSend = rootView.findViewById(id);
      if (mineOrderSend == null) {
        break missingId;
      }

      id = R.id.mine_setting_recyclerview;
      RecyclerView mineSettingRecyclerview = rootView.findViewById(id);
      if (mineSettingRecyclerview == null) {
        break missingId;
      }

      id = R.id.mine_user_head;
      RelativeLayout mineUserHead = rootView.findViewById(id);
      if (mineUserHead == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMinePagerBinding((RelativeLayout) rootView, mineBox, mineBoxLayout,
          mineGoods, mineGoodsLayout, mineHeadPortrait, mineNickname, mineOrder, mineOrderAll,
          mineOrderPay, mineOrderSend, mineSettingRecyclerview, mineUserHead);
    }
    // Reached only by a break, with id holding the first id not found. getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
