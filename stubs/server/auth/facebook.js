// Local stand-in for the app's back end: auth adapter for Facebook logins (ParseFacebookUtils,
// authData {id, access_token, expiration_date}). No Facebook is reached: a login is accepted only
// when a test created a FacebookTestLogin record (master key) with the same fbId and accessToken.
'use strict';

module.exports = {
  validateAppId() {
    return Promise.resolve();
  },
  validateOptions() {},
  async validateAuthData(authData) {
    const query = new Parse.Query('FacebookTestLogin');
    query.equalTo('fbId', String(authData && authData.id));
    query.equalTo('accessToken', String(authData && authData.access_token));
    const record = await query.first({ useMasterKey: true });
    if (!record) {
      throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Facebook auth is invalid for this user.');
    }
  },
};
