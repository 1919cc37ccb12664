/*
 * Operating system code for the device; Android, as 1, is the only one defined.
 */
package com.jalnodex.app.taxifacil.common.proxy.constants;

public class DeviceSoCons {

    public final static int SO_ANDROID = 1;
}
