/*
 * Shows a list of fonts, each with a preview image and one button whose label and action follow a
 * status code: 0 shows "下载" (download), 1 shows "已下载" (downloaded) and 2 shows "正在使用" (in use).
 * The chosen font's URL is kept in preferences under the key "url", and each bind recomputes a
 * row's status by comparing that saved URL with the row's font URL through DownloadUtil. Pressing
 * a status-0 button starts a download whose callbacks post messages to a Handler, which updates
 * the progress dialog and, on success, saves the URL, relabels the bound buttons and notifies the
 * optional listener. Buttons are remembered by position so the handler can reach them.
 */
package com.braterex.textimagemaster.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.FontInfo;
import com.braterex.textimagemaster.utils.DownloadUtil;
import com.braterex.textimagemaster.utils.PreferencesUtil;

import java.util.HashMap;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter {
    private Context context;
    private DownloadUtil downloadUtil;
    private List<FontInfo> infos;
    /**
     * Created afresh by each downloadFont call; the handler updates or dismisses whichever dialog
     * was created last.
     */
    private SweetAlertDialog progressDialog;
    private LayoutInflater mLayoutInflater;
    PreferencesUtil sharedPreferencesUtil;
    /**
     * Maps an adapter position to the button last bound there; a rebind of the same position
     * replaces the entry.
     */
    private HashMap<Integer, TextView> downloadBts = new HashMap<>();
    RequestOptions myOptions;
    /**
     * Null until setListener is called; every call site checks for null before calling onSuccess.
     */
    private OnCompleteListener listener;

    public FontAdapter(Context context, List<FontInfo> beans) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = beans;
        downloadUtil = DownloadUtil.get();
        sharedPreferencesUtil=new PreferencesUtil(context);
        myOptions = new RequestOptions()
                .centerCrop();
    }

    public void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontAdapter.HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_font, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FontAdapter.HuaZhanHolder hzh = (FontAdapter.HuaZhanHolder) holder;
        FontInfo info = infos.get(position);
        // The default is used when no font has been chosen yet; this saved URL decides which row
        // counts as in use.
        String saveUrl = (String) sharedPreferencesUtil.getSharedPreference("url", "");
        // Status is recomputed on every bind and written back into the FontInfo, so the click
        // listener and the success handler read the same value.
        int statusType = downloadUtil.getFileStatusType(info.getFontUrl().getUrl(), saveUrl);
        info.statusType = statusType;
        Log.d("FontAdapter", "saveUrl:" + saveUrl + ",url:" + info.getFontUrl().getUrl());
        Log.d("FontAdapter", "position:" + position + ",statusType:" + statusType);
        Glide.with(context).load(info.getImageUrl().getUrl()).into(hzh.iconView);
        // A status other than 0, 1 or 2 leaves whatever label this recycled view had from an
        // earlier bind.
        switch (info.statusType) {
            case 0:
                hzh.download.setText("下载");
                break;
            case 1:
                hzh.download.setText("已下载");
                break;
            case 2:
                hzh.download.setText("正在使用");
                break;
        }
        // The tag carries the position into the click listener, while the status is read from the
        // info captured at this bind.
        hzh.download.setTag(position);
        downloadBts.put(position,hzh.download);
        hzh.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickedPosition = (Integer) v.getTag();
                switch (info.statusType) {
                    case 0:
                        downloadFont(clickedPosition);
                        break;
                    // Switches to an already downloaded font: its URL becomes the saved one, and
                    // notifyDataSetChanged rebinds every row so the previously chosen row
                    // recomputes to status 1.
                    case 1:
                        //使用
                        hzh.download.setText("正在使用");
                        sharedPreferencesUtil.put("url",infos.get(clickedPosition).getFontUrl().getUrl());
                        notifyDataSetChanged();
                        Toast.makeText(context,"设置成功",Toast.LENGTH_SHORT).show();
                        if(listener!=null)
                        listener.onSuccess();
                        break;
                    // Already the chosen font, so preferences stay as they are; the user only gets
                    // the confirmation and the listener is told.
                    case 2:
                        //正在使用
                        Toast.makeText(context,"设置成功",Toast.LENGTH_SHORT).show();
                        hzh.download.setText("正在使用");
                        if(listener!=null)
                        listener.onSuccess();
                        break;
                }
            }
        });

    }

    /**
     * Shows a progress dialog and starts the download; the callbacks only package results into
     * messages (what 0 success, 1 progress, 2 failure), so the UI work runs in handleMessage on
     * the handler's thread.
     */
    private void downloadFont(final int position) {
        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("请稍后");
        progressDialog.setContentText("正在下载中...");
        progressDialog.show();
        FontInfo info = infos.get(position);
        String url = info.getFontUrl().getUrl();
        downloadUtil.download(url, new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess() {
                Message msg = handler.obtainMessage();
                // The FontInfo and its position travel in obj and arg1 so the handler knows which
                // row finished.
                msg.obj = info;
                msg.arg1 = position;
                msg.what = 0;//下载成功
                handler.sendMessage(msg);
            }

            @Override
            public void onDownloading(int progress) {
                Log.d("FontAdapter", "progress:" + progress);
                Message msg = handler.obtainMessage();
                msg.what = 1;//下载刷新
                // arg1 carries the progress value, which the handler shows followed by "KB".
                msg.arg1 = progress;
                handler.sendMessage(msg);
            }

            @Override
            public void onDownloadFailed() {
                Message msg = handler.obtainMessage();
                msg.what = 2;//下载失败
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the adapter, and
     * handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://下载成功
                    progressDialog.dismissWithAnimation();
                    FontInfo info = (FontInfo) msg.obj;
                    int position = msg.arg1;
                    // Saving the URL makes this font the chosen one, so later binds compute status
                    // 2 for this row.
                    sharedPreferencesUtil.put("url",info.getFontUrl().getUrl());
                    info.statusType = 2;
                    // Only the downloaded position becomes 2. A previous 2 drops to 1, and 0 stays
                    // 0. For example, statuses [2,0,1] with a download at position 1 become
                    // [1,2,1]. Only positions bound so far have a button; the rest are relabelled
                    // when notifyDataSetChanged binds them.
                    for (int i : downloadBts.keySet()) {
                        FontInfo rowInfo = infos.get(i);
                        int statusType = rowInfo.statusType;
                        //设置当前位置为正在使用，其他恢复为下载或已下载
                        if (i == position) {
                            downloadBts.get(i).setText("正在使用");
                            rowInfo.statusType = 2;
                        } else {
                            if (statusType == 0) {
                                downloadBts.get(i).setText("下载");
                                rowInfo.statusType = 0;
                            } else {
                                downloadBts.get(i).setText("已下载");
                                rowInfo.statusType = 1;
                            }
                        }
                        Log.d("FontAdapter", "type:" + statusType+",position:"+i);
                    }
                    // Rebinds all rows, so positions missing from downloadBts also recompute their
                    // status from the newly saved URL.
                    notifyDataSetChanged();
                    Toast.makeText(context,"设置成功",Toast.LENGTH_SHORT).show();
                    Log.d("FontAdapter", "onDownloadSuccess");
                    if(listener!=null)
                    listener.onSuccess();
                    break;
                case 1://下载刷新
                    int progress = msg.arg1;
                    progressDialog.setContentText("已下载: " + progress + " KB");
                    break;
                case 2://下载失败 出错
                    // On failure only the dialog and a toast change; row statuses and the listener
                    // are left untouched.
                    progressDialog.dismissWithAnimation();
                    Toast.makeText(context, "下载出现问题", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * Looks up the row's preview image, status button and container once, when the view is
     * created.
     */
    public static class HuaZhanHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView download;
        RelativeLayout viewAll;

        HuaZhanHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.image_title);
            download = view.findViewById(R.id.download);
            viewAll = view.findViewById(R.id.viewAll);
        }
    }

    /**
     * Callback to the screen hosting the list; onSuccess fires after a font is set or confirmed as
     * the chosen one.
     */
    public interface OnCompleteListener {
        void onSuccess();

        void onFailed();
    }

}
