// Local stand-in for the app's back end: cloud functions of the nailist's booking management, each
// for its Android callers: the requests / confirmed / history tabs (IxtetiaRequestFragment,
// IxtetiaHistoryFragment, IxtetiaTreamentDoneFragment), confirming or declining a request
// (BookingConfirmFragment, DeclineMessageListFragment, Add/EditDeclineMessageActivity), treatment
// done and checkout (WaitingDoneListFragment, WaitingDoneDetailFragment + ChangePriceDialogFragment
// -> WaitingDoneListener, MemoBottomSheetFragment, WaitingDoneListActivity) and not done / no-show /
// nailist or emergency cancel (UndoneNovisitFragment -> CancelWithChargeListener,
// UndoneIxtetiaCancelFragment -> IxtetiaCancelListener, EmergencyCancelFragment ->
// EmergencyDialogListener).
//
// Bookings are those of booking.js (same fields and statuses). A request left unanswered past its
// expiredDate becomes EXPIRED, and a confirmed booking whose time has begun becomes WAITING_DONE
// (until the nailist finishes it); both happen when the nailist's lists are read.
//
// Checkout (finishBookingV2 DONE): the amount due is (additionalPrice, else price) - coupon - used
// points. The card, atone and PayPay providers are not part of this stand-in, so such a charge
// cannot be made: the booking is DONE, unpaid (isCharge false, paymentStatus UNPAID) and
// isPaymentError, which sends the customer to payment-error recovery (booking.js 55). A bank
// transfer waits for the transfer; nothing due needs no charge. The booking counts for the
// customer once it is paid (paymentStatus set PAID, by a master-key call only): usedAmount grows by
// the amount due, rankName follows it, and the earned points (earnPointRate of the booking) are
// added to bookingPoint, with a PointReward row for the pop-up (checkPointReward).
'use strict';

const F = require('./names');
const schema = require('./schema');
const chat = require('./chat');
const { bookingJson } = require('./booking');
const { notifyBooking } = require('./notifications');
const { MASTER, Codes, define, requireUser, roleOf, pointer, fileUrl, numberOr, giveBack, amountDue, rankNameOf } = require('./util');

const MINUTE = 60 * 1000;
const DAY = 24 * 60 * MINUTE;
const JST = 9 * 60 * MINUTE;
const WAITING_DONE_PERIOD = 3 * DAY;
const PAYMENT_RETRY_PERIOD = 7 * DAY; // endPaymentTime: the customer pays again before this
const POINT_VALID_DAYS = 365;
const DEFAULT_EARN_POINT_RATE = 0.01;
const MAX_DENY_REASONS = 20;
const CANCELED = ['CANCELED_REQUEST', 'CANCELED_RESERVATION', 'EXPIRED', 'DECLINED_REQUEST', 'DECLINED_RESERVATION',
  'CARD_ERROR_CANCEL', 'UNDONE', 'IXTETIA_CANCELED', 'SYBETIX_CANCELED', 'NOVISIT'];
const CARD_METHODS = ['ONLINE', 'VERITRANS', 'STRIPE'];

schema.definitions.push(
  {
    className: 'Booking',
    fields: {
      confirmedDate: { type: 'Date' },
      doneDate: { type: 'Date' },
      canceledDate: { type: 'Date' },
      canceledBy: { type: 'String' },
      isEmergency: { type: 'Boolean' },
      paymentStatus: { type: 'String' },
      isCharge: { type: 'Boolean' },
    },
  },
  { className: '_User', fields: { denyRequestReasons: { type: 'Array' } } },
  {
    className: 'IxtetiaChargeBanner',
    fields: {
      bannerImage: { type: 'String' },
      linkTo: { type: 'Object' },
      isActive: { type: 'Boolean' },
      priority: { type: 'Number' },
      startDate: { type: 'Date' },
      endDate: { type: 'Date' },
    },
    classLevelPermissions: {
      find: { '*': true }, count: { '*': true }, get: { '*': true },
      create: {}, update: {}, delete: {}, addField: {}, protectedFields: {},
    },
  },
  {
    className: 'PointReward',
    fields: { booking: { type: 'Pointer', targetClass: 'Booking' } },
  }
);

// ---------- helpers ----------

function fail(code, message) {
  return new Parse.Error(code, message);
}

function text(value) {
  return value == null ? '' : String(value).trim();
}

