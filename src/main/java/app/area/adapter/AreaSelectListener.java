/*
 * Handles a tap on an area row. It writes the area's name into value5 and its object id into
 * value4 of the fragment's own selection object, puts that selection under extra_area_result and
 * finishes the activity with RESULT_OK.
 */
package app.area.adapter;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.Area;

import app.booking.data.SerializableFiveStrings;

public final class AreaSelectListener extends Lambda<Unit> implements Function1<Area, Unit> {
    public final AreaListFragment fragment;

    public AreaSelectListener(AreaListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Area area) {
        Intrinsics.checkNotNullParameter(area, "it");
        Intent intent = new Intent();
        SerializableFiveStrings selection = this.fragment.selection;
        if (selection != null) {
            selection.value5 = area.getName();
            selection.value4 = area.getObjectId();
        }
        intent.putExtra("extra_area_result", (Serializable) selection);
        Activity requireActivity = this.fragment.requireActivity();
        // The result is set before finish so that the caller receives it; a null selection is sent
        // as a null extra.
        requireActivity.setResult(Activity.RESULT_OK, intent);
        requireActivity.finish();
        return Unit.INSTANCE;
    }
}
