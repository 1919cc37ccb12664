/*
 * Holds username and password in private fields, with no constructor or accessors.
 */
package com.jalnodex.app.taxifacil.client.ui.viewModel;

public class ViewModelLogin {
	@SuppressWarnings("unused")
	private String username;
	@SuppressWarnings("unused")
	private String password;
}
