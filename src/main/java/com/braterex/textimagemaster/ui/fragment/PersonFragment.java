/*
 * Shows the personal page: it inflates a data-bound layout, hands itself to the binding, and has
 * public View-taking methods that open other screens or act on the Bmob account. initUser caches
 * the current user and sets the login label to sign out or go login. It runs on create, on resume
 * and after each logout. The first call, from onCreate, comes before onCreateView, so it only
 * caches the user and onResume sets the label. When the activity is created, the status bar is
 * made white with dark icons.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.bmob.v3.BmobUser;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.User;
import com.braterex.textimagemaster.databinding.FragmentPersonBinding;
import com.braterex.textimagemaster.ui.activity.BuyActivity;
import com.braterex.textimagemaster.ui.activity.DraftActivity;
import com.braterex.textimagemaster.ui.activity.RGActivity;
import com.braterex.textimagemaster.ui.activity.SuggestionActivity;
import com.braterex.textimagemaster.ui.activity.WebPageActivity;

public class PersonFragment extends Fragment {

    private static final String TAG = "PersonFragment";

    private FragmentPersonBinding binding;


    /**
     * Current Bmob user as of the last initUser call, or null when logged out; onLogin branches on
     * this cached value rather than asking Bmob first.
     */
    private User user;
    /**
     * Push switch state held only in memory; it starts false on each new instance and is flipped
     * only by push.
     */
    private boolean isToggle = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initUser();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Picks up a login made in RGActivity once the user comes back to this page.
        initUser();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_person, container, false);
        // Makes this fragment the layout's person variable, so binding expressions can reach its
        // public methods.
        binding.setPerson(this);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated: ");

        // The light status bar flag needs API 23, so older versions keep their status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            int color = getResources().getColor(android.R.color.white);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);

            View mDecorView = window.getDecorView();
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void onLogin(View v){

        Log.d(TAG, "onLogin");

        // When the cached user is null, RGActivity is opened to log in. Otherwise the user is read
        // from Bmob again and logged out only if one is still there. The success toast is shown in
        // either case, and initUser runs only after an actual logout.
        if (user == null){
            Intent intent = new Intent(getActivity(), RGActivity.class);
            getActivity().startActivity(intent);
        }else {
            User currentUser = BmobUser.getCurrentUser(User.class);
            if (currentUser != null) {
                User.logOut();
                initUser();
            }
            Toast.makeText(getActivity(), R.string.unregister_success, Toast.LENGTH_SHORT).show();
        }
    }

    public void buyVip(View v){
        Intent intent = new Intent(getActivity(), BuyActivity.class);
        getActivity().startActivity(intent);
    }

    public void toDraft(View v){

        Intent intent = new Intent(getActivity(), DraftActivity.class);
        getActivity().startActivity(intent);

    }

    public void toAdvice(View v){
        Intent intent = new Intent(getActivity(), SuggestionActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Opens the store listing for this app's package through a market URI; if no installed app
     * handles it, startActivity throws and the not_online toast is shown instead.
     */
    public void toComment(View v){
        Uri uri;
        try {
            uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e){
            Toast.makeText(getActivity(),R.string.not_online,Toast.LENGTH_SHORT).show();
        }
    }

    public void toPri(View v){
        Intent intent = new Intent(getActivity(), WebPageActivity.class);
        // toPri and toUser differ only in this from extra.
        intent.putExtra("from", "from_pri");
        startActivity(intent);
    }
    public void toUser(View v){
        Intent intent = new Intent(getActivity(), WebPageActivity.class);
        intent.putExtra("from", "from_user");
        startActivity(intent);
    }

    /**
     * Same logout steps as the signed-in branch of onLogin, with a different toast.
     */
    public void loginOut(View v){
        User currentUser = BmobUser.getCurrentUser(User.class);
        if (currentUser != null) {
            User.logOut();
            initUser();
        }
        Toast.makeText(getActivity(), R.string.login_out_success, Toast.LENGTH_SHORT).show();
    }

    public void push(View view){
        if (!isToggle){
            // Example: the first tap shows icon_open and sets isToggle true; the next tap restores
            // icon_close.
            binding.pushToggle.setImageResource(R.mipmap.icon_open);
            isToggle = true;
        }else {
            binding.pushToggle.setImageResource(R.mipmap.icon_close);
            isToggle = false;
        }
    }

    // 更新用户信息
    void initUser(){

        user = BmobUser.getCurrentUser(User.class);

        if (binding != null) {
            if (user != null) {
                binding.login.setText(R.string.sign_out);
            } else {
                binding.login.setText(R.string.go_login);
            }
        }
    }

}
