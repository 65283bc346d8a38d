/*
 * Wires the application's dependency graph as a chain of nested components: an app-wide root, an
 * activity-retained level, an activity level, a fragment level and a ViewModel level. Each builder
 * passes the root AppComponent, and where needed the retained component, down to the level it
 * builds, so lower levels read the root's memoized providers directly. Root bindings are created
 * lazily by an id-switched provider and cached through DoubleCheck, while ViewModel-level bindings
 * are rebuilt on every request. Activities and fragments reach ViewModels through
 * getHiltInternalFactoryFactory, which pairs a set of class-name keys with a ViewModelCBuilder;
 * the resulting ViewModel component serves getHiltViewModelMap under the same keys.
 */
package app.databinding;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.PreviewImageActivity;
import jp.co.calralix.sybetix.view.activity.GalleryMultiSelectActivity;
import jp.co.calralix.sybetix.view.activity.IxtetiaUpdateInfoActivity;
import jp.co.calralix.sybetix.view.dialog.add.salon.type.AddSalonPropertiesProcessor;
import jp.co.calralix.sybetix.view.dialog.cancel.booking.CancelBookingWithFeeProcessor;
import jp.co.calralix.sybetix.view.dialog.change.price.ChangePriceBottomSheetDialogProcessor;
import jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor;
import jp.co.calralix.sybetix.view.fragment.gallery.multiselect.GalleryMultiSelectProcessor;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.name.IxtetiaInsertNameProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.address.IxtetiaInsertSalonAddressProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.phone.IxtetiaInsertSalonPhoneProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.postalcode.IxtetiaInsertSalonPostalCodeProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.publish.address.IxtetiaSettingPublishAddressProcessor;
import jp.co.calralix.sybetix.view.fragment.other.contact.us.ContactUsProcessor;
import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;
import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel;
import jp.co.calralix.sybetix.viewmodel.AddSalonPropertiesViewModel;
import jp.co.calralix.sybetix.viewmodel.GalleryMultiSelectViewModel;
import jp.co.calralix.sybetix.viewmodel.IxtetiaListViewModel;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.co.calralix.sybetix.viewmodel.UploadFileViewModel;
import jp.co.calralix.sybetix.viewmodel.UserConfigViewModel;

import app.account.AppBaseActivity;
import app.api.proxy.ApiFactory;
import app.api.service.FollowApi;
import app.api.service.IxtetiaApi;
import app.api.service.IxtetiaHistoryApi;
import app.api.service.NotificationApi;
import app.api.service.LocationApi;
import app.api.service.SalonPopupApi;
import app.api.service.ProfileApi;
import app.api.service.UserApi;
import app.api.service.NotificationApi2;
import app.ui.booking.CropImageFragment;
import app.ui.booking.SoldaDexSettingFragment;
import app.ui.booking.Host;
import app.repository.ApiRepository;
import app.repository.CustomerRepository;
import app.repository.HistoryViewingIxtetiaRepository;
import app.repository.ImageStorage;
import app.repository.MainRepository;
import app.repository.OnboardingRepository;
import app.repository.ParseFileUploader;
import app.repository.ProfileRepository;
import app.repository.UserConfigRepository;
import app.customer.page.CustomerPageNewFragment;
import app.booking.cancel.dialog.CancelWithFeeDialog;
import app.changeprice.dialog.ChangePriceDialogFragment;
import app.ui.salon.addproperties.AddSalonPropertiesDialog;
import upload.file.UploadFileDialog;
import app.soldadex.coroutines.SettingSoldaDexFragment;
import app.hilt.fragment.InviteFriendFragment;
import app.hilt.fragment.InviteFriendFragment2;
import app.hilt.fragment.InviteUrlFragment;
import app.ui.contact.AesEncryptor;
import app.ui.contact.ContactUsFragment2;
import app.editimage.ui.EditImagePagerFragment;
import app.editimage.ui.EditImagesFragment;
import app.gallery.multiselect.GalleryMultiSelectFragment;
import app.ixtetia.name.insert.IxtetiaInsertNameFragment;
import app.ui.ixtetia.username.InsertUserNameFragment;
import app.autoMessage.confirmation.AutoMessageFragment;
import app.autoMessage.confirmation.InputAutoMessageFragment;
import p.a.b.a.m0.z.ixtetia.IxtetiaListFragment;
import app.tutorial.datastore.TutorialStepDataStore;

import app.util.CommonUtils;
import dagger.internal.Preconditions;

/**
 * Root of the graph, built once with the context module. It holds every app-wide provider that the
 * nested components read through their appComponent field.
 */
