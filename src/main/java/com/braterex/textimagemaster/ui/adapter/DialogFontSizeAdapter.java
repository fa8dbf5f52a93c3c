/*
 * Shows each value in Constants.textsizes as a tappable label and reports the tapped index through
 * OnItemSelectListener. The listener receives the index, not the size, so callers look the value
 * up in Constants.textsizes themselves.
 */
package com.braterex.textimagemaster.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.utils.Constants;

public class DialogFontSizeAdapter extends RecyclerView.Adapter<DialogFontSizeAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private RequestOptions options;
    OnItemSelectListener onItemSelectListener;

    public DialogFontSizeAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.textsize_item, parent, false));
        return holder;
    }


    @Override
    public int getItemCount() {
        // The row count comes from the fixed array, so there is no data list to set or refresh.
        return Constants.textsizes.length;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.textSizeView.setText(String.valueOf(Constants.textsizes[position]));
        // The listener field is read at click time, so setOnItemSelectListener may be called after
        // rows are bound; with no listener, taps do nothing.
        holder.textSizeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.selected(position);
                }
            }
        });
    }


    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Implemented by the caller; selected receives the tapped position, which indexes
     * Constants.textsizes.
     */
    public interface OnItemSelectListener {
        void selected(int position);
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textSizeView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textSizeView = itemView.findViewById(R.id.text_size);
        }
    }

}
