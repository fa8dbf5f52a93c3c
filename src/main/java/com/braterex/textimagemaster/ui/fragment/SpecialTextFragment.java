/*
 * Lists special text entries in a five-column grid and hands the tapped entry's JSON to the
 * hosting ColorTextActivity. Once the activity is created, the fragment obtains SpecialTextModel,
 * builds the adapter over the infos list and observes the model's LiveData with the view
 * lifecycle. Only then does it ask the model to load, so the first result cannot arrive before an
 * observer exists. Each emission refills infos in place, and the adapter reads that list directly.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.SpecialTextInfo;
import com.braterex.textimagemaster.databinding.FragmentCommonRecyclerviewBinding;
import com.braterex.textimagemaster.ui.activity.ColorTextActivity;
import com.braterex.textimagemaster.ui.adapter.CommonAdapter;
import com.braterex.textimagemaster.ui.model.SpecialTextModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialTextFragment extends Fragment {

    private static final String TAG = "SpecialTextFragment";
    private FragmentCommonRecyclerviewBinding binding;
    private boolean isLoadingMore = true;

    /**
     * Shared with the adapter by reference, so it is mutated in place and never reassigned.
     */
    private List<SpecialTextInfo> infos = new ArrayList<>();
    private CommonAdapter adapter;
    private SpecialTextModel specialTextModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_recyclerview,container,false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated: ");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            int color = getResources().getColor(android.R.color.white);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);

            View mDecorView = window.getDecorView();
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Scoped to this fragment, so the same model instance is returned across configuration
        // changes for as long as the fragment lives.
        specialTextModel = new ViewModelProvider(this).get(SpecialTextModel.class);

        initRecycler();

        observerData();


        // Called after observerData; the result reaches the grid through the observer, not through
        // a return value.
        specialTextModel.getSpecialTextData();
    }

    private void observerData() {

        // getViewLifecycleOwner stops delivery when the fragment's view is destroyed, and a new
        // view receives the current value again.
        specialTextModel.getInfos().observe(getViewLifecycleOwner(), new Observer<List<SpecialTextInfo>>() {
            @Override
            public void onChanged(List<SpecialTextInfo> specialTextInfos) {

                Log.d(TAG, "onChanged");
                // Each emission replaces the contents of the list the adapter shares, so a value
                // delivered again, or loaded again for a new view, is not listed twice.
                infos.clear();
                infos.addAll(specialTextInfos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecycler(){
        // Five items per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        // Built before observerData runs, so the adapter reference inside the observer is never
        // null.
        adapter = new CommonAdapter(getActivity(), infos);

        binding.recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener(){

            // Requires the host to be ColorTextActivity, as the cast would otherwise throw;
            // position indexes infos, the same list the adapter shows.
            @Override
            public void onItemClick(int position) {
                ((ColorTextActivity)getActivity()).setSpecialText(infos.get(position).getSpecialJson());

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
