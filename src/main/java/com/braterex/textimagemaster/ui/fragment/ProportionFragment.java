/*
 * Lets the user pick one of eight proportion buttons and, on the process button, passes the
 * matching value from prop to MakerDetaliActivity. initView looks up the eight TextViews and
 * routes their clicks and the process click to onClick. onRealViewLoaded then stores them in
 * selectLists in the same order as prop, so list position, prop index and the number passed to
 * showSelectView all line up. showSelectView records the choice in propIndex and recolors every
 * button, and the first one is selected when the view loads. Starting the maker requires storage
 * permission.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.utils.CommonUtils;

import java.util.ArrayList;

public class ProportionFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "ProportionFragment";

    /**
     * One value per button, indexed by propIndex; the order must match selectLists and the onClick
     * cases.
     */
    private float[] prop = {
            0, 1f, 0.5f, 0.8f, 0.75f, 1.3333334f, 0.5625f, 16f/9f
    };

    /**
     * Index of the highlighted button, written only by showSelectView; it stays 0 until a click
     * changes it.
     */
    private int propIndex;

    private ArrayList<TextView> selectLists = new ArrayList<TextView>();

    @Override
    public int getResId() {
        return R.layout.fragment_proportion;
    }

    @Override
    protected void onRealViewLoaded(View realView) {
        super.onRealViewLoaded(realView);

        initView(realView);

        // Added after initView so the fields are already set; the position in this list is the
        // index showSelectView highlights.
        selectLists.add(selectOneView);
        selectLists.add(selectTwoView);
        selectLists.add(selectThreeView);
        selectLists.add(selectFourView);
        selectLists.add(selectFiveView);
        selectLists.add(selectSixView);
        selectLists.add(selectSevenView);
        selectLists.add(selectEightView);

        Log.d(TAG, "onRealViewLoaded: ");

        // Starts with the first button highlighted, matching propIndex 0.
        showSelectView(0);

    }

    TextView selectOneView;
    TextView selectTwoView;
    TextView selectThreeView;
    TextView selectFourView;
    TextView selectFiveView;
    TextView selectSixView;
    TextView selectSevenView;
    TextView selectEightView;


    private void initView(View rootView){

        selectOneView = rootView.findViewById(R.id.select_one);
        selectOneView.setOnClickListener(this);
        selectTwoView = rootView.findViewById(R.id.select_two);
        selectTwoView.setOnClickListener(this);
        selectThreeView = rootView.findViewById(R.id.select_three);
        selectThreeView.setOnClickListener(this);
        selectFourView = rootView.findViewById(R.id.select_four);
        selectFourView.setOnClickListener(this);
        selectFiveView = rootView.findViewById(R.id.select_five);
        selectFiveView.setOnClickListener(this);
        selectSixView = rootView.findViewById(R.id.select_six);
        selectSixView.setOnClickListener(this);
        selectSevenView = rootView.findViewById(R.id.select_seven);
        selectSevenView.setOnClickListener(this);
        selectEightView = rootView.findViewById(R.id.select_eight);
        selectEightView.setOnClickListener(this);
        rootView.findViewById(R.id.process).setOnClickListener(this);

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated: ");

        // The light status bar flag exists from API 23, so older versions keep their status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            int color = getResources().getColor(android.R.color.white);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);

            View mDecorView = window.getDecorView();
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    /**
     * The selected button gets white text on colorPrimary and all others get main_title text on
     * white. An index outside 0 to 7 is stored in propIndex but highlights nothing.
     */
    void showSelectView(int index){
        propIndex = index;
        for (int i = 0; i < selectLists.size(); i++){
            if (i == index) {
                selectLists.get(i).setTextColor(getResources().getColor(R.color.white));
                selectLists.get(i).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else {
                selectLists.get(i).setTextColor(getResources().getColor(R.color.main_title));
                selectLists.get(i).setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_one:
                showSelectView(0);
                break;
            case R.id.select_two:
                showSelectView(1);
                break;
            case R.id.select_three:
                showSelectView(2);
                break;
            case R.id.select_four:
                showSelectView(3);
                break;
            case R.id.select_five:
                showSelectView(4);
                break;
            case R.id.select_six:
                showSelectView(5);
                break;
            case R.id.select_seven:
                showSelectView(6);
                break;
            case R.id.select_eight:
                showSelectView(7);
                break;
            case R.id.process:
                // Without storage permission the request is made, a toast is shown and the method
                // returns, so the user has to tap process again once permission is granted.
                if (!CommonUtils.isHasStoragePer(getContext())){
                    CommonUtils.requestPermission(getActivity());
                    Toast.makeText(getContext(), R.string.permission_request, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getActivity(), MakerDetaliActivity.class);
                // Example: after tapping select_three, showSelectView(2) set propIndex to 2, so
                // 0.5f is sent as prop.
                intent.putExtra("prop", prop[propIndex]);
                // On this path the from extra is always from_diy.
                intent.putExtra("from", "from_diy");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
