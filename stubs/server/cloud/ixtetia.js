// Local stand-in for the app's back end: cloud functions of the nailist's set-up and own pages, each
// for its Android callers: the initial-settings wizard (IxtetiaUpdateInfoActivity steps:
// ProfileApi, LocationApi.searchByPostalCode / getGeoPointByAddress), My Page and profile editing
// (IxtetiaApi / MenuApi.getIxtetiaPage, CloudApi.getMyPageSideIxtetia / updateIxtetiaInfo,
// UpdateBasicProfile), salon data, photos and map pin (SalonEditFragment, EditLocationFragment,
// CloudApi.updateSalonProfile), salon types and properties (CloudApi.updateSalonTypes,
// AddSalonPropertiesDialog -> SalonPopupApi), menus (AddMenuFragment, MenuApi,
// CloudApi.setRecommendMenu), tutorial steps (ProfileApi.updateIxtetiaTutorialProcess), the shift
// grid (ScheduleFragment, ScheduleFetcher, CloudApi.updateSchedule / updateWorkTime /
// getWeekdaysForProfile), direct booking (IxtetiaApi soldaDex), the auto message on confirmation
// (NotificationApi2), salon-board invitations (SalonInvitationViewModel, JoinSalonInvitationFunction),
// insight (InsightApi) and MainActivity's nailist badges.
//
// Salon data lives on the nailist's Profile (auth.ensureProfile): salonName, phone, salonPostalCode,
// salonLocation, salonTown, salonAddressNumber, salonBuildingName, salonAddress (joined),
// salonDescription, salonPhotoIds (Image ids) / salonPhotos (their urls), geo, isPrivate, salonArea
// (Area), salonStation (Station) / salonStationId, salonLineId, prefectureCode,
// salonStationWalkingMinutes, salonStationNavigation, salonTypeIds (SalonType ids); the booking
// settings of booking.js (weekdays, maxBookingDay, minCanBookingHour, isSoldaDex, availableBooking,
// cancelPolicy) and hasSchedule, recommendMenu (Menu).
// Menus: booking.js's Menu rows; parentCategory points at a category row of search.js (a Menu with a
// type), whose category / categoryJA are copied and isOption set for the OPTION one;
// state ACTIVE | INACTIVE | DELETED; position orders them.
// Shifts: Profile.weekdays give each day's hours; a ScheduleDay {ixtetia, date "yyyy-MM-dd", slots
// {"930": true (closed) | false (open)}} row records the slots the nailist changed on that day.
'use strict';

const F = require('./names');
const schema = require('./schema');
const { ensureProfile } = require('./auth');
const { ensureAreas } = require('../seed-areas');
const posts = require('./posts');
const search = require('./search');
const notifications = require('./notifications');
const {
  MASTER, Codes, define, requireUser, roleOf, fileUrl, numberOr, profileOf, profileValue, DEFAULT_OPEN, DEFAULT_CLOSE,
  WEEKDAYS, weekdaysOf,
} = require('./util');

const { getUser, areaName, geoJson, topUsersJson, postQuery, postsJson, reviewStats } = posts;

const MINUTE = 60 * 1000;
const DAY = 24 * 60 * MINUTE;
const JST = 9 * 60 * MINUTE;
const SLOT_STEP = 30;
const DEFAULT_MIN_BOOKING_HOUR = 1;
const MENU_STATES = ['ACTIVE', 'INACTIVE', 'DELETED'];
const ACTIVE = ['REQUESTED', 'CONFIRMED', 'WAITING_DONE'];
// TopIxtetia.tutorialProcess: app SalonSetupStep, in order (DesignRepository.getProfileStepIndex).
const TUTORIAL_STEPS = ['INITIAL', 'UPDATED_AVATAR', 'BASIC_PROFILE', 'SALON_PROFILE', 'HAD_MENU', 'UPDATED_SCHEDULE', 'FINISHED'];

const { userPointer, MASTER_ONLY, READ_ONLY } = schema;
schema.definitions.push(
  {
    className: 'SalonType',
    fields: {
      type: { type: 'String' }, // TYPE (kind of salon) | PROPERTY (what it offers)
      name: { type: 'String' },
      status: { type: 'String' }, // ACTIVE | INACTIVE
      iconUrl: { type: 'String' },
      roles: { type: 'Array' },
      isNew: { type: 'Boolean' },
      position: { type: 'Number' },
    },
    classLevelPermissions: READ_ONLY,
  },
  {
    className: 'ScheduleDay',
    fields: { ixtetia: userPointer, date: { type: 'String' }, slots: { type: 'Object' } },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'Menu',
    fields: {
      position: { type: 'Number' }, categoryJA: { type: 'String' }, price: { type: 'Number' }, time: { type: 'Number' },
      type: { type: 'String' }, parentCategory: { type: 'Pointer', targetClass: 'Menu' }, isOption: { type: 'Boolean' },
    },
  },
  {
    className: 'Profile',
    fields: {
      salonPostalCode: { type: 'String' }, prefectureCode: { type: 'String' }, salonTypeIds: { type: 'Array' },
      answeredSalonProperties: { type: 'Date' },
    },
  },
  {
    className: '_User',
    fields: {
      messageBookedStatus: { type: 'Boolean' }, messageBooked: { type: 'String' }, CBStaffId: { type: 'String' },
      badgeConfirmedSeenAt: { type: 'Date' },
    },
  }
);

const SALON_TYPES = [
  ['TYPE', 'Private salon'], ['TYPE', 'Store salon'], ['TYPE', 'Home visit'], ['TYPE', 'Shared salon'],
  ['PROPERTY', 'Parking'], ['PROPERTY', 'Kids welcome'], ['PROPERTY', 'Card payment'], ['PROPERTY', 'Late night'],
  ['PROPERTY', 'Private room'], ['PROPERTY', 'Near station'],
];

const salonTypeKey = row => `${row.get('type')}/${row.get('name')}`;
let salonTypesUnique = null;

// Each [type, name] has one row, whatever the order of requests: a unique index on the pair (the
// Postgres adapter's ensureUniqueness, made once per start after the rows that repeat a pair are
// removed, the first made kept) refuses a second row, and each request adds the pairs it finds
// missing one by one, a refused one being made by another request.
async function ensureSalonTypes() {
  if (!salonTypesUnique) {
    salonTypesUnique = (async () => {
      const seen = new Set();
      const repeated = (await new Parse.Query('SalonType').ascending('createdAt').limit(1000).find(MASTER))
        .filter(row => seen.has(salonTypeKey(row)) || !seen.add(salonTypeKey(row)));
      if (repeated.length) await Parse.Object.destroyAll(repeated, MASTER);
      const { database } = require('parse-server/lib/Config').get(Parse.applicationId);
      await database.adapter.ensureUniqueness('SalonType', schema.definitions.find(d => d.className === 'SalonType'), ['type', 'name']);
    })().catch(e => {
      salonTypesUnique = null;
      throw e;
    });
  }
  await salonTypesUnique;
  const have = new Set((await new Parse.Query('SalonType').limit(1000).find(MASTER)).map(salonTypeKey));
  await Promise.all(SALON_TYPES.map(([type, name], i) => {
    if (have.has(`${type}/${name}`)) return null;
    const row = new Parse.Object('SalonType');
    row.set({ type, name, status: 'ACTIVE', roles: ['IXTETIA'], isNew: false, position: i + 1 });
    return row.save(null, MASTER).catch(e => {
      if (e.code !== Parse.Error.DUPLICATE_VALUE) throw e;
    });
  }));
}

