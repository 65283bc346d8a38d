// Local stand-in for the app's back end: cloud functions of searching nailists, for its
// Android callers: the customer home list (HomeFragment2 -> CloudApi.searchIxtetiaByAreas, banners),
// the filter sheet search (SearchFilterSheet -> CloudApi.searchAdvancedIxtetia, menu categories),
// keyword and station search with its history (SearchIxtetiaByKeywordFragment, SearchRepository,
// SearchHistoryApi), area / line / station pickers (AreaListFragment, EditAreaFragment,
// StationLinesFragment, StationsFragment, LocationApi), nearby search (SearchNearbyIxtetiaFragment)
// and the nailist's public page (IxtetiaPageNewActivity / SalonFragment -> getMyPageSideCustomer,
// GetDeepLinkToShare).
//
// Nailists are active IXTETIA _User rows with a Profile (auth.js) {salonName, salonArea (Area),
// salonStation (Station) or salonStationId, salonStationWalkingMinutes, geo (GeoPoint), salonTypeIds,
// isSoldaDex, isPrivate}. Stations are ../seed-stations.js rows, areas ../seed-areas.js rows. Menu
// categories are Menu rows with a type (AddMenuFragment lists them: NORMAL categories and the OPTION
// one) {type, category, categoryJA, position}, created when missing; a nailist's menu points at its
// category with parentCategory.
// Histories: _User.historySearchIxtetiaIds, historyAreaIds, historyStationIds (newest first).
// Home banners: Banner rows {position: TOP_HOME, bannerImage, rectBannerImage, linkTo, eventId,
// eventName, isActive, priority, startDate, endDate, roles}.
'use strict';

const F = require('./names');
const schema = require('./schema');
const settings = require('../settings');
const posts = require('./posts');
const { availableDays } = require('./booking');
const { ensureStations } = require('../seed-stations');
const { ensureAreas } = require('../seed-areas');
const {
  MASTER, Codes, define, requireUser, roleOf, escapeRegex, fileUrl, numberOr, profileOf, profileValue,
} = require('./util');

const {
  pageOf, userQuery, getUser, usersByIds, topUserJson, followCounts,
  reviewStats, followedIds, postQuery, postsJson, visible, expandAreas, idOf, userPtr,
} = posts;

const READ_ONLY = {
  find: { '*': true }, count: { '*': true }, get: { '*': true },
  create: {}, update: {}, delete: {}, addField: {}, protectedFields: {},
};
schema.definitions.push(
  {
    className: 'Station',
    fields: {
      code: { type: 'String' }, name: { type: 'String' }, prefectureCode: { type: 'String' }, postalCode: { type: 'String' },
      lineCode: { type: 'String' }, lineName: { type: 'String' }, groupCode: { type: 'String' }, position: { type: 'Number' },
      geo: { type: 'GeoPoint' },
    },
    classLevelPermissions: READ_ONLY,
  },
  {
    className: 'Banner',
    fields: {
      position: { type: 'String' }, isActive: { type: 'Boolean' }, priority: { type: 'Number' },
      startDate: { type: 'Date' }, endDate: { type: 'Date' }, roles: { type: 'Array' },
    },
    classLevelPermissions: READ_ONLY,
  },
  {
    className: 'Profile',
    fields: {
      salonStation: { type: 'Pointer', targetClass: 'Station' }, salonStationId: { type: 'String' },
      geo: { type: 'GeoPoint' }, salonTypeIds: { type: 'Array' }, salonName: { type: 'String' },
    },
  },
  {
    className: '_User',
    fields: { historySearchIxtetiaIds: { type: 'Array' }, historyAreaIds: { type: 'Array' }, historyStationIds: { type: 'Array' } },
  }
);

const MENU_CATEGORIES = [
  ['NORMAL', 'Hand gel', 'ハンドジェル'], ['NORMAL', 'Foot gel', 'フットジェル'], ['NORMAL', 'Polish', 'ポリッシュ'],
  ['NORMAL', 'Sculpture', 'スカルプ'], ['NORMAL', 'Care', 'ケア'], ['NORMAL', 'Off', 'オフ'], ['OPTION', 'Option', 'オプション'],
];
const MAX_HISTORY_IDS = 100;
const RECOMMENDATION_STEP = 5; // ordinary nailists between two recommended ones
const RECOMMEND_POSTS_PER_USER = 9; // a full row; IxtetiaAdapter then pages with GetHasMorePosts
const NEARBY_FALLBACK = 20; // nearest nailists shown when none is inside the radius
const E_NONE_NEARBY = 9022;
const DEFAULT_SPEND_TIME = 60; // minutes a slot must hold to count as free
const JST = 9 * 60 * 60 * 1000;