public final class AppComponent extends CompositeViewBase {
  /**
   * Source of the Application and Context for cases 1 and 5, and for getHiltInternalFactoryFactory
   * in ActivityCImpl.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Instance initializers run before the constructor body, so self is already non-null when
   * initialize() hands it to each SwitchingProvider.
   */
  public final AppComponent self = this;

  /**
   * Id 0, a cached SalonPopupApi. Case 1 of the ViewModel provider reads it to build
   * OnboardingRepository.
   */
  public Provider<SalonPopupApi> viewModelFactory;

  /**
   * Id 1, a cached ContentResolver, wrapped in a new ImageStorage for each
   * GalleryMultiSelectViewModel.
   */
  public Provider<ContentResolver> contentResolver;

  /**
   * Id 2, one CustomerRepository for the component, built from three API clients on its first
   * get().
   */
  public Provider<CustomerRepository> ixtetiaRepository;

  /**
   * Id 3, one HistoryViewingIxtetiaRepository wrapping a single IxtetiaHistoryApi.
   */
  public Provider<HistoryViewingIxtetiaRepository> accountRepository;

  /**
   * Id 4, a MainRepository passed as the first argument of IxtetiaUpdateInfoViewModel.
   */
  public Provider<MainRepository> salonRepository;

  /**
   * Id 5, one TutorialStepDataStore built on the application Context.
   */
  public Provider<TutorialStepDataStore> localStorage;

  public Provider<ApiRepository> settingsStore;

  public Provider<UserConfigRepository> bookingStore;

  public Provider<IxtetiaApi> apiService;

  /**
   * Id 8. Resolving it the first time also resolves apiService, because case 8 calls
   * apiService.get().
   */
  public Provider<ProfileRepository> userStore;

  public AppComponent(ApplicationContextModule applicationContextModuleParam,
      ApplicationModule applicationModuleParam) {

    // The module must be stored before initialize() runs. Cases 1 and 5 dereference it when they
    // are first resolved, and a null module there would fail inside the provide call.
    this.applicationContextModule = applicationContextModuleParam;
    // Only the providers are created here. No repository or API client is built until something
    // calls get() on its field.
    initialize();

  }

