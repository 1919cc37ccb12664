/*
 * Holds the views of one driver card so the adapter can fill them without searching the layout on
 * each bind; ButterKnife fills the annotated fields from the ids given in @Bind.
 */
package com.jalnodex.app.taxifacil.client.ui.adapter.Holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalnodex.app.taxifacil.client.R;

public class DriverFoundHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.image_photo_driver)
    public ImageView photoPerfil;

    @Bind(R.id.tv_driver_name)
    public TextView driverName;

    @Bind(R.id.tv_model_car)
    public TextView modelCar;

    @Bind(R.id.tv_cost_travel)
    public TextView costOrder;

    @Bind(R.id.calificacion)
    public RatingBar calificacion;

    @Bind(R.id.calificacion_msg)
    public TextView calificacionMsg;

    @Bind(R.id.iv_photo_car)
    public ImageView ivPhotoCar;

    @Bind(R.id.btnSelectDriver)
    public Button btnSelectDriver;


    public DriverFoundHolder(View itemView) {
        super(itemView);
        // Must run in the constructor, because the adapter reads btnSelectDriver right after
        // creating the holder.
        ButterKnife.bind(this,itemView);
    }

}
