// Local stand-in for the app's back end: cloud functions of the customer's booking jobs, each written
// from its Android callers: choosing menus (BookingMenuActivity), date and time (BookingCalendarFragment),
// confirm and pay (BookingDetailFragment, CloudApi.requestBooking), payment cards (ListCardFragment,
// AddCardVeritransFragment), coupons (CouponApi, InputCouponFragment), points (InputPointFragment),
// my reservations (CustomerBookingListFragment, CustomerTreamentDoneFragment), reservation detail and
// cancel (BookingInfoFragment), changing the date (ChangeBookingCalendarFragment), the review after
// treatment (PostReviewFragment) and payment-error recovery (BookingPaymentFragment(2)).
//
// Times: a booking has bookingDate (the day, 00:00 UTC of its "yyyy-MM-dd", as the app formats it in
// UTC) and slot / expectedEndTime as HHmm numbers (930 = 09:30) of the salon's local time (Japan).
// Opening hours come from the nailist's Profile.weekdays {monday: {openTime, closeTime, isOff}, ..},
// else DEFAULT_OPEN..DEFAULT_CLOSE every day; slots are SLOT_STEP minutes apart. The nailist's other
// booking settings are read from the Profile, else the _User: maxBookingDay, minCanBookingHour,
// isSoldaDex (instant booking), availableBooking, cancelPolicy {name, before1Day, onDay}.
// Menus are Menu rows {user (the nailist), title, detail, price, discountPrice?, time (minutes),
// state, position, isOption?, category?, image?}.
// Points: _User.bookingPoint / bookingPointExpireDate; used points are taken at the request and
// given back on cancellation. Coupons: Coupon {code, value, minBookingPrice, startTime, endTime,
// quantity, perCustomer}, a customer's copies UserCoupon {user, coupon, usedAt, booking}.
//
// Payment: the card, atone and PayPay providers are not part of this stand-in. A booking records its
// payment method (and card / atone / PayPay ids) and stays unpaid (isCharge false, paymentStatus
// UNPAID) until the nailist finishes it; nothing here marks a payment as done. PayPay's checkout is
// a plain stand-in: InitPaymentPayPay records a PayPayOrder (UNPAID) and answers a page of
// ../paypay.js that only offers to cancel; only a master-key call sets an order PAID, and a PayPay
// booking request needs its order PAID.
'use strict';

const F = require('./names');
const schema = require('./schema');
const {
  MASTER, Codes, define, requireUser, roleOf, pointer, randomToken, fileUrl, numberOr, profileOf, profileValue,
  DEFAULT_OPEN, DEFAULT_CLOSE, WEEKDAYS, weekdaysOf, giveBack, amountDue,
} = require('./util');
const settings = require('../settings');
const { notifyBooking } = require('./notifications');

const MINUTE = 60 * 1000;
const DAY = 24 * 60 * MINUTE;
const JST = 9 * 60 * MINUTE; // salon local time offset
const SLOT_STEP = 30; // minutes between slots
const DEFAULT_MAX_BOOKING_DAY = 30; // DateTimeSettingFragment maxBookingDayOptions
const DEFAULT_MIN_BOOKING_HOUR = 1; // minBookingHourOptions
const DEFAULT_CANCEL_POLICY = { name: 'STANDARD', before1Day: 0.5, onDay: 1 };
const EARN_POINT_RATE = 0.01; // points earned per yen paid
const POINT_VALID_DAYS = 365;
const WAITING_DONE_PERIOD = 3 * DAY;
const ACTIVE = ['REQUESTED', 'CONFIRMED', 'WAITING_DONE'];
const CANCELED = ['CANCELED_REQUEST', 'CANCELED_RESERVATION', 'EXPIRED', 'DECLINED_REQUEST', 'DECLINED_RESERVATION',
  'CARD_ERROR_CANCEL', 'UNDONE', 'IXTETIA_CANCELED', 'SYBETIX_CANCELED', 'NOVISIT'];
const CARD_METHODS = ['ONLINE', 'VERITRANS', 'STRIPE'];
const CARD_PROVIDER = 'VERITRANS'; // AddCardVeritransFragment tokens

// Error codes BookingDetailFragment.onBookingResponse handles.
const E = Object.freeze({
  SLOT_TAKEN: 137, DUPLICATE: 8001, COUPON_INVALID: 9005, INVALID_TIME: 9006, COUPON_SAME_IXTETIA: 9018,
  MENU_CHANGED: 9023,
});

const { userPointer, MASTER_ONLY } = schema;
schema.definitions.push(
  {
    className: 'Booking',
    fields: {
      slot: { type: 'Number' },
      menuBookings: { type: 'Array' },
      price: { type: 'Number' },
      paymentMethod: { type: 'String' },
      actionDate: { type: 'Date' },
      isReadByClient: { type: 'Boolean' },
      isReadByIxtetia: { type: 'Boolean' },
      coupon: { type: 'Pointer', targetClass: 'Coupon' },
      cardId: { type: 'String' },
    },
  },
  { className: 'Menu', fields: { user: userPointer } },
  {
    className: 'Card',
    fields: { user: userPointer, provider: { type: 'String' }, tokenId: { type: 'String' }, deleted: { type: 'Boolean' } },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    // Card tokens of the card-token stand-in (../veritrans.js).
    className: 'CardToken',
    fields: { token: { type: 'String' }, cardNumber: { type: 'String' }, expMonth: { type: 'Number' }, expYear: { type: 'Number' }, expiresAt: { type: 'Date' }, used: { type: 'Boolean' } },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'Coupon',
    fields: {
      code: { type: 'String' },
      value: { type: 'Number' },
      minBookingPrice: { type: 'Number' },
      startTime: { type: 'Date' },
      endTime: { type: 'Date' },
      quantity: { type: 'Number' }, // total uses, unset = unlimited
      isActive: { type: 'Boolean' },
      isRecommend: { type: 'Boolean' },
    },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'UserCoupon',
    fields: { user: userPointer, coupon: { type: 'Pointer', targetClass: 'Coupon' }, booking: { type: 'Pointer', targetClass: 'Booking' }, usedAt: { type: 'Date' } },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'Review',
    fields: { booking: { type: 'Pointer', targetClass: 'Booking' }, ixtetia: userPointer, customer: userPointer },
  },
  {
    className: 'PayPayOrder',
    fields: {
      user: userPointer, ixtetia: userPointer, amount: { type: 'Number' }, status: { type: 'String' },
      chargeId: { type: 'String' }, booking: { type: 'Pointer', targetClass: 'Booking' },
    },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'PaymentErrorLog',
    fields: { user: userPointer, errCode: { type: 'String' } },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: '_User',
    fields: { bookingPoint: { type: 'Number' }, bookingPointExpireDate: { type: 'Date' }, usedAmount: { type: 'Number' }, defaultCardId: { type: 'String' } },
  }
);

// ---------- helpers ----------

function fail(code, message) {
  return new Parse.Error(code, message);
}

// "yyyy-MM-dd" of a Date in salon local time.
function localDay(date) {
  return new Date(date.getTime() + JST).toISOString().slice(0, 10);
}

function parseDay(day) {
  if (typeof day !== 'string' || !/^\d{4}-\d{2}-\d{2}/.test(day)) return null;
  const d = new Date(day.slice(0, 10) + 'T00:00:00.000Z');
  return isNaN(d) ? null : d;
}

function addDays(day, n) {
  return new Date(parseDay(day).getTime() + n * DAY).toISOString().slice(0, 10);
}

// The last day of free cancellation, as CustomerPaymentInformationView reads it ("yyyy/MM/dd").
const cancelFreeDay = day => addDays(day, -2).replace(/-/g, '/');

const toMinutes = hhmm => Math.floor(hhmm / 100) * 60 + (hhmm % 100);
const toHHmm = minutes => Math.floor(minutes / 60) * 100 + (minutes % 60);

// The moment a slot of a day starts (real UTC instant).
function slotInstant(day, slot) {
  return new Date(parseDay(day).getTime() + toMinutes(slot) * MINUTE - JST);
}

async function getUser(id) {
  if (!id) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The user does not exist.');
  const query = new Parse.Query(Parse.User);
  query.include('profile');
  try {
    return await query.get(String(id), MASTER);
  } catch (e) {
    throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The user does not exist.');
  }
}

function cancelPolicyOf(ixtetia) {
  const policy = profileValue(ixtetia, 'cancelPolicy', null);
  if (policy && typeof policy === 'object') {
    return {
      name: policy.name || DEFAULT_CANCEL_POLICY.name,
      before1Day: numberOr(policy.before1Day, DEFAULT_CANCEL_POLICY.before1Day),
      onDay: numberOr(policy.onDay, DEFAULT_CANCEL_POLICY.onDay),
    };
  }
  return Object.assign({}, DEFAULT_CANCEL_POLICY);
}

function userJson(user) {
  if (!user) return null;
  const profile = profileOf(user);
  return {
    objectId: user.id,
    username: user.get('username') || null,
    fullName: user.get('fullName') || null,
    phonetic: user.get('phonetic') || null,
    phone: user.get('phone') || null,
    avatar: fileUrl(user.get('avatar')) || fileUrl(user.get('avatarImage')),
    role: roleOf(user),
    status: user.get('status') || null,
    salonName: (profile && profile.get('salonName')) || user.get('salonName') || null,
    isSoldaDex: profileValue(user, 'isSoldaDex', false) === true,
    rankName: user.get('rankName') || null,
  };
}

function salonJson(ixtetia) {
  const profile = profileOf(ixtetia);
  if (!profile) return null;
  const text = key => (profile.get(key) == null ? '' : String(profile.get(key)));
  return {
    salonName: text('salonName'),
    salonAddress: text('salonAddress'),
    salonAddressNumber: text('salonAddressNumber'),
    salonBuildingName: text('salonBuildingName'),
    salonPostalCode: text('salonPostalCode'),
    salonStationName: text('salonStationName'),
    phone: text('phone'),
    location: profile.get('geo') || profile.get('location') || null,
  };
}

