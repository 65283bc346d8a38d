// Local stand-in for the app's back end: cloud functions of the app's start path (SplashActivity,
// SybetixApplication, AppBaseActivity onStart/onResume).
// Every call may carry "version" (the app sends "8.1.1"); it is recorded where the call is tracked.
'use strict';

const F = require('./names');
const { MASTER, define, requireUser, roleOf } = require('./util');

const DAY = 24 * 60 * 60 * 1000;
// A nailist who has not opened the app for this many days gets the rejoin pop-up.
const REJOIN_AFTER_DAYS = 30;
// A booking whose card must change is auto-cancelled this long before its date.
const AUTO_CANCEL_BEFORE = 2 * DAY;
// A treatment waits this long for the nailist's "done" before it expires (when no expiredDate).
const WAITING_DONE_PERIOD = 3 * DAY;

function bookingsOf(field, user) {
  const query = new Parse.Query('Booking');
  query.equalTo(field, user);
  return query;
}

// SplashActivity / PromotionPopupFetcher (both through CloudApi.parsePromotionPopups):
// {popups: [PromotionPopup {objectId, bannerImage, linkTo}]}, the active InformationPopups for the
// caller's role (GUEST without a user) inside their dates, highest priority first, then newest.
define(F.GetInformationPopup, async request => {
  const role = roleOf(request.user) || 'GUEST';
  const now = new Date();
  const query = new Parse.Query('InformationPopup');
  query.equalTo('isActive', true);
  query.descending('priority,createdAt');
  query.limit(100);
  const popups = await query.find(MASTER);
  const active = popups.filter(p => {
    const roles = p.get('roles');
    const start = p.get('startDate');
    const end = p.get('endDate');
    return (!Array.isArray(roles) || roles.length === 0 || roles.includes(role)) &&
      (!start || start <= now) && (!end || end > now);
  });
  return {
    popups: active.map(popup => {
      const image = popup.get('bannerImage');
      return {
        objectId: popup.id,
        bannerImage: image && typeof image.url === 'function' ? image.url() : image || null,
        linkTo: popup.get('linkTo') || null,
      };
    }),
  };
});

// AppBaseActivity.checkTutorialPopup (rejoin=false) and refreshUserData (rejoin=true): records the
// open and answers whether the nailist should see the rejoin pop-up (away REJOIN_AFTER_DAYS or more,
// or flagged rejoinRequired), as {isExpireCheckin} (CloudApi.parseExpireCheckin). Answering with
// rejoin=true clears the flag.
define(F.CheckinOpenApp, async request => {
  const user = requireUser(request);
  await user.fetch(MASTER);
  const now = new Date();
  const last = user.get('lastCheckinTime');
  let show = false;
  if (request.params.rejoin === true) {
    user.set('rejoinRequired', false);
    user.set('rejoinedAt', now);
  } else if (roleOf(user) === 'IXTETIA') {
    show = user.get('rejoinRequired') === true || (last instanceof Date && now - last >= REJOIN_AFTER_DAYS * DAY);
    if (show) user.set('rejoinRequired', true);
  }
  user.set('lastCheckinTime', now);
  await user.save(null, MASTER);
  return { isExpireCheckin: show };
});

// SybetixApplication.registerFirebaseToken (NotificationApi2.postFcmToken): keeps one FcmToken row
// per app instance with the current FCM token and user.
define(F.PostFCMToken, async request => {
  const { appInstanceId, fcmToken } = request.params;
  if (!appInstanceId || !fcmToken) {
    throw new Parse.Error(Parse.Error.VALIDATION_ERROR, 'appInstanceId and fcmToken are required.');
  }
  const query = new Parse.Query('FcmToken');
  query.equalTo('appInstanceId', appInstanceId);
  let row = await query.first(MASTER);
  if (!row) {
    row = new Parse.Object('FcmToken');
    row.setACL(new Parse.ACL());
    row.set('appInstanceId', appInstanceId);
  }
  row.set('fcmToken', fcmToken);
  row.set('installationId', request.installationId || null);
  row.set('user', request.user || null);
  await row.save(null, MASTER);
  return true;
});

// SybetixApplication's stop hook for nailists in the tutorial (UserApi.checkoutLeftApp): records
// when the nailist left the app.
define(F.CheckoutLeftApp, async request => {
  const user = requireUser(request);
  user.set('lastCheckoutTime', new Date());
  await user.save(null, MASTER);
  return true;
});