// ---------- helpers ----------

function fail(code, message) {
  return new Parse.Error(code, message);
}

function requireIxtetia(request) {
  const user = requireUser(request);
  if (roleOf(user) !== 'IXTETIA') throw fail(Codes.SCRIPT_FAILED, 'Only a nailist can do this.');
  return user;
}

const localDay = date => new Date(date.getTime() + JST).toISOString().slice(0, 10);
const parseDay = day => new Date(String(day).slice(0, 10) + 'T00:00:00.000Z');
const addDays = (day, n) => new Date(parseDay(day).getTime() + n * DAY).toISOString().slice(0, 10);
const toMinutes = hhmm => Math.floor(hhmm / 100) * 60 + (hhmm % 100);
const toHHmm = minutes => Math.floor(minutes / 60) * 100 + (minutes % 60);
const slotInstant = (day, slot) => new Date(parseDay(day).getTime() + toMinutes(slot) * MINUTE - JST);
const text = value => (value == null ? '' : String(value));

// The caller, with profile (and salon pointers) loaded; its Profile is made if missing.
async function me(request, requireRole) {
  const user = requireRole ? requireIxtetia(request) : requireUser(request);
  await ensureProfile(user);
  return getUser(user.id);
}

async function imagesByIds(ids) {
  const list = (Array.isArray(ids) ? ids : []).filter(Boolean).map(String);
  if (!list.length) return [];
  const rows = await new Parse.Query('Image').containedIn('objectId', list).limit(list.length).find(MASTER);
  const byId = new Map(rows.map(r => [r.id, r]));
  return list.map(id => byId.get(id)).filter(Boolean);
}

async function getImage(id) {
  if (!id) return null;
  return new Parse.Query('Image').get(String(id), MASTER).catch(() => null);
}

async function salonTypesByIds(ids) {
  const list = (ids || []).map(String);
  if (!list.length) return [];
  const rows = await new Parse.Query('SalonType').containedIn('objectId', list).limit(list.length).find(MASTER);
  return rows.map(salonTypeJson);
}

function salonTypeJson(row) {
  return {
    objectId: row.id,
    type: row.get('type') || null,
    name: row.get('name') || '',
    status: row.get('status') || 'ACTIVE',
    iconUrl: row.get('iconUrl') || null,
    roles: row.get('roles') || [],
    isNew: row.get('isNew') === true,
    canAction: row.get('status') !== 'INACTIVE',
  };
}

// A nailist's salon as the app's SalonModel.
async function salonJson(user) {
  const profile = profileOf(user);
  const get = key => (profile ? profile.get(key) : null);
  const area = get('salonArea');
  const prefecture = area && area.get('parent');
  const station = get('salonStation') && await get('salonStation').fetch(MASTER).catch(() => null);
  const geo = get('geo');
  return {
    salonName: text(get('salonName')),
    phone: text(get('phone')),
    salonPostalCode: text(get('salonPostalCode')),
    salonLocation: text(get('salonLocation')),
    salonTown: text(get('salonTown')),
    salonAddressNumber: text(get('salonAddressNumber')),
    salonBuildingName: text(get('salonBuildingName')),
    salonAddress: text(get('salonAddress')),
    salonDescription: text(get('salonDescription')),
    salonPhotoIds: get('salonPhotoIds') || [],
    salonPhotos: (get('salonPhotos') || []).map(fileUrl).filter(Boolean),
    salonTypeIds: get('salonTypeIds') || [],
    salonTypes: await salonTypesByIds(get('salonTypeIds')),
    location: geo ? { __type: 'GeoPoint', latitude: geo.latitude, longitude: geo.longitude } : null,
    latitude: geo ? geo.latitude : 0,
    longitude: geo ? geo.longitude : 0,
    isPrivate: get('isPrivate') === true,
    salonAreaId: area ? area.id : null,
    salonArea: area && area.get ? areaName(area) : '',
    salonLocationId: prefecture ? prefecture.id : null,
    salonRegionId: prefecture && prefecture.get('parent') ? prefecture.get('parent').id : null,
    salonStationId: (station && station.id) || get('salonStationId') || null,
    salonStationName: (station && station.get && station.get('name')) || text(get('salonStationName')),
    salonLineId: get('salonLineId') || null,
    prefectureCode: get('prefectureCode') || null,
    salonStationWalkingMinutes: get('salonStationWalkingMinutes') == null ? null : Number(get('salonStationWalkingMinutes')),
    salonStationNavigation: text(get('salonStationNavigation')),
    logoUrl: fileUrl(get('logo')),
  };
}

// Copies the salon keys the app sends (updateSalonProfile / updateSalonInformation) onto the Profile.
async function applySalon(profile, p) {
  const strings = ['salonName', 'phone', 'salonPostalCode', 'salonLocation', 'salonTown', 'salonAddressNumber',
    'salonBuildingName', 'salonDescription', 'salonLineId', 'salonStationNavigation', 'salonAddress'];
  strings.forEach(key => { if (p[key] !== undefined) profile.set(key, text(p[key]).trim()); });
  const prefecture = p.prefectureCode !== undefined ? p.prefectureCode : p.prefectureCodes;
  if (prefecture !== undefined) profile.set('prefectureCode', prefecture == null ? null : String(prefecture));
  if (p.isPrivate !== undefined && p.isPrivate !== null) profile.set('isPrivate', p.isPrivate === true);
  if (p.salonStationWalkingMinutes !== undefined) profile.set('salonStationWalkingMinutes', p.salonStationWalkingMinutes == null ? null : numberOr(p.salonStationWalkingMinutes, 0));
  const geo = p.geo || p.location;
  if (geo && geo.latitude != null) profile.set('geo', new Parse.GeoPoint(Number(geo.latitude), Number(geo.longitude)));
  if (p.salonAreaId) {
    const area = await new Parse.Query('Area').get(String(p.salonAreaId), MASTER).catch(() => null);
    if (!area) throw fail(Codes.SCRIPT_FAILED, 'The area does not exist.');
    profile.set('salonArea', area);
  }
  if (p.salonStationId) {
    const station = await new Parse.Query('Station').get(String(p.salonStationId), MASTER).catch(() => null);
    if (station) profile.set('salonStation', station);
    profile.set('salonStationId', String(p.salonStationId));
  }
  if (Array.isArray(p.salonPhotoIds)) {
    const images = await imagesByIds(p.salonPhotoIds);
    profile.set('salonPhotoIds', images.map(i => i.id));
    profile.set('salonPhotos', images.map(fileUrl).filter(Boolean));
  }
  if (Array.isArray(p.salonTypeIds)) profile.set('salonTypeIds', await existingSalonTypeIds(p.salonTypeIds));
  if (p.salonAddress === undefined && ['salonTown', 'salonLocation', 'salonAddressNumber', 'salonBuildingName'].some(k => p[k] !== undefined)) {
    profile.set('salonAddress', ['salonTown', 'salonLocation', 'salonAddressNumber', 'salonBuildingName']
      .map(k => text(profile.get(k)).trim()).filter(Boolean).join(' '));
  }
}