function couponJson(coupon, extra) {
  if (!coupon) return null;
  return Object.assign({
    objectId: coupon.id,
    code: coupon.get('code') || '',
    realCouponCode: coupon.get('code') || '',
    value: coupon.get('value') || 0,
    minBookingPrice: coupon.get('minBookingPrice') || 0,
    startTime: coupon.get('startTime') || null,
    endTime: coupon.get('endTime') || null,
    image: fileUrl(coupon.get('image')),
    bannerExpired: fileUrl(coupon.get('bannerExpired')),
    isAvailable: true,
  }, extra || {});
}

function priceOf(booking) {
  const additional = booking.get('additionalPrice');
  return additional != null ? additional : booking.get('price') || 0;
}

// A booking as the app's BookingModel (Gson); isRead is the nailist's flag when byIxtetia, else the customer's.
function bookingJson(booking, extra, byIxtetia) {
  const ixtetia = booking.get('ixtetia');
  const coupon = booking.get('coupon');
  return Object.assign({
    objectId: booking.id,
    status: booking.get('status'),
    bookingDate: booking.get('bookingDate') || null,
    expiredDate: booking.get('expiredDate') || null,
    requestedDate: booking.get('requestedDate') || booking.createdAt,
    canceledDate: booking.get('canceledDate') || null,
    cancelFree: booking.get('cancelFree') || null,
    slot: booking.get('slot'),
    expectedEndTime: booking.get('expectedEndTime'),
    spendTime: booking.get('spendTime'),
    isRead: booking.get(byIxtetia ? 'isReadByIxtetia' : 'isReadByClient') === true,
    isPaymentError: booking.get('isPaymentError') === true,
    price: booking.get('price') || 0,
    additionalPrice: booking.get('additionalPrice'),
    memoAdditionalPrice: booking.get('memoAdditionalPrice') || null,
    menuBookings: booking.get('menuBookings') || [],
    client: userJson(booking.get('client')),
    ixtetia: userJson(ixtetia),
    salon: salonJson(ixtetia),
    coupon: coupon && coupon.get ? couponJson(coupon, { value: booking.get('couponValue') || coupon.get('value') || 0 }) : null,
    penalty: booking.get('penalty'),
    memoDone: booking.get('memoDone') || null,
    memoDoneDate: booking.get('memoDoneDate') || null,
    paymentMethod: booking.get('paymentMethod') || null,
    isCharge: booking.get('isCharge') === true,
    isKeep: booking.get('isKeep') === true,
    cancelPolicy: booking.get('cancelPolicy') || null,
    isReview: booking.get('isReview') === true,
    bookingPointInfo: booking.get('bookingPointInfo') || null,
    // A no-show's fee is settled on the booking's card (CancelWithChargeListener).
    canNovisitCancel: CARD_METHODS.includes(booking.get('paymentMethod') || 'ONLINE'),
    canPayment: booking.get('isPaymentError') === true || booking.get('needChangeCard') === true,
    endPaymentTime: booking.get('endPaymentTime') || null,
  }, extra || {});
}

const BOOKING_INCLUDES = ['client', 'client.avatar', 'ixtetia', 'ixtetia.avatar', 'ixtetia.profile', 'coupon'];

function bookingQuery(field, user) {
  const query = new Parse.Query('Booking');
  query.equalTo(field, user);
  query.include(BOOKING_INCLUDES);
  return query;
}

async function getBooking(id) {
  if (!id) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The booking does not exist.');
  const query = new Parse.Query('Booking');
  query.include(BOOKING_INCLUDES);
  try {
    return await query.get(String(id), MASTER);
  } catch (e) {
    throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The booking does not exist.');
  }
}

function isParty(booking, user) {
  const client = booking.get('client');
  const ixtetia = booking.get('ixtetia');
  return (client && client.id === user.id) || (ixtetia && ixtetia.id === user.id);
}

async function ownBooking(request, asClient) {
  const user = requireUser(request);
  const booking = await getBooking(request.params.bookingId);
  const client = booking.get('client');
  if (asClient ? !(client && client.id === user.id) : !isParty(booking, user)) {
    throw fail(Parse.Error.OPERATION_FORBIDDEN, 'This booking is not yours.');
  }
  return { user, booking };
}

function page(query, params, defaultLimit) {
  const limit = Math.max(1, Math.min(100, numberOr(params.limit, defaultLimit || 20)));
  const pageNo = Math.max(1, numberOr(params.page, 1));
  query.limit(limit);
  query.skip((pageNo - 1) * limit);
  return { limit, pageNo };
}

// The menus a booking names ([{menuId, optionId?}]), checked against the nailist's menus, as
// snapshots {objectId, title, detail, time, price, image, category, repeatType, updatedAt} in order
// (each menu followed by its option).
async function resolveMenus(ixtetia, menuBookings) {
  if (!Array.isArray(menuBookings) || !menuBookings.length) {
    throw fail(Codes.SCRIPT_FAILED, 'Choose at least one menu.');
  }
  const ids = [];
  menuBookings.forEach(m => {
    if (m && m.menuId) ids.push(String(m.menuId));
    if (m && m.optionId) ids.push(String(m.optionId));
  });
  const query = new Parse.Query('Menu');
  query.containedIn('objectId', ids);
  query.limit(ids.length + 1);
  const rows = await query.find(MASTER);
  const byId = new Map(rows.map(r => [r.id, r]));
  const snapshots = [];
  let latestChange = 0;
  for (const id of ids) {
    const menu = byId.get(id);
    const owner = menu && menu.get('user');
    if (!menu || (ixtetia && owner && owner.id !== ixtetia.id) || menu.get('state') === 'DELETED') {
      throw fail(Codes.SCRIPT_FAILED, 'A chosen menu is no longer offered.');
    }
    latestChange = Math.max(latestChange, menu.updatedAt.getTime());
    snapshots.push(menuJson(menu));
  }
  const spendTime = snapshots.reduce((sum, m) => sum + (m.time || 0), 0);
  const price = snapshots.reduce((sum, m) => sum + (m.discountPrice != null ? m.discountPrice : m.price || 0), 0);
  return { snapshots, spendTime: Math.max(spendTime, SLOT_STEP), price, latestChange };
}

function menuJson(menu) {
  const category = menu.get('category');
  return {
    objectId: menu.id,
    title: menu.get('title') || '',
    detail: menu.get('detail') || '',
    time: numberOr(menu.get('time'), 0),
    price: numberOr(menu.get('price'), 0),
    discountPrice: menu.get('discountPrice') == null ? null : Number(menu.get('discountPrice')),
    image: fileUrl(menu.get('image')),
    state: menu.get('state') || 'ACTIVE',
    repeatType: menu.get('repeatType') || null,
    category: typeof category === 'string' ? category : (category && category.get && category.get('title')) || null,
    categoryJA: menu.get('categoryJA') || null,
    updatedAt: menu.updatedAt,
  };
}

// The nailist's bookings that hold time on the days [from, to] (day strings), except one booking.
async function busyBookings(ixtetia, from, to, exceptId) {
  const query = new Parse.Query('Booking');
  query.equalTo('ixtetia', ixtetia);
  query.containedIn('status', ACTIVE);
  query.greaterThanOrEqualTo('bookingDate', parseDay(from));
  query.lessThanOrEqualTo('bookingDate', parseDay(to));
  query.limit(10000);
  const rows = await query.find(MASTER);
  const byDay = new Map();
  rows.filter(b => b.id !== exceptId).forEach(b => {
    const day = b.get('bookingDate').toISOString().slice(0, 10);
    const start = toMinutes(b.get('slot') || 0);
    const end = b.get('expectedEndTime') != null ? toMinutes(b.get('expectedEndTime')) : start + (b.get('spendTime') || SLOT_STEP);
    if (!byDay.has(day)) byDay.set(day, []);
    byDay.get(day).push([start, end]);
  });
  return byDay;
}

// {"930": false (free) | true (taken or too late), ..} for one day, or {} when the salon is off.
function slotsOfDay(ixtetia, day, spendTime, busy, now) {
  const weekday = weekdaysOf(ixtetia)[WEEKDAYS[parseDay(day).getUTCDay()]];
  const slots = {};
  if (weekday.isOff) return slots;
  const open = toMinutes(weekday.openTime);
  const close = toMinutes(weekday.closeTime);
  const earliest = now.getTime() + numberOr(profileValue(ixtetia, 'minCanBookingHour', DEFAULT_MIN_BOOKING_HOUR), 1) * 60 * MINUTE;
  for (let start = open; start + SLOT_STEP <= close; start += SLOT_STEP) {
    const end = start + spendTime;
    const overlaps = (busy || []).some(([s, e]) => start < e && end > s);
    const taken = end > close || overlaps || slotInstant(day, toHHmm(start)).getTime() < earliest;
    slots[String(toHHmm(start))] = taken;
  }
  return slots;
}

function maxBookingDayOf(ixtetia) {
  return Math.max(1, numberOr(profileValue(ixtetia, 'maxBookingDay', DEFAULT_MAX_BOOKING_DAY), DEFAULT_MAX_BOOKING_DAY));
}

async function availableDays(ixtetia, startDay, days, spendTime, exceptId) {
  const today = localDay(new Date());
  const lastDay = addDays(today, maxBookingDayOf(ixtetia) - 1);
  const endDay = addDays(startDay, days - 1);
  const busy = await busyBookings(ixtetia, startDay, endDay, exceptId);
  const now = new Date();
  const result = [];
  for (let day = startDay; day <= endDay; day = addDays(day, 1)) {
    const slots = day < today || day > lastDay ? {} : slotsOfDay(ixtetia, day, spendTime, busy.get(day), now);
    result.push({ date: day, slots });
  }
  return result;
}

