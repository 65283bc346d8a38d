// Local stand-in for the app's back end: cloud functions of notifications and content, each written
// from its Android callers: the notification centre (NotificationFragment / NotificationFragment2 via
// CloudApi.getNotifications, resetFavoriteUnread, updateNotificationStatus), badges (MainActivity
// countBadgeByUser, CloudApi.countNotificationsForBalloon / fetchNotificationCount), announcements
// (AnnouncementListFragment, LinkDetailFragment), notification and booking settings
// (NotificationSettingFragment, DateTimeSettingFragment, CancelPolicyFragment via
// ConfigRepository.updateConfig, CloudApi.getUserSetting) and the queued pop-ups (CloudApi.getPopupList).
//
// Timeline {owner (recipient), actor (_User), mentionType (app.booking.data.NotificationType: BOOKING,
// FOLLOWING, BOOKMARK_POST, LINKTO, ..), contentType (NotificationKind, e.g. SALONBOARD_INVITATION),
// content {title, message, ..}, params (NotifyParams), booking, post, isRead, status ACTIVE | DELETED,
// answer (invitations)}: one notification; notify() makes one. Announcement {title, content, types,
// typeText, image, linkTo, roles, isActive, publishedAt, eventId, eventName} with AnnouncementSeen
// {user, announcement}. Settings (configOptions): the booking ones (maxBookingDay,
// minCanBookingHour, cancelPolicy) on the nailist's Profile, as booking.js reads them; the others
// (denyPushLike, denyPushFollow, sawSoldaDexSetting, paymentTutorial) on the _User. A new _User row also
// carries the map as configOptions (auth.js), which the app reads and updates on the user itself.
'use strict';

const F = require('./names');
const schema = require('./schema');
const { MASTER, Codes, define, requireUser, roleOf, fileUrl } = require('./util');

const DAY = 24 * 60 * 60 * 1000;
const BOOKING_TYPES = ['BOOKING', 'CARD_ERROR', 'CHANGE_BOOKING_DATE', 'IXTETIA_CAN_NOT_CHANGE_DATE', 'BEFORE_TREATMENT_DAY_ONE_DAY'];
// CancelPolicyFragment policy types -> the share of the price charged (booking.js cancelPolicy).
const CANCEL_POLICIES = {
  SOFT: { name: 'SOFT', before1Day: 0, onDay: 0.5 },
  NORMAL: { name: 'NORMAL', before1Day: 0.5, onDay: 1 },
  HARD: { name: 'HARD', before1Day: 1, onDay: 1 },
};
const MAX_BOOKING_DAYS = [7, 14, 30, 60, 90]; // DateTimeSettingFragment maxBookingDayOptions
const MIN_BOOKING_HOURS = [0.5, 1, 2, 3, 6, 12, 24, 48];
const PROFILE_SETTINGS = ['maxBookingDay', 'minCanBookingHour', 'cancelPolicy'];
const USER_SETTINGS = ['denyPushLike', 'denyPushFollow', 'sawSoldaDexSetting', 'paymentTutorial'];

const { userPointer, MASTER_ONLY, READ_ONLY } = schema;
schema.definitions.push(
  {
    className: 'Timeline',
    fields: {
      owner: userPointer,
      actor: userPointer,
      mentionType: { type: 'String' },
      contentType: { type: 'String' },
      content: { type: 'Object' },
      params: { type: 'Object' },
      booking: { type: 'Pointer', targetClass: 'Booking' },
      post: { type: 'Pointer', targetClass: 'Post' },
      isRead: { type: 'Boolean' },
      status: { type: 'String' },
      answer: { type: 'String' },
    },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'Announcement',
    fields: {
      title: { type: 'String' },
      content: { type: 'String' },
      types: { type: 'String' },
      typeText: { type: 'String' },
      image: { type: 'String' },
      linkTo: { type: 'Object' },
      roles: { type: 'Array' },
      isActive: { type: 'Boolean' },
      publishedAt: { type: 'Date' },
      eventId: { type: 'String' },
      eventName: { type: 'String' },
    },
    classLevelPermissions: READ_ONLY,
  },
  {
    className: 'AnnouncementSeen',
    fields: { user: userPointer, announcement: { type: 'Pointer', targetClass: 'Announcement' }, announcementId: { type: 'String' } },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'AlertPopup',
    fields: {
      message: { type: 'Object' }, roles: { type: 'Array' }, isActive: { type: 'Boolean' },
      startDate: { type: 'Date' }, endDate: { type: 'Date' },
    },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'AlertPopupShown',
    fields: { user: userPointer, popup: { type: 'Pointer', targetClass: 'AlertPopup' } },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: '_User',
    fields: { denyPushLike: { type: 'Boolean' }, denyPushFollow: { type: 'Boolean' } },
  }
);

