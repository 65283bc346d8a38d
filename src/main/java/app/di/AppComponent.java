package app.di;

import androidx.room.Room;
import androidx.work.WorkManager;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.db.SybetixDatabase;

import k.t.a.v.g.q_2;

import app.api.proxy.ApiFactory;
import app.api.client.service.AccountApi;
import app.api.service.BookingApi;
import app.api.service.BookmarkApi;
import app.api.service.ConversationApi;
import app.api.service.FollowApi;
import app.api.service.IxtetiaApi;
import app.api.service.IxtetiaHistoryApi;
import app.api.service.PostApi;
import app.api.service.ProfileApi;
import app.api.service.SalesApi;
import app.api.client.service.TransferApi;
import app.api.service.UserApi;
import app.api.client.service.UserConfigApi;
import app.api.remote.twilio.TwilioHeaderInterceptor;
import app.api.remote.twilio.TwilioResApi;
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
import app.repository.HistoryIxtetiaRepository;
import app.repository.HomeRepository;
import app.repository.IxtetiaRepository;
import app.notification.viewmodel.NotificationRepository;
import app.repository.PhoneAuthRepository;
import app.repository.PostRepository;
import app.repository.RemoteServiceHolder;
import app.repository.RepositoryDependencies;
import app.repository.SalesRepository;
import app.region.live.SalonRepository;
import app.search.keyword.SearchRepository;
import app.repository.TransferServiceHolder;
import app.repository.TwilioRepository;
import app.repository.UserConfigRepository;
import app.repository.UserRepository;
import app.repository.booking.BookingHistoryRepository;
import app.booking.live.BookingRepository;
import app.repository.booking.BookingStatusRepository;
import app.repository.MessageRepository;
import app.auth.verifyotp.PhoneAuthViewModelFactory;
import app.booking.slideinfo.remote.BookingRemoteSource;
import app.ui.coupon.CouponListRepository;
import app.ui.coupon.CouponViewModelFactory;
import app.customer.page.CustomerViewModelFactory;
import app.ui.home.HomeViewModelFactory;
import app.ui.insight.InsightRepository;
import app.ui.insight.posts.InsightPostsRepository;
import app.insight.design.InsightPostsViewModelFactory;
import app.menu.viewmodel.MenuViewModelFactory;
import app.ixtetia.home.IxtetiaViewModelFactory;
import app.ui.notification.list.NotificationListRepository;
import p.a.b.a.promotion.PromotionPopupRepository;
import app.ui.region.RegionRepository;
import app.salon.postalcode.SalonViewModelFactory;
import app.ui.setting.SettingViewModelFactory;
import app.ixtetia.booking.history.TutorialRepository;
import p.a.b.a.viewmodel.work.BookingReminderViewModelFactory;

import q.a.f0;

/**
 * Object graph for the app. Each binding is a provider field whose SwitchingProvider id picks the
 * case in SwitchingProvider.get(), so an id must never be reused or renumbered without changing
 * the matching case.
 */
public final class AppComponent implements Graph {
  /**
   * Declared before the provider fields because field initializers run in textual order. Moved
   * lower, the SwitchingProviders created at 86 and 90 would capture a null component.
   */
  public final AppComponent self = this;

  public o.a.a<UserRepository> userRepository = l.b.b.a(new SwitchingProvider<>(this, 0));

  public o.a.a<PhoneAuthRepository> phoneAuthRepository = l.b.b.a(new SwitchingProvider<>(self, 1));

  /**
   * Created empty here and given its target in the constructor, so case 4 can hand this same
   * provider object to the database callback while the database is still being built.
   */
  public o.a.a<SybetixDatabase> database = new l.b.a();

  /**
   * Built in a field initializer, before the constructor body, because the database binding (case
   * 4) reads appScope.
   */
  public o.a.a<f0> appScope = l.b.b.a(new SwitchingProvider<>(self, 5));

  public o.a.a<PostCacheDao> postCacheDao;

  public o.a.a<PostRepository> postRepository;

  public o.a.a<TwilioRepository> twilioRepository;

  public o.a.a<BooleanResultRepository> booleanResultRepository;

  public o.a.a<IxtetiaApi> ixtetiaApi;

  public o.a.a<IxtetiaRepository> ixtetiaRepository;

