// Local stand-in for the app's back end: cloud functions of chat, for its Android
// callers: the conversation list and its search (ChatListFragment, ConversationsViewModel,
// ConversationRepository, ConversationMediator, ConversationPagingSource, SearchConversationFragment,
// ConversationApi) and the chat room (ConversationFragment, MessagesViewModel, SendImageMessage,
// MessageApi, CloudApi.readMessage).
//
// Rows (both readable by the two members only, written by cloud code only):
//   Conversation {userOne, userTwo (pointers), userIds [both ids], pairKey ("idA:idB", sorted),
//     latestMessage, latestSentTime, userOneUnRead, userTwoUnRead, userIdRemoves [ids of members
//     who removed it], userOneRemovedAt, userTwoRemovedAt}
//   Message {conversation, sender, receiver (pointers), senderId, receiverId, text?, image? (file),
//     isRead, readAt}
// The app subscribes with LiveQuery to Conversation where userIds = me (list) and to Message where
// senderId = partner and receiverId = me (room), so every message is a Message row and each new
// message also updates its Conversation. A member who removed a conversation sees it again when a
// new message comes, with only the messages after the removal.
'use strict';

const F = require('./names');
const schema = require('./schema');
const { MASTER, Codes, define, requireUser, roleOf, pointer, fileUrl, numberOr } = require('./util');

const { userPointer, READ_ONLY } = schema;
const IMAGE_MESSAGE = 'Sent an image.'; // latestMessage of an image message
const MAX_TEXT = 5000;
const IN_COLLECTION = 'Message'; // ListMessagesMeta.inCollection: where the next page is read

schema.definitions.push(
  {
    className: 'Conversation',
    fields: {
      userOne: userPointer,
      userTwo: userPointer,
      userIds: { type: 'Array' },
      pairKey: { type: 'String' },
      latestMessage: { type: 'String' },
      latestSentTime: { type: 'Date' },
      userOneUnRead: { type: 'Number' },
      userTwoUnRead: { type: 'Number' },
      userIdRemoves: { type: 'Array' },
      userOneRemovedAt: { type: 'Date' },
      userTwoRemovedAt: { type: 'Date' },
    },
    classLevelPermissions: READ_ONLY,
  },
  {
    className: 'Message',
    fields: {
      conversation: { type: 'Pointer', targetClass: 'Conversation' },
      sender: userPointer,
      receiver: userPointer,
      senderId: { type: 'String' },
      receiverId: { type: 'String' },
      text: { type: 'String' },
      image: { type: 'File' },
      isRead: { type: 'Boolean' },
      readAt: { type: 'Date' },
    },
    classLevelPermissions: READ_ONLY,
  }
);

// ---------- helpers ----------

function fail(code, message) {
  return new Parse.Error(code, message);
}

function toDate(value) {
  if (value == null || value === '') return null;
  const d = value instanceof Date ? value : new Date(value.iso || value);
  return isNaN(d) ? null : d;
}

async function getUser(id) {
  if (!id) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The user does not exist.');
  const query = new Parse.Query(Parse.User);
  query.include(['avatar', 'profile']);
  try {
    return await query.get(String(id), MASTER);
  } catch (e) {
    throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The user does not exist.');
  }
}

// LiteUser {objectId, username, avatar (url, "" for none), status, role}.
function liteUser(user) {
  if (!user || !user.get) return null;
  return {
    objectId: user.id,
    username: user.get('username') || '',
    avatar: fileUrl(user.get('avatar')) || fileUrl(user.get('avatarImage')) || '',
    status: user.get('status') || null,
    role: roleOf(user) || '',
    fullName: user.get('fullName') || null,
  };
}

const pairKey = (a, b) => [a, b].sort().join(':');

// The members' sides: which of userOne / userTwo the user is.
function sideOf(conversation, userId) {
  const one = conversation.get('userOne');
  return one && one.id === userId ? 'userOne' : 'userTwo';
}

function otherOf(conversation, userId) {
  return conversation.get(sideOf(conversation, userId) === 'userOne' ? 'userTwo' : 'userOne');
}