const today = () => new Date(Date.now() + JST).toISOString().slice(0, 10);

// ---------- stations ----------

async function stationRows(where) {
  await ensureStations();
  const query = new Parse.Query('Station');
  query.exists('code');
  if (where) where(query);
  query.ascending('position');
  query.limit(10000);
  return query.find(MASTER);
}

// Ids of the same stations on every line (a station chosen on one line matches all its lines).
async function sameStationIds(ids) {
  ids = (ids || []).map(idOf).filter(Boolean);
  if (!ids.length) return [];
  const chosen = await stationRows(q => q.containedIn('objectId', ids));
  const groups = [...new Set(chosen.map(s => s.get('groupCode')))];
  const all = await stationRows(q => q.containedIn('groupCode', groups));
  return [...new Set(ids.concat(all.map(s => s.id)))];
}

function splitCodes(value) {
  if (Array.isArray(value)) return value.map(String).filter(Boolean);
  return String(value || '').split(',').map(s => s.trim()).filter(Boolean);
}

// Active nailists' salons per station group.
async function salonsByStationGroup() {
  const profiles = await ixtetiaProfiles();
  const stations = await stationRows();
  const groupOf = new Map(stations.map(s => [s.id, s.get('groupCode')]));
  const counts = new Map();
  profiles.forEach(p => {
    const group = groupOf.get(stationIdOf(p));
    if (group) counts.set(group, (counts.get(group) || 0) + 1);
  });
  return counts;
}

function stationJson(station, siblings, counts) {
  const same = siblings.filter(s => s.get('groupCode') === station.get('groupCode'));
  return {
    objectId: station.id,
    name: station.get('name'),
    postalCode: station.get('postalCode') || '',
    prefectureCode: station.get('prefectureCode') || '',
    suffixName: '',
    lineName: station.get('lineName') || '',
    numOfIxtetia: counts ? counts.get(station.get('groupCode')) || 0 : 0,
    lineCodes: same.map(s => s.get('lineCode')),
    lineNames: same.map(s => s.get('lineName')),
    stationIds: same.map(s => s.id),
  };
}

async function stationsJson(stations) {
  const groups = [...new Set(stations.map(s => s.get('groupCode')))];
  const siblings = groups.length ? await stationRows(q => q.containedIn('groupCode', groups)) : [];
  const counts = await salonsByStationGroup();
  return stations.map(s => stationJson(s, siblings, counts));
}

// StationLinesFragment / filter sheet: {getAll, prefectureCodes ("13" or "13,14")} -> the lines
// running in those prefectures (all lines when getAll and no code) as StationModel {objectId: line
// code, name: line name, prefectureCode, numOfIxtetia}.
define(F.GetLinesList, async request => {
  const codes = splitCodes(request.params.prefectureCodes);
  if (!codes.length && request.params.getAll !== true) return [];
  const stations = await stationRows(q => { if (codes.length) q.containedIn('prefectureCode', codes); });
  const counts = await salonsByStationGroup();
  const lines = new Map();
  stations.forEach(s => {
    const code = s.get('lineCode');
    if (!lines.has(code)) {
      lines.set(code, { objectId: code, name: s.get('lineName'), prefectureCode: s.get('prefectureCode'), lineName: s.get('lineName'), numOfIxtetia: 0, groups: new Set() });
    }
    lines.get(code).groups.add(s.get('groupCode'));
  });
  return [...lines.values()].map(({ groups, ...line }) => {
    line.numOfIxtetia = [...groups].reduce((sum, g) => sum + (counts.get(g) || 0), 0);
    return line;
  });
});

// StationsFragment / filter sheet: {prefectureCodes, lineCodes} -> the stations of those lines in
// those prefectures, in line order (StationModel).
define(F.GetStationsList, async request => {
  const prefectures = splitCodes(request.params.prefectureCodes);
  const lines = splitCodes(request.params.lineCodes);
  if (!prefectures.length && !lines.length) return [];
  const stations = await stationRows(q => {
    if (prefectures.length) q.containedIn('prefectureCode', prefectures);
    if (lines.length) q.containedIn('lineCode', lines);
  });
  return stationsJson(stations);
});

// ---------- areas and categories ----------

