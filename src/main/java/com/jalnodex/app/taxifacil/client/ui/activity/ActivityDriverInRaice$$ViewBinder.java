/*
 * Binds the in-race screen. The cost label goes into target.labelCost, and the finished and alert
 * buttons call onClicRaiceFinished and onClickSendAlert through debouncing listeners. unbind nulls
 * only the label.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

public class ActivityDriverInRaice$$ViewBinder<T extends com.jalnodex.app.taxifacil.client.ui.activity.ActivityDriverInRaice> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the layout lacks the id, and the error names the field or method from
   * the description string.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label_cost, "field 'labelCost'");
    target.labelCost = finder.castView(view, R.id.label_cost, "field 'labelCost'");
    view = finder.findRequiredView(source, R.id.button_raice_finished, "method 'onClicRaiceFinished'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View view) {
        target.onClicRaiceFinished();
      }
    });
    view = finder.findRequiredView(source, R.id.button_alert, "method 'onClickSendAlert'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View view) {
        target.onClickSendAlert();
      }
    });
  }

  @Override public void unbind(T target) {
    target.labelCost = null;
  }
}
