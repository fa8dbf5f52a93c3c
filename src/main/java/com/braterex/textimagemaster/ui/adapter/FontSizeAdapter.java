/*
 * Lists the integer font sizes read from the text_size_array resource, one row per entry, each
 * shown as text. A tap on a row reports its position, not the size value, to the optional click
 * listener, so the size has to be read from the same array by that index.
 */
package com.braterex.textimagemaster.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;

public class FontSizeAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener itemClickListener;
    /**
     * Read once in the constructor; both the item count and the labels come from it, so the list
     * stays the same after creation.
     */
    private int[] textsizes;

    public FontSizeAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        textsizes=context.getResources().getIntArray(R.array.text_size_array);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return textsizes.length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_font_size, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HuaZhanHolder hzh = (HuaZhanHolder) holder;
        // Concatenation turns the int into text, for example 24 becomes "24"; passing the bare int
        // to setText would be taken as a string resource id.
        hzh.textView.setText(textsizes[position]+"");
        // The tag holds the position, so the click reports the row this view was last bound to.
        hzh.viewAll.setTag(position);
        hzh.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickedPosition = (Integer) v.getTag();
                // With no listener set, taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(clickedPosition);
                }
            }
        });
    }


    public static class HuaZhanHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RelativeLayout viewAll;

        HuaZhanHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text_size);
            viewAll = view.findViewById(R.id.viewAll);
        }
    }

    /**
     * Receives the tapped row's index into the size array.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
