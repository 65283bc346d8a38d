// Local stand-in for the app's back end: auth adapter for logInWithInBackground("email", authData).
// authData is {id, token} as sent by cloud function sendVerifyEmailToAuth and handed to the app
// after the mailed link was opened; the pair must match a verified, unexpired EmailAuth record.
'use strict';

module.exports = {
  validateAppId() {
    return Promise.resolve();
  },
  validateOptions() {},
  async validateAuthData(authData) {
    const id = authData && authData.id;
    const token = authData && authData.token;
    if (typeof id !== 'string' || typeof token !== 'string') {
      throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Email auth data is invalid.');
    }
    const query = new Parse.Query('EmailAuth');
    query.equalTo('authId', id);
    query.equalTo('token', token);
    query.equalTo('verified', true);
    query.greaterThan('loginExpiresAt', new Date());
    const record = await query.first({ useMasterKey: true });
    if (!record) {
      throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Email auth data is invalid or expired.');
    }
  },
};