async function existingSalonTypeIds(ids) {
  const rows = await salonTypesByIds(ids);
  return rows.map(r => r.objectId);
}

function menuJson(menu) {
  return {
    objectId: menu.id,
    title: menu.get('title') || '',
    detail: menu.get('detail') || '',
    time: numberOr(menu.get('time'), 0),
    price: numberOr(menu.get('price'), 0),
    image: fileUrl(menu.get('image')),
    state: menu.get('state') || 'ACTIVE',
    repeatType: menu.get('repeatType') || null,
    category: menu.get('category') || null,
    categoryJA: menu.get('categoryJA') || null,
    parentCategoryId: menu.get('parentCategory') ? menu.get('parentCategory').id : null,
    position: numberOr(menu.get('position'), 0),
    updatedAt: menu.updatedAt,
  };
}

function menuQuery(user, includePrivate) {
  const query = new Parse.Query('Menu');
  query.equalTo('user', user);
  query.doesNotExist('type');
  query.notEqualTo('state', 'DELETED');
  if (!includePrivate) query.notEqualTo('state', 'INACTIVE');
  query.include('image');
  query.ascending('position');
  query.addAscending('createdAt');
  query.limit(1000);
  return query;
}

async function ownMenu(user, menuId) {
  const menu = await new Parse.Query('Menu').get(String(menuId || ''), MASTER).catch(() => null);
  if (!menu || menu.get('state') === 'DELETED') throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The menu does not exist.');
  if (!menu.get('user') || menu.get('user').id !== user.id) throw fail(Codes.SCRIPT_FAILED, 'This is not your menu.');
  return menu;
}

// A menu category: a Menu row with a type (search.js: NORMAL categories and the OPTION one).
async function menuCategory(categoryId) {
  if (!categoryId) return null;
  return new Parse.Query('Menu').exists('type').get(String(categoryId), MASTER).catch(() => null);
}

async function scheduleRows(user, from, to) {
  const query = new Parse.Query('ScheduleDay');
  query.equalTo('ixtetia', user);
  query.greaterThanOrEqualTo('date', from);
  query.lessThanOrEqualTo('date', to);
  query.limit(1000);
  return new Map((await query.find(MASTER)).map(r => [r.get('date'), r]));
}

// The nailist's bookings on the days [from, to], by day.
async function bookingsByDay(user, from, to) {
  const query = new Parse.Query('Booking');
  query.equalTo('ixtetia', user);
  query.containedIn('status', ACTIVE);
  query.greaterThanOrEqualTo('bookingDate', parseDay(from));
  query.lessThanOrEqualTo('bookingDate', parseDay(to));
  query.include(['client', 'client.avatar']);
  query.limit(10000);
  const byDay = new Map();
  (await query.find(MASTER)).forEach(b => {
    const day = b.get('bookingDate').toISOString().slice(0, 10);
    if (!byDay.has(day)) byDay.set(day, []);
    byDay.get(day).push(b);
  });
  return byDay;
}

// One day of the grid: {"930": true (closed) | false (open) | {reservation}}.
function daySlots(weekdays, day, row, bookings) {
  const weekday = weekdays[WEEKDAYS[parseDay(day).getUTCDay()]];
  const slots = {};
  if (!weekday.isOff) {
    for (let t = toMinutes(weekday.openTime); t + SLOT_STEP <= toMinutes(weekday.closeTime); t += SLOT_STEP) {
      slots[String(toHHmm(t))] = false;
    }
  }
  const changed = (row && row.get('slots')) || {};
  Object.keys(changed).forEach(slot => { slots[slot] = changed[slot] === true; });
  (bookings || []).forEach(b => {
    const start = toMinutes(b.get('slot') || 0);
    const end = b.get('expectedEndTime') != null ? toMinutes(b.get('expectedEndTime')) : start + (b.get('spendTime') || SLOT_STEP);
    const numberSlot = Math.max(1, Math.ceil((end - start) / SLOT_STEP));
    const client = b.get('client');
    for (let i = 0; i < numberSlot; i++) {
      slots[String(toHHmm(start + i * SLOT_STEP))] = {
        bookingId: b.id,
        statusBooking: b.get('status'),
        status: b.get('status'),
        index: i,
        numberSlot,
        userId: client ? client.id : null,
        avatar: client && client.get ? fileUrl(client.get('avatar')) : null,
      };
    }
  });
  return slots;
}

// The earliest bookable moment, as {date, slot} on the 30-minute grid.
function availableFrom(user) {
  const hours = numberOr(profileValue(user, 'minCanBookingHour', DEFAULT_MIN_BOOKING_HOUR), DEFAULT_MIN_BOOKING_HOUR);
  const local = new Date(Date.now() + hours * 60 * MINUTE + JST);
  let minutes = local.getUTCHours() * 60 + local.getUTCMinutes();
  minutes = Math.ceil(minutes / SLOT_STEP) * SLOT_STEP;
  let date = local.toISOString().slice(0, 10);
  if (minutes >= 24 * 60) {
    minutes -= 24 * 60;
    date = addDays(date, 1);
  }
  return { date, slot: toHHmm(minutes) };
}

async function scheduleOfDays(user, from, to) {
  const weekdays = weekdaysOf(user);
  const [rows, bookings] = await Promise.all([scheduleRows(user, from, to), bookingsByDay(user, from, to)]);
  const days = [];
  for (let day = from; day <= to; day = addDays(day, 1)) {
    days.push({ date: day, slots: daySlots(weekdays, day, rows.get(day), bookings.get(day)) });
  }
  return days;
}

function hasOpenSlot(days, from) {
  return days.some(d => Object.keys(d.slots).some(slot => {
    if (d.slots[slot] !== false) return false;
    return d.date > from.date || (d.date === from.date && Number(slot) >= from.slot);
  }));
}

async function countOpenDays(user) {
  const today = localDay(new Date());
  const days = await scheduleOfDays(user, today, addDays(today, 29));
  return hasOpenSlot(days, availableFrom(user));
}

// ---------- initial settings, profile, salon ----------

const postalForms = value => {
  const code = text(value).replace(/[^0-9]/g, '');
  return { code, forms: [code, `${code.slice(0, 3)}-${code.slice(3)}`] };
};

const geoPoint = geo => (geo && geo.latitude != null ? new Parse.GeoPoint(geo.latitude, geo.longitude) : null);

