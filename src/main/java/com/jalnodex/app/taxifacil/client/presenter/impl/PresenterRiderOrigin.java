/*
 * Runs the rider's pickup screen: it remembers the id of the latest saved cab search, passes the
 * place-search request to the activity, and turns a chosen pickup point into either a
 * destination-picking step or a saved search that opens the driver-search screen. Each
 * save-and-launch path builds an EntitySearchCab, saves it through DaoSearchCab, reads back
 * getLastSearch() for the new id and sends that id in the SearchDriver.ID_SEARCH extra.
 * ConfigGeneral.isWhitDestinity() decides whether a destination is asked for first. Place-search
 * results come back through onResult, which pushes the chosen name, coordinates, country and
 * department to the activity.
 */
package com.jalnodex.app.taxifacil.client.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.jalnodex.app.taxifacil.client.aplication.ConfigGeneral;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterRiderOrigin;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityRiderOrigin;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoSearchCab;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntitySearchCab;
import com.jalnodex.app.taxifacil.client.ui.activity.AcivitySearchDriver;
import com.jalnodex.app.taxifacil.client.ui.util.ActivityKeys;
import com.sytetor.lib.android.util.text.Utiltext;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

public class PresenterRiderOrigin extends BasePresenterSesion implements IPresenterRiderOrigin
{
	private IActivityRiderOrigin iActivity;
	private DaoSearchCab daoSearchCab;
	/**
	 * Id of the latest saved search, set in onCreate, or -1 when none is stored;
	 * launchActivityLastSearchDriver passes it on unchanged, so -1 reaches the driver-search
	 * screen when there is no prior search.
	 */
	public int idLastSearch;


	public PresenterRiderOrigin(IActivityRiderOrigin iActivity) throws IllegalAccessException, InstantiationException, InvocationTargetException
	{
		super(iActivity);
		this.iActivity = iActivity;
		this.daoSearchCab = new DaoSearchCab();
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Read only in onCreate, so searches saved later by this presenter do not change
		// idLastSearch.
		EntitySearchCab entitySearchCab = this.daoSearchCab.getLastSearch();
		if(entitySearchCab !=null)
		{
			this.idLastSearch = entitySearchCab.idSearch	;
		}else
		{
			this.idLastSearch = -1;
		}

		this.iActivity.setDataUser(getModelClientSesion());
	}

	@Override
	public void launchSearchLocation()
	{
		// The intent carries no target or extras here; the activity gets it with the
		// SEARCH_LOCATION request code, which onResult matches.
		Intent i  = new Intent();
		this.iActivity.launchSearchLocation(i,ActivityKeys.RequestCode.RiderOrigin.SEARCH_LOCATION);
	}

	@Override
	public void launchActivitySearchDriver(int idSearch)
	{
		// The driver-search presenter reads SearchDriver.ID_SEARCH in its onCreate, defaulting to
		// 0 when absent.
		Intent i = new Intent(getContext(), AcivitySearchDriver.class);
		i.putExtra("SearchDriver.ID_SEARCH",idSearch);
		getContext().startActivity(i);
	}

	@Override
	public void launchActivityLastSearchDriver()
	{
		this.launchActivitySearchDriver(this.idLastSearch);
	}

	@Override
	public void searchDestiny(LatLng position, String addressName,String reference, int tipoServicio, String pais, String departamento)
	{
		pais = Utiltext.normalizar(pais);
		// A null or empty department becomes an empty string before normalizing, while pais is
		// normalized as given.
		departamento =TextUtils.isEmpty(departamento)?"":departamento;
		departamento = Utiltext.normalizar(departamento);
		if(ConfigGeneral.isWhitDestinity())
		{
			// Destination flow: all pickup data travels in RiderDestiny.* extras and is handed to
			// the activity with the SEARCH_DESTINY request code.
			Intent intent  = new Intent();
			intent.putExtra("RiderDestiny.LAT", position.latitude);
			intent.putExtra("RiderDestiny.LON", position.longitude);
			intent.putExtra("RiderDestiny.ADDRESS_NAME", addressName);
			intent.putExtra("RiderDestiny.ADDRESS_REFERENCE", reference);
			intent.putExtra("RiderDestiny.TIPO_SERVICIO", tipoServicio);
			intent.putExtra("RiderDestiny.PAIS" , pais);
			intent.putExtra("RiderDestiny.DEPARTAMENTO",departamento);

			this.iActivity.launchSearchDestiny(intent,ActivityKeys.RequestCode.RiderDestiny.SEARCH_DESTINY);
		}else
		{
			// Without a destination step the search is saved and the driver search starts at once.
			launchActivitySearDriverWhitoutDestiny(position,addressName,reference,pais,departamento,tipoServicio);
		}
	}

	/**
	 * Stores origin and destination as the same point, name and reference, then opens the
	 * driver-search screen.
	 */
	public void launchActivitySearDriverWhitoutDestiny(LatLng position, String addressName, String addressReference,String pais, String departamento, int tipoServicio)
	{
		EntitySearchCab entitySearchCab = new EntitySearchCab();
		entitySearchCab.p1Latitud  =position.latitude;
		entitySearchCab.p1Longitud  =position.longitude;
		entitySearchCab.p2Latitud	 =position.latitude;
		entitySearchCab.p2Longitud  =position.longitude;
		entitySearchCab.p1Name      =  addressName;
		entitySearchCab.p2Name      =  addressName;
		entitySearchCab.dateCreated = new Date();
		entitySearchCab.p1Reference = addressReference;
		entitySearchCab.p2Reference = addressReference;
		entitySearchCab.tipoServicio = tipoServicio;
		entitySearchCab.pais  =pais;
		entitySearchCab.departamento = departamento;
		this.daoSearchCab.saveSearch(entitySearchCab);
		// The id is taken from the most recent stored search rather than from saveSearch, so it
		// depends on this save being the latest row.
		int idLast = this.daoSearchCab.getLastSearch().idSearch;
		Intent i = new Intent(getContext(), AcivitySearchDriver.class);
		i.putExtra("SearchDriver.ID_SEARCH",idLast);
		getContext().startActivity(i);
	}

