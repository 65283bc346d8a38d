/*
 * Shows a map for picking a salon's location and returns the chosen point to the host activity.
 * onCreate reads the starting ParseGeoPoint from the arguments, and onBindingCreated wires the
 * cancel and save buttons, starts the settings load and requests the map. Both the map callback
 * and LocationStateObserver read and write the shared location, map and isExistingSalon fields, so
 * either one may arrive first. Saving takes the camera's centre; for an existing salon it also
 * sends that point to the updateSalonInformation cloud function and leaves closing to
 * ErrorStateObserver, otherwise it finishes at once.
 */
package app.ui.editlocation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.parse.FunctionCallback;
import com.parse.ParseGeoPoint;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel;
import jp.sybetix.app.android.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.ForwardingCallbackB;
import com.parse.ParseCloud;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.repository.ResultPublisher;
import app.salon.postalcode.SalonViewModel;
import app.ui.binding2.FragmentEditLocationBinding;

public final class EditLocationFragment extends BindingFragment<FragmentEditLocationBinding> {
    /**
     * Starting point read from the arguments; it stays null when none was passed, and the camera
     * and marker steps are then skipped.
     */
    public ParseGeoPoint location;

    /**
     * Null until onMapReady runs; onSaveClick does nothing while it is null.
     */
    public GoogleMap map;
    /**
     * False until the settings load delivers its result through LocationStateObserver, which may
     * happen before or after the map is ready.
     */
    public boolean isExistingSalon;
    public float zoom = 18.5f;
    /**
     * Scoped to this fragment's own ViewModelStore; the factory comes from RepositoryProvider, and
     * OwnerViewModelFactoryProvider is used only when that INSTANCE is null.
     */
    public final Lazy settingViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingSoldaDexViewModel.class),
            new OwnerViewModelStoreProvider(new OwnerFragmentProvider(this)), this::getDefaultViewModelCreationExtras,
            RepositoryProvider.INSTANCE == null ? new OwnerViewModelFactoryProvider(new OwnerFragmentProvider(this), this) : RepositoryProvider.INSTANCE
    );
    /**
     * Despite the provider names, this store also resolves to this fragment, since
     * ParentFragmentProvider returns the fragment it was given; FactoryProvider supplies the
     * factory.
     */
    public final Lazy locationViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalonViewModel.class),
            new ParentViewModelStoreProvider(new ParentFragmentProvider(this)), this::getDefaultViewModelCreationExtras,
            FactoryProvider.INSTANCE == null ? new ParentViewModelFactoryProvider(new ParentFragmentProvider(this), this) : FactoryProvider.INSTANCE
    );
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentEditLocationBinding> bindingInflater = BindingInflater.INSTANCE;
    /**
     * Emptied by clearViewCache each time the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Lets the observers of this package reach the loading indicator of the base fragment.
    public static void hideLoading(EditLocationFragment fragment) {
        fragment.hideLoading();
    }

    public static void showLoading(EditLocationFragment fragment) {
        fragment.showLoading();
    }

    /**
     * Uses the same key that onCreate reads and onSaveClick writes into the result intent.
     */
    public static EditLocationFragment newInstance(final ParseGeoPoint parseGeoPoint) {
        EditLocationFragment fragment = new EditLocationFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("extra_parse_geo_point", parseGeoPoint);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentEditLocationBinding> getBindingInflater() {
        return bindingInflater;
    }

    @Override
    public void onBindingCreated(FragmentEditLocationBinding binding) {
        // imageView cancels and imageView2 saves; LocationStateObserver hides imageView2 once the
        // salon turns out to exist.
        binding.imageView.setOnClickListener(this::onCancelClick);
        binding.imageView2.setOnClickListener(this::onSaveClick);

        LiveData<Resource<Boolean>> settings = ((SettingSoldaDexViewModel) settingViewModel.getValue()).loadPages();
        // Observed with the view lifecycle, so updates stop reaching this fragment when its view
        // is destroyed.
        settings.observe(getViewLifecycleOwner(), new LocationStateObserver<>(this));

        // If no map child fragment is found, map stays null and every save click is ignored.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(mapReadyCallback);
        }
    }

    public void onCancelClick(final View view) {
        // Closes without setting a result; nothing happens when the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onSaveClick(final View v) {
        if (this.map == null) {
            return;
        }
        // The saved point is the camera's centre, not the marker, so it reflects where the user
        // panned the map.
        ParseGeoPoint geoPoint = new ParseGeoPoint(this.map.getCameraPosition().target.latitude, this.map.getCameraPosition().target.longitude);
        final Intent intent = new Intent();
        intent.putExtra("extra_parse_geo_point", geoPoint);
        // The result is set before either branch, so the activity carries it whenever it finishes,
        // here or after the cloud call succeeds.
        this.requireActivity().setResult(Activity.RESULT_OK, intent);

        if (isExistingSalon) {
            // Creates the salon view model if it does not exist yet.
            locationViewModel.getValue();
            // Starts in LOADING so the loading indicator shows as soon as the observer is
            // attached; LiveData hands its latest value to a newly active observer, so observing
            // after the call is sent still catches a quick reply.
            MutableLiveData<Resource<Boolean>> liveData = new MutableLiveData<>(new Resource<>(ResultStatus.LOADING, null, null, 0));
            FunctionCallback<Boolean> callback = (result, e) -> ResultPublisher.postBoolean(liveData, result, e);
            HashMap<String, Object> params = CloudApi.buildBaseParams();
            // Sent together with the base parameters from CloudApi.buildBaseParams.
            params.put("location", geoPoint);
            ParseCloud.callFunctionInBackground(ApiFunction.updateSalonInformation.toString(), params, new ForwardingCallbackB(callback));

            // ErrorStateObserver finishes the activity on success, and on failure shows the
            // exception and leaves the screen open.
            liveData.observe(getViewLifecycleOwner(), new ErrorStateObserver<>(this));
        } else {
            // Without an existing salon no cloud call is made; the point reaches the caller only
            // through the result intent.
            requireActivity().finish();
        }
    }

    public final OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(final GoogleMap googleMap) {
            // Ignores a map that arrives after the fragment has been detached.
            if (EditLocationFragment.this.getActivity() == null) return;
            map = googleMap;
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            if (location != null) {
                // Centres on the starting point at the zoom field's value, 18.5, before the user
                // pans.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                        location.getLongitude()), zoom));
            }
            // An existing salon loaded before the map was ready gets its gesture lock and marker
            // here; LocationStateObserver applies them when the map comes first.
            if (isExistingSalon) {
                map.getUiSettings().setAllGesturesEnabled(false);
                if (location != null) {
                    map.addMarker(new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_google_pin)));
                }
            }
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the point only when the key is present, so location stays null for a missing
        // argument.
        if (getArguments() != null) {
            Object object = getArguments().get("extra_parse_geo_point");
            if (object != null) {
                location = requireArguments().getParcelable("extra_parse_geo_point");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