// The moment the booking's time begins (bookingDate is 00:00 UTC of the salon's day, slot HHmm).
function startOf(booking) {
  const slot = numberOr(booking.get('slot'), 0);
  return new Date(booking.get('bookingDate').getTime() + (Math.floor(slot / 100) * 60 + (slot % 100)) * MINUTE - JST);
}

const BOOKING_INCLUDES = ['client', 'client.avatar', 'ixtetia', 'ixtetia.avatar', 'ixtetia.profile', 'coupon'];

function requireIxtetia(request) {
  const user = requireUser(request);
  if (roleOf(user) !== 'IXTETIA') throw fail(Codes.SCRIPT_FAILED, 'Only a nailist can manage bookings.');
  return user;
}

// A booking as BookingModel as the nailist sees it (her isRead), with the memo's images ({id, url}).
function json(booking) {
  return bookingJson(booking, { memoImages: booking.get('memoImages') || [] }, true);
}

async function ownBooking(request) {
  const user = requireIxtetia(request);
  const id = request.params.bookingId;
  const query = new Parse.Query('Booking');
  query.include(BOOKING_INCLUDES);
  let booking;
  try {
    booking = await query.get(String(id || '-'), MASTER);
  } catch (e) {
    throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The booking does not exist.');
  }
  const ixtetia = booking.get('ixtetia');
  if (!ixtetia || ixtetia.id !== user.id) throw fail(Parse.Error.OPERATION_FORBIDDEN, 'This booking is not yours.');
  return { user, booking };
}

// Requests past their expiredDate become EXPIRED (points and coupon back); confirmed bookings whose
// time has begun become WAITING_DONE.
async function advance(ixtetia) {
  const now = new Date();
  const expired = new Parse.Query('Booking');
  expired.equalTo('ixtetia', ixtetia);
  expired.equalTo('status', 'REQUESTED');
  expired.lessThanOrEqualTo('expiredDate', now);
  expired.include('coupon');
  expired.limit(1000);
  for (const b of await expired.find(MASTER)) {
    b.set('status', 'EXPIRED');
    b.set('actionDate', now);
    b.set('isReadByClient', false);
    await b.save(null, MASTER);
    await giveBack(b);
  }
  const started = new Parse.Query('Booking');
  started.equalTo('ixtetia', ixtetia);
  started.equalTo('status', 'CONFIRMED');
  started.lessThanOrEqualTo('bookingDate', new Date(now.getTime() + DAY));
  started.limit(1000);
  const rows = (await started.find(MASTER)).filter(b => startOf(b) <= now);
  rows.forEach(b => {
    b.set('status', 'WAITING_DONE');
    if (!b.get('expiredDate')) b.set('expiredDate', new Date(startOf(b).getTime() + WAITING_DONE_PERIOD));
  });
  if (rows.length) await Parse.Object.saveAll(rows, MASTER);
}

function statusesOf(type) {
  switch (type) {
    case 'REQUESTED': return ['REQUESTED'];
    case 'CONFIRMED': return ['CONFIRMED'];
    case 'WAITING_DONE': return ['WAITING_DONE'];
    case 'DONE': return ['DONE'];
    case 'CANCELED': return CANCELED;
    case 'DECLINED': return ['DECLINED_REQUEST', 'DECLINED_RESERVATION', 'EXPIRED'];
    case 'HISTORY': case 'ALL': return ['DONE'].concat(CANCELED);
    default: return null; // every booking
  }
}

function matchesKeyword(booking, keyword) {
  const k = text(keyword).toLowerCase();
  if (!k) return true;
  const client = booking.get('client');
  const texts = [booking.id, client && client.get('username'), client && client.get('fullName'),
    client && client.get('phonetic'), booking.get('fullName'), booking.get('phonetic'), booking.get('phone')]
    .concat((booking.get('menuBookings') || []).map(m => m && m.title));
  return texts.some(t => t && String(t).toLowerCase().includes(k));
}

