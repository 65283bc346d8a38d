// Local stand-in for the app's back end: Parse Server on PostgreSQL with the app's cloud functions,
// LiveQuery for chat (Message, Conversation), local auth adapters (firebase, email, facebook) and a
// few plain pages that the seeded ParseConfig URLs point at. Started by start.sh.
'use strict';

const fs = require('fs');
const http = require('http');
const path = require('path');
const settings = require('./settings');
const { escapeHtml, page } = require('./cloud/util');

// Parse Server writes logs, and the files adapter uploads (./files), under the working directory.
fs.mkdirSync(settings.runDir, { recursive: true });
process.chdir(settings.runDir);

const express = require('express');
const { ParseServer, FileSystemAdapter } = require('parse-server');
const mail = require('./mail');

// LiveQuery keys subscriptions by queryHash, which compares a where's values as a sorted list, so
// {senderId: A, receiverId: B} and {senderId: B, receiverId: A} would share one; the where's JSON keeps them apart.
const queryTools = require('parse-server/lib/LiveQuery/QueryTools');
const { queryHash } = queryTools;
queryTools.queryHash = query => `${queryHash(query)}|${JSON.stringify(query.where)}`;

async function main() {
  fs.writeFileSync(path.join(settings.runDir, 'parse-server.pid'), `${process.pid}\n`);

  const parseServer = new ParseServer({
    appId: settings.appId,
    clientKey: settings.clientKey,
    masterKey: settings.masterKey,
    databaseURI: settings.databaseURI,
    serverURL: settings.serverURL,
    publicServerURL: settings.publicServerURL,
    appName: 'Sybetix local',
    cloud: path.join(__dirname, 'cloud', 'main.js'),
    filesAdapter: new FileSystemAdapter(),
    fileUpload: { enableForPublic: true, enableForAnonymousUser: true, enableForAuthenticatedUser: true },
    emailAdapter: mail.adapter,
    allowClientClassCreation: true,
    // Users see each other's names and photos (chat, pages); e-mail and phone stay private.
    enforcePrivateUsers: false,
    protectedFields: { _User: { '*': ['email', 'phone', 'authData'] } },
    liveQuery: { classNames: ['Message', 'Conversation'] },
    logsFolder: path.join(settings.runDir, 'logs'),
    auth: {
      firebase: { module: path.join(__dirname, 'auth', 'firebase.js'), secret: settings.firebaseSecret },
      email: { module: path.join(__dirname, 'auth', 'email.js') },
      facebook: { module: path.join(__dirname, 'auth', 'facebook.js') },
    },
  });
  await parseServer.start();

  const app = express();
  // Health answers only once the schema below is in place, so start.sh waits for it.
  let ready = false;
  app.get(`${settings.mountPath}/health`, (req, res, next) =>
    ready ? next() : res.status(503).json({ status: 'initializing' }));
  app.use(settings.mountPath, parseServer.app);
  // Twilio Verify stand-in (twilio.js), at the app's setting twilio.verifyServiceUrl.
  app.use('/twilio/v2/Services/:sid', require('./twilio').router());
  // PayPay checkout stand-in (paypay.js), the page InitPaymentPayPay's HTML opens.
  app.use('/paypay', require('./paypay').router());
  // Card-token stand-in (veritrans.js), at the app's setting veritrans.tokenApiUrl.
  app.use('/veritrans', require('./veritrans').router());

  // The link that sendVerifyEmailToAuth mails; with json=1 the app reads {email, id, token}.
  const email = require('./cloud/email');
  app.get('/auth-email-verify', async (req, res) => {
    try {
      const result = await email.verifyAuthLink(req.query);
      if (req.query.json) {
        res.json(result);
      } else {
        res.type('html').send(page('Email verified', `<p>The address ${escapeHtml(result.email)} is verified.</p>`));
      }
    } catch (e) {
      res.status(400);
      if (req.query.json) {
        res.json({ code: e.code, error: e.message });
      } else {
        res.type('html').send(page('Email not verified', `<p>${escapeHtml(e.message)}</p>`));
      }
    }
  });

  // The "system" e-mail verification link (the app opens it as a deep link; verifyEmail checks it).
  app.get('/system', (req, res) => {
    res.type('html').send(page('Verify email', '<p>Open this link with the app to verify your email address.</p>'));
  });

  // Plain pages for the URLs in the seeded ParseConfig (FAQ, terms, privacy, ...).
  app.get('/pages/:name', (req, res) => {
    res.type('html').send(page(req.params.name, `<p>Local page "${escapeHtml(req.params.name)}" of the back-end stand-in.</p>`));
  });

  // Images named in the seeded config (banners, flags): a 1x1 PNG each.
  const pixel = Buffer.from('iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==', 'base64');
  app.get('/images/:name', (req, res) => {
    res.type('png').send(pixel);
  });

  const httpServer = http.createServer(app);
  await new Promise(resolve => httpServer.listen(settings.port, settings.host, resolve));
  await ParseServer.createLiveQueryServer(httpServer);
  await require('./cloud/schema').ensure();
  ready = true;
  console.log(`[server] Parse Server at ${settings.serverURL} (LiveQuery ws://${settings.host}:${settings.port}${settings.mountPath})`);

  const stop = () => httpServer.close(() => process.exit(0));
  process.on('SIGTERM', stop);
  process.on('SIGINT', stop);
}

main().catch(e => {
  console.error('[server] failed to start', e);
  process.exit(1);
});
