// Local stand-in for the app's back end: cloud functions of sign-up, log-in and account set-up,
// for its Android callers: phone log-in and sign-up with a one-time code
// (AbstractLoginFragment, PhoneAuthRepository, VerifyOtpBaseFragment), e-mail sign-up
// (VerifyEmailActivity -> CreateAccountWorker), Facebook profile completion (FillInfoFbUserDialog,
// FillUserInfoDialogFragment), member registration (MemberRegisterFragment,
// OtherIxtetiaRegistrationFragment, InvitationCodeFragment), the first-run area tutorial
// (TutorialChooseAreaActivity), forced phone verification (PhoneVerifyBottomSheet) and changing
// the phone or e-mail (ChangePhoneEmailActivity, ChangeEmailSheet).
//
// A phone counts as verified when the account carries authData.firebase: the id token the local
// Firebase-auth stand-in signs (auth/firebase.js) proves the number in its phone_number claim.
// Linking also stores phoneAuthId (the Firebase uid) and phoneKey (country code + national number
// without trunk zeros, "819012345678") so that log-in by phone finds the account.
// Password log-in (username or e-mail) and password reset are Parse Server's own.
'use strict';

const crypto = require('crypto');
const F = require('./names');
const mail = require('../mail');
const settings = require('../settings');
const schema = require('./schema');
const { verifyToken } = require('../auth/firebase');
const { ensureAreas } = require('../seed-areas');
const { MASTER, Codes, define, requireUser, roleOf } = require('./util');

const DAY = 24 * 60 * 60 * 1000;
const EMAIL_RE = /^[^\s@]+@[^\s@]+\.[^\s@]+$/;
// "Not change" in ChangeEmailSheet puts the next e-mail check this far off (nextEmailVerifyAt).
const NEXT_EMAIL_VERIFY_AFTER = 30 * DAY;
// Invitation codes: R.integer.default_invitation_code_length characters, no look-alike letters.
const INVITATION_CODE_LENGTH = 6;
const INVITATION_ALPHABET = 'ABCDEFGHJKLMNPQRSTUVWXYZ23456789';
const ROLES = ['CUSTOMER', 'IXTETIA'];

const { userPointer } = schema;
const areaPointer = { type: 'Pointer', targetClass: 'Area' };
schema.definitions.push(
  {
    className: 'Area',
    fields: {
      type: { type: 'String' }, // REGION | PREFECTURE | WARD
      code: { type: 'String' },
      region: { type: 'String' },
      province: { type: 'String' },
      prefectureCode: { type: 'String' },
      wards: { type: 'String' },
      parent: areaPointer,
      position: { type: 'Number' },
    },
    classLevelPermissions: {
      find: { '*': true }, count: { '*': true }, get: { '*': true },
      create: {}, update: {}, delete: {}, addField: {}, protectedFields: {},
    },
  },
  { className: 'Profile', fields: { user: userPointer, salonArea: areaPointer } },
  {
    className: '_User',
    fields: {
      phoneCountryCode: { type: 'String' },
      phoneKey: { type: 'String' },
      phoneAuthId: { type: 'String' },
      phoneVerifiedAt: { type: 'Date' },
      skipVerifyPhone: { type: 'Boolean' },
      invitationCode: { type: 'String' },
      inputInvitationCode: { type: 'String' },
      nextEmailVerifyAt: { type: 'Date' },
      profile: { type: 'Pointer', targetClass: 'Profile' },
    },
  },
  {
    className: 'UserRegister',
    fields: {
      email: { type: 'String' },
      instagramId: { type: 'String' },
      prefecture: { type: 'String' },
      user: userPointer,
    },
    classLevelPermissions: {
      find: {}, count: {}, get: {}, create: {}, update: {}, delete: {}, addField: {}, protectedFields: {},
    },
  }
);

function digits(value) {
  return value == null ? '' : String(value).replace(/[^0-9]/g, '');
}

function normaliseEmail(email) {
  return typeof email === 'string' ? email.trim().toLowerCase() : '';
}

// Country code + national number without trunk zeros: ("81", "09012345678") -> "819012345678".
function phoneKey(countryCode, national) {
  const cc = digits(countryCode);
  const number = digits(national).replace(/^0+/, '');
  return cc && number ? cc + number : '';
}

