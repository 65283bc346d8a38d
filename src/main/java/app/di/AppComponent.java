/*
 * Builds and holds the app-wide object graph. Each repository, DAO, database, coroutine scope and
 * API client is exposed as a Provider field, and every one of those providers except the database
 * delegate wraps a SwitchingProvider whose numeric id picks which object to construct. DoubleCheck
 * makes each provider create its object on the first get() and return that same object afterwards,
 * so nothing is built until something asks for it. The public factory methods combine these
 * singletons into ViewModel factories: each call returns a new factory over the shared
 * repositories. The database sits behind a delegate so that its creation callback can reach the
 * database provider itself.
 */
package app.di;

import androidx.room.Room;
import androidx.work.WorkManager;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.db.SybetixDatabase;

import app.api.proxy.ApiFactory;
import app.api.service.NotificationApi;
import app.api.service.NotificationApi2;
import app.api.service.BookingApi;
import app.api.service.BookmarkApi;
import app.api.service.ConversationApi;
import app.api.service.FollowApi;
import app.api.service.IxtetiaApi;
import app.api.service.IxtetiaHistoryApi;
import app.api.service.PostApi;
import app.api.service.ProfileApi;
import app.api.service.SalesApi;
import app.api.service.TransferHistoryApi;
import app.api.service.UserApi;
import app.api.parse.http.TwilioApi;
import app.util2.RemoteConfigManager;
import app.chat.conversation.db.ConversationDao;
import app.chat.conversation.db.PostCacheDao;
import app.repository.ApiRepository;
import app.repository.BooleanResultRepository;
import app.booking.live.BookingRepositoryHolder;
import app.repository.ConversationRepository;
import app.viewmodel.coupon.CouponRepository;
import app.booking.live.CustomerBookingInfoRepository;
import app.repository.CustomerRepository;
import app.repository.HistoryViewingIxtetiaRepository;
import app.repository.HomeRepository;
import app.repository.IxtetiaRepository;
import app.notification.viewmodel.NotificationRepository;
import app.repository.PhoneAuthRepository;
import app.repository.PostRepository;
import app.repository.RemoteServiceHolder;
import app.repository.RepositoryDependencies;
import app.repository.SalesRepository;
import app.region.live.SalonRepository;
import app.repository.ConfigRepository;
import app.repository.FollowRepository;
import app.repository.PhoneApiClient;
import app.repository.ProfileRepository;
import app.repository.ResultPublisher;
import app.search.keyword.SearchRepository;
import app.repository.TransferServiceHolder;
import app.repository.TwilioAuthHeader;
import app.repository.UserConfigRepository;
import app.booking.live.BookingRepository;
import app.repository.MessageRepository;
import app.auth.verifyotp.PhoneAuthViewModelFactory;
import app.booking.slideinfo.remote.BookingRemoteSource;
import app.coupon.CouponViewModelFactory;
import app.customer.page.CustomerViewModelFactory;
import app.booking.thankyou.ThankYouViewModelFactory;
import app.insight.InsightRepository;
import app.insight.design.InsightPostsViewModelFactory;
import app.menu.viewmodel.MenuViewModelFactory;
import app.ixtetia.home.IxtetiaViewModelFactory;
import p.a.b.a.promotion.PromotionPopupRepository;
import app.salon.postalcode.SalonViewModelFactory;
import app.soldadex.coroutines.SettingSoldaDexViewModelFactory;
import app.util.CommonUtils;
import app.ixtetia.booking.history.TutorialRepository;
import p.a.b.a.viewmodel.work.BookingReminderViewModelFactory;


/**
 * Implements the empty Graph interface, so the component takes on no extra methods.
 */
public final class AppComponent implements Graph {
  /**
   * Field initializers run in textual order, so this alias is already set when the initializers
   * below pass it to SwitchingProvider.
   */
  public final AppComponent self = this;