// InsertSalonPostalCodeFragment / SalonEditFragment / PostalCodeObserver(2): {postalCode} -> {geo
// (GeoPoint), salonTown, salonLocation, salonAddressNumber, prefectureCode, prefectureId, regionId}
// from the salons and stations recorded under the same postal code (there is no postal database
// here); 101 when none is.
define(F.SearchByPostalCode, async request => {
  const { code, forms } = postalForms(request.params.postalCode);
  if (code.length !== 7) throw fail(Codes.SCRIPT_FAILED, 'The postal code is invalid.');
  const profile = await new Parse.Query('Profile').containedIn('salonPostalCode', forms).exists('geo').first(MASTER);
  const station = await new Parse.Query('Station').containedIn('postalCode', forms).first(MASTER);
  if (!profile && !station) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'No address was found for this postal code.');
  const prefectureCode = (profile && profile.get('prefectureCode')) || (station && station.get('prefectureCode')) || '';
  await ensureAreas();
  const prefecture = prefectureCode
    ? await new Parse.Query('Area').equalTo('type', 'PREFECTURE').equalTo('prefectureCode', prefectureCode).first(MASTER) : null;
  return {
    postalCode: code,
    geo: geoPoint((profile && profile.get('geo')) || (station && station.get('geo'))),
    salonTown: profile ? text(profile.get('salonTown')) : '',
    salonLocation: profile ? text(profile.get('salonLocation')) : '',
    salonAddressNumber: '',
    prefectureCode,
    prefectureId: prefecture ? prefecture.id : '',
    regionId: prefecture && prefecture.get('parent') ? prefecture.get('parent').id : '',
  };
});

// SalonEditFragment.getGeoPointByAddress: the salon address keys -> the GeoPoint of a salon (same
// postal code, town and street first) or station with that postal code (no geocoder here), else 141.
define(F.GetGeoPointBySalonAddressInfo, async request => {
  const p = request.params;
  const { forms } = postalForms(p.salonPostalCode);
  const rows = await new Parse.Query('Profile').containedIn('salonPostalCode', forms).exists('geo').limit(100).find(MASTER);
  const same = rows.find(r => text(r.get('salonTown')) === text(p.salonTown) && text(r.get('salonLocation')) === text(p.salonLocation)) || rows[0];
  const station = same ? null : await new Parse.Query('Station').containedIn('postalCode', forms).exists('geo').first(MASTER);
  const geo = geoPoint((same && same.get('geo')) || (station && station.get('geo')));
  if (!geo) throw fail(Codes.SCRIPT_FAILED, 'The location of this address is unknown. Please set it on the map.');
  return geo;
});

// SalonTypeObserver / IxtetiaSelectSalonFeatureFragment / AddSalonPropertiesDialog: [SalonType].
define(F.GetSalonTypes, async () => {
  await ensureSalonTypes();
  const rows = await new Parse.Query('SalonType').notEqualTo('status', 'INACTIVE').ascending('position').limit(1000).find(MASTER);
  return rows.map(salonTypeJson);
});

// Wizard / SalonEditFragment (ProfileApi.updateSalonProfile, CloudApi.updateSalonProfile): the salon
// keys -> the salon (SalonModel).
define(F.UpdateSalonProfile, async request => {
  const user = await me(request, true);
  const profile = profileOf(user);
  await applySalon(profile, request.params);
  await profile.save(null, MASTER);
  return salonJson(await getUser(user.id));
});

// SalonEditFragment (all salon keys) / EditLocationFragment ({location}) -> SalonModel; the map pin
// caller reads it as a Boolean-or-object result.
define(F.updateSalonInformation, async request => {
  const user = await me(request, true);
  const profile = profileOf(user);
  if (request.params.salonName !== undefined && !text(request.params.salonName).trim()) {
    throw fail(Codes.SCRIPT_FAILED, 'Please enter the salon name.');
  }
  await applySalon(profile, request.params);
  await profile.save(null, MASTER);
  const keys = Object.keys(request.params).filter(k => k !== 'version');
  if (keys.length === 1 && keys[0] === 'location') return true;
  return salonJson(await getUser(user.id));
});

// IxtetiaApi.getSalonSideIxtetia: {userId} -> SalonModel.
define(F.getSalonSideIxtetia, async request => {
  const id = request.params.userId || (request.user && request.user.id);
  return salonJson(await getUser(id));
});

// CloudApi.updateSalonTypes: {salonTypeIds} -> true.
define(F.UpdateSalonTypeForOldIxtetia, async request => {
  const user = await me(request, true);
  const profile = profileOf(user);
  profile.set('salonTypeIds', await existingSalonTypeIds(request.params.salonTypeIds || []));
  await profile.save(null, MASTER);
  return true;
});

// AddSalonPropertiesDialog: {answers: [SalonType id]} -> true; adds them to the salon and records
// that the prompt was answered.
define(F.AnswerUpdateSalonPropertiesPopup, async request => {
  const user = await me(request, true);
  const profile = profileOf(user);
  const ids = await existingSalonTypeIds(request.params.answers || []);
  profile.set('salonTypeIds', [...new Set((profile.get('salonTypeIds') || []).concat(ids))]);
  profile.set('answeredSalonProperties', new Date());
  await profile.save(null, MASTER);
  return true;
});

// Wizard name / avatar steps: {avatarId, imageId, fullName, username, phonetic} -> true.
define(F.UpdateBasicProfile, async request => {
  const user = await me(request, false);
  await applyUserInfo(user, request.params);
  return true;
});

async function applyUserInfo(user, p) {
  if (p.username != null && p.username !== user.get('username')) {
    const username = text(p.username).trim();
    // AppUtils.isValidUsername (as booking.js UpdateInforUserV2), and no final "."
    if (!/^[A-Za-z0-9_.]{1,30}$/.test(username) || username.endsWith('.')) throw fail(Codes.USERNAME_TAKEN, 'The user name is invalid.');
    const taken = await new Parse.Query(Parse.User).equalTo('username', username).notEqualTo('objectId', user.id).first(MASTER);
    if (taken) throw fail(Codes.USERNAME_TAKEN, 'This user name is already taken.');
    user.set('username', username);
  }
  ['fullName', 'phonetic', 'introduction'].forEach(key => { if (p[key] != null) user.set(key, text(p[key]).trim()); });
  if (p.gender != null) user.set('gender', numberOr(p.gender, 0));
  if (p.birthday != null) user.set('birthday', new Date(p.birthday.iso || p.birthday));
  if (p.avatarId) {
    const image = await getImage(p.avatarId);
    if (!image) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The image does not exist.');
    user.set('avatar', image);
  }
  const profile = profileOf(user);
  const photoIds = p.salonImageIds || (p.imageId ? [p.imageId] : null);
  if (profile && Array.isArray(photoIds)) {
    const images = await imagesByIds(photoIds);
    profile.set('salonPhotoIds', images.map(i => i.id));
    profile.set('salonPhotos', images.map(fileUrl).filter(Boolean));
    await profile.save(null, MASTER);
  }
  await user.save(null, MASTER);
}

// EditProfileFragment2 (CloudApi.updateIxtetiaInfo): flat user keys -> IxtetiaPageModel.
define(F.updateUserInformation, async request => {
  const user = await me(request, false);
  await applyUserInfo(user, request.params);
  return ixtetiaPage(await getUser(user.id), request.user);
});

// Moves the nailist's set-up step (tutorialProcess) forward, never back.
async function advanceStep(user, step) {
  const current = TUTORIAL_STEPS.indexOf(user.get('tutorialProcess'));
  if (current >= TUTORIAL_STEPS.indexOf(step)) return;
  user.set('tutorialProcess', step);
  await user.save(null, MASTER);
}