async function notAvailable(ixtetia, spendTime, exceptId) {
  const maxBookingDay = maxBookingDayOf(ixtetia);
  const startDate = localDay(new Date());
  const days = await availableDays(ixtetia, startDate, maxBookingDay, spendTime, exceptId);
  return {
    userId: ixtetia.id,
    startDate,
    endDate: addDays(startDate, maxBookingDay - 1),
    maxBookingDay,
    notAvailableDays: days.filter(d => !Object.values(d.slots).some(taken => taken === false)).map(d => d.date),
    weekdays: weekdaysOf(ixtetia),
  };
}

async function slotIsFree(ixtetia, day, slot, spendTime, exceptId) {
  const [result] = await availableDays(ixtetia, day, 1, spendTime, exceptId);
  return result.slots[String(slot)] === false;
}

function canBook(ixtetia) {
  return roleOf(ixtetia) === 'IXTETIA' && ixtetia.get('status') !== 'INACTIVE' &&
    profileValue(ixtetia, 'availableBooking', true) !== false;
}

// ---------- points and coupons ----------

async function pointBalance(user) {
  await user.fetch(MASTER);
  const expires = user.get('bookingPointExpireDate');
  if (expires && expires < new Date()) return 0;
  return Math.max(0, numberOr(user.get('bookingPoint'), 0));
}

// CustomerPageNewFragment (CloudApi.getCustomerNotificationCount, NotificationApi.getCountDetail):
// {userId?} (else the caller) -> {countBookmark, countMenu, countPost, countReview, guestPoint}: the
// user's likes, menus, posts, reviews written and usable points; all 0 for a guest.
define(F.CountDetailCustomer, async request => {
  if (!request.params.userId && !request.user) return { countBookmark: 0, countMenu: 0, countPost: 0, countReview: 0, guestPoint: 0 };
  const user = request.params.userId ? await getUser(request.params.userId) : requireUser(request);
  const count = (className, key) => new Parse.Query(className).equalTo(key, pointer('_User', user.id)).count(MASTER);
  return {
    countBookmark: await count('Bookmark', 'user'),
    countMenu: await count('Menu', 'user'),
    countPost: await count('Post', 'user'),
    countReview: await count('Review', 'customer'),
    guestPoint: await pointBalance(user),
  };
});

function pointDetail(price, wanted, balance) {
  const usePoint = Math.max(0, Math.min(Math.floor(numberOr(wanted, 0)), balance, price));
  return {
    usePoint,
    priceBooking: price,
    priceAfterUsePoint: price - usePoint,
    remainPoint: balance - usePoint,
    totalPoint: balance,
  };
}

async function findCoupon(code, id) {
  const query = new Parse.Query('Coupon');
  if (id) query.equalTo('objectId', String(id));
  else query.equalTo('code', String(code || '').trim().toUpperCase());
  return query.first(MASTER);
}

// Why the customer cannot use a coupon here (Coupon.getReason codes), or null.
async function couponProblem(coupon, user, opts) {
  if (!coupon || coupon.get('isActive') === false) return 'COUPON_NOT_EXISTS';
  const now = opts.at || new Date();
  if (coupon.get('endTime') && coupon.get('endTime') < new Date()) return 'COUPON_EXPIRED';
  if ((coupon.get('startTime') && coupon.get('startTime') > now) || (coupon.get('endTime') && coupon.get('endTime') < now)) {
    return 'COUPON_NOT_IN_EFFECTIVE_DATE';
  }
  if (opts.price != null && opts.price < (coupon.get('minBookingPrice') || 0)) return 'PRICE_MUST_GREATER_THAN_OR_EQUAL';
  const used = new Parse.Query('UserCoupon');
  used.equalTo('coupon', coupon);
  used.exists('usedAt');
  if (coupon.get('quantity') != null && (await used.count(MASTER)) >= coupon.get('quantity')) return 'COUPON_LIMIT_QUANTITY';
  if (user) {
    const mine = new Parse.Query('UserCoupon');
    mine.equalTo('coupon', coupon);
    mine.equalTo('user', user);
    mine.exists('usedAt');
    mine.include('booking');
    const rows = await mine.find(MASTER);
    if (rows.length >= numberOr(coupon.get('perCustomer'), 1)) return 'COUPON_CUSTOMER_LIMIT_QUANTITY';
    if (opts.ixtetiaId && rows.some(r => r.get('booking') && r.get('booking').get('ixtetia') &&
      r.get('booking').get('ixtetia').id === opts.ixtetiaId)) return 'CANNOT_USE_SAME_IXTETIA';
  }
  return null;
}

async function userCoupon(user, coupon) {
  const query = new Parse.Query('UserCoupon');
  query.equalTo('user', user);
  query.equalTo('coupon', coupon);
  query.doesNotExist('usedAt');
  return query.first(MASTER);
}

// ---------- 43. choose menus ----------

// BookingMenuActivity.checkBookingAvailability, MenuApi.checkIxtetiaCanBook: {ixtetiaId, deepCheck}
// -> {isAvailable, isSoldaDex (instant booking, no request step), reason?}.
define(F.CheckIxtetiaCanBookV3, async request => {
  const ixtetia = await getUser(request.params.ixtetiaId);
  const isSoldaDex = profileValue(ixtetia, 'isSoldaDex', false) === true;
  let isAvailable = canBook(ixtetia);
  let reason = isAvailable ? null : 'IXTETIA_NOT_AVAILABLE';
  if (isAvailable && request.params.deepCheck === true) {
    const menus = new Parse.Query('Menu');
    menus.equalTo('user', ixtetia);
    const any = (await menus.find(MASTER)).some(m => !['DELETED', 'INACTIVE'].includes(m.get('state')));
    if (!any) { isAvailable = false; reason = 'NO_MENU'; }
  }
  if (request.user && request.user.id === ixtetia.id) { isAvailable = true; reason = null; } // preview
  return { isAvailable, isSoldaDex, reason };
});

// CloudApi.fetchMenuGroups (BookingMenuActivity, parsed by CloudApi.parseMenuCategories): {userId,
// language} -> [MenuCategory {objectId, title, category, categoryJA, type NORMAL | OPTION, optionalId,
// menus}]: the nailist's bookable menus in position order, grouped by their category (menus without
// one in an untitled normal group). A normal category's optionalId names the option category whose
// menus can be added to its menus.
define(F.getMenusBookingByUser, async request => {
  const ixtetia = await getUser(request.params.userId);
  const query = new Parse.Query('Menu');
  query.equalTo('user', ixtetia);
  query.include('parentCategory');
  query.limit(1000);
  const rows = (await query.find(MASTER))
    .filter(m => !['DELETED', 'INACTIVE'].includes(m.get('state')))
    .sort((a, b) => numberOr(a.get('position'), 1e9) - numberOr(b.get('position'), 1e9) || a.createdAt - b.createdAt);
  const english = request.params.language === 'en';
  const groups = new Map();
  rows.forEach(row => {
    const parent = row.get('parentCategory');
    const type = row.get('isOption') === true || (parent && parent.get('type') === 'OPTION') ? 'OPTION' : 'NORMAL';
    const key = parent ? parent.id : type;
    if (!groups.has(key)) {
      const category = parent ? parent.get('category') || null : null;
      const categoryJA = parent ? parent.get('categoryJA') || null : null;
      groups.set(key, { objectId: parent ? parent.id : null, title: (english ? category : categoryJA || category) || '',
        category, categoryJA, type, optionalId: null, menus: [] });
    }
    groups.get(key).menus.push(menuJson(row));
  });
  const categories = [...groups.values()];
  const option = categories.find(c => c.type === 'OPTION');
  categories.filter(c => c.type === 'NORMAL').forEach(c => { c.optionalId = option ? option.objectId : null; });
  return categories;
});

// MenuApi.getBookedMenus: {ixtetiaId} -> PastMenu[]: the nailist's menus the customer booked before
// (newest first, each once) that are still offered.
define(F.GetBookedMenu, async request => {
  const user = requireUser(request);
  const ixtetia = await getUser(request.params.ixtetiaId);
  const query = bookingQuery('client', user);
  query.equalTo('ixtetia', ixtetia);
  query.descending('bookingDate');
  query.limit(100);
  const ids = [];
  (await query.find(MASTER)).forEach(b => (b.get('menuBookings') || []).forEach(m => {
    if (m.objectId && !ids.includes(m.objectId)) ids.push(m.objectId);
  }));
  const menus = new Parse.Query('Menu');
  menus.containedIn('objectId', ids);
  const byId = new Map((await menus.find(MASTER)).map(m => [m.id, m]));
  return ids.map(id => byId.get(id)).filter(m => m && !['DELETED', 'INACTIVE'].includes(m.get('state'))).map(m => {
    const json = menuJson(m);
    return { objectId: json.objectId, title: json.title, image: json.image || '', detail: json.detail, time: json.time,
      price: json.price, repeatType: json.repeatType || '', categoryId: '', category: json.category || '', categoryJa: json.categoryJA || '' };
  });
});

// ---------- 44. date and time ----------

// BookingCalendarFragment: {userId, startDate, menuBookings, numberOfDays?} -> [{date, slots}].
define(F.GetAvailableTimesByDay, async request => {
  const ixtetia = await getUser(request.params.userId);
  const start = parseDay(request.params.startDate) ? String(request.params.startDate).slice(0, 10) : localDay(new Date());
  const { spendTime } = await resolveMenus(ixtetia, request.params.menuBookings);
  const days = Math.max(1, Math.min(92, numberOr(request.params.numberOfDays, 1)));
  return availableDays(ixtetia, start, days, spendTime);
});

// BookingCalendarFragment: {userId, menuBookings} -> {userId, startDate, endDate, maxBookingDay,
// notAvailableDays: ["yyyy-MM-dd"], weekdays}.
define(F.getDateNotAvailableTimeV2, async request => {
  const ixtetia = await getUser(request.params.userId);
  const { spendTime } = await resolveMenus(ixtetia, request.params.menuBookings);
  return notAvailable(ixtetia, spendTime);
});

// ---------- 45. confirm and pay ----------

