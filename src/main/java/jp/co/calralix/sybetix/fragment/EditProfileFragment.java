/*
 * Loads the signed-in user, with avatar, profile, salon images, categories and the three-level
 * salon area, in one query. It fills an edit form from that data and creates a profile through a
 * cloud function when none is fetched. While the user edits, a seven-character postal code starts
 * a cancellable cloud lookup, and address edits start a cancellable geocode whose point is drawn
 * on a read-only map. The picker screens for avatar, salon photo, location and area report back
 * through onActivityResult, keyed by request code. Done runs validateInput, copies changed fields
 * onto currentUser and its profile, saves the user and finishes the host activity.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.co.calralix.sybetix.adapter.ListSalonPhotoAdapter;
import jp.co.calralix.sybetix.adapter.SalonTypeAdapter;
import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.sybetix.app.android.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import app.util.BindingAdapters;

import app.ui.booking.SalonTypeLoadCallback;
import app.ui.booking.PostalCodeLookupCallback;
import app.client.mobile.core.ui.IntroductionTextWatcher;
import app.dialog.LocationGuideListener;
import app.ui.booking.BaseFragment;
import app.ui.booking.ProfileEditFragment;
import app.booking.data.AccountType;
import app.booking.data.ApiFunction;
import app.booking.data.ParseArea;
import app.booking.data.SerializableFiveStrings;
import app.event.DialogEventBus;
import app.booking.data.CloudApi;
import app.parse.model.Image;
import app.parse.model.Profile;
import app.parse.model.Salon;
import app.util2.ViewUtils;
import app.util2.AppUtils;
import app.util2.DateHelper;

import org.greenrobot.eventbus.Subscribe;
import com.parse.ParseCloud;

/**
 * Serves as the click listener for the salon photo slots in the adapter built by
 * ensureSalonImageList. Its state (currentUser, geoPoint, selectedArea, pendingAvatar) is filled
 * in by the load, picker and lookup callbacks, and saveProfile reads it all back.
 */