  /**
   * DoubleCheck caches the first result of each SwitchingProvider, so every later get() on these
   * fields returns the same object. This makes each of them a single instance per AppComponent.
   */
  private void initialize() {
    // Each id must equal the case in SwitchingProvider.get() that builds the field's declared
    // type. Because of the unchecked cast, a wrong id would not fail here; it would throw
    // ClassCastException only where the value is later used as that type.
    this.viewModelFactory = DoubleCheck.provider(new SwitchingProvider<SalonPopupApi>(self, 0));
    this.contentResolver = DoubleCheck.provider(new SwitchingProvider<ContentResolver>(self, 1));
    this.ixtetiaRepository = DoubleCheck.provider(new SwitchingProvider<CustomerRepository>(self, 2));
    this.accountRepository = DoubleCheck.provider(new SwitchingProvider<HistoryViewingIxtetiaRepository>(self, 3));
    this.salonRepository = DoubleCheck.provider(new SwitchingProvider<MainRepository>(self, 4));
    this.localStorage = DoubleCheck.provider(new SwitchingProvider<TutorialStepDataStore>(self, 5));
    this.settingsStore = DoubleCheck.provider(new SwitchingProvider<ApiRepository>(self, 6));
    this.bookingStore = DoubleCheck.provider(new SwitchingProvider<UserConfigRepository>(self, 7));
    // The case number, not the field order, selects what is built. Here id 9 is assigned before id
    // 8. Case 8 reaches IxtetiaApi through this field, so the field must be assigned before any
    // ProfileRepository is requested.
    this.apiService = DoubleCheck.provider(new SwitchingProvider<IxtetiaApi>(self, 9));
    this.userStore = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(self, 8));
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Every call returns a new builder, so each build() gives a separate retained component with
    // its own lifecycle object.
    return new ActivityRetainedCBuilder(self, null);
  }

  @Override
  public void inject(SybetixApplication application) {
  }


  // Creates the singleton-scoped bindings, selected by id.
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The component reference lets a case reach the context module and the other memoized fields.
     * The id picks which case in get() runs.
     */
    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    public final AppComponent component;

    public final int id;

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // This switch alone would build a new object on each call. The DoubleCheck wrapper applied
      // in initialize() is what limits each case to one run per AppComponent.
      switch (id) {
        case 0: { // app.api.service.SalonPopupApi
          // The cast assumes the helper returns an instance of the requested class. The check on
          // the next line rejects a null result.
          SalonPopupApi salonPopupApi = (SalonPopupApi) CommonUtils.createFromProvider("factory", SalonPopupApi.class);
          // checkNotNullFromProvides throws NullPointerException, so a null binding fails at the
          // point of resolution instead of in a later caller.
          Preconditions.checkNotNullFromProvides(salonPopupApi);
          return (T) salonPopupApi;
        }

        case 1: { // android.content.ContentResolver
          // The resolver comes from the Application, which lives as long as the process, so
          // caching it for the component's life holds no shorter-lived object.
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
          Preconditions.checkNotNullFromProvides(application);
          ContentResolver contentResolver = application.getContentResolver();
          Preconditions.checkNotNullFromProvides(contentResolver);
          return (T) contentResolver;
        }

        case 2: { // app.repository.CustomerRepository
          // These clients are made only for this repository. Case 4 makes its own createAuthApi()
          // call instead of reading this UserApi.
          UserApi userApi = ApiFactory.getInstance().createAuthApi();
          Preconditions.checkNotNullFromProvides(userApi);
          NotificationApi ixtetiaListApi = ApiFactory.getInstance().createCallbackApi();
          Preconditions.checkNotNullFromProvides(ixtetiaListApi);
          FollowApi followApi = (FollowApi) CommonUtils.createFromProvider("factory", FollowApi.class);
          Preconditions.checkNotNullFromProvides(followApi);
          return (T) new CustomerRepository(userApi, ixtetiaListApi, followApi);
        }

        case 3: { // app.repository.HistoryIxtetiaRepository
          IxtetiaHistoryApi ixtetiaHistoryApi = (IxtetiaHistoryApi) CommonUtils.createFromProvider("factory", IxtetiaHistoryApi.class);
          Preconditions.checkNotNullFromProvides(ixtetiaHistoryApi);
          return (T) new HistoryViewingIxtetiaRepository(ixtetiaHistoryApi);
        }

        case 4: { // app.repository.MainRepository
          // MainRepository's arguments are positional: the LocationApi, then the ProfileApi, then
          // the UserApi. Swapping the calls would change which client fills each slot.
          LocationApi salonApi = ApiFactory.getInstance().createUserApi();
          Preconditions.checkNotNullFromProvides(salonApi);
          ProfileApi salonTypeApi = ApiFactory.getInstance().createPhoneApi();
          Preconditions.checkNotNullFromProvides(salonTypeApi);
          UserApi userApi = ApiFactory.getInstance().createAuthApi();
          Preconditions.checkNotNullFromProvides(userApi);
          return (T) new MainRepository(salonApi, salonTypeApi, userApi);
        }

        case 5: { // app.tutorial.datastore.TutorialStepDataStore
          // An application Context rather than an activity is passed, so the cached data store
          // keeps no reference to any screen.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          TutorialStepDataStore dataStore = new TutorialStepDataStore(context);
          Preconditions.checkNotNullFromProvides(dataStore);
          return (T) dataStore;
        }

        case 6: // app.repository.ApiRepository
        // ApiRepository takes no dependencies. The one memoized instance, held in settingsStore,
        // is passed to both IxtetiaUpdateInfoViewModel and SettingSoldaDexViewModel.
        return (T) new ApiRepository();

        // Held in bookingStore and shared by SettingSoldaDexViewModel and
        // UserConfigViewModel.
        case 7: { // app.repository.UserConfigRepository
          NotificationApi2 userConfigApi = ApiFactory.getInstance().createReviewApi();
          Preconditions.checkNotNullFromProvides(userConfigApi);
          return (T) new UserConfigRepository(userConfigApi);
        }

        case 8: // app.repository.ProfileRepository
        // IxtetiaApi is read through apiService, so ProfileRepository receives the memoized
        // instance from id 9 rather than a second one. Case 9 depends on nothing in this
        // component, so the nested get() cannot loop back here.
        return (T) new ProfileRepository(component.apiService.get());

        case 9: { // app.api.service.IxtetiaApi
          IxtetiaApi ixtetiaApi = ApiFactory.getInstance().createPaymentApi();
          Preconditions.checkNotNullFromProvides(ixtetiaApi);
          return (T) ixtetiaApi;
        }

        // Reached only if a provider is built with an id outside 0 to 9. Every id assigned in
        // initialize() has a case above.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Component kept for one activity across configuration changes. It owns the retained lifecycle
   * object and is the parent given to the activity and ViewModel builders.
   */
  public static final class ActivityRetainedCImpl extends CompositeFragmentBase {
    /**
     * Raw Provider. Its result is cast to ActivityRetainedLifecycle in
     * getActivityRetainedLifecycle, so it must only ever produce that type.
     */
    public Provider retainedProvider;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl self = this;

    public ActivityRetainedCImpl(AppComponent appComponent, ApplicationModule applicationModuleParam) {

      this.appComponent = appComponent;
      initialize();

    }

    private void initialize() {
      // With DoubleCheck there is exactly one RetainedLifecycleImpl per retained component, so
      // repeated lifecycle lookups return the same object.
      this.retainedProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponent, self, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return ((ActivityRetainedLifecycle) retainedProvider.get());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // This retained component is passed down, so every activity component built from it shares
      // the same retained parent.
      return new ActivityCBuilder(appComponent, self, null);
    }

    /**
     * Only id 0 exists. RetainedLifecycleImpl takes no arguments, so get() needs nothing from
     * either component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public SwitchingProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.id = id;
      }

      public final int id;

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
          return (T) new RetainedLifecycleImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * A new instance is made for each ViewModel request. It exposes a map from class-name keys to
   * providers, and the factory uses the entry for the requested class.
   */
  public static final class ViewModelCImpl extends CompositeDialogBase {
    public Provider<AddSalonPropertiesProcessor> addSalonPropertiesProcessor;

    public Provider<AddSalonPropertiesViewModel> addSalonPropertiesViewModel;

    public Provider<CancelBookingWithFeeProcessor> cancelBookingWithFeeProcessor;

    public Provider<ChangePriceBottomSheetDialogProcessor> changePriceBottomSheetDialogProcessor;

    public Provider<ContactUsProcessor> contactUsProcessor;

    public Provider<EditImageProcessor> editImageProcessor;

    public Provider<GalleryMultiSelectProcessor> galleryMultiSelectProcessor;

    public Provider<GalleryMultiSelectViewModel> galleryMultiSelectViewModel;

    public Provider<InviteFriendProcessor> inviteFriendProcessor;

    public Provider<IxtetiaInsertNameProcessor> ixtetiaInsertNameProcessor;

    public Provider<IxtetiaInsertSalonAddressProcessor> ixtetiaInsertSalonAddressProcessor;

    public Provider<IxtetiaInsertSalonPhoneProcessor> ixtetiaInsertSalonPhoneProcessor;

    public Provider<IxtetiaInsertSalonPostalCodeProcessor> ixtetiaInsertSalonPostalCodeProcessor;

    public Provider<IxtetiaListViewModel> ixtetiaListViewModel;

    public Provider<IxtetiaSettingPublishAddressProcessor> ixtetiaSettingPublishAddressProcessor;

    public Provider<IxtetiaUpdateInfoViewModel> ixtetiaUpdateInfoViewModel;

    public Provider<NavigationEventProcessor> navigationEventProcessor;

    public Provider<SalonEventProcessor> salonEventProcessor;

    public Provider<SettingSoldaDexViewModel> settingSoldaDexViewModel;

    public Provider<UploadFileViewModel> uploadFileViewModel;

    public Provider<UserConfigViewModel> userConfigViewModel;

    /**
     * Root reference through which the SwitchingProvider cases reach the app-wide singletons.
     */
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    public final ViewModelCImpl self = this;

    public ViewModelCImpl(AppComponent appComponent,
        ActivityRetainedCImpl retainedComponent, SavedStateHandle savedStateHandleParam,
        ApplicationModule applicationModuleParam) {

      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      initialize();

    }

    /**
     * These providers are not wrapped in DoubleCheck. Each get() therefore builds a new object,
     * and only the root-level dependencies they read are shared.
     */
    private void initialize() {
      // Ids 0 to 20 match the cases in SwitchingProvider.get() below. Each field appears once in
      // getHiltViewModelMap under its class name.
      this.addSalonPropertiesProcessor = new SwitchingProvider<AddSalonPropertiesProcessor>(appComponent, retainedComponent, self, 0);
      this.addSalonPropertiesViewModel = new SwitchingProvider<AddSalonPropertiesViewModel>(appComponent, retainedComponent, self, 1);
      this.cancelBookingWithFeeProcessor = new SwitchingProvider<CancelBookingWithFeeProcessor>(appComponent, retainedComponent, self, 2);
      this.changePriceBottomSheetDialogProcessor = new SwitchingProvider<ChangePriceBottomSheetDialogProcessor>(appComponent, retainedComponent, self, 3);
      this.contactUsProcessor = new SwitchingProvider<ContactUsProcessor>(appComponent, retainedComponent, self, 4);
      this.editImageProcessor = new SwitchingProvider<EditImageProcessor>(appComponent, retainedComponent, self, 5);
      this.galleryMultiSelectProcessor = new SwitchingProvider<GalleryMultiSelectProcessor>(appComponent, retainedComponent, self, 6);
      this.galleryMultiSelectViewModel = new SwitchingProvider<GalleryMultiSelectViewModel>(appComponent, retainedComponent, self, 7);
      this.inviteFriendProcessor = new SwitchingProvider<InviteFriendProcessor>(appComponent, retainedComponent, self, 8);
      this.ixtetiaInsertNameProcessor = new SwitchingProvider<IxtetiaInsertNameProcessor>(appComponent, retainedComponent, self, 9);
      this.ixtetiaInsertSalonAddressProcessor = new SwitchingProvider<IxtetiaInsertSalonAddressProcessor>(appComponent, retainedComponent, self, 10);
      this.ixtetiaInsertSalonPhoneProcessor = new SwitchingProvider<IxtetiaInsertSalonPhoneProcessor>(appComponent, retainedComponent, self, 11);
      this.ixtetiaInsertSalonPostalCodeProcessor = new SwitchingProvider<IxtetiaInsertSalonPostalCodeProcessor>(appComponent, retainedComponent, self, 12);
      this.ixtetiaListViewModel = new SwitchingProvider<IxtetiaListViewModel>(appComponent, retainedComponent, self, 13);
      this.ixtetiaSettingPublishAddressProcessor = new SwitchingProvider<IxtetiaSettingPublishAddressProcessor>(appComponent, retainedComponent, self, 14);
      this.ixtetiaUpdateInfoViewModel = new SwitchingProvider<IxtetiaUpdateInfoViewModel>(appComponent, retainedComponent, self, 15);
      this.navigationEventProcessor = new SwitchingProvider<NavigationEventProcessor>(appComponent, retainedComponent, self, 16);
      this.salonEventProcessor = new SwitchingProvider<SalonEventProcessor>(appComponent, retainedComponent, self, 17);
      this.settingSoldaDexViewModel = new SwitchingProvider<SettingSoldaDexViewModel>(appComponent, retainedComponent, self, 18);
      this.uploadFileViewModel = new SwitchingProvider<UploadFileViewModel>(appComponent, retainedComponent, self, 19);
      this.userConfigViewModel = new SwitchingProvider<UserConfigViewModel>(appComponent, retainedComponent, self, 20);
    }

    /**
     * Example, a request for UserConfigViewModel: the factory looks up its key here, gets
     * userConfigViewModel (id 20), and case 20 calls bookingStore.get() (root id 7) and
     * userStore.get() (root id 8). On first use, id 8 in turn calls apiService.get() (root id 9).
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Capacity 21 equals the number of puts below. Every key is a fully qualified class name and
      // must match a name added in ActivityCImpl.getHiltInternalFactoryFactory, or the two lists
      // stop lining up.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(21);
      mapBuilder.put("jp.co.calralix.sybetix.view.dialog.add.salon.type.AddSalonPropertiesProcessor", addSalonPropertiesProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.viewmodel.AddSalonPropertiesViewModel", addSalonPropertiesViewModel);
      mapBuilder.put("jp.co.calralix.sybetix.view.dialog.cancel.booking.CancelBookingWithFeeProcessor", cancelBookingWithFeeProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.view.dialog.change.price.ChangePriceBottomSheetDialogProcessor", changePriceBottomSheetDialogProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.view.fragment.other.contact.us.ContactUsProcessor", contactUsProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor", editImageProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.view.fragment.gallery.multiselect.GalleryMultiSelectProcessor", galleryMultiSelectProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.viewmodel.GalleryMultiSelectViewModel", galleryMultiSelectViewModel);
      mapBuilder.put("jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor", inviteFriendProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.view.fragment.info.input.name.IxtetiaInsertNameProcessor", ixtetiaInsertNameProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.view.fragment.info.input.salon.address.IxtetiaInsertSalonAddressProcessor", ixtetiaInsertSalonAddressProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.view.fragment.info.input.salon.phone.IxtetiaInsertSalonPhoneProcessor", ixtetiaInsertSalonPhoneProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.view.fragment.info.input.salon.postalcode.IxtetiaInsertSalonPostalCodeProcessor", ixtetiaInsertSalonPostalCodeProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.viewmodel.IxtetiaListViewModel", ixtetiaListViewModel);
      mapBuilder.put("jp.co.calralix.sybetix.view.fragment.info.input.salon.publish.address.IxtetiaSettingPublishAddressProcessor", ixtetiaSettingPublishAddressProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel", ixtetiaUpdateInfoViewModel);
      mapBuilder.put("jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor", navigationEventProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor", salonEventProcessor);
      mapBuilder.put("jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel", settingSoldaDexViewModel);
      mapBuilder.put("jp.co.calralix.sybetix.viewmodel.UploadFileViewModel", uploadFileViewModel);
      mapBuilder.put("jp.co.calralix.sybetix.viewmodel.UserConfigViewModel", userConfigViewModel);
      // The map is rebuilt on each call, but it holds the same provider objects that initialize()
      // created.
      return mapBuilder.build();
    }

    /**
     * Only the ViewModel component is kept. Root dependencies are reached through
     * viewModelCImpl.appComponent.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public SwitchingProvider(AppComponent appComponent,
          ActivityRetainedCImpl retainedComponent, ViewModelCImpl viewModelCImpl, int id) {
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // jp.co.calralix.sybetix.view.dialog.add.salon.type.AddSalonPropertiesProcessor
          return (T) new AddSalonPropertiesProcessor();

          case 1: { // jp.co.calralix.sybetix.viewmodel.AddSalonPropertiesViewModel
            // createPhoneApi() is called again for each ViewModel, and the OnboardingRepository is
            // new each time. The SalonPopupApi comes from the root's cached provider.
            ProfileApi salonTypeApi = ApiFactory.getInstance().createPhoneApi();
            Preconditions.checkNotNullFromProvides(salonTypeApi);
            SalonPopupApi salonPopupApi = viewModelCImpl.appComponent.viewModelFactory.get();
            return (T) new AddSalonPropertiesViewModel(new OnboardingRepository(salonTypeApi, salonPopupApi));
          }

          case 2: // jp.co.calralix.sybetix.view.dialog.cancel.booking.CancelBookingWithFeeProcessor
          return (T) new CancelBookingWithFeeProcessor();

          case 3: // jp.co.calralix.sybetix.view.dialog.change.price.ChangePriceBottomSheetDialogProcessor
          return (T) new ChangePriceBottomSheetDialogProcessor();

          case 4: // jp.co.calralix.sybetix.view.fragment.other.contact.us.ContactUsProcessor
          // Each ContactUsProcessor gets its own AesEncryptor; none is shared between instances.
          return (T) new ContactUsProcessor(new AesEncryptor());

          case 5: // jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor
          return (T) new EditImageProcessor();

          case 6: // jp.co.calralix.sybetix.view.fragment.gallery.multiselect.GalleryMultiSelectProcessor
          return (T) new GalleryMultiSelectProcessor();

          case 7: // jp.co.calralix.sybetix.viewmodel.GalleryMultiSelectViewModel
          // A new ImageStorage is created for each ViewModel around the single app-wide
          // ContentResolver.
          return (T) new GalleryMultiSelectViewModel(new ImageStorage(viewModelCImpl.appComponent.contentResolver.get()));

          case 8: // jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor
          return (T) new InviteFriendProcessor();

          case 9: // jp.co.calralix.sybetix.view.fragment.info.input.name.IxtetiaInsertNameProcessor
          return (T) new IxtetiaInsertNameProcessor();

          case 10: // jp.co.calralix.sybetix.view.fragment.info.input.salon.address.IxtetiaInsertSalonAddressProcessor
          return (T) new IxtetiaInsertSalonAddressProcessor();

          case 11: // jp.co.calralix.sybetix.view.fragment.info.input.salon.phone.IxtetiaInsertSalonPhoneProcessor
          return (T) new IxtetiaInsertSalonPhoneProcessor();

          case 12: // jp.co.calralix.sybetix.view.fragment.info.input.salon.postalcode.IxtetiaInsertSalonPostalCodeProcessor
          return (T) new IxtetiaInsertSalonPostalCodeProcessor();

          case 13: // jp.co.calralix.sybetix.viewmodel.IxtetiaListViewModel
          // ixtetiaRepository holds the CustomerRepository binding and accountRepository holds the
          // HistoryIxtetiaRepository binding. Both are app-wide, so every IxtetiaListViewModel
          // shares them.
          return (T) new IxtetiaListViewModel(viewModelCImpl.appComponent.ixtetiaRepository.get(), viewModelCImpl.appComponent.accountRepository.get());

          case 14: // jp.co.calralix.sybetix.view.fragment.info.input.salon.publish.address.IxtetiaSettingPublishAddressProcessor
          return (T) new IxtetiaSettingPublishAddressProcessor();

          case 15: // jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel
          // The arguments are positional: MainRepository, TutorialStepDataStore, then
          // ApiRepository. All three are root singletons, so every instance of this ViewModel sees
          // the same objects.
          return (T) new IxtetiaUpdateInfoViewModel(viewModelCImpl.appComponent.salonRepository.get(), viewModelCImpl.appComponent.localStorage.get(), viewModelCImpl.appComponent.settingsStore.get());

          case 16: // jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor
          return (T) new NavigationEventProcessor();

          case 17: // jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor
          return (T) new SalonEventProcessor();

          case 18: // jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel
          // On first use this resolves root ids 6 and 7. Later instances reuse both cached
          // repositories.
          return (T) new SettingSoldaDexViewModel(viewModelCImpl.appComponent.settingsStore.get(), viewModelCImpl.appComponent.bookingStore.get());

          case 19: // jp.co.calralix.sybetix.viewmodel.UploadFileViewModel
          // A new ParseFileUploader is created for each ViewModel; nothing here is shared.
          return (T) new UploadFileViewModel(new ParseFileUploader());

          case 20: // jp.co.calralix.sybetix.viewmodel.UserConfigViewModel
          // bookingStore supplies UserConfigRepository and userStore supplies ProfileRepository,
          // which in turn holds the memoized IxtetiaApi.
          return (T) new UserConfigViewModel(viewModelCImpl.appComponent.bookingStore.get(), viewModelCImpl.appComponent.userStore.get());

          // Thrown only for ids above 20, which initialize() never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It holds no providers of its own; it hands out the fragment builder
   * and builds the inputs for the ViewModel factory.
   */
  public static final class ActivityCImpl extends CompositeActivityBase {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    public final ActivityCImpl self = this;

    public ActivityCImpl(AppComponent appComponent,
        ActivityRetainedCImpl retainedComponent, Activity activityParam) {

      this.appComponent = appComponent;
      // Kept so the fragment builder and ViewModel builder created here can receive the same
      // retained parent.
      this.retainedComponent = retainedComponent;

    }

    @Override
    public void inject(IxtetiaUpdateInfoActivity ixtetiaUpdateInfoActivity) {
    }

    @Override
    public void inject(GalleryMultiSelectActivity galleryMultiSelectActivity) {
    }

    @Override
    public void inject(AppBaseActivity appBaseActivity) {
    }

    @Override
    public void showPreview(PreviewImageActivity previewImageActivity) {

    }

    @Override
    public void injectCustomActivity(CustomActivity customActivity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components get this activity component as their parent. That link is how
      // FragmentCImpl forwards its ViewModel factory lookup back here.
      return new ServiceCBuilder(appComponent, retainedComponent, self, null);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule);
      Preconditions.checkNotNullFromProvides(application);
      // Capacity 21 equals the number of adds below. Each literal is null-checked before it is
      // added, and the set must name exactly the classes keyed in
      // ViewModelCImpl.getHiltViewModelMap.
      SetBuilder<String> setBuilder = SetBuilder.newSetBuilder(21);
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.dialog.add.salon.type.AddSalonPropertiesProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.dialog.add.salon.type.AddSalonPropertiesProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.viewmodel.AddSalonPropertiesViewModel");
      setBuilder.add("jp.co.calralix.sybetix.viewmodel.AddSalonPropertiesViewModel");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.dialog.cancel.booking.CancelBookingWithFeeProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.dialog.cancel.booking.CancelBookingWithFeeProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.dialog.change.price.ChangePriceBottomSheetDialogProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.dialog.change.price.ChangePriceBottomSheetDialogProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.fragment.other.contact.us.ContactUsProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.fragment.other.contact.us.ContactUsProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.fragment.gallery.multiselect.GalleryMultiSelectProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.fragment.gallery.multiselect.GalleryMultiSelectProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.viewmodel.GalleryMultiSelectViewModel");
      setBuilder.add("jp.co.calralix.sybetix.viewmodel.GalleryMultiSelectViewModel");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.fragment.info.input.name.IxtetiaInsertNameProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.fragment.info.input.name.IxtetiaInsertNameProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.fragment.info.input.salon.address.IxtetiaInsertSalonAddressProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.fragment.info.input.salon.address.IxtetiaInsertSalonAddressProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.fragment.info.input.salon.phone.IxtetiaInsertSalonPhoneProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.fragment.info.input.salon.phone.IxtetiaInsertSalonPhoneProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.fragment.info.input.salon.postalcode.IxtetiaInsertSalonPostalCodeProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.fragment.info.input.salon.postalcode.IxtetiaInsertSalonPostalCodeProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.viewmodel.IxtetiaListViewModel");
      setBuilder.add("jp.co.calralix.sybetix.viewmodel.IxtetiaListViewModel");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.fragment.info.input.salon.publish.address.IxtetiaSettingPublishAddressProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.fragment.info.input.salon.publish.address.IxtetiaSettingPublishAddressProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel");
      setBuilder.add("jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor");
      setBuilder.add("jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel");
      setBuilder.add("jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.viewmodel.UploadFileViewModel");
      setBuilder.add("jp.co.calralix.sybetix.viewmodel.UploadFileViewModel");
      Preconditions.checkNotNullFromProvides("jp.co.calralix.sybetix.viewmodel.UserConfigViewModel");
      setBuilder.add("jp.co.calralix.sybetix.viewmodel.UserConfigViewModel");
      Set<String> keys = setBuilder.build();
      // The builder takes the root and the retained component, not this activity component, so
      // ViewModel components hang off the retained level. A new builder is made on each call.
      ViewModelCBuilder builder = new ViewModelCBuilder(this.appComponent, this.retainedComponent, null);
      // The key set and builder are rebuilt each time this method runs, so callers should not
      // assume repeated calls return the same factory object.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
    }
  }

  /**
   * Per-fragment component. It keeps only its parent activity component, to which it forwards
   * ViewModel factory requests.
   */
  public static final class FragmentCImpl extends CompositeScreenBase {
    public final ActivityCImpl activityComponent;

    public FragmentCImpl(AppComponent appComponent,
        ActivityRetainedCImpl retainedComponent,
        ActivityCImpl activityComponent, Fragment fragmentParam) {

      this.activityComponent = activityComponent;
    }

    @Override
    public void inject(EditImagePagerFragment editImagePagerFragment) {
    }

    @Override
    public void inject(InviteFriendFragment inviteFriendFragment) {
    }

    @Override
    public void injectFragment(GalleryMultiSelectFragment galleryMultiSelectFragment) {
    }

    @Override
    public void inject(ContactUsFragment2 contactUsFragment2) {
    }

    @Override
    public void injectInto(AddSalonPropertiesDialog addSalonPropertiesDialog) {
    }

    @Override
    public void onResult(CropImageFragment cropImageFragment) {
    }

    @Override
    public void inject(CancelWithFeeDialog cancelWithFeeDialog) {
    }

    @Override
    public void inject2(UploadFileDialog uploadFileDialog) {
    }

    @Override
    public void onSoldaDexSelected(SoldaDexSettingFragment soldaDexSettingFragment) {
    }

    @Override
    public void inject(AutoMessageFragment autoMessageFragment) {
    }

    @Override
    public void onAttached(AutoMessageFragment autoMessageFragment) {
    }

    @Override
    public void injectFragment(IxtetiaListFragment ixtetiaListFragment) {
    }

    @Override
    public void inject(InputAutoMessageFragment inputAutoMessageFragment) {
    }

    @Override
    public void inject(IxtetiaInsertNameFragment ixtetiaInsertNameFragment) {
    }

    @Override
    public void inject(InsertUserNameFragment insertUserNameFragment) {
    }

    @Override
    public void inject(SettingSoldaDexFragment settingSoldaDexFragment) {
    }

    @Override
    public void injectInto(CustomerPageNewFragment customerPageFragment2) {
    }

    @Override
    public void onUrlFragmentReady(InviteUrlFragment inviteUrlFragment) {
    }

    @Override
    public void onInviteFragmentReady(InviteFriendFragment2 inviteFriendFragment2) {
    }

    @Override
    public void inject(ChangePriceDialogFragment changePriceDialogFragment) {
    }

    @Override
    public void registerHost(Host host) {
    }

    @Override
    public void onAction(Host host) {
    }

    @Override
    public void inject(EditImagesFragment editImagesFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A fragment and its host activity therefore use the same key set and the same root and
      // retained pair when creating ViewModels.
      return activityComponent.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Collects the SavedStateHandle for one ViewModel request. If savedStateHandle() is not called
   * before build(), the field is still null when it is passed on.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    public ViewModelCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl retainedComponent, ApplicationModule NULL) {

      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;

    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Returns this so the setter can be chained straight into build().
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Each build() makes a new ViewModelCImpl with new providers. Nothing is reused between
      // ViewModel requests except the root singletons.
      return new ViewModelCImpl(appComponent, retainedComponent, savedStateHandle, null);
    }
  }

  /**
   * Despite its name this builds the fragment component (the only builder with a fragment).
   */
  public static final class ServiceCBuilder implements FragmentComponentBuilder {
    /**
     * Set by fragment(). build() passes whatever was last set, or null if fragment() was never
     * called.
     */
    public Fragment fragment;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    public final ActivityCImpl activityComponent;

    public ServiceCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl retainedComponent,
        ActivityCImpl activityComponent, ApplicationModule NULL) {

      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      // The activity component is kept so the FragmentCImpl it builds can delegate ViewModel
      // factory calls to it.
      this.activityComponent = activityComponent;

    }

    @Override
    public ServiceCBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentComponent build() {
      return new FragmentCImpl(appComponent, retainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Created by the retained component. build() uses the activity from the most recent activity()
   * call, or null if none was made.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    public ActivityCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl retainedComponent, ApplicationModule NULL) {

      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;

    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityComponent build() {
      return new ActivityCImpl(appComponent, retainedComponent, activity);
    }
  }

  /**
   * Needs no seed values. Each build() call creates a new retained component, and with it a new
   * retained lifecycle provider.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ActivityRetainedCBuilder(AppComponent appComponent, ApplicationModule NULL) {

      this.appComponent = appComponent;

    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(appComponent, null);
    }
  }
}
