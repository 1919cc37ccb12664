/*
 * Collects the destination of a trip whose pickup point came from the launching intent. onCreate
 * reads the pickup coordinates, address, reference, service type, country and department. When the
 * activity submits a destination, launchActivitySearDriver rejects trips across countries and
 * across departments, with an exception when both department names contain LIMA. It then saves the
 * search through DaoSearchCab, reads back the newest saved search id and starts the driver-search
 * activity with it. launchSearchLocation and onResult make a round trip to the place search and
 * pass the chosen place back to the activity.
 */
package com.jalnodex.app.taxifacil.client.presenter.impl;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterRiderDestiny;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityRiderDestiny;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoSearchCab;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntitySearchCab;
import com.jalnodex.app.taxifacil.client.ui.activity.AcivitySearchDriver;
import com.jalnodex.app.taxifacil.client.ui.util.ActivityKeys;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.text.Utiltext;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

public class PresenterRiderDestitny extends BasePresenterSesion implements IPresenterRiderDestiny {
    private IActivityRiderDestiny iActivity;

    /**
     * -1 when the intent lacks the coordinate.
     */
    private double p1Lat;
    private double p1Lon;
    private String addressName;
    private String adderessReference;
    private DaoSearchCab daoSearchCab;
    private int tipoServicio;
    /**
     * Public and overwritten with the normalized value during the country check, so the saved
     * search holds the normalized form.
     */
    public String paisOrigin;
    public String departamentoOrigin;

    public PresenterRiderDestitny(IActivityRiderDestiny iActivity) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        super(iActivity);
        this.iActivity = iActivity;
        daoSearchCab = new DaoSearchCab();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        p1Lat = getContext().getIntent().getDoubleExtra("RiderDestiny.LAT", -1);
        p1Lon = getContext().getIntent().getDoubleExtra("RiderDestiny.LON", -1);
        addressName = getContext().getIntent().getStringExtra("RiderDestiny.ADDRESS_NAME");
        adderessReference = getContext().getIntent().getStringExtra("RiderDestiny.ADDRESS_REFERENCE");
        tipoServicio = getContext().getIntent().getIntExtra("RiderDestiny.TIPO_SERVICIO", -1);
        paisOrigin=getContext().getIntent().getStringExtra("RiderDestiny.PAIS");
        departamentoOrigin=getContext().getIntent().getStringExtra("RiderDestiny.DEPARTAMENTO");
    }


    @Override
    public void launchActivitySearDriver(LatLng positionDestiny, String addressName, String addressReference, String pais, String departamento) {
        //restricciones
        boolean permitido = true;
        //valida interpaises
        if (pais != null && paisOrigin != null) {
            // Both sides are normalized before comparing; the check is skipped when either country
            // is null.
            pais = Utiltext.normalizar(pais);
            paisOrigin = Utiltext.normalizar(paisOrigin);
            Log.i("PAISES", paisOrigin + ">" + pais);
            if (!pais.equals(paisOrigin))
                permitido = false;
        }

        if (permitido == false) {
            UtilDialogAlert.showAlert(getContext(), "Alerta", "Lo sentimos, no tenemos taxis interpaises. Por favor escoja otro destino u origen");
            return;
        }

        // The department check starts from permitted, independent of the country check that
        // already returned on failure.
        permitido = true;
        //valida interdepartamento
        if(departamento != null && departamentoOrigin != null){
            departamento = Utiltext.normalizar(departamento) ;
            departamentoOrigin = Utiltext.normalizar(departamentoOrigin);

            // Example: origin CUSCO, destination LIMA: the origin lacks LIMA and the names differ,
            // so the trip is rejected; origin LIMA, destination LIMA PROVINCIAS both contain LIMA
            // and pass, and equal names always pass.
            Log.i("DPA", departamentoOrigin+ ">" + departamento );

            // trips between departments named after Lima are allowed
            if ((!departamento.contains("LIMA") || !departamentoOrigin.contains("LIMA")) && !departamento.equals(departamentoOrigin))
                permitido = false;
        }

        if (permitido == false) {
            UtilDialogAlert.showAlert(getContext(), "Alerta", "Lo sentimos, no tenemos taxis interdepartamentales. Por favor escoja otro destino u origen");
            return;
        }


        EntitySearchCab entitySearchCab = new EntitySearchCab();
        entitySearchCab.p1Latitud = p1Lat;
        entitySearchCab.p1Longitud = p1Lon;
        entitySearchCab.p2Latitud = positionDestiny.latitude;
        entitySearchCab.p2Longitud = positionDestiny.longitude;
        // this.addressName is the pickup name from the intent, while the parameter addressName of
        // the same name is the destination.
        entitySearchCab.p1Name = this.addressName;
        entitySearchCab.p2Name = addressName;
        entitySearchCab.dateCreated = new Date();
        entitySearchCab.p1Reference = adderessReference;
        entitySearchCab.p2Reference = addressReference;
        entitySearchCab.tipoServicio=tipoServicio;
        // Country and department are stored for the origin only, in normalized form when the
        // checks above ran.
        entitySearchCab.pais=paisOrigin;
        entitySearchCab.departamento=departamentoOrigin;
        daoSearchCab.saveSearch(entitySearchCab);
        // The id is read back as the newest stored search, which relies on saveSearch having
        // completed before this call.
        int idLast = daoSearchCab.getLastSearch().idSearch;
        returnCab(idLast);
    }

    private void returnCab(int   idLast) {

        launchActivitySearchDriver(idLast );
    }

    public void launchActivitySearchDriver(int idSearch) {
        Intent i = new Intent(getContext(), AcivitySearchDriver.class);
        // The driver-search screen receives only the search id and loads the trip from the stored
        // search.
        i.putExtra("SearchDriver.ID_SEARCH", idSearch);
        getContext().startActivity(i);
    }


    @Override
    public void launchSearchLocation() {
        Intent i = new Intent();
        // An empty intent is passed; the activity starts the place search with the request code
        // that onResult checks.
        iActivity.launchSearchLocation(i, ActivityKeys.RequestCode.RiderDestiny.SEARCH_LOCATION);
    }


    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // The base class handles its own request codes before this presenter looks at the place
        // search.
        super.onResult(requestCode, resultCode, data);
        // 3223: destination search request, 12121: a location was chosen
        if (requestCode == ActivityKeys.RequestCode.RiderDestiny.SEARCH_LOCATION) {
            if (resultCode == ActivityKeys.ResultCode.SearchDestiny.SELECT_PLACE) {
                String name = data.getStringExtra("SearchDestiny.LOC_NAME");
                double latitude = data.getDoubleExtra("SearchDestiny.LOC_LATITUDE", -1);
                double longitude = data.getDoubleExtra("SearchDestiny.LOC_LONGITUDE", -1);
                String pais = data.getStringExtra("SearchDestiny.PAIS");
                String departamento = data.getStringExtra("SearchDestiny.DEPARTAMENTO");
                // -1 marks a missing coordinate, so a result without coordinates is dropped; a
                // place lying exactly at -1 is dropped too.
                if (latitude == -1 || longitude == -1)
                    return;
                iActivity.updateLocalization(name, latitude, longitude, pais, departamento);
            }
        }
    }


}