// ImprovedConversation (Gson).
function conversationJson(c) {
  const one = c.get('userOne');
  const two = c.get('userTwo');
  return {
    objectId: c.id,
    latestSentTime: c.get('latestSentTime') || null,
    latestMessage: c.get('latestMessage') == null ? null : c.get('latestMessage'),
    userIds: c.get('userIds') || [],
    userIdRemoves: c.get('userIdRemoves') || [],
    userOneRemovedAt: c.get('userOneRemovedAt') || null,
    userTwoRemovedAt: c.get('userTwoRemovedAt') || null,
    createdAt: c.createdAt,
    userOne: liteUser(one),
    userTwo: liteUser(two),
    userOneId: one ? one.id : null,
    userTwoId: two ? two.id : null,
    userOneUnRead: numberOr(c.get('userOneUnRead'), 0),
    userTwoUnRead: numberOr(c.get('userTwoUnRead'), 0),
  };
}

// Message (Gson): {messageId, senderId, createdAt, isRead, text, image}.
function messageJson(m) {
  return {
    messageId: m.id,
    senderId: m.get('senderId'),
    receiverId: m.get('receiverId'),
    createdAt: m.createdAt,
    isRead: m.get('isRead') === true,
    text: m.get('text') == null ? null : m.get('text'),
    image: fileUrl(m.get('image')),
  };
}

const CONVERSATION_INCLUDES = ['userOne', 'userTwo', 'userOne.avatar', 'userTwo.avatar'];

async function findConversation(userId, otherId) {
  const query = new Parse.Query('Conversation');
  query.equalTo('pairKey', pairKey(userId, otherId));
  query.include(CONVERSATION_INCLUDES);
  return query.first(MASTER);
}

async function reload(conversation) {
  const query = new Parse.Query('Conversation');
  query.include(CONVERSATION_INCLUDES);
  return query.get(conversation.id, MASTER);
}

// The conversation of two users, created (empty) when they have none yet.
async function ensureConversation(user, other) {
  const existing = await findConversation(user.id, other.id);
  if (existing) return existing;
  const conversation = new Parse.Object('Conversation');
  const acl = new Parse.ACL();
  acl.setReadAccess(user.id, true);
  acl.setReadAccess(other.id, true);
  conversation.setACL(acl);
  await conversation.save({
    userOne: pointer('_User', user.id),
    userTwo: pointer('_User', other.id),
    userIds: [user.id, other.id],
    pairKey: pairKey(user.id, other.id),
    userOneUnRead: 0,
    userTwoUnRead: 0,
    userIdRemoves: [],
  }, MASTER);
  return reload(conversation);
}

function partnerOf(request) {
  const id = request.params.userId || request.params.receiverId;
  if (!id) throw fail(Codes.SCRIPT_FAILED, 'The chat partner is missing.');
  if (request.user && String(id) === request.user.id) throw fail(Codes.SCRIPT_FAILED, 'You cannot chat with yourself.');
  return getUser(id);
}

// Sends a message from one user to another: a Message row (LiveQuery CREATE for the receiver's
// room) and the conversation's latest message and the receiver's unread count (LiveQuery UPDATE /
// ENTER for both lists). Used by createMessage and by booking replies (ixtetia-booking.js).
async function sendMessage(sender, receiver, { text, image }) {
  if (receiver.get('status') === 'INACTIVE') throw fail(Codes.SCRIPT_FAILED, 'This user has been deactivated.');
  const body = text == null ? '' : String(text).trim();
  if (!body && !image) throw fail(Codes.SCRIPT_FAILED, 'The message is empty.');
  if (body.length > MAX_TEXT) throw fail(Codes.SCRIPT_FAILED, 'The message is too long.');
  const conversation = await ensureConversation(sender, receiver);
  const message = new Parse.Object('Message');
  const acl = new Parse.ACL();
  acl.setReadAccess(sender.id, true);
  acl.setReadAccess(receiver.id, true);
  message.setACL(acl);
  const fields = {
    conversation,
    sender: pointer('_User', sender.id),
    receiver: pointer('_User', receiver.id),
    senderId: sender.id,
    receiverId: receiver.id,
    isRead: false,
  };
  if (body) fields.text = body;
  if (image) fields.image = image;
  await message.save(fields, MASTER);

  const receiverSide = sideOf(conversation, receiver.id);
  const fresh = new Parse.Object('Conversation');
  fresh.id = conversation.id;
  fresh.set('latestMessage', body || IMAGE_MESSAGE);
  fresh.set('latestSentTime', message.createdAt);
  fresh.increment(`${receiverSide}UnRead`, 1);
  // A removed conversation comes back with the new message.
  if ((conversation.get('userIdRemoves') || []).length) fresh.set('userIdRemoves', []);
  await fresh.save(null, MASTER);
  return message;
}