// BookingDetailViewModel.calculateRequestBooking: {menuBookings, bookingDate, userId} -> {totalPrice,
// spendTime, maxPointCanUse, cancelDate (last free day), cancelPolicy, earnPointRate,
// recentPaymentMethod}.
define(F.CaculateRequestBooking, async request => {
  const ixtetia = await getUser(request.params.userId);
  const { price, spendTime } = await resolveMenus(ixtetia, request.params.menuBookings);
  const day = parseDay(request.params.bookingDate) ? String(request.params.bookingDate).slice(0, 10) : null;
  const result = {
    totalPrice: price,
    spendTime,
    maxPointCanUse: price,
    cancelDate: day ? addDays(day, -2) : null,
    cancelPolicy: cancelPolicyOf(ixtetia),
    earnPointRate: EARN_POINT_RATE,
  };
  if (request.user) {
    result.maxPointCanUse = Math.min(price, await pointBalance(request.user));
    const last = bookingQuery('client', request.user);
    last.exists('paymentMethod');
    last.descending('createdAt');
    const recent = await last.first(MASTER);
    if (recent) result.recentPaymentMethod = CARD_METHODS.includes(recent.get('paymentMethod')) ? 'ONLINE' : recent.get('paymentMethod');
  }
  return result;
});

// CloudApi.requestBooking: before card bookings -> {provider}: the card provider whose tokens
// AddCreditCard stores.
define(F.GetCardPaymentProvider, async () => ({ provider: CARD_PROVIDER }));

async function cardOf(user, cardId) {
  await user.fetch(MASTER);
  const id = cardId || user.get('defaultCardId');
  if (!id) return null;
  const query = new Parse.Query('Card');
  query.equalTo('user', user);
  query.notEqualTo('deleted', true);
  query.equalTo('objectId', String(id));
  return query.first(MASTER);
}

// Payment fields of a booking from the app's params; throws when the method lacks what it needs.
async function paymentFields(user, params) {
  const method = params.paymentMethod || 'ONLINE';
  if (CARD_METHODS.includes(method)) {
    const card = await cardOf(user, params.cardId);
    if (!card) throw fail(Codes.SCRIPT_FAILED, 'Please add a credit card.');
    return { paymentMethod: 'ONLINE', cardProvider: card.get('provider') || CARD_PROVIDER, cardId: card.id };
  }
  if (method === 'ATONE') {
    return { paymentMethod: 'ATONE', atoneId: params.atoneId || null, atoneToken: params.atoneToken || null, atoneMerchant: params.atoneMerchant || null };
  }
  if (method === 'PAYPAY') {
    return { paymentMethod: 'PAYPAY', paypayOrderId: params.paypayOrderId || null, chargeId: params.chargeId || null };
  }
  if (method === 'BANK_TRANSFER') return { paymentMethod: 'BANK_TRANSFER' };
  throw fail(Codes.SCRIPT_FAILED, `The payment method ${method} is not available.`);
}

// BookingDetailFragment.sendBookingRequest (CloudApi.requestBooking): {ixtetiaId, bookingDate
// "yyyy-MM-dd", slot HHmm, menuBookings, fullName, phone, phonetic, paymentMethod, cardId?, atone*,
// paypayOrderId?, chargeId?, couponId?, point?, cancelPolicy?, latestMenuChangeMoment} -> the new
// Booking (REQUESTED, or CONFIRMED for an instant-booking nailist), unpaid. Errors: 9006 time not
// bookable, 137 slot taken, 8001 the customer already booked this time, 9023 menus changed since
// shown, 9005 / 9018 coupon.
define(F.RequestBooking, async request => {
  const user = requireUser(request);
  const params = request.params;
  const ixtetia = await getUser(params.ixtetiaId);
  if (ixtetia.id === user.id) throw fail(Codes.SCRIPT_FAILED, 'You cannot book yourself.');
  if (!canBook(ixtetia)) throw fail(Codes.SCRIPT_FAILED, 'This nailist does not take bookings now.');
  const day = parseDay(params.bookingDate) ? String(params.bookingDate).slice(0, 10) : null;
  const slot = Math.floor(numberOr(params.slot, -1));
  if (!day || slot < 0 || slot % 100 >= 60) throw fail(E.INVALID_TIME, 'The booking time is invalid.');
  const menus = await resolveMenus(ixtetia, params.menuBookings);
  const shownAt = Date.parse(params.latestMenuChangeMoment || '');
  if (!isNaN(shownAt) && menus.latestChange > shownAt) throw fail(E.MENU_CHANGED, 'The menus have changed.');

  const end = toHHmm(toMinutes(slot) + menus.spendTime);
  const mine = new Parse.Query('Booking');
  mine.equalTo('client', user);
  mine.containedIn('status', ACTIVE);
  mine.equalTo('bookingDate', parseDay(day));
  const overlap = (await mine.find(MASTER)).some(b =>
    toMinutes(slot) < toMinutes(b.get('expectedEndTime') || 0) && toMinutes(end) > toMinutes(b.get('slot') || 0));
  if (overlap) throw fail(E.DUPLICATE, 'You already have a booking at this time.');
  if (!(await slotIsFree(ixtetia, day, slot, menus.spendTime))) {
    const [result] = await availableDays(ixtetia, day, 1, menus.spendTime);
    if (!(String(slot) in result.slots)) throw fail(E.INVALID_TIME, 'The booking time is invalid.');
    throw fail(E.SLOT_TAKEN, 'This time has just been booked.');
  }

  const { coupon, couponValue, afterCoupon, points } = await bookingAmount(user, ixtetia, menus, params.couponId, params.point, slotInstant(day, slot));
  const payment = await paymentFields(user, params);
  const paypayOrder = payment.paymentMethod === 'PAYPAY' ? await paidPayPayOrder(user, ixtetia, params, points.priceAfterUsePoint) : null;

  const isSoldaDex = profileValue(ixtetia, 'isSoldaDex', false) === true;
  const now = new Date();
  const booking = new Parse.Object('Booking');
  const acl = new Parse.ACL();
  acl.setReadAccess(user.id, true);
  acl.setReadAccess(ixtetia.id, true);
  booking.setACL(acl);
  await booking.save(Object.assign({
    client: user,
    ixtetia,
    status: isSoldaDex ? 'CONFIRMED' : 'REQUESTED',
    bookingDate: parseDay(day),
    slot,
    expectedEndTime: end,
    spendTime: menus.spendTime,
    menuBookings: menus.snapshots,
    price: menus.price,
    couponValue,
    coupon,
    bookingPointInfo: {
      usePoint: points.usePoint,
      priceBooking: afterCoupon,
      priceAfterUsePoint: points.priceAfterUsePoint,
      earnPointRate: EARN_POINT_RATE,
    },
    cancelPolicy: cancelPolicyOf(ixtetia),
    cancelFree: cancelFreeDay(day),
    fullName: params.fullName || null,
    phone: params.phone || null,
    phonetic: params.phonetic || null,
    requestedDate: now,
    actionDate: now,
    // A request the nailist leaves unanswered expires at the booking time.
    expiredDate: isSoldaDex ? new Date(slotInstant(day, slot).getTime() + WAITING_DONE_PERIOD) : slotInstant(day, slot),
    isCharge: false,
    paymentStatus: 'UNPAID',
    isPaymentError: false,
    isReadByClient: true,
    isReadByIxtetia: false,
  }, payment), MASTER);
  if (paypayOrder) await paypayOrder.save({ booking }, MASTER);
  await notifyBooking(booking, ixtetia, user, isSoldaDex ? 'BOOKED' : 'REQUESTED');

  if (points.usePoint > 0) {
    user.increment('bookingPoint', -points.usePoint);
    await user.save(null, MASTER);
  }
  if (coupon) {
    const row = (await userCoupon(user, coupon)) || new Parse.Object('UserCoupon');
    if (!row.id) row.setACL(new Parse.ACL());
    await row.save({ user, coupon, booking, usedAt: now }, MASTER);
  }
  if (params.fullName && !user.get('fullName')) user.set('fullName', String(params.fullName));
  if (params.phonetic && !user.get('phonetic')) user.set('phonetic', String(params.phonetic));
  // Her next booking screen shows her details and payment as summary rows.
  user.set('hasBooking', true);
  await user.save(null, MASTER);
  return booking;
});

// What the customer pays for the menus: their price less the coupon (checked for this customer
// and nailist) less the points used (RequestBooking and InitPaymentPayPay).
async function bookingAmount(user, ixtetia, menus, couponId, point, at) {
  let coupon = null;
  let couponValue = 0;
  if (couponId) {
    coupon = await findCoupon(null, couponId);
    const problem = await couponProblem(coupon, user, { price: menus.price, ixtetiaId: ixtetia.id, at });
    if (problem === 'CANNOT_USE_SAME_IXTETIA') throw fail(E.COUPON_SAME_IXTETIA, 'This coupon was already used with this nailist.');
    if (problem) throw fail(E.COUPON_INVALID, 'The coupon cannot be used.');
    couponValue = Math.min(coupon.get('value') || 0, menus.price);
  }
  const afterCoupon = menus.price - couponValue;
  const points = pointDetail(afterCoupon, point, await pointBalance(user));
  return { coupon, couponValue, afterCoupon, points };
}

// A PayPay booking request (paypayOrderId from PayPayActivity, chargeId from InitPaymentPayPay)
// needs the customer's unused stand-in order for this nailist, for the amount due, PAID (set only by
// a master-key call).
async function paidPayPayOrder(user, ixtetia, params, amount) {
  const query = new Parse.Query('PayPayOrder');
  query.equalTo('objectId', String(params.paypayOrderId || ''));
  const order = params.paypayOrderId ? await query.first(MASTER) : null;
  if (!order || order.get('user').id !== user.id || order.get('ixtetia').id !== ixtetia.id || order.get('status') !== 'PAID' ||
    order.get('amount') !== amount || order.get('booking') || (params.chargeId && params.chargeId !== order.get('chargeId'))) {
    throw fail(Codes.SCRIPT_FAILED, 'The PayPay payment was not completed.');
  }
  return order;
}

