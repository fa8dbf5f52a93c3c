/*
 * Shows saved drafts in a two-column grid. Drafts come from .txt JSON files in the draft folder.
 * initData checks storage permission and then parses those files on a worker thread. It passes the
 * loaded list to handler, which swaps it into infos on the main thread. It creates the adapter the
 * first time the list is non-empty and otherwise refreshes it. onResume reloads on every return
 * except the first resume after onCreate.
 */
package com.braterex.textimagemaster.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.DraftInfo;
import com.braterex.textimagemaster.ui.adapter.DesignAdapter;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.braterex.textimagemaster.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class DraftActivity extends AppCompatActivity {
    private static final String TAG = "DraftActivity";

    /**
     * Set true in onCreate so the resume that follows does not load twice; onResume then clears
     * it, so later resumes reload.
     */
    private boolean isLoaded;

    //列表适配器
    private DesignAdapter adapter;

    //数据
    private ArrayList<DraftInfo> infos = new ArrayList<>();

    RecyclerView recyclerView;
    ImageView iconView;

    private int countResume = 0;


    private Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_draft);

        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            //需要设置这个flag才能调用setStatusBarColor来设置状态栏颜色
            //黑色字体
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        gson = new Gson();
        recyclerView = findViewById(R.id.recycler_view);
        iconView = findViewById(R.id.icon);

        isLoaded = true;

        initData();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    //初始化适配器
    private void initRecycleView() {
        // Runs lazily from handler the first time drafts exist, so an empty folder never builds
        // the adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new DesignAdapter(this, infos);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Without storage permission it requests it and returns; the list stays as it is until a
        // later onResume calls initData again.
        if (!CommonUtils.isHasStoragePer(this)) {
            CommonUtils.requestPermission(this);
            Toast.makeText(this, R.string.permission_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                //先加载到新列表，再在主线程替换
                ArrayList<DraftInfo> loaded = new ArrayList<>();
                String folder_url = FileUtil.getDraftPath();
                File dir = new File(folder_url);

                if (dir.isDirectory()) {
                    for (File f : dir.listFiles()) {
                        Log.d(TAG, f.getName());
                        // Only files ending in .txt count as drafts; others are logged and
                        // ignored.
                        if (f.getName().endsWith(".txt")) {
                            String json = FileUtil.readTextFile(f.getAbsolutePath());

                            Log.d(TAG, "all json:" + json);

                            DraftInfo draftInfo = null;
                            // Malformed JSON and files that parse to null are both skipped, so one
                            // bad draft does not stop the rest from loading.
                            try {
                                draftInfo = gson.fromJson(json, DraftInfo.class);
                            } catch (JsonSyntaxException e) {
                                Log.d(TAG, "bad draft: " + e);
                            }
                            if (draftInfo == null) {
                                continue;
                            }
                            // Remembers which file each draft came from, since the parsed JSON
                            // does not carry its own path.
                            draftInfo.setJsonFilePath(f.getAbsolutePath());

                            loaded.add(draftInfo);

                        }
                    }
                }
                handler.obtainMessage(1, loaded).sendToTarget();
            }
        }).start();
    }

    /**
     * Created during field initialization on the main thread, so its views and adapter updates
     * happen on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears and refills the same list object given to DesignAdapter instead of
            // reassigning infos.
            infos.clear();
            infos.addAll((ArrayList<DraftInfo>) msg.obj);
            if (infos.size() == 0) {
                //提示用户还没有草稿箱
                iconView.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                iconView.setVisibility(View.GONE);
                if (adapter == null) {
                    initRecycleView();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Returns early when the views were not bound in onCreate.
        if (iconView == null) {
            return;
        }

        if (!isLoaded) {
            initData();
            Log.d(TAG, "onResume: isLoaded = " + isLoaded);
        }
        isLoaded = false;
    }
}
