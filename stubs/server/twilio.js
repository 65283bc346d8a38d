// Local stand-in for Twilio Verify (REST, form-encoded), which the app's OTP screens reach at the
// back-end setting twilio.verifyServiceUrl (AppComponent) when the user asks for the code by phone
// call (VerifyOtpBaseFragment.onOtpResendRequested). No call is placed: each verification is a
// TwilioVerification row (master key only) whose code is also logged, as the "call" a tester hears.
// AccessTokens answers, for a number whose code was approved, a token LinkPhoneAuthToAccount
// accepts: an HS256 JWT like the Firebase-auth stand-in's (auth/firebase.js), phone_number = the
// verified number, sub = the identity the app sends (its national number).
'use strict';

const crypto = require('crypto');
const express = require('express');
const settings = require('./settings');

const MASTER = { useMasterKey: true };
const CODE_TTL = 10 * 60 * 1000;

function digits(value) {
  return value == null ? '' : String(value).replace(/[^0-9]/g, '');
}

function fail(res, status, code, message) {
  res.status(status).json({ code, message, more_info: `https://www.twilio.com/docs/errors/${code}`, status });
}

function sign(payload) {
  const part = value => Buffer.from(JSON.stringify(value)).toString('base64url');
  const unsigned = `${part({ alg: 'HS256', typ: 'JWT' })}.${part(payload)}`;
  return `${unsigned}.${crypto.createHmac('sha256', settings.firebaseSecret).update(unsigned).digest('base64url')}`;
}

function shape(req, row) {
  return {
    sid: `VE${row.id}`,
    service_sid: req.params.sid,
    account_sid: 'AC-local',
    to: row.get('to'),
    channel: row.get('channel'),
    status: row.get('status'),
    valid: row.get('status') === 'approved',
    date_created: row.createdAt.toISOString(),
    date_updated: row.updatedAt.toISOString(),
  };
}

// The newest verification of the number still open (pending or approved) and not expired.
async function latest(to) {
  const query = new Parse.Query('TwilioVerification');
  query.equalTo('to', to);
  query.greaterThan('createdAt', new Date(Date.now() - CODE_TTL));
  query.descending('createdAt');
  const row = await query.first(MASTER);
  return row && row.get('status') !== 'canceled' ? row : null;
}

function router() {
  const r = express.Router({ mergeParams: true });
  r.use(express.urlencoded({ extended: false }));
  r.use((req, res, next) => (/^Basic \S+$/.test(req.get('authorization') || '') ? next()
    : fail(res, 401, 20003, 'Authenticate')));

  // {To: "+819012345678", Channel: sms|call} -> a new code for the number (older ones lapse).
  r.post('/Verifications', async (req, res, next) => {
    try {
      const to = String(req.body.To || '');
      const channel = String(req.body.Channel || 'sms');
      if (!/^\+[0-9]{6,15}$/.test(to)) return fail(res, 400, 60200, 'Invalid parameter `To`');
      const older = await latest(to);
      if (older) await older.save({ status: 'canceled' }, MASTER);
      const row = new Parse.Object('TwilioVerification');
      row.setACL(new Parse.ACL());
      const code = String(crypto.randomInt(1000000)).padStart(6, '0');
      await row.save({ to, channel, code, status: 'pending' }, MASTER);
      console.log(`[twilio] one-time code for ${to} (${channel}): ${code}`);
      return res.status(201).json(shape(req, row));
    } catch (e) {
      return next(e);
    }
  });

  // {To, Code} -> status approved and valid true when the code is the open verification's.
  r.post('/VerificationCheck', async (req, res, next) => {
    try {
      const row = await latest(String(req.body.To || ''));
      if (!row) return fail(res, 404, 20404, 'The requested resource was not found');
      if (row.get('status') === 'pending' && row.get('code') === String(req.body.Code || '')) {
        await row.save({ status: 'approved' }, MASTER);
      }
      return res.json(shape(req, row));
    } catch (e) {
      return next(e);
    }
  });

  // {Identity: national number, FactorType} -> {token} for the number approved last under it.
  r.post('/AccessTokens', async (req, res, next) => {
    try {
      const identity = digits(req.body.Identity);
      const national = identity.replace(/^0+/, '');
      const query = new Parse.Query('TwilioVerification');
      query.equalTo('status', 'approved');
      query.greaterThan('updatedAt', new Date(Date.now() - CODE_TTL));
      query.descending('updatedAt');
      const row = national && (await query.find(MASTER)).find(v => digits(v.get('to')).endsWith(national));
      if (!row) return fail(res, 404, 20404, 'The requested resource was not found');
      const now = Math.floor(Date.now() / 1000);
      const token = sign({ sub: identity, user_id: identity, phone_number: row.get('to'), iat: now, exp: now + 3600 });
      return res.status(201).json({
        sid: `YK${row.id}`, service_sid: req.params.sid, account_sid: 'AC-local', entity_identity: req.body.Identity,
        factor_type: req.body.FactorType || 'push', factor_friendly_name: null, token, date_created: new Date().toISOString(),
      });
    } catch (e) {
      return next(e);
    }
  });
  return r;
}

module.exports = { router };
