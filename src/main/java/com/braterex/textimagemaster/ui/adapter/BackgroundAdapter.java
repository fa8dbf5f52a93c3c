/*
 * Shows a grid of background choices in one of two modes and turns a tap into a result. The
 * one-argument constructor leaves the list null, so rows are plain swatches filled from the color
 * resources in Constants.bgColors. With a list, each BackgroundInfo's detail URL is loaded with
 * Glide. A tap reads the row position from the view tag and passes it to setResult, which either
 * finishes the hosting Activity with the choice or downloads the image and opens
 * MakerDetaliActivity. Call setType before rows are tapped, since the click handler reads the type
 * field at click time.
 */
package com.braterex.textimagemaster.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.BackgroundInfo;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.utils.Constants;
import com.braterex.textimagemaster.utils.FileUtil;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private Context context;
    private List<BackgroundInfo> infos;
    /**
     * Built only by the two-argument constructor, so it stays null in color mode and
     * setPlaceHolder then does nothing. When present, every row shares this one instance and each
     * bind mutates it.
     */
    RequestOptions options;
    /**
     * With -1 a tapped image goes back to the caller as a URL; any other value sent through
     * setType switches taps to the download-and-edit path.
     */
    private int type = -1;

    public BackgroundAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }


    public BackgroundAdapter(Context context, List<BackgroundInfo> infos) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
        options = new RequestOptions().placeholder(R.color.colorPrimary).centerCrop();
    }


    @Override
    public int getItemCount() {
        // A null list means color mode, so the count is then the length of Constants.bgColors.
        int result = 0;
        if (infos != null) {
            result = infos.size();
        } else {
            result = Constants.bgColors.length;
        }
        return result;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 0, so every row uses this one layout in both modes.
        return new HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_color_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HuaZhanHolder huaHolder = (HuaZhanHolder) holder;
        if (infos != null) {
            // Sets the placeholder on the shared options before apply, so this row's load shows
            // the color chosen for its position.
            setPlaceHolder(position);
            Glide.with(context).load(infos.get(position).getDetailUrl().getUrl()).apply(options).into(huaHolder.templateImage);
            // The position is stored in the tag and read back on click instead of being captured,
            // so a recycled holder reports the position of its latest bind.
            huaHolder.viewAll.setTag(position);
            huaHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = (int) view.getTag();
                    if (type == -1) {
                        setResult(position, "RESULT_TYPE_IMAGE");
                    } else {
                        setResult(position, "TYPE_IMAGE_BG");
                    }

                }
            });
        } else {
            // Constants.bgColors holds color resource ids, which are resolved here; a tap returns
            // the index, not the color value.
            huaHolder.templateImage.setBackgroundColor(context.getResources().getColor(Constants.bgColors[position]));
            huaHolder.viewAll.setTag(position);
            huaHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = (int) view.getTag();
                    setResult(position, "RESULT_TYPE_COLOR");
                }
            });
        }
    }

    /**
     * "RESULT_TYPE_COLOR" returns an index into Constants.bgColors. "RESULT_TYPE_IMAGE" returns
     * the image URL. Any other string downloads the image. The first two branches cast context to
     * Activity, so this adapter needs an Activity context.
     */
    void setResult(int position, String type) {
        Intent intent = new Intent();
        if (type.equals("RESULT_TYPE_COLOR")) {
            intent.putExtra("result_type", "RESULT_TYPE_COLOR");
            intent.putExtra("color_bg", position);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        } else if (type.equals("RESULT_TYPE_IMAGE")) {
            intent.putExtra("result_type", "RESULT_TYPE_IMAGE");
            intent.putExtra("image_bg", infos.get(position).getDetailUrl().getUrl());
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        } else {
            // Loads as a Bitmap so FileUtil.saveBitmap can write it out. The editor gets the saved
            // path rather than the URL, and this path does not finish the current Activity.
            Glide.with(context).asBitmap().load(infos.get(position).getDetailUrl().getUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    String imgPath = FileUtil.saveBitmap(resource);
                    Intent intent = new Intent(context, MakerDetaliActivity.class);
                    intent.putExtra("image_url", imgPath);
                    intent.putExtra("from", "from_diy_image");
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Picks the placeholder color in blocks of six positions: position 13 gives 13 / 6 = 2 and
     * color_33. Positions 36 and above match no case and keep whatever placeholder the previous
     * bind set.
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
