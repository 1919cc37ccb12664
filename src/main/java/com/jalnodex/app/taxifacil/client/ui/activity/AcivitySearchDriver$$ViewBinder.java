/*
 * ButterKnife binder for the search screen: bind finds the required cancel button and routes its
 * clicks to the target's onClickCancelOrder, and unbind has nothing to release because no view is
 * stored.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

/**
 * Binds the cancel button of the search screen.
 */
public class AcivitySearchDriver$$ViewBinder<T extends com.jalnodex.app.taxifacil.client.ui.activity.AcivitySearchDriver> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks button_cancel_search, and the quoted text
    // names the bound method in that error.
    view = finder.findRequiredView(source, R.id.button_cancel_search, "method 'onClickCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View view) {
        target.onClickCancelOrder();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
