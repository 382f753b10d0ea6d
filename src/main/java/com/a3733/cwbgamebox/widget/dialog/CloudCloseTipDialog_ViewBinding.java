/*
 * Finds the dialog's check box and its commit and cancel buttons in the window's decor view. It
 * stores the check box in the dialog's cbNoTips and sends both buttons' clicks to the dialog's
 * onClick, which tells them apart by the view it gets. unbind undoes this, once.
 */
package com.a3733.cwbgamebox.widget.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

/**
 * Binds the dialog's check box and its two buttons' clicks, as ButterKnife's processor does for Java
 * classes (it does not see this Kotlin dialog, whose @BindView field stayed unset and @OnClick unwired).
 */
public class CloudCloseTipDialog_ViewBinding implements Unbinder {
  private CloudCloseTipDialog target;

  private View viewBtnCommit;

  private View viewBtnCancel;

  @UiThread
  public CloudCloseTipDialog_ViewBinding(CloudCloseTipDialog target) {
    // Looks up views in the decor view, so the dialog's window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudCloseTipDialog_ViewBinding(final CloudCloseTipDialog target, View source) {
    this.target = target;
    View view;
    // Throws, naming the field, if the layout has no view with this id.
    target.cbNoTips = Utils.findRequiredViewAsType(source, R.id.cbNoTips, "field 'cbNoTips'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onClick'");
    viewBtnCommit = view;
    // ButterKnife's debouncing listener ignores a second click that comes before its posted
    // re-enable runs, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudCloseTipDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cbNoTips = null;

    // Clearing the listeners leaves the buttons holding no reference to the dialog.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
