// Local stand-in for the app's back end: the settings of the local Parse Server, read from the
// environment with defaults. These ids and keys are this stand-in's own, not the app's.
'use strict';

const path = require('path');

const env = process.env;
const port = parseInt(env.PARSE_PORT || '1337', 10);
const host = env.PARSE_HOST || '127.0.0.1';
const mountPath = env.PARSE_MOUNT || '/parse';
const publicUrl = (env.SERVER_PUBLIC_URL || `http://${host}:${port}`).replace(/\/$/, '');

module.exports = {
  port,
  host,
  mountPath,
  publicUrl,
  serverURL: `http://${host}:${port}${mountPath}`,
  publicServerURL: `${publicUrl}${mountPath}`,
  appId: env.PARSE_APP_ID || 'sybetix-local',
  clientKey: env.PARSE_CLIENT_KEY || 'sybetix-local-client',
  masterKey: env.PARSE_MASTER_KEY || 'sybetix-local-master',
  databaseURI: env.PARSE_DATABASE_URI ||
    `postgres://${env.PG_USER || 'parse'}:${env.PG_PASSWORD || 'parse'}@127.0.0.1:${env.PG_PORT || '54329'}/${env.PG_DATABASE || 'parse'}`,
  // Secret shared with the local Firebase-auth stand-in, which signs its id tokens with it.
  firebaseSecret: env.FIREBASE_AUTH_SECRET || 'sybetix-local-firebase-secret',
  runDir: env.SERVER_RUN_DIR || path.join(__dirname, 'run'),
};