// The keys an international number may stand for, the country code being 1 to 3 digits:
// "+8109012345678" (AbstractLoginFragment puts +81 before the national number) -> "819012345678", ...
function keysOfInternational(phone) {
  const all = digits(phone);
  const keys = new Set();
  for (let length = 1; length <= 3 && length < all.length; length++) {
    const key = phoneKey(all.slice(0, length), all.slice(length));
    if (key) keys.add(key);
  }
  return [...keys];
}

function usersWhere(field, values, exceptUser) {
  const query = new Parse.Query(Parse.User);
  query.containedIn(field, values);
  if (exceptUser) query.notEqualTo('objectId', exceptUser.id);
  return query;
}

async function findUserByEmail(email) {
  const query = new Parse.Query(Parse.User);
  query.equalTo('email', email);
  return query.first(MASTER);
}

async function newInvitationCode() {
  for (;;) {
    const bytes = crypto.randomBytes(INVITATION_CODE_LENGTH);
    const code = Array.from(bytes, b => INVITATION_ALPHABET[b % INVITATION_ALPHABET.length]).join('');
    if (!(await usersWhere('invitationCode', [code]).first(MASTER))) return code;
  }
}

// A username that AppUtils.isValidUsername accepts (letters, digits, "_" and ".", at most 30, no
// final "."), taken from the e-mail's local part and made unique with digits.
async function newUsername(email) {
  const base = (email.split('@')[0] || '').replace(/[^a-zA-Z0-9_.]/g, '').slice(0, 24).replace(/\.+$/, '') || 'user';
  for (let candidate = base; ; candidate = `${base}${Math.floor(1000 + Math.random() * 9000)}`) {
    if (!(await usersWhere('username', [candidate]).first(MASTER))) return candidate;
  }
}

// The nailist's Profile (salon data), created on first use: readable by everyone, written by its owner.
async function ensureProfile(user) {
  const existing = user.get('profile');
  if (existing) {
    try {
      return await existing.fetch(MASTER);
    } catch (e) {
      if (e.code !== Parse.Error.OBJECT_NOT_FOUND) throw e;
    }
  }
  const profile = new Parse.Object('Profile');
  const acl = new Parse.ACL();
  acl.setPublicReadAccess(true);
  acl.setWriteAccess(user.id, true);
  profile.setACL(acl);
  await profile.save({ user }, MASTER);
  user.set('profile', profile);
  await user.save(null, MASTER);
  return profile;
}

// New accounts get a role, a status, their own invitation code and their settings (configOptions). Accounts made by a
// third-party log-in (Facebook, e-mail link) stay PENDING until their set-up is done
// (FillInfoFbUserDialog, or the phone link after InitDataUserByRole); password sign-ups
// (MemberRegisterFragment) are ACTIVE at once.
Parse.Cloud.afterSave(Parse.User, async request => {
  if (request.original) return;
  const user = request.object;
  const changes = {};
  if (!user.get('role')) changes.role = 'CUSTOMER';
  if (!user.get('status')) {
    const authData = user.get('authData') || {};
    changes.status = Object.keys(authData).some(provider => authData[provider]) ? 'PENDING' : 'ACTIVE';
  }
  if (!user.get('invitationCode')) changes.invitationCode = await newInvitationCode();
  if (!user.get('configOptions')) changes.configOptions = await require('./notifications').configOptions(user);
  if (!Object.keys(changes).length) return;
  const row = new Parse.User();
  row.id = user.id;
  await row.save(changes, MASTER);
});

// AbstractLoginFragment (log-in by phone): {phone: "+8109012345678"} -> {success: true} when an
// account has verified that number, else 9016 ("phone number does not exist").
define(F.CheckAccountWithPhone, async request => {
  const keys = keysOfInternational(request.params.phone);
  if (!keys.length) throw new Parse.Error(Codes.VALIDATION_ERROR, 'The phone number is invalid.');
  const query = usersWhere('phoneKey', keys);
  query.exists('phoneAuthId');
  if (!(await query.first(MASTER))) {
    throw new Parse.Error(Codes.PHONE_NOT_EXIST, 'No account uses this phone number.');
  }
  return { success: true };
});

// PhoneAuthRepository.checkPhoneExists (phone log-in after the code): {id: Firebase uid, phone,
// source} -> {exists}: whether an account is linked to that uid, so that
// logInWithInBackground(source, {id, token}) finds it instead of creating a new one.
define(F.CheckExistsPhoneAuth, async request => {
  const { id, source } = request.params;
  if ((source || 'firebase') !== 'firebase') {
    throw new Parse.Error(Codes.SCRIPT_FAILED, `Phone verification through ${source} is not available.`);
  }
  if (!id) throw new Parse.Error(Codes.VALIDATION_ERROR, 'The phone verification is missing.');
  const user = await usersWhere('phoneAuthId', [String(id)]).first(MASTER);
  return { exists: !!user };
});

