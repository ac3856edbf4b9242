/*
 * Binds a list of Item URIs to grid cells. onCreateViewHolder inflates grid_item for each cell,
 * and onBindViewHolder loads the cell's image from the parsed URI. It also gives the cell a click
 * handler that passes the cell's position to the one shared listener. getItemCount reads the
 * list's size on each call.
 */
package app.home.grid;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltatix.tankcalculator.R;

import java.util.List;

/**
 * Shows each item's image in a grid cell and reports the position of a tapped cell.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public List<Item> items;
    public OnItemClickListener listener;

    public ItemAdapter(List<Item> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to the grid itself. Passing the
        // parent still lets the layout's own size attributes apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.image.setImageURI(Uri.parse(items.get(position).image));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than taken from the bind, so a
                // cell whose position has changed since binding still reports its current one.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast needs the root view of grid_item to be an ImageView; any other root throws
            // ClassCastException when the holder is created.
            image = (ImageView) itemView;
        }
    }
}