// Wizard / Host (HadMenuFetcher, TutorialFlagUpdater): {process: SalonSetupStep} -> true when the
// step is recorded; HAD_MENU only counts (else false) when the nailist has an active menu.
define(F.UpdateIxtetiaTutorialProcess, async request => {
  const user = await me(request, true);
  const process = text(request.params.process).trim();
  if (!TUTORIAL_STEPS.includes(process)) throw fail(Codes.SCRIPT_FAILED, 'The tutorial step is invalid.');
  if (process === 'HAD_MENU' && !(await menuQuery(user, false).first(MASTER))) return false;
  await advanceStep(user, process);
  return true;
});

// IxtetiaPageModel.TutorialConfig: the guide flags the app keeps in Profile.tutorial
// (TutorialFlagUpdater) and whether the nailist has open slots.
function tutorialOf(user, hasAvailableSlots) {
  const profile = profileOf(user);
  const stored = (profile && profile.get('tutorial')) || {};
  return {
    hasAvailableSlots: hasAvailableSlots ? 1 : 0,
    showedBasicInitialSettings: numberOr(stored.showedBasicInitialSettings, 0),
    showedPost: numberOr(stored.showedPost, 0),
    showedSchedule: numberOr(stored.showedSchedule, 0),
  };
}

// The page of a nailist (IxtetiaPageModel): user, salon, posts, menus, recommended menu, the free
// slots of the next 7 days (recommendSlots), review summary (reviews.statistics:
// countReview, totalAverage) and the tutorial flags.
async function ixtetiaPage(user, viewer) {
  const profile = profileOf(user);
  const own = viewer && viewer.id === user.id;
  const [userJson] = await topUsersJson([user], viewer || null);
  const postRows = await (own ? postQuery().equalTo('user', user) : postQuery().equalTo('user', user).notEqualTo('isPublic', false))
    .descending('createdAt').limit(12).find(MASTER);
  const menus = (await menuQuery(user, own).find(MASTER)).map(menuJson);
  const recommend = profile && profile.get('recommendMenu');
  const stats = (await reviewStats([user.id])).get(user.id) || {};
  const hasAvailableSlots = await countOpenDays(user);
  Object.assign(userJson, {
    email: own ? user.get('email') || null : null,
    phone: own ? user.get('phone') || null : null,
    birthday: own ? user.get('birthday') || null : null,
    avatarId: user.get('avatar') ? user.get('avatar').id : null,
    salonImageIds: (profile && profile.get('salonPhotoIds')) || [],
    tutorialProcess: user.get('tutorialProcess') || null,
    isSoldaDex: profileValue(user, 'isSoldaDex', false) === true,
    hasActiveMenu: menus.some(m => m.state === 'ACTIVE'),
    hasPost: postRows.length > 0,
    hasAvailableDay: hasAvailableSlots,
    CBStaffId: user.get('CBStaffId') || null,
  });
  return {
    user: userJson,
    salon: await salonJson(user),
    posts: await postsJson(postRows, viewer || null),
    menus,
    recommendMenu: recommend ? menus.find(m => m.objectId === recommend.id) || null : null,
    recommendSlots: await search.freeSlots(user, search.nextDays(7)),
    reviews: { statistics: { countReview: stats.countReview || 0, totalAverage: stats.totalAverage || 0 } },
    tutorial: tutorialOf(user, hasAvailableSlots),
    lockSchedule: profileValue(user, 'lockSchedule', false) === true,
    isFollowing: userJson.isFollowing === true,
  };
}

// Host / TabIxtetiaMenuFragment / EditProfileFragment2: {userId?} -> IxtetiaPageModel (own page
// when userId is missing).
define(F.getMyPageSideIxtetia, async request => {
  const id = request.params.userId || (request.user && request.user.id);
  if (!id) throw fail(Codes.SCRIPT_FAILED, 'Login required.');
  const user = await getUser(id);
  if (roleOf(user) !== 'IXTETIA') throw fail(Parse.Error.OBJECT_NOT_FOUND, 'This nailist does not exist.');
  return ixtetiaPage(user, request.user);
});

// ---------- menus ----------

async function saveMenu(request, menu) {
  const p = request.params;
  const title = text(p.title).trim();
  if (!title) throw fail(Codes.SCRIPT_FAILED, 'Please enter the menu name.');
  const price = Number(p.price);
  const time = Number(p.time);
  if (!(price >= 0) || !(time > 0)) throw fail(Codes.SCRIPT_FAILED, 'Please enter the price and the time.');
  menu.set({ title, price, time, detail: text(p.detail), repeatType: p.repeatType == null ? null : String(p.repeatType) });
  if (p.categoryId !== undefined) {
    const category = await menuCategory(p.categoryId);
    if (p.categoryId && !category) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The category does not exist.');
    menu.set('parentCategory', category || null);
    menu.set('category', category ? category.get('category') : null);
    menu.set('categoryJA', category ? category.get('categoryJA') : null);
    menu.set('isOption', !!category && category.get('type') === 'OPTION');
  }
  if (p.imageId) {
    const image = await getImage(p.imageId);
    if (!image) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The image does not exist.');
    menu.set('image', image);
  } else if (menu.has('image')) menu.unset('image');
  await menu.save(null, MASTER);
  return menu.id;
}

// AddMenuFragment: {title, price, time, detail?, imageId?, categoryId, isTutorialProcess, repeatType}
// -> the new menu id. It goes last in its list and is public.
define(F.createMenu, async request => {
  const user = requireIxtetia(request);
  const menu = new Parse.Object('Menu');
  const acl = new Parse.ACL();
  acl.setPublicReadAccess(true);
  acl.setWriteAccess(user.id, true);
  menu.setACL(acl);
  const last = await menuQuery(user, true).descending('position').first(MASTER);
  menu.set({ user, state: 'ACTIVE', position: (last ? numberOr(last.get('position'), 0) : 0) + 1 });
  const id = await saveMenu(request, menu);
  if (request.params.isTutorialProcess === true) await advanceStep(user, 'HAD_MENU');
  return id;
});

// AddMenuFragment in edit mode: the same keys + menuId -> the menu id.
define(F.updateMenu, async request => {
  const user = requireIxtetia(request);
  return saveMenu(request, await ownMenu(user, request.params.menuId));
});

// MenuApi.updateMenuStatus: {menuId, state ACTIVE | INACTIVE | DELETED} -> true.
define(F.UpdateStatusMenu, async request => {
  const user = requireIxtetia(request);
  const state = text(request.params.state).toUpperCase();
  if (!MENU_STATES.includes(state)) throw fail(Codes.SCRIPT_FAILED, 'The menu state is invalid.');
  const menu = await ownMenu(user, request.params.menuId);
  menu.set('state', state);
  await menu.save(null, MASTER);
  if (state !== 'ACTIVE') {
    const profile = profileOf(await getUser(user.id));
    if (profile && profile.get('recommendMenu') && profile.get('recommendMenu').id === menu.id) {
      profile.unset('recommendMenu');
      await profile.save(null, MASTER);
    }
  }
  return true;
});

