/*
 * Declares the binding for the rebate application form, exposing twenty-one views as final fields.
 * These are ten EditText inputs, five TextViews, five LinearLayout sections and a RecyclerView for
 * images. The constructor only stores the views it is handed, and a concrete subclass finds them
 * in the layout. The static inflate and bind overloads supply the default DataBindingComponent
 * when none is given and resolve R.layout.activity_rebate_apply through inflateInternal or bind.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class ActivityRebateApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView actTv;

  @NonNull
  public final EditText applyRemarkEdit;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final EditText gameNameEdit;

  @NonNull
  public final EditText gameRoleEdit;

  @NonNull
  public final EditText gameRoleIdEdit;

  @NonNull
  public final EditText gameServerEdit;

  /**
   * Despite the Tv suffix, this field is typed EditText and the subclass casts it as one, so
   * callers get an editable input.
   */
  @NonNull
  public final EditText gameXiaohaoTv;

  @NonNull
  public final EditText guanMingEdit;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final LinearLayout llGuanMing;

  @NonNull
  public final LinearLayout llRechargeAmount;

  @NonNull
  public final LinearLayout llRechargeDate;

  @NonNull
  public final LinearLayout llSelectXiaohao;

  @NonNull
  public final LinearLayout llUploadImage;

  @NonNull
  public final TextView rechargeAmountTv;

  @NonNull
  public final EditText rechargeDateEdit;

  @NonNull
  public final EditText rewardNameEdit;

  @NonNull
  public final TextView ruleTv;

  /**
   * submitBtn is a TextView, not a Button, so click handling is attached the same way as on any
   * view.
   */
  @NonNull
  public final TextView submitBtn;

  /**
   * The parameter order is the contract with the subclass, which passes slots 1 to 21 in exactly
   * this order. Slots 3 to 10 are eight EditText parameters in a row, so swapping two of them
   * would still compile but bind the wrong inputs.
   */
  public ActivityRebateApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountTv, TextView actTv, EditText applyRemarkEdit, EditText contactEdit, EditText gameNameEdit, EditText gameRoleEdit, EditText gameRoleIdEdit, EditText gameServerEdit, EditText gameXiaohaoTv, EditText guanMingEdit, RecyclerView imageRecyclerView, LinearLayout llGuanMing, LinearLayout llRechargeAmount, LinearLayout llRechargeDate, LinearLayout llSelectXiaohao, LinearLayout llUploadImage, TextView rechargeAmountTv, EditText rechargeDateEdit, EditText rewardNameEdit, TextView ruleTv, TextView submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTv = accountTv;
    this.actTv = actTv;
    this.applyRemarkEdit = applyRemarkEdit;
    this.contactEdit = contactEdit;
    this.gameNameEdit = gameNameEdit;
    this.gameRoleEdit = gameRoleEdit;
    this.gameRoleIdEdit = gameRoleIdEdit;
    this.gameServerEdit = gameServerEdit;
    this.gameXiaohaoTv = gameXiaohaoTv;
    this.guanMingEdit = guanMingEdit;
    this.imageRecyclerView = imageRecyclerView;
    this.llGuanMing = llGuanMing;
    this.llRechargeAmount = llRechargeAmount;
    this.llRechargeDate = llRechargeDate;
    this.llSelectXiaohao = llSelectXiaohao;
    this.llUploadImage = llUploadImage;
    this.rechargeAmountTv = rechargeAmountTv;
    this.rechargeDateEdit = rechargeDateEdit;
    this.rewardNameEdit = rewardNameEdit;
    this.ruleTv = ruleTv;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static ActivityRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating with the default component keeps this three-argument form consistent with any
    // component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRebateApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRebateApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRebateApplyBinding>inflateInternal(inflater, R.layout.activity_rebate_apply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent and attachToRoot false, so the caller must add the returned
    // root to a container itself.
    return ViewDataBinding.<ActivityRebateApplyBinding>inflateInternal(inflater, R.layout.activity_rebate_apply, null, false, component);
  }

  @Deprecated
  public static ActivityRebateApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for the view by the activity_rebate_apply layout id, and the cast
    // to this type relies on that id.
    return (ActivityRebateApplyBinding)bind(component, view, R.layout.activity_rebate_apply);
  }
}