// The nailist's bookings of a tab, sorted, filtered by keyword, one page.
async function listBookings(user, { type, sort, orderBy, keyword, page, limit }) {
  await advance(user);
  const query = new Parse.Query('Booking');
  query.equalTo('ixtetia', user);
  const statuses = statusesOf(type);
  if (statuses) query.containedIn('status', statuses);
  query.include(BOOKING_INCLUDES);
  const field = ['bookingDate', 'actionDate', 'createdAt', 'requestedDate'].includes(orderBy) ? orderBy : 'actionDate';
  const key = field === 'bookingDate' ? 'bookingDate,slot' : field;
  if (sort === 'asc') query.ascending(key); else query.descending(key);
  if (field !== 'createdAt') query.addDescending('createdAt');
  const size = Math.max(1, Math.min(100, numberOr(limit, 12)));
  const pageNo = Math.max(1, numberOr(page, 1));
  if (!text(keyword)) {
    query.limit(size);
    query.skip((pageNo - 1) * size);
    return (await query.find(MASTER)).map(json);
  }
  query.limit(10000);
  const rows = (await query.find(MASTER)).filter(b => matchesKeyword(b, keyword));
  return rows.slice((pageNo - 1) * size, pageNo * size).map(json);
}

// ---------- 56. requests, history and completed ----------

// IxtetiaRequestFragment (type REQUESTED, sort/orderBy as chosen; CONFIRMED, asc bookingDate),
// IxtetiaHistoryFragment (type HISTORY | DONE | CANCELED, des actionDate): {page, limit, type, sort?,
// orderBy?, keyword?} -> BookingModel[].
define(F.GetReservation4IxtetiaV2, async request => {
  const user = requireIxtetia(request);
  return listBookings(user, request.params);
});

// IxtetiaTreamentDoneFragment: {type: ALL | DONE | CANCELED, keyword, limit, page} -> the nailist's
// finished bookings matching the customer's name or a menu, newest first.
define(F.searchBookingHistoryByKeyword, async request => {
  const user = requireIxtetia(request);
  const p = request.params;
  return listBookings(user, { type: p.type === 'DONE' || p.type === 'CANCELED' ? p.type : 'HISTORY', sort: 'des',
    orderBy: 'bookingDate', keyword: p.keyword, page: p.page, limit: p.limit });
});

// ---------- 57. confirm or decline a request ----------

// BookingConfirmFragment: {bookingId, status: CONFIRMED | DECLINED, messages?} -> the booking.
// Confirming keeps the requested time (it is held since the request); declining needs a reason and
// gives the customer's points and coupon back. A message goes to the customer's chat as well.
define(F.ConfirmBooking, async request => {
  await advance(requireIxtetia(request));
  const { user, booking } = await ownBooking(request);
  const status = booking.get('status');
  const message = text(request.params.messages);
  const now = new Date();
  if (request.params.status === 'CONFIRMED') {
    if (status === 'EXPIRED') throw fail(Codes.SCRIPT_FAILED, 'This request has expired.');
    if (status !== 'REQUESTED') throw fail(Codes.SCRIPT_FAILED, 'This request has already been answered or cancelled.');
    booking.set('status', 'CONFIRMED');
    booking.set('confirmedDate', now);
    booking.set('expiredDate', new Date(startOf(booking).getTime() + WAITING_DONE_PERIOD));
    if (message) booking.set('confirmMessage', message);
  } else if (request.params.status === 'DECLINED' || request.params.status === 'DECLINED_REQUEST') {
    if (!message) throw fail(Codes.SCRIPT_FAILED, 'Please enter the reason for declining.');
    if (!['REQUESTED', 'CONFIRMED'].includes(status)) {
      throw fail(Codes.SCRIPT_FAILED, 'This request has already been answered or cancelled.');
    }
    booking.set('status', status === 'REQUESTED' ? 'DECLINED_REQUEST' : 'DECLINED_RESERVATION');
    booking.set('declineReason', message);
    booking.set('canceledDate', now);
    booking.set('canceledBy', 'IXTETIA');
  } else {
    throw fail(Codes.SCRIPT_FAILED, 'The answer is invalid.');
  }
  booking.set('actionDate', now);
  booking.set('isReadByClient', false);
  booking.set('isReadByIxtetia', true);
  await booking.save(null, MASTER);
  if (booking.get('status') !== 'CONFIRMED') await giveBack(booking);
  if (message) await chat.sendMessage(user, booking.get('client'), { text: message });
  await notifyBooking(booking, booking.get('client'), user, booking.get('status'));
  return json(booking);
});

// BookingConfirmFragment (decline), DeclineMessageListFragment: -> the nailist's saved decline
// messages (strings).
define(F.getIxtetiaDenyRequestReasons, async request => {
  const user = requireIxtetia(request);
  await user.fetch(MASTER);
  return (user.get('denyRequestReasons') || []).filter(r => typeof r === 'string');
});

