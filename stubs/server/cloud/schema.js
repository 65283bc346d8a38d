// Local stand-in for the app's back end: the classes and fields the cloud code queries, created or
// completed at start by ensure() (index.js). On PostgreSQL a query on a field that no row ever had
// fails, so every queried field is declared here; other fields are added by saves as usual and the
// permissions of existing classes are left alone. Internal classes are created master-key only.
'use strict';

const MASTER_ONLY = {
  find: {}, count: {}, get: {}, create: {}, update: {}, delete: {}, addField: {}, protectedFields: {},
};
const READ_ONLY = {
  find: { '*': true }, count: { '*': true }, get: { '*': true },
  create: {}, update: {}, delete: {}, addField: {}, protectedFields: {},
};
const userPointer = { type: 'Pointer', targetClass: '_User' };

const definitions = [
  {
    className: '_User',
    fields: {
      role: { type: 'String' }, // CUSTOMER | IXTETIA | ...
      status: { type: 'String' }, // ACTIVE | INACTIVE | PENDING
      tutorialProcess: { type: 'String' },
      phone: { type: 'String' },
      lastCheckinTime: { type: 'Date' },
      lastCheckoutTime: { type: 'Date' },
      rejoinRequired: { type: 'Boolean' },
      rejoinedAt: { type: 'Date' },
    },
  },
  {
    className: 'Booking',
    fields: {
      client: userPointer,
      ixtetia: userPointer,
      status: { type: 'String' }, // app.booking.data.BookingStatus
      bookingDate: { type: 'Date' },
      expiredDate: { type: 'Date' },
      isPaymentError: { type: 'Boolean' },
      needChangeCard: { type: 'Boolean' },
      remindedAutoCancel: { type: 'Boolean' },
      isReview: { type: 'Boolean' },
      skipReview: { type: 'Boolean' },
    },
  },
  {
    className: 'InformationPopup',
    fields: {
      bannerImage: { type: 'String' },
      linkTo: { type: 'Object' }, // LinkTo {type, location, ...}
      roles: { type: 'Array' }, // GUEST | CUSTOMER | IXTETIA; empty = everyone
      isActive: { type: 'Boolean' },
      priority: { type: 'Number' },
      startDate: { type: 'Date' },
      endDate: { type: 'Date' },
    },
    classLevelPermissions: READ_ONLY,
  },
  {
    className: 'PointReward',
    fields: {
      user: userPointer,
      point: { type: 'Number' },
      name: { type: 'String' },
      popupContent: { type: 'String' },
      popupContentEn: { type: 'String' },
      shownAt: { type: 'Date' },
    },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'TrackingEvent',
    fields: { user: userPointer, name: { type: 'String' }, value: { type: 'String' }, sentAt: { type: 'Date' } },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'AppTracking',
    fields: { user: userPointer, installationId: { type: 'String' }, version: { type: 'String' }, dataTracking: { type: 'Object' } },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'FcmToken',
    fields: { appInstanceId: { type: 'String' }, fcmToken: { type: 'String' }, installationId: { type: 'String' }, user: userPointer },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'EmailAuth',
    fields: {
      email: { type: 'String' },
      authId: { type: 'String' },
      token: { type: 'String' },
      type: { type: 'String' },
      user: userPointer,
      verified: { type: 'Boolean' },
      verifiedAt: { type: 'Date' },
      installationId: { type: 'String' },
      expiresAt: { type: 'Date' },
      loginExpiresAt: { type: 'Date' },
      link: { type: 'String' },
    },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'EmailVerification',
    fields: {
      user: userPointer,
      username: { type: 'String' },
      email: { type: 'String' },
      token: { type: 'String' },
      expiresAt: { type: 'Date' },
      usedAt: { type: 'Date' },
    },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'MailOutbox',
    fields: { to: { type: 'String' }, subject: { type: 'String' }, text: { type: 'String' }, link: { type: 'String' }, kind: { type: 'String' } },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'FacebookTestLogin',
    fields: { fbId: { type: 'String' }, accessToken: { type: 'String' } },
    classLevelPermissions: MASTER_ONLY,
  },
];

async function ensure() {
  for (const def of definitions) {
    const schema = new Parse.Schema(def.className);
    let existing = null;
    try {
      existing = await schema.get();
    } catch (e) {
      if (e.code !== Parse.Error.INVALID_CLASS_NAME) throw e;
    }
    const missing = Object.keys(def.fields).filter(name => !existing || !existing.fields[name]);
    missing.forEach(name => {
      const field = def.fields[name];
      schema.addField(name, field.type, field.targetClass ? { targetClass: field.targetClass } : {});
    });
    if (!existing) {
      if (def.classLevelPermissions) schema.setCLP(def.classLevelPermissions);
      await schema.save();
    } else if (missing.length) {
      await schema.update();
    }
  }
}

module.exports = { definitions, ensure, MASTER_ONLY, READ_ONLY, userPointer };