// BookingDetailActionListener, BookingPaymentFragment(2) -> PayPayActivity: {menuIds, customerId,
// ixtetiaId, slot, point?, couponCode (the coupon's id)?, customerPrice} -> {chargeId, amount,
// providerHtmlContent}. The amount is computed here as RequestBooking does (customerPrice is not
// trusted); an UNPAID PayPayOrder is recorded and the HTML opens its stand-in checkout page
// (../paypay.js), whose only choice, cancel, returns to PayPayActivity's ".../error" redirect.
define(F.InitPaymentPayPay, async request => {
  const user = requireUser(request);
  const params = request.params;
  if (params.customerId && params.customerId !== user.id) throw fail(Parse.Error.OPERATION_FORBIDDEN, 'This payment is not yours.');
  const ixtetia = await getUser(params.ixtetiaId);
  if (ixtetia.id === user.id) throw fail(Codes.SCRIPT_FAILED, 'You cannot book yourself.');
  if (!canBook(ixtetia)) throw fail(Codes.SCRIPT_FAILED, 'This nailist does not take bookings now.');
  const menus = await resolveMenus(ixtetia, (Array.isArray(params.menuIds) ? params.menuIds : []).map(menuId => ({ menuId })));
  const { couponValue, points } = await bookingAmount(user, ixtetia, menus, params.couponCode, params.point);
  const order = new Parse.Object('PayPayOrder');
  order.setACL(new Parse.ACL());
  await order.save({
    user, ixtetia, amount: points.priceAfterUsePoint, couponValue, usePoint: points.usePoint, menuIds: menus.snapshots.map(m => m.objectId),
    slot: params.slot == null ? null : String(params.slot), chargeId: `ch_${randomToken(12)}`, status: 'UNPAID',
  }, MASTER);
  const url = `${settings.publicUrl}/paypay/checkout/${order.id}`;
  return {
    chargeId: order.get('chargeId'),
    amount: order.get('amount'),
    providerHtmlContent: `<!doctype html><html><head><meta charset="utf-8"><meta http-equiv="refresh" content="0;url=${url}"></head>` +
      `<body><a href="${url}">PayPay (local stand-in)</a></body></html>`,
  };
});

define(F.CreateCheckSumAtone, async request => {
  requireUser(request);
  throw fail(Codes.SCRIPT_FAILED, 'atone payment is not available on this server. Please choose another payment method.');
});

// BookingDetailFragment (ATONE / PayPay failures): stores the report.
define(F.TrackingPaymentError, async request => {
  const row = new Parse.Object('PaymentErrorLog');
  row.setACL(new Parse.ACL());
  const p = request.params;
  await row.save({
    user: request.user || null,
    errCode: p.errCode == null ? null : String(p.errCode),
    data: Object.assign({}, p),
  }, MASTER);
  return true;
});

// BookingDetailFragment.fetchCardSettings, CustomerPageFragment / CustomerPageNewFragment,
// CurrentUserLoader (UserApi.getUserInformation): {userId?} (default the caller) -> {user:
// CustomerModel}: the account's public fields; for the caller's own account also its point balance
// (bookingPoint, bookingPointExpireDate), usedAmount (paid total, for the rank), its unused coupons
// (couponlist) and rankRewardReceivedAt.
define(F.getUserInformation, async request => {
  const id = request.params.userId || (request.user && request.user.id);
  if (!id) throw fail(Codes.SCRIPT_FAILED, 'Login required.');
  const query = new Parse.Query(Parse.User);
  query.include(['avatar', 'profile']);
  let user;
  try {
    user = await query.get(String(id), MASTER);
  } catch (e) {
    throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The user does not exist.');
  }
  const own = !!request.user && request.user.id === user.id;
  const birthday = user.get('birthday');
  const follows = (await require('./posts').followCounts([user.id])).get(user.id);
  const result = Object.assign(userJson(user), {
    introduction: user.get('introduction') || null,
    gender: numberOr(user.get('gender'), 0),
    isPrivate: user.get('isPrivate') === true,
    followeeCount: follows.followeeCount,
    followerCount: follows.followerCount,
    couponlist: [],
    couponBanners: [],
    rankRewardReceivedAt: numberOr(user.get('rankRewardReceivedAt'), 0),
  });
  if (own) {
    result.email = user.get('email') || null;
    result.birthday = birthday || null;
    result.bookingPoint = await pointBalance(user);
    result.bookingPointExpireDate = result.bookingPoint > 0 ? user.get('bookingPointExpireDate') || null : null;
    result.usedAmount = numberOr(user.get('usedAmount'), 0);
    const coupons = new Parse.Query('UserCoupon');
    coupons.equalTo('user', user);
    coupons.doesNotExist('usedAt');
    coupons.include('coupon');
    coupons.limit(1000);
    const now = new Date();
    const seen = new Set();
    (await coupons.find(MASTER)).forEach(row => {
      const coupon = row.get('coupon');
      if (!coupon || seen.has(coupon.id) || coupon.get('isActive') === false) return;
      seen.add(coupon.id);
      if (coupon.get('endTime') && coupon.get('endTime') < now) return;
      result.couponlist.push(couponJson(coupon));
      if (coupon.get('bannerExpired')) result.couponBanners.push(couponJson(coupon));
    });
  } else {
    result.phone = null;
    result.bookingPoint = null;
  }
  return { user: result };
});

const USERNAME_RE = /^[a-zA-Z0-9_.]{1,30}$/; // AppUtils.isValidUsername (and no final ".")

// BookingDetailFragment (name, phonetic, phone of the booking), ProfileEditFragment / updateAvatar
// (username, gender, birthday, introduction, isPrivate, postalCode, avatarId), InvitationCodeFragment
// (inputInvitationCode): {inforUser: {..}} -> true, or a map {field: message} of what is wrong (the
// app shows its values).
define(F.UpdateInforUserV2, async request => {
  const user = requireUser(request);
  const info = request.params.inforUser || {};
  await user.fetch(MASTER);
  const errors = {};
  const text = v => (v == null ? '' : String(v).trim());
  if ('fullName' in info) {
    if (text(info.fullName).length > 50) errors.fullName = 'The name is too long.';
    else user.set('fullName', text(info.fullName));
  }
  if ('phonetic' in info) {
    if (text(info.phonetic).length > 50) errors.phonetic = 'The phonetic name is too long.';
    else user.set('phonetic', text(info.phonetic));
  }
  if ('phone' in info && info.phone != null) {
    const phone = text(info.phone).replace(/[^0-9]/g, '');
    if (phone && (phone.length < 10 || phone.length > 11)) errors.phone = 'The phone number is invalid.';
    else if (phone !== (user.get('phone') || '') && user.get('phoneAuthId')) {
      // A verified number changes only through the phone check (linkPhoneAuthToAccount).
      errors.phone = 'Please change the phone number from the phone settings.';
    } else user.set('phone', phone);
  }
  if ('username' in info && info.username != null) {
    const username = text(info.username);
    if (!USERNAME_RE.test(username) || username.endsWith('.')) errors.username = 'The user name is invalid.';
    else if (username !== user.get('username')) {
      const taken = new Parse.Query(Parse.User);
      taken.equalTo('username', username);
      taken.notEqualTo('objectId', user.id);
      if (await taken.first(MASTER)) errors.username = 'This user name is already used.';
      else user.set('username', username);
    }
  }
  if ('gender' in info && info.gender != null) user.set('gender', numberOr(info.gender, 0));
  if ('birthday' in info && info.birthday != null) {
    const birthday = info.birthday instanceof Date ? info.birthday : new Date(info.birthday);
    if (isNaN(birthday) || birthday > new Date()) errors.birthday = 'The birthday is invalid.';
    else user.set('birthday', birthday);
  }
  if ('introduction' in info) user.set('introduction', text(info.introduction));
  if ('isPrivate' in info && info.isPrivate != null) user.set('isPrivate', info.isPrivate === true);
  if ('postalCode' in info && info.postalCode != null) {
    const postal = text(info.postalCode).replace(/[^0-9]/g, '');
    if (postal.length !== 7) errors.postalCode = 'The postal code is invalid.';
    else user.set('postalCode', postal);
  }
  if (info.avatarId) {
    const image = new Parse.Query('Image');
    try {
      user.set('avatar', await image.get(String(info.avatarId), MASTER));
    } catch (e) {
      errors.avatar = 'The image does not exist.';
    }
  }
  if ('inputInvitationCode' in info && info.inputInvitationCode != null) {
    const code = text(info.inputInvitationCode).toUpperCase();
    const owner = new Parse.Query(Parse.User);
    owner.equalTo('invitationCode', code);
    owner.notEqualTo('objectId', user.id);
    if (!code || !(await owner.first(MASTER))) errors.inputInvitationCode = 'The invitation code is invalid.';
    else if (user.get('inputInvitationCode') && user.get('inputInvitationCode') !== code) {
      errors.inputInvitationCode = 'An invitation code was already entered.';
    } else user.set('inputInvitationCode', code);
  }
  if (Object.keys(errors).length) return errors;
  await user.save(null, MASTER);
  return true;
});

// ---------- 48. payment cards ----------

function cardJson(card) {
  return {
    id: card.id,
    brand: card.get('brand') || null,
    last4: card.get('last4') || null,
    card_number: card.get('cardNumber') || null,
    exp_month: card.get('expMonth') == null ? null : card.get('expMonth'),
    exp_year: card.get('expYear') == null ? null : card.get('expYear'),
  };
}

async function cardsOf(user) {
  const query = new Parse.Query('Card');
  query.equalTo('user', user);
  query.notEqualTo('deleted', true);
  query.ascending('createdAt');
  return query.find(MASTER);
}

