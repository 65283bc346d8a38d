// Local stand-in for PayPay's web checkout, which PayPayActivity shows in its WebView (the HTML that
// InitPaymentPayPay answers opens /paypay/checkout/<order>). Nothing is paid here: the page shows the
// PayPayOrder (cloud/booking.js) and offers only to cancel, which marks an UNPAID order CANCELED and
// lands on ".../error" (PayPayActivity: cancelled). Only a master-key call sets an order PAID; the
// page then links to ".../success?orderId=" (PayPayActivity: paid, the order id goes to the booking).
'use strict';

const express = require('express');
const settings = require('./settings');
const { escapeHtml, page } = require('./cloud/util');

const MASTER = { useMasterKey: true };

async function orderOf(id) {
  const query = new Parse.Query('PayPayOrder');
  query.equalTo('objectId', String(id));
  return query.first(MASTER);
}

function router() {
  const r = express.Router();
  const base = id => `${settings.publicUrl}/paypay/checkout/${encodeURIComponent(id)}`;

  r.get('/checkout/:id', async (req, res) => {
    const order = await orderOf(req.params.id);
    if (!order) return res.status(404).type('html').send(page('PayPay (local stand-in)', '<p>No such order.</p>'));
    const status = order.get('status');
    const link = status === 'PAID'
      ? `<a id="back" href="${base(order.id)}/success?orderId=${encodeURIComponent(order.id)}">Back to the app</a>`
      : `<a id="cancel" href="${base(order.id)}/error?orderId=${encodeURIComponent(order.id)}">Cancel and go back</a>`;
    res.type('html').send(page('PayPay (local stand-in)',
      `<p>Order ${escapeHtml(order.id)}: ${escapeHtml(order.get('amount'))} JPY, ${escapeHtml(status)}.</p>` +
      '<p>This stand-in takes no payment.</p>' + link));
  });

  r.get('/checkout/:id/error', async (req, res) => {
    const order = await orderOf(req.params.id);
    if (order && order.get('status') === 'UNPAID') await order.save({ status: 'CANCELED' }, MASTER);
    res.type('html').send(page('PayPay (local stand-in)', '<p>The payment was cancelled.</p>'));
  });

  r.get('/checkout/:id/success', async (req, res) => {
    const order = await orderOf(req.params.id);
    res.type('html').send(page('PayPay (local stand-in)', `<p>Order status: ${escapeHtml(order ? order.get('status') : 'none')}.</p>`));
  });
  return r;
}

module.exports = { router };