public class EditProfileFragment extends BaseFragment
    implements View.OnClickListener{

  // TAG
  public static final String TAG = EditProfileFragment.class.getSimpleName();

  // Data
  public GoogleMap googleMap;
  /**
   * Cancelled and replaced before each postal code lookup, so the token handed to an earlier
   * lookup is marked cancelled once a newer one starts.
   */
  public CancellationTokenSource postalCodeCancellation = new CancellationTokenSource();
  /**
   * Cancelled and replaced in geocodeSalonAddress. Its token is passed to continueWith, and Bolts
   * skips a continuation whose token is already cancelled, so only the newest geocode result
   * reaches onGeoPointFetched.
   */
  public CancellationTokenSource addressCancellation = new CancellationTokenSource();
  /**
   * Null until loadUser succeeds, and set back to null when profile creation fails. Done does
   * nothing while it is null, and saveProfile writes every edit into this object before saving it.
   */
  public ParseUser currentUser;
  /**
   * Comes from the profile's geo, a geocode result or the location picker. saveProfile writes it
   * to the profile only when it is non-null.
   */
  public ParseGeoPoint geoPoint;

  /**
   * Set once a picked avatar image has started saving, and cleared again if that upload fails.
   * validateInput counts it as an avatar, and saveProfile attaches it to the user only at save
   * time.
   */
  public Image pendingAvatar;

  /**
   * Stays null until bindProfile finds a fully fetched three-level area or the area picker returns
   * one. Ixtetia validation fails while it is null.
   */
  public SerializableFiveStrings selectedArea;

  // UI
  public MenuItem doneMenuItem;
  @BindView(R.id.scroll_view) public NestedScrollView scrollView;
  @BindView(R.id.iv_user_image) public CircleImageView ivUserImage;
  @BindView(R.id.et_name) public EditText etName;
  @BindView(R.id.et_full_name) public EditText etFullName;
  @BindView(R.id.tv_m) public TextView tvMale;
  @BindView(R.id.tv_fm) public TextView tvFeMale;
  @BindView(R.id.et_profile) public EditText etProfile;
  @BindView(R.id.et_phonetic) public EditText etPhonetic;
  @BindView(R.id.tv_mail_address) public TextView tvMailAddress;
  @BindView(R.id.tv_birthday) public TextView tvBirthday;
  @BindView(R.id.et_phone_number) public EditText etPhoneNumber;
  @BindView(R.id.tv_error_phone_number) public TextView tvErrorPhoneNumber;
  @BindView(R.id.tv_phone_number_customer) public TextView tvPhoneNumberCustomer;
  @BindView(R.id.et_salon_building) public EditText etSalonBuilding;
  @BindView(R.id.et_postal_code) public EditText etPostalCode;
  @BindView(R.id.et_postal_code_customer) public EditText etPostalCodeCustomer;
  @BindView(R.id.et_salon_address_number) public EditText etSalonAddressNumber;
  @BindView(R.id.en_salon_name) public EditText etSalonName;
  @BindView(R.id.tv_salon_city) public TextView tvSalonCity;
  @BindView(R.id.tv_salon_town) public TextView tvSalonTown;
  @BindView(R.id.tv_error_postal_code_customer) public TextView tvErrorPostalCodeCustomer;
  @BindView(R.id.tv_error_phonetic) public TextView tvErrorPhonetic;
  @BindView(R.id.tv_error_postal_code) public TextView tvErrorPostalCode;
  @BindView(R.id.tv_error_salon_address_number) public TextView tvErrorSalonAddressNumber;
  @BindView(R.id.tv_error_introduction) public TextView tvErrorIntroduction;
  @BindView(R.id.tv_error_username) public TextView tvErrorUsername;
  @BindView(R.id.tv_error_full_name) public TextView tvErrorFullName;
  @BindView(R.id.tv_error_salon_photo) public TextView tvErrorSalonPhoto;
  @BindView(R.id.tv_profile_count) public TextView tvProfileCount;
  @BindView(R.id.tv_profile) public TextView tvProfile;
  @BindView(R.id.tv_salon_photo) public TextView mTvSalonCharacteristics;
  @BindView(R.id.ll_user_name) public LinearLayout llUserName;
  @BindView(R.id.ll_full_name) public LinearLayout llFullName;
  @BindView(R.id.ll_phone_number_customer) public LinearLayout llPhoneNumberCustomer;
  @BindView(R.id.ll_phone_number) public LinearLayout llPhoneNumber;
  @BindView(R.id.ll_salon_address_number) public LinearLayout llSalonAddressNumber;
  @BindView(R.id.ll_postal_code) public LinearLayout llPostalCode;
  @BindView(R.id.ll_postal_code_customer) public LinearLayout llPostalCodeCustomer;
  @BindView(R.id.ll_phonetic) public LinearLayout llPhonetic;
  @BindView(R.id.ll_area) public LinearLayout llArea;
  @BindView(R.id.tv_area_title) public TextView tvArea;
  @BindView(R.id.tv_error_salon_area) public TextView tvErrorArea;
  @BindView(R.id.rg_is_public) public RadioGroup rgIsPublic;
  @BindView(R.id.rv_salon) public RecyclerView rvSalonPhoto;
  @BindView(R.id.progress_bar_map) public ProgressBar mProgressBarMap;
  @BindView(R.id.progress_bar_postal_code) public TintedProgressBar mProgressBarPostalCode;
  @BindView(R.id.progress_bar_salon_type) public View mProgressBarSalonType;
  @BindView(R.id.progress_bar_avatar) public TintedProgressBar mProgressBarAvatar;
  @BindView(R.id.about_me_warning) public TextView mTvAboutMeWarning;
  @BindView(R.id.rv_salon_type) public RecyclerView mRecyclerViewSalonType;
  @BindView(R.id.fl_salon_type) public FrameLayout mFlSalonType;
  @BindView(R.id.ll_salon_info) public LinearLayout llSalonInfo;

  /**
   * While this is null, saveProfile leaves salonTypeIds and salonTypes on the profile untouched.
   */
  public SalonTypeAdapter salonTypeAdapter;
  public View rootView;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu is not called and the Done item never appears.
    setHasOptionsMenu(true);
  }

  @Nullable
  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The inflated view is kept across view recreation, so the form keeps its contents and is
    // inflated only once.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }
    // Binds on every call so that the bound fields always refer to children of rootView.
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onStart, so events reach this fragment until it is destroyed,
    // including while it is stopped.
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
  }

  @Override public void onStart() {
    super.onStart();
    // onStart runs again after every stop. EventBus throws when a subscriber registers twice,
    // hence the check.
    if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
      org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Subclasses of ProfileEditFragment get no map, so googleMap stays null and updateMapMarker
    // returns early for them.
    if (!(this instanceof ProfileEditFragment)) {
      ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map))
          .getMapAsync(mapReadyCallback);
    }
    mTvSalonCharacteristics.setTypeface(null, Typeface.BOLD);
    loadUser();
    etProfile.addTextChangedListener(new IntroductionTextWatcher(this));

    // Limits typing to ASCII digits. The postal code and phone checks below then only need to look
    // at length.
    etPhoneNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    etPostalCodeCustomer.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    etPostalCode.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    mRecyclerViewSalonType.setNestedScrollingEnabled(false);
    // On a drag, the salon type list asks its parent chain not to intercept, so the enclosing
    // scroll view does not take the gesture away. Returning false leaves normal event delivery to
    // the RecyclerView.
    mRecyclerViewSalonType.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
      @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
          recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
      }

      @Override
      public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
      }

      @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {
      }
    });
    // There may be no signed-in user here. The warning is shown only to Ixtetia accounts.
    if (ParseUser.getCurrentUser() != null) {
      if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
        mTvAboutMeWarning.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Clears whatever items were already in the menu, so only the items from menu_done remain.
    menu.clear();
    inflater.inflate(R.menu.menu_done, menu);
    doneMenuItem = menu.findItem(R.id.menu_item_done);
    setMenuTextAction(doneMenuItem, getString(R.string.common_done), new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Ignores Done until loadUser has set currentUser, since saveProfile writes into it.
        if (currentUser != null) saveProfile();
      }
    });

    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
  }

  // ======================== Events ==========================

  public OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
    @Override public void onMapReady(GoogleMap googleMapHandle) {
      // The map can become ready after the fragment has left its activity. In that case nothing is
      // set up.
      if (getActivity() == null) return;
      googleMap = googleMapHandle; // Keep the reference
      // With all gestures off the map is a fixed preview. Taps still reach the click listeners,
      // which open the location picker.
      googleMap.getUiSettings().setAllGesturesEnabled(false);
      googleMap.setMapType(1);
      googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

        @Override public void onMapClick(LatLng latLng) {
          openLocationPicker(EditProfileFragment.this);
        }
      });

      googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

        @Override public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
          openLocationPicker(EditProfileFragment.this);
          // Returning false lets the map also run its default marker-click behaviour.
          return false;
        }
      });
      // If the profile's point arrived before the map was ready, the earlier updateMapMarker call
      // returned at once, so the marker is drawn here.
      if (geoPoint != null) updateMapMarker();
    }
  };

  /**
   * Opens the area list screen with the current selection, if any. The chosen area comes back
   * under request code 400.
   */
  @OnClick public void onClickArea() {
    Bundle bundle = new Bundle();
    bundle.putSerializable("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.LIST_OF_ALL_AREA);
    Intent intent = new Intent(getContext(), CustomActivity.class);
    if (selectedArea != null) intent.putExtra("extra_area_result", selectedArea);
    intent.putExtras(bundle);
    startActivityForResult(intent, 400);
  }

  // ========================= Data =============================

  public final void ensureSalonImageList(ArrayList<Image> salonImages) {
    // A null list is treated as empty, so a profile with no salonImages still shows three empty
    // slots.
    if (salonImages == null) {
      salonImages = new ArrayList<Image>();
    }

    // Pads with null until there are at least three entries, recursing once per missing slot. For
    // example, one image becomes [image, null] and then [image, null, null], which is displayed.
    // Lists of three or more are shown as they are.
    if (salonImages.size() >= 3) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
      // The adapter shows each image's file by URL; null entries are empty slots. A tapped slot
      // comes back to onClick with its position as the tag. The row has no delete button, since
      // nothing here removes an image from the profile.
      ArrayList<String> ids = new ArrayList<String>();
      ArrayList<String> urls = new ArrayList<String>();
      for (Image image : salonImages) {
        // ids and urls stay parallel by index, and an empty slot gets null in both lists.
        ids.add(image == null ? null : image.getObjectId());
        urls.add(image == null || image.getData() == null ? null : image.getData().getUrl());
      }
      ListSalonPhotoAdapter adapter = new ListSalonPhotoAdapter(getActivity(), ids, urls, layoutManager, "1:1");
      // Slot taps go to this fragment's onClick, which opens the photo picker.
      adapter.itemClickListener = this;
      adapter.setDeletable(false);
      adapter.setLoadMoreEnabled(false);
      rvSalonPhoto.setLayoutManager(layoutManager);
      rvSalonPhoto.setAdapter(adapter);
    } else {
      salonImages.add(null);
      ensureSalonImageList(salonImages);
    }
  }

  public final void updateMapMarker() {
    // Before the map is ready this does nothing, and onMapReady draws the marker later.
    if (googleMap == null) return;

    if (geoPoint != null) {
      geoPoint.toString();
      LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
      // Clearing first keeps at most one marker on the map.
      googleMap.clear();
      MarkerOptions markerOptions = new MarkerOptions();
      markerOptions.position(latLng);
      googleMap.addMarker(markerOptions);
      float mapZoomFactor = 18.5f;
      com.google.android.gms.maps.CameraUpdate location = CameraUpdateFactory.newLatLngZoom(latLng, mapZoomFactor);
      googleMap.moveCamera(location);
    }
  }

  /**
   * Needs a signed-in user, because the query filters on that user's objectId. The result replaces
   * currentUser and rebinds the whole form.
   */
  public void loadUser() {
    ViewUtils.setLoadingVisible(rootView, true);
    ParseQuery parseQuery = ParseUser.getQuery();
    parseQuery.whereEqualTo("objectId", ParseUser.getCurrentUser().getObjectId());
    parseQuery.include("avatar");
    parseQuery.include("profile");
    parseQuery.include("profile.salonArea");
    parseQuery.include("profile.salonImages");
    parseQuery.include("profile.categories");
    parseQuery.include("profile.salonArea");
    // Including the parent and grandparent of salonArea is what lets bindProfile see all three
    // area levels with data available. Without them selectedArea would stay null.
    parseQuery.include("profile.salonArea.parent");
    parseQuery.include("profile.salonArea.parent.parent");
    parseQuery.getFirstInBackground(new GetCallback<ParseUser>() {
      @Override public void done(ParseUser user, ParseException e) {
        ViewUtils.setLoadingVisible(rootView, false);
        if (e == null) {
          currentUser = user;
          bindUserProfile(user);

          // Roles other than Ixtetia and Customer leave the salon type views as the layout sets
          // them.
          if (AppUtils.getUserRole(currentUser) == AccountType.Ixtetia) {
            mFlSalonType.setVisibility(View.VISIBLE);
            mTvSalonCharacteristics.setVisibility(View.VISIBLE);
            CloudApi.getSalonTypes(new SalonTypeLoadCallback(EditProfileFragment.this));
          } else if (AppUtils.getUserRole(currentUser) == AccountType.Customer) {
            mFlSalonType.setVisibility(View.GONE);
            mTvSalonCharacteristics.setVisibility(View.GONE);
          }

        } else {
          // The retry button hides itself, shows loading again and repeats the entire load.
          ViewUtils.setRetryVisible(rootView, true, new View.OnClickListener() {
            @Override public void onClick(View view) {
              ViewUtils.setLoadingVisible(rootView, true);
              ViewUtils.setRetryVisible(rootView, false, null);
              loadUser();
            }
          });
        }
      }
    });
  }

  public void bindUserProfile(ParseUser user) {
    // The query callback can arrive after the fragment is detached, when getResources and the
    // views are no longer usable.
    if (getActivity() == null) return;
    if (!isAdded()) return;

    AppUtils.loadUserAvatarOrDefault(getContext(), user, ivUserImage, mProgressBarAvatar);
    // When the username equals the objectId the field is left empty, and validateInput then
    // rejects it until a name is typed.
    if (!TextUtils.equals(user.getUsername(), user.getObjectId())) etName.setText(user.getUsername());
    // Gender 2 highlights tvMale and gender 1 highlights tvFeMale. Any other value keeps the
    // layout's styling. Nothing in this class writes gender back.
    if (user.getInt("gender") == 2) {
      tvMale.setBackgroundResource(R.drawable.shape_button_black);
      tvMale.setTextColor(getResources().getColor(R.color.black));
      tvFeMale.setBackgroundResource(R.drawable.shape_button_gray);
      tvFeMale.setTextColor(getResources().getColor(R.color.gray));
    } else if (user.getInt("gender") == 1) {
      tvMale.setBackgroundResource(R.drawable.shape_button_gray);
      tvFeMale.setBackgroundResource(R.drawable.shape_button_black);
      tvMale.setTextColor(getResources().getColor(R.color.gray));
      tvFeMale.setTextColor(getResources().getColor(R.color.black));
    }
    if (!TextUtils.isEmpty(user.getString("introduction"))) {
      // Collapses each run of CR and LF into a single newline, for example "a\r\n\r\nb" becomes
      // "a\nb".
      etProfile.setText(user.getString("introduction").replaceAll("[\r\n]+", "\n"));
    } else {
      etProfile.setText("");
    }
    etFullName.setText(user.getString("fullName"));
    etPhonetic.setText(user.getString("phonetic"));
    tvBirthday.setText(DateHelper.formatUtcDate(user.getDate("birthday"), "yyyy/MM/dd"));
    tvMailAddress.setText(user.getEmail());
    etPhoneNumber.setText(user.getString("phone"));
    // The radio group is set before its listener is attached on the first bind, so showing the
    // stored value does not write it back into currentUser.
    if (user.getBoolean("isPrivate")) {
      rgIsPublic.check(R.id.rb_private_salon_address);
    } else {
      rgIsPublic.check(R.id.rb_public_salon_address);
    }
    // A change only updates isPrivate on currentUser in memory. It reaches the server when
    // saveProfile saves the user.
    rgIsPublic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (currentUser == null) return;
        if (checkedId == R.id.rb_public_salon_address) {
          currentUser.put("isPrivate", false);
        } else if (checkedId == R.id.rb_private_salon_address) {
          currentUser.put("isPrivate", true);
        }
      }
    });
    // A missing or unfetched profile leads to the cloud function that creates one for the current
    // user.
    Profile profile = (Profile) user.getParseObject("profile");
    if (profile != null && profile.isDataAvailable()) {
      bindProfile(profile);
    } else {
      dismissKeyboard();
      CloudApi.createIxtetiaProfile(ParseUser.getCurrentUser().getObjectId(),new FunctionCallback<Object>() {
        @Override public void done(Object o, ParseException e) {
          hideLoading();
          // Errors and null results offer a retry of the whole load. Results that are not a
          // ParseUser are dropped without a message.
          if (e != null || o == null) {
            // Clearing currentUser makes Done do nothing until a retry loads the user again.
            currentUser = null;
            ViewUtils.setRetryVisible(rootView, true, new View.OnClickListener() {
              @Override public void onClick(View view) {
                ViewUtils.setLoadingVisible(rootView, true);
                ViewUtils.setRetryVisible(rootView, false, null);
                loadUser();
              }
            });
            return;
          }
          if (o instanceof ParseUser) {
            ParseUser loadedUser = (ParseUser) o;
            currentUser = loadedUser;
            Profile loadedProfile = (Profile) loadedUser.getParseObject("profile");
            // If the returned user's profile has no fetched data, the salon fields stay as they
            // are.
            if (loadedProfile != null && loadedProfile.isDataAvailable()) bindProfile(loadedProfile);
          }
        }
      });
    }
  }

  /**
   * Fills the salon fields. It sets selectedArea only when the area, its parent and its
   * grandparent all have fetched data. value1 holds the grandparent id, value2 the parent's
   * province, value3 the parent id, value4 the area id and value5 the wards. saveProfile later
   * uses value4.
   */
  public final void bindProfile(Profile profile) {
    etSalonName.setText(profile.getString("salonName"));
    etPostalCode.setText(profile.getString("salonPostalCode"));
    tvSalonTown.setText(profile.getString("salonTown"));
    etSalonAddressNumber.setText(profile.getString("salonAddressNumber"));
    etSalonBuilding.setText(profile.getString("salonBuildingName"));
    tvSalonCity.setText(profile.getString("salonLocation"));
    ParseArea area = (ParseArea) profile.get("salonArea");
    if (AppUtils.isDataAvailable(area)) {
      ParseArea parentArea = (ParseArea) area.get("parent");
      if (AppUtils.isDataAvailable(parentArea)) {
        ParseArea grandparentArea = (ParseArea) parentArea.get("parent");
        if (AppUtils.isDataAvailable(grandparentArea)) {
          tvArea.setText(area.getWards());
          selectedArea = new SerializableFiveStrings();
          selectedArea.value1 = grandparentArea.getObjectId();
          grandparentArea.getString("region");
          selectedArea.value3 = parentArea.getObjectId();
          selectedArea.value2 = parentArea.getString("province");
          selectedArea.value4 = area.getObjectId();
          selectedArea.value5 = area.getWards();
        }
      }
    }
    // The list is copied into a new ArrayList, so the null padding added for display never enters
    // the profile's own salonImages list, which validateInput counts.
    List<Image> salonImages = profile.getList("salonImages");
    if (salonImages == null) {
      ensureSalonImageList(null);
    } else {
      ensureSalonImageList(new ArrayList<Image>(salonImages));
    }

    // A profile without geo leaves geoPoint as it was.
    if (profile.getGeo() != null) {
      geoPoint = profile.getGeo();
      updateMapMarker();
    }
    // The watchers are attached after the fields are filled, so loading a profile does not itself
    // start a postal lookup or a geocode.
    etPostalCode.addTextChangedListener(postalCodeWatcher);
    etSalonAddressNumber.addTextChangedListener(salonAddressWatcher);
    etSalonBuilding.addTextChangedListener(salonBuildingWatcher);
  }

  public TextWatcher postalCodeWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public void afterTextChanged(Editable s) {
      // Exactly seven trimmed characters hides the error and starts a lookup. Fewer shows the
      // error. More than seven matches neither branch, so the label keeps its previous state.
      if (etPostalCode.getText().toString().trim().length() == 7) {
        tvErrorPostalCode.setVisibility(View.GONE);
        llPostalCode.setBackgroundColor(getResources().getColor(R.color.transparent));
        String postCode = etPostalCode.getText().toString().trim();
        // Cancels the pending lookup's token and creates a fresh source for this request.
        if (postalCodeCancellation != null) {
          postalCodeCancellation.cancel();
        }
        postalCodeCancellation = new CancellationTokenSource();
        mProgressBarPostalCode.setVisibility(View.VISIBLE);
        // Done is disabled while a lookup is pending.
        if (doneMenuItem != null) doneMenuItem.setEnabled(false);
        CloudApi.searchByPostalCode(postCode, postalCodeCancellation.getToken(),
            new PostalCodeLookupCallback(EditProfileFragment.this));
      } else if (TextUtils.isEmpty(etPostalCode.getText().toString().trim()) || etPostalCode.getText().toString().length() < 7) {
        llPostalCode.setBackgroundResource(R.drawable.default_red_stroke_shape);
        tvErrorPostalCode.setVisibility(View.VISIBLE);
        tvErrorPostalCode.setText(R.string.label_error_postal_code);
      }
    }
  };

  public TextWatcher salonBuildingWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      // A geocode starts only when postal code, city and town are all filled. The address number
      // may still be empty here.
      if (!TextUtils.isEmpty(etPostalCode.getText().toString().trim())
          && !TextUtils.isEmpty(tvSalonCity.getText().toString())
          && !TextUtils.isEmpty(tvSalonTown.getText().toString())) {
        geocodeSalonAddress(EditProfileFragment.this);
      }
    }

    @Override public void afterTextChanged(Editable s) {
    }
  };

  public TextWatcher salonAddressWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Only Ixtetia accounts get the address number error here. The geocode check below applies
      // to every role.
      if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
        if (TextUtils.isEmpty(etSalonAddressNumber.getText().toString().trim())) {
          tvErrorSalonAddressNumber.setVisibility(View.VISIBLE);
          llSalonAddressNumber.setBackgroundResource(R.drawable.default_red_stroke_shape);
        } else {
          tvErrorSalonAddressNumber.setVisibility(View.GONE);
          llSalonAddressNumber.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
      }
      if (!TextUtils.isEmpty(etPostalCode.getText().toString().trim())
          && !TextUtils.isEmpty(tvSalonCity.getText().toString())
          && !TextUtils.isEmpty(tvSalonTown.getText().toString())) {
        geocodeSalonAddress(EditProfileFragment.this);
      }
    }

    @Override public void afterTextChanged(Editable s) {
    }
  };

  /**
   * Shows the map spinner and sends the five trimmed address fields to the
   * GetGeoPointBySalonAddressInfo cloud function. A previous geocode's continuation is cancelled
   * first, so results arriving out of order cannot overwrite a newer one.
   */
  public static void geocodeSalonAddress(final EditProfileFragment fragment) {
    fragment.mProgressBarMap.setVisibility(View.VISIBLE);
    String salonTown = fragment.tvSalonTown.getText().toString().trim();
    String salonAddressNumber = fragment.etSalonAddressNumber.getText().toString().trim();
    String salonLocation = fragment.tvSalonCity.getText().toString().trim();
    String salonBuildingName = fragment.etSalonBuilding.getText().toString().trim();
    String postCode = fragment.etPostalCode.getText().toString().trim();
    if (fragment.addressCancellation != null) {
      fragment.addressCancellation.cancel();
    }
    fragment.addressCancellation = new CancellationTokenSource();
    // The token is captured before the call, so this request's continuation is skipped if a later
    // call cancels the source.
    final CancellationToken ct = fragment.addressCancellation.getToken();
    Continuation<Object, Void> onGeopointFetched = new Continuation<Object, Void>() {
      @Override public Void then(Task<Object> task) {
        return fragment.onGeoPointFetched(task);
      }
    };
    Map<String, String> params = new HashMap<>();
    params.put("salonTown", salonTown);
    params.put("salonAddressNumber", salonAddressNumber);
    params.put("salonLocation", salonLocation);
    params.put("salonBuildingName", salonBuildingName);
    params.put("salonPostalCode", postCode);
    params.toString();

    // The continuation runs on the UI thread, where it may touch views.
    ParseCloud.callFunctionInBackground(ApiFunction.GetGeoPointBySalonAddressInfo.toString(), params)
        .continueWith(onGeopointFetched, Task.UI_THREAD_EXECUTOR, ct);
  }

  public Void onGeoPointFetched(Task<Object> task) {
    mProgressBarMap.setVisibility(View.GONE);
    // The spinner is hidden in every case. Errors, null results and results that are not a
    // ParseGeoPoint leave geoPoint and the marker unchanged.
    if (task.isCompleted() && task.getError() == null) {
      if (task.getResult() != null && task.getResult() instanceof ParseGeoPoint) {
        (geoPoint = (ParseGeoPoint) task.getResult()).toString();
        updateMapMarker();
      }
    }
    return null;
  }

  /**
   * Runs only after validation passes, and needs currentUser to be set, which the Done guard
   * ensures. Each user field is written only when it differs from the stored value. introduction
   * is always written.
   */
  public void saveProfile() {
    if (!validateInput(true)) return;
    dismissKeyboard();
    if (pendingAvatar != null) {
      currentUser.put("avatar", pendingAvatar);
    }
    if (!etName.getText().toString().trim().equals(currentUser.get("username"))) {
      currentUser.put("username", etName.getText().toString().trim());
    }
    if (!etFullName.getText().toString().trim().equals(currentUser.get("fullName"))) {
      currentUser.put("fullName", etFullName.getText().toString().trim());
    }
    if (!etPhonetic.getText().toString().trim().equals(currentUser.getString("phonetic"))) {
      currentUser.put("phonetic", etPhonetic.getText().toString().trim());
    }
    if (!tvMailAddress.getText().toString().trim().equals(currentUser.getEmail())) {
      currentUser.put("email", tvMailAddress.getText().toString().trim());
    }
    if (!etPhoneNumber.getText().toString().trim().equals(currentUser.getString("phone"))) {
      currentUser.put("phone", etPhoneNumber.getText().toString().trim());
    }
    currentUser.put("introduction", etProfile.getText().toString().trim());

    // Needs the profile to be present on currentUser, because its fields are compared and set
    // directly.
    ParseObject profile = (Profile) currentUser.getParseObject("profile");
    if (!etSalonName.getText().toString().trim().equals(profile.getString("salonName"))) {
      profile.put("salonName", etSalonName.getText().toString().trim());
    }
    if (!etPostalCode.getText().toString().trim().equals(profile.getString("salonPostalCode"))) {
      profile.put("salonPostalCode", etPostalCode.getText().toString().trim());
    }
    if (!tvSalonCity.getText().toString().trim().equals(profile.getString("salonLocation"))) {
      profile.put("salonLocation", tvSalonCity.getText().toString().trim());
    }
    if (!tvSalonTown.getText().toString().trim().equals(profile.getString("salonTown"))) {
      profile.put("salonTown", tvSalonTown.getText().toString().trim());
    }
    if (!etSalonAddressNumber.getText().toString().trim().equals(profile.getString("salonAddressNumber"))) {
      profile.put("salonAddressNumber", etSalonAddressNumber.getText().toString().trim());
    }
    if (!etSalonBuilding.getText().toString().trim().equals(profile.getString("salonBuildingName"))) {
      profile.put("salonBuildingName", etSalonBuilding.getText().toString().trim());
    }
    if (geoPoint != null) {
      profile.put("geo", geoPoint);
    }
    if (selectedArea != null) {
      // Builds a pointer from the area id alone (value4). The other selectedArea values are not
      // saved.
      ParseArea area = (ParseArea) ParseArea.createWithoutData(ParseArea.class, selectedArea.value4);
      profile.put("salonArea", area);
    }

    // salonTypeIds and salonTypes are both written from the same selection: ids as strings and
    // Salon pointers. An empty selection removes both keys.
    if(salonTypeAdapter != null) {
      if (!salonTypeAdapter.getSelectedIds().isEmpty()) {
        ArrayList<String> types = salonTypeAdapter.getSelectedIds();
        profile.put("salonTypeIds", types);
      } else {
        profile.remove("salonTypeIds");
      }
      ArrayList<Salon> types = new ArrayList<>();
      List<String> stringSalon = salonTypeAdapter.getSelectedIds();
      for (String salon : stringSalon) {
        types.add((Salon) Salon.createWithoutData(Salon.class, salon));
      }
      if (!types.isEmpty()) {
        profile.put("salonTypes", types);
      } else {
        profile.remove("salonTypes");
      }
    }
    // Saving the user also saves its changed profile.
    ViewUtils.setLoadingVisible(rootView, true);
    currentUser.saveInBackground(new SaveCallback() {
      @Override public void done(ParseException e) {
        ViewUtils.setLoadingVisible(rootView, false);
        if (e == null) {
          // On success the host activity finishes with RESULT_OK and no data. On failure the form
          // stays open with the edits still in memory.
          finishWithResult(EditProfileFragment.this);
        } else {
          showError(e);
        }
      }
    });
  }

  /**
   * Sets RESULT_OK with no data on the activity from getMainActivity, then finishes it.
   */
  public static void finishWithResult(EditProfileFragment editProfileFragment) {
    editProfileFragment.getMainActivity().setResult(Activity.RESULT_OK, null);
    editProfileFragment.getMainActivity().finish();
  }

  /**
   * Opens the location editor with the current point, if any. The result comes back under request
   * code 100.
   */
  public static void openLocationPicker(EditProfileFragment fragment) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.EDIT_LOCATION);
    if (fragment.geoPoint != null) {
      bundle.putParcelable("extra_parse_geo_point", fragment.geoPoint);
    }
    Intent friendPickerIntent = new Intent(fragment.getContext(), CustomActivity.class);
    friendPickerIntent.putExtras(bundle);
    fragment.startActivityForResult(friendPickerIntent, 100);
  }

  /**
   * Runs the checks in a fixed order and shows or hides each inline error. When showError is true,
   * it collects a label for each failure, scrolls to the first failing field where scrolledAlready
   * allows, and finally shows a dialog listing the labels. It returns true only when no check set
   * valid to false.
   */
  public boolean validateInput(boolean showError) {
    boolean valid = true;
    boolean scrolledAlready = false;
    ArrayList<String> errorMessages = new ArrayList<>();
    // A freshly picked avatar that has not been saved to the user yet still counts as present.
    if (pendingAvatar == null && !AppUtils.hasAvatar(currentUser)) {
      if (showError) {
        scrollToView(ivUserImage);
        errorMessages.add(getString(R.string.label_avatar));
        scrolledAlready = true;
      }
      valid = false;
    }

    if (TextUtils.isEmpty(etName.getText().toString().trim())) {
      tvErrorUsername.setVisibility(View.VISIBLE);
      llUserName.setBackgroundResource(R.drawable.default_red_stroke_shape);
      if (showError) {
        scrollToView(etName);
        etName.requestFocus();
        errorMessages.add(getString(R.string.label_username));
        scrolledAlready = true;
      }
      valid = false;
    } else {
      if (AppUtils.isValidUsername(etName.getText().toString())) {
        tvErrorUsername.setVisibility(View.GONE);
        llUserName.setBackgroundColor(getResources().getColor(R.color.transparent));
      } else {
        tvErrorUsername.setVisibility(View.VISIBLE);
        llUserName.setBackgroundResource(R.drawable.default_red_stroke_shape);
        if (showError) {
          scrollToView(etName);
          etName.requestFocus();
          errorMessages.add(getString(R.string.label_username));
          scrolledAlready = true;
          valid = false;
        }
      }
    }

    // The text in the field is normalised before it is measured, so runs of line breaks count as
    // one character.
    etProfile.setText(etProfile.getText().toString().replaceAll("[\r\n]+", "\n"));
    // The limit is 150 trimmed characters: 150 passes, 151 fails.
    if (!TextUtils.isEmpty(etProfile.getText().toString().trim())
        && etProfile.getText().toString().trim().length() > 150) {
      etProfile.setBackgroundResource(R.drawable.default_red_stroke_shape);
      tvErrorIntroduction.setVisibility(View.VISIBLE);
      if (showError) {
        if (!scrolledAlready) {
          scrollToView(tvProfile);
          etProfile.requestFocus();
          scrolledAlready = true;
        }
        errorMessages.add(getString(R.string.label_profile));
      }
      valid = false;
    } else {
      tvErrorIntroduction.setVisibility(View.GONE);
      etProfile.setBackgroundResource(R.drawable.default_gray_stroke_shape);
    }

    if (TextUtils.isEmpty(etFullName.getText().toString().trim())) {
      llFullName.setBackgroundResource(R.drawable.default_red_stroke_shape);
      tvErrorFullName.setVisibility(View.VISIBLE);
      if (showError) {
        if (!scrolledAlready) {
          scrollToView(etFullName);
          etFullName.requestFocus();
          scrolledAlready = true;
        }
        errorMessages.add(getString(R.string.label_full_name));
      }
      valid = false;
    } else {
      tvErrorFullName.setVisibility(View.GONE);
      llFullName.setBackgroundColor(getResources().getColor(R.color.transparent));
    }
    if (TextUtils.isEmpty(etPhonetic.getText().toString().trim())
        || !AppUtils.isValidPhonetic(etPhonetic.getText().toString())) {
      llPhonetic.setBackgroundResource(R.drawable.default_red_stroke_shape);
      tvErrorPhonetic.setVisibility(View.VISIBLE);
      if (showError) {
        if (!scrolledAlready) {
          scrollToView(etPhonetic);
          etPhonetic.requestFocus();
          scrolledAlready = true;
        }
        errorMessages.add(getString(R.string.label_phonetic));
      }
      valid = false;
    } else {
      tvErrorPhonetic.setVisibility(View.GONE);
      llPhonetic.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    // Photos are counted from the profile's own salonImages list. Successful uploads in
    // onActivityResult append to it, and the display padding never enters it.
    Profile photoProfile = currentUser == null ? null : (Profile) currentUser.getParseObject("profile");
    List<Image> salonPhotos = photoProfile == null ? null : photoProfile.<Image>getList("salonImages");
    if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia
        && (salonPhotos == null || salonPhotos.isEmpty())) {
      tvErrorSalonPhoto.setVisibility(View.VISIBLE);
      if (showError) {
        if (!scrolledAlready) {
          scrollToView(rvSalonPhoto);
          scrolledAlready = true;
        }
        errorMessages.add(getString(R.string.label_salon_photo));
      }
      valid = false;
    }

    // The area is required only for Ixtetia accounts, and only selectedArea is checked, not
    // tvArea's text.
    if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
      if (selectedArea == null) {
        tvErrorArea.setVisibility(View.VISIBLE);
        llArea.setBackgroundResource(R.drawable.default_red_stroke_shape);
        if (showError) {
          if (!scrolledAlready) {
            scrollToView(tvArea);
            scrolledAlready = true;
          }
          errorMessages.add(getString(R.string.salon_area));
        }
        valid = false;
      } else {
        tvErrorArea.setVisibility(View.GONE);
      }
    }

    if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
      // The Ixtetia postal code is judged by whether postalCodeWatcher left its error label
      // visible. The text is not checked again here.
      if (tvErrorPostalCode.getVisibility() != View.VISIBLE) {
        tvErrorPostalCode.setVisibility(View.GONE);
        llPostalCode.setBackgroundColor(getResources().getColor(R.color.transparent));
      } else {
        if (showError) {
          if (!scrolledAlready) {
            scrollToView(etPostalCode);
            etPostalCode.requestFocus();
            scrolledAlready = true;
          }
          errorMessages.add(getString(R.string.label_postal_code));
        }
        valid = false;
      }
    } else if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
      // Customer postal codes must have at least seven untrimmed characters. No lookup is made for
      // them.
      if (TextUtils.isEmpty(etPostalCodeCustomer.getText().toString().trim())
          || etPostalCodeCustomer.getText().toString().length() < 7) {
        llPostalCodeCustomer.setBackgroundResource(R.drawable.default_red_stroke_shape);
        tvErrorPostalCodeCustomer.setVisibility(View.VISIBLE);
        if (showError) {
          if (!scrolledAlready) {
            scrollToView(etPostalCodeCustomer);
            etPostalCodeCustomer.requestFocus();
            scrolledAlready = true;
          }
          errorMessages.add(getString(R.string.label_postal_code));
        }
        valid = false;
      } else {
        tvErrorPostalCodeCustomer.setVisibility(View.GONE);
        llPostalCodeCustomer.setBackgroundColor(getResources().getColor(R.color.transparent));
      }
    }

    if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
      if (TextUtils.isEmpty(etSalonAddressNumber.getText().toString().trim())) {
        tvErrorSalonAddressNumber.setVisibility(View.VISIBLE);
        llSalonAddressNumber.setBackgroundResource(R.drawable.default_red_stroke_shape);
        if (showError) {
          if (!scrolledAlready) {
            scrollToView(etSalonAddressNumber);
          }
          errorMessages.add(getString(R.string.label_ixtetia_salon_address));
        }
        valid = false;
      } else {
        tvErrorSalonAddressNumber.setVisibility(View.GONE);
        llSalonAddressNumber.setBackgroundColor(getResources().getColor(R.color.transparent));
      }
    }
    // Labels are joined with label_and, with none after the last one. For example, [A, B, C]
    // becomes A, and, B, and, C, which is then formatted into label_check_input_info.
    if (!valid && showError) {
      String error = getString(R.string.label_check_input_info);
      String errMsg = "";
      if (!errorMessages.isEmpty()) {
        for (int i = 0; i < errorMessages.size(); i++) {
          if (i < errorMessages.size() - 1) {
            errMsg = new StringBuilder().append(errMsg).append(errorMessages.get(i)).append(getString(R.string.label_and)).toString();
          } else {
            errMsg = new StringBuilder().append(errMsg).append(errorMessages.get(i)).toString();
          }
        }
        errMsg = String.format(error, errMsg);
      }
      showConfirmDialog(errMsg, new LocationGuideListener() {
        @Override public void onConfirm(String dialogId, boolean isConfirm, Bundle bundle) {
        }

        @Override public void onSkip(String dialogId) {
        }
      });
      // The keyboard is hidden 100 ms after the dialog is requested, since the requestFocus calls
      // above may have raised it.
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          ViewUtils.hideKeyboard(getActivity());
        }
      }, 100);
    }
    return valid;
  }

  // ================== User action ============================

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Avatar picker result. The image is uploaded now but attached to the user only when
    // saveProfile runs.
    if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
      dismissKeyboard();
      File file = (File) data.getSerializableExtra("extra_file");

      pendingAvatar = new Image();
      pendingAvatar.put("type", "AVATAR");
      pendingAvatar.put("data", new ParseFile(file));
      SaveCallback avatarCallback = new SaveCallback() {
        @Override public void done(ParseException e) {
          hideLoading();
          if (e == null) {
            // Only a successful upload shows the new avatar. A failure clears pendingAvatar, so
            // validation and save ignore it.
            AppUtils.loadAvatar(getContext(), pendingAvatar, ivUserImage, mProgressBarAvatar);
          } else {
            pendingAvatar = null;
            showError(e);
          }
        }
      };
      Task pendingTask = pendingAvatar.saveInBackground();
      BindingAdapters.callbackOnMainThreadAsync(pendingTask, avatarCallback);
    } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
      dismissKeyboard();
      File file = (File) data.getSerializableExtra("extra_file");

      final ParseObject image = new Image();
      image.put("type", "SALON");
      image.put("data", new ParseFile(file));
      SaveCallback salonPhotoCallback = new SaveCallback() {
        @Override public void done(ParseException e) {
          hideLoading();
          if (e == null) {
            Profile profile = currentUser == null ? null : (Profile) currentUser.getParseObject("profile");
            // After a successful upload the image is appended to the profile's salonImages in
            // memory. It is saved with the user.
            if (profile != null) profile.add("salonImages", image);
            tvErrorSalonPhoto.setVisibility(View.GONE);
          } else {
            showError(e);
          }
        }
      };
      Task saveImage = image.saveInBackground();
      BindingAdapters.callbackOnMainThreadAsync(saveImage, salonPhotoCallback);
    } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      // The location picker's point replaces geoPoint and moves the marker. It is saved only when
      // Done succeeds.
      geoPoint = (ParseGeoPoint) data.getExtras().getParcelable("extra_parse_geo_point");
      updateMapMarker();
    } else if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
      // The area picker's selection: value5 is shown as the area and value2 fills the city field.
      selectedArea = (SerializableFiveStrings) data.getExtras().getSerializable("extra_area_result");
      tvArea.setText(selectedArea.value5);
      tvSalonCity.setText(selectedArea.value2);
      llArea.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_no_ripper));
      tvErrorArea.setVisibility(View.GONE);
    } else if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
      // Request 500 re-reads the phone from the cached current user into the customer phone label.
      tvPhoneNumberCustomer.setText(ParseUser.getCurrentUser().getString("phone"));
    }
  }

  /**
   * Every salon photo slot opens the cover photo picker, whichever position was tapped. The result
   * comes back under request code 3.
   */
  @Override public void onClick(View v) {
    ((Integer) v.getTag()).intValue();
    Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
    intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.COVER_PHOTO);
    startActivityForResult(intent, 3);
  }

  @Subscribe public void onEvent(DialogEventBus eventBus) {
    // Refreshes the email from the cached current user whenever a DialogEventBus event is posted
    // while this fragment is registered.
    tvMailAddress.setText(ParseUser.getCurrentUser().getEmail());
  }

  public final void scrollToView(View view) {
    // Get deep child offset.
    Point p = new Point();
    // Starts from the view's parent and sums the top offsets of the view and its ancestors up to
    // the scroll view.
    accumulatePosition(scrollView, view.getParent(), view, p);

    scrollView.smoothScrollTo(0, p.y);
  }

  /**
   * Adds child's left and top, then recurses upward until parent is targetParent. For example, a
   * field at top 40 inside a layout at top 300 that sits directly in the scroll view gives y =
   * 340. The view must be a descendant of targetParent, or the climb reaches a parent that is not
   * a ViewGroup and the cast fails.
   */
  public final void accumulatePosition(ViewGroup targetParent, final ViewParent childParent, final View child, Point accPos) {
    ViewGroup parent = (ViewGroup) childParent;
    accPos.x += child.getLeft();
    accPos.y += child.getTop();
    if (parent.equals(targetParent)) {
      return;
    }
    accumulatePosition(targetParent, parent.getParent(), parent, accPos);
  }

  /**
   * Live version of the username check in validateInput, without scrolling or dialog.
   */
  @OnTextChanged(R.id.et_name) public void onTextChangeEtName() {
    if (TextUtils.isEmpty(etName.getText().toString().trim())) {
      tvErrorUsername.setVisibility(View.VISIBLE);
      llUserName.setBackgroundResource(R.drawable.default_red_stroke_shape);
    } else {
      if (!AppUtils.isValidUsername(etName.getText().toString())) {
        tvErrorUsername.setVisibility(View.VISIBLE);
        llUserName.setBackgroundResource(R.drawable.default_red_stroke_shape);
      } else {
        tvErrorUsername.setVisibility(View.GONE);
        llUserName.setBackgroundColor(getResources().getColor(R.color.transparent));
      }
    }
  }

  @OnTextChanged(R.id.et_full_name) public void onTextChangeEtFullName() {
    if (TextUtils.isEmpty(etFullName.getText().toString().trim())) {
      llFullName.setBackgroundResource(R.drawable.default_red_stroke_shape);
      tvErrorFullName.setVisibility(View.VISIBLE);
    } else {
      tvErrorFullName.setVisibility(View.GONE);
      llFullName.setBackgroundColor(getResources().getColor(R.color.transparent));
    }
  }

  /**
   * Mirrors the customer postal code check in validateInput.
   */
  @OnTextChanged(R.id.et_postal_code_customer) public void onTextChangeEtPostalCodeCustomer() {
    if (TextUtils.isEmpty(etPostalCodeCustomer.getText().toString().trim())
        || etPostalCodeCustomer.getText().toString().length() < 7) {
      llPostalCodeCustomer.setBackgroundResource(R.drawable.default_red_stroke_shape);
      tvErrorPostalCodeCustomer.setVisibility(View.VISIBLE);
    } else {
      tvErrorPostalCodeCustomer.setVisibility(View.GONE);
      llPostalCodeCustomer.setBackgroundColor(getResources().getColor(R.color.transparent));
    }
  }

  /**
   * Fewer than ten untrimmed characters shows the phone error. validateInput has no phone check,
   * so this label does not block saving.
   */
  @OnTextChanged(R.id.et_phone_number) public void onTextChangeEtPhoneNumber() {
    if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())
        || etPhoneNumber.getText().toString().length() < 10) {
      llPhoneNumber.setBackgroundResource(R.drawable.default_red_stroke_shape);
      tvErrorPhoneNumber.setVisibility(View.VISIBLE);
    } else {
      tvErrorPhoneNumber.setVisibility(View.GONE);
      llPhoneNumber.setBackgroundColor(getResources().getColor(R.color.transparent));
    }
  }

  /**
   * Mirrors the phonetic check in validateInput.
   */
  @OnTextChanged(R.id.et_phonetic) public void onTextChangeEtPhonetic() {
    if (TextUtils.isEmpty(etPhonetic.getText().toString().trim()) || !AppUtils.isValidPhonetic(etPhonetic.getText().toString())) {
      llPhonetic.setBackgroundResource(R.drawable.default_red_stroke_shape);
      tvErrorPhonetic.setVisibility(View.VISIBLE);
    } else {
      tvErrorPhonetic.setVisibility(View.GONE);
      llPhonetic.setBackgroundColor(getResources().getColor(R.color.transparent));
    }
  }
}
