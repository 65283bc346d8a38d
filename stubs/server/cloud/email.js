// Local stand-in for the app's back end: e-mail sign-in and e-mail verification, for the
// app's callers (PhoneAuthRepository.requestEmailVerification, RegisterViewModel, VerifyEmailActivity,
// SplashActivity / FirebaseDynamicLinkActivity "system" links, VerifyEmailFragment).
//
// Sign-in by mail: sendVerifyEmailToAuth stores an EmailAuth row {email, authId, token} and mails
// <public url>/auth-email-verify?email=..&id=..&token=..; opening it (the app fetches it with &json=1)
// marks the row verified, after which checkVerifyEmailAuth hands {email, success, id, token} to the
// same installation and ParseUser.logInWithInBackground("email", {id, token}) passes auth/email.js.
//
// Address verification: resendVerifyEmail stores an EmailVerification row and mails a "system" link
// carrying token and username; verifyEmail({link}) checks it, marks the address verified and answers
// with a session token of that user.
'use strict';

const crypto = require('crypto');
const F = require('./names');
const mail = require('../mail');
const settings = require('../settings');
const { MASTER, Codes, define, requireUser, randomToken, newSessionToken } = require('./util');

const LINK_VALID = 60 * 60 * 1000; // a mailed link can be opened for an hour
const LOGIN_VALID = 24 * 60 * 60 * 1000; // a verified sign-in can be used for a day
const EMAIL_RE = /^[^\s@]+@[^\s@]+\.[^\s@]+$/;

function normalise(email) {
  return typeof email === 'string' ? email.trim().toLowerCase() : '';
}

async function findUserByEmail(email) {
  const query = new Parse.Query(Parse.User);
  query.equalTo('email', email);
  return query.first(MASTER);
}

// The id under which the address signs in: the one already linked to the account, else one derived
// from the address, so that every sign-in of one address finds the same account.
function authIdFor(email, user) {
  const linked = user && user.get('authData') && user.get('authData').email;
  if (linked && linked.id) return linked.id;
  return 'em' + crypto.createHash('sha256').update(email).digest('hex').slice(0, 30);
}

// {email, type: "LOGIN"|"REGISTER"} -> {type}: the type the app continues with. LOGIN for an unknown
// address answers REGISTER and mails nothing; REGISTER for a known address mails a sign-in link and
// answers LOGIN; a deactivated account answers 9017.
define(F.SendVerifyEmailToAuth, async request => {
  const email = normalise(request.params.email);
  if (!EMAIL_RE.test(email)) {
    throw new Parse.Error(Codes.VALIDATION_ERROR, 'The email address is invalid.');
  }
  const user = await findUserByEmail(email);
  if (user && user.get('status') === 'INACTIVE') {
    throw new Parse.Error(Codes.EMAIL_NOT_EXIST, 'This email address cannot be used.');
  }
  const type = user ? 'LOGIN' : 'REGISTER';
  if (request.params.type === 'LOGIN' && !user) return { type };

  const record = new Parse.Object('EmailAuth');
  record.setACL(new Parse.ACL());
  const token = randomToken();
  const authId = authIdFor(email, user);
  const link = `${settings.publicUrl}/auth-email-verify?` +
    new URLSearchParams({ email, id: authId, token }).toString();
  await record.save({
    email,
    authId,
    token,
    type,
    user: user || null,
    verified: false,
    installationId: request.installationId || null,
    expiresAt: new Date(Date.now() + LINK_VALID),
    link,
  }, MASTER);
  await mail.send({
    to: email,
    subject: type === 'LOGIN' ? 'Sign in' : 'Create your account',
    text: `Open this link to continue: ${link}`,
    link,
    kind: 'email-auth',
  });
  return { type };
});