// An image param: a Parse.File (the app uploads it first) or {__type: File, name, url}.
function imageOf(value) {
  if (!value) return null;
  if (value instanceof Parse.File) return value;
  if (typeof value === 'object' && value.name) return Parse.File.fromJSON(Object.assign({ __type: 'File' }, value));
  throw fail(Codes.SCRIPT_FAILED, 'The image is invalid.');
}

// ---------- 65. chat room ----------

// ConversationFragment.sendText (MessageApi.sendMessage): {receiverId, message}, SendImageMessage
// (MessageApi.sendImageMessage): {receiverId, image (uploaded ParseFile)} -> the new Message
// {messageId, senderId, receiverId, createdAt, isRead, text, image}.
define(F.CreateMessage, async request => {
  const user = requireUser(request);
  const receiver = await partnerOf(request);
  const message = await sendMessage(user, receiver, { text: request.params.message, image: imageOf(request.params.image) });
  return messageJson(message);
});

// ConversationFragment (MessageApi.getRecentMessages {userId, limit}; getMessageList {userId, limit,
// latestSentAt, messageRemovedAt, inCollection} for older pages) -> ListMessagesResponse {meta:
// {hasMore, latestSentAt (oldest message of this page: the next page ends before it),
// messageRemovedAt (the caller removed the conversation then: older messages stay hidden),
// inCollection}, messages: oldest first (the app reverses them)}.
define(F.GetMessageList, async request => {
  const user = requireUser(request);
  const partner = await partnerOf(request);
  const limit = Math.max(1, Math.min(100, numberOr(request.params.limit, 20)));
  const conversation = await findConversation(user.id, partner.id);
  const removedAt = conversation ? conversation.get(`${sideOf(conversation, user.id)}RemovedAt`) || null : null;
  if (!conversation) {
    return { meta: { hasMore: false, latestSentAt: null, messageRemovedAt: null, inCollection: IN_COLLECTION }, messages: [] };
  }
  const query = new Parse.Query('Message');
  query.equalTo('conversation', conversation);
  const hiddenBefore = removedAt || toDate(request.params.messageRemovedAt);
  if (hiddenBefore) query.greaterThan('createdAt', hiddenBefore);
  const before = toDate(request.params.latestSentAt);
  if (before) query.lessThan('createdAt', before);
  query.descending('createdAt');
  query.limit(limit + 1);
  const rows = await query.find(MASTER);
  const hasMore = rows.length > limit;
  const page = rows.slice(0, limit).reverse();
  return {
    meta: {
      hasMore,
      latestSentAt: page.length ? page[0].createdAt : before,
      messageRemovedAt: removedAt,
      inCollection: IN_COLLECTION,
    },
    messages: page.map(messageJson),
  };
});

// ChatListFragment / SearchConversationFragment (CloudApi.readMessage), ConversationFragment
// (MessageApi.readMessage): {userId (the partner)} -> true. The partner's messages to the caller are
// read and the caller's unread count of the conversation is 0.
define(F.ReadMessage, async request => {
  const user = requireUser(request);
  const partner = await partnerOf(request);
  const conversation = await findConversation(user.id, partner.id);
  if (!conversation) return true;
  const query = new Parse.Query('Message');
  query.equalTo('conversation', conversation);
  query.equalTo('receiverId', user.id);
  query.notEqualTo('isRead', true);
  query.limit(10000);
  const rows = await query.find(MASTER);
  const now = new Date();
  rows.forEach(m => { m.set('isRead', true); m.set('readAt', now); });
  if (rows.length) await Parse.Object.saveAll(rows, MASTER);
  const side = sideOf(conversation, user.id);
  if (numberOr(conversation.get(`${side}UnRead`), 0) !== 0) {
    conversation.set(`${side}UnRead`, 0);
    await conversation.save(null, MASTER);
  }
  return true;
});