// PhoneAuthRepository.linkPhoneAuth (phone sign-up, forced phone verification, phone change):
// {authData: {id, token}, phone (national), phoneCountryCode, isRegistration, fromWeb, source}
// -> {success: true}. Checks the id token and that its phone_number is this number, refuses a
// number or uid another account holds (9014), then links authData.firebase and stores the number.
// The app itself then sets status ACTIVE.
define(F.LinkPhoneAuthToAccount, async request => {
  const user = requireUser(request);
  const { authData, phone, source } = request.params;
  // The Twilio Verify stand-in's access token has the Firebase id token's form (twilio.js).
  if (!['firebase', 'twilio'].includes(source || 'firebase')) {
    throw new Parse.Error(Codes.SCRIPT_FAILED, `Phone verification through ${source} is not available.`);
  }
  const id = authData && authData.id;
  const token = authData && authData.token;
  if (typeof id !== 'string' || typeof token !== 'string' || !digits(phone)) {
    throw new Parse.Error(Codes.VALIDATION_ERROR, 'The phone number or its verification is missing.');
  }
  const claims = verifyToken(token, settings.firebaseSecret);
  if ((claims.sub || claims.user_id) !== id) {
    throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Firebase auth token does not belong to this id.');
  }
  const verified = digits(claims.phone_number);
  const national = digits(phone).replace(/^0+/, '');
  let countryCode = digits(request.params.phoneCountryCode);
  if (!countryCode && verified.endsWith(national)) countryCode = verified.slice(0, verified.length - national.length);
  const key = phoneKey(countryCode, national);
  // The app puts the country code before the national number, trunk zero kept ("+8109012345678").
  if (!key || (verified && verified !== key && !keysOfInternational(claims.phone_number).includes(key))) {
    throw new Parse.Error(Codes.SCRIPT_FAILED, 'The verified phone number does not match.');
  }

  const taken = Parse.Query.or(usersWhere('phoneKey', [key], user), usersWhere('phoneAuthId', [id], user));
  if (await taken.first(MASTER)) {
    throw new Parse.Error(Codes.PHONE_EXISTS, 'This phone number is already used by another account.');
  }
  await user.fetch(MASTER);
  user.set('authData', { firebase: { id, token } });
  user.set('phone', digits(phone));
  user.set('phoneCountryCode', countryCode);
  user.set('phoneKey', key);
  user.set('phoneAuthId', id);
  user.set('phoneVerifiedAt', new Date());
  if (!user.get('invitationCode')) user.set('invitationCode', await newInvitationCode());
  await user.save(null, MASTER);
  return { success: true };
});

// VerifyOtpBaseFragment "later" in PhoneVerifyBottomSheet: records that the user skipped the phone
// check (AppBaseActivity.needsPhoneVerification reads skipVerifyPhone) -> {success: true}.
define(F.SkipVerifyPhone, async request => {
  const user = requireUser(request);
  user.set('skipVerifyPhone', true);
  await user.save(null, MASTER);
  return { success: true };
});

// ChangePhoneEmailActivity (EDIT_EMAIL), AbstractEmailFragment in edit mode: {email} -> the user
// (ParseUser) with the new address, unverified, and a verification mail sent (resendVerifyEmail).
// 142 for a malformed address, 9015 when another account uses it, 9017 when a deactivated one does.
define(F.UpdateEmailForUser, async request => {
  const user = requireUser(request);
  const sessionToken = user.getSessionToken();
  const email = normaliseEmail(request.params.email);
  if (!EMAIL_RE.test(email)) throw new Parse.Error(Codes.VALIDATION_ERROR, 'The email address is invalid.');
  const owner = await findUserByEmail(email);
  if (owner && owner.id !== user.id) {
    if (owner.get('status') === 'INACTIVE') {
      throw new Parse.Error(Codes.EMAIL_NOT_EXIST, 'This email address cannot be used.');
    }
    throw new Parse.Error(Codes.EMAIL_EXISTS, 'This email address is already used by another account.');
  }
  await user.fetch(MASTER);
  if (normaliseEmail(user.get('email')) !== email || user.get('emailVerified') !== true) {
    user.set('email', email);
    user.set('emailVerified', false);
    user.unset('nextEmailVerifyAt');
    await user.save(null, MASTER);
    await Parse.Cloud.run(F.ResendVerifyEmail, {}, { sessionToken });
  }
  return new Parse.Query(Parse.User).get(user.id, MASTER);
});

