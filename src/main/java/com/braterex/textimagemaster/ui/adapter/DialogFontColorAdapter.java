/*
 * Turns a list of colour resource ids into clickable squares, one per id in list order. It reports
 * each tap as a list position to an optional listener set after construction.
 */
package com.braterex.textimagemaster.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;

import java.util.List;

/**
 * One coloured square per colour resource id in colors. The listener gets the index, so the caller
 * looks the colour up in the same list.
 */
public class DialogFontColorAdapter extends RecyclerView.Adapter<DialogFontColorAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<Integer> colors;
    /**
     * Stays null until setOnItemSelectListener is called; taps before then do nothing.
     */
    OnItemSelectListener onItemSelectListener;

    public DialogFontColorAdapter(Context context, LayoutInflater inflater, List<Integer> colors) {
        this.context = context;
        this.mInflater = inflater;
        this.colors = colors;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to itself.
        return new MyViewHolder(mInflater.inflate(R.layout.adapter_dialog_font_color, parent, false));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // colors holds resource ids, not colour values, so each one is resolved through the
        // resources before painting.
        holder.colorView.setBackgroundColor(context.getResources().getColor(colors.get(position)));
        holder.colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    // Sends the position captured when this row was bound; the caller maps it back
                    // through the same colors list.
                    onItemSelectListener.selected(position);
                }
            }
        });
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void selected(int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        View colorView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a recycled row does not search the view tree
            // again.
            colorView = itemView.findViewById(R.id.color_view);
        }
    }

}