  public o.a.a<SalonRepository> salonRepository;

  public o.a.a<ApiRepository> apiRepository;

  public o.a.a<UserConfigRepository> userConfigRepository;

  public o.a.a<RepositoryDependencies> repositoryDependencies;

  public o.a.a<HomeRepository> homeRepository;

  public o.a.a<BookingRepository> bookingRepository;

  public o.a.a<BookingStatusRepository> bookingStatusRepository;

  public o.a.a<CustomerBookingInfoRepository> customerBookingInfoRepository;

  public o.a.a<BookingRepositoryHolder> bookingRepositoryHolder;

  public o.a.a<NotificationRepository> notificationRepository;

  public o.a.a<MessageRepository> messageRepository;

  public o.a.a<CouponRepository> couponRepository;

  public o.a.a<RegionRepository> regionRepository;

  public o.a.a<InsightRepository> insightRepository;

  public o.a.a<InsightPostsRepository> insightPostsRepository;

  public o.a.a<PromotionPopupRepository> promotionPopupRepository;

  public o.a.a<BookingRemoteSource> bookingRemoteSource;

  public o.a.a<CouponListRepository> couponListRepository;

  public o.a.a<TutorialRepository> tutorialRepository;

  public o.a.a<NotificationListRepository> notificationListRepository;

  public o.a.a<SearchRepository> searchRepository;

  public o.a.a<ConversationRepository> conversationRepository;

  public o.a.a<CustomerRepository> customerRepository;

  public o.a.a<HistoryIxtetiaRepository> historyIxtetiaRepository;

  public o.a.a<SalesRepository> salesRepository;

  public o.a.a<TransferServiceHolder> transferServiceHolder;

  public o.a.a<BookingHistoryRepository> bookingHistoryRepository;

  public AppComponent() {
    // The database provider is a delegate whose target may be set only once.
    o.a.a<SybetixDatabase> databaseProvider = this.database;
    o.a.a databaseDelegate = l.b.b.a(new SwitchingProvider<>(self, 4));
    l.b.a delegateFactory = (l.b.a) databaseProvider;
    // A second assignment is refused, so the delegate is wired exactly once per component.
    if (delegateFactory.a != null) {
      throw new IllegalStateException();
    }
    delegateFactory.a = databaseDelegate;
    // Each field is assigned before any binding that reads it. Case 2 reads postCacheDao and case
    // 8 reads ixtetiaApi, so 3 comes before 2 and 9 before 8.
    postCacheDao = l.b.b.a(new SwitchingProvider<>(self, 3));
    postRepository = l.b.b.a(new SwitchingProvider<>(self, 2));
    twilioRepository = l.b.b.a(new SwitchingProvider<>(self, 6));
    booleanResultRepository = l.b.b.a(new SwitchingProvider<>(self, 7));
    ixtetiaApi = l.b.b.a(new SwitchingProvider<>(self, 9));
    ixtetiaRepository = l.b.b.a(new SwitchingProvider<>(self, 8));
    salonRepository = l.b.b.a(new SwitchingProvider<>(self, 10));
    apiRepository = l.b.b.a(new SwitchingProvider<>(self, 11));
    userConfigRepository = l.b.b.a(new SwitchingProvider<>(self, 12));
    repositoryDependencies = l.b.b.a(new SwitchingProvider<>(self, 13));
    homeRepository = l.b.b.a(new SwitchingProvider<>(self, 14));
    bookingRepository = l.b.b.a(new SwitchingProvider<>(self, 15));
    bookingStatusRepository = l.b.b.a(new SwitchingProvider<>(self, 16));
    customerBookingInfoRepository = l.b.b.a(new SwitchingProvider<>(self, 17));
    bookingRepositoryHolder = l.b.b.a(new SwitchingProvider<>(self, 18));
    notificationRepository = l.b.b.a(new SwitchingProvider<>(self, 19));
    messageRepository = l.b.b.a(new SwitchingProvider<>(self, 20));
    couponRepository = l.b.b.a(new SwitchingProvider<>(self, 21));
    regionRepository = l.b.b.a(new SwitchingProvider<>(self, 22));
    insightRepository = l.b.b.a(new SwitchingProvider<>(self, 23));
    insightPostsRepository = l.b.b.a(new SwitchingProvider<>(self, 24));
    promotionPopupRepository = l.b.b.a(new SwitchingProvider<>(self, 25));
    bookingRemoteSource = l.b.b.a(new SwitchingProvider<>(self, 26));
    couponListRepository = l.b.b.a(new SwitchingProvider<>(self, 27));
    tutorialRepository = l.b.b.a(new SwitchingProvider<>(self, 28));
    notificationListRepository = l.b.b.a(new SwitchingProvider<>(self, 29));
    searchRepository = l.b.b.a(new SwitchingProvider<>(self, 30));
    l.b.b.a(new SwitchingProvider<>(self, 31));
    conversationRepository = l.b.b.a(new SwitchingProvider<>(self, 32));
    customerRepository = l.b.b.a(new SwitchingProvider<>(self, 33));
    historyIxtetiaRepository = l.b.b.a(new SwitchingProvider<>(self, 34));
    salesRepository = l.b.b.a(new SwitchingProvider<>(self, 35));
    transferServiceHolder = l.b.b.a(new SwitchingProvider<>(self, 36));
    bookingHistoryRepository = l.b.b.a(new SwitchingProvider<>(self, 37));
  }

