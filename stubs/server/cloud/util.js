// Local stand-in for the app's back end: helpers shared by the cloud code files.
'use strict';

const crypto = require('crypto');

const MASTER = Object.freeze({ useMasterKey: true });

// Error codes the app handles (AppBaseActivity.handleError).
const Codes = Object.freeze({
  SCRIPT_FAILED: 141, // shown as is; "Login required." logs the user out
  VALIDATION_ERROR: 142, // "phone number / email invalid format"
  USERNAME_TAKEN: 202, // the user-name message, for a name taken or refused
  VERIFICATION_EXPIRED: 252,
  PHONE_EXISTS: 9014,
  EMAIL_EXISTS: 9015,
  PHONE_NOT_EXIST: 9016,
  EMAIL_NOT_EXIST: 9017,
});

function define(name, handler) {
  if (!name) throw new Error('cloud function without a wire name');
  Parse.Cloud.define(name, handler);
}

function requireUser(request) {
  if (!request.user) throw new Parse.Error(Codes.SCRIPT_FAILED, 'Login required.');
  return request.user;
}

// The role string of a _User ("CUSTOMER", "IXTETIA", ...), or null for no user.
function roleOf(user) {
  return user ? user.get('role') || null : null;
}

function pointer(className, id) {
  const obj = new Parse.Object(className);
  obj.id = id;
  return obj;
}

function randomToken(bytes = 24) {
  return crypto.randomBytes(bytes).toString('hex');
}

// A new session token for a user, as if the user had logged in (used by verifyEmail).
async function newSessionToken(userId, authProvider) {
  const Config = require('parse-server/lib/Config');
  const RestWrite = require('parse-server/lib/RestWrite');
  const { sessionData, createSession } = RestWrite.createSession(Config.get(Parse.applicationId), {
    userId,
    createdWith: { action: 'login', authProvider: authProvider || 'password' },
  });
  await createSession();
  return sessionData.sessionToken;
}

// The URL of a stored file: a URL string, a Parse.File, or an Image row ({data, thumbNail} or {file}).
function fileUrl(value) {
  if (!value) return null;
  if (typeof value === 'string') return value;
  if (typeof value.url === 'function') return value.url();
  if (value.get && value.get('data')) return fileUrl(value.get('data'));
  if (value.get && value.get('file')) return fileUrl(value.get('file'));
  return null;
}

function numberOr(value, fallback) {
  const n = Number(value);
  return value != null && value !== '' && !isNaN(n) ? n : fallback;
}

// The user's Profile row, when it was fetched with the user (include('profile')).
function profileOf(user) {
  const profile = user && user.get('profile');
  return profile && profile.get && profile.createdAt ? profile : null;
}

// A value of the user's Profile row, else the same key of the user, else the fallback.
function profileValue(user, key, fallback) {
  const profile = profileOf(user);
  const value = profile && profile.get(key);
  if (value != null) return value;
  const own = user && user.get(key);
  return own != null ? own : fallback;
}

// Working hours: hhmm numbers; a nailist who set none works DEFAULT_OPEN..DEFAULT_CLOSE every day.
const DEFAULT_OPEN = 1000;
const DEFAULT_CLOSE = 2000;
const WEEKDAYS = ['sunday', 'monday', 'tuesday', 'wednesday', 'thursday', 'friday', 'saturday'];

// The nailist's week, one entry per WEEKDAYS key: {key, openTime, closeTime, isOff}.
function weekdaysOf(user) {
  const stored = profileValue(user, 'weekdays', null) || {};
  const result = {};
  WEEKDAYS.forEach(key => {
    const day = stored[key] || {};
    result[key] = {
      key,
      openTime: numberOr(day.openTime, DEFAULT_OPEN),
      closeTime: numberOr(day.closeTime, DEFAULT_CLOSE),
      isOff: day.isOff === true,
    };
  });
  return result;
}

// Gives a cancelled booking's used points back to its client and frees its coupon.
async function giveBack(booking) {
  const client = booking.get('client');
  const used = numberOr((booking.get('bookingPointInfo') || {}).usePoint, 0);
  if (client && used > 0) {
    const row = new Parse.User();
    row.id = client.id;
    row.increment('bookingPoint', used);
    await row.save(null, MASTER);
  }
  if (booking.get('coupon')) {
    const query = new Parse.Query('UserCoupon');
    query.equalTo('booking', booking);
    const row = await query.first(MASTER);
    if (row) {
      row.unset('usedAt');
      row.unset('booking');
      await row.save(null, MASTER);
    }
  }
}

// What the customer pays for a booking: the amount charged at checkout, else its (changed) price less
// coupon and used points.
function amountDue(booking) {
  const base = numberOr(booking.get('additionalPrice'), numberOr(booking.get('price'), 0));
  const usePoint = numberOr((booking.get('bookingPointInfo') || {}).usePoint, 0);
  return numberOr(booking.get('chargeAmount'), Math.max(0, base - numberOr(booking.get('couponValue'), 0) - usePoint));
}

// The customer rank that a paid total reaches: the last ParseConfig customerRanks entry (the table
// CustomerRankingActivity shows, lowest first) whose achievedAmount it has reached.
async function rankNameOf(usedAmount) {
  const config = await Parse.Config.get({ useMasterKey: true });
  const reached = (config.get('customerRanks') || []).filter(r => numberOr(r.achievedAmount, 0) <= usedAmount);
  return reached.length ? reached[reached.length - 1].name : null;
}

// A string matched literally inside a regular expression.
function escapeRegex(s) {
  return String(s).replace(/[.*+?^${}()|[\]\\]/g, '\\$&');
}

function escapeHtml(s) {
  return String(s).replace(/[&<>"']/g, c => `&#${c.charCodeAt(0)};`);
}

// A plain HTML page: the title as heading, then the body's HTML.
function page(title, body) {
  return `<!doctype html><html><head><meta charset="utf-8"><title>${escapeHtml(title)}</title></head>` +
    `<body><h1>${escapeHtml(title)}</h1>${body}</body></html>`;
}

module.exports = {
  MASTER, Codes, define, requireUser, roleOf, pointer, randomToken, newSessionToken, fileUrl, numberOr, profileOf,
  profileValue, DEFAULT_OPEN, DEFAULT_CLOSE, WEEKDAYS, weekdaysOf, giveBack, amountDue, rankNameOf, escapeRegex, escapeHtml,
  page,
};
