/*
 * Connects an ActivityRiderOrigin_Back instance to its inflated layout. bind looks up each
 * required view by resource id in source through the Finder, casts it into the matching target
 * field, and attaches debounced click listeners that forward to the target's handler methods.
 * unbind later nulls the same eight view fields. bind can only succeed once the layout holding
 * these ids exists.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.lib.metallballmenu.widgets.MetaballMenu;

public class ActivityRiderOrigin_Back$$ViewBinder<T extends ActivityRiderOrigin_Back> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field or method. findRequiredView and
   * castView report it when the id is absent or the view has the wrong type, so binding fails at
   * once instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.my_location, "method 'seMyLocation'");
    // DebouncingOnClickListener ignores a click that follows too closely on one already handled,
    // so a quick double tap calls the handler once; every handler below is wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.seMyLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.button_menu, "method 'clickMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMenu();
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
    view = finder.findRequiredView(source, R.id.button_add_item, "method 'onClickAddItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAddItem();
      }
    });
    view = finder.findRequiredView(source, R.id.button_id_search_location, "method 'onClickSearchLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSearchLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.button_launch_alert, "method 'lanzarAlerta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lanzarAlerta();
      }
    });
  }

  /**
   * Only the eight view fields are cleared; the click listeners attached in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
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
