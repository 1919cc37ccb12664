/*
 * ButterKnife binder for PlacesSearchFragment: bind puts the rv_places view into rvPlaces, and
 * unbind clears it.
 */
package com.jalnodex.app.taxifacil.client.ui.Places;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnodex.app.taxifacil.client.R;

public class PlacesSearchFragment$$ViewBinder<T extends com.jalnodex.app.taxifacil.client.ui.Places.PlacesSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Throws if rv_places is absent, naming the field in the message.
    view = finder.findRequiredView(source, R.id.rv_places, "field 'rvPlaces'");
    target.rvPlaces = finder.castView(view, R.id.rv_places, "field 'rvPlaces'");
  }

  @Override
  public void unbind(T target) {
    target.rvPlaces = null;
  }
}