// ChangeEmailSheet "not change" (the NEXT_EMAIL_VERIFY pop-up): puts the next check of the address
// NEXT_EMAIL_VERIFY_AFTER off (nextEmailVerifyAt) -> true.
define(F.setNextEmailVerify, async request => {
  const user = requireUser(request);
  user.set('nextEmailVerifyAt', new Date(Date.now() + NEXT_EMAIL_VERIFY_AFTER));
  await user.save(null, MASTER);
  return true;
});

// MemberRegisterFragment, FillInfoFbUserDialog, InvitationCodeFragment: {inputInvitationCode}
// -> {matched}: whether the code is another active account's own invitation code.
define(F.VerifyInvitationCode, async request => {
  const code = String(request.params.inputInvitationCode || '').trim().toUpperCase();
  if (!code) return { matched: false };
  const query = usersWhere('invitationCode', [code], request.user);
  query.notEqualTo('status', 'INACTIVE');
  return { matched: !!(await query.first(MASTER)) };
});

// FillInfoFbUserDialog / FillUserInfoDialogFragment after saving the address from Facebook:
// {userId} (the caller's own id) -> true; marks the address verified. Only for accounts linked
// to Facebook, whose address came from the Facebook profile.
define(F.SetEmailVerifyForUser, async request => {
  const user = requireUser(request);
  if (request.params.userId !== user.id) {
    throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'Only your own account can be changed.');
  }
  await user.fetch(MASTER);
  const authData = user.get('authData') || {};
  if (!authData.facebook) {
    throw new Parse.Error(Codes.SCRIPT_FAILED, 'Only a Facebook account can take its email address as verified.');
  }
  if (!EMAIL_RE.test(normaliseEmail(user.get('email')))) {
    throw new Parse.Error(Codes.VALIDATION_ERROR, 'The email address is invalid.');
  }
  user.set('emailVerified', true);
  await user.save(null, MASTER);
  return true;
});

// CreateAccountWorker (VerifyEmailActivity, e-mail sign-up), after logInWithInBackground("email"):
// {role: CUSTOMER|IXTETIA, email} -> {success: true}. Sets up the new account: role, a username
// from the address, the address if missing, its invitation code, a Profile for nailists, and status
// PENDING until the phone is verified (ACTIVE when it already is). Set-up accounts keep their role.
define(F.InitDataUserByRole, async request => {
  const user = requireUser(request);
  const role = request.params.role;
  if (!ROLES.includes(role)) throw new Parse.Error(Codes.SCRIPT_FAILED, 'The role is invalid.');
  await user.fetch(MASTER);
  const settingUp = !roleOf(user) || user.get('status') === 'PENDING' || !user.get('status');
  if (settingUp) {
    const email = normaliseEmail(request.params.email);
    if (!user.get('email') && EMAIL_RE.test(email)) {
      const owner = await findUserByEmail(email);
      if (owner && owner.id !== user.id) {
        throw new Parse.Error(Codes.EMAIL_EXISTS, 'This email address is already used by another account.');
      }
      user.set('email', email);
    }
    if (!roleOf(user) || user.get('status') !== 'ACTIVE') user.set('role', role);
    const authData = user.get('authData') || {};
    // Parse Server names accounts made by a log-in with authData with 25 random letters and digits.
    if (!user.get('username') || /^[a-zA-Z0-9]{25}$/.test(user.get('username'))) {
      user.set('username', await newUsername(normaliseEmail(user.get('email')) || 'user'));
    }
    user.set('status', authData.firebase ? 'ACTIVE' : 'PENDING');
  }
  if (!user.get('invitationCode')) user.set('invitationCode', await newInvitationCode());
  await user.save(null, MASTER);
  if (roleOf(user) === 'IXTETIA') await ensureProfile(user);
  return { success: true };
});

