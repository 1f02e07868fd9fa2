/*
 * RecyclerView adapter that shows each Meter's name and number in an inflated meter_item row and
 * reports row taps by adapter position. Each holder sets itself as its row's click listener and
 * forwards taps to the adapter's itemClickListener. That listener stays null until a caller
 * assigns it, and taps are ignored while it is null. The meters list is kept by reference, so a
 * caller that changes it must notify the adapter.
 */
package app.welverio.purchase;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synarc.app.welverio.R;

import java.util.List;

public class MeterAdapter extends RecyclerView.Adapter<MeterAdapter.MeterViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public List<Meter> meters;
    public Context context;
    public ItemClickListener itemClickListener;

    public MeterAdapter(Context context, List<Meter> meters){
        this.context = context;
        this.meters = meters;
    }

    @Override
    public MeterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView attach the row itself while parent
        // still supplies the layout params.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.meter_item, parent, false);
        return new MeterViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MeterViewHolder holder, int position) {
        Meter meter = meters.get(position);
        holder.meterNameView.setText(meter.name);
        holder.meterNumberView.setText(meter.number);
    }

    @Override
    public int getItemCount() {
        return meters.size();
    }

    /**
     * Declared as an inner class so each holder reads the adapter's current itemClickListener at
     * the moment of the tap.
     */
    public class MeterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView meterNameView;
        public TextView meterNumberView;

        public MeterViewHolder(View view){
            super(view);
            meterNameView = (TextView) view.findViewById(R.id.Metername);
            meterNumberView = (TextView) view.findViewById(R.id.meterNumber);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // NO_POSITION comes back when the row was removed or the data changed before the
                // next layout, so such taps are dropped.
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION)
                    itemClickListener.onItemClick(pos);
            }
        }
    }
}