function brandOf(number) {
  const n = String(number || '');
  if (/^4/.test(n)) return 'Visa';
  if (/^(5[1-5]|2[2-7])/.test(n)) return 'MasterCard';
  if (/^3[47]/.test(n)) return 'American Express';
  if (/^35/.test(n)) return 'JCB';
  if (/^3(0|6|8|9)/.test(n)) return 'Diners Club';
  return 'Unknown';
}

// ListCardFragment, BookingDetailViewModel.fetchCards: -> {cardList: [{id, brand, last4, card_number,
// exp_month, exp_year}], defaultCard}.
define(F.GetCardList, async request => {
  const user = requireUser(request);
  const cards = await cardsOf(user);
  await user.fetch(MASTER);
  let defaultCard = user.get('defaultCardId');
  if (!cards.some(c => c.id === defaultCard)) defaultCard = cards.length ? cards[cards.length - 1].id : null;
  return { cardList: cards.map(cardJson), defaultCard };
});

// AddCardVeritransFragment (UserRegistrationCallback): {tokenId (the provider's card token),
// customerName, customerPhone, phonetic, req_card_number (masked), setDefault} -> the card. The token
// must be an unused, unexpired one of the card-token stand-in, whose card expiry is stored with the
// card; the token is kept for the provider and nothing is charged here.
define(F.AddCreditCard, async request => {
  const user = requireUser(request);
  const { tokenId, customerName, customerPhone, phonetic } = request.params;
  const masked = String(request.params.req_card_number || '');
  const issued = tokenId ? await new Parse.Query('CardToken').equalTo('token', String(tokenId)).first(MASTER) : null;
  if (!issued || issued.get('used') || issued.get('expiresAt') < new Date() || issued.get('cardNumber') !== masked) {
    throw fail(Codes.SCRIPT_FAILED, 'The card could not be read. Please enter it again.');
  }
  await issued.save({ used: true }, MASTER);
  const card = new Parse.Object('Card');
  card.setACL(new Parse.ACL());
  await card.save({
    user,
    provider: CARD_PROVIDER,
    tokenId: String(tokenId),
    cardNumber: masked,
    last4: masked.slice(-4),
    brand: brandOf(masked),
    expMonth: issued.get('expMonth'),
    expYear: issued.get('expYear'),
    customerName: customerName || null,
    customerPhone: customerPhone || null,
    phonetic: phonetic || null,
    deleted: false,
  }, MASTER);
  await user.fetch(MASTER);
  if (request.params.setDefault !== false || !user.get('defaultCardId')) {
    user.set('defaultCardId', card.id);
    await user.save(null, MASTER);
  }
  return cardJson(card);
});

// ListCardFragment, BookingDetailFragment: {cardId} -> true.
define(F.SetDefaultCard, async request => {
  const user = requireUser(request);
  const card = await cardOf(user, String(request.params.cardId || '-'));
  if (!card) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The card does not exist.');
  user.set('defaultCardId', card.id);
  await user.save(null, MASTER);
  return true;
});

// ListCardFragment: {cardId} -> true. A card that upcoming bookings will be paid with stays.
define(F.DeleteCard, async request => {
  const user = requireUser(request);
  const card = await cardOf(user, String(request.params.cardId || '-'));
  if (!card) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The card does not exist.');
  const used = bookingQuery('client', user);
  used.equalTo('cardId', card.id);
  used.containedIn('status', ACTIVE);
  if (await used.first(MASTER)) throw fail(Codes.SCRIPT_FAILED, 'This card is used by a booking that is not finished yet.');
  card.set('deleted', true);
  await card.save(null, MASTER);
  await user.fetch(MASTER);
  if (user.get('defaultCardId') === card.id) {
    const rest = await cardsOf(user);
    user.set('defaultCardId', rest.length ? rest[rest.length - 1].id : null);
    await user.save(null, MASTER);
  }
  return true;
});

// ---------- 49. coupons, 50. points ----------

// CouponApi.getCouponDetailForBooking / ForIxtetia, InputCouponFragment: {code, priceBooking?,
// ixtetiaId, bookingDate?, slot?} -> Coupon {.., isAvailable, reason}.
define(F.getCouponDetail, async request => {
  const p = request.params;
  const coupon = await findCoupon(p.code);
  // InputCouponFragment sends the slot as bookingDate and the date as slot; take whichever is a day.
  const [dayParam, slotParam] = parseDay(p.bookingDate) || !parseDay(p.slot) ? [p.bookingDate, p.slot] : [p.slot, p.bookingDate];
  const day = parseDay(dayParam) ? String(dayParam).slice(0, 10) : null;
  const at = day ? slotInstant(day, Math.floor(numberOr(slotParam, 0))) : new Date();
  const reason = await couponProblem(coupon, request.user, {
    price: p.priceBooking == null || p.priceBooking === '' ? null : numberOr(p.priceBooking, 0), ixtetiaId: p.ixtetiaId, at,
  });
  if (!coupon) return { code: String(p.code || ''), isAvailable: false, reason, value: 0, minBookingPrice: 0 };
  return couponJson(coupon, { isAvailable: !reason, reason });
});

// CouponListFragment (CouponApi.getCouponList): {userId} -> {couponlist, expiredCoupons}: the
// customer's unused coupons, each with its remaining quantity.
define(F.getCouponListV2, async request => {
  const user = requireUser(request);
  const query = new Parse.Query('UserCoupon');
  query.equalTo('user', user);
  query.doesNotExist('usedAt');
  query.include('coupon');
  query.limit(1000);
  const now = new Date();
  const groups = new Map();
  (await query.find(MASTER)).forEach(row => {
    const coupon = row.get('coupon');
    if (!coupon) return;
    if (!groups.has(coupon.id)) groups.set(coupon.id, { coupon, quantity: 0 });
    groups.get(coupon.id).quantity++;
  });
  const couponlist = [];
  const expiredCoupons = [];
  groups.forEach(({ coupon, quantity }) => {
    const json = couponJson(coupon, { quantity, unlimit: false, format: coupon.get('format') || null });
    if (coupon.get('endTime') && coupon.get('endTime') < now) expiredCoupons.push(Object.assign(json, { isAvailable: false, reason: 'COUPON_EXPIRED' }));
    else couponlist.push(json);
  });
  return { couponlist, expiredCoupons };
});

// InputCouponFragment (CouponApi.addCoupon): {code, lang} -> true; adds the coupon to the customer's
// list. An unknown, expired or used-up code fails with the reason.
define(F.addNewCoupon, async request => {
  const user = requireUser(request);
  const coupon = await findCoupon(request.params.code);
  const reason = await couponProblem(coupon, user, {});
  if (reason) throw fail(Codes.SCRIPT_FAILED, reason);
  if (await userCoupon(user, coupon)) throw fail(Codes.SCRIPT_FAILED, 'This coupon is already in your list.');
  const row = new Parse.Object('UserCoupon');
  row.setACL(new Parse.ACL());
  await row.save({ user, coupon }, MASTER);
  return true;
});

// PostDetailFragment, CouponPromotionLoader: -> RecommendPromotion {coupon, point}: the best unused
// coupon of the customer (else a recommended public one) and the point balance.
define(F.GetRecommendPromotion, async request => {
  const now = new Date();
  let coupon = null;
  let point = 0;
  if (request.user) {
    point = await pointBalance(request.user);
    const mine = new Parse.Query('UserCoupon');
    mine.equalTo('user', request.user);
    mine.doesNotExist('usedAt');
    mine.include('coupon');
    const rows = (await mine.find(MASTER)).map(r => r.get('coupon'))
      .filter(c => c && c.get('isActive') !== false && !(c.get('endTime') && c.get('endTime') < now));
    rows.sort((a, b) => (b.get('value') || 0) - (a.get('value') || 0));
    coupon = rows[0] || null;
  }
  if (!coupon) {
    const pub = new Parse.Query('Coupon');
    pub.equalTo('isRecommend', true);
    pub.notEqualTo('isActive', false);
    pub.descending('value');
    coupon = (await pub.find(MASTER)).find(c => !(c.get('endTime') && c.get('endTime') < now)) || null;
  }
  return { coupon: couponJson(coupon), point };
});

// BookingDetailFragment / InputPointFragment: {bookingPrice, point} -> BookingPointDetail.
define(F.getBookingPointDetail, async request => {
  const user = requireUser(request);
  const price = Math.max(0, Math.floor(numberOr(request.params.bookingPrice, 0)));
  return pointDetail(price, request.params.point, await pointBalance(user));
});

// ---------- 51. my reservations ----------

function customerTypeQuery(user, type) {
  const query = bookingQuery('client', user);
  if (type === 'REQUESTED') query.equalTo('status', 'REQUESTED');
  else if (type === 'CONFIRMED') query.containedIn('status', ['CONFIRMED', 'WAITING_DONE']);
  else if (type === 'DONE') query.equalTo('status', 'DONE');
  else query.containedIn('status', CANCELED);
  return query;
}

// CustomerBookingListFragment: {type: REQUESTED | CONFIRMED | "" (cancelled), page, limit, sort,
// orderBy} -> BookingModel[] (none for a guest).
define(F.GetReservation4CustomerV2, async request => {
  if (!request.user) return [];
  const user = requireUser(request);
  const p = request.params;
  const query = customerTypeQuery(user, p.type);
  const field = ['bookingDate', 'actionDate', 'createdAt'].includes(p.orderBy) ? p.orderBy : 'actionDate';
  if (p.sort === 'asc') query.ascending(field === 'bookingDate' ? 'bookingDate,slot' : field);
  else query.descending(field === 'bookingDate' ? 'bookingDate,slot' : field);
  page(query, p, 12);
  return (await query.find(MASTER)).map(b => bookingJson(b));
});

// MainActivity badge: the customer's confirmed bookings not yet seen.
define(F.CountConfirmed4Customer, async request => {
  const user = requireUser(request);
  const query = bookingQuery('client', user);
  query.equalTo('status', 'CONFIRMED');
  query.notEqualTo('isReadByClient', true);
  return query.count(MASTER);
});

