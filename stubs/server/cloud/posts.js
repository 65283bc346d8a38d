// Local stand-in for the app's back end: cloud functions of posts (designs), likes, follows, reviews
// and reports, for its Android callers: creating a post (NailPostTask saves the Post
// itself; the beforeSave below completes it), tagging people and a menu (TagPeopleFragment,
// ListTagMenuFragment), editing or deleting it (EditPostFragment), the post-detail pager
// (PostDetailFragment, PostApi), the designs feed and its filter (HomeFragment, ListPostFragment,
// SuggestFollowerFragment, FilterPostFragment, CloudApi.fetchPosts), a nailist's designs and
// recommended posts (TabIxtetiaDesignFragment, RecommendPostFragment), hashtag search
// (SearchHashtagFragment), likes (BookmarkListFragment, UserLikesFragment), follows and people search
// (FollowListFragment, SearchPeopleFragment, FollowApi, IxtetiaPageNewActivity), the reviews of a
// nailist (TabIxtetiaReviewFragment, CommentDialog) and reporting a user (ReportUserFragment).
//
// Rows:
//   Post {user (owner), caption, hashtags [lower-case tags of the caption, without "#"], nailImage,
//     nailImages [files], nailImageRatio "w:h", isPublic, taggedUsers [_User], taggedMenus [Menu],
//     bookmarkCount, viewCount}; public read, written by cloud code (and its owner).
//   Bookmark {user, post, postOwner} (a like), PostView {user, post, viewedAt} (recently viewed).
//   Follow {user (who follows), target (who is followed)}: the app names the followed user
//     "followerId"; its followeeCount counts a user's followers, followerCount whom the user follows.
//   _User.recommendPostIds [post ids] (a nailist's recommended posts), historyHashtags [tags].
//   Review rows are booking.js's {ixtetia, customer, *Rating, averageRating, comment, isPublic,
//     ixtetiaComment, ixtetiaCommentAt}. ReportType {role, en, jp, position}, UserReport {reporter,
//     user, type, reason, image}.
'use strict';

const F = require('./names');
const schema = require('./schema');
const { Codes, define, requireUser } = require('./util');

const { MASTER, roleOf, fileUrl, numberOr, profileOf, profileValue, escapeRegex } = require('./util');

// {page (1-based), limit} -> skip/limit on a query.
function paging(query, params, defaultLimit) {
  const limit = Math.max(1, Math.min(numberOr(params.limit, defaultLimit), 1000));
  const page = Math.max(1, numberOr(params.page, 1));
  query.limit(limit);
  query.skip((page - 1) * limit);
  return { limit, page };
}

function pageOf(list, params, defaultLimit) {
  const limit = Math.max(1, Math.min(numberOr(params.limit, defaultLimit), 1000));
  const page = Math.max(1, numberOr(params.page, 1));
  return list.slice((page - 1) * limit, page * limit);
}

function userQuery() {
  const query = new Parse.Query(Parse.User);
  query.include(['profile', 'profile.salonArea', 'profile.salonArea.parent', 'avatar']);
  return query;
}

async function getUser(id) {
  if (!id) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'The user does not exist.');
  try {
    return await userQuery().get(String(id), MASTER);
  } catch (e) {
    throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'The user does not exist.');
  }
}

async function usersByIds(ids) {
  if (!ids.length) return new Map();
  const query = userQuery();
  query.containedIn('objectId', [...new Set(ids)]);
  query.limit(ids.length + 10);
  return new Map((await query.find(MASTER)).map(u => [u.id, u]));
}

// Follow {user: who follows, target: who is followed}. The app calls the followed user "followerId".
function followQuery(field, user) {
  const query = new Parse.Query('Follow');
  query.equalTo(field, user.id ? user : { __type: 'Pointer', className: '_User', objectId: user });
  return query;
}

// The ids among targetIds that `me` follows.
async function followedIds(me, targetIds) {
  if (!me || !targetIds.length) return new Set();
  const query = followQuery('user', me);
  query.containedIn('target', targetIds.map(id => ({ __type: 'Pointer', className: '_User', objectId: id })));
  query.limit(targetIds.length + 10);
  return new Set((await query.find(MASTER)).map(f => f.get('target').id));
}

// Per user id, as the app shows them (Host, CustomerPageFragment, IxtetiaAdapter2): followeeCount
// is the number of the user's followers, followerCount the number of users the user follows.
async function followCounts(ids) {
  const counts = new Map(ids.map(id => [id, { followerCount: 0, followeeCount: 0 }]));
  if (!ids.length) return counts;
  const pointers = ids.map(id => ({ __type: 'Pointer', className: '_User', objectId: id }));
  const q1 = new Parse.Query('Follow');
  q1.containedIn('target', pointers);
  const q2 = new Parse.Query('Follow');
  q2.containedIn('user', pointers);
  const rows = await Parse.Query.or(q1, q2).limit(100000).find(MASTER);
  rows.forEach(f => {
    const target = f.get('target') && counts.get(f.get('target').id);
    if (target) target.followeeCount++;
    const user = f.get('user') && counts.get(f.get('user').id);
    if (user) user.followerCount++;
  });
  return counts;
}

// Review statistics per nailist id over the public reviews (booking.js Review rows).
async function reviewStats(ids) {
  const stats = new Map(ids.map(id => [id, { countReview: 0, totalAverage: 0 }]));
  if (!ids.length) return stats;
  const query = new Parse.Query('Review');
  query.containedIn('ixtetia', ids.map(id => ({ __type: 'Pointer', className: '_User', objectId: id })));
  query.notEqualTo('isPublic', false);
  query.limit(100000);
  const sums = new Map();
  (await query.find(MASTER)).forEach(r => {
    const id = r.get('ixtetia').id;
    const s = stats.get(id);
    s.countReview++;
    sums.set(id, (sums.get(id) || 0) + numberOr(r.get('averageRating'), 0));
  });
  stats.forEach((s, id) => { if (s.countReview) s.totalAverage = Math.round(sums.get(id) / s.countReview * 10) / 10; });
  return stats;
}

function areaName(area) {
  if (!area || !area.get) return '';
  return area.get('wards') || area.get('province') || area.get('region') || '';
}

function geoJson(geo) {
  return geo && geo.latitude != null ? { latitude: geo.latitude, longitude: geo.longitude } : null;
}

