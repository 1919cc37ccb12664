/*
 * Binds the five text fields of ActivityDeliveryDetails and attaches click handlers to the accept
 * button, the terms label and the help button. Each handler calls the matching method on the
 * target. unbind clears only the field references; the click listeners stay on their views.
 */
package com.jalnodex.app.taxifacil.client.ui.activity.delivery;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

public class ActivityDeliveryDetails$$ViewBinder<T extends ActivityDeliveryDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws with the quoted description if its id is missing, so the layout
    // must contain all eight views looked up here.
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etDetalleMsg'");
    target.etDetalleMsg = finder.castView(view, R.id.et_msg, "field 'etDetalleMsg'");
    view = finder.findRequiredView(source, R.id.et_contact_receive, "field 'etContactReceive'");
    target.etContactReceive = finder.castView(view, R.id.et_contact_receive, "field 'etContactReceive'");
    view = finder.findRequiredView(source, R.id.et_contact_send, "field 'etContactSend'");
    target.etContactSend = finder.castView(view, R.id.et_contact_send, "field 'etContactSend'");
    view = finder.findRequiredView(source, R.id.et_phone_receive, "field 'etPhoneReceive'");
    target.etPhoneReceive = finder.castView(view, R.id.et_phone_receive, "field 'etPhoneReceive'");
    view = finder.findRequiredView(source, R.id.et_phone_send, "field 'etPhoneSend'");
    target.etPhoneSend = finder.castView(view, R.id.et_phone_send, "field 'etPhoneSend'");
    // Views that only carry a click handler are not stored on the target. The lookup exists just
    // to attach the debounced listener.
    view = finder.findRequiredView(source, R.id.button_register_accept, "method 'sendDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.label_see_terms_and_conditions, "method 'seeTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.seeTerms();
      }
    });
    view = finder.findRequiredView(source, R.id.button_help, "method 'showHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showHelp();
      }
    });
  }

  /**
   * Nulling the fields keeps the target from referring to views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.etDetalleMsg = null;
    target.etContactReceive = null;
    target.etContactSend = null;
    target.etPhoneReceive = null;
    target.etPhoneSend = null;
  }
}
