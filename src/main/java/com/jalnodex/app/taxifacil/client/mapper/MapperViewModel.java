/*
 * Turns stored found-driver entities into ViewModelDriverFound items; the list overload calls the
 * single-entity overload for each element.
 */
package com.jalnodex.app.taxifacil.client.mapper;

import com.jalnodex.app.taxifacil.client.peristence.entity.EntityDriverFound;
import com.jalnodex.app.taxifacil.client.ui.viewModel.ViewModelDriverFound;

import java.util.ArrayList;
import java.util.List;

public class MapperViewModel {

    public  static  class  MViewModelDriver {
        /**
         * Returns a new list in input order with one view model per entity, so an empty input
         * gives an empty list and a null input throws NullPointerException.
         */
        public static List<ViewModelDriverFound> map(List<EntityDriverFound> entitysCabs) {
            List<ViewModelDriverFound> viewModels = new ArrayList<>();

            for (EntityDriverFound entity: entitysCabs) {
                ViewModelDriverFound newViewModel = map(entity);
                viewModels.add(newViewModel);
            }

            return viewModels;
        }

        /**
         * Copies id, position, name, photo, car id, cost and both rating counts; the driver's GCM
         * token and phone are not passed to the view.
         */
        public static ViewModelDriverFound map(EntityDriverFound entity) {
            ViewModelDriverFound newViewModel = new ViewModelDriverFound();
                newViewModel.idConductor = entity.idConductor;
                newViewModel.latitud = entity.p1Latitud;
                newViewModel.longitud = entity.p1Longitud;
                newViewModel.nameDriver = entity.nameConductor;
                newViewModel.urlPhoto = entity.photoUrl;
            newViewModel.idCar = entity.idCar;
                newViewModel.costOrder = entity.costOrder;
                newViewModel.calificacionesPositivas = entity.califcacioesPositivas;
                newViewModel.totalCalificaciones = entity.calificacionesTotales;
            return newViewModel;
        }

    }
}