// A user as the app's TopIxtetia / SearchIxtetiaItem; extra: {counts, stats, following}.
function topUserJson(user, extra = {}) {
  const profile = profileOf(user);
  const counts = (extra.counts && extra.counts.get(user.id)) || {};
  const stats = (extra.stats && extra.stats.get(user.id)) || {};
  const salonPhotos = (profileValue(user, 'salonPhotos', null) || profileValue(user, 'salonImages', null) || []).map(fileUrl).filter(Boolean);
  return {
    objectId: user.id,
    username: user.get('username') || null,
    fullName: user.get('fullName') || null,
    phonetic: user.get('phonetic') || null,
    introduction: user.get('introduction') || null,
    avatar: fileUrl(user.get('avatar')) || fileUrl(user.get('avatarImage')),
    avatarId: user.get('avatar') && user.get('avatar').id ? user.get('avatar').id : null,
    coverImage: fileUrl(user.get('coverImage')),
    gender: numberOr(user.get('gender'), 0),
    role: roleOf(user),
    status: user.get('status') || null,
    followerCount: counts.followerCount || 0,
    followeeCount: counts.followeeCount || 0,
    countReview: stats.countReview || 0,
    totalAverage: stats.totalAverage || 0,
    salonName: (profile && profile.get('salonName')) || user.get('salonName') || null,
    salonArea: profile ? areaName(profile.get('salonArea')) : '',
    salonImages: salonPhotos,
    salonImage: salonPhotos[0] || null,
    geo: geoJson(profileValue(user, 'geo', null)),
    isSoldaDex: profileValue(user, 'isSoldaDex', false) === true,
    availableBooking: profileValue(user, 'availableBooking', true) !== false,
    isPrivate: profileValue(user, 'isPrivate', false) === true,
    isMark: user.get('isMark') === true,
    isFollowing: extra.following ? extra.following.has(user.id) : false,
  };
}

// Everything topUserJson needs for a list of users.
async function topUsersJson(users, me) {
  const ids = users.map(u => u.id);
  const [counts, stats, following] = await Promise.all([followCounts(ids), reviewStats(ids), followedIds(me, ids)]);
  return users.map(u => topUserJson(u, { counts, stats, following }));
}

const { userPointer, MASTER_ONLY, READ_ONLY } = schema;
const postPointer = { type: 'Pointer', targetClass: 'Post' };
schema.definitions.push(
  {
    className: 'Post',
    fields: {
      user: userPointer,
      caption: { type: 'String' },
      hashtags: { type: 'Array' },
      nailImage: { type: 'File' },
      nailImages: { type: 'Array' },
      nailImageRatio: { type: 'String' },
      isPublic: { type: 'Boolean' },
      taggedUsers: { type: 'Array' },
      taggedMenus: { type: 'Array' },
      bookmarkCount: { type: 'Number' },
      viewCount: { type: 'Number' },
    },
  },
  { className: 'Bookmark', fields: { user: userPointer, post: postPointer, postOwner: userPointer }, classLevelPermissions: MASTER_ONLY },
  { className: 'PostView', fields: { user: userPointer, post: postPointer, viewedAt: { type: 'Date' } }, classLevelPermissions: MASTER_ONLY },
  { className: 'Follow', fields: { user: userPointer, target: userPointer }, classLevelPermissions: READ_ONLY },
  {
    className: 'Review',
    fields: { isPublic: { type: 'Boolean' }, averageRating: { type: 'Number' }, ixtetiaComment: { type: 'String' }, ixtetiaCommentAt: { type: 'Date' } },
  },
  {
    className: 'ReportType',
    fields: { role: { type: 'String' }, en: { type: 'String' }, jp: { type: 'String' }, position: { type: 'Number' } },
    classLevelPermissions: READ_ONLY,
  },
  {
    className: 'UserReport',
    fields: { reporter: userPointer, user: userPointer, type: { type: 'String' }, reason: { type: 'String' } },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'Menu',
    fields: {
      title: { type: 'String' }, state: { type: 'String' }, category: { type: 'String' }, categoryJA: { type: 'String' },
      type: { type: 'String' }, parentCategory: { type: 'Pointer', targetClass: 'Menu' }, isOption: { type: 'Boolean' },
      position: { type: 'Number' },
    },
  },
  {
    className: '_User',
    fields: {
      recommendPostIds: { type: 'Array' }, historyHashtags: { type: 'Array' }, username: { type: 'String' },
      fullName: { type: 'String' },
    },
  }
);

// Report categories (ReportUserFragment), created when missing.
const REPORT_TYPES = [
  ['CUSTOMER', 'Inappropriate posts or profile', '不適切な投稿・プロフィール'],
  ['CUSTOMER', 'Harassment or spam messages', '迷惑なメッセージ・スパム'],
  ['CUSTOMER', 'Did not come / cancelled without notice', '無断キャンセル・来店しない'],
  ['CUSTOMER', 'Other', 'その他'],
  ['IXTETIA', 'Posts that are not the nailist\'s own work', '本人の作品ではない投稿'],
  ['IXTETIA', 'Inappropriate posts or profile', '不適切な投稿・プロフィール'],
  ['IXTETIA', 'Problem with the treatment or the salon', '施術・サロンのトラブル'],
  ['IXTETIA', 'Harassment or spam messages', '迷惑なメッセージ・スパム'],
  ['IXTETIA', 'Other', 'その他'],
];

