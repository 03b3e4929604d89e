/*
 * Stand-in for the library react-native-navigation-hybrid (com.navigationhybrid), which no package
 * registry serves for React Native 0.55. A screen of the navigation: a module name with its props in
 * the arguments, a top bar placed first in the screen's root view, and a navigator to push and pop
 * screens. Used as it is, it shows a plain empty screen, since there is no JavaScript runtime to
 * render a React Native module.
 */
package com.navigationhybrid;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class HybridFragment extends Fragment {

    static final String ARGS_MODULE_NAME = "moduleName";
    static final String ARGS_PROPS = "props";
    static final String ARGS_OPTIONS = "options";

    private TopBar toolBar;
    private Navigator navigator;

    public String getModuleName() {
        Bundle args = getArguments();
        return args != null ? args.getString(ARGS_MODULE_NAME) : null;
    }

    // The props that the screen was pushed with.
    public Bundle getProps() {
        Bundle args = getArguments();
        return args != null ? args.getBundle(ARGS_PROPS) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(getToolBar(), 0,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets a new bar.
        toolBar = null;
    }

    public TopBar getToolBar() {
        if (toolBar == null) {
            toolBar = new TopBar(requireContext());
        }
        return toolBar;
    }

    public void setToolbarTitle(String title) {
        getToolBar().setTitle(title);
    }

    public Navigator hybridNavigator() {
        if (navigator == null) {
            navigator = new Navigator(this);
        }
        return navigator;
    }

    // Receives the result that a screen pushed from this one set, when that screen pops.
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
    }
}
