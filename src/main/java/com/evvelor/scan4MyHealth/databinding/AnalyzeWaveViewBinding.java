/*
 * Binds the ECG analysis view, a RelativeLayout root holding a Button, a LinearLayout, a
 * RelativeLayout, a SeekBar and a TextView. inflate creates the root, attaches it to the parent
 * only on request and passes it to bind. bind resolves the five children in the order of the
 * fields and builds the object only when every one exists. Callers then read the public final
 * fields; the binding holds no other state.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

public final class AnalyzeWaveViewBinding implements ViewBinding {
    public final Button ECGAnalyzeBnBack;
    public final LinearLayout ECGAnalyzeLinearChart;
    /**
     * Same type as rootView but a separate child found by ID, so code meant for the whole view
     * should go through getRoot instead.
     */
    public final RelativeLayout ECGAnalyzeReTitle;
    public final SeekBar ECGAnalyzeSeekBar;
    public final TextView ECGAnalyzeTextTitle;
    private final RelativeLayout rootView;

    private AnalyzeWaveViewBinding(RelativeLayout rootView, Button ECGAnalyzeBnBack, LinearLayout ECGAnalyzeLinearChart, RelativeLayout ECGAnalyzeReTitle, SeekBar ECGAnalyzeSeekBar, TextView ECGAnalyzeTextTitle) {
        this.rootView = rootView;
        this.ECGAnalyzeBnBack = ECGAnalyzeBnBack;
        this.ECGAnalyzeLinearChart = ECGAnalyzeLinearChart;
        this.ECGAnalyzeReTitle = ECGAnalyzeReTitle;
        this.ECGAnalyzeSeekBar = ECGAnalyzeSeekBar;
        this.ECGAnalyzeTextTitle = ECGAnalyzeTextTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AnalyzeWaveViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnalyzeWaveViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the returned view is the layout's own root
        // rather than the parent; bind relies on this to cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.analyze_wave_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnalyzeWaveViewBinding bind(View rootView) {
        // Each step overwrites id before its search, so when an if fails, id names the view just
        // sought. For example, a missing ECGAnalyzeSeekBar leaves id at R.id.ECGAnalyzeSeekBar and
        // skips the title lookup.
        int id = R.id.ECGAnalyzeBnBack;
        Button ECGAnalyzeBnBack = ViewBindings.findChildViewById(rootView, R.id.ECGAnalyzeBnBack);
        if (ECGAnalyzeBnBack != null) {
            id = R.id.ECGAnalyzeLinearChart;
            LinearLayout ECGAnalyzeLinearChart = ViewBindings.findChildViewById(rootView, R.id.ECGAnalyzeLinearChart);
            if (ECGAnalyzeLinearChart != null) {
                id = R.id.ECGAnalyzeReTitle;
                RelativeLayout ECGAnalyzeReTitle = ViewBindings.findChildViewById(rootView, R.id.ECGAnalyzeReTitle);
                if (ECGAnalyzeReTitle != null) {
                    id = R.id.ECGAnalyzeSeekBar;
                    SeekBar ECGAnalyzeSeekBar = ViewBindings.findChildViewById(rootView, R.id.ECGAnalyzeSeekBar);
                    if (ECGAnalyzeSeekBar != null) {
                        id = R.id.ECGAnalyzeTextTitle;
                        TextView ECGAnalyzeTextTitle = ViewBindings.findChildViewById(rootView, R.id.ECGAnalyzeTextTitle);
                        if (ECGAnalyzeTextTitle != null) {
                            // Reached only after all five lookups return non-null, so no field of
                            // the new object is null; a root that is not a RelativeLayout still
                            // throws ClassCastException at this cast.
                            return new AnalyzeWaveViewBinding((RelativeLayout) rootView, ECGAnalyzeBnBack, ECGAnalyzeLinearChart, ECGAnalyzeReTitle, ECGAnalyzeSeekBar, ECGAnalyzeTextTitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into a name of the form package:id/entry, so the
        // message ends with, for example, id/ECGAnalyzeSeekBar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
