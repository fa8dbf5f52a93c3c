/*
 * Lists saved drafts as cards and lets the user reopen or delete them. Each card shows the draft's
 * temp image with rounded corners and the create_at label followed by the draft's date. Tapping a
 * card starts MakerDetaliActivity with the draft's JSON file path. Tapping the delete icon opens a
 * confirmation dialog. Its confirm button deletes that file, removes the entry from the list and
 * refreshes the whole adapter. The list is the caller's own object, so removals change it in
 * place.
 */
package com.braterex.textimagemaster.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.DraftInfo;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.utils.FileUtil;
import com.braterex.textimagemaster.utils.GlideRoundTransform;
import com.braterex.textimagemaster.utils.PreferencesUtil;

import java.util.ArrayList;

public class DesignAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Must be non-null, because getItemCount calls size on it without a check.
     */
    private ArrayList<DraftInfo> infos;
    RequestOptions myOptions;
    private PreferencesUtil sharedPreferencesUtil;

    public DesignAdapter(Context context, ArrayList<DraftInfo> infos) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
        // Center-crops and then rounds the corners with a radius of 10 through
        // GlideRoundTransform, for every card.
        myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context, 10));
        sharedPreferencesUtil = new PreferencesUtil(context);
    }


    @Override
    public int getItemCount() {
        return infos.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_draft_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HuaZhanHolder huaHolder = (HuaZhanHolder) holder;
        DraftInfo draftInfo = infos.get(position);
        String imagePath = draftInfo.getTempPath();
        // The preview comes from the temp path, while reopening and deleting use the JSON path.
        Glide.with(context).load(imagePath).apply(myOptions).into(huaHolder.templateImage);
        String createString = context.getResources().getString(R.string.create_at);
        huaHolder.date.setText(createString + draftInfo.getDate());
        huaHolder.viewAll.setTag(position);
        huaHolder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = (int) view.getTag();
                DraftInfo info = infos.get(position);
                Intent intent = new Intent(context, MakerDetaliActivity.class);
                // The editor is told the source is a draft and receives the JSON path, not the
                // preview image.
                intent.putExtra("from", "from_draft");
                intent.putExtra("txt_path", info.getJsonFilePath());
                context.startActivity(intent);
            }
        });

        // Both click handlers read positions from tags set in this bind. Those tags stay current
        // because a delete calls notifyDataSetChanged and every row is rebound.
        huaHolder.deleteIV.setTag(position);

        huaHolder.deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                showDeleteDialog(position);
            }
        });
    }


    private void showDeleteDialog(final int position) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
        pDialog.setTitleText(context.getResources().getString(R.string.delete_confirm));
        // Pressing back dismisses the dialog without deleting anything.
        pDialog.setCancelable(true);
        pDialog.setCancelButton(R.string.dialog_cancel, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                pDialog.dismissWithAnimation();
            }
        });
        pDialog.setConfirmButton(R.string.dialog_confirm, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Reads the entry before removing it so its path is still available; only the JSON
                // path is passed to deleteFile.
                DraftInfo info = infos.get(position);
                FileUtil.deleteFile(info.getJsonFilePath());
                infos.remove(position);
                pDialog.dismissWithAnimation();
                // A full refresh rebinds every row, so the tags shift: after deleting position 1
                // of three drafts, the old position 2 is rebound with tag 1.
                notifyDataSetChanged();
            }
        });
        pDialog.show();
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public static class HuaZhanHolder extends RecyclerView.ViewHolder {
        ImageView templateImage;
        RelativeLayout viewAll;
        TextView date;
        ImageView deleteIV;

        HuaZhanHolder(View itemView) {
            super(itemView);
            templateImage = itemView.findViewById(R.id.template_image);
            viewAll = itemView.findViewById(R.id.viewAll);
            date = itemView.findViewById(R.id.date);
            deleteIV = itemView.findViewById(R.id.draft_delete);

        }
    }

}