// AddDeclineMessageActivity, EditDeclineMessageActivity, ArrayRemoveResultListener: {reasons} -> true;
// the list replaces the saved one.
define(F.setIxtetiaDenyRequestReasons, async request => {
  const user = requireIxtetia(request);
  const reasons = Array.isArray(request.params.reasons) ? request.params.reasons.map(text).filter(Boolean) : null;
  if (!reasons) throw fail(Codes.SCRIPT_FAILED, 'The messages are missing.');
  if (reasons.length > MAX_DENY_REASONS) throw fail(Codes.SCRIPT_FAILED, `Up to ${MAX_DENY_REASONS} messages can be saved.`);
  user.set('denyRequestReasons', reasons);
  await user.save(null, MASTER);
  return true;
});

// ---------- 58. treatment done and checkout ----------

// WaitingDoneListFragment: {page, limit} -> the nailist's treatments waiting for "done" (their time
// has begun), oldest first.
define(F.GetWaitingDone4IxtetiaV2, async request => {
  const user = requireIxtetia(request);
  return listBookings(user, { type: 'WAITING_DONE', sort: 'asc', orderBy: 'bookingDate', page: request.params.page, limit: request.params.limit });
});

function earnRateOf(booking) {
  const info = booking.get('bookingPointInfo') || {};
  return numberOr(info.earnPointRate, DEFAULT_EARN_POINT_RATE) * numberOr(info.pointBonusRate, 1);
}

// The paid booking counts for the customer: usedAmount, its rank and earned points.
async function creditCustomer(booking, amount) {
  const client = booking.get('client');
  const point = Math.floor(amount * earnRateOf(booking));
  const row = new Parse.User();
  row.id = client.id;
  row.increment('usedAmount', amount);
  if (point > 0) {
    row.increment('bookingPoint', point);
    row.set('bookingPointExpireDate', new Date(Date.now() + POINT_VALID_DAYS * DAY));
  }
  await row.save(null, MASTER);
  await row.save({ rankName: await rankNameOf(row.get('usedAmount')) }, MASTER);
  if (point > 0) {
    const reward = new Parse.Object('PointReward');
    reward.setACL(new Parse.ACL());
    await reward.save({
      user: row,
      booking: pointer('Booking', booking.id),
      point,
      name: 'BOOKING_DONE',
      popupContent: `${point}ポイントを獲得しました。`,
      popupContentEn: `You earned ${point} points.`,
    }, MASTER);
  }
  return point;
}

// A booking set PAID counts for its customer, once.
Parse.Cloud.beforeSave('Booking', async request => {
  const booking = request.object;
  if (!request.original || request.original.get('paymentStatus') === 'PAID' || booking.get('paymentStatus') !== 'PAID') return;
  const earnPoint = await creditCustomer(booking, amountDue(booking));
  booking.set('bookingPointInfo', Object.assign({}, booking.get('bookingPointInfo') || {}, { earnPoint }));
});

