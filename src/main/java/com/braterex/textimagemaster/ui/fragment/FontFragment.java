/*
 * Builds a vertical list whose adapter is given the infos list. It then queries Bmob for up to 100
 * FontInfo rows and refills infos in place when they arrive. When the adapter reports a font done,
 * the fragment calls setFont() on whichever of the two host activities holds it. Any other host,
 * or no host, is ignored.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.FontInfo;
import com.braterex.textimagemaster.ui.activity.ColorTextActivity;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.ui.adapter.FontAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 字体列表。Lists the fonts from Bmob, newest first; once a font is downloaded or chosen, the host
 * (ColorTextActivity or MakerDetaliActivity) applies it through its setFont().
 */
public class FontFragment extends BaseFragment {

    private static final String TAG = "FontFragment";

    private RecyclerView recyclerView;
    /**
     * Created with the fragment so the adapter can receive this exact list before any data exists;
     * later loads change its contents instead of replacing it.
     */
    private List<FontInfo> infos = new ArrayList<>();
    private FontAdapter adapter;

    @Override
    public void onRealViewLoaded(View realView) {
        recyclerView = realView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FontAdapter(getActivity(), infos);
        adapter.setListener(new FontAdapter.OnCompleteListener() {
            @Override
            public void onSuccess() {
                // If the fragment is detached, getActivity() is null and both instanceof checks
                // fail, so nothing is applied.
                if (getActivity() instanceof ColorTextActivity) {
                    ((ColorTextActivity) getActivity()).setFont();
                } else if (getActivity() instanceof MakerDetaliActivity) {
                    ((MakerDetaliActivity) getActivity()).setFont();
                }
            }

            @Override
            public void onFailed() {

            }
        });
        recyclerView.setAdapter(adapter);

        // Called after the adapter is set, so the query callback always finds adapter assigned.
        initData();
    }

    private void initData() {
        BmobQuery<FontInfo> query = new BmobQuery<>();
        // At most 100 fonts are shown; older ones beyond that are never fetched.
        query.setLimit(100);
        query.order("-createdAt");
        query.findObjects(new FindListener<FontInfo>() {
            @Override
            public void done(List<FontInfo> list, BmobException e) {
                // Logs null on success, or the Bmob error otherwise.
                Log.d(TAG, "font load result:" + e);
                // On an error the current rows stay as they are; no retry is made.
                if (e == null) {
                    // The editor reuses this fragment, so a new view loads the list afresh.
                    infos.clear();
                    infos.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getResId() {
        // A shared plain layout holding one RecyclerView with id recycler_view.
        return R.layout.fragment_common_recyclerview;
    }
}
