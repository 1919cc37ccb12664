/*
 * ButterKnife binder that wires a click on btn_arrived to the activity's clickArrived; unbind does
 * nothing, since no fields are bound.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

public class ActivityDriverArrived$$ViewBinder<T extends com.jalnodex.app.taxifacil.client.ui.activity.ActivityDriverArrived> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_arrived, "method 'clickArrived'");
    // The debouncing listener drops repeat taps until it is re-enabled on the main thread, so a
    // quick double tap calls clickArrived once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArrived();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