// MenuApi.updatePositionMenus: {categoryId?, menuIds in their new order} -> true.
define(F.UpdatePositionMenus, async request => {
  const user = requireIxtetia(request);
  const ids = (request.params.menuIds || []).map(String);
  const rows = await menuQuery(user, true).containedIn('objectId', ids).find(MASTER);
  const byId = new Map(rows.map(m => [m.id, m]));
  if (rows.length !== new Set(ids).size) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'A menu does not exist.');
  ids.forEach((id, i) => byId.get(id).set('position', i + 1));
  await Parse.Object.saveAll(rows, MASTER);
  return true;
});

// CloudApi.setRecommendMenu (AddRecommendMenuActivity): {menuId} -> the menu id ("" clears it).
define(F.setRecommendMenu, async request => {
  const user = await me(request, true);
  const profile = profileOf(user);
  if (!request.params.menuId) {
    profile.unset('recommendMenu');
    await profile.save(null, MASTER);
    return '';
  }
  const menu = await ownMenu(user, request.params.menuId);
  if (menu.get('state') !== 'ACTIVE') throw fail(Codes.SCRIPT_FAILED, 'Only an active menu can be recommended.');
  profile.set('recommendMenu', menu);
  await profile.save(null, MASTER);
  return menu.id;
});

// MenuApi.getMenusByUser: {userId, isPreviewMode, language} -> [MenuCategory {objectId, category,
// categoryJA, title, menus}], one per category in MenuCategory order, after an untitled RECOMMEND
// group holding the nailist's recommended menu (TabIxtetiaMenuFragment lists it under its own
// header); the owner (not previewing) also sees inactive menus.
define(F.getMenusByUserV2, async request => {
  const user = await getUser(request.params.userId || (request.user && request.user.id));
  const own = request.user && request.user.id === user.id && request.params.isPreviewMode !== true;
  const menus = (await menuQuery(user, own).find(MASTER)).map(menuJson);
  const categories = await new Parse.Query('Menu').exists('type').ascending('position').limit(1000).find(MASTER);
  const ja = text(request.params.language).toLowerCase().startsWith('ja');
  const inCategory = (m, c) => (m.parentCategoryId ? m.parentCategoryId === c.id : m.category === c.get('category'));
  const groups = categories.map(c => ({
    objectId: c.id,
    category: c.get('category'),
    categoryJA: c.get('categoryJA'),
    title: ja ? c.get('categoryJA') : c.get('category'),
    type: c.get('type'),
    menus: menus.filter(m => inCategory(m, c)),
  }));
  const others = menus.filter(m => !categories.some(c => inCategory(m, c)));
  if (others.length) groups.push({ objectId: null, category: 'Other', categoryJA: 'その他', title: ja ? 'その他' : 'Other', type: 'OTHER', menus: others });
  const recommend = profileValue(user, 'recommendMenu', null);
  groups.unshift({ objectId: null, title: '', type: 'RECOMMEND', menus: menus.filter(m => recommend && m.objectId === recommend.id) });
  return groups.filter(g => g.menus.length);
});

// ---------- shifts ----------

// ScheduleFragment: {months: ["yyyy-MM"]} -> {scheduleByMonths: [{month, schedule: [{date, slots}],
// availableBookingTimeFrom: {date, slot}}], weekdays, hasAvailableSlots}. Past days are left out.
define(F.GetSchedule4IxtetiaV3, async request => {
  const user = await me(request, true);
  const today = localDay(new Date());
  const from = availableFrom(user);
  const months = (request.params.months || []).map(String).filter(m => /^\d{4}-\d{2}$/.test(m));
  const scheduleByMonths = [];
  for (const month of months) {
    const first = `${month}-01`;
    const last = addDays(new Date(Date.UTC(Number(month.slice(0, 4)), Number(month.slice(5, 7)), 1)).toISOString().slice(0, 10), -1);
    const start = first < today ? today : first;
    const schedule = start > last ? [] : await scheduleOfDays(user, start, last);
    scheduleByMonths.push({ month, schedule, availableBookingTimeFrom: from });
  }
  return {
    scheduleByMonths,
    weekdays: weekdaysOf(user),
    hasAvailableSlots: await countOpenDays(user),
  };
});

// ScheduleFetcher (IxtetiaBookingTabFragment): {} -> {ixtetiaSchedule: {month, schedule: [{date,
// slots}] for the next 14 days, availableBookingTimeFrom}, weekdays, tutorial (TutorialConfig)}.
define(F.getIxtetiaSchedule, async request => {
  const user = await me(request, true);
  const today = localDay(new Date());
  const schedule = await scheduleOfDays(user, today, addDays(today, 13));
  const from = availableFrom(user);
  return {
    ixtetiaSchedule: { month: today.slice(0, 7), schedule, availableBookingTimeFrom: from },
    weekdays: weekdaysOf(user),
    tutorial: tutorialOf(user, hasOpenSlot(schedule, from)),
  };
});

// CloudApi.updateSchedule: {dateSlots: [{slot, date, status (true closes)}]} -> the slots as saved.
// A slot with a booking stays as it is (status true).
define(F.UpdateScheduleByIxtetia, async request => {
  const user = await me(request, true);
  const items = (request.params.dateSlots || []).filter(i => i && /^\d{4}-\d{2}-\d{2}$/.test(String(i.date)) && /^\d{1,4}$/.test(String(i.slot)));
  if (!items.length) throw fail(Codes.SCRIPT_FAILED, 'No slot was given.');
  const dates = [...new Set(items.map(i => String(i.date)))].sort();
  const from = dates[0];
  const to = dates[dates.length - 1];
  const [rows, bookings] = await Promise.all([scheduleRows(user, from, to), bookingsByDay(user, from, to)]);
  const weekdays = weekdaysOf(user);
  const touched = new Map();
  const result = items.map(item => {
    const date = String(item.date);
    const slot = String(Number(item.slot));
    const current = daySlots(weekdays, date, rows.get(date), bookings.get(date));
    if (current[slot] && typeof current[slot] === 'object') return { slot: Number(slot), date, status: true };
    let row = rows.get(date);
    if (!row) {
      row = new Parse.Object('ScheduleDay');
      row.set({ ixtetia: user, date, slots: {} });
      rows.set(date, row);
    }
    const slots = Object.assign({}, row.get('slots') || {});
    slots[slot] = item.status === true;
    row.set('slots', slots);
    touched.set(date, row);
    return { slot: Number(slot), date, status: item.status === true };
  });
  if (touched.size) await Parse.Object.saveAll([...touched.values()], MASTER);
  return result;
});

// CloudApi.getWeekdaysForProfile: {} -> {weekdays: {monday: {key, openTime, closeTime, isOff}, ..}}.
define(F.getWeekdaysInProfileForIxtetiaV2, async request => {
  const user = await me(request, true);
  return { weekdays: weekdaysOf(user) };
});