function fail(code, message) {
  return new Parse.Error(code, message);
}

const numberOr = (value, fallback) => (value != null && value !== '' && !isNaN(Number(value)) ? Number(value) : fallback);

// ---------- timeline ----------

// The user's notifications that are not deleted.
function timelineQuery(user) {
  const query = new Parse.Query('Timeline');
  query.equalTo('owner', user);
  query.notEqualTo('status', 'DELETED');
  query.include(['actor', 'actor.avatar', 'actor.profile', 'booking', 'post']);
  return query;
}

// A notification for a user (used by other cloud files): notify(owner, 'FOLLOWING', {actor, ..}).
async function notify(owner, mentionType, { actor, contentType, content, params, booking, post } = {}) {
  const row = new Parse.Object('Timeline');
  row.set({ owner, mentionType, status: 'ACTIVE', isRead: false, content: content || {}, params: params || {} });
  if (actor) row.set('actor', actor);
  if (contentType || (content && content.type)) row.set('contentType', contentType || content.type);
  if (booking) row.set('booking', booking);
  if (post) row.set('post', post);
  return row.save(null, MASTER);
}

// The titles of the booking notifications (content.type: NotificationKind, as NotificationBookingAdapter
// shows them with the booking's date).
const BOOKING_NOTICES = {
  REQUESTED: 'You have a new booking request.',
  BOOKED: 'You have a new booking.',
  CONFIRMED: 'Your booking request was accepted.',
  DECLINED_REQUEST: 'Your booking request was declined.',
  DECLINED_RESERVATION: 'Your booking was declined.',
  CANCELED_REQUEST: 'The customer cancelled the booking request.',
  CANCELED_RESERVATION: 'The customer cancelled the booking.',
  IXTETIA_CANCELED: 'The nailist cancelled the booking.',
  NOVISIT: 'The booking was recorded as a no-show.',
  UNDONE: 'The treatment was not done.',
};

// A booking notification for the other party of a booking action: notifyBooking(booking, to, from, kind)
// makes a BOOKING row (the notification centre's booking tab) carrying the booking.
function notifyBooking(booking, owner, actor, kind) {
  return notify(owner, 'BOOKING', {
    actor, booking, content: { type: kind, title: BOOKING_NOTICES[kind] || '', displaySetting: { hasTreatmentDate: true } },
  });
}

// A notification as the app's TimelineWrapper.
function timelineJson(row, following) {
  const actor = row.get('actor');
  const booking = row.get('booking');
  const post = row.get('post');
  const profile = actor && actor.get && actor.get('profile');
  const content = Object.assign({}, row.get('content') || {});
  if (row.get('contentType')) content.type = row.get('contentType');
  const ixtetia = booking && booking.get && booking.get('ixtetia');
  return {
    objectId: row.id,
    createdAt: row.createdAt,
    mentionType: row.get('mentionType') || null,
    isRead: row.get('isRead') === true,
    isFollowing: !!(following && actor && following.has(actor.id)),
    params: row.get('params') || {},
    user: actor && actor.get ? {
      objectId: actor.id,
      username: actor.get('username') || null,
      avatar: fileUrl(actor.get('avatar')),
      role: roleOf(actor),
      status: actor.get('status') || null,
    } : {},
    salon: profile && profile.get ? { salonName: profile.get('salonName') || '' } : null,
    post: post && post.get ? {
      objectId: post.id,
      nailImage: fileUrl(post.get('nailImage')) || fileUrl((post.get('nailImages') || [])[0]),
      caption: post.get('caption') || '',
    } : null,
    booking: booking && booking.get ? {
      objectId: booking.id,
      bookingDate: booking.get('bookingDate') || null,
      slot: booking.get('slot'),
      ixtetiaId: ixtetia ? ixtetia.id : null,
    } : null,
    content: Object.keys(content).length ? content : null,
  };
}