// EditAreaFragment: {provinceId (prefecture Area id), page, limit} -> the prefecture's areas (Area).
define(F.GetWardsOfProvince, async request => {
  await ensureAreas();
  const query = new Parse.Query('Area');
  query.equalTo('parent', { __type: 'Pointer', className: 'Area', objectId: String(request.params.provinceId || '') });
  query.ascending('position');
  posts.paging(query, request.params, 100);
  return query.find(MASTER);
});

// EditAreaFragment: {page, limit} -> the prefectures (Area rows of type PREFECTURE) in JIS code
// order; the screen lists the wards of the first one (GetWardsOfProvince).
define(F.GetProvinces, async request => {
  await ensureAreas();
  const query = new Parse.Query('Area');
  query.equalTo('type', 'PREFECTURE');
  query.ascending('prefectureCode');
  posts.paging(query, request.params, 100);
  return query.find(MASTER);
});

async function ensureMenuCategories() {
  const existing = await new Parse.Query('Menu').exists('type').limit(1000).find(MASTER);
  const have = new Set(existing.map(c => `${c.get('type')}|${c.get('category')}`));
  const missing = MENU_CATEGORIES.map(([type, category, categoryJA], position) => ({ type, category, categoryJA, position: position + 1 }))
    .filter(c => !have.has(`${c.type}|${c.category}`)).map(c => {
      const row = new Parse.Object('Menu');
      const acl = new Parse.ACL();
      acl.setPublicReadAccess(true);
      row.setACL(acl);
      row.set(c);
      return row;
    });
  if (missing.length) await Parse.Object.saveAll(missing, MASTER);
}

// AddMenuFragment queries the Menu categories itself: they exist before any client query.
Parse.Cloud.beforeFind('Menu', async request => {
  if (!request.master) await ensureMenuCategories();
});

// FilterPostFragment / SearchFilterSheet: {} -> [MenuCategory {objectId, category, categoryJA}]:
// the NORMAL category rows in order.
define(F.getNormalMenuCategories, async () => {
  await ensureMenuCategories();
  const rows = await new Parse.Query('Menu').equalTo('type', 'NORMAL').ascending('position').limit(1000).find(MASTER);
  return rows.map(c => ({ objectId: c.id, category: c.get('category'), categoryJA: c.get('categoryJA') }));
});

// ---------- nailists ----------

async function ixtetiaProfiles() {
  const users = new Parse.Query(Parse.User);
  users.equalTo('role', 'IXTETIA');
  users.equalTo('status', 'ACTIVE');
  const query = new Parse.Query('Profile');
  query.matchesQuery('user', users);
  query.limit(100000);
  return query.find(MASTER);
}

function stationIdOf(profile) {
  const station = profile && profile.get('salonStation');
  return (station && station.id) || (profile && profile.get('salonStationId')) || null;
}

// Active nailists (with Profile, salonArea, salonStation) matching the filters.
async function findIxtetias(params) {
  const query = userQuery();
  query.include('profile.salonStation');
  query.equalTo('role', 'IXTETIA');
  query.equalTo('status', 'ACTIVE');
  query.exists('profile');
  query.limit(100000);
  let users = await query.find(MASTER);
  const areas = (params.areas || []).map(idOf).filter(Boolean);
  const stationList = (params.stationList || []).map(idOf).filter(Boolean);
  if (areas.length || stationList.length) {
    // Areas and stations together: a salon in one of the areas or near one of the stations.
    const areaIds = new Set(areas.length ? await expandAreas(areas) : []);
    const stationIds = new Set(await sameStationIds(stationList));
    users = users.filter(u => {
      const p = profileOf(u);
      const area = p && p.get('salonArea');
      return (area && areaIds.has(area.id)) || stationIds.has(stationIdOf(p));
    });
  }
  if (params.isSoldaDex === true) users = users.filter(u => profileValue(u, 'isSoldaDex', false) === true);
  const salonTypes = (params.salonTypes || []).concat(params.systemSalonTypes || []).map(idOf).filter(Boolean);
  if (salonTypes.length) {
    users = users.filter(u => (profileValue(u, 'salonTypeIds', []) || []).some(id => salonTypes.includes(idOf(id))));
  }
  if (params.menuCategory) {
    const menuIds = new Set(await posts.menuIdsWhere({ categories: [String(params.menuCategory)], minPrice: params.minPrice, maxPrice: params.maxPrice }));
    const menus = await new Parse.Query('Menu').containedIn('objectId', [...menuIds]).notContainedIn('state', ['DELETED', 'INACTIVE']).exists('user').select(['user']).limit(100000).find(MASTER);
    const owners = new Set(menus.map(m => m.get('user') && m.get('user').id));
    users = users.filter(u => owners.has(u.id));
  }
  return users;
}

