/*
 * Declares the callback run when a ViewModelPlaceSearch result is selected.
 */
package com.jalnodex.app.taxifacil.client.interfaces.ui;

import com.jalnodex.app.taxifacil.client.ui.viewModel.ViewModelPlaceSearch;

public interface IActivityPlacesSearch {
    void onClickSelectPlace(ViewModelPlaceSearch modelId);
}