// SettingDialog (CloudApi.updateWorkTime): {weekdays: {monday: {openTime, closeTime, isOff}, ..}},
// only the changed days and fields -> {weekdays}. The Profile keeps the week and hasSchedule; openTime / closeTime hold the widest
// hours (ScheduleFragment reads them).
define(F.updateWorkTime4IxtetiaV3, async request => {
  const user = await me(request, true);
  const given = request.params.weekdays;
  if (!given || typeof given !== 'object') throw fail(Codes.SCRIPT_FAILED, 'weekdays is required.');
  const weekdays = weekdaysOf(user);
  WEEKDAYS.forEach(key => {
    const day = given[key];
    if (!day) return;
    const open = numberOr(day.openTime, weekdays[key].openTime);
    const close = numberOr(day.closeTime, weekdays[key].closeTime);
    if (open % 100 >= 60 || close % 100 >= 60 || open >= close || close > 2400) {
      throw fail(Codes.SCRIPT_FAILED, `The hours of ${key} are invalid.`);
    }
    weekdays[key] = { openTime: open, closeTime: close, isOff: day.isOff == null ? weekdays[key].isOff : day.isOff === true };
  });
  const stored = {};
  WEEKDAYS.forEach(key => { stored[key] = { openTime: weekdays[key].openTime, closeTime: weekdays[key].closeTime, isOff: weekdays[key].isOff }; });
  const open = Object.values(stored).filter(d => !d.isOff);
  const profile = profileOf(user);
  profile.set({
    weekdays: stored,
    hasSchedule: true,
    openTime: open.length ? Math.min(...open.map(d => d.openTime)) : DEFAULT_OPEN,
    closeTime: open.length ? Math.max(...open.map(d => d.closeTime)) : DEFAULT_CLOSE,
  });
  await profile.save(null, MASTER);
  if (user.get('tutorialProcess') === 'HAD_MENU') await advanceStep(user, 'UPDATED_SCHEDULE');
  return { weekdays: weekdaysOf(await getUser(user.id)) };
});

// ---------- direct booking ----------

// IxtetiaApi.getSoldaDexStatus / CloudApi.getSoldaDexStatus: {userId} -> Boolean.
define(F.GetStatusSoldaDexForIxtetia, async request => {
  const user = await getUser(request.params.userId || requireUser(request).id);
  return profileValue(user, 'isSoldaDex', false) === true;
});

// SettingSoldaDexFragment (UpdateSoldaDexStatus reads the answer as a map; an "error" entry is a refusal):
// {isSoldaDex} -> {isSoldaDex: saved value}.
define(F.UpdateStatusSoldaDexForIxtetia, async request => {
  const user = await me(request, true);
  const profile = profileOf(user);
  profile.set('isSoldaDex', request.params.isSoldaDex === true);
  await profile.save(null, MASTER);
  return { isSoldaDex: profile.get('isSoldaDex') };
});

// ---------- auto message on confirmation ----------

// AutoMessageFragment: {} -> {status, message}.
define(F.GetIxtetiaMessageBooked, async request => {
  const user = requireIxtetia(request);
  return { status: user.get('messageBookedStatus') === true, message: user.get('messageBooked') || '' };
});

// InputAutoMessageFragment: {status, message} -> true. Turning it on needs a message.
define(F.SetIxtetiaMessageBooked, async request => {
  const user = requireIxtetia(request);
  const status = request.params.status === true;
  const message = text(request.params.message).trim();
  if (status && !message) throw fail(Codes.SCRIPT_FAILED, 'Please enter the message.');
  if (message.length > 1000) throw fail(Codes.SCRIPT_FAILED, 'The message is too long.');
  user.set({ messageBookedStatus: status, messageBooked: message });
  await user.save(null, MASTER);
  return true;
});

// ---------- salon-board invitations ----------

// SalonInvitationFragment: {} -> the newest unanswered SALONBOARD_INVITATION notification
// (TimelineWrapper); 141 with a message to show when none has arrived (the screen would open the
// answer screen on any result).
define(F.GetLatestJoinSalonInvitation, async request => {
  const user = requireIxtetia(request);
  const row = await notifications.timelineQuery(user)
    .equalTo('contentType', 'SALONBOARD_INVITATION')
    .doesNotExist('answer')
    .descending('createdAt')
    .first(MASTER);
  if (!row) throw fail(Codes.SCRIPT_FAILED, 'No invitation from a salon has arrived yet.');
  return notifications.timelineJson(row);
});

// AcceptSalonInvitationFragment (JoinSalonInvitationFunction): {timelineId, staffId, identity,
// salonName, rejected?} -> {success, status}. Accepting links the account to the salon-board staff
// id (CBStaffId); either answer closes the invitation.
define(F.ResponseJoinSalonInvitation, async request => {
  const user = requireIxtetia(request);
  const p = request.params;
  const row = await notifications.timelineQuery(user).get(String(p.timelineId || ''), MASTER).catch(() => null);
  if (!row || row.get('contentType') !== 'SALONBOARD_INVITATION') throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The invitation does not exist.');
  if (row.get('answer')) throw fail(Codes.SCRIPT_FAILED, 'This invitation has already been answered.');
  const params = row.get('params') || {};
  if (p.staffId && params.staffId && String(p.staffId) !== String(params.staffId)) throw fail(Codes.SCRIPT_FAILED, 'The invitation does not match.');
  const rejected = p.rejected === true;
  row.set({ answer: rejected ? 'REJECTED' : 'ACCEPTED', isRead: true });
  await row.save(null, MASTER);
  if (!rejected) {
    user.set('CBStaffId', String(params.staffId || p.staffId || ''));
    user.set('staffSettings', { identity: params.identity || p.identity || null, salonName: params.salonName || p.salonName || null, joinedAt: new Date().toISOString() });
    await user.save(null, MASTER);
  }
  return { success: true, status: rejected ? 'REJECTED' : 'ACCEPTED' };
});

// ---------- insight ----------

async function countBetween(className, field, user, from, to, extra) {
  const query = new Parse.Query(className);
  query.equalTo(field, user);
  if (from) query.greaterThanOrEqualTo('createdAt', from);
  if (to) query.lessThan('createdAt', to);
  if (extra) extra(query);
  return query.count(MASTER);
}

// Confirmed bookings per nailist id, made in the 30 days before `at`.
async function bookingCounts(at) {
  const rows = await new Parse.Query('Booking').containedIn('status', ['CONFIRMED', 'WAITING_DONE', 'DONE'])
    .greaterThanOrEqualTo('createdAt', new Date(at.getTime() - 30 * DAY)).lessThan('createdAt', at)
    .exists('ixtetia').select(['ixtetia']).limit(100000).find(MASTER);
  const counts = new Map();
  for (const r of rows) counts.set(r.get('ixtetia').id, (counts.get(r.get('ixtetia').id) || 0) + 1);
  return counts;
}