// Free slots per day ("yyyy-MM-dd") of a nailist.
async function freeSlots(user, dates) {
  const result = [];
  for (const date of dates) {
    const [day] = await availableDays(user, date, 1, DEFAULT_SPEND_TIME);
    const value = Object.values(day.slots).filter(taken => taken === false).length;
    result.push({ date, display: value > 0 ? '○' : '×', value });
  }
  return result;
}

function nextDays(n) {
  const start = new Date(`${today()}T00:00:00Z`).getTime();
  return Array.from({ length: n }, (_, i) => new Date(start + i * 86400000).toISOString().slice(0, 10));
}

async function withDates(users, dates) {
  if (!dates || !dates.length) return users;
  const kept = [];
  for (const u of users) if ((await freeSlots(u, dates)).some(d => d.value > 0)) kept.push(u);
  return kept;
}

// SearchIxtetiaItem JSON for a page of nailists, with their first posts, salon station and slots.
async function ixtetiasJson(users, me, { dates, getAllRecommendSlots } = {}) {
  const ids = users.map(u => u.id);
  const [counts, stats, following] = await Promise.all([followCounts(ids), reviewStats(ids), followedIds(me, ids)]);
  const menus = ids.length
    ? await new Parse.Query('Menu').containedIn('user', ids.map(userPtr)).notContainedIn('state', ['DELETED', 'INACTIVE']).select(['user']).limit(100000).find(MASTER)
    : [];
  const result = [];
  for (const u of users) {
    const json = topUserJson(u, { counts, stats, following });
    const own = await posts.ixtetiaPosts(u, me);
    json.recommendPosts = await postsJson(own.slice(0, RECOMMEND_POSTS_PER_USER), me);
    json.hasPost = own.length > 0;
    json.hasActiveMenu = menus.some(m => m.get('user').id === u.id);
    const profile = profileOf(u);
    const station = profile && profile.get('salonStation');
    json.salonStationName = (station && station.get && station.get('name')) || (profile && profile.get('salonStationName')) || null;
    json.salonStationWalkingMinutes = profile && profile.get('salonStationWalkingMinutes') != null ? Number(profile.get('salonStationWalkingMinutes')) : null;
    if ((dates && dates.length) || getAllRecommendSlots) {
      json.slotBySelectedDates = await freeSlots(u, dates && dates.length ? dates : nextDays(7));
      json.hasAvailableDay = json.slotBySelectedDates.some(d => d.value > 0);
    }
    result.push(json);
  }
  return result;
}

// The order of a list: RANKING (reviews, then followers), UPCOMING (newest nailists first),
// RECOMMEND (posts and followers, then reviews).
async function sortIxtetias(users, sortBy) {
  const ids = users.map(u => u.id);
  const [counts, stats] = await Promise.all([followCounts(ids), reviewStats(ids)]);
  const postCount = new Map();
  if (ids.length) {
    (await new Parse.Query('Post').containedIn('user', ids.map(userPtr)).notEqualTo('isPublic', false).select(['user']).limit(100000).find(MASTER))
      .forEach(p => postCount.set(p.get('user').id, (postCount.get(p.get('user').id) || 0) + 1));
  }
  const rank = u => stats.get(u.id).totalAverage * Math.log2(2 + stats.get(u.id).countReview);
  const popular = u => (postCount.get(u.id) || 0) + 2 * counts.get(u.id).followerCount;
  const byKey = {
    RANKING: (a, b) => rank(b) - rank(a) || counts.get(b.id).followerCount - counts.get(a.id).followerCount,
    UPCOMING: (a, b) => b.createdAt - a.createdAt,
    RECOMMEND: (a, b) => popular(b) - popular(a) || rank(b) - rank(a),
  };
  return users.sort((a, b) => (byKey[sortBy] || byKey.RECOMMEND)(a, b) || a.id.localeCompare(b.id));
}