// ---------- 64. conversation list and search ----------

function matches(conversation, userId, keyword) {
  if (!keyword) return true;
  const k = String(keyword).trim().toLowerCase();
  if (!k) return true;
  const other = otherOf(conversation, userId);
  const profile = other && other.get && other.get('profile');
  const texts = other && other.get ? [other.get('username'), other.get('fullName'), other.get('salonName'),
    profile && profile.get && profile.get('salonName')] : [];
  return texts.some(t => t && String(t).toLowerCase().includes(k));
}

// ConversationMediator (keyword ""), ConversationPagingSource / SearchConversationFragment
// (ConversationApi.searchConversations {keyword, page, limit}) -> ImprovedConversation[]: the
// caller's conversations that have a message and that the caller has not removed, newest message
// first; a keyword matches the partner's user name, name or salon name. A guest has none.
define(F.SearchConversationByKeyword, async request => {
  if (!request.user) return [];
  const user = requireUser(request);
  const limit = Math.max(1, Math.min(100, numberOr(request.params.limit, 20)));
  const pageNo = Math.max(1, numberOr(request.params.page, 1));
  const query = new Parse.Query('Conversation');
  query.containsAll('userIds', [user.id]); // equalTo on an array field fails on PostgreSQL
  query.exists('latestSentTime');
  query.notContainedIn('userIdRemoves', [user.id]);
  query.include(CONVERSATION_INCLUDES.concat(['userOne.profile', 'userTwo.profile']));
  query.descending('latestSentTime');
  const keyword = request.params.keyword;
  if (!keyword || !String(keyword).trim()) {
    query.limit(limit);
    query.skip((pageNo - 1) * limit);
    return (await query.find(MASTER)).map(conversationJson);
  }
  query.limit(10000);
  const rows = (await query.find(MASTER)).filter(c => matches(c, user.id, keyword));
  return rows.slice((pageNo - 1) * limit, pageNo * limit).map(conversationJson);
});

// ConversationFetchAction (ConversationApi.getConversationDetail {userId: the partner}) ->
// ImprovedConversation of the caller and that user (created, without messages, if they have none).
define(F.GetConversationDetail, async request => {
  const user = requireUser(request);
  const partner = await partnerOf(request);
  return conversationJson(await ensureConversation(user, partner));
});

async function ownConversation(request) {
  const user = requireUser(request);
  const p = request.params;
  let conversation = null;
  const id = p.conversationId || p.objectId;
  if (id) {
    const query = new Parse.Query('Conversation');
    query.include(CONVERSATION_INCLUDES);
    try {
      conversation = await query.get(String(id), MASTER);
    } catch (e) {
      conversation = null;
    }
  } else if (p.userId) {
    conversation = await findConversation(user.id, String(p.userId));
  }
  if (!conversation || !(conversation.get('userIds') || []).includes(user.id)) {
    throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The conversation does not exist.');
  }
  return { user, conversation };
}

// ChatListFragment delete ("extra_delete_conversation"): {conversationId (or userId: the partner)}
// -> true. The conversation leaves the caller's list and its messages so far are hidden from the
// caller; the partner keeps them.
define(F.RemoveConversation, async request => {
  const { user, conversation } = await ownConversation(request);
  const side = sideOf(conversation, user.id);
  conversation.addUnique('userIdRemoves', user.id);
  conversation.set(`${side}RemovedAt`, new Date());
  conversation.set(`${side}UnRead`, 0);
  await conversation.save(null, MASTER);
  return true;
});

// {conversationId | userId} -> the time the caller removed the conversation, or null.
define(F.GetMyConversationRemovedAt, async request => {
  const user = requireUser(request);
  const p = request.params;
  if (!p.conversationId && !p.objectId && p.userId && !(await findConversation(user.id, String(p.userId)))) return null;
  const { conversation } = await ownConversation(request);
  return conversation.get(`${sideOf(conversation, user.id)}RemovedAt`) || null;
});

module.exports = { sendMessage, conversationJson, messageJson };
