// Local stand-in for the card-token API of the card provider (Veritrans 4G "4gtoken"), which
// AddCardVeritransFragment reaches at the back-end setting veritrans.tokenApiUrl. It checks the card
// input and answers a one-time token for it; the card itself is kept only as a CardToken row (master
// key only: the masked number and the expiry), which AddCreditCard reads when it stores the card.
// Nothing is charged or authorised here and nothing is ever marked paid.
'use strict';

const crypto = require('crypto');
const express = require('express');

const MASTER = { useMasterKey: true };

function luhn(number) {
  let sum = 0;
  [...number].reverse().forEach((c, i) => {
    let d = Number(c);
    if (i % 2) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
    sum += d;
  });
  return sum % 10 === 0;
}

function failure(res, code, message) {
  res.status(400).json({ status: 'failure', code, message });
}

function router() {
  const r = express.Router();
  r.use(express.json());

  // {card_number, card_expire "MM/YY", security_code, token_api_key, lang} -> {token,
  // token_expire_date, req_card_number (first six and last four digits), status, code, message}.
  r.post('/4gtoken', async (req, res, next) => {
    try {
      const body = req.body || {};
      const number = String(body.card_number || '').replace(/[\s-]/g, '');
      const expire = /^(\d{2})\/(\d{2})$/.exec(String(body.card_expire || ''));
      if (!/^\d{13,19}$/.test(number) || !luhn(number)) return failure(res, 'invalid_card_number', 'The card number is invalid.');
      const month = expire ? Number(expire[1]) : 0;
      const year = expire ? 2000 + Number(expire[2]) : 0;
      const now = new Date();
      if (month < 1 || month > 12 || year * 12 + month < now.getUTCFullYear() * 12 + now.getUTCMonth() + 1) {
        return failure(res, 'invalid_card_expire', 'The card expiry is invalid.');
      }
      if (!/^\d{3,4}$/.test(String(body.security_code || ''))) return failure(res, 'invalid_security_code', 'The security code is invalid.');
      const masked = number.slice(0, 6) + '*'.repeat(number.length - 10) + number.slice(-4);
      const token = crypto.randomUUID();
      const expires = new Date(now.getTime() + 30 * 60 * 1000);
      const row = new Parse.Object('CardToken');
      row.setACL(new Parse.ACL());
      await row.save({ token, cardNumber: masked, expMonth: month, expYear: year, expiresAt: expires }, MASTER);
      return res.json({
        token, token_expire_date: expires.toISOString().replace(/\D/g, '').slice(0, 14), req_card_number: masked,
        status: 'success', code: 'success', message: 'Token acquired successfully.',
      });
    } catch (e) {
      return next(e);
    }
  });
  return r;
}

module.exports = { router };
