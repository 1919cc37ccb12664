/*
 * Looks up the tv_msg view in the given source and stores it in the tvMsgLoad field of
 * ActivitySplashTaxi. unbind clears that field again.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnodex.app.taxifacil.client.R;

public class ActivitySplashTaxi$$ViewBinder<T extends ActivitySplashTaxi> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the layout has no tv_msg view.
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsgLoad'");
    target.tvMsgLoad = finder.castView(view, R.id.tv_msg, "field 'tvMsgLoad'");
  }

  @Override public void unbind(T target) {
    target.tvMsgLoad = null;
  }
}
