/*
 * Binds RecuperarActivity's email field and recovery button from the source views and routes
 * button clicks to recuperarClave. unbind clears both field references.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

public class RecuperarActivity$$ViewBinder<T extends RecuperarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws, naming the quoted description, if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.correo_principal, "field 'etCorreo'");
    target.etCorreo = finder.castView(view, R.id.correo_principal, "field 'etCorreo'");
    view = finder.findRequiredView(source, R.id.btn_recuperar_clave, "field 'btnRecuperarClave' and method 'recuperarClave'");
    target.btnRecuperarClave = finder.castView(view, R.id.btn_recuperar_clave, "field 'btnRecuperarClave'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // two recovery requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recuperarClave();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etCorreo = null;
    target.btnRecuperarClave = null;
  }
}
