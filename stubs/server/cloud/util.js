// Local stand-in for the app's back end: helpers shared by the cloud code files.
'use strict';

const crypto = require('crypto');

const MASTER = Object.freeze({ useMasterKey: true });

// Error codes the app handles (AppBaseActivity.handleError).
const Codes = Object.freeze({
  SCRIPT_FAILED: 141, // shown as is; "Login required." logs the user out
  VALIDATION_ERROR: 142, // "phone number / email invalid format"
  USERNAME_TAKEN: 202,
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

module.exports = { MASTER, Codes, define, requireUser, roleOf, pointer, randomToken, newSessionToken };
