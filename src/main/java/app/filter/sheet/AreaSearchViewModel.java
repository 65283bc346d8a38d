/*
 * Keeps the state of an area and station search sheet and turns its button clicks into events.
 * Each click listener posts Unit to the SingleEventLiveData of the same name, which the UI
 * observes. The region, prefecture, area and station lists sit in public fields the UI fills.
 * findSelectedPrefecture and selectPrefecture both resolve a choice against the application-wide
 * region list in SybetixApplication. So the prefecture they hand back belongs to that shared list,
 * as do the selection flags findSelectedPrefecture sets, not this model's own regions field.
 */
package app.filter.sheet;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.Area;
import jp.co.calralix.sybetix.model.gson.Prefecture;
import jp.co.calralix.sybetix.model.gson.Region;
import jp.co.calralix.sybetix.model.gson.StationModel;

import app.core.livedata.SingleEventLiveData;
import app.region.live.SalonRepository;

public final class AreaSearchViewModel extends ViewModel {

    public final SalonRepository repository;

    public StationModel selectedStation;

    /**
     * Starts empty rather than null, so hasSelectedAreas can test it without a null check.
     */
    public ArrayList<String> savedAreas = new ArrayList<>();

    public LinkedHashMap<String, ArrayList<String>> areasByPrefecture = new LinkedHashMap<>();

    /**
     * The sheet's copy of the regions; findSelectedPrefecture only reads its selected flags and
     * object ids.
     */
    public ArrayList<Region> regions;

    /**
     * Set by selectPrefecture to the matching shared prefecture, or to null when no region or
     * prefecture id matches.
     */
    public Prefecture selectedPrefecture;

    public ArrayList<Area> areas;

    public List<StationModel> stations;

    /**
     * Set to true by every selectPrefecture call, even one that left selectedPrefecture null, so
     * it records that a choice was made, not that it was found.
     */
    public boolean hasPrefectureChosen;

    public final SingleEventLiveData<Unit> searchEvent = new SingleEventLiveData();

    public final SingleEventLiveData<Unit> regionNextEvent = new SingleEventLiveData();

    public final SingleEventLiveData<Unit> areaNextEvent = new SingleEventLiveData();

    public final SingleEventLiveData<Unit> prefectureNextEvent = new SingleEventLiveData();

    public final SingleEventLiveData<Unit> stationNextEvent = new SingleEventLiveData();

    public final SingleEventLiveData<Unit> stationBackEvent = new SingleEventLiveData();

    public final SingleEventLiveData<Unit> regionBackEvent = new SingleEventLiveData();

    public final SingleEventLiveData<Unit> prefectureBackEvent = new SingleEventLiveData();

    public final SingleEventLiveData<Unit> areaConfirmEvent = new SingleEventLiveData();


    public final View.OnClickListener searchClickListener = (v) -> {
        this.searchEvent.setValue(Unit.INSTANCE);
    };

    public final View.OnClickListener regionNextClickListener = (v) -> {
        this.regionNextEvent.setValue(Unit.INSTANCE);
    };

    public final View.OnClickListener areaNextClickListener = (v) -> {
        this.areaNextEvent.setValue(Unit.INSTANCE);
    };

    public final View.OnClickListener prefectureNextClickListener = (v) -> {
        this.prefectureNextEvent.setValue(Unit.INSTANCE);
    };

    public final View.OnClickListener stationNextClickListener = (v) -> {
        this.stationNextEvent.setValue(Unit.INSTANCE);
    };

    public final View.OnClickListener stationBackClickListener = (v) -> {
        this.stationBackEvent.setValue(Unit.INSTANCE);
    };

    public final View.OnClickListener regionBackClickListener = (v) -> {
        this.regionBackEvent.setValue(Unit.INSTANCE);
    };

    public final View.OnClickListener prefectureBackClickListener = (v) -> {
        this.prefectureBackEvent.setValue(Unit.INSTANCE);
    };

    public final View.OnClickListener areaConfirmClickListener = (v) -> {
        this.areaConfirmEvent.setValue(Unit.INSTANCE);
    };


    public AreaSearchViewModel(SalonRepository salonProfileRepository) {
        super();
        Intrinsics.checkNotNullParameter(salonProfileRepository, "salonProfileRepository");
        this.repository = salonProfileRepository;
    }


