/*
 * Callback that receives the Address resolved for a latitude and longitude pair.
 */
package com.sytetor.lib.android.util.location;

import android.location.Address;

public interface IGetAdressName {
    void onResultAddressName(double latitude, double longitude, Address address);
}