// CloudApi.resetReservationUnread: marks all the user's bookings seen.
define(F.ResetReservationUnreadByUser, async request => {
  const user = requireUser(request);
  const field = roleOf(user) === 'IXTETIA' ? 'ixtetia' : 'client';
  const query = bookingQuery(field, user);
  query.notEqualTo(field === 'client' ? 'isReadByClient' : 'isReadByIxtetia', true);
  query.limit(1000);
  const rows = await query.find(MASTER);
  rows.forEach(b => b.set(field === 'client' ? 'isReadByClient' : 'isReadByIxtetia', true));
  if (rows.length) await Parse.Object.saveAll(rows, MASTER);
  return true;
});

// BookingInfoFragment / BookingListAdapter: {bookingId} -> true.
define(F.markBookingRead, async request => {
  const { user, booking } = await ownBooking(request, false);
  booking.set(booking.get('client').id === user.id ? 'isReadByClient' : 'isReadByIxtetia', true);
  await booking.save(null, MASTER);
  return true;
});

// CloudApi.countBookingByStatus: {statuses} -> [{status, count}] of the caller's bookings.
define(F.CountBookingByStatus, async request => {
  const user = requireUser(request);
  const field = roleOf(user) === 'IXTETIA' ? 'ixtetia' : 'client';
  const statuses = Array.isArray(request.params.statuses) ? request.params.statuses : ['REQUESTED', 'CONFIRMED'];
  const result = [];
  for (const status of statuses) {
    const query = bookingQuery(field, user);
    query.equalTo('status', String(status));
    result.push({ status: String(status), count: await query.count(MASTER) });
  }
  return result;
});

function matchesKeyword(booking, keyword) {
  if (!keyword) return true;
  const k = String(keyword).toLowerCase();
  const ixtetia = booking.get('ixtetia');
  const texts = [ixtetia && ixtetia.get('username'), ixtetia && ixtetia.get('fullName'),
    salonJson(ixtetia) && salonJson(ixtetia).salonName]
    .concat((booking.get('menuBookings') || []).map(m => m.title));
  return texts.some(t => t && String(t).toLowerCase().includes(k));
}

// CustomerTreamentDoneFragment: {keyword, page, limit} -> the customer's finished bookings whose
// nailist, salon or menu matches, newest first (none for a guest).
define(F.SearchTreatmentDoneByKeywordV2, async request => {
  if (!request.user) return [];
  const user = requireUser(request);
  const query = bookingQuery('client', user);
  query.equalTo('status', 'DONE');
  query.descending('bookingDate,slot');
  query.limit(1000);
  const limit = Math.max(1, numberOr(request.params.limit, 20));
  const pageNo = Math.max(1, numberOr(request.params.page, 1));
  const rows = (await query.find(MASTER)).filter(b => matchesKeyword(b, request.params.keyword));
  return rows.slice((pageNo - 1) * limit, pageNo * limit).map(b => bookingJson(b));
});

// BookingPagingSource: {page, limit} -> CustomerBookingModel {bookings, hasMore}: all the customer's
// bookings, those still to come first (isPresent true: active, slot not yet begun; soonest first), then
// the others (isPresent false), newest action first.
define(F.GetBookingList, async request => {
  const user = requireUser(request);
  const query = bookingQuery('client', user);
  query.descending('actionDate');
  query.limit(1000);
  const limit = Math.max(1, numberOr(request.params.limit, 20));
  const pageNo = Math.max(1, numberOr(request.params.page, 1));
  const startOf = b => slotInstant(b.get('bookingDate').toISOString(), b.get('slot') || 0).getTime();
  const coming = b => ACTIVE.includes(b.get('status')) && b.get('bookingDate') && startOf(b) > Date.now();
  const rows = await query.find(MASTER);
  const ordered = rows.filter(coming).sort((a, b) => startOf(a) - startOf(b)).concat(rows.filter(b => !coming(b)));
  const bookings = ordered.slice((pageNo - 1) * limit, pageNo * limit).map(b => bookingJson(b, { isPresent: coming(b) }));
  return { bookings, hasMore: ordered.length > pageNo * limit };
});

// BookingApi.getRecentReservations: {page, limit, ixtetiaId?, customerId?, getForScreen, filter?}
// -> BookingModel[] between the caller and the other party, newest first (filter: a status; HISTORY: done or
// cancelled; CANCELLED: cancelled).
define(F.GetRecentReservation, async request => {
  const user = requireUser(request);
  const p = request.params;
  const asIxtetia = roleOf(user) === 'IXTETIA';
  const query = bookingQuery(asIxtetia ? 'ixtetia' : 'client', user);
  const other = asIxtetia ? p.customerId : p.ixtetiaId;
  if (other) query.equalTo(asIxtetia ? 'client' : 'ixtetia', pointer('_User', String(other)));
  if (p.filter === 'HISTORY') query.containedIn('status', ['DONE'].concat(CANCELED)); // MelroZaIxtetiaFragment's other filters
  else if (p.filter === 'CANCELLED') query.containedIn('status', CANCELED);
  else if (p.filter) query.equalTo('status', String(p.filter));
  query.descending('bookingDate,slot');
  page(query, p, 20);
  return (await query.find(MASTER)).map(b => bookingJson(b, null, asIxtetia));
});

// CloudApi.getBookingsByIds: {bookIds} -> the caller's bookings among them.
define(F.GetListBookingByIdsV2, async request => {
  const user = requireUser(request);
  const ids = Array.isArray(request.params.bookIds) ? request.params.bookIds.map(String) : [];
  if (!ids.length) return [];
  const query = new Parse.Query('Booking');
  query.containedIn('objectId', ids);
  query.include(BOOKING_INCLUDES);
  return (await query.find(MASTER)).filter(b => isParty(b, user)).map(b => bookingJson(b));
});

// ---------- 52. reservation detail and cancel ----------

async function bookingInfo(request) {
  const { user, booking } = await ownBooking(request, false);
  const client = booking.get('client');
  const counts = async statuses => {
    const query = new Parse.Query('Booking');
    query.equalTo('client', client);
    query.containedIn('status', statuses);
    return query.count(MASTER);
  };
  const withIxtetia = new Parse.Query('Booking');
  withIxtetia.equalTo('client', client);
  withIxtetia.equalTo('ixtetia', booking.get('ixtetia'));
  withIxtetia.equalTo('status', 'DONE');
  const doneWithIxtetia = await withIxtetia.count(MASTER);
  let cardList = [];
  let card = null;
  if (client.id === user.id) {
    cardList = (await cardsOf(user)).map(cardJson);
    card = cardList.find(c => c.id === booking.get('cardId')) || null;
  }
  const detail = bookingJson(booking, null, client.id !== user.id);
  return {
    bookingDetail: detail,
    infoUserBooking: {
      reservation: await counts(['DONE', 'CONFIRMED', 'WAITING_DONE']),
      cancel: await counts(['CANCELED_RESERVATION', 'CANCELED_REQUEST']),
      late: await counts(['NOVISIT']),
      doneWithIxtetia,
    },
    cardList,
    card,
    cancelFree: booking.get('cancelFree') || null,
    canPayment: booking.get('isPaymentError') === true || booking.get('needChangeCard') === true,
    haveBookingMemoDone: !!booking.get('memoDone'),
    // The repeater icon (CustomerInformationView.setRepeatIcon): the nailist treated this customer before.
    bookingIconUrl: doneWithIxtetia > (booking.get('status') === 'DONE' ? 1 : 0) ? `${settings.publicUrl}/images/repeater.png` : null,
    canNovisitCancel: detail.canNovisitCancel,
  };
}

// BookingInfoFragment2, CustomerBookingInfoActivity (and the nailist's detail): {bookingId} ->
// BookingInfoModel.
define(F.GetInformationBookingV2, bookingInfo);
define(F.GetReservationDetailV2, bookingInfo);

// The share of the price a cancellation now costs (0, before1Day, onDay) under the booking's policy.
function penaltyOf(booking, now) {
  if (booking.get('status') !== 'CONFIRMED') return 0;
  const policy = booking.get('cancelPolicy') || DEFAULT_CANCEL_POLICY;
  const day = booking.get('bookingDate').toISOString().slice(0, 10);
  const today = localDay(now);
  if (today >= day) return numberOr(policy.onDay, 0);
  if (today >= addDays(day, -1)) return numberOr(policy.before1Day, 0);
  return 0;
}

function feeOf(booking, penalty) {
  const info = booking.get('bookingPointInfo') || {};
  const price = numberOr(info.priceBooking, priceOf(booking));
  return Math.round(price * penalty);
}

// BookingInfoFragment.requestCancellation: {bookingId} -> {penalty: 0 | 0.5 | 1, fee}.
define(F.CheckCancelBookingByCustomer, async request => {
  const { booking } = await ownBooking(request, true);
  if (!['REQUESTED', 'CONFIRMED'].includes(booking.get('status'))) {
    throw fail(Codes.SCRIPT_FAILED, 'This booking can no longer be cancelled.');
  }
  const penalty = penaltyOf(booking, new Date());
  return { penalty, fee: feeOf(booking, penalty) };
});

// CancelBooking (customer): {bookingId} -> true. A request becomes CANCELED_REQUEST, a confirmed
// booking CANCELED_RESERVATION with its penalty and fee recorded (to be charged, not charged here).
// Used points and the coupon go back to the customer.
define(F.CancelBooking, async request => {
  const { user, booking } = await ownBooking(request, true);
  const status = booking.get('status');
  if (!['REQUESTED', 'CONFIRMED'].includes(status)) throw fail(Codes.SCRIPT_FAILED, 'This booking can no longer be cancelled.');
  const now = new Date();
  const penalty = penaltyOf(booking, now);
  booking.set('status', status === 'REQUESTED' ? 'CANCELED_REQUEST' : 'CANCELED_RESERVATION');
  // A request cancels free and carries no penalty (CustomerBookingInfoView shows none).
  if (status === 'CONFIRMED') booking.set('penalty', penalty);
  booking.set('cancelFee', feeOf(booking, penalty));
  booking.set('canceledDate', now);
  booking.set('canceledBy', 'CUSTOMER');
  booking.set('actionDate', now);
  booking.set('isReadByIxtetia', false);
  await booking.save(null, MASTER);
  await giveBack(booking);
  await notifyBooking(booking, booking.get('ixtetia'), user, booking.get('status'));
  return true;
});