	/**
	 * Same save-and-launch flow with separate origin and destination, empty references, a stored
	 * vehicle type, and fixed country and department values in place of caller input.
	 */
	@Override
	public void launchActivitySearDriverWhitDestiny(LatLng positionInitial, String addressNameInitial, LatLng positionDestiny, String addressNameDestiny, int tipoServicio, int tipoVehiculo)
	{
		EntitySearchCab entitySearchCab = new EntitySearchCab();
		entitySearchCab.p1Latitud  =positionInitial.latitude;
		entitySearchCab.p1Longitud  =positionInitial.longitude;
		entitySearchCab.p2Latitud	 =positionDestiny.latitude;
		entitySearchCab.p2Longitud  =positionDestiny.longitude;
		entitySearchCab.p1Name      =  addressNameInitial;
		entitySearchCab.p2Name      =  addressNameDestiny;
		entitySearchCab.dateCreated = new Date();
		entitySearchCab.p1Reference = "";
		entitySearchCab.p2Reference = "";
		entitySearchCab.tipoServicio = tipoServicio;
		entitySearchCab.tipoVehiculo = tipoVehiculo;
		entitySearchCab.pais  ="PERU";
		entitySearchCab.departamento = "SinDep";
		this.daoSearchCab.saveSearch(entitySearchCab);
		int idLast = this.daoSearchCab.getLastSearch().idSearch;
		Intent i = new Intent(getContext(), AcivitySearchDriver.class);
		i.putExtra("SearchDriver.ID_SEARCH",idLast);
		getContext().startActivity(i);
	}

	/**
	 * Delivery variant: the delivery JSON string is kept in p1Reference, no vehicle type is set,
	 * and country and department are fixed as in the destination variant.
	 */
	@Override
	public void launchActivitySearDriverWhitDelivery(LatLng positionInitial, String addressNameInitial, LatLng positionDestiny, String addressNameDestiny, int tipoServicio, String jsondelivery)
	{
		EntitySearchCab entitySearchCab = new EntitySearchCab();
		entitySearchCab.p1Latitud  =positionInitial.latitude;
		entitySearchCab.p1Longitud  =positionInitial.longitude;
		entitySearchCab.p2Latitud	 =positionDestiny.latitude;
		entitySearchCab.p2Longitud  =positionDestiny.longitude;
		entitySearchCab.p1Name      =  addressNameInitial;
		entitySearchCab.p2Name      =  addressNameDestiny;
		entitySearchCab.dateCreated = new Date();
		entitySearchCab.p1Reference = jsondelivery;
		entitySearchCab.p2Reference = "";
		entitySearchCab.tipoServicio = tipoServicio;
		entitySearchCab.pais  ="PERU";
		entitySearchCab.departamento = "SinDep";
		this.daoSearchCab.saveSearch(entitySearchCab);
		int idLast = this.daoSearchCab.getLastSearch().idSearch;
		Intent i = new Intent(getContext(), AcivitySearchDriver.class);
		i.putExtra("SearchDriver.ID_SEARCH",idLast);
		getContext().startActivity(i);
	}

	@Override
	public void onResult(int requestCode, int resultCode, Intent data)
	{
		super.onResult(requestCode, resultCode, data);

		// Only a SELECT_PLACE result for the SEARCH_LOCATION request is handled here; other codes
		// stop after the base class sees them.
		if(requestCode ==ActivityKeys.RequestCode.RiderOrigin.SEARCH_LOCATION && resultCode== ActivityKeys.ResultCode.SearchDestiny.SELECT_PLACE)
		{
			String name = data.getStringExtra("SearchDestiny.LOC_NAME");
			// -1 is the default for a missing coordinate; the update is skipped when either value
			// equals -1, including a place whose real coordinate is exactly -1.0.
			double latitude = data.getDoubleExtra("SearchDestiny.LOC_LATITUDE", -1);
			double longitude = data.getDoubleExtra("SearchDestiny.LOC_LONGITUDE", -1);
			String pais = data.getStringExtra("SearchDestiny.PAIS");
			String departamento = data.getStringExtra("SearchDestiny.DEPARTAMENTO");
			if (latitude != -1 && longitude != -1)
			{
				iActivity.updateLocalization(name, latitude, longitude,pais,departamento);
			}
		}

	}

	/**
	 * On DESTINY_FOUND, reads RiderOrigin.ID_SEARCH (default -1) and opens the driver-search
	 * screen with that id.
	 */
	private void onResultSearchDestiny(int resultCode,Intent data)
	{
		if(ActivityKeys.ResultCode.RiderDestiny.DESTINY_FOUND==resultCode){
			int idSearch = data.getIntExtra("RiderOrigin.ID_SEARCH",-1);
			this.launchActivitySearchDriver(idSearch);
		}
	}

}
