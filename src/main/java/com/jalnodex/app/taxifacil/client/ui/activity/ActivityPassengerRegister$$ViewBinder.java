/*
 * Connects the passenger registration screen's views to its fields and click handlers. bind looks
 * each view up by id in source, casts it to the field's type and stores it on target. The terms
 * checkbox and the birth date button get both a field and a click listener, while the e-mail
 * search, accept and help buttons get only a listener. unbind is meant to follow bind: it clears
 * every field that bind set and leaves the listeners on the views.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

public class ActivityPassengerRegister$$ViewBinder<T extends ActivityPassengerRegister> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so a
    // layout lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.et_name, "field 'nombre'");
    // castView turns a view of the wrong type into an error that names the field, instead of a
    // bare class cast failure.
    target.nombre = finder.castView(view, R.id.et_name, "field 'nombre'");
    view = finder.findRequiredView(source, R.id.et_appater, "field 'apellidoPaterno'");
    target.apellidoPaterno = finder.castView(view, R.id.et_appater, "field 'apellidoPaterno'");
    view = finder.findRequiredView(source, R.id.et_apmater, "field 'apellidoMaterno'");
    target.apellidoMaterno = finder.castView(view, R.id.et_apmater, "field 'apellidoMaterno'");
    view = finder.findRequiredView(source, R.id.et_dni, "field 'dni'");
    target.dni = finder.castView(view, R.id.et_dni, "field 'dni'");
    view = finder.findRequiredView(source, R.id.et_codigo_verificador, "field 'numeroVerificador'");
    target.numeroVerificador = finder.castView(view, R.id.et_codigo_verificador, "field 'numeroVerificador'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'numeroCelular'");
    target.numeroCelular = finder.castView(view, R.id.et_phone, "field 'numeroCelular'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'email'");
    target.email = finder.castView(view, R.id.et_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.et_email_confirmation, "field 'confirmationEmail'");
    target.confirmationEmail = finder.castView(view, R.id.et_email_confirmation, "field 'confirmationEmail'");
    view = finder.findRequiredView(source, R.id.layout_email_cofirmation, "field 'layoutEmailConfirmation'");
    target.layoutEmailConfirmation = finder.castView(view, R.id.layout_email_cofirmation, "field "
        + "'layoutEmailConfirmation'");
    view = finder.findRequiredView(source, R.id.layout_dni_confirmation, "field 'layoutDniConfirmation'");
    target.layoutDniConfirmation = finder.castView(view, R.id.layout_dni_confirmation, "field "
        + "'layoutDniConfirmation'");
    view = finder.findRequiredView(source, R.id.layout_date_bird, "field 'layoutDateBird'");
    target.layoutDateBird = finder.castView(view, R.id.layout_date_bird, "field 'layoutDateBird'");
    view = finder.findRequiredView(source, R.id.layout_number_alert, "field 'layoutNumberAlert'");
    target.layoutNumberAlert = finder.castView(view, R.id.layout_number_alert, "field "
        + "'layoutNumberAlert'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'clave'");
    target.clave = finder.castView(view, R.id.et_pass, "field 'clave'");
    // The checkbox is both stored and listened to. A click has already toggled the box before
    // seeTerms runs, so seeTerms reads the new checked state.
    view = finder.findRequiredView(source, R.id.checkbox_terms, "field 'checkBoxTerms' and method 'seeTerms'");
    target.checkBoxTerms = finder.castView(view, R.id.checkbox_terms, "field 'checkBoxTerms'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.seeTerms();
      }
    });
    view = finder.findRequiredView(source, R.id.button_date_bird, "field 'btnDateBird' and method "
        + "'selectDateBirth'");
    target.btnDateBird = finder.castView(view, R.id.button_date_bird, "field 'btnDateBird'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.selectDateBirth();
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone_alert_1, "field 'etNumberAlert1'");
    target.etNumberAlert1 = finder.castView(view, R.id.et_phone_alert_1, "field 'etNumberAlert1'");
    view = finder.findRequiredView(source, R.id.et_phone_alert_2, "field 'etNumberAlert2'");
    target.etNumberAlert2 = finder.castView(view, R.id.et_phone_alert_2, "field 'etNumberAlert2'");
    view = finder.findRequiredView(source, R.id.et_phone_alert_3, "field 'etNumberAlert3'");
    target.etNumberAlert3 = finder.castView(view, R.id.et_phone_alert_3, "field 'etNumberAlert3'");
    // From here the buttons get no field on target. Only the listener keeps a reference, reaching
    // target through the final parameter.
    view = finder.findRequiredView(source, R.id.button_email_find, "method 'buscarEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.buscarEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.button_register_accept, "method 'registerPassenger'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.registerPassenger();
      }
    });
    view = finder.findRequiredView(source, R.id.button_help, "method 'showHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.showHelp();
      }
    });
  }

  /**
   * Sets each field that bind assigned back to null so target no longer refers to the views.
   * Nothing here removes the listeners added in bind, and they still call into target.
   */
  @Override public void unbind(T target) {
    target.nombre = null;
    target.apellidoPaterno = null;
    target.apellidoMaterno = null;
    target.dni = null;
    target.numeroVerificador = null;
    target.numeroCelular = null;
    target.email = null;
    target.confirmationEmail = null;
    target.layoutEmailConfirmation = null;
    target.layoutDniConfirmation = null;
    target.layoutDateBird = null;
    target.layoutNumberAlert = null;
    target.clave = null;
    target.checkBoxTerms = null;
    target.btnDateBird = null;
    target.etNumberAlert1 = null;
    target.etNumberAlert2 = null;
    target.etNumberAlert3 = null;
  }
}