async function finishDone(booking, params) {
  const status = booking.get('status');
  if (status !== 'WAITING_DONE') {
    throw fail(Codes.SCRIPT_FAILED, status === 'CONFIRMED' ? 'The treatment time has not begun yet.' : 'This booking cannot be finished.');
  }
  const price = numberOr(booking.get('price'), 0);
  if (params.additionalPrice != null && params.additionalPrice !== '') {
    const changed = Math.floor(numberOr(String(params.additionalPrice).replace(/,/g, ''), -1));
    if (changed < 0) throw fail(Codes.SCRIPT_FAILED, 'The price is invalid.');
    const coupon = booking.get('coupon');
    if (coupon && coupon.get && changed < numberOr(coupon.get('minBookingPrice'), 0)) {
      throw fail(Codes.SCRIPT_FAILED, 'The price is below the minimum price of the coupon used.');
    }
    if (changed !== price) {
      if (!text(params.memoAdditionalPrice)) throw fail(Codes.SCRIPT_FAILED, 'Please enter the reason for the price change.');
      booking.set('additionalPrice', changed);
      booking.set('memoAdditionalPrice', text(params.memoAdditionalPrice));
    }
  }
  const due = amountDue(booking);
  const now = new Date();
  const method = booking.get('paymentMethod') || 'ONLINE';
  booking.set('status', 'DONE');
  booking.set('doneDate', now);
  booking.set('chargeAmount', due);
  booking.set('isCharge', false);
  if (params.isLated != null) booking.set('isLated', params.isLated === true);
  if (text(params.memo)) booking.set('memo', text(params.memo));
  if (due === 0) {
    booking.set('paymentStatus', 'NO_CHARGE');
    booking.set('isPaymentError', false);
  } else if (method === 'BANK_TRANSFER') {
    booking.set('paymentStatus', 'WAITING_TRANSFER');
    booking.set('isPaymentError', false);
  } else {
    // Card / atone / PayPay: no provider here, so the charge cannot be made.
    booking.set('paymentStatus', 'UNPAID');
    booking.set('isPaymentError', true);
    booking.set('paymentErrorReason', CARD_METHODS.includes(method) ? 'CARD_PROVIDER_UNAVAILABLE' : `${method}_PROVIDER_UNAVAILABLE`);
    booking.set('endPaymentTime', new Date(now.getTime() + PAYMENT_RETRY_PERIOD));
    // The customer's coming bookings on the card that failed need another card (ListCardErrorBefore4Days).
    if (CARD_METHODS.includes(method) && booking.get('cardId')) {
      const coming = new Parse.Query('Booking');
      coming.equalTo('client', booking.get('client'));
      coming.equalTo('cardId', booking.get('cardId'));
      coming.containedIn('status', ['REQUESTED', 'CONFIRMED']);
      coming.notEqualTo('objectId', booking.id);
      const rows = await coming.find(MASTER);
      rows.forEach(b => b.set('needChangeCard', true));
      if (rows.length) await Parse.Object.saveAll(rows, MASTER);
    }
  }
  booking.set('bookingPointInfo', Object.assign({}, booking.get('bookingPointInfo') || {}, { earnPoint: 0, priceFinal: due }));
}

function cancelFields(booking, params, status, penalty) {
  const now = new Date();
  const price = numberOr(booking.get('additionalPrice'), numberOr(booking.get('price'), 0));
  booking.set('status', status);
  booking.set('penalty', penalty);
  booking.set('cancelFee', Math.floor(price * penalty));
  booking.set('canceledDate', now);
  booking.set('canceledBy', 'IXTETIA');
  if (text(params.reason)) booking.set('cancelReason', text(params.reason));
  if (text(params.memo)) booking.set('cancelMemo', text(params.memo));
  if (text(params.message)) booking.set('cancelMessage', text(params.message));
}

// WaitingDoneListener (CloudApi.finishBookingWithPrice): {bookingId, status DONE, isLated,
// additionalPrice?, memoAdditionalPrice?, memo?}; CancelWithChargeListener: {status NOVISIT, reason};
// IxtetiaCancelListener: {status IXTETIA_CANCELED, reason, memo, message}; EmergencyDialogListener
// after treatment (BookingApi.finishBooking): {status UNDONE, reason, memo, message} -> the booking.
// NOVISIT records the on-day fee of the booking's cancel policy (penalty, cancelFee; to be charged,
// not charged here); the other cancellations cost the customer nothing. A cancelled booking gives
// the customer's points and coupon back; a message goes to the customer's chat.
define(F.FinishBooking, async request => {
  await advance(requireIxtetia(request));
  const { user, booking } = await ownBooking(request);
  const params = request.params;
  const status = booking.get('status');
  const begun = status === 'WAITING_DONE' || (status === 'CONFIRMED' && startOf(booking) <= new Date());
  switch (params.status) {
    case 'DONE':
      await finishDone(booking, params);
      break;
    case 'NOVISIT':
      if (!begun) throw fail(Codes.SCRIPT_FAILED, 'A no-show can be recorded only after the booking time.');
      cancelFields(booking, params, 'NOVISIT', numberOr((booking.get('cancelPolicy') || {}).onDay, 1));
      break;
    case 'IXTETIA_CANCELED':
      if (!['CONFIRMED', 'WAITING_DONE'].includes(status)) throw fail(Codes.SCRIPT_FAILED, 'This booking cannot be cancelled.');
      cancelFields(booking, params, 'IXTETIA_CANCELED', 0);
      break;
    case 'UNDONE':
      if (!begun) throw fail(Codes.SCRIPT_FAILED, 'This booking has not begun yet.');
      cancelFields(booking, params, 'UNDONE', 0);
      booking.set('isEmergency', true);
      break;
    default:
      throw fail(Codes.SCRIPT_FAILED, 'The status is invalid.');
  }
  booking.set('actionDate', new Date());
  booking.set('isReadByClient', false);
  booking.set('isReadByIxtetia', true);
  await booking.save(null, MASTER);
  if (params.status !== 'DONE') await giveBack(booking);
  if (params.status !== 'DONE' && text(params.message)) {
    await chat.sendMessage(user, booking.get('client'), { text: params.message });
  }
  if (params.status !== 'DONE') await notifyBooking(booking, booking.get('client'), user, params.status);
  return json(booking);
});