const HASHTAG_RE = /[#＃]([^\s#＃.,!?;:、。！？「」()（）]+)/gu;
const MAX_TAGGED_USERS = 50;

function hashtagsOf(caption) {
  const tags = [];
  for (const m of String(caption || '').matchAll(HASHTAG_RE)) {
    const tag = m[1].toLowerCase();
    if (!tags.includes(tag)) tags.push(tag);
  }
  return tags;
}

const idOf = value => (value == null ? null : typeof value === 'string' ? value : value.id || value.objectId || null);
const userPtr = id => ({ __type: 'Pointer', className: '_User', objectId: id });

// A new Post (NailPostTask saves it as the logged-in nailist): the owner, its hashtags, counters, an
// ACL readable by everyone and written by its owner. Tagged users and menus become pointers. Saves
// with the master key (cloud code, test fixtures) keep the owner and counters they give.
Parse.Cloud.beforeSave('Post', async request => {
  const post = request.object;
  if (!request.original) {
    if (!request.master) {
      post.set('user', requireUser(request));
      if (!post.get('nailImage') && !(post.get('nailImages') || []).some(Boolean)) {
        throw new Parse.Error(Codes.SCRIPT_FAILED, 'A post needs an image.');
      }
      post.set('bookmarkCount', 0);
      post.set('viewCount', 0);
    }
    const images = (post.get('nailImages') || []).filter(Boolean);
    if (!post.get('nailImage') && images.length) post.set('nailImage', images[0]);
    if (post.get('isPublic') == null) post.set('isPublic', true);
    if (post.get('bookmarkCount') == null) post.set('bookmarkCount', 0);
    if (post.get('viewCount') == null) post.set('viewCount', 0);
    if (!post.getACL() || !request.master) {
      const acl = new Parse.ACL();
      acl.setPublicReadAccess(true);
      if (post.get('user')) acl.setWriteAccess(post.get('user').id, true);
      post.setACL(acl);
    }
  } else if (!request.master && (!request.original.get('user') || request.original.get('user').id !== (request.user && request.user.id))) {
    throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'Only the owner can change a post.');
  }
  if (post.get('caption') == null) post.set('caption', '');
  if (!request.original || post.dirty('caption')) post.set('hashtags', hashtagsOf(post.get('caption')));
  if (!request.original || post.dirty('taggedUsers')) {
    const ids = [...new Set((post.get('taggedUsers') || []).map(idOf).filter(Boolean))].slice(0, MAX_TAGGED_USERS);
    post.set('taggedUsers', ids.map(id => { const u = new Parse.User(); u.id = id; return u; }));
  }
  if (!request.original || post.dirty('taggedMenus')) {
    const ids = [...new Set((post.get('taggedMenus') || []).map(idOf).filter(Boolean))];
    post.set('taggedMenus', ids.map(id => { const m = new Parse.Object('Menu'); m.id = id; return m; }));
  }
});

// ---------- post JSON ----------

function postQuery() {
  const query = new Parse.Query('Post');
  query.include(['user', 'user.profile', 'user.profile.salonArea', 'user.avatar', 'taggedMenus']);
  return query;
}

// Only public posts, except the viewer's own (the caller's constraints are kept with an AND).
function visible(query, me) {
  if (!me) {
    query.notEqualTo('isPublic', false);
    return query;
  }
  const own = new Parse.Query('Post').equalTo('user', me);
  const pub = new Parse.Query('Post').notEqualTo('isPublic', false);
  return Parse.Query.and(query, Parse.Query.or(pub, own))
    .include(['user', 'user.profile', 'user.profile.salonArea', 'user.avatar', 'taggedMenus']);
}

async function bookmarkedIds(me, posts) {
  if (!me || !posts.length) return new Set();
  const query = new Parse.Query('Bookmark');
  query.equalTo('user', me);
  query.containedIn('post', posts.map(p => ({ __type: 'Pointer', className: 'Post', objectId: p.id })));
  query.limit(posts.length + 10);
  return new Set((await query.find(MASTER)).map(b => b.get('post').id));
}

function menuPrice(menu) {
  if (!menu || !menu.get) return 0;
  const discount = menu.get('discountPrice');
  return numberOr(discount != null ? discount : menu.get('price'), 0);
}

function postJson(post, ctx) {
  const owner = post.get('user');
  const ownerOk = owner && owner.get && owner.createdAt;
  const profile = ownerOk ? profileOf(owner) : null;
  const images = (post.get('nailImages') || []).map(fileUrl).filter(Boolean);
  const cover = fileUrl(post.get('nailImage')) || images[0] || null;
  const menu = (post.get('taggedMenus') || []).find(m => m && m.get && m.createdAt && m.get('state') !== 'DELETED');
  const counts = ownerOk && ctx.counts ? ctx.counts.get(owner.id) || {} : {};
  const stats = ownerOk && ctx.stats ? ctx.stats.get(owner.id) || {} : {};
  const createdBy = ownerOk ? {
    objectId: owner.id,
    username: owner.get('username') || '',
    name: owner.get('fullName') || owner.get('username') || '',
    avatar: fileUrl(owner.get('avatar')) || fileUrl(owner.get('avatarImage')),
    role: roleOf(owner),
    followerCount: counts.followerCount || 0,
    followeeCount: counts.followeeCount || 0,
    countReview: stats.countReview || 0,
    totalAverage: stats.totalAverage || 0,
    isFollowing: ctx.following ? ctx.following.has(owner.id) : false,
    isPrivate: profileValue(owner, 'isPrivate', false) === true,
    isMark: owner.get('isMark') === true,
  } : null;
  const geo = profile && profile.get('geo');
  return {
    objectId: post.id,
    caption: post.get('caption') || '',
    hashtag: post.get('hashtags') || [],
    nailImage: cover,
    thumbnail: cover,
    nailImages: images.length ? images : cover ? [cover] : [],
    nailImageRatio: post.get('nailImageRatio') || '1:1',
    isPublic: post.get('isPublic') !== false,
    bookmarkCount: numberOr(post.get('bookmarkCount'), 0),
    isBookmark: ctx.bookmarked ? ctx.bookmarked.has(post.id) : false,
    createdAt: post.createdAt,
    createdBy,
    briefCreatedBy: createdBy,
    taggedMenu: menu ? { objectId: menu.id, title: menu.get('title') || '', state: menu.get('state') || 'ACTIVE', price: menuPrice(menu), detail: menu.get('detail') || '' } : null,
    taggedMenuPrice: menuPrice(menu),
    salon: profile ? {
      name: profile.get('salonName') || '',
      salonArea: areaName(profile.get('salonArea')),
      address: [profile.get('salonAddress') || profile.get('salonLocation'), profile.get('salonAddressNumber'), profile.get('salonBuildingName')].filter(Boolean).join(' '),
      latitude: geo ? geo.latitude : 0,
      longitude: geo ? geo.longitude : 0,
    } : null,
  };
}

async function postsJson(posts, me) {
  const ownerIds = [...new Set(posts.map(p => p.get('user') && p.get('user').id).filter(Boolean))];
  const [bookmarked, following, counts, stats] = await Promise.all([
    bookmarkedIds(me, posts), followedIds(me, ownerIds), followCounts(ownerIds), reviewStats(ownerIds)]);
  return posts.map(p => postJson(p, { bookmarked, following, counts, stats }));
}

async function getPost(postId, me) {
  if (!postId) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'The post does not exist.');
  const post = await postQuery().get(String(postId), MASTER).catch(() => null);
  if (!post || (post.get('isPublic') === false && (!me || !post.get('user') || post.get('user').id !== me.id))) {
    throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'The post does not exist.');
  }
  return post;
}

async function ownPost(request) {
  const user = requireUser(request);
  const post = await getPost(request.params.postId, user);
  if (!post.get('user') || post.get('user').id !== user.id) throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'Only the owner can change this post.');
  return { user, post };
}

// ---------- feed filters ----------

