/*
 * Looks up the place name and place detail text views by id in the source view and stores them in
 * a HolderPlaceSearch; unbind sets both fields back to null.
 */
package com.jalnodex.app.taxifacil.client.ui.adapter.Holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnodex.app.taxifacil.client.R;

public class HolderPlaceSearch$$ViewBinder<T extends HolderPlaceSearch> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id raises an error here rather than leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.tv_place_name, "field 'placeName'");
    target.placeName = finder.castView(view, R.id.tv_place_name, "field 'placeName'");
    view = finder.findRequiredView(source, R.id.tv_place_detail, "field 'placeDetail'");
    target.placeDetail = finder.castView(view, R.id.tv_place_detail, "field 'placeDetail'");
  }

  @Override public void unbind(T target) {
    target.placeName = null;
    target.placeDetail = null;
  }
}
