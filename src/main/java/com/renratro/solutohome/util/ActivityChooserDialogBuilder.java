/*
 * Builds a dialog fragment that lists the activities able to handle a given intent and reports
 * what the user does with it to analytics. build asks the package manager for matching activities,
 * sorts them by label, wraps them in an ActivitiesListAdapter and passes the adapter and a click
 * listener to a new ActivityChooserFragment. A click records the chosen app, points the intent at
 * that component, dismisses the dialog and starts the activity through the stored Activity. A
 * cancel records a cancel event. The "View" event is sent when build runs, before the caller shows
 * the fragment.
 */
package com.renratro.solutohome.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActivityChooserDialogBuilder {

    private Context mContext;
    private Activity mActivity;

    private AnalyticsDispatcher mAnalyticsDispatcher;

    public ActivityChooserDialogBuilder(Context context, Activity activity, AnalyticsDispatcher analyticsDispatcher){
        mContext = context;
        mActivity = activity;
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    public ActivityChooserFragment build(String titleText, final Intent sendIntent, UiEventAnalytics analyticsEventModel){

        PackageManager packageManager = mContext.getPackageManager();
        final List<ResolveInfo> activites = packageManager.queryIntentActivities(sendIntent, 0);
        // Labels are compared without regard to case, so "gmail" sorts before "Messages". Each
        // comparison loads both labels again from the package manager.
        Collections.sort(activites, new Comparator<ResolveInfo>() {
            public int compare( ResolveInfo me,  ResolveInfo other) {
                return me.loadLabel(mContext.getPackageManager()).toString().compareToIgnoreCase(other.loadLabel(mContext.getPackageManager()).toString());
            }
        });

        final ListAdapter adapter = new ActivitiesListAdapter(mContext, activites);
        final ActivityChooserFragment chooseActivityFragment = new ActivityChooserFragment();
        chooseActivityFragment.setTitle(titleText);

        // One scoped builder is shared by the view, click and cancel events: first the model's
        // scope, then a nested "Share" scope, carrying the model's metadata, extras and
        // identities.
        final AnalyticsBuilder analytics = new AnalyticsBuilder(mAnalyticsDispatcher).withMetaData(analyticsEventModel.MetaData)
                .withExtras(analyticsEventModel.ExtraData)
                .withIdentities(analyticsEventModel.Identities)
                .createScoped(analyticsEventModel.Scope)
                .createScoped("Share");

        chooseActivityFragment.setAdapter(adapter,  new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResolveInfo appDetail = (ResolveInfo) parent.getItemAtPosition(position);

                analytics
                        .withExtra("ActionId", "ChooseShareApp")
                        .withExtra("AppIdentifier",appDetail.activityInfo.packageName)
                        .withExtra("AppName", appDetail.loadLabel(mContext.getPackageManager()))
                        .dispatch("Click");

                // Setting an explicit component sends the intent straight to the chosen activity
                // instead of letting the system resolve it again. This changes the caller's own
                // Intent object, which keeps the component after the dialog closes.
                sendIntent.setClassName(appDetail.activityInfo.packageName, appDetail.activityInfo.name);
                chooseActivityFragment.dismiss();
                mActivity.startActivity(sendIntent);
            }
        });

        chooseActivityFragment.setOnCancelListener(new DialogInterface.OnCancelListener(){
            @Override
            public void onCancel(DialogInterface dialog) {
                analytics.withExtra("ActionId", "Cancel")
                        .dispatch("Click");
            };
        });

        // Sent at build time, so a fragment that is built but never shown still counts as viewed.
        analytics.dispatch("View");

        return chooseActivityFragment;

    }



}