async function followingOf(user, ids) {
  if (!ids.length) return new Set();
  const query = new Parse.Query('Follow');
  query.equalTo('user', user);
  query.containedIn('target', ids.map(id => ({ __type: 'Pointer', className: '_User', objectId: id })));
  return new Set((await query.limit(ids.length).find(MASTER)).map(f => f.get('target').id));
}

// NotificationFragment(2): {page (1-based), limit, mentionType? (BOOKING)} -> {timelines}: booking
// notifications with BOOKING, the activity ones (everything else) without.
define(F.GetMyNotificationsV3, async request => {
  const user = requireUser(request);
  const p = request.params;
  const query = timelineQuery(user);
  if (p.mentionType === 'BOOKING') query.containedIn('mentionType', BOOKING_TYPES);
  else query.notContainedIn('mentionType', BOOKING_TYPES);
  const limit = Math.max(1, Math.min(numberOr(p.limit, 20), 100));
  query.descending('createdAt');
  query.limit(limit);
  query.skip((Math.max(1, numberOr(p.page, 1)) - 1) * limit);
  const rows = await query.find(MASTER);
  const following = await followingOf(user, [...new Set(rows.map(r => r.get('actor') && r.get('actor').id).filter(Boolean))]);
  return { timelines: rows.map(r => timelineJson(r, following)) };
});

// CloudApi.resetFavoriteUnread: marks the activity notifications read -> true.
define(F.resetFavoriteUnreadByUserV2, async request => {
  const user = requireUser(request);
  const query = timelineQuery(user);
  query.notContainedIn('mentionType', BOOKING_TYPES);
  query.notEqualTo('isRead', true);
  query.limit(10000);
  const rows = await query.find(MASTER);
  rows.forEach(r => r.set('isRead', true));
  if (rows.length) await Parse.Object.saveAll(rows, MASTER);
  return true;
});

// BookingDeleteListener / TimelineDeleteListener: {timelineId, status (DELETED | READ | ..)} -> true.
define(F.UpdateStatusForNotification, async request => {
  const user = requireUser(request);
  const status = String(request.params.status || '').toUpperCase();
  if (!status) throw fail(Codes.SCRIPT_FAILED, 'status is required.');
  const row = await timelineQuery(user).get(String(request.params.timelineId || ''), MASTER).catch(() => null);
  if (!row) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The notification does not exist.');
  if (status === 'READ') row.set('isRead', true);
  else row.set('status', status);
  await row.save(null, MASTER);
  return true;
});

async function unseenAnnouncements(user) {
  const rows = await announcementsFor(user);
  const seen = new Set((await new Parse.Query('AnnouncementSeen').equalTo('user', user).limit(10000).find(MASTER))
    .map(s => s.get('announcementId')));
  return rows.filter(a => !seen.has(a.id)).length;
}

async function badgeCounts(user) {
  const unread = types => {
    const query = timelineQuery(user);
    query.notEqualTo('isRead', true);
    if (types.in) query.containedIn('mentionType', BOOKING_TYPES);
    else query.notContainedIn('mentionType', BOOKING_TYPES);
    return query.count(MASTER);
  };
  const [notification, booking, announcement] = await Promise.all([unread({ in: false }), unread({ in: true }), unseenAnnouncements(user)]);
  return { notification, booking, announcement };
}

// MainActivity (sums the values) / fetchNotificationCount(key): {} -> {notification, booking,
// announcement}: unread activity and booking notifications and unseen announcements.
define(F.countNumBadgeByUserV2, async request => badgeCounts(requireUser(request)));

