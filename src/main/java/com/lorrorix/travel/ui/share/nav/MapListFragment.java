package com.lorrorix.travel.ui.share.nav;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing the installed map apps that can navigate to a place (arguments "address",
 * "coordinate" and "coordType"); the picked app is started with the place.
 */
public class MapListFragment extends BaseDialogFragment {
    MapNavPresenter presenter;
    private Intent navIntent;
    private List<ResolveInfo> mapApps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component exists only after BaseDialogFragment.onCreate.
        getFragmentComponent().injectMapListFragment(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_list, container, false);
        Bundle arguments = getArguments();
        // The coordinates are handed on as they come (coordType, gcj02 from TaxiFragment).
        navIntent = presenter.createNavIntent(arguments.getString("address"), arguments.getString("coordinate"));
        PackageManager packageManager = getActivity().getPackageManager();
        mapApps = presenter.findMapApps(packageManager, navIntent);
        List<String> names = new ArrayList<>();
        for (ResolveInfo app : mapApps) {
            names.add(app.loadLabel(packageManager).toString());
        }
        ListView mapList = (ListView) view.findViewById(R.id.map_list);
        mapList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        // With no map app installed the list shows its empty text instead.
        mapList.setEmptyView(view.findViewById(R.id.map_list_empty));
        mapList.setOnItemClickListener((parent, itemView, position, id) -> {
            startActivity(presenter.createAppIntent(navIntent, mapApps.get(position)));
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.map_list_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