// MemberRegisterFragment (nailist sign-up), EditProfileFragment (profile not yet there):
// {userId} (the caller's own id) -> the user (ParseUser) with its Profile included.
define(F.CreateProfileForIxtetia, async request => {
  const user = requireUser(request);
  if (request.params.userId !== user.id) {
    throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'Only your own profile can be created.');
  }
  await user.fetch(MASTER);
  if (roleOf(user) !== 'IXTETIA') {
    throw new Parse.Error(Codes.SCRIPT_FAILED, 'Only a nailist account has a salon profile.');
  }
  await ensureProfile(user);
  const query = new Parse.Query(Parse.User);
  query.include('profile');
  return query.get(user.id, MASTER);
});

// OtherIxtetiaRegistrationFragment (pre-registration of a nailist): {email, instagramId?, userId?,
// prefecture?} -> {objectId, email}. One UserRegister row per address (a repeat updates it); the
// address gets a confirmation mail.
define(F.SaveUserRegister, async request => {
  const email = normaliseEmail(request.params.email);
  if (!EMAIL_RE.test(email)) throw new Parse.Error(Codes.VALIDATION_ERROR, 'The email address is invalid.');
  const query = new Parse.Query('UserRegister');
  query.equalTo('email', email);
  let row = await query.first(MASTER);
  if (!row) {
    row = new Parse.Object('UserRegister');
    row.setACL(new Parse.ACL());
  }
  const { instagramId, prefecture, userId } = request.params;
  row.set('email', email);
  if (instagramId) row.set('instagramId', String(instagramId));
  if (prefecture) row.set('prefecture', String(prefecture));
  const user = request.user || (userId ? await new Parse.Query(Parse.User).get(String(userId), MASTER) : null);
  if (user) row.set('user', user);
  await row.save(null, MASTER);
  await mail.send({
    to: email,
    subject: 'Nailist registration received',
    text: 'Thank you for registering as a nailist. We will contact you when the registration opens.',
    kind: 'user-register',
  });
  return { objectId: row.id, email };
});

// Active nailists' salons per area id (their Profile.salonArea).
async function salonCounts() {
  const query = new Parse.Query(Parse.User);
  query.equalTo('role', 'IXTETIA');
  query.equalTo('status', 'ACTIVE');
  query.exists('profile');
  query.include('profile');
  query.limit(10000);
  const counts = new Map();
  (await query.find(MASTER)).forEach(u => {
    const area = u.get('profile') && u.get('profile').get('salonArea');
    if (area) counts.set(area.id, (counts.get(area.id) || 0) + 1);
  });
  return counts;
}

// TutorialChooseAreaActivity (hasIxtetia 1), search filters and salon settings (0): every region,
// each with its prefectures and their areas, in order -> Region[] {objectId, region, numOfSalons,
// prefectures: [{objectId, regionId, prefectureCode, province, numOfSalons, areas: [{objectId,
// wards, numOfSalons, prefectureId, province}]}]}. numOfSalons counts active nailists' salons; the
// app itself drops areas without one (Prefecture.getAreasHasIxtetia).
define(F.GetListOfAllAreas, async () => {
  await ensureAreas();
  const query = new Parse.Query('Area');
  query.exists('type');
  query.ascending('position');
  query.limit(10000);
  const areas = await query.find(MASTER);
  const counts = await salonCounts();
  const childrenOf = type => {
    const map = new Map();
    areas.filter(a => a.get('type') === type && a.get('parent')).forEach(a => {
      const id = a.get('parent').id;
      if (!map.has(id)) map.set(id, []);
      map.get(id).push(a);
    });
    return map;
  };
  const prefecturesOf = childrenOf('PREFECTURE');
  const wardsOf = childrenOf('WARD');
  return areas.filter(a => a.get('type') === 'REGION').map(region => {
    const prefectures = (prefecturesOf.get(region.id) || []).map(prefecture => {
      const wards = (wardsOf.get(prefecture.id) || []).map(ward => ({
        objectId: ward.id,
        wards: ward.get('wards'),
        numOfSalons: counts.get(ward.id) || 0,
        prefectureId: prefecture.id,
        province: prefecture.get('province'),
      }));
      return {
        objectId: prefecture.id,
        regionId: region.id,
        prefectureCode: prefecture.get('prefectureCode'),
        province: prefecture.get('province'),
        numOfSalons: wards.reduce((sum, w) => sum + w.numOfSalons, counts.get(prefecture.id) || 0),
        areas: wards,
      };
    });
    return {
      objectId: region.id,
      region: region.get('region'),
      numOfSalons: prefectures.reduce((sum, p) => sum + p.numOfSalons, counts.get(region.id) || 0),
      prefectures,
    };
  });
});

module.exports = { phoneKey, keysOfInternational, ensureProfile };
