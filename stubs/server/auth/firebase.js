// Local stand-in for the app's back end: auth adapter for logInWithInBackground("firebase", authData).
// authData is {id: <uid>, token: <id token>}. The token is the one the local Firebase-auth stand-in
// issues: an HS256 JWT (base64url header.payload.signature, HMAC-SHA256 over "header.payload" with
// the shared secret FIREBASE_AUTH_SECRET) whose "sub" (or "user_id") is the uid and whose "exp"
// (seconds) lies in the future.
'use strict';

const crypto = require('crypto');

function fail(message) {
  return new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, message);
}

function decodePart(part) {
  return JSON.parse(Buffer.from(part, 'base64url').toString('utf8'));
}

function verifyToken(token, secret) {
  const parts = typeof token === 'string' ? token.split('.') : [];
  if (parts.length !== 3) throw fail('Firebase auth token is malformed.');
  let header;
  let payload;
  try {
    header = decodePart(parts[0]);
    payload = decodePart(parts[1]);
  } catch (e) {
    throw fail('Firebase auth token is malformed.');
  }
  if (header.alg !== 'HS256') throw fail('Firebase auth token has an unsupported algorithm.');
  const expected = crypto.createHmac('sha256', secret).update(`${parts[0]}.${parts[1]}`).digest();
  const given = Buffer.from(parts[2], 'base64url');
  if (given.length !== expected.length || !crypto.timingSafeEqual(given, expected)) {
    throw fail('Firebase auth token signature is invalid.');
  }
  if (typeof payload.exp !== 'number' || payload.exp * 1000 <= Date.now()) {
    throw fail('Firebase auth token has expired.');
  }
  return payload;
}

module.exports = {
  validateAppId() {
    return Promise.resolve();
  },
  validateOptions() {},
  async validateAuthData(authData, options) {
    const payload = verifyToken(authData && authData.token, options.secret);
    if (!authData.id || (payload.sub || payload.user_id) !== authData.id) {
      throw fail('Firebase auth token does not belong to this id.');
    }
  },
  verifyToken,
};
