/*
 * Field marker telling BasePresenter to fill the field with a new instance of its type; kept at
 * runtime so reflection can see it.
 */
package com.sytetor.lib.android.util.mvc.presenter.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InstanceByDefault {

}
