/*
 * Connects ActivitySearchDestiny's views for ButterKnife. bind stores the required EditText in
 * tvInputSearch and sends debounced taps on the search button to onClickSearchPlace. unbind clears
 * the field, while the button's listener stays attached.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

public class ActivitySearchDestiny$$ViewBinder<T extends ActivitySearchDestiny> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_input_search, "field 'tvInputSearch'");
    target.tvInputSearch = finder.castView(view, R.id.tv_input_search, "field 'tvInputSearch'");
    view = finder.findRequiredView(source, R.id.button_search_place, "method 'onClickSearchPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSearchPlace();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvInputSearch = null;
  }
}
