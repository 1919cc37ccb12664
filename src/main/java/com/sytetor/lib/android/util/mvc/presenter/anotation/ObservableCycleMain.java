/*
 * Field marker telling BasePresenter to build the field as a lifecycle observer and register it;
 * kept at runtime so reflection can read it.
 */
package com.sytetor.lib.android.util.mvc.presenter.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
public @interface ObservableCycleMain {
}
