/*
 * Renders each list element according to its runtime class and reports taps to an
 * OnItemClickListener. onBindViewHolder checks the element against SpecialTextInfo, WenLiInfo,
 * StickerImageInfo and Integer. The three bean kinds load a thumbnail URL through initGlide. An
 * Integer is treated as a color resource id and painted directly, and both routes end in
 * initListener. Elements of any other class get no image and no click handler. The one-argument
 * constructor leaves the list and the Glide options null, which gives an empty adapter.
 */
package com.braterex.textimagemaster.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.SpecialTextInfo;
import com.braterex.textimagemaster.bean.StickerImageInfo;
import com.braterex.textimagemaster.bean.WenLiInfo;

import java.util.List;

public class CommonAdapter<T> extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private Context context;
    private List<T> infos;
    RequestOptions options;
    /**
     * Optional; while it is unset, taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public CommonAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public CommonAdapter(Context context, List<T> infos) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
        options = new RequestOptions().placeholder(R.color.colorPrimary).centerCrop();
    }


    @Override
    public int getItemCount() {
        // A null list, as left by the one-argument constructor, shows no rows instead of failing.
        return infos == null ? 0 : infos.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_special_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HuaZhanHolder huaHolder = (HuaZhanHolder) holder;
        // Mutates the shared options before any initGlide call in this bind, so the Glide request
        // picks up this row's placeholder.
        setPlaceHolder(position);
        T info = infos.get(position);
        if (info instanceof SpecialTextInfo) {
            ViewGroup.LayoutParams lp = huaHolder.viewAll.getLayoutParams();
            // Only SpecialTextInfo rows shrink the item to 30 dp, converted with the bottom
            // navigation library's dp2px helper.
            lp.height = Utils.dp2px(context, 30);
            huaHolder.viewAll.setLayoutParams(lp);
            initGlide(huaHolder, position, ((SpecialTextInfo) info).getThumbImage().getUrl());
        } else if (info instanceof WenLiInfo) {
            initGlide(huaHolder, position, ((WenLiInfo) info).getThumbUrl().getUrl());
        } else if (info instanceof StickerImageInfo) {
            initGlide(huaHolder, position, ((StickerImageInfo) info).getImageUrl().getUrl());
        } else if (info instanceof Integer) {
            // The Integer is a resource id, so it is resolved through getColor rather than used as
            // an ARGB value.
            huaHolder.templateImage.setBackgroundColor(context.getResources().getColor((Integer) info));
            initListener(huaHolder, position);
        }
    }

    /**
     * Loads with the shared options and then wires the click, so every URL-backed row can be
     * tapped.
     */
    void initGlide(HuaZhanHolder huaHolder, int position, String url) {
        Glide.with(context).load(url).apply(options).into(huaHolder.templateImage);
        initListener(huaHolder, position);
    }

    void initListener(HuaZhanHolder huaHolder, int position) {
        // The tag is read back at click time, so a recycled holder reports its newest bind
        // position.
        huaHolder.viewAll.setTag(position);
        huaHolder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = (int) view.getTag();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    void setResult(int position, String type) {
    }

    /**
     * Six positions share each placeholder color: position 7 gives 7 / 6 = 1 and color_36. From
     * position 36 on, no case matches and the previous placeholder stays.
     */
    private void setPlaceHolder(int position) {
        if (options != null) {
            int category = position / 6;
            switch (category) {
                case 0:
                    options.placeholder(R.color.colorPrimary);
                    break;

                case 1:
                    options.placeholder(R.color.color_36);
                    break;

                case 2:
                    options.placeholder(R.color.color_33);
                    break;

                case 3:
                    options.placeholder(R.color.color_60);
                    break;

                case 4:
                    options.placeholder(R.color.color_35);
                    break;

                case 5:
                    options.placeholder(R.color.color_39);
                    break;
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public static class HuaZhanHolder extends RecyclerView.ViewHolder {
        ImageView templateImage;
        RelativeLayout viewAll;

        HuaZhanHolder(View itemView) {
            super(itemView);
            templateImage = itemView.findViewById(R.id.template_image);
            viewAll = itemView.findViewById(R.id.viewAll);
        }
    }

}