// Search result {users, recommendations, recommendationStep}: recommendations are the nailists with
// recommended posts (recommPaging {page (from 0), limit}); users a page of the rest.
async function searchResult(request) {
  const params = request.params;
  const me = request.user || null;
  const sortBy = String(params.sortBy || 'RECOMMEND').toUpperCase();
  // "yyyy-MM-dd" (also "yyyy/MM/dd") days the customer picked (SearchDatePickerFragment).
  const dates = (params.dates || []).map(d => String(d).replace(/\//g, '-')).filter(d => /^\d{4}-\d{2}-\d{2}/.test(d)).map(d => d.slice(0, 10));
  let users = await withDates(await findIxtetias(params), dates);
  users = await sortIxtetias(users, sortBy);
  const options = { dates, getAllRecommendSlots: params.getAllRecommendSlots === true };
  const result = { users: [], recommendations: [], recommendationStep: RECOMMENDATION_STEP };
  if (params.recommIncluded === true) {
    const recommended = users.filter(u => (u.get('recommendPostIds') || []).length);
    const paging = params.recommPaging || {};
    const limit = Math.max(1, numberOr(paging.limit, 5));
    const page = Math.max(0, numberOr(paging.page, 0));
    result.recommendations = await ixtetiasJson(recommended.slice(page * limit, (page + 1) * limit), me, options);
  }
  result.users = await ixtetiasJson(pageOf(users, params, 20), me, options);
  return result;
}

// HomeFragment2: {page, limit, sortBy RECOMMEND|RANKING|UPCOMING, areas?, stationList?, dates?,
// recommIncluded?, recommPaging?, getAllRecommendSlots} -> {users, recommendations, recommendationStep}.
define(F.SearchIxtetiaByAreas, searchResult);

// SearchFilterSheet: the same, with salonTypes, systemSalonTypes, menuCategory + minPrice/maxPrice,
// isSoldaDex.
define(F.AdvancedSearchIxtetiaV3, searchResult);

// SearchNearbyIxtetiaFragment: {page, limit, location {latitude, longitude}, maxDistance (km)} ->
// {users (nearest first), code, error}: with nobody inside the radius, the nearest nailists and
// code 9022 with a message ("{radius}" is filled in by the app).
define(F.searchIxtetiaNearLocation, async request => {
  const location = request.params.location || {};
  const lat = Number(location.latitude);
  const lng = Number(location.longitude);
  if (isNaN(lat) || isNaN(lng)) throw new Parse.Error(Codes.SCRIPT_FAILED, 'The location is missing.');
  const origin = new Parse.GeoPoint(lat, lng);
  const radius = numberOr(request.params.maxDistance, 3);
  const users = (await findIxtetias({})).filter(u => profileValue(u, 'geo', null))
    .map(u => ({ u, km: origin.kilometersTo(profileValue(u, 'geo', null)) }))
    .sort((a, b) => a.km - b.km);
  const inside = users.filter(x => x.km <= radius);
  const list = inside.length ? inside : users.slice(0, NEARBY_FALLBACK);
  const json = await ixtetiasJson(pageOf(list.map(x => x.u), request.params, 20), request.user);
  const distance = new Map(list.map(x => [x.u.id, x.km]));
  json.forEach(j => { j.distance = Math.round(distance.get(j.objectId) * 100) / 100; });
  if (inside.length) return { users: json, code: 0 };
  return {
    users: json,
    code: E_NONE_NEARBY,
    error: { en: 'No nailist within {radius} km. The nearest nailists are shown.', ja: '{radius}km以内にネイリストがいません。近くのネイリストを表示しています。' },
  };
});

// ---------- keyword search and history ----------

function areaJson(area, counts) {
  const parent = area.get('parent');
  return {
    objectId: area.id,
    wards: area.get('wards') || area.get('province') || area.get('region') || '',
    numOfSalons: counts.get(area.id) || 0,
    prefectureId: parent ? parent.id : '',
    province: (parent && parent.get && parent.get('province')) || area.get('province') || '',
  };
}

async function areaCounts() {
  const counts = new Map();
  (await ixtetiaProfiles()).forEach(p => {
    const area = p.get('salonArea');
    if (area) counts.set(area.id, (counts.get(area.id) || 0) + 1);
  });
  return counts;
}

async function areasJson(ids) {
  if (!ids.length) return [];
  const query = new Parse.Query('Area');
  query.containedIn('objectId', ids);
  query.include('parent');
  const byId = new Map((await query.find(MASTER)).map(a => [a.id, a]));
  const counts = await areaCounts();
  return ids.map(id => byId.get(id)).filter(Boolean).map(a => areaJson(a, counts));
}

// SearchIxtetiaByKeywordFragment: {keyword, page, limit, suggestLimit?, geoPoint?} ->
// {users (nailists whose name, username or salon name matches; nearest first with geoPoint),
// areas and stations (suggestions whose name matches, at most suggestLimit, on page 1)}.
define(F.SearchIxtetiaByKeywordV2, async request => {
  const keyword = String(request.params.keyword || '').trim();
  if (!keyword) return { users: [], areas: [], stations: [] };
  const re = new RegExp(escapeRegex(keyword), 'i');
  let users = (await findIxtetias({})).filter(u =>
    [u.get('username'), u.get('fullName'), profileValue(u, 'salonName', '')].some(v => v && re.test(String(v))));
  const geo = request.params.geoPoint;
  if (geo && geo.latitude != null) {
    const origin = new Parse.GeoPoint(Number(geo.latitude), Number(geo.longitude));
    const km = u => (profileValue(u, 'geo', null) ? origin.kilometersTo(profileValue(u, 'geo', null)) : Infinity);
    users.sort((a, b) => km(a) - km(b));
  } else {
    users = await sortIxtetias(users, 'RECOMMEND');
  }
  const result = { users: await ixtetiasJson(pageOf(users, request.params, 20), request.user), areas: [], stations: [] };
  const suggestLimit = numberOr(request.params.suggestLimit, 0);
  if (suggestLimit > 0 && numberOr(request.params.page, 1) <= 1) {
    await ensureAreas();
    const areas = await new Parse.Query('Area').equalTo('type', 'WARD').matches('wards', escapeRegex(keyword), 'i').limit(suggestLimit).find(MASTER);
    result.areas = await areasJson(areas.map(a => a.id));
    const stations = await stationRows(q => q.matches('name', escapeRegex(keyword), 'i'));
    const firstOfGroup = [...new Map(stations.map(s => [s.get('groupCode'), s])).values()].slice(0, suggestLimit);
    result.stations = await stationsJson(firstOfGroup);
  }
  return result;
});

// The app sends the whole history, newest first, on every pick (SearchIxtetiaByKeywordFragment,
// trimmed to ParseConfig maximumHistorySearchIxtetia); it replaces the stored one.
async function saveHistory(request, field, ids) {
  const user = requireUser(request);
  const list = [...new Set((ids || []).map(idOf).filter(Boolean))].slice(0, MAX_HISTORY_IDS);
  const row = new Parse.User();
  row.id = user.id;
  await row.save({ [field]: list }, MASTER);
  return true;
}

async function historyOf(request, field) {
  const user = requireUser(request);
  return (await new Parse.Query(Parse.User).get(user.id, MASTER)).get(field) || [];
}

// SearchHistoryApi: {userIds | ids} -> true. Station ids come flattened (every line's id of each
// station).
define(F.SaveHistorySearchIxtetia, request => saveHistory(request, 'historySearchIxtetiaIds', request.params.userIds));
define(F.SaveUserAreasHistory, request => saveHistory(request, 'historyAreaIds', request.params.ids));
define(F.SaveUserStationsHistory, request => saveHistory(request, 'historyStationIds', request.params.ids));

async function historyUsers(request) {
  const ids = await historyOf(request, 'historySearchIxtetiaIds');
  const byId = await usersByIds(ids);
  const users = ids.map(id => byId.get(id)).filter(u => u && u.get('status') === 'ACTIVE');
  return ixtetiasJson(users, request.user);
}

// One StationModel per station, in the order first named.
async function historyStations(request) {
  const ids = await historyOf(request, 'historyStationIds');
  const byId = new Map((await stationRows(q => q.containedIn('objectId', ids))).map(s => [s.id, s]));
  const firstOfGroup = new Map();
  ids.map(id => byId.get(id)).filter(Boolean).forEach(s => {
    if (!firstOfGroup.has(s.get('groupCode'))) firstOfGroup.set(s.get('groupCode'), s);
  });
  return stationsJson([...firstOfGroup.values()]);
}

// SearchIxtetiaByKeywordFragment (SearchHistoryApi.getUserHistory): {id} -> {users, areas,
// stations} last picked.
define(F.GetUserHistory, async request => ({
  users: await historyUsers(request),
  areas: await areasJson(await historyOf(request, 'historyAreaIds')),
  stations: await historyStations(request),
}));

// ---------- home banners ----------

// The active Banner rows at a position for a role, inside their dates, by priority.
async function activeBanners(position, role) {
  const now = new Date();
  const query = new Parse.Query('Banner');
  query.equalTo('position', position);
  query.notEqualTo('isActive', false);
  query.descending('priority');
  query.limit(100);
  return (await query.find(MASTER)).filter(b =>
    (!b.get('startDate') || b.get('startDate') <= now) && (!b.get('endDate') || b.get('endDate') >= now) &&
    (!(b.get('roles') || []).length || b.get('roles').includes(role)));
}

// HomeFragment2: {} -> {banners: [Banner]}: the active TOP_HOME banners for the caller's role
// (GUEST without a user), by priority.
define(F.GetBannerTopHome, async request => {
  const role = request.user ? roleOf(await new Parse.Query(Parse.User).get(request.user.id, MASTER)) || 'CUSTOMER' : 'GUEST';
  const banners = await activeBanners('TOP_HOME', role);
  return {
    banners: banners.map(b => ({
      objectId: b.id,
      bannerImage: fileUrl(b.get('bannerImage')),
      rectBannerImage: fileUrl(b.get('rectBannerImage')),
      linkTo: b.get('linkTo') || null,
      eventId: b.get('eventId') || null,
      eventName: b.get('eventName') || null,
      position: 'TOP_HOME',
    })),
  };
});

// ---------- a nailist's public page ----------

function salonModel(user) {
  const profile = profileOf(user);
  if (!profile) return null;
  const text = key => (profile.get(key) == null ? '' : String(profile.get(key)));
  const area = profile.get('salonArea');
  const prefecture = area && area.get && area.get('parent');
  const region = prefecture && prefecture.get && prefecture.get('parent');
  const station = profile.get('salonStation');
  const geo = profile.get('geo');
  const photos = (profile.get('salonPhotos') || profile.get('salonImages') || []);
  return {
    salonName: text('salonName'),
    isPrivate: profile.get('isPrivate') === true,
    location: geo || null,
    latitude: geo ? geo.latitude : 0,
    longitude: geo ? geo.longitude : 0,
    salonRegionId: region && region.id ? region.id : '',
    salonRegion: (region && region.get && region.get('region')) || '',
    salonArea: (area && area.get && area.get('wards')) || '',
    salonAreaId: area ? area.id : '',
    prefectureCode: (prefecture && prefecture.get && prefecture.get('prefectureCode')) || '',
    salonLineId: (station && station.get && station.get('lineCode')) || text('salonLineId'),
    salonStationId: stationIdOf(profile) || '',
    salonStationName: (station && station.get && station.get('name')) || text('salonStationName'),
    salonStationNavigation: text('salonStationNavigation'),
    salonStationWalkingMinutes: profile.get('salonStationWalkingMinutes') == null ? null : Number(profile.get('salonStationWalkingMinutes')),
    salonPostalCode: text('salonPostalCode'),
    salonTown: text('salonTown'),
    salonLocation: text('salonLocation'),
    salonAddress: text('salonAddress'),
    salonAddressNumber: text('salonAddressNumber'),
    salonBuildingName: text('salonBuildingName'),
    salonDescription: text('salonDescription'),
    phone: text('phone'),
    salonPhotos: photos.map(fileUrl).filter(Boolean),
    salonPhotoIds: (profile.get('salonPhotoIds') || []).map(idOf).filter(Boolean),
    salonTypeIds: (profile.get('salonTypeIds') || []).map(idOf).filter(Boolean),
  };
}

// IxtetiaPageNewActivity / SalonFragment: {userId (default me), getAllRecommendSlots} ->
// IxtetiaPageModel {user, salon, posts, menus, recommendMenu, recommendSlots, reviews {reviews,
// statistics}, isFollowing, lockSchedule}.
define(F.getMyPageSideCustomer, async request => {
  const me = request.user || null;
  const id = request.params.userId || (me && me.id);
  if (!id) requireUser(request);
  const q = userQuery();
  q.include('profile.salonStation');
  const user = await q.get(String(id), MASTER).catch(() => null);
  if (!user || (user.get('status') === 'INACTIVE' && (!me || me.id !== user.id))) {
    throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'The user does not exist.');
  }
  const [json] = await ixtetiasJson([user], me, { getAllRecommendSlots: request.params.getAllRecommendSlots === true });
  if (me && me.id !== user.id && roleOf(user) === 'IXTETIA') await recordView(me, user);
  const postRows = await visible(postQuery().equalTo('user', user), me).descending('createdAt').limit(12).find(MASTER);
  const menus = await new Parse.Query('Menu').equalTo('user', user).notContainedIn('state', ['DELETED', 'INACTIVE'])
    .notEqualTo('isOption', true).ascending('position').limit(1000).find(MASTER);
  const menuJson = m => ({
    objectId: m.id, title: m.get('title') || '', detail: m.get('detail') || '', time: numberOr(m.get('time'), 0),
    price: numberOr(m.get('price'), 0), discountPrice: m.get('discountPrice') == null ? null : Number(m.get('discountPrice')),
    image: fileUrl(m.get('image')), state: m.get('state') || 'ACTIVE', category: typeof m.get('category') === 'string' ? m.get('category') : null,
    categoryJA: m.get('categoryJA') || null, updatedAt: m.updatedAt,
  });
  const recommendMenuId = idOf(profileValue(user, 'recommendMenu', null)) || profileValue(user, 'recommendMenuId', null);
  const recommendMenu = menus.find(m => m.id === recommendMenuId);
  const reviewQuery = new Parse.Query('Review').equalTo('ixtetia', user).notEqualTo('isPublic', false);
  const allReviews = await reviewQuery.descending('createdAt').limit(100000).find(MASTER);
  const reviewUsers = await usersByIds(allReviews.map(r => r.get('customer') && r.get('customer').id).filter(Boolean));
  const stats = await Parse.Cloud.run(F.GetReviewStatistics4Ixtetia, { revieweeId: user.id });
  const isIxtetia = roleOf(user) === 'IXTETIA';
  return {
    user: json,
    salon: isIxtetia ? salonModel(user) : null,
    posts: await postsJson(postRows, me),
    menus: isIxtetia ? menus.map(menuJson) : [],
    recommendMenu: recommendMenu ? menuJson(recommendMenu) : null,
    recommendSlots: isIxtetia ? await freeSlots(user, nextDays(request.params.getAllRecommendSlots === true ? 14 : 7)) : [],
    reviews: {
      reviews: allReviews.map(r => ({
        objectId: r.id, averageRating: numberOr(r.get('averageRating'), 0), serviceRating: numberOr(r.get('serviceRating'), 0),
        skillsRating: numberOr(r.get('skillsRating'), 0), priceRating: numberOr(r.get('priceRating'), 0),
        comment: r.get('comment') || '', createdAt: r.createdAt, isAutoReview: r.get('isAutoReview') === true,
        ixtetiaComment: r.get('ixtetiaComment') || '', ixtetiaCommentAt: r.get('ixtetiaCommentAt') || null,
        customer: r.get('customer') && reviewUsers.get(r.get('customer').id) ? topUserJson(reviewUsers.get(r.get('customer').id)) : null,
      })),
      statistics: stats,
    },
    isFollowing: json.isFollowing,
    lockSchedule: profileValue(user, 'lockSchedule', false) === true,
  };
});

// The nailist pages a user opened (getMyPageSideCustomer): IxtetiaView {user, ixtetia, viewedAt}.
schema.definitions.push({
  className: 'IxtetiaView',
  fields: { user: { type: 'Pointer', targetClass: '_User' }, ixtetia: { type: 'Pointer', targetClass: '_User' }, viewedAt: { type: 'Date' } },
  classLevelPermissions: Object.assign({}, READ_ONLY, { find: {}, count: {}, get: {} }),
});

async function recordView(user, ixtetia) {
  const row = (await new Parse.Query('IxtetiaView').equalTo('user', user).equalTo('ixtetia', ixtetia).first(MASTER)) ||
    new Parse.Object('IxtetiaView');
  if (!row.id) row.setACL(new Parse.ACL());
  await row.save({ user, ixtetia, viewedAt: new Date() }, MASTER);
}

// HistoryViewingIxtetiaFragment (IxtetiaHistoryApi.getIxtetiaViewHistory): {page, limit,
// historyLimitMoment? (ms), getAllRecommendSlots} -> TopIxtetia[]: the nailists whose page the
// caller opened, latest view first; views after historyLimitMoment are left out.
define(F.GetCustomerViewIxtetiaHistoryList, async request => {
  const me = requireUser(request);
  const query = new Parse.Query('IxtetiaView').equalTo('user', me).descending('viewedAt').limit(1000);
  const moment = Number(request.params.historyLimitMoment);
  if (moment) query.lessThanOrEqualTo('viewedAt', new Date(moment));
  const views = await query.find(MASTER);
  const byId = await usersByIds(views.map(v => v.get('ixtetia').id));
  const users = views.map(v => byId.get(v.get('ixtetia').id)).filter(u => u && u.get('status') !== 'INACTIVE');
  return ixtetiasJson(pageOf(users, request.params, 20), me, { getAllRecommendSlots: request.params.getAllRecommendSlots === true });
});

// IxtetiaPageNewActivity share: {userId} -> a link to the nailist's page.
define(F.GetDeepLinkToShare, async request => {
  const user = await getUser(request.params.userId);
  return `${settings.publicUrl}/ixtetia/${encodeURIComponent(user.id)}`;
});

module.exports = { sameStationIds, findIxtetias, ixtetiasJson, freeSlots, nextDays, activeBanners };