// AppBaseActivity card-error checks (CardError): the customer's bookings with a failed payment, with
// a card to change, and those of them about to be auto-cancelled (not yet reminded), plus the
// earliest deadline for the card change.
define(F.CountBookingCardError, async request => {
  const user = requireUser(request);
  const now = Date.now();

  const failed = bookingsOf('client', user);
  failed.equalTo('isPaymentError', true);
  failed.containedIn('status', ['WAITING_DONE', 'DONE']);
  failed.ascending('bookingDate');
  failed.limit(1000);
  const paymentErrors = await failed.find(MASTER);

  const change = bookingsOf('client', user);
  change.equalTo('needChangeCard', true);
  change.containedIn('status', ['REQUESTED', 'CONFIRMED']);
  change.greaterThan('bookingDate', new Date(now));
  change.ascending('bookingDate');
  change.limit(1000);
  const cardChanges = await change.find(MASTER);

  const autoCancel = cardChanges.filter(b =>
    b.get('bookingDate').getTime() - now <= AUTO_CANCEL_BEFORE && b.get('remindedAutoCancel') !== true);
  const toChange = cardChanges.filter(b => !autoCancel.includes(b));
  const deadlines = toChange.map(b => b.get('bookingDate').getTime() - AUTO_CANCEL_BEFORE);
  const result = {
    bookingPaymentErrorIds: paymentErrors.map(b => b.id),
    bookingCardChangeIds: toChange.map(b => b.id),
    bookingAutoCancelIds: autoCancel.map(b => b.id),
  };
  if (deadlines.length) result.expiredDateCardChange = new Date(Math.min(...deadlines));
  return result;
});

// AppBaseActivity.checkPostReviewPrompt, PostReviewFragment: the number of the customer's finished
// bookings that are neither reviewed nor skipped.
define(F.CountBookingNotReviewByCustomer, async request => {
  const user = requireUser(request);
  const query = bookingsOf('client', user);
  query.equalTo('status', 'DONE');
  query.notEqualTo('isReview', true);
  query.notEqualTo('skipReview', true);
  return query.count(MASTER);
});

// AppBaseActivity.checkTutorialStatus, ThanksYouFragment: the nailist's treatments waiting for
// "done" ({count, expiredDate: earliest deadline, warning when one is overdue}).
define(F.CountDownWaitingDone4Ixtetia, async request => {
  const user = requireUser(request);
  const now = new Date();
  const waiting = bookingsOf('ixtetia', user);
  waiting.equalTo('status', 'WAITING_DONE');
  const past = bookingsOf('ixtetia', user);
  past.equalTo('status', 'CONFIRMED');
  past.lessThanOrEqualTo('bookingDate', now);
  const query = Parse.Query.or(waiting, past);
  query.limit(1000);
  const bookings = await query.find(MASTER);
  if (!bookings.length) return { count: 0 };
  const deadlines = bookings.map(b =>
    (b.get('expiredDate') || new Date(b.get('bookingDate').getTime() + WAITING_DONE_PERIOD)).getTime());
  const earliest = Math.min(...deadlines);
  const result = { count: bookings.length, expiredDate: new Date(earliest) };
  if (earliest <= now.getTime()) result.warning = true;
  return result;
});

// AppBaseActivity.onReviewCountFetched (customers): reward points granted since the last check
// (PointRewardModel {status, receivedRewardPoints: [{point, name, popupContent, popupContentEn}]}).
// Each PointReward row is handed out once.
define(F.checkPointReward, async request => {
  const user = requireUser(request);
  const query = new Parse.Query('PointReward');
  query.equalTo('user', user);
  query.doesNotExist('shownAt');
  query.ascending('createdAt');
  const rewards = await query.find(MASTER);
  if (!rewards.length) return { status: false, receivedRewardPoints: null };
  const now = new Date();
  rewards.forEach(r => r.set('shownAt', now));
  await Parse.Object.saveAll(rewards, MASTER);
  return {
    status: true,
    receivedRewardPoints: rewards.map(r => ({
      point: r.get('point') || 0,
      name: r.get('name') || '',
      popupContent: r.get('popupContent') || '',
      popupContentEn: r.get('popupContentEn') || '',
    })),
  };
});

// AppBaseActivity.refreshAppState -> trackUserProperties: analytics user properties computed from
// the account, and pending TrackingEvent rows for it ({props: {..}, events: {name: value}}).
define(F.GetUserTrackingProperties, async request => {
  const user = requireUser(request);
  await user.fetch(MASTER);
  const role = roleOf(user);
  const done = bookingsOf(role === 'IXTETIA' ? 'ixtetia' : 'client', user);
  done.equalTo('status', 'DONE');
  const props = {
    user_id: user.id,
    role,
    status: user.get('status') || null,
    registered_date: user.createdAt.toISOString().slice(0, 10),
    email_verified: user.get('emailVerified') === true,
    has_phone: !!user.get('phone'),
    done_booking_count: await done.count(MASTER),
  };
  const pending = new Parse.Query('TrackingEvent');
  pending.equalTo('user', user);
  pending.doesNotExist('sentAt');
  pending.ascending('createdAt');
  const rows = await pending.find(MASTER);
  const events = {};
  rows.forEach(r => {
    events[r.get('name')] = r.get('value') == null ? null : String(r.get('value'));
    r.set('sentAt', new Date());
  });
  if (rows.length) await Parse.Object.saveAll(rows, MASTER);
  return { props, events };
});

// CloudApi.trackAppError (AppBaseActivity.handleError / handleAuthException): stores the report.
define(F.AppTracking, async request => {
  const row = new Parse.Object('AppTracking');
  row.setACL(new Parse.ACL());
  await row.save({
    user: request.user || null,
    installationId: request.installationId || null,
    version: request.params.version || null,
    dataTracking: request.params.dataTracking || {},
  }, MASTER);
  return true;
});
