package com.renratro.solutohome.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Lists activities by icon and label. getItem gives the row's ResolveInfo.
 */
public class ActivitiesListAdapter extends ArrayAdapter<ResolveInfo> {
    private final PackageManager mPackageManager;

    public ActivitiesListAdapter(Context context, List<ResolveInfo> activities) {
        super(context, android.R.layout.activity_list_item, android.R.id.text1, activities);
        mPackageManager = context.getPackageManager();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ResolveInfo activity = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(activity.loadLabel(mPackageManager));
        ((ImageView) view.findViewById(android.R.id.icon)).setImageDrawable(activity.loadIcon(mPackageManager));
        return view;
    }
}
