/*
 * Binds the phone login screen: a ConstraintLayout holding phone and SMS code inputs, get-code and
 * confirm buttons, a protocol checkbox, and title and prefix texts. inflate inflates the layout
 * and passes the root to bind. bind looks up all fifteen child views by id, one after another, and
 * only builds the binding when every lookup succeeds. No included layouts are wrapped here; each
 * field is a plain view reference fixed at construction.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import guard.runtime.strings.strings.StringDecoder;

public final class PhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final AppCompatCheckBox btnProtocol;

  @NonNull
  public final ConstraintLayout clInputCard;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayoutCompat llPhone;

  @NonNull
  public final LinearLayoutCompat llProtocol;

  @NonNull
  public final LinearLayoutCompat llSms;

  @NonNull
  public final AppCompatTextView tvPhonePrefix;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnConfirm,
      @NonNull TextView btnGetCode, @NonNull AppCompatCheckBox btnProtocol,
      @NonNull ConstraintLayout clInputCard, @NonNull EditText etPhone,
      @NonNull EditText etSmsCode, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTop, @NonNull LinearLayoutCompat llPhone,
      @NonNull LinearLayoutCompat llProtocol, @NonNull LinearLayoutCompat llSms,
      @NonNull AppCompatTextView tvPhonePrefix, @NonNull AppCompatTextView tvPrivacy,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGetCode = btnGetCode;
    this.btnProtocol = btnProtocol;
    this.clInputCard = clInputCard;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.llPhone = llPhone;
    this.llProtocol = llProtocol;
    this.llSms = llSms;
    this.tvPhonePrefix = tvPhonePrefix;
    this.tvPrivacy = tvPrivacy;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the view is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bvu6i9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path can name the first view not found.
    int id;
    missingId: {
      // Ids here mix camelCase and snake_case, as with iv_back and tv_privacy; each must match the
      // layout's id exactly, or the lookup returns null and bind fails.
      id = R.id.btnConfirm;
      // findViewById is generic, so each assignment casts to the declared type and throws
      // ClassCastException if the layout holds a different view class at that id.
      AppCompatTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      TextView btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnProtocol;
      AppCompatCheckBox btnProtocol = rootView.findViewById(id);
      if (btnProtocol == null) {
        break missingId;
      }

      id = R.id.clInputCard;
      ConstraintLayout clInputCard = rootView.findViewById(id);
      if (clInputCard == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayoutCompat llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      LinearLayoutCompat llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.llSms;
      LinearLayoutCompat llSms = rootView.findViewById(id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.tvPhonePrefix;
      AppCompatTextView tvPhonePrefix = rootView.findViewById(id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new PhoneLoginBinding((ConstraintLayout) rootView, btnConfirm, btnGetCode, btnProtocol,
          clInputCard, etPhone, etSmsCode, ivBack, ivTop, llPhone, llProtocol, llSms, tvPhonePrefix,
          tvPrivacy, tvSubTitle, tvTitle);
    }
    // Example: if etPhone resolves but etSmsCode does not, id holds R.id.etSmsCode and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
            "").concat(missingId));
  }
}