// Area ids with their child areas (a prefecture or region stands for its wards).
async function expandAreas(ids) {
  let all = new Set(ids);
  let frontier = ids;
  for (let depth = 0; depth < 2 && frontier.length; depth++) {
    const query = new Parse.Query('Area');
    query.containedIn('parent', frontier.map(id => ({ __type: 'Pointer', className: 'Area', objectId: id })));
    query.limit(10000);
    frontier = (await query.find(MASTER)).map(a => a.id).filter(id => !all.has(id));
    frontier.forEach(id => all.add(id));
  }
  return [...all];
}

// The ids of active nailists whose salon is in one of the areas / near one of the stations.
async function ixtetiaIdsWhere({ areas, stationList }) {
  const profiles = new Parse.Query('Profile');
  if (areas && areas.length) {
    const ids = await expandAreas(areas);
    profiles.containedIn('salonArea', ids.map(id => ({ __type: 'Pointer', className: 'Area', objectId: id })));
  }
  if (stationList && stationList.length) {
    const search = require('./search');
    const stationIds = await search.sameStationIds(stationList);
    const q1 = new Parse.Query('Profile');
    q1.containedIn('salonStationId', stationIds);
    const q2 = new Parse.Query('Profile');
    q2.containedIn('salonStation', stationIds.map(id => ({ __type: 'Pointer', className: 'Station', objectId: id })));
    const either = Parse.Query.or(q1, q2);
    return (await Parse.Query.and(profiles, either).limit(10000).find(MASTER)).map(p => p.get('user') && p.get('user').id).filter(Boolean);
  }
  profiles.limit(10000);
  return (await profiles.find(MASTER)).map(p => p.get('user') && p.get('user').id).filter(Boolean);
}

// Ids of nailists' menus in the categories (ids of category Menu rows, search.js, which menus
// point at with parentCategory, or category names) and price range.
async function menuIdsWhere({ categories, minPrice, maxPrice }) {
  const query = new Parse.Query('Menu');
  query.doesNotExist('type');
  if (categories && categories.length) {
    const cats = await new Parse.Query('Menu').exists('type').containedIn('objectId', categories).limit(1000).find(MASTER);
    const names = cats.flatMap(c => [c.get('category'), c.get('categoryJA')]).filter(Boolean).concat(categories);
    const byParent = new Parse.Query('Menu');
    byParent.containedIn('parentCategory', categories.map(id => ({ __type: 'Pointer', className: 'Menu', objectId: id })));
    const byName = new Parse.Query('Menu');
    byName.containedIn('category', names);
    const either = Parse.Query.or(byParent, byName);
    return (await Parse.Query.and(query, either).limit(10000).find(MASTER)).filter(m => inPrice(m, minPrice, maxPrice)).map(m => m.id);
  }
  query.limit(10000);
  return (await query.find(MASTER)).filter(m => inPrice(m, minPrice, maxPrice)).map(m => m.id);
}

function inPrice(menu, minPrice, maxPrice) {
  const price = menuPrice(menu);
  return (minPrice == null || price >= Number(minPrice)) && (maxPrice == null || price <= Number(maxPrice));
}

