/*
 * A dialog fragment that shows a title over a list, with the adapter and listeners supplied
 * through setters by the code that creates it. onCreateView reads the title, adapter and click
 * listener once, so the setters have to be called before the fragment is shown. Cancelling calls
 * the stored cancel listener and then the base behaviour. A fragment rebuilt by the system has no
 * cancel listener and closes itself in onCreate.
 */
package com.renratro.solutohome.util;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renratro.solutohome.R;

public class ActivityChooserFragment extends DialogFragment {

    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnClickListener;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private String mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (after a rotation, say), it has lost its list and listeners, so
        // it closes.
        if (mOnCancelListener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature is requested before the dialog gets its content view, because Android
        // only accepts window feature requests before content is set.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Hide the title bar
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.choose_activity_fragment, container);

        TextView header = (TextView) view.findViewById(R.id.header);
        header.setText(mTitle);

        ListView listView = (ListView) view.findViewById(R.id.activities_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(mOnClickListener);

        return view;
    }

    /**
     * Both values are only read in onCreateView, so replacing them after the view exists does not
     * update the list.
     */
    public void setAdapter(ListAdapter adapter, AdapterView.OnItemClickListener onClickListener) {
        mAdapter = adapter;
        mOnClickListener = onClickListener;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    /**
     * Needs setOnCancelListener to have been called first, because the listener is invoked without
     * a null check, before the base cancel handling runs.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mOnCancelListener.onCancel(dialog);
        super.onCancel(dialog);
    }
}