  /**
   * Typed as Graph, so callers see none of AppComponent's members without a cast.
   */
  public static Graph create() {
    return new AppComponent();
  }

  /**
   * Not kept in a provider field. Every call asks the factory again, and cases 15 and 37 each take
   * the result of their own call.
   */
  public final BookingApi bookingApi() {
    ApiFactory factory = q_2.u1();
    BookingApi bookingApi = factory.bookingApi();
    q_2.p(bookingApi);
    return bookingApi;
  }

  public CouponViewModelFactory couponViewModelFactory() {
    return new CouponViewModelFactory(couponListRepository.get());
  }

  public HomeViewModelFactory homeViewModelFactory() {
    return new HomeViewModelFactory(homeRepository.get());
  }

  public CustomerViewModelFactory customerViewModelFactory() {
    return new CustomerViewModelFactory(customerRepository.get(), postRepository.get(), historyIxtetiaRepository.get(), bookingRepository.get());
  }

  public InsightPostsViewModelFactory insightPostsViewModelFactory() {
    return new InsightPostsViewModelFactory(insightPostsRepository.get());
  }

  public IxtetiaViewModelFactory ixtetiaViewModelFactory() {
    // The RemoteConfigManager comes straight from q_2.v1() on each call, not from a field of this
    // component.
    return new IxtetiaViewModelFactory(userRepository.get(), q_2.v1(), postRepository.get());
  }

  public MenuViewModelFactory menuViewModelFactory() {
    return new MenuViewModelFactory(repositoryDependencies.get());
  }

  /**
   * SybetixApplication.instance must already be set when this runs. WorkManager is looked up on
   * every call and never held by the component.
   */
  public BookingReminderViewModelFactory bookingReminderViewModelFactory() {
    SybetixApplication application = SybetixApplication.instance;
    q_2.p(application);
    WorkManager workManager = WorkManager.getInstance(application);
    q_2.p(workManager);
    return new BookingReminderViewModelFactory(workManager);
  }

  public SalonViewModelFactory salonViewModelFactory() {
    return new SalonViewModelFactory(salonRepository.get());
  }

  public SettingViewModelFactory settingViewModelFactory() {
    return new SettingViewModelFactory(apiRepository.get(), userConfigRepository.get());
  }

  public PhoneAuthViewModelFactory phoneAuthViewModelFactory() {
    return new PhoneAuthViewModelFactory(phoneAuthRepository.get(), twilioRepository.get());
  }

  /**
   * Like bookingApi(), every call reaches the factory anew. Cases 0, 13 and 33 each make their own
   * call.
   */
  public final UserApi userApi() {
    ApiFactory factory = q_2.u1();
    UserApi userApi = factory.userApi();
    q_2.p(userApi);
    return userApi;
  }

