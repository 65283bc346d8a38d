/*
 * Spinner listener that turns a choice of report type into the fragment's selected ReportTypeModel
 * and then re-validates the report form. Spinner positions are shifted by one from the list
 * because of the placeholder.
 */
package app.ui.booking;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.ReportTypeModel;

public final class ReportTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final ArrayList<ReportTypeModel> reportTypes;
    public final ReportUserFragment fragment;

    public ReportTypeSelectListener(ReportUserFragment reportUserFragment, ArrayList<ReportTypeModel> arrayList) {
        this.fragment = reportUserFragment;
        this.reportTypes = arrayList;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Position 0 is the placeholder entry
        if (position > 0) {
            ReportUserFragment reportUserFragment = this.fragment;
            ArrayList<ReportTypeModel> arrayList = this.reportTypes;
            // Position 3 selects reportTypes.get(2). A null list stores a null selection. The list
            // must have at least position - 1 + 1 items, or get throws.
            reportUserFragment.setSelectedReportType(arrayList == null ? null : arrayList.get(position - 1));
            // Validation runs after each real selection, so the form state reflects the new type.
            this.fragment.validateForm(false);
        }
    }
}
