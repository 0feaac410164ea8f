/*
 * Binds the activity_login layout: a ConstraintLayout root with a CheckBox, two EditTexts, four
 * TextViews and a MaterialToolbar, each looked up by id. inflate creates the view tree and hands
 * its root to bind. bind checks the eight ids in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first one missing. The fields are final references into
 * one view tree and are set only by the private constructor.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

/**
 * Holds only view references; any text or checked state stays in the views themselves.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox idCheckCb;

  /**
   * Typed EditText, so the view under id_code_et must be an EditText or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText idCodeEt;

  @NonNull
  public final TextView idGetCodeTv;

  @NonNull
  public final TextView idLoginBtn;

  @NonNull
  public final EditText idPhoneEt;

  @NonNull
  public final TextView idUserAgreeTv;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * The three TextView parameters in a row and the two EditText parameters must receive arguments
   * in this order. A mix-up compiles but binds the wrong views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox idCheckCb,
      @NonNull EditText idCodeEt, @NonNull TextView idGetCodeTv, @NonNull TextView idLoginBtn,
      @NonNull EditText idPhoneEt, @NonNull TextView idUserAgreeTv, @NonNull TextView loginTitle,
      @NonNull MaterialToolbar materialToolbar) {
    this.rootView = rootView;
    this.idCheckCb = idCheckCb;
    this.idCodeEt = idCodeEt;
    this.idGetCodeTv = idGetCodeTv;
    this.idLoginBtn = idLoginBtn;
    this.idPhoneEt = idPhoneEt;
    this.idUserAgreeTv = idUserAgreeTv;
    this.loginTitle = loginTitle;
    this.materialToolbar = materialToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order. If id_login_btn and material_toolbar
      // were both absent, id_login_btn would be the one reported.
      id = R.id.id_check_cb;
      CheckBox idCheckCb = rootView.findViewById(id);
      if (idCheckCb == null) {
        break missingId;
      }

      id = R.id.id_code_et;
      EditText idCodeEt = rootView.findViewById(id);
      if (idCodeEt == null) {
        break missingId;
      }

      id = R.id.id_get_code_tv;
      TextView idGetCodeTv = rootView.findViewById(id);
      if (idGetCodeTv == null) {
        break missingId;
      }

      id = R.id.id_login_btn;
      TextView idLoginBtn = rootView.findViewById(id);
      if (idLoginBtn == null) {
        break missingId;
      }

      id = R.id.id_phone_et;
      EditText idPhoneEt = rootView.findViewById(id);
      if (idPhoneEt == null) {
        break missingId;
      }

      id = R.id.id_user_agree_tv;
      TextView idUserAgreeTv = rootView.findViewById(id);
      if (idUserAgreeTv == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.material_toolbar;
      MaterialToolbar materialToolbar = rootView.findViewById(id);
      if (materialToolbar == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all eight ids have been found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, idCheckCb, idCodeEt, idGetCodeTv,
          idLoginBtn, idPhoneEt, idUserAgreeTv, loginTitle, materialToolbar);
    }
    // id holds the id whose lookup just returned null; getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