// The /auth-email-verify route: marks the row verified and answers {email, id, token}. An existing
// account that has no e-mail sign-in yet gets it linked here, so the sign-in finds it.
async function verifyAuthLink({ email, id, token }) {
  const query = new Parse.Query('EmailAuth');
  query.equalTo('email', normalise(email));
  query.equalTo('authId', String(id || ''));
  query.equalTo('token', String(token || ''));
  const record = await query.first(MASTER);
  if (!record) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'This link is not valid.');
  if (!record.get('verified')) {
    if (record.get('expiresAt') < new Date()) {
      throw new Parse.Error(Codes.VERIFICATION_EXPIRED, 'This link has expired.');
    }
    record.set('verified', true);
    record.set('verifiedAt', new Date());
    record.set('loginExpiresAt', new Date(Date.now() + LOGIN_VALID));
    await record.save(null, MASTER);
    const user = record.get('user');
    if (user) {
      await user.fetch(MASTER);
      const authData = user.get('authData') || {};
      if (!authData.email) {
        user.set('authData', Object.assign({}, authData, { email: { id: record.get('authId'), token: record.get('token') } }));
      }
      user.set('emailVerified', true);
      await user.save(null, MASTER);
    }
  }
  return { email: record.get('email'), id: record.get('authId'), token: record.get('token') };
}

// RegisterViewModel.checkVerifyEmail: {email} -> {email, success, id, token} of the latest sign-in
// request for the address; id and token only once verified and only to the installation that asked.
define(F.CheckVerifyEmailAuth, async request => {
  const email = normalise(request.params.email);
  const query = new Parse.Query('EmailAuth');
  query.equalTo('email', email);
  query.descending('createdAt');
  const record = await query.first(MASTER);
  const success = !!record && record.get('verified') === true &&
    (!record.get('installationId') || record.get('installationId') === request.installationId);
  return success
    ? { email, success, id: record.get('authId'), token: record.get('token') }
    : { email, success: false };
});

// Sign-ups through auth/email.js carry no address: take it from the verified EmailAuth row.
Parse.Cloud.beforeSave(Parse.User, async request => {
  const user = request.object;
  const authData = user.get('authData');
  if (request.original || user.get('email') || !authData || !authData.email) return;
  const query = new Parse.Query('EmailAuth');
  query.equalTo('authId', authData.email.id);
  query.equalTo('token', authData.email.token);
  query.equalTo('verified', true);
  const record = await query.first(MASTER);
  if (record) {
    user.set('email', record.get('email'));
    user.set('emailVerified', true);
  }
});

// VerifyEmailFragment / ResendEmailCallback: mails the current user a link that verifies the
// account's address (the "system" deep link SplashActivity and FirebaseDynamicLinkActivity read).
define(F.ResendVerifyEmail, async request => {
  const user = requireUser(request);
  await user.fetch(MASTER);
  const email = normalise(user.get('email'));
  if (!email) throw new Parse.Error(Codes.EMAIL_NOT_EXIST, 'This account has no email address.');
  const token = randomToken();
  const row = new Parse.Object('EmailVerification');
  row.setACL(new Parse.ACL());
  await row.save({
    user,
    username: user.get('username'),
    email,
    token,
    expiresAt: new Date(Date.now() + LINK_VALID),
  }, MASTER);
  const target = `${settings.publicUrl}/pages/email-verified?type=system`;
  const link = `${settings.publicUrl}/system?` +
    new URLSearchParams({ link: target, token, username: user.get('username') }).toString();
  await mail.send({ to: email, subject: 'Verify your email address', text: `Open this link: ${link}`, link, kind: 'email-verify' });
  return true;
});

// SplashActivity.handleDynamicLink / FirebaseDynamicLinkActivity: {link: "<link>&token=T&username=U"}
// -> a session token (String) of the verified user.
define(F.VerifyEmail, async request => {
  const link = String(request.params.link || '');
  const query = link.indexOf('?') >= 0 ? link.slice(link.indexOf('?') + 1) : link;
  const params = new URLSearchParams(query);
  const token = params.get('token');
  const username = params.get('username');
  if (!token || !username) throw new Parse.Error(Codes.VERIFICATION_EXPIRED, 'The verification link is not valid.');
  const find = new Parse.Query('EmailVerification');
  find.equalTo('username', username);
  find.equalTo('token', token);
  find.include('user');
  const row = await find.first(MASTER);
  if (!row || row.get('usedAt') || row.get('expiresAt') < new Date()) {
    throw new Parse.Error(Codes.VERIFICATION_EXPIRED, 'The verification link has expired.');
  }
  const user = row.get('user');
  user.set('email', row.get('email'));
  user.set('emailVerified', true);
  await user.save(null, MASTER);
  row.set('usedAt', new Date());
  await row.save(null, MASTER);
  if (request.user && request.user.id === user.id && request.user.getSessionToken()) {
    return request.user.getSessionToken();
  }
  return newSessionToken(user.id, 'email');
});

module.exports = { verifyAuthLink };
