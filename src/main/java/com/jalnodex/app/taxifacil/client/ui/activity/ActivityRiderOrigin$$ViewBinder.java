/*
 * Wires the rider-origin screen's views to its fields and click handlers. bind looks up each view
 * by id in the given source, casts it into the matching field of the target, and attaches
 * debouncing click listeners that call the target's handler methods. unbind clears the view fields
 * again. bind must run after the layout holding these ids exists, and unbind drops only the field
 * references, leaving the listeners on the views.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;

/**
 * T is bounded to the activity so the generated code can write its package-private fields and call
 * its handler methods directly.
 */
public class ActivityRiderOrigin$$ViewBinder<T extends ActivityRiderOrigin> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The search-driver button is the only view used both as a field and as a click target, so one
    // lookup serves both the assignment and the listener.
    view = finder.findRequiredView(source, R.id.button_search_driver, "field 'btnSearchDriver' and method 'onClickSearchDriver'");
    target.btnSearchDriver = finder.castView(view, R.id.button_search_driver, "field 'btnSearchDriver'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has re-enabled clicks after the previous one, so a quick double tap launches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchDriver();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_origin_diretion, "field 'tvOriginDirection'");
    target.tvOriginDirection = finder.castView(view, R.id.tv_origin_diretion, "field 'tvOriginDirection'");
    view = finder.findRequiredView(source, R.id.tv_destiny_diretion, "field 'tvDestinyDirection'");
    target.tvDestinyDirection = finder.castView(view, R.id.tv_destiny_diretion, "field 'tvDestinyDirection'");
    view = finder.findRequiredView(source, R.id.tv_my_location, "field 'tvMyLocation'");
    target.tvMyLocation = finder.castView(view, R.id.tv_my_location, "field 'tvMyLocation'");
    view = finder.findRequiredView(source, R.id.tv_reference, "field 'tvReference'");
    target.tvReference = finder.castView(view, R.id.tv_reference, "field 'tvReference'");
    view = finder.findRequiredView(source, R.id.ll_buscar_taxi, "field 'llBuscarTaxi'");
    target.llBuscarTaxi = finder.castView(view, R.id.ll_buscar_taxi, "field 'llBuscarTaxi'");
    view = finder.findRequiredView(source, R.id.layout_pie_servicio, "field 'llPieServicio'");
    target.llPieServicio = finder.castView(view, R.id.layout_pie_servicio, "field 'llPieServicio'");
    view = finder.findRequiredView(source, R.id.ll_menu_button, "field 'llMenuButton'");
    target.llMenuButton = finder.castView(view, R.id.ll_menu_button, "field 'llMenuButton'");
    view = finder.findRequiredView(source, R.id.metaball_menu, "field 'menuMetal'");
    target.menuMetal = finder.castView(view, R.id.metaball_menu, "field 'menuMetal'");
    view = finder.findRequiredView(source, R.id.label_service_description, "field 'labelService'");
    target.labelService = finder.castView(view, R.id.label_service_description, "field 'labelService'");
    view = finder.findRequiredView(source, R.id.center_popup, "field 'centerPopup'");
    target.centerPopup = finder.castView(view, R.id.center_popup, "field 'centerPopup'");
    // Origin search is reachable from two views, this button and the place-A row, each getting its
    // own listener that calls the same handler; the destination pair below follows the same
    // pattern.
    view = finder.findRequiredView(source, R.id.button_search_origin, "method 'onClickSearchOrigin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchOrigin();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_place_a, "method 'onClickSearchOrigin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchOrigin();
      }
    });
    view = finder.findRequiredView(source, R.id.button_search_destiny, "method 'onClickSearchDestiny'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchDestiny();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_place_b, "method 'onClickSearchDestiny'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchDestiny();
      }
    });
    // Views bound only for clicks get no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.my_location, "method 'seMyLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seMyLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.button_menu, "method 'clickMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.button_add_reference, "method 'onClickAddReference'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddReference();
      }
    });
    view = finder.findRequiredView(source, R.id.button_add_item, "method 'onClickAddItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddItem();
      }
    });
    view = finder.findRequiredView(source, R.id.button_id_search_location, "method 'onClickSearchLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.button_launch_alert, "method 'lanzarAlerta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lanzarAlerta();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnSearchDriver = null;
    target.tvOriginDirection = null;
    target.tvDestinyDirection = null;
    target.tvMyLocation = null;
    target.tvReference = null;
    target.llBuscarTaxi = null;
    target.llPieServicio = null;
    target.llMenuButton = null;
    target.menuMetal = null;
    target.labelService = null;
    target.centerPopup = null;
  }
}
