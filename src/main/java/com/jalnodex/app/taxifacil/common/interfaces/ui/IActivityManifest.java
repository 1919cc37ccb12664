/*
 * Activity side of the manifest check; the presenter calls launchLogin when the app may continue.
 */
package com.jalnodex.app.taxifacil.common.interfaces.ui;

import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

public interface IActivityManifest extends IBaseActivity {
    void launchLogin();
}