  /**
   * Initialized before the constructor body runs. It is built from the same inputs as
   * homeRepository (case 14), but it is a separate singleton, so the two fields hold two distinct
   * HomeRepository objects.
   */
  public Provider<HomeRepository> userRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 0));

  public Provider<PhoneAuthRepository> phoneAuthRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 1));

  /**
   * Starts with no target, and get() fails until the constructor sets one. Bindings capture this
   * object rather than the delegate, so they can hold it before the database exists.
   */
  public Provider<SybetixDatabase> database = new DelegateFactory<>();

  /**
   * Case 4 reads this while building the database, and the field initializer ensures the provider
   * exists before the constructor runs.
   */
  public Provider<CoroutineScope> appScope = DoubleCheck.provider(new SwitchingProvider<>(self, 5));

  /**
   * This and the fields below stay null until the constructor assigns them.
   */
  public Provider<PostCacheDao> postCacheDao;

  public Provider<PostRepository> postRepository;

  public Provider<TwilioAuthHeader> twilioRepository;

  public Provider<BooleanResultRepository> booleanResultRepository;

  /**
   * One IxtetiaApi per component, read by cases 8 and 40 through this memoized provider, so both
   * get the same object.
   */
  public Provider<IxtetiaApi> ixtetiaApi;

  public Provider<IxtetiaRepository> ixtetiaRepository;

  public Provider<ResultPublisher> salonRepository;

  public Provider<ApiRepository> apiRepository;

  public Provider<UserConfigRepository> userConfigRepository;

  public Provider<RepositoryDependencies> repositoryDependencies;

  public Provider<HomeRepository> homeRepository;

  public Provider<BookingRepository> bookingRepository;

  /**
   * Same type as bookingRemoteSource, but id 16 and id 26 are separate singletons, so the two
   * fields hold different BookingRemoteSource objects.
   */
  public Provider<BookingRemoteSource> bookingStatusRepository;

  public Provider<CustomerBookingInfoRepository> customerBookingInfoRepository;

  public Provider<BookingRepositoryHolder> bookingRepositoryHolder;

  public Provider<NotificationRepository> notificationRepository;

  public Provider<MessageRepository> messageRepository;

  public Provider<CouponRepository> couponRepository;

  public Provider<SalonRepository> regionRepository;

  public Provider<InsightRepository> insightRepository;

  public Provider<app.insight.design.InsightRepository> insightPostsRepository;

  public Provider<PromotionPopupRepository> promotionPopupRepository;

  public Provider<BookingRemoteSource> bookingRemoteSource;

  public Provider<PhoneApiClient> couponListRepository;

  public Provider<TutorialRepository> tutorialRepository;

  /**
   * Id 29 builds a NotificationRepository separate from the one behind notificationRepository (id
   * 19).
   */
  public Provider<NotificationRepository> notificationListRepository;

  public Provider<SearchRepository> searchRepository;

  public Provider<RemoteServiceHolder> remoteServiceHolder;

  public Provider<ConversationRepository> conversationRepository;

  public Provider<CustomerRepository> customerRepository;

  public Provider<HistoryViewingIxtetiaRepository> historyIxtetiaRepository;

  public Provider<SalesRepository> salesRepository;

  public Provider<TransferServiceHolder> transferServiceHolder;

  public Provider<app.repository.BookingRepository> bookingHistoryRepository;

  public Provider<FollowRepository> sessionStore;

  public Provider<ConfigRepository> reminderScheduler;

  public Provider<ProfileRepository> profileRepositoryProvider;

  public AppComponent() {
    // The database provider is a delegate whose target may be set only once.
    Provider<SybetixDatabase> databaseProvider = this.database;
    // DoubleCheck makes the Room database get built at most once for this component, even when
    // several threads ask for it at the same moment.
    Provider<SybetixDatabase> databaseDelegate = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
    // From here on database.get() forwards to the double-checked provider, so every reader shares
    // one database.
    DelegateFactory.setDelegate(databaseProvider, databaseDelegate);
    // Each field is assigned before any binding that reads it. Case 2 reads postCacheDao and case
    // 8 reads ixtetiaApi, so 3 comes before 2 and 9 before 8.
    postCacheDao = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
    postRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
    // Other provider fields are read only inside get(), at call time. Apart from postCacheDao and
    // ixtetiaApi, the branches read only database and appScope, and both are ready before this
    // point.
    twilioRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
    booleanResultRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 7));
    ixtetiaApi = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
    ixtetiaRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
    salonRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
    apiRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
    userConfigRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 12));
    repositoryDependencies = DoubleCheck.provider(new SwitchingProvider<>(self, 13));
    homeRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
    bookingRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
    bookingStatusRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 16));
    customerBookingInfoRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 17));
    bookingRepositoryHolder = DoubleCheck.provider(new SwitchingProvider<>(self, 18));
    notificationRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 19));
    messageRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 20));
    couponRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 21));
    regionRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 22));
    insightRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 23));
    insightPostsRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 24));
    promotionPopupRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 25));
    bookingRemoteSource = DoubleCheck.provider(new SwitchingProvider<>(self, 26));
    couponListRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 27));
    tutorialRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 28));
    notificationListRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 29));
    searchRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 30));
    remoteServiceHolder = DoubleCheck.provider(new SwitchingProvider<>(self, 31));
    conversationRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 32));
    customerRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 33));
    historyIxtetiaRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 34));
    salesRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 35));
    transferServiceHolder = DoubleCheck.provider(new SwitchingProvider<>(self, 36));
    bookingHistoryRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 37));
    sessionStore = DoubleCheck.provider(new SwitchingProvider<>(self, 38));
    reminderScheduler = DoubleCheck.provider(new SwitchingProvider<>(self, 39));
    // Case 40 reads ixtetiaApi, which is assigned earlier in this constructor.
    profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 40));
  }

  /**
   * A new graph on every call.
   */
  public static AppComponent create() {
    // A fresh component has fresh singletons and shares none of them with the one getInstance()
    // returns.
    return new AppComponent();
  }

  /**
   * The one shared graph: the one the Application builds when it starts.
   */
  public static AppComponent getInstance() {
    // Throws NullPointerException if SybetixApplication.instance is null, and ClassCastException
    // if the stored field holds anything other than an AppComponent.
    return (AppComponent) SybetixApplication.instance.crashlyticsInit;
  }

  public final BookingApi bookingApi() {
    // Not cached by this component: each call asks ApiFactory again, so cases 15, 17 and 37 each
    // get whatever ApiFactory returns at that moment.
    ApiFactory factory = ApiFactory.getInstance();
    BookingApi bookingApi = factory.createVerifyApi();
    // A null from ApiFactory fails here with NullPointerException instead of surfacing later
    // inside a repository.
    Preconditions.checkNotNullFromProvides(bookingApi);
    return bookingApi;
  }

  public CouponViewModelFactory couponViewModelFactory() {
    // Each call builds a new factory, but all of them share the PhoneApiClient singleton from case
    // 27.
    return new CouponViewModelFactory(couponListRepository.get());
  }

  /**
   * Factory of the promotion-side CouponViewModel (app.viewmodel.coupon), over the shared
   * CouponRepository.
   */
  public app.viewmodel.coupon.CouponViewModelFactory createPushNotifier() {
    return new app.viewmodel.coupon.CouponViewModelFactory(couponRepository.get());
  }

  public ThankYouViewModelFactory homeViewModelFactory() {
    // Takes homeRepository (case 14), not userRepository (case 0).
    return new ThankYouViewModelFactory(homeRepository.get());
  }

  public CustomerViewModelFactory customerViewModelFactory() {
    // The first call builds four singletons in argument order: customer (33), post (2, which also
    // pulls in the DAO, the database and the scope), viewing history (34) and booking info (17).
    return new CustomerViewModelFactory(customerRepository.get(), postRepository.get(), historyIxtetiaRepository.get(), customerBookingInfoRepository.get());
  }

  /** The name InviteFriendFragment asks for its CustomerPageViewModel factory by. */
  public CustomerViewModelFactory createProfileRepo() {
    // Delegates to customerViewModelFactory(), so both names yield factories over the same four
    // singletons.
    return customerViewModelFactory();
  }

  public InsightPostsViewModelFactory insightPostsViewModelFactory() {
    return new InsightPostsViewModelFactory(insightPostsRepository.get());
  }

  /**
   * Unlike homeViewModelFactory(), this uses userRepository (case 0).
   */
  public IxtetiaViewModelFactory ixtetiaViewModelFactory() {
    // The RemoteConfigManager comes straight from RemoteConfigManager.getInstance() on each call, not from a field of this
    // component.
    return new IxtetiaViewModelFactory(userRepository.get(), RemoteConfigManager.getInstance(), postRepository.get());
  }

  public MenuViewModelFactory menuViewModelFactory() {
    // The first get builds RepositoryDependencies in case 13, which asks for PostApi, UserApi and
    // ProfileApi together.
    return new MenuViewModelFactory(repositoryDependencies.get());
  }

  /**
   * SybetixApplication.instance must already be set when this runs. WorkManager is looked up on
   * every call and never held by the component.
   */
  public BookingReminderViewModelFactory bookingReminderViewModelFactory() {
    SybetixApplication application = SybetixApplication.instance;
    // A missing application fails here with NullPointerException before WorkManager is asked for.
    Preconditions.checkNotNullFromProvides(application);
    WorkManager workManager = WorkManager.getInstance(application);
    Preconditions.checkNotNullFromProvides(workManager);
    return new BookingReminderViewModelFactory(workManager);
  }

  public SalonViewModelFactory salonViewModelFactory() {
    // salonRepository is backed by case 10, which builds a ResultPublisher.
    return new SalonViewModelFactory(salonRepository.get());
  }

  public SettingSoldaDexViewModelFactory settingViewModelFactory() {
    // Both arguments are singletons, so every factory returned here shares them.
    return new SettingSoldaDexViewModelFactory(apiRepository.get(), userConfigRepository.get());
  }

  public PhoneAuthViewModelFactory phoneAuthViewModelFactory() {
    // The first get of twilioRepository runs case 6, which builds an OkHttp client and a Retrofit
    // instance just for it.
    return new PhoneAuthViewModelFactory(phoneAuthRepository.get(), twilioRepository.get());
  }

  public final UserApi userApi() {
    ApiFactory factory = ApiFactory.getInstance();
    // Like bookingApi(), this makes a new ApiFactory call each time. Cases 0, 13, 14 and 33 each
    // make their own call.
    UserApi userApi = factory.createAuthApi();
    Preconditions.checkNotNullFromProvides(userApi);
    return userApi;
  }

  /**
   * One Provider class serves every binding: the id chosen at construction selects a branch of the
   * switch in get(). The component reference lets a branch read other providers or call the
   * component's API methods.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;
    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    // Creates the instance bound to this provider's id.
    @Override
    public T get() {
      // Not memoized itself; the DoubleCheck wrapper makes each id run at most once per component.
      // The (T) casts are unchecked, so pairing an id with the wrong field type shows up as a
      // ClassCastException in the caller.
      switch (id) {
        case 0:
          {
            // userApi() asks ApiFactory afresh, so this HomeRepository and the one from case 14
            // get their UserApi from separate calls.
            UserApi userApi = this.component.userApi();
            RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
            return (T) new HomeRepository(userApi, remoteConfigManager);
          }
        case 1:
          return (T) new PhoneAuthRepository();
        case 2:
          {
            AppComponent component = this.component;
            // PostApi comes from a different lookup than BookmarkApi on the next lines, which goes
            // through ApiFactory.getInstance().
            PostApi postApi = (PostApi) CommonUtils.createFromProvider("factory", PostApi.class);
            Preconditions.checkNotNullFromProvides(postApi);
            ApiFactory factory = ApiFactory.getInstance();
            BookmarkApi bookmarkApi = factory.createService(BookmarkApi.class);
            Preconditions.checkNotNullFromProvides(bookmarkApi);
            // Reading postCacheDao runs case 3 if it has not run yet. For example, the first
            // postRepository.get() creates, in order: PostApi, BookmarkApi, the scope (5), the
            // database (4), the DAO (3), then the repository.
            PostCacheDao postCacheDao = component.postCacheDao.get();
            return (T) new PostRepository(postApi, bookmarkApi, postCacheDao);
          }
        case 3:
          {
            SybetixDatabase database = this.component.database.get();
            // The DAO comes from the shared database, so it is tied to that one database instance.
            PostCacheDao postCacheDao = database.getPostDao();
            Preconditions.checkNotNullFromProvides(postCacheDao);
            return (T) postCacheDao;
          }
        case 4:
          {
            AppComponent component = this.component;
            SybetixApplication application = SybetixApplication.instance;
            Preconditions.checkNotNullFromProvides(application);
            // The callback gets the provider rather than the database, because the database does
            // not exist until build() returns.
            Provider<SybetixDatabase> databaseProvider = component.database;
            CoroutineScope scope = component.appScope.get();
            SybetixDatabase.OnCreateCallback callback = new SybetixDatabase.OnCreateCallback(databaseProvider, scope);
            // fallbackToDestructiveMigration makes Room drop and recreate the tables when no
            // migration path exists for the stored schema version. The stored data is lost, and
            // opening the database does not fail.
            SybetixDatabase database = Room.databaseBuilder(application, SybetixDatabase.class, "com.example.app.android")
                .fallbackToDestructiveMigration().addCallback(callback).build();
            Preconditions.checkNotNullFromProvides(database);
            return (T) database;
          }
        case 5:
          {
            // The SupervisorJob has no parent, so one failing child coroutine does not cancel its
            // siblings or the scope.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
            Preconditions.checkNotNullFromProvides(scope);
            return (T) scope;
          }
        case 6:
          {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(new HttpLoggingInterceptor());
            // Both read and connect timeouts are 60 seconds; the write timeout keeps OkHttp's
            // default.
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
            OkHttpClient client = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The base URL comes from backend settings under the key shown, with the given default
            // as fallback. Retrofit rejects a base URL whose path lacks a trailing slash, so any
            // configured value must keep it.
            retrofitBuilder.baseUrl(SybetixApplication.getInstance().loadBackendSettings().getProperty("twilio.verifyServiceUrl", "https://verify.twilio.com/v2/Services/YOUR_VERIFY_SERVICE_SID/"));
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            // requireNonNull fails with the message shown if the converter factory is null.
            retrofitBuilder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
            retrofitBuilder.client(client);
            Retrofit retrofit = retrofitBuilder.build();
            Object created = retrofit.create(TwilioApi.class);
            TwilioApi twilioResApi = (TwilioApi) created;
            Preconditions.checkNotNullFromProvides(twilioResApi);
            // The Retrofit service is not exposed as its own binding: only this TwilioAuthHeader
            // holds it.
            return (T) new TwilioAuthHeader(twilioResApi);
          }
        case 7:
          return (T) new BooleanResultRepository();
        case 8:
          {
            IxtetiaApi ixtetiaApi = this.component.ixtetiaApi.get();
            return (T) new IxtetiaRepository();
          }
        case 9:
          {
            ApiFactory factory = ApiFactory.getInstance();
            // The only place this component asks ApiFactory for an IxtetiaApi; cases 8 and 40
            // reuse the result through the memoized provider.
            IxtetiaApi ixtetiaApi = factory.createPaymentApi();
            Preconditions.checkNotNullFromProvides(ixtetiaApi);
            return (T) ixtetiaApi;
          }
        // Repositories built with no arguments share no state through this component beyond being
        // singletons per id.
        case 10:
          return (T) new ResultPublisher();
        case 11:
          return (T) new ApiRepository();
        case 12:
          {
            ApiFactory factory = ApiFactory.getInstance();
            NotificationApi2 userConfigApi = factory.createReviewApi();
            Preconditions.checkNotNullFromProvides(userConfigApi);
            return (T) new UserConfigRepository(userConfigApi);
          }
        case 13:
          {
            AppComponent component = this.component;
            // Same lookup as case 2 but a separate call, so RepositoryDependencies and
            // PostRepository each hold a PostApi from their own call.
            PostApi postApi = (PostApi) CommonUtils.createFromProvider("factory", PostApi.class);
            Preconditions.checkNotNullFromProvides(postApi);
            UserApi userApi = component.userApi();
            ApiFactory factory = ApiFactory.getInstance();
            ProfileApi profileApi = factory.createPhoneApi();
            Preconditions.checkNotNullFromProvides(profileApi);
            RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
            return (T) new RepositoryDependencies(postApi, userApi, profileApi, remoteConfigManager);
          }
        case 14:
          // Same construction as case 0; the two ids give two separate HomeRepository singletons.
          return (T) new HomeRepository(this.component.userApi(), RemoteConfigManager.getInstance());
        case 15:
          {
            BookingApi bookingApi = this.component.bookingApi();
            // bookingApi() runs per branch, so cases 15, 17 and 37 each make their own ApiFactory
            // call.
            return (T) new BookingRepository(bookingApi);
          }
        case 16:
          return (T) new BookingRemoteSource();
        case 17:
          return (T) new CustomerBookingInfoRepository(this.component.bookingApi());
        case 18:
          return (T) new BookingRepositoryHolder();
        case 19:
          return (T) new NotificationRepository();
        case 20:
          return (T) new MessageRepository();
        case 21:
          return (T) new CouponRepository();
        case 22:
          return (T) new SalonRepository();
        case 23:
          return (T) new InsightRepository();
        case 24:
          return (T) new app.insight.design.InsightRepository();
        case 25:
          return (T) new PromotionPopupRepository();
        case 26:
          // Same type as case 16 but a distinct singleton.
          return (T) new BookingRemoteSource();
        case 27:
          return (T) new PhoneApiClient();
        case 28:
          return (T) new TutorialRepository();
        case 29:
          return (T) new NotificationRepository();
        case 30:
          return (T) new SearchRepository();
        case 31:
          return (T) new RemoteServiceHolder();
        case 32:
          {
            AppComponent component = this.component;
            ConversationApi conversationApi = (ConversationApi) CommonUtils.createFromProvider("factory", ConversationApi.class);
            Preconditions.checkNotNullFromProvides(conversationApi);
            // Both reads return the same memoized database, so the repository and its DAO use one
            // instance.
            SybetixDatabase database = component.database.get();
            SybetixDatabase daoDatabase = component.database.get();
            ConversationDao conversationDao = daoDatabase.getMessageDao();
            Preconditions.checkNotNullFromProvides(conversationDao);
            return (T) new ConversationRepository(conversationApi, database, conversationDao);
          }
        case 33:
          {
            UserApi userApi = this.component.userApi();
            ApiFactory factory = ApiFactory.getInstance();
            NotificationApi notificationApi = factory.createCallbackApi();
            Preconditions.checkNotNullFromProvides(notificationApi);
            // FollowApi comes from the CommonUtils lookup, while NotificationApi above comes from
            // ApiFactory.
            FollowApi followApi = (FollowApi) CommonUtils.createFromProvider("factory", FollowApi.class);
            Preconditions.checkNotNullFromProvides(followApi);
            return (T) new CustomerRepository(userApi, notificationApi, followApi);
          }
        case 34:
          {
            IxtetiaHistoryApi ixtetiaHistoryApi = (IxtetiaHistoryApi) CommonUtils.createFromProvider("factory", IxtetiaHistoryApi.class);
            Preconditions.checkNotNullFromProvides(ixtetiaHistoryApi);
            return (T) new HistoryViewingIxtetiaRepository(ixtetiaHistoryApi);
          }
        case 35:
          {
            SalesApi salesApi = (SalesApi) CommonUtils.createFromProvider("factory", SalesApi.class);
            Preconditions.checkNotNullFromProvides(salesApi);
            return (T) new SalesRepository(salesApi);
          }
        case 36:
          {
            TransferHistoryApi transferApi = (TransferHistoryApi) CommonUtils.createFromProvider("factory", TransferHistoryApi.class);
            Preconditions.checkNotNullFromProvides(transferApi);
            return (T) new TransferServiceHolder(transferApi);
          }
        case 37:
          {
            BookingApi bookingApi = this.component.bookingApi();
            return (T) new app.repository.BookingRepository(bookingApi);
          }
        case 38:
          return (T) new FollowRepository();
        case 39:
          return (T) new ConfigRepository();
        case 40:
          // Reuses the shared IxtetiaApi from case 9 instead of asking ApiFactory again.
          return (T) new ProfileRepository(this.component.ixtetiaApi.get());
        default:
          // Any id outside 0 to 40 fails on the first get(), with the id as the message.
          throw new AssertionError(id);
      }
    }
  }
}
