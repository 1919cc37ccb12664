/*
 * Binds the driver-on-way screen's views and buttons to an ActivityDriverOnWay instance. bind
 * looks up each view by id, casts it into the matching field of the target, and attaches click
 * listeners to the cancel, call and on-board buttons that forward to the activity's handler
 * methods. unbind clears only the view fields, so the listeners stay attached to the views.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

public class ActivityDriverOnWay$$ViewBinder<T extends ActivityDriverOnWay> implements ButterKnife.ViewBinder<T> {
  /**
   * The layout must already be inflated in source, because every lookup is required.
   * findRequiredView throws, with the quoted field or method name in its message, when an id is
   * absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_status_onway, "field 'labelStatus'");
    target.labelStatus = finder.castView(view, R.id.tv_status_onway, "field 'labelStatus'");
    view = finder.findRequiredView(source, R.id.tv_cost_order, "field 'tvCostOrder'");
    target.tvCostOrder = finder.castView(view, R.id.tv_cost_order, "field 'tvCostOrder'");
    view = finder.findRequiredView(source, R.id.tv_car_model, "field 'carModel'");
    target.carModel = finder.castView(view, R.id.tv_car_model, "field 'carModel'");
    view = finder.findRequiredView(source, R.id.tv_car_plate, "field 'carPlaque'");
    target.carPlaque = finder.castView(view, R.id.tv_car_plate, "field 'carPlaque'");
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'tvDriverName'");
    target.tvDriverName = finder.castView(view, R.id.tv_driver_name, "field 'tvDriverName'");
    view = finder.findRequiredView(source, R.id.image_photo_driver, "field 'photoDriver'");
    target.photoDriver = finder.castView(view, R.id.image_photo_driver, "field 'photoDriver'");
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'cancelSolicitud'");
    // The debounced listener keeps rapid repeated taps from calling the handler several times for
    // one gesture, which matters here because cancelling sends an order cancellation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancelSolicitud();
      }
    });
    view = finder.findRequiredView(source, R.id.button_call, "method 'callDriver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callDriver();
      }
    });
    view = finder.findRequiredView(source, R.id.button_onboard, "method 'onClickPassengerOnBoard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickPassengerOnBoard();
      }
    });
  }

  /**
   * Nulls the six view fields so the target no longer holds the views once it is unbound; the
   * button listeners are not tracked here.
   */
  @Override public void unbind(T target) {
    target.labelStatus = null;
    target.tvCostOrder = null;
    target.carModel = null;
    target.carPlaque = null;
    target.tvDriverName = null;
    target.photoDriver = null;
  }
}
