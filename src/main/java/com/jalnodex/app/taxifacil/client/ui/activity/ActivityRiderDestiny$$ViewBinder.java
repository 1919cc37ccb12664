/*
 * Connects ActivityRiderDestiny's views for ButterKnife. bind looks up two text views into the
 * target's fields and adds click listeners that forward taps on four views to the matching target
 * methods. unbind clears only the two fields.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

public class ActivityRiderDestiny$$ViewBinder<T extends ActivityRiderDestiny> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source's layout. The description
    // string names the field or method in that error, and castView uses it when the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tv_my_location, "field 'tvMyLocation'");
    target.tvMyLocation = finder.castView(view, R.id.tv_my_location, "field 'tvMyLocation'");
    view = finder.findRequiredView(source, R.id.tv_reference, "field 'tvReference'");
    target.tvReference = finder.castView(view, R.id.tv_reference, "field 'tvReference'");
    view = finder.findRequiredView(source, R.id.my_location, "method 'seMyLocation'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls the target method
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.seMyLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.button_search_driver, "method 'onClickSearchDriver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSearchDriver();
      }
    });
    view = finder.findRequiredView(source, R.id.button_add_reference, "method 'onClickAddReference'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAddReference();
      }
    });
    view = finder.findRequiredView(source, R.id.button_id_search_location, "method 'onClickSearchLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSearchLocation();
      }
    });
  }

  /**
   * The click listeners set in bind stay on their views; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.tvMyLocation = null;
    target.tvReference = null;
  }
}
