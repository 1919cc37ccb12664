/*
 * Binds the login screen's remember checkbox and its user and password fields to an ActivityLogin
 * instance. It also attaches click listeners to the login, register, help and recover buttons that
 * call the matching activity methods. unbind nulls only the three field references.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

public class ActivityLogin$$ViewBinder<T extends ActivityLogin> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the activity's layout must contain all seven ids or bind throws.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_remember, "field 'cbRemember'");
    target.cbRemember = finder.castView(view, R.id.cb_remember, "field 'cbRemember'");
    view = finder.findRequiredView(source, R.id.etUser, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.etUser, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    // The debounced listener stops repeated taps from calling login several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.button_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.button_help, "method 'mostrarMiniGuia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.mostrarMiniGuia();
      }
    });
    view = finder.findRequiredView(source, R.id.button_recover, "method 'recover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.recover();
      }
    });
  }

  /**
   * Only the fields are cleared; the button listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.cbRemember = null;
    target.etUser = null;
    target.etPassword = null;
  }
}