  /**
   * One class serves every binding, with the id choosing what get() builds. The unchecked (T)
   * casts rely on each field's type argument matching its id; a mismatch only fails as a
   * ClassCastException where the value is used.
   */
  public static final class SwitchingProvider<T> implements o.a.a<T> {
    public final AppComponent component;
    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    // Creates the instance bound to this provider's id.
    @Override
    public T get() {
      // Cases that read other component fields (2, 8, 32) need those fields to have been assigned
      // in the constructor before get() is called.
      switch (id) {
        case 0:
          {
            UserApi userApi = this.component.userApi();
            RemoteConfigManager remoteConfigManager = q_2.v1();
            return (T) new UserRepository(userApi, remoteConfigManager);
          }
        case 1:
          return (T) new PhoneAuthRepository();
        case 2:
          {
            AppComponent component = this.component;
            // PostApi comes from a different lookup than BookmarkApi on the next lines, which goes
            // through q_2.u1().
            PostApi postApi = (PostApi) k.d.a.a.a.p("factory", PostApi.class);
            q_2.p(postApi);
            ApiFactory factory = q_2.u1();
            BookmarkApi bookmarkApi = factory.create(BookmarkApi.class);
            q_2.p(bookmarkApi);
            PostCacheDao postCacheDao = component.postCacheDao.get();
            return (T) new PostRepository(postApi, bookmarkApi, postCacheDao);
          }
        case 3:
          {
            // The DAO comes from the database binding, so the first request for it builds the
            // database through case 4.
            SybetixDatabase database = this.component.database.get();
            PostCacheDao postCacheDao = database.postCacheDao();
            q_2.p(postCacheDao);
            return (T) postCacheDao;
          }
        case 4:
          {
            AppComponent component = this.component;
            SybetixApplication application = SybetixApplication.instance;
            q_2.p(application);
            o.a.a<SybetixDatabase> databaseProvider = component.database;
            f0 scope = component.appScope.get();
            // The callback receives the provider rather than a database instance, because the
            // instance does not exist until build() returns.
            SybetixDatabase.DatabaseCallback callback = new SybetixDatabase.DatabaseCallback(databaseProvider, scope);
            // fallbackToDestructiveMigration makes Room drop and recreate the tables whenever no
            // migration covers a schema version change. Local data such as the post and
            // conversation caches is lost in that case.
            SybetixDatabase database = Room.databaseBuilder(application, SybetixDatabase.class, "com.example.app.android")
                .fallbackToDestructiveMigration().addCallback(callback).build();
            q_2.p(database);
            return (T) database;
          }
        case 5:
          {
            f0 scope = d.a.a.a.y0.m.o1.d_2.h(d.a.a.a.y0.m.o1.d_2.m(null, 1));
            q_2.p(scope);
            return (T) scope;
          }
        case 6:
          {
            // This client is built separately from the ApiFactory used by the other services, so
            // its interceptor and timeouts apply only to the verification calls.
            t.c0.b clientBuilder = new t.c0.b();
            clientBuilder.a(chain -> ((TwilioHeaderInterceptor) null).intercept(chain));
            // Both limits are 60 seconds, each given as a value plus a TimeUnit.
            clientBuilder.z = t.q0.e.c("timeout", 60L, TimeUnit.SECONDS);
            clientBuilder.y = t.q0.e.c("timeout", 60L, TimeUnit.SECONDS);
            t.c0 client = new t.c0(clientBuilder);
            w.d0.b retrofitBuilder = new w.d0.b();
            // The base URL ends in a slash so that relative endpoint paths resolve beneath the
            // last segment instead of replacing it.
            retrofitBuilder.a("https://verify.twilio.com/v2/Services/YOUR_VERIFY_SERVICE_SID/");
            k.n.d.j_2 gson = new k.n.d.j_2();
            w.i0.a.a converterFactory = new w.i0.a.a(gson);
            // A null converter factory fails here with the message "factory == null" rather than
            // later during a request.
            retrofitBuilder.d.add(Objects.requireNonNull(converterFactory, "factory == null"));
            retrofitBuilder.c(client);
            w.d0 retrofit = retrofitBuilder.b();
            Object created = retrofit.b(TwilioResApi.class);
            TwilioResApi twilioResApi = (TwilioResApi) created;
            q_2.p(twilioResApi);
            return (T) new TwilioRepository(twilioResApi);
          }
        case 7:
          return (T) new BooleanResultRepository();
        case 8:
          {
            IxtetiaApi ixtetiaApi = this.component.ixtetiaApi.get();
            return (T) new IxtetiaRepository(ixtetiaApi);
          }
        case 9:
          {
            ApiFactory factory = q_2.u1();
            IxtetiaApi ixtetiaApi = factory.ixtetiaApi();
            q_2.p(ixtetiaApi);
            return (T) ixtetiaApi;
          }
        case 10:
          return (T) new SalonRepository();
        case 11:
          return (T) new ApiRepository();
        case 12:
          {
            ApiFactory factory = q_2.u1();
            UserConfigApi userConfigApi = factory.userConfigApi();
            q_2.p(userConfigApi);
            return (T) new UserConfigRepository(userConfigApi);
          }
        case 13:
          {
            AppComponent component = this.component;
            PostApi postApi = (PostApi) k.d.a.a.a.p("factory", PostApi.class);
            q_2.p(postApi);
            UserApi userApi = component.userApi();
            ApiFactory factory = q_2.u1();
            FollowApi followApi = factory.followApi();
            q_2.p(followApi);
            RemoteConfigManager remoteConfigManager = q_2.v1();
            return (T) new RepositoryDependencies(postApi, userApi, followApi, remoteConfigManager);
          }
        case 14:
          return (T) new HomeRepository();
        case 15:
          {
            BookingApi bookingApi = this.component.bookingApi();
            return (T) new BookingRepository(bookingApi);
          }
        case 16:
          return (T) new BookingStatusRepository();
        case 17:
          return (T) new CustomerBookingInfoRepository();
        case 18:
          return (T) new BookingRepositoryHolder();
        case 19:
          return (T) new NotificationRepository();
        case 20:
          return (T) new MessageRepository();
        case 21:
          return (T) new CouponRepository();
        case 22:
          return (T) new RegionRepository();
        case 23:
          return (T) new InsightRepository();
        case 24:
          return (T) new InsightPostsRepository();
        case 25:
          return (T) new PromotionPopupRepository();
        case 26:
          return (T) new BookingRemoteSource();
        case 27:
          return (T) new CouponListRepository();
        case 28:
          return (T) new TutorialRepository();
        case 29:
          return (T) new NotificationListRepository();
        case 30:
          return (T) new SearchRepository();
        case 31:
          return (T) new RemoteServiceHolder();
        case 32:
          {
            AppComponent component = this.component;
            ConversationApi conversationApi = (ConversationApi) k.d.a.a.a.p("factory", ConversationApi.class);
            q_2.p(conversationApi);
            // Both reads go through the same database provider. One instance is passed whole and
            // the other supplies the ConversationDao.
            SybetixDatabase database = component.database.get();
            SybetixDatabase daoDatabase = component.database.get();
            ConversationDao conversationDao = daoDatabase.conversationDao();
            q_2.p(conversationDao);
            return (T) new ConversationRepository(conversationApi, database, conversationDao);
          }
        case 33:
          {
            UserApi userApi = this.component.userApi();
            ApiFactory factory = q_2.u1();
            ProfileApi profileApi = factory.profileApi();
            q_2.p(profileApi);
            AccountApi accountApi = (AccountApi) k.d.a.a.a.p("factory", AccountApi.class);
            q_2.p(accountApi);
            return (T) new CustomerRepository(userApi, profileApi, accountApi);
          }
        case 34:
          {
            IxtetiaHistoryApi ixtetiaHistoryApi = (IxtetiaHistoryApi) k.d.a.a.a.p("factory", IxtetiaHistoryApi.class);
            q_2.p(ixtetiaHistoryApi);
            return (T) new HistoryIxtetiaRepository(ixtetiaHistoryApi);
          }
        case 35:
          {
            SalesApi salesApi = (SalesApi) k.d.a.a.a.p("factory", SalesApi.class);
            q_2.p(salesApi);
            return (T) new SalesRepository(salesApi);
          }
        case 36:
          {
            TransferApi transferApi = (TransferApi) k.d.a.a.a.p("factory", TransferApi.class);
            q_2.p(transferApi);
            return (T) new TransferServiceHolder(transferApi);
          }
        case 37:
          {
            BookingApi bookingApi = this.component.bookingApi();
            return (T) new BookingHistoryRepository(bookingApi);
          }
        default:
          // Reached only for an id with no case. The id is carried in the error.
          throw new AssertionError(id);
      }
    }
  }
}
