/*
 * Wires the eight views of a driver card into a DriverFoundHolder: bind looks up each view by id
 * inside the source and stores it, cast to the field's type, in the matching public field, and
 * unbind clears the same fields. The quoted field names go into the error ButterKnife raises when
 * a required view is absent or has the wrong type.
 */
package com.jalnodex.app.taxifacil.client.ui.adapter.Holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnodex.app.taxifacil.client.R;

public class DriverFoundHolder$$ViewBinder<T extends DriverFoundHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Required lookups fail at once if the card layout lacks one of these ids, so any layout change
   * must keep all eight.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_photo_driver, "field 'photoPerfil'");
    target.photoPerfil = finder.castView(view, R.id.image_photo_driver, "field 'photoPerfil'");
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'driverName'");
    target.driverName = finder.castView(view, R.id.tv_driver_name, "field 'driverName'");
    view = finder.findRequiredView(source, R.id.tv_model_car, "field 'modelCar'");
    target.modelCar = finder.castView(view, R.id.tv_model_car, "field 'modelCar'");
    view = finder.findRequiredView(source, R.id.tv_cost_travel, "field 'costOrder'");
    target.costOrder = finder.castView(view, R.id.tv_cost_travel, "field 'costOrder'");
    view = finder.findRequiredView(source, R.id.calificacion, "field 'calificacion'");
    target.calificacion = finder.castView(view, R.id.calificacion, "field 'calificacion'");
    view = finder.findRequiredView(source, R.id.calificacion_msg, "field 'calificacionMsg'");
    target.calificacionMsg = finder.castView(view, R.id.calificacion_msg, "field 'calificacionMsg'");
    view = finder.findRequiredView(source, R.id.iv_photo_car, "field 'ivPhotoCar'");
    target.ivPhotoCar = finder.castView(view, R.id.iv_photo_car, "field 'ivPhotoCar'");
    view = finder.findRequiredView(source, R.id.btnSelectDriver, "field 'btnSelectDriver'");
    target.btnSelectDriver = finder.castView(view, R.id.btnSelectDriver, "field 'btnSelectDriver'");
  }

  /**
   * Setting the fields to null drops the holder's references to the views once they are no longer
   * used.
   */
  @Override public void unbind(T target) {
    target.photoPerfil = null;
    target.driverName = null;
    target.modelCar = null;
    target.costOrder = null;
    target.calificacion = null;
    target.calificacionMsg = null;
    target.ivPhotoCar = null;
    target.btnSelectDriver = null;
  }
}
