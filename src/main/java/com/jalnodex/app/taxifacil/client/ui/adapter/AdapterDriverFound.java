/*
 * Fills driver cards in a RecyclerView from a list of ViewModelDriverFound entries: each card
 * shows the driver's name, car model, a cost prefixed with "S/.", an optional star rating and two
 * photos loaded with Picasso. The caller's click listener is attached both to the card and to its
 * select button, and the button's tag carries the driver's idConductor so the listener can tell
 * which driver was picked. The list is kept by reference, so the caller's later changes reach the
 * adapter.
 */
package com.jalnodex.app.taxifacil.client.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.aplication.ConfigGeneral;
import com.jalnodex.app.taxifacil.client.ui.adapter.Holder.DriverFoundHolder;
import com.jalnodex.app.taxifacil.client.ui.viewModel.ViewModelDriverFound;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterDriverFound extends RecyclerView.Adapter<DriverFoundHolder> {

    private Context context;
    private View.OnClickListener clickListener;
    private List<ViewModelDriverFound> modelsDriver;

    public AdapterDriverFound(Context context, List<ViewModelDriverFound> modelsDriver, View.OnClickListener clickListener) {
        this.context = context;
        this.modelsDriver = modelsDriver;
        this.clickListener = clickListener;
    }

    @Override
    public DriverFoundHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_driver_item, viewGroup, false);
        v.setOnClickListener(clickListener);

        DriverFoundHolder pvh = new DriverFoundHolder(v);
        pvh.btnSelectDriver.setOnClickListener(clickListener);
        return pvh;
    }

    @Override
    public void onBindViewHolder(DriverFoundHolder holder, int position) {

        ViewModelDriverFound model = modelsDriver.get(position);
        holder.driverName.setText(model.nameDriver);
        holder.modelCar.setText(model.modelCar);
        holder.costOrder.setText("S/." + model.costOrder);

        if(ConfigGeneral.showCalificationDriver()) {
            // With no ratings yet, the text message takes the bar's place, and the division below
            // is never reached with a zero total.
            if (model.totalCalificaciones == 0) {
                holder.calificacionMsg.setVisibility(View.VISIBLE);
                holder.calificacion.setVisibility(View.GONE);
            } else {
                holder.calificacionMsg.setVisibility(View.GONE);
                holder.calificacion.setVisibility(View.VISIBLE);
                //1.0 * Integer / Integer
                float calificacion = (model.calificacionesPositivas * 1.0f / model.totalCalificaciones * 1.0f) * 5.0f;
                // The 1.0f on the first operand makes the division floating point: 8 positive out
                // of 10 ratings gives 0.8 * 5 = 4.0 stars, where integer division would give 0.
                holder.calificacion.setRating(calificacion);
            }
        }
        else
        {
            // Both views are hidden explicitly because a recycled card may still show one of them
            // from an earlier bind.
            holder.calificacionMsg.setVisibility(View.GONE);
            holder.calificacion.setVisibility(View.GONE);
        }

        Log.i("PHOTO_URL",model.urlPhoto);

        // Rewrites the URL stored in the model itself; a later bind changes nothing more, because
        // the new path no longer contains the old segment.
        model.urlPhoto = model.urlPhoto.replace("/api/v4/anexos","/api/v4_chimbote/anexos");
        String urlPhotoCar = model.urlPhoto.replace("photo/driver","photo/car");
        // The car photo URL is the driver URL with the folder and file name swapped, e.g.
        // .../photo/driver/12.png becomes .../photo/car/34.png for idConductor 12 and idCar 34.
        urlPhotoCar = urlPhotoCar.replace(model.idConductor+".png", model.idCar+".png");

        Log.i("PHOTO_URL","CAR:"+urlPhotoCar);

        Picasso.with(context).load(model.urlPhoto)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.drawable.ic_private_driver_sel)
                .into(holder.photoPerfil);

        Picasso.with(context).load(urlPhotoCar)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.drawable.ic_car_not_available)
                .into(holder.ivPhotoCar);

        holder.btnSelectDriver.setTag(model.idConductor);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return modelsDriver.size();
    }
}
