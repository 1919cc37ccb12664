/*
 * Attaches the finished-trip screen's positive and negative rating buttons to their click methods
 * on target, debounced so a rapid double tap calls each method once. No fields are bound, so
 * unbind has nothing to clear, and the listeners stay on the views.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

public class ActivityRaiceFinished$$ViewBinder<T extends ActivityRaiceFinished> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_experience_positive, "method "
        + "'clicExperiencePositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clicExperiencePositive();
      }
    });
    view = finder.findRequiredView(source, R.id.button_experience_negative, "method "
        + "'clicExperienceNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clicExperienceNegative();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