// CancelPolicyFragment2, BookingDetailFragment: {userId} (the nailist) -> CancelPolicyType.
define(F.getUserCancelPolicy, async request => cancelPolicyOf(await getUser(request.params.userId)));

// ---------- 53. change the booking date ----------

// The customer (ChangeBookingCalendarActivity from the booking detail) or the nailist (from the
// booking page: BookingInfoFragment2, TreatmentUndoneFragment) may move the booking.
async function changeableBooking(request) {
  const { user, booking } = await ownBooking(request, false);
  if (!['REQUESTED', 'CONFIRMED'].includes(booking.get('status'))) {
    throw fail(Codes.SCRIPT_FAILED, 'The date of this booking can no longer be changed.');
  }
  return { user, booking };
}

// ChangeBookingCalendarFragment: {bookingId} -> {userId, startDate, endDate, maxBookingDay,
// notAvailableDays, weekdays} for the booking's nailist and duration.
define(F.getChangeDateNotAvailableTime, async request => {
  const { booking } = await changeableBooking(request);
  return notAvailable(booking.get('ixtetia'), booking.get('spendTime') || SLOT_STEP, booking.id);
});

// ChangeBookingCalendarFragment: {bookingId, startDate} -> [{date, slots}] (the booking's own time
// counts as free).
define(F.getAvailableTimesByDayChange, async request => {
  const { booking } = await changeableBooking(request);
  const start = parseDay(request.params.startDate) ? String(request.params.startDate).slice(0, 10) : localDay(new Date());
  return availableDays(booking.get('ixtetia'), start, 1, booking.get('spendTime') || SLOT_STEP, booking.id);
});

// ChangeBookingConfirmFragment: {bookingId, newBookingDate, newBookingSlot, message?} -> true. The
// booking moves if the new time is free; the other party sees it as unread with the message.
define(F.changeBookingDate, async request => {
  const { user, booking } = await changeableBooking(request);
  const day = parseDay(request.params.newBookingDate) ? String(request.params.newBookingDate).slice(0, 10) : null;
  const slot = Math.floor(numberOr(request.params.newBookingSlot, -1));
  if (!day || slot < 0) throw fail(E.INVALID_TIME, 'The booking time is invalid.');
  const spendTime = booking.get('spendTime') || SLOT_STEP;
  if (!(await slotIsFree(booking.get('ixtetia'), day, slot, spendTime, booking.id))) {
    throw fail(E.SLOT_TAKEN, 'This time is not available.');
  }
  const now = new Date();
  const history = booking.get('dateChanges') || [];
  history.push({ from: { date: booking.get('bookingDate').toISOString().slice(0, 10), slot: booking.get('slot') }, to: { date: day, slot }, at: now.toISOString(), message: request.params.message || null });
  booking.set('dateChanges', history);
  booking.set('bookingDate', parseDay(day));
  booking.set('slot', slot);
  booking.set('expectedEndTime', toHHmm(toMinutes(slot) + spendTime));
  booking.set('cancelFree', cancelFreeDay(day));
  booking.set('expiredDate', booking.get('status') === 'REQUESTED' ? slotInstant(day, slot) : new Date(slotInstant(day, slot).getTime() + WAITING_DONE_PERIOD));
  if (request.params.message) booking.set('changeDateMessage', String(request.params.message));
  booking.set('actionDate', now);
  booking.set(booking.get('client').id === user.id ? 'isReadByIxtetia' : 'isReadByClient', false);
  await booking.save(null, MASTER);
  return true;
});

// ---------- 54. review after treatment ----------

function notReviewed(user) {
  const query = bookingQuery('client', user);
  query.equalTo('status', 'DONE');
  query.notEqualTo('isReview', true);
  query.notEqualTo('skipReview', true);
  return query;
}

// PostReviewFragment: -> BookingModel[]: finished bookings neither reviewed nor skipped, oldest first.
define(F.GetBookingsNotReviewByCustomerV2, async request => {
  const user = requireUser(request);
  const query = notReviewed(user);
  query.ascending('bookingDate,slot');
  query.limit(100);
  return (await query.find(MASTER)).map(b => bookingJson(b));
});

// PostReviewFragment / ReviewConfirmDialog: {bookingId, skillsRating, serviceRating, priceRating
// (1..5), title, comment, isPublic} -> {success, reviewId}. One review per booking.
define(F.reviewIxtetiaV2, async request => {
  const { user, booking } = await ownBooking(request, true);
  if (booking.get('status') !== 'DONE') throw fail(Codes.SCRIPT_FAILED, 'Only a finished treatment can be reviewed.');
  if (booking.get('isReview') === true) throw fail(Codes.SCRIPT_FAILED, 'This booking has already been reviewed.');
  const ratings = ['skillsRating', 'serviceRating', 'priceRating'].map(k => numberOr(request.params[k], 0));
  if (ratings.some(r => r < 1 || r > 5)) throw fail(Codes.SCRIPT_FAILED, 'Please rate from 1 to 5.');
  const review = new Parse.Object('Review');
  const acl = new Parse.ACL();
  acl.setPublicReadAccess(request.params.isPublic !== false);
  acl.setReadAccess(user.id, true);
  acl.setReadAccess(booking.get('ixtetia').id, true);
  review.setACL(acl);
  await review.save({
    booking,
    ixtetia: booking.get('ixtetia'),
    customer: user,
    skillsRating: ratings[0],
    serviceRating: ratings[1],
    priceRating: ratings[2],
    averageRating: Math.round((ratings[0] + ratings[1] + ratings[2]) / 3 * 10) / 10,
    title: request.params.title || '',
    comment: request.params.comment || '',
    isPublic: request.params.isPublic !== false,
    isAutoReview: false,
  }, MASTER);
  booking.set('isReview', true);
  booking.set('review', review);
  await booking.save(null, MASTER);
  return { success: true, reviewId: review.id };
});

// PostReviewFragment "skip" (CloudApi.skipReviewBooking): {bookingId} -> true.
define(F.skipReviewBooking, async request => {
  const { booking } = await ownBooking(request, true);
  if (booking.get('status') !== 'DONE') throw fail(Codes.SCRIPT_FAILED, 'Only a finished treatment can be reviewed.');
  booking.set('skipReview', true);
  await booking.save(null, MASTER);
  return true;
});

// ---------- 55. payment-error recovery ----------

// ListCardErrorBefore4DaysFragment: {page, limit} -> upcoming bookings whose card must change.
define(F.GetListOfNeedChangeCardBookingsV2, async request => {
  const user = requireUser(request);
  const query = bookingQuery('client', user);
  query.equalTo('needChangeCard', true);
  query.containedIn('status', ['REQUESTED', 'CONFIRMED']);
  query.ascending('bookingDate,slot');
  page(query, request.params, 20);
  return (await query.find(MASTER)).map(b => bookingJson(b));
});

// ListCardErrorAfterTreatmentFragment: {page, limit} -> treated bookings whose payment failed.
define(F.GetListOfErrorPaymentBookingsV2, async request => {
  const user = requireUser(request);
  const query = bookingQuery('client', user);
  query.equalTo('isPaymentError', true);
  query.containedIn('status', ['WAITING_DONE', 'DONE']);
  query.ascending('bookingDate,slot');
  page(query, request.params, 20);
  return (await query.find(MASTER)).map(b => bookingJson(b));
});

// CardErrorBefore2DaysDialogFragment: {bookingId} -> true; the auto-cancel warning was shown.
define(F.RemindedCustomerBookingAutoCancel, async request => {
  const { booking } = await ownBooking(request, true);
  booking.set('remindedAutoCancel', true);
  await booking.save(null, MASTER);
  return true;
});

async function switchPayment(request, needError) {
  const { user, booking } = await ownBooking(request, true);
  if (needError && booking.get('isPaymentError') !== true && booking.get('needChangeCard') !== true) {
    throw fail(Codes.SCRIPT_FAILED, 'This booking has no payment to retry.');
  }
  if (CANCELED.includes(booking.get('status'))) throw fail(Codes.SCRIPT_FAILED, 'This booking was cancelled.');
  const payment = await paymentFields(user, request.params);
  const paypayOrder = payment.paymentMethod === 'PAYPAY' ? await paidPayPayOrder(user, booking.get('ixtetia'), request.params, amountDue(booking)) : null;
  // Only fields the booking has are unset (PostgreSQL has no column for a field no row had).
  ['cardId', 'cardProvider', 'atoneId', 'atoneToken', 'atoneMerchant', 'paypayOrderId', 'chargeId']
    .filter(k => booking.has(k)).forEach(k => booking.unset(k));
  Object.keys(payment).filter(k => payment[k] != null).forEach(k => booking.set(k, payment[k]));
  // The new method is recorded; the charge itself waits for the provider, so the booking stays
  // unpaid and keeps isPaymentError until a payment is confirmed.
  booking.set('needChangeCard', false);
  booking.set('paymentRetriedAt', new Date());
  booking.set('paymentStatus', 'UNPAID');
  await booking.save(null, MASTER);
  if (paypayOrder) await paypayOrder.save({ booking }, MASTER);
  return true;
}

// BookingPaymentFragment (retry): {bookingId, paymentMethod, cardId | atone* | paypay*} -> true.
define(F.CustomerPaymentAgain, request => switchPayment(request, true));

// BookingPaymentFragment2 (change method): {bookingId, paymentMethod, ..} -> true.
define(F.ChangePaymentMethod, request => switchPayment(request, false));

module.exports = { bookingJson, availableDays };
