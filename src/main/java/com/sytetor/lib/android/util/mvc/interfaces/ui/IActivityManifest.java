/*
 * Activity view contract that can additionally open the login screen.
 */
package com.sytetor.lib.android.util.mvc.interfaces.ui;

public interface IActivityManifest extends IBaseActivity {
	public void launchLogin();
}
