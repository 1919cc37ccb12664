/*
 * Binds the driver-found screen. The recycler view goes into target.rv, and the cancel-search
 * button calls onClickCancelOrder through a debouncing listener. unbind nulls only rv.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

public class ActivityDriverFound$$ViewBinder<T extends com.jalnodex.app.taxifacil.client.ui.activity.ActivityDriverFound> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_drivers, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv_drivers, "field 'rv'");
    // This button has no field, so it is looked up only to attach its handler.
    view = finder.findRequiredView(source, R.id.button_cancel_search, "method 'onClickCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View view) {
        target.onClickCancelOrder();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rv = null;
  }
}