// CloudApi.countNotificationsForBalloon: {} -> the same counts and their total.
define(F.CountNotificationsForBallonV2, async request => {
  const counts = await badgeCounts(requireUser(request));
  return Object.assign(counts, { total: counts.notification + counts.booking + counts.announcement });
});

// ---------- announcements ----------

// The published, active announcements for the user's role (for no user, a guest, CUSTOMER's; roles
// empty or missing = everyone), newest first.
async function announcementsFor(user) {
  const query = new Parse.Query('Announcement');
  query.equalTo('isActive', true);
  query.lessThanOrEqualTo('publishedAt', new Date());
  query.descending('publishedAt');
  query.limit(1000);
  const role = user ? roleOf(user) || 'GUEST' : 'CUSTOMER';
  return (await query.find(MASTER)).filter(a => !(a.get('roles') || []).length || a.get('roles').includes(role));
}

// AnnouncementListFragment: {page (1-based), limit} -> [Announcement], newest first, with hasSeen
// (a guest has seen none).
define(F.GetAnnouncementsList, async request => {
  const user = request.user || null;
  const p = request.params;
  const limit = Math.max(1, Math.min(numberOr(p.limit, 12), 100));
  const start = (Math.max(1, numberOr(p.page, 1)) - 1) * limit;
  const rows = (await announcementsFor(user)).slice(start, start + limit);
  const seen = new Set(user ? (await new Parse.Query('AnnouncementSeen').equalTo('user', user)
    .containedIn('announcementId', rows.map(r => r.id)).limit(rows.length || 1).find(MASTER)).map(s => s.get('announcementId')) : []);
  return rows.map(r => ({
    objectId: r.id,
    title: r.get('title') || null,
    content: r.get('content') || null,
    types: r.get('types') || null,
    typeText: r.get('typeText') || null,
    image: r.get('image') || null,
    linkTo: r.get('linkTo') || null,
    hasSeen: seen.has(r.id),
    eventId: r.get('eventId') || null,
    eventName: r.get('eventName') || null,
    createAt: r.get('publishedAt') || r.createdAt,
  }));
});

// LinkDetailFragment: {announcementIds} -> {seenAnnouncements: the ids now seen}.
define(F.SeenAnnouncements, async request => {
  const user = requireUser(request);
  const ids = [...new Set((request.params.announcementIds || []).map(String))];
  if (!ids.length) return { seenAnnouncements: [] };
  const rows = await new Parse.Query('Announcement').containedIn('objectId', ids).limit(ids.length).find(MASTER);
  const already = new Set((await new Parse.Query('AnnouncementSeen').equalTo('user', user)
    .containedIn('announcementId', ids).limit(ids.length).find(MASTER)).map(s => s.get('announcementId')));
  const fresh = rows.filter(r => !already.has(r.id)).map(r => {
    const seen = new Parse.Object('AnnouncementSeen');
    seen.set({ user, announcement: r, announcementId: r.id });
    return seen;
  });
  if (fresh.length) await Parse.Object.saveAll(fresh, MASTER);
  return { seenAnnouncements: rows.map(r => r.id) };
});

// ---------- settings ----------

async function profileOfUser(user) {
  const pointer = user.get('profile');
  if (!pointer) return null;
  return pointer.fetch(MASTER).catch(() => null);
}

async function configOptions(user) {
  const fresh = await new Parse.Query(Parse.User).get(user.id, MASTER);
  const profile = await profileOfUser(fresh);
  const value = key => {
    const own = profile && profile.get(key);
    return own != null ? own : fresh.get(key);
  };
  const policy = value('cancelPolicy');
  return {
    maxBookingDay: numberOr(value('maxBookingDay'), 30),
    minCanBookingHour: numberOr(value('minCanBookingHour'), 1),
    cancelPolicy: policy && typeof policy === 'object' ? policy : CANCEL_POLICIES.NORMAL,
    sawSoldaDexSetting: numberOr(fresh.get('sawSoldaDexSetting'), 0),
    paymentTutorial: numberOr(fresh.get('paymentTutorial'), 0),
    denyPushLike: fresh.get('denyPushLike') === true,
    denyPushFollow: fresh.get('denyPushFollow') === true,
  };
}