// ---------- 59. emergency cancel before the treatment ----------

// EmergencyDialogListener before treatment (BookingApi.emergencyCancelBooking): {bookingId, reason,
// memo, message} -> true. The booking is cancelled by the nailist (IXTETIA_CANCELED, isEmergency)
// at no cost to the customer, who gets points and coupon back and the message in the chat.
define(F.EmergencyCancelBooking, async request => {
  const { user, booking } = await ownBooking(request);
  if (!['REQUESTED', 'CONFIRMED'].includes(booking.get('status'))) {
    throw fail(Codes.SCRIPT_FAILED, 'This booking cannot be cancelled.');
  }
  if (!text(request.params.memo) && !text(request.params.message)) {
    throw fail(Codes.SCRIPT_FAILED, 'Please enter the details of the emergency.');
  }
  cancelFields(booking, request.params, 'IXTETIA_CANCELED', 0);
  booking.set('isEmergency', true);
  booking.set('actionDate', new Date());
  booking.set('isReadByClient', false);
  await booking.save(null, MASTER);
  await giveBack(booking);
  if (text(request.params.message)) await chat.sendMessage(user, booking.get('client'), { text: request.params.message });
  await notifyBooking(booking, booking.get('client'), user, 'IXTETIA_CANCELED');
  return true;
});

// ---------- 58. treatment memo ----------

// MemoBottomSheetFragment (BookingApi.addMemoTreatmentDone): {bookingId, memoDone, memoImageIds} ->
// the memo's time (memoDoneDate). The memo and its images (Image rows, in the given order, as
// memoImages [{id, url}]) replace the previous ones.
define(F.AddMemoTreatmentDoneForBooking, async request => {
  const { booking } = await ownBooking(request);
  if (booking.get('status') !== 'DONE') throw fail(Codes.SCRIPT_FAILED, 'A memo can be added to a finished treatment only.');
  const ids = Array.isArray(request.params.memoImageIds) ? request.params.memoImageIds.map(String) : [];
  let images = [];
  if (ids.length) {
    const query = new Parse.Query('Image');
    query.containedIn('objectId', ids);
    query.limit(ids.length);
    const byId = new Map((await query.find(MASTER)).map(i => [i.id, i]));
    const missing = ids.filter(id => !byId.has(id));
    if (missing.length) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'An image of the memo does not exist.');
    images = ids.map(id => ({ id, url: fileUrl(byId.get(id)) }));
  }
  const now = new Date();
  booking.set('memoDone', text(request.params.memoDone));
  booking.set('memoImages', images);
  booking.set('memoDoneDate', now);
  await booking.save(null, MASTER);
  return now;
});

// WaitingDoneListActivity after a checkout (CloudApi.getPopupAfterCharge): {bookingDate} ->
// {banners: [{objectId, bannerImage, linkTo}]}: the active IxtetiaChargeBanner rows whose period
// holds the booking date, highest priority first.
define(F.GetPopupAfterIxtetiaChargeSuccess, async request => {
  requireIxtetia(request);
  const raw = request.params.bookingDate;
  const at = raw ? new Date(raw instanceof Date ? raw.getTime() : raw) : new Date();
  const when = isNaN(at) ? new Date() : at;
  const query = new Parse.Query('IxtetiaChargeBanner');
  query.equalTo('isActive', true);
  query.descending('priority,createdAt');
  query.limit(100);
  const banners = (await query.find(MASTER)).filter(b =>
    (!b.get('startDate') || b.get('startDate') <= when) && (!b.get('endDate') || b.get('endDate') > when));
  return {
    banners: banners.map(b => ({ objectId: b.id, bannerImage: fileUrl(b.get('bannerImage')), linkTo: b.get('linkTo') || null })),
  };
});
