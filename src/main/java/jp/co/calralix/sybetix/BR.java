package jp.co.calralix.sybetix;

/**
 * Binding variable and bindable property ids of the app's layouts, numbered as the data binding
 * compiler numbers them: _all is 0 and the other names follow in alphabetical order. The binding
 * classes in app.ui.binding2 test these numbers as literals, and LayoutBinderMapper.BindingKeys
 * maps them back to the same names.
 */
public class BR {
  public static final int _all = 0;
  public static final int area = 1;
  public static final int bindingProcessor = 2;
  public static final int booking = 3;
  public static final int card = 4;
  public static final int category = 5;
  public static final int clickAction = 6;
  public static final int clickEvent = 7;
  public static final int clickListener = 8;
  public static final int clickRootListener = 9;
  public static final int couponVisible = 10;
  public static final int customer = 11;
  public static final int customerPoints = 12;
  public static final int deleteListener = 13;
  public static final int disabledUi = 14;
  public static final int discountPrice = 15;
  public static final int earningPointVisible = 16;
  public static final int editImageProcessor = 17;
  public static final int enableNavigation = 18;
  public static final int eventClickHistoryPoints = 19;
  public static final int eventClickHistoryViewingIxtetia = 20;
  public static final int eventClickReservation = 21;
  public static final int filterTitle = 22;
  public static final int finalPriceVisible = 23;
  public static final int following = 24;
  public static final int hardPolicySelected = 25;
  public static final int hasFollowed = 26;
  public static final int header = 27;
  public static final int historyViewingIxtetiaViewModel = 28;
  public static final int imageUrl = 29;
  public static final int insight = 30;
  public static final int inviteProcessor = 31;
  public static final int isChecked = 32;
  public static final int isEditable = 33;
  public static final int isEnableNext = 34;
  public static final int isMyAccount = 35;
  public static final int isIxtetiaRegister = 36;
  public static final int isReviewing = 37;
  public static final int isSelectMultiple = 38;
  public static final int item = 39;

  // SlotDayAdapter sets the slot day under this name; SlotDayBinding and SlotDayBinding2 take it
  // as variable 39 (item).
  public static final int slotDay = item;

  public static final int last90DaysPageViews = 40;
  public static final int last90DaysPeopleViews = 41;
  public static final int likesCount = 42;
  public static final int memoLength = 43;
  public static final int menu = 44;
  public static final int ixtetia = 45;
  public static final int name = 46;
  public static final int navigation = 47;
  public static final int normalPolicySelected = 48;
  public static final int numberOfViews = 49;
  public static final int onClickListener = 50;
  public static final int orderNumber = 51;
  public static final int point = 52;
  public static final int pointUsedVisible = 53;
  public static final int position = 54;
  public static final int post = 55;
  public static final int price = 56;
  public static final int processor = 57;
  public static final int processorSalon = 58;
  public static final int profileListener = 59;
  public static final int province = 60;
  public static final int region = 61;
  public static final int review = 62;
  public static final int sale = 63;
  public static final int saleInfo = 64;
  public static final int salon = 65;
  public static final int salonEvent = 66;
  public static final int salonModel = 67;
  public static final int showDesignPosts = 68;
  public static final int softPolicySelected = 69;
  public static final int station = 70;
  public static final int statistic = 71;
  public static final int tabType = 72;
  public static final int title = 73;
  public static final int transferItem = 74;
  public static final int tutorialDesignEnabled = 75;
  public static final int tutorialMenuEnabled = 76;
  public static final int tutorialScheduleEnabled = 77;
  public static final int userInfo = 78;
  public static final int viewModel = 79;
  public static final int ward = 80;
  public static final int weekdayResult = 81;
}