// CloudApi.fetchPosts -> getPostsV3 {type, userId?, keyword?, page, limit, filter?}:
// NEW (everyone's, newest first), HOT (most liked), FOLLOW (of the nailists I follow), BOOKMARK (my
// likes, none for a guest, or userId's), USER (userId's own posts), HASHTAG (posts tagged keyword);
// filter {hashtag, areas | stationList, categories, minPrice, maxPrice, isPublic}.
async function findPosts(request) {
  const me = request.user || null;
  const params = request.params;
  const type = String(params.type || 'NEW').toUpperCase();
  const filter = params.filter || {};
  let query = postQuery();
  if (type === 'USER') {
    if (!params.userId) throw new Parse.Error(Codes.SCRIPT_FAILED, 'The user is missing.');
    query.equalTo('user', userPtr(String(params.userId)));
  } else if (type === 'FOLLOW') {
    const user = requireUser(request);
    const follows = await followQuery('user', user).limit(10000).find(MASTER);
    query.containedIn('user', follows.map(f => userPtr(f.get('target').id)));
  } else if (type === 'BOOKMARK') {
    if (!params.userId && !me) return [];
    const owner = params.userId ? userPtr(String(params.userId)) : requireUser(request);
    const marks = await new Parse.Query('Bookmark').equalTo('user', owner).descending('createdAt').limit(10000).find(MASTER);
    const order = marks.map(b => b.get('post').id);
    query.containedIn('objectId', order);
    query = visible(query, me);
    query.limit(10000);
    const byId = new Map((await query.find(MASTER)).map(p => [p.id, p]));
    const posts = pageOf(order.map(id => byId.get(id)).filter(Boolean), params, 20);
    return postsJson(posts, me);
  } else if (type === 'HASHTAG') {
    const tag = String(params.keyword || filter.hashtag || '').replace(/^[#＃]/, '').toLowerCase();
    query.containedIn('hashtags', [tag]);
  }
  if (filter.hashtag && type !== 'HASHTAG') query.containedIn('hashtags', [String(filter.hashtag).replace(/^[#＃]/, '').toLowerCase()]);
  if ((filter.areas && filter.areas.length) || (filter.stationList && filter.stationList.length)) {
    const ids = await ixtetiaIdsWhere(filter);
    query.containedIn('user', ids.map(userPtr));
  }
  if ((filter.categories && filter.categories.length) || filter.minPrice != null || filter.maxPrice != null) {
    const ids = await menuIdsWhere(filter);
    query.containedIn('taggedMenus', ids.map(id => ({ __type: 'Pointer', className: 'Menu', objectId: id })));
  }
  if (filter.isPublic) query.equalTo('isPublic', true);
  query = visible(query, me);
  if (type === 'HOT') query.descending('bookmarkCount');
  query.addDescending('createdAt');
  paging(query, params, 20);
  return postsJson(await query.find(MASTER), me);
}

define(F.getPostsV3, findPosts);

// HomeFragment / SuggestFollowerFragment: {page, limit} -> {posts}: posts of the nailists I follow
// (none for a guest).
define(F.GetMyFollowerPostsV2, async request => {
  if (!request.user) return { posts: [] };
  const posts = await findPosts({ user: request.user, params: { ...request.params, type: 'FOLLOW' } });
  return { posts };
});

// A nailist's visible posts, recommended ones first (in their order), then newest first: the order
// of the search results' recommendPosts (search.js) and of their next pages.
async function ixtetiaPosts(ixtetia, me) {
  const query = visible(postQuery().equalTo('user', userPtr(ixtetia.id)), me);
  query.descending('createdAt');
  query.limit(100000);
  const posts = await query.find(MASTER);
  const recommended = ixtetia.get('recommendPostIds') || [];
  const rank = p => (recommended.includes(p.id) ? recommended.indexOf(p.id) : recommended.length);
  return posts.map((p, i) => [p, i]).sort((x, y) => rank(x[0]) - rank(y[0]) || x[1] - y[1]).map(x => x[0]);
}

// IxtetiaAdapter / IxtetiaListAdapter next page of a search result's posts (PostApi.getHasMorePosts):
// {ixtetiaId, page, limit} -> PostDetail[].
define(F.GetHasMorePosts, async request => {
  const ixtetia = await getUser(request.params.ixtetiaId);
  return postsJson(pageOf(await ixtetiaPosts(ixtetia, request.user), request.params, 9), request.user);
});

// PostDetailFragment / EditPostFragment: {postId} -> PostDetail.
define(F.getDetailPostV4, async request => {
  const me = request.user || null;
  const [json] = await postsJson([await getPost(request.params.postId, me)], me);
  return json;
});

// EditPostFragment: {postId, caption, taggedMenus [menu ids]} -> the post (PostDetail).
define(F.updatePost, async request => {
  const { user, post } = await ownPost(request);
  const menuIds = (request.params.taggedMenus || []).map(idOf).filter(Boolean);
  if (menuIds.length) {
    const mine = await new Parse.Query('Menu').containedIn('objectId', menuIds).equalTo('user', user).find(MASTER);
    if (mine.length !== new Set(menuIds).size) throw new Parse.Error(Codes.SCRIPT_FAILED, 'Only your own menus can be tagged.');
  }
  post.set('caption', request.params.caption == null ? '' : String(request.params.caption));
  post.set('taggedMenus', menuIds);
  await post.save(null, { useMasterKey: true });
  const [json] = await postsJson([await getPost(post.id, user)], user);
  return json;
});

// EditPostFragment delete: {postId} -> true. The post goes with its likes and views, and leaves
// its owner's recommended posts.
define(F.removePost, async request => {
  const { user, post } = await ownPost(request);
  for (const className of ['Bookmark', 'PostView']) {
    const rows = await new Parse.Query(className).equalTo('post', post).limit(100000).find(MASTER);
    await Parse.Object.destroyAll(rows, MASTER);
  }
  await post.destroy(MASTER);
  const owner = await new Parse.Query(Parse.User).get(user.id, MASTER);
  const recommended = owner.get('recommendPostIds') || [];
  if (recommended.includes(post.id)) {
    owner.set('recommendPostIds', recommended.filter(id => id !== post.id));
    await owner.save(null, MASTER);
  }
  return true;
});

// Like / unlike: {postId, isBookmark} -> {status (now liked), rewardPoint} (BookmarkApi, and
// CloudApi.setBookmark -> handleBookmarkResult). CloudApi.unlikePost (PostDetailFragment) reads the
// answer as a Boolean (PostDetail.updateFavorite: the new state) and, unlike the typed API, sends no
// version: that call gets the Boolean status alone.
define(F.setBookmarkV2, async request => {
  const user = requireUser(request);
  const post = await getPost(request.params.postId, user);
  const on = request.params.isBookmark !== false && request.params.isBookmark !== 'false';
  const existing = await new Parse.Query('Bookmark').equalTo('user', user).equalTo('post', post).first(MASTER);
  if (on && !existing) {
    const mark = new Parse.Object('Bookmark');
    mark.setACL(new Parse.ACL());
    await mark.save({ user, post, postOwner: post.get('user') }, MASTER);
  } else if (!on && existing) {
    await existing.destroy(MASTER);
  }
  const count = await new Parse.Query('Bookmark').equalTo('post', post).count(MASTER);
  post.set('bookmarkCount', count);
  await post.save(null, MASTER);
  if (!on && request.params.version == null) return on;
  return { status: on, rewardPoint: null };
});

// UserLikesFragment: {postId, page} -> TopIxtetia[]: who liked the post, latest first.
define(F.getUsersBookmarkPost, async request => {
  const post = await getPost(request.params.postId, request.user);
  const query = new Parse.Query('Bookmark');
  query.equalTo('post', post);
  query.descending('createdAt');
  paging(query, request.params, 20);
  const marks = await query.find(MASTER);
  const users = await usersByIds(marks.map(b => b.get('user').id));
  return topUsersJson(marks.map(b => users.get(b.get('user').id)).filter(Boolean), request.user);
});

// PostApi.viewPost: {postId} -> true (counts a view).
define(F.viewPost, async request => {
  const post = await getPost(request.params.postId, request.user);
  post.increment('viewCount');
  await post.save(null, MASTER);
  return true;
});

// PostApi.trackRecentPost: {postId} -> true; the post heads the user's recently viewed list.
define(F.TrackingRecentPost, async request => {
  const user = requireUser(request);
  const post = await getPost(request.params.postId, user);
  const row = (await new Parse.Query('PostView').equalTo('user', user).equalTo('post', post).first(MASTER)) ||
    new Parse.Object('PostView');
  if (!row.id) row.setACL(new Parse.ACL());
  await row.save({ user, post, viewedAt: new Date() }, MASTER);
  return true;
});

// PostApi.getRecentViewedPosts: {userId, page, limit} -> PostDetail[], latest view first.
define(F.GetRecentViewedPost, async request => {
  const user = requireUser(request);
  const query = new Parse.Query('PostView');
  query.equalTo('user', user);
  query.descending('viewedAt');
  query.limit(1000);
  const order = (await query.find(MASTER)).map(v => v.get('post').id);
  const posts = visible(postQuery().containedIn('objectId', order), user);
  posts.limit(1000);
  const byId = new Map((await posts.find(MASTER)).map(p => [p.id, p]));
  return postsJson(pageOf(order.map(id => byId.get(id)).filter(Boolean), request.params, 20), user);
});

// TabIxtetiaDesignFragment (the recommended row of my design tab): {} -> PostDetail[]: my
// recommended posts in their order, then null for each free slot (the row always has
// MAX_RECOMMEND_POSTS slots; a null first slot shows the guide).
define(F.GetRecommendPosts, async request => {
  const user = requireUser(request);
  const ids = (await new Parse.Query(Parse.User).get(user.id, MASTER)).get('recommendPostIds') || [];
  const query = postQuery().containedIn('objectId', ids).equalTo('user', user);
  const byId = new Map((await query.find(MASTER)).map(p => [p.id, p]));
  const json = await postsJson(ids.map(id => byId.get(id)).filter(Boolean), user);
  json.forEach((p, i) => { p.isRecommend = true; p.recommendIndex = i; });
  while (json.length < MAX_RECOMMEND_POSTS) json.push(null);
  return json;
});

const MAX_RECOMMEND_POSTS = 3; // RecommendPostFragment lets three be chosen

// RecommendPostFragment: {postIxtetiaRecommendIds [post ids, in order]} -> true.
define(F.SetRecommendPosts, async request => {
  const user = requireUser(request);
  const ids = [...new Set((request.params.postIxtetiaRecommendIds || []).map(idOf).filter(Boolean))];
  if (ids.length > MAX_RECOMMEND_POSTS) throw new Parse.Error(Codes.SCRIPT_FAILED, `At most ${MAX_RECOMMEND_POSTS} posts can be recommended.`);
  const own = await new Parse.Query('Post').containedIn('objectId', ids).equalTo('user', user).limit(ids.length + 1).find(MASTER);
  if (own.length !== ids.length) throw new Parse.Error(Codes.SCRIPT_FAILED, 'Only your own posts can be recommended.');
  const row = new Parse.User();
  row.id = user.id;
  await row.save({ recommendPostIds: ids }, MASTER);
  return true;
});

// TabIxtetia* / IxtetiaPage: {userId} -> {countPost, countReview, countMenu}.
define(F.CountDetailIxtetia, async request => {
  const id = String(request.params.userId || (request.user && request.user.id) || '');
  const user = userPtr(id);
  const me = request.user && request.user.id === id;
  const posts = new Parse.Query('Post').equalTo('user', user);
  if (!me) posts.notEqualTo('isPublic', false);
  const menus = new Parse.Query('Menu').equalTo('user', user).notEqualTo('state', 'DELETED');
  if (!me) menus.notEqualTo('state', 'INACTIVE');
  const reviews = new Parse.Query('Review').equalTo('ixtetia', user).notEqualTo('isPublic', false);
  const [countPost, countMenu, countReview] = await Promise.all([posts.count(MASTER), menus.count(MASTER), reviews.count(MASTER)]);
  return { countPost, countReview, countMenu };
});

// ---------- hashtags ----------

// Hashtags with their number of public posts and newest image, for tags starting with keyword.
async function hashtagRows(keyword, tags) {
  const query = new Parse.Query('Post');
  query.notEqualTo('isPublic', false);
  query.exists('hashtags');
  query.descending('createdAt');
  query.select(['hashtags', 'nailImage', 'nailImages']);
  query.limit(100000);
  const rows = new Map();
  (await query.find(MASTER)).forEach(p => (p.get('hashtags') || []).forEach(tag => {
    if (tags ? !tags.includes(tag) : !tag.startsWith(keyword)) return;
    if (!rows.has(tag)) rows.set(tag, { _id: tag, nailImage: fileUrl(p.get('nailImage')), total: 0 });
    rows.get(tag).total++;
  }));
  return rows;
}

// SearchHashtagFragment: {keyword, page, limit} -> {hashtags: [{_id (tag), nailImage, total}],
// historyHashtags (page 1, no keyword: the user's recent tags)}.
define(F.SearchPostByHashtag, async request => {
  const keyword = String(request.params.keyword || '').trim().replace(/^[#＃]/, '').toLowerCase();
  const rows = await hashtagRows(keyword);
  const sorted = [...rows.values()].sort((a, b) => b.total - a.total || a._id.localeCompare(b._id));
  const result = { hashtags: pageOf(sorted, request.params, 16) };
  if (request.user && !keyword && numberOr(request.params.page, 1) <= 1) {
    const me = await new Parse.Query(Parse.User).get(request.user.id, MASTER);
    const history = me.get('historyHashtags') || [];
    const counts = await hashtagRows('', history);
    result.historyHashtags = history.map(tag => counts.get(tag) || { _id: tag, nailImage: null, total: 0 });
  }
  return result;
});

const MAX_HASHTAG_HISTORY = 10;

// SearchHashtagFragment tap: {hashtags [tags, newest first]} -> {success: true}.
define(F.SaveHistorySearchHashtag, async request => {
  const user = requireUser(request);
  const tags = [...new Set((request.params.hashtags || []).map(t => String(t).replace(/^[#＃]/, '').toLowerCase()).filter(Boolean))];
  const row = new Parse.User();
  row.id = user.id;
  await row.save({ historyHashtags: tags.slice(0, MAX_HASHTAG_HISTORY) }, MASTER);
  return { success: true };
});

// ---------- tagging ----------

function keywordQuery(keyword, fields) {
  const pattern = escapeRegex(keyword);
  const queries = fields.map(field => new Parse.Query(Parse.User).matches(field, pattern, 'i'));
  return Parse.Query.or(...queries);
}

// TagPeopleFragment: {keyword, page} -> {users: [_User]}: active users matching the keyword.
define(F.SearchTagUsers, async request => {
  const user = requireUser(request);
  const keyword = String(request.params.keyword || '').trim();
  const query = keyword ? keywordQuery(keyword, ['username', 'fullName']) : new Parse.Query(Parse.User);
  query.equalTo('status', 'ACTIVE');
  query.notEqualTo('objectId', user.id);
  query.ascending('username');
  query.select(['username', 'fullName', 'avatar', 'role']);
  paging(query, request.params, 20);
  return { users: await query.find(MASTER) };
});

// ListTagMenuFragment: {keyword, language} -> [{<category>: [Menu]}]: the nailist's own public
// menus whose title matches, grouped by category.
define(F.GetMenusForTagged, async request => {
  const user = requireUser(request);
  const query = new Parse.Query('Menu');
  query.equalTo('user', user);
  query.doesNotExist('type');
  query.notContainedIn('state', ['DELETED', 'INACTIVE']);
  query.notEqualTo('isOption', true);
  const keyword = String(request.params.keyword || '').trim();
  if (keyword) query.matches('title', escapeRegex(keyword), 'i');
  query.ascending('position');
  query.limit(1000);
  const groups = new Map();
  const other = request.params.language === 'en' ? 'Other' : 'その他';
  query.include('parentCategory');
  const en = request.params.language === 'en';
  (await query.find(MASTER)).forEach(menu => {
    const parent = menu.get('parentCategory');
    const fromParent = parent && parent.get && parent.get(en ? 'category' : 'categoryJA');
    const own = en ? menu.get('category') : menu.get('categoryJA') || menu.get('category');
    const name = fromParent || (typeof own === 'string' && own) || other;
    if (!groups.has(name)) groups.set(name, []);
    groups.get(name).push(menu);
  });
  return [...groups].map(([name, menus]) => ({ [name]: menus }));
});

// ---------- follows ----------

async function setFollow(request, on) {
  const user = requireUser(request);
  const target = await getUser(request.params.followerId);
  if (target.id === user.id) throw new Parse.Error(Codes.SCRIPT_FAILED, 'You cannot follow yourself.');
  const existing = await followQuery('user', user).equalTo('target', target).first(MASTER);
  if (on && !existing) {
    const row = new Parse.Object('Follow');
    const acl = new Parse.ACL();
    acl.setPublicReadAccess(true);
    row.setACL(acl);
    await row.save({ user, target }, MASTER);
  } else if (!on && existing) {
    await existing.destroy(MASTER);
  }
  const [json] = await topUsersJson([target], user);
  return json;
}

// IxtetiaPageNewActivity / FollowListFragment / PostDetailFragment: {followerId} (the user to
// follow) -> that user (TopIxtetia, CloudApi.parseIxtetiaAndPostEvent posts its followeeCount).
define(F.followUser, request => setFollow(request, true));
define(F.unfollowUser, request => setFollow(request, false));

// FollowApi.hasFollowed: {followerId} -> whether I follow that user.
define(F.HasFollowed, async request => {
  if (!request.user || !request.params.followerId) return false;
  return (await followedIds(request.user, [String(request.params.followerId)])).size > 0;
});

// CloudApi.countMyFollow: {} -> TopIxtetia of me with followerCount / followeeCount (a guest's:
// a blank user with zero counts).
define(F.countMyFollow, async request => {
  if (!request.user) return topUserJson(new Parse.User());
  const user = requireUser(request);
  const [json] = await topUsersJson([await getUser(user.id)], user);
  return json;
});

// A follow list: who userId follows (field "user" -> list "target") or who follows userId
// ("target" -> "user"), filtered by keyword, newest first -> FollowList {users, followership
// {id: whether I follow them}}.
async function followList(request, ownerField, listField) {
  const id = String(request.params.userId || (request.user && request.user.id) || '');
  if (!id) requireUser(request);
  const query = followQuery(ownerField, id);
  query.descending('createdAt');
  query.limit(100000);
  const ids = (await query.find(MASTER)).map(f => f.get(listField).id);
  const users = await usersByIds(ids);
  let list = ids.map(i => users.get(i)).filter(u => u && u.get('status') !== 'INACTIVE');
  const keyword = String(request.params.keyword || '').trim().toLowerCase();
  if (keyword) list = list.filter(u => [u.get('username'), u.get('fullName'), profileValue(u, 'salonName', '')].some(v => v && String(v).toLowerCase().includes(keyword)));
  if (request.params.onlyGetIxtetia === true) list = list.filter(u => roleOf(u) === 'IXTETIA');
  const json = await topUsersJson(pageOf(list, request.params, 20), request.user);
  const followership = {};
  json.forEach(u => { followership[u.objectId] = u.isFollowing; });
  return { users: json, followership };
}

// CloudApi.getFollowList: (me, following) getMyFollowersV2 and (other, following) getMyFolloweesV2
// list whom userId follows; (me, followers) getFollowingsV2 and (other) getFollowersV2 list who
// follows userId. {userId, keyword, page, limit?, onlyGetIxtetia?}.
define(F.getMyFollowersV2, request => followList(request, 'user', 'target'));
define(F.getMyFolloweesV2, request => followList(request, 'user', 'target'));
define(F.getFollowingsV2, request => followList(request, 'target', 'user'));
define(F.getFollowersV2, request => followList(request, 'target', 'user'));

// SuggestFollowerFragment (FollowApi.getSuggestions): {page, limit} -> FollowList: active nailists
// I do not follow yet, with posts first, then by followers.
define(F.getSuggestionFollowersV2, async request => {
  const me = request.user || null;
  const followed = me ? (await followQuery('user', me).limit(10000).find(MASTER)).map(f => f.get('target').id) : [];
  const query = userQuery();
  query.equalTo('role', 'IXTETIA');
  query.equalTo('status', 'ACTIVE');
  query.notContainedIn('objectId', me ? followed.concat(me.id) : []);
  query.limit(1000);
  const users = await query.find(MASTER);
  const postCounts = new Map();
  const posts = await new Parse.Query('Post').containedIn('user', users.map(u => userPtr(u.id))).notEqualTo('isPublic', false).select(['user']).limit(100000).find(MASTER);
  posts.forEach(p => postCounts.set(p.get('user').id, (postCounts.get(p.get('user').id) || 0) + 1));
  const counts = await followCounts(users.map(u => u.id));
  users.sort((a, b) => (postCounts.get(b.id) || 0) - (postCounts.get(a.id) || 0) ||
    counts.get(b.id).followerCount - counts.get(a.id).followerCount || b.createdAt - a.createdAt);
  const json = await topUsersJson(pageOf(users, request.params, 20), me);
  const followership = {};
  json.forEach(u => { followership[u.objectId] = false; });
  return { users: json, followership };
});

// SearchPeopleFragment: {keyword, page, hasMyself (1: include me)} -> {userList: [SearchPeopleEntity]}.
define(F.SearchUsersV2, async request => {
  const me = request.user || null;
  const keyword = String(request.params.keyword || '').trim();
  if (!keyword) return { userList: [] };
  const query = keywordQuery(keyword, ['username', 'fullName']);
  query.include(['profile', 'avatar']);
  query.equalTo('status', 'ACTIVE');
  if (me && Number(request.params.hasMyself) !== 1) query.notEqualTo('objectId', me.id);
  query.ascending('username');
  paging(query, request.params, 20);
  const users = await query.find(MASTER);
  const json = await topUsersJson(users, me);
  return {
    userList: json.map(u => ({
      objectId: u.objectId, name: u.fullName || u.username, username: u.username, role: u.role, avatar: u.avatar,
      salonName: u.salonName, followerCount: u.followerCount, followeeCount: u.followeeCount, isMark: u.isMark,
      isFollowing: u.isFollowing,
    })),
  };
});

// ---------- reviews ----------

function reviewQuery(revieweeId) {
  const query = new Parse.Query('Review');
  query.equalTo('ixtetia', userPtr(String(revieweeId)));
  query.notEqualTo('isPublic', false);
  return query;
}

function statisticsOf(reviews) {
  const n = reviews.length;
  const avg = key => (n ? Math.round(reviews.reduce((s, r) => s + numberOr(r.get(key), 0), 0) / n * 10) / 10 : 0);
  const stars = { five: 0, four: 0, three: 0, two: 0, one: 0 };
  const names = [null, 'one', 'two', 'three', 'four', 'five'];
  reviews.forEach(r => { const k = names[Math.min(5, Math.max(1, Math.round(numberOr(r.get('averageRating'), 0))))]; stars[k]++; });
  Object.keys(stars).forEach(k => { stars[k] = n ? Math.round(stars[k] / n * 1000) / 1000 : 0; });
  return {
    countReview: n,
    averagePriceRating: avg('priceRating'),
    averageServiceRating: avg('serviceRating'),
    averageSkillRating: avg('skillsRating'),
    totalAverage: avg('averageRating'),
    starPercentage: stars,
  };
}

// TabIxtetiaReviewFragment: {revieweeId} -> StatisticsModel of the nailist's public reviews.
define(F.GetReviewStatistics4Ixtetia, async request => {
  if (!request.params.revieweeId) throw new Parse.Error(Codes.SCRIPT_FAILED, 'The nailist is missing.');
  return statisticsOf(await reviewQuery(request.params.revieweeId).limit(100000).find(MASTER));
});

function reviewJson(review, users) {
  const customer = review.get('customer') && users.get(review.get('customer').id);
  const ixtetia = review.get('ixtetia') && users.get(review.get('ixtetia').id);
  return {
    objectId: review.id,
    averageRating: numberOr(review.get('averageRating'), 0),
    serviceRating: numberOr(review.get('serviceRating'), 0),
    skillsRating: numberOr(review.get('skillsRating'), 0),
    priceRating: numberOr(review.get('priceRating'), 0),
    title: review.get('title') || '',
    comment: review.get('comment') || '',
    isAutoReview: review.get('isAutoReview') === true,
    ixtetiaComment: review.get('ixtetiaComment') || '',
    ixtetiaCommentAt: review.get('ixtetiaCommentAt') || null,
    createdAt: review.createdAt,
    customer: customer ? topUserJson(customer) : null,
    ixtetia: ixtetia ? topUserJson(ixtetia) : null,
  };
}

async function reviewsJson(reviews) {
  const users = await usersByIds(reviews.flatMap(r => [r.get('customer'), r.get('ixtetia')]).filter(Boolean).map(u => u.id));
  return reviews.map(r => reviewJson(r, users));
}

// TabIxtetiaReviewFragment: {revieweeId, page, limit} -> ReviewModel[], newest first.
define(F.getReviews4IxtetiaV2, async request => {
  if (!request.params.revieweeId) throw new Parse.Error(Codes.SCRIPT_FAILED, 'The nailist is missing.');
  const query = reviewQuery(request.params.revieweeId);
  query.descending('createdAt');
  paging(query, request.params, 10);
  return reviewsJson(await query.find(MASTER));
});

const MAX_REVIEW_COMMENT = 1000;

// CommentDialog (the nailist answers a review): {reviewId, comment?} -> the review (ReviewModel);
// no comment removes the answer.
define(F.ixtetiaCommentReviewV2, async request => {
  const user = requireUser(request);
  const review = await new Parse.Query('Review').get(String(request.params.reviewId || ''), MASTER).catch(() => null);
  if (!review) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'The review does not exist.');
  if (!review.get('ixtetia') || review.get('ixtetia').id !== user.id) {
    throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'Only the reviewed nailist can answer this review.');
  }
  const comment = String(request.params.comment || '').trim();
  if (comment.length > MAX_REVIEW_COMMENT) throw new Parse.Error(Codes.SCRIPT_FAILED, `The answer is longer than ${MAX_REVIEW_COMMENT} characters.`);
  if (comment) {
    review.set('ixtetiaComment', comment);
    review.set('ixtetiaCommentAt', new Date());
  } else {
    review.unset('ixtetiaComment');
    review.unset('ixtetiaCommentAt');
  }
  await review.save(null, MASTER);
  const [json] = await reviewsJson([review]);
  return json;
});

// ---------- reports ----------

async function ensureReportTypes() {
  const existing = await new Parse.Query('ReportType').limit(1000).find(MASTER);
  const have = new Set(existing.map(t => `${t.get('role')}|${t.get('en')}`));
  const missing = REPORT_TYPES.map(([role, en, jp], position) => ({ role, en, jp, position }))
    .filter(t => !have.has(`${t.role}|${t.en}`))
    .map(t => { const row = new Parse.Object('ReportType'); row.set(t); return row; });
  if (missing.length) await Parse.Object.saveAll(missing, MASTER);
}

// ReportUserFragment: {role (of the reported user)} -> [{objectId, en, jp}] report categories.
define(F.getReportTypeByRole, async request => {
  await ensureReportTypes();
  const role = request.params.role === 'CUSTOMER' ? 'CUSTOMER' : 'IXTETIA';
  const types = await new Parse.Query('ReportType').equalTo('role', role).ascending('position').find(MASTER);
  return types.map(t => ({ objectId: t.id, en: t.get('en') || '', jp: t.get('jp') || '' }));
});

const MAX_REPORT_REASON = 2000;

// ReportUserFragment: {userId, type (category text or id), reason, imageId? (an Image row)} -> true.
define(F.reportUser, async request => {
  const reporter = requireUser(request);
  const user = await getUser(request.params.userId);
  if (user.id === reporter.id) throw new Parse.Error(Codes.SCRIPT_FAILED, 'You cannot report yourself.');
  const type = String(request.params.type || '').trim();
  if (!type) throw new Parse.Error(Codes.SCRIPT_FAILED, 'Please choose a report category.');
  const reason = String(request.params.reason || '').trim();
  if (reason.length > MAX_REPORT_REASON) throw new Parse.Error(Codes.SCRIPT_FAILED, `The reason is longer than ${MAX_REPORT_REASON} characters.`);
  const report = new Parse.Object('UserReport');
  report.setACL(new Parse.ACL());
  report.set({ reporter, user, type, reason });
  if (request.params.imageId) {
    const image = await new Parse.Query('Image').get(String(request.params.imageId), MASTER).catch(() => null);
    if (!image) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'The image does not exist.');
    report.set('image', image);
  }
  await report.save(null, MASTER);
  return true;
});

module.exports = {
  paging, pageOf, userQuery, getUser, usersByIds, followQuery,
  followedIds, followCounts, reviewStats, areaName, geoJson, topUserJson, topUsersJson, postQuery, postsJson,
  visible, expandAreas, ixtetiaIdsWhere, menuIdsWhere, keywordQuery, userPtr, idOf, ixtetiaPosts,
};