// CloudApi.getUserSetting / ConfigRepository: {} -> {configOptions}.
define(F.getUserSetting, async request => ({ configOptions: await configOptions(requireUser(request)) }));

// NotificationSettingFragment / DateTimeSettingFragment / CancelPolicyFragment: {configName,
// configValue} -> true. Booking settings are the nailist's and need one of the offered values.
define(F.saveUserSetting, async request => {
  const user = requireUser(request);
  const name = String(request.params.configName || '');
  let value = request.params.configValue;
  if (PROFILE_SETTINGS.includes(name)) {
    if (roleOf(user) !== 'IXTETIA') throw fail(Codes.SCRIPT_FAILED, 'Only a nailist can change this setting.');
    if (name === 'maxBookingDay' && !MAX_BOOKING_DAYS.includes(Number(value))) throw fail(Codes.SCRIPT_FAILED, 'The number of days is invalid.');
    if (name === 'minCanBookingHour' && !MIN_BOOKING_HOURS.includes(Number(value))) throw fail(Codes.SCRIPT_FAILED, 'The number of hours is invalid.');
    if (name === 'cancelPolicy') {
      value = CANCEL_POLICIES[String(value && value.name ? value.name : value).toUpperCase()];
      if (!value) throw fail(Codes.SCRIPT_FAILED, 'The cancel policy is invalid.');
    } else value = Number(value);
    const { ensureProfile } = require('./auth');
    const profile = await ensureProfile(user);
    profile.set(name, value);
    await profile.save(null, MASTER);
    return true;
  }
  if (!USER_SETTINGS.includes(name)) throw fail(Codes.SCRIPT_FAILED, 'Unknown setting.');
  user.set(name, name.startsWith('deny') ? value === true : numberOr(value, 0));
  await user.save(null, MASTER);
  return true;
});

// ---------- pop-ups ----------

// CloudApi.getPopupList (AppBaseActivity queue): {} -> [DialogModel {type, message?}]: a due e-mail
// check (NEXT_EMAIL_VERIFY), the salon-properties prompt for a nailist who has not answered it
// (UPDATE_SALON_PROPERTY), and active AlertPopup rows for the role not shown to the user before
// (ALERT_DIALOG, recorded as shown).
define(F.getListPopup, async request => {
  const user = requireUser(request);
  const fresh = await new Parse.Query(Parse.User).get(user.id, MASTER);
  const result = [];
  const next = fresh.get('nextEmailVerifyAt');
  if (fresh.get('email') && fresh.get('emailVerified') !== true && next && next <= new Date()) {
    result.push({ type: 'NEXT_EMAIL_VERIFY' });
  }
  if (roleOf(fresh) === 'IXTETIA') {
    const profile = await profileOfUser(fresh);
    if (profile && !profile.get('answeredSalonProperties') && profile.createdAt < new Date(Date.now() - DAY)) {
      result.push({ type: 'UPDATE_SALON_PROPERTY' });
    }
  }
  const now = new Date();
  const role = roleOf(fresh) || 'GUEST';
  const alerts = await new Parse.Query('AlertPopup').equalTo('isActive', true).limit(100).find(MASTER);
  const shown = new Set((await new Parse.Query('AlertPopupShown').equalTo('user', fresh).limit(10000).find(MASTER))
    .map(s => s.get('popup') && s.get('popup').id));
  const due = alerts.filter(a => !shown.has(a.id)
    && (!a.get('startDate') || a.get('startDate') <= now) && (!a.get('endDate') || a.get('endDate') > now)
    && (!(a.get('roles') || []).length || a.get('roles').includes(role)));
  due.forEach(a => result.push({ type: 'ALERT_DIALOG', message: a.get('message') || null }));
  if (due.length) {
    await Parse.Object.saveAll(due.map(a => {
      const row = new Parse.Object('AlertPopupShown');
      row.set({ user: fresh, popup: a });
      return row;
    }), MASTER);
  }
  return result;
});

module.exports = { timelineQuery, timelineJson, notify, notifyBooking, configOptions };