    /**
     * Looks up the shared copy of the first selected prefecture of the first selected region in
     * this.regions, matching by object id. On the way it marks the shared region and prefecture
     * selected and copies area check marks onto them. Returns null when regions is null or empty,
     * when nothing is selected, or when no shared region or prefecture has the same id.
     */
    public final Prefecture findSelectedPrefecture() {
        Prefecture prefecture = null;
        Collection col;
        Region regionSelected = null;
        if(regions != null){
            col = this.regions;
            if(!col.isEmpty()){
                Iterator it = ((Iterable)this.regions).iterator();

                while(true)
                {
                    Region r;
                    do
                    {
                        // No selected region: returns at once and skips the shared-list lookup.
                        if (!it.hasNext()) return null;
                        r = (Region)it.next();
                    } while(!r.isSelected());

                    regionSelected = r;
                    break;
                }
            }
        }

        if (regionSelected != null) {
            Iterator prefectures = regionSelected.getPrefectures().iterator();

            while(true) {
                // Takes the first prefecture flagged selected; if there is none, prefecture ends
                // as null.
                do {
                    if (!prefectures.hasNext()) {
                        prefecture = null;
                        break;
                    }

                    prefecture = (Prefecture)prefectures.next();
                } while(!prefecture.isSelected());
                break;
            }
        }

        if (regionSelected != null && prefecture != null) {

            if(SybetixApplication.getInstance().regions != null && !SybetixApplication.getInstance().regions.isEmpty()){
                Iterator regions = SybetixApplication.getInstance().regions.iterator();
                Region region;
                do {
                    if (!regions.hasNext()) {
                        return null;
                    }

                    region = (Region) regions.next();
                } while (!TextUtils.equals(region.getObjectId(), regionSelected.getObjectId()));

                // Set before the prefecture search, so the shared region stays marked selected
                // even when none of its prefectures matches and null is returned.
                region.setSelected(true);

                for (Prefecture matchedPrefecture : region.getPrefectures()) {
                    if (TextUtils.equals(matchedPrefecture.getObjectId(), prefecture.getObjectId())) {
                        matchedPrefecture.setSelected(true);
                        // Saved areas come from the sheet's prefecture and current ones from the
                        // shared prefecture; either list being null makes the check throw.
                        ArrayList<Area> areasSaved = prefecture.getAreasHasIxtetia();
                        Intrinsics.checkNotNullExpressionValue(areasSaved, "prefectureSelected.areasHasIxtetia");
                        ArrayList<Area> areasCurrent = matchedPrefecture.getAreasHasIxtetia();
                        Intrinsics.checkNotNullExpressionValue(areasCurrent, "prefecture.areasHasIxtetia");
                        Intrinsics.checkNotNullParameter(areasSaved, "areasSaved");
                        Intrinsics.checkNotNullParameter(areasCurrent, "areasCurrent");

                        // Carry the saved check state over to the matching current areas
                        for (Area area : areasCurrent) {
                            // Example: saved A checked and B unchecked; current A, B, C. A becomes
                            // checked, B unchecked, and C keeps its own check. Only the first
                            // saved area with the same id counts.
                            for (Area selected : areasSaved) {
                                if (TextUtils.equals(area.getObjectId(), selected.getObjectId())) {
                                    area.setCheck(selected.isCheck());
                                    break;
                                }
                            }
                        }
                        return matchedPrefecture;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Stores the shared prefecture object, not the argument, in selectedPrefecture. Ids are
     * compared with null-safe equality on getId, unlike the object ids used by
     * findSelectedPrefecture. The shared region list must be non-null or the check throws.
     */
    public final void selectPrefecture(String regionId, Prefecture prefecture) {
        Iterable<Region> regions = SybetixApplication.getInstance().regions;
        Intrinsics.checkNotNullExpressionValue(regions, "getInstance().regions");
        Iterator<Region> regionIterator = regions.iterator();

        Region region;
        while(true) {
            if (regionIterator.hasNext()) {
                Region it = regionIterator.next();
                if (!Intrinsics.areEqual(it.getId(), regionId)) {
                    continue;
                }

                region = it;
                break;
            }

            region = null;
            break;
        }

        Prefecture foundPrefecture = null;
        if (region != null) {
            Iterable<Prefecture> prefectures = region.getPrefectures();
            if (prefectures != null) {
                for (Prefecture it : prefectures) {
                    if (Intrinsics.areEqual(it.getId(), prefecture.getId())) {
                        foundPrefecture = it;
                        break;
                    }
                }
            }
        }

        this.selectedPrefecture = foundPrefecture;
        this.hasPrefectureChosen = true;
    }

    /**
     * True when areas holds any entry, whatever its check state, otherwise when savedAreas does; a
     * null areas list counts as empty.
     */
    public final boolean hasSelectedAreas() {
        Collection col;
        if (this.areas != null) {
            col = this.areas;
            if (!col.isEmpty()) {
                return true;
            }
        }

        col = (Collection)this.savedAreas;
        return !col.isEmpty();
    }

}