// IxtetiaAreaRanking {wards, province, country}: for the salon's ward, its prefecture and its region,
// the nailist's place among the nailists whose salon is there by the bookings of the last 30 days
// (1 + how many have more), how many they are, and how many places it rose since yesterday; null
// without a salon area.
async function areaRanking(user, now) {
  const ward = profileValue(user, 'salonArea', null);
  if (!ward || !ward.get) return null;
  const chain = area => {
    const parent = area && area.get('parent');
    return [area && area.id, parent && parent.id, parent && parent.get && parent.get('parent') && parent.get('parent').id];
  };
  const profiles = await new Parse.Query('Profile').exists('salonArea').exists('user').include('salonArea.parent').limit(100000).find(MASTER);
  const nailists = profiles.map(p => ({ id: p.get('user').id, chain: chain(p.get('salonArea')) }));
  const mine = chain(ward);
  const areas = await new Parse.Query('Area').containedIn('objectId', mine.filter(Boolean)).find(MASTER);
  const [today, yesterday] = [await bookingCounts(now), await bookingCounts(new Date(now.getTime() - DAY))];
  const level = (i, key) => {
    const area = areas.find(a => a.id === mine[i]);
    if (!area) return null;
    const peers = nailists.filter(n => n.chain[i] === mine[i]);
    const place = counts => 1 + peers.filter(n => (counts.get(n.id) || 0) > (counts.get(user.id) || 0)).length;
    return { name: area.get(key) || '', ranking: place(today), total: peers.length, comparisonResult: place(yesterday) - place(today) };
  };
  return { wards: level(0, 'wards'), province: level(1, 'province'), country: level(2, 'region') };
}

// The insight screen's banner (detailScreen, a PromotionPopup {objectId, bannerImage, linkTo} that opens
// its link): the active Banner row at position INSIGHT for nailists inside its dates, highest priority
// first; null without one.
async function insightBanner() {
  const [banner] = await search.activeBanners('INSIGHT', 'IXTETIA');
  return banner ? { objectId: banner.id, bannerImage: fileUrl(banner.get('bannerImage')), linkTo: banner.get('linkTo') || null } : null;
}

// InsightFragment (InsightApi.getIxtetiaInsight): {ixtetiaId} -> IxtetiaInsight.
define(F.GetIxtetiaInsight, async request => {
  const viewer = requireUser(request);
  const user = await getUser(request.params.ixtetiaId || viewer.id);
  if (user.id !== viewer.id) throw fail(Codes.SCRIPT_FAILED, 'You can only see your own insight.');
  const now = new Date();
  const d30 = new Date(now.getTime() - 30 * DAY);
  const d60 = new Date(now.getTime() - 60 * DAY);
  const bookings = await countBetween('Booking', 'ixtetia', user, d30, null, q => q.containedIn('status', ['CONFIRMED', 'WAITING_DONE', 'DONE']));
  const followersNow = await countBetween('Follow', 'target', user);
  const followersNew = await countBetween('Follow', 'target', user, d30, null);
  const followersBefore = await countBetween('Follow', 'target', user, d60, d30);
  const posts = await postQuery().equalTo('user', user).limit(10000).find(MASTER);
  const likes = posts.reduce((sum, p) => sum + numberOr(p.get('bookmarkCount'), 0), 0);
  const top = posts.slice().sort((a, b) => numberOr(b.get('bookmarkCount'), 0) - numberOr(a.get('bookmarkCount'), 0)).slice(0, 3);
  const reviews = await new Parse.Query('Review').equalTo('ixtetia', user).notEqualTo('isPublic', false).limit(10000).find(MASTER);
  const avg = key => (reviews.length ? Math.round(reviews.reduce((s, r) => s + numberOr(r.get(key), 0), 0) / reviews.length * 10) / 10 : 0);
  const stars = [5, 4, 3, 2, 1].map(n => (reviews.length ? reviews.filter(r => Math.round(numberOr(r.get('averageRating'), 0)) === n).length / reviews.length : 0));
  const viewsNow = await new Parse.Query('IxtetiaView').equalTo('ixtetia', user).greaterThanOrEqualTo('viewedAt', d30).count(MASTER);
  const viewsBefore = await new Parse.Query('IxtetiaView').equalTo('ixtetia', user).greaterThanOrEqualTo('viewedAt', d60).lessThan('viewedAt', d30).count(MASTER);
  return {
    status: true,
    rankingAreaObject: await areaRanking(user, now),
    numberOfBooking30Days: bookings,
    numberOfViewMyPage: { total: viewsNow, comparisonResult: viewsNow - viewsBefore },
    numberOfLikePost: likes,
    follower: { total: followersNow, comparisonResult: followersNew - followersBefore },
    nailDesign: { total: posts.length, topNailDesign: await postsJson(top, viewer) },
    review: {
      totalAverage: avg('averageRating'), countReview: reviews.length,
      averageSkillRating: avg('skillsRating'), averageServiceRating: avg('serviceRating'), averagePriceRating: avg('priceRating'),
      starPercentage: { five: stars[0], four: stars[1], three: stars[2], two: stars[3], one: stars[4] },
    },
    detailScreen: await insightBanner(),
  };
});

// DesignInsightFragment: {ixtetiaId, page, limit, number?, unit? (DAY | WEEK | MONTH | YEAR),
// statisticType (POST_VIEW | POST_LIKE), orderBy (count | createdAt)} -> [PostDetail + count], most
// first (newest first by createdAt). The period limits the posts to those made within it; count is
// the post's views or likes.
define(F.GetPostListWithStatistic, async request => {
  const viewer = requireUser(request);
  const p = request.params;
  const user = await getUser(p.ixtetiaId || viewer.id);
  if (user.id !== viewer.id) throw fail(Codes.SCRIPT_FAILED, 'You can only see your own insight.');
  const query = postQuery().equalTo('user', user);
  const unitDays = { DAY: 1, WEEK: 7, MONTH: 30, YEAR: 365 }[text(p.unit).toUpperCase()];
  if (unitDays && p.number > 0) query.greaterThanOrEqualTo('createdAt', new Date(Date.now() - p.number * unitDays * DAY));
  const field = text(p.statisticType) === 'POST_VIEW' ? 'viewCount' : 'bookmarkCount';
  if (text(p.orderBy) !== 'createdAt') query.descending(field);
  query.addDescending('createdAt');
  posts.paging(query, p, 20);
  const rows = await query.find(MASTER);
  const list = await postsJson(rows, viewer);
  return list.map((post, i) => Object.assign(post, { count: numberOr(rows[i].get(field), 0) }));
});

// ---------- MainActivity badges ----------

// {} -> the requests waiting for the nailist's answer.
define(F.CountRequestBooking4Ixtetia, async request => {
  const user = requireUser(request);
  const query = new Parse.Query('Booking');
  query.equalTo('ixtetia', user);
  query.equalTo('status', 'REQUESTED');
  query.greaterThan('expiredDate', new Date());
  return query.count(MASTER);
});

// {} -> the nailist's confirmed bookings not yet seen (confirmed since the last reset and unread).
define(F.countBadgeConfirmed4Ixtetia, async request => {
  const user = requireUser(request);
  const query = new Parse.Query('Booking');
  query.equalTo('ixtetia', user);
  query.equalTo('status', 'CONFIRMED');
  query.notEqualTo('isReadByIxtetia', true);
  const seen = user.get('badgeConfirmedSeenAt');
  if (seen) query.greaterThan('updatedAt', seen);
  return query.count(MASTER);
});

// CouponPromotionFunction (NotificationApi.resetBadgeConfirmed): {} -> true.
define(F.resetBadgeConfirmed4Ixtetia, async request => {
  const user = requireUser(request);
  user.set('badgeConfirmedSeenAt', new Date());
  await user.save(null, MASTER);
  return true;
});

module.exports = { salonJson, ixtetiaPage };
