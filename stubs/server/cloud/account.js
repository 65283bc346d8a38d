// Local stand-in for the app's back end: cloud functions of the nailist's payouts and of the account
// settings, for its Android callers: the payout bank account (BankInfoFragment,
// BankInfoFragment2 (personal), CompanyBankInfoFragment (company, with a bank-book photo),
// ListBankFragment, OtherBankListFragment, BranchSelectFragment, ListAccountTypeFragment's own
// ParseQuery on BankAccountType; the settings badge and bank warning of the nailist's my page, Host),
// sales (BankInfoFragment of app/ui/booking = the SALES screen, SalesManagementFragment, SalesApi),
// transfer history (TransferHistoryActivity + TransferHistoryFragment, TransferHistoryApi), contact
// and feedback (ContactUsFragment, the inquiry form of app/contact/inquiry via SupportApi,
// FeedbackDialog), deleting the account (SettingsFragment, UnsubscribeConfirmFragment), the nailist's
// questionnaire (QuestionnaireDialog) and MainActivity.renewSessionIfDue.
//
// Rows:
//   Bank {bankName, bankCode, kana (hiragana reading), isFamous, position}, BankBranch {bankId (Bank),
//     branchCode, branchName, kana}, BankAccountType {type, position}: public read, seeded below.
//   UserBankInfor {user, type PERSONAL | COMPANY, bankBranch, accountType, accountNumber, firstName,
//     lastName (personal), accountHolder, photo (Image {type PHOTO_BANK, data}, company)}: one per
//     nailist, readable by its owner, written here only.
//   Sale {ixtetia, startDate, endDate, transferDate ("yyyy-MM-dd", Japan), status COMPLETED |
//     UNCOMPLETE, amounts, bank (snapshot when transferred)}: one per nailist and half-month period,
//     kept up to date from the nailist's bookings whenever sales are read (the ids the app sends
//     back). A period's sales are its paid DONE bookings (the treatment: additionalPrice, else
//     price) and the paid cancel fees of its cancelled ones (cancelFee > 0), by bookingDate; a
//     booking is paid only when a master-key call set paymentStatus PAID. Transfers: the period 1-15
//     is paid on the month's last day, 16-end on the 15th of the next month; a transfer stays
//     scheduled (the my-page bank warning shows while the bank account is incomplete) until a
//     master-key call sets it COMPLETED. No money moves here.
//   SupportTicket {user, question, email, phone, deviceInfo, types, installationId},
//   Feedback {user, feedback}: master key only; each also mails support (MailOutbox, ../mail.js).
//   DeleteAccountRequest {user, role, email, reason, detail}: master key only.
//   Questionnaire {roles [CUSTOMER | IXTETIA], eventName, title, bannerImageUrl, questions [{name,
//     text, choice, answerType}], isActive, priority, startDate, endDate}: written with the master
//     key; UserQuestionnaireAnswer {user, questionnaire, eventName, answers [{name, answer}]}.
'use strict';

const F = require('./names');
const mail = require('../mail');
const schema = require('./schema');
const { MASTER, Codes, define, requireUser, roleOf, pointer, fileUrl, numberOr } = require('./util');

const MINUTE = 60 * 1000;
const DAY = 24 * 60 * MINUTE;
const JST = 9 * 60 * MINUTE;
const SUPPORT_EMAIL = process.env.SUPPORT_EMAIL || 'support@sybetix.local';
const EMAIL_RE = /^[^\s@]+@[^\s@]+\.[^\s@]+$/;
const SESSION_LENGTH = 365 * DAY; // Parse Server's default sessionLength
// Stand-in fee rates of a payout (TransferHistoryAdapter shows them as whole percents).
const FIRST_BOOKING_FEE_RATE = 0.2; // a customer's first treatment with the nailist
const REPEAT_BOOKING_FEE_RATE = 0.1; // the following ones
const SETTLEMENT_FEE_RATE = 0.036; // card / atone / PayPay settlement on the treatment amount
const DEFAULT_BANK_FEE = 250; // when ParseConfig BANK_FEE_SETTING has no entry in force
const ACTIVE_BOOKINGS = ['REQUESTED', 'CONFIRMED', 'WAITING_DONE'];
const BANK_TYPES = ['PERSONAL', 'COMPANY'];

const { userPointer, MASTER_ONLY, READ_ONLY } = schema;
const OWNER_READ = {
  find: { requiresAuthentication: true }, count: {}, get: { requiresAuthentication: true },
  create: {}, update: {}, delete: {}, addField: {}, protectedFields: {},
};
schema.definitions.push(
  {
    className: 'Bank',
    fields: { bankName: { type: 'String' }, bankCode: { type: 'String' }, kana: { type: 'String' }, isFamous: { type: 'Boolean' }, position: { type: 'Number' } },
    classLevelPermissions: READ_ONLY,
  },
  {
    className: 'BankBranch',
    fields: { bankId: { type: 'Pointer', targetClass: 'Bank' }, branchCode: { type: 'String' }, branchName: { type: 'String' }, kana: { type: 'String' } },
    classLevelPermissions: READ_ONLY,
  },
  {
    className: 'BankAccountType',
    fields: { type: { type: 'String' }, position: { type: 'Number' } },
    classLevelPermissions: READ_ONLY,
  },
  {
    className: 'UserBankInfor',
    fields: {
      user: userPointer,
      type: { type: 'String' },
      bankBranch: { type: 'Pointer', targetClass: 'BankBranch' },
      accountType: { type: 'Pointer', targetClass: 'BankAccountType' },
      accountNumber: { type: 'String' },
      firstName: { type: 'String' },
      lastName: { type: 'String' },
      accountHolder: { type: 'String' },
      photo: { type: 'Pointer', targetClass: 'Image' },
    },
    classLevelPermissions: OWNER_READ,
  },
  {
    className: 'Sale',
    fields: {
      ixtetia: userPointer,
      startDate: { type: 'String' },
      endDate: { type: 'String' },
      transferDate: { type: 'String' },
      status: { type: 'String' },
      saleAmount: { type: 'Number' },
      transferAmount: { type: 'Number' },
      transferredAt: { type: 'Date' },
    },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'SupportTicket',
    fields: { user: userPointer, question: { type: 'String' }, email: { type: 'String' }, phone: { type: 'String' }, deviceInfo: { type: 'String' }, types: { type: 'Array' } },
    classLevelPermissions: MASTER_ONLY,
  },
  { className: 'Feedback', fields: { user: userPointer, feedback: { type: 'String' } }, classLevelPermissions: MASTER_ONLY },
  {
    className: 'DeleteAccountRequest',
    fields: { user: userPointer, role: { type: 'String' }, email: { type: 'String' }, reason: { type: 'String' }, detail: { type: 'String' } },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'Questionnaire',
    fields: {
      roles: { type: 'Array' },
      eventName: { type: 'String' },
      title: { type: 'String' },
      bannerImageUrl: { type: 'String' },
      questions: { type: 'Array' },
      isActive: { type: 'Boolean' },
      priority: { type: 'Number' },
      startDate: { type: 'Date' },
      endDate: { type: 'Date' },
    },
    classLevelPermissions: MASTER_ONLY,
  },
  {
    className: 'UserQuestionnaireAnswer',
    fields: { user: userPointer, questionnaire: { type: 'Pointer', targetClass: 'Questionnaire' }, eventName: { type: 'String' }, answers: { type: 'Array' } },
    classLevelPermissions: MASTER_ONLY,
  },
  { className: '_User', fields: { inactiveAt: { type: 'Date' } } },
  {
    className: 'Booking',
    fields: { cancelFee: { type: 'Number' }, additionalPrice: { type: 'Number' } },
  }
);

// ---------- seed: banks, branches, account types ----------

// [bankCode, bankName, hiragana reading, famous?, [[branchCode, branchName, reading], ...]]. Bank
// codes are the public all-bank (Zengin) codes; the branches are a small sample for local testing.
const BANKS = [
  ['0001', 'みずほ銀行', 'みずほ', true, [['001', '東京営業部', 'とうきょう'], ['110', '渋谷支店', 'しぶや'], ['210', '新宿支店', 'しんじゅく']]],
  ['0005', '三菱UFJ銀行', 'みつびしゆーえふじぇい', true, [['001', '本店', 'ほんてん'], ['135', '渋谷支店', 'しぶや'], ['150', '新宿支店', 'しんじゅく']]],
  ['0009', '三井住友銀行', 'みついすみとも', true, [['001', '本店営業部', 'ほんてん'], ['234', '渋谷駅前支店', 'しぶやえきまえ'], ['221', '新宿西口支店', 'しんじゅくにしぐち']]],
  ['0010', 'りそな銀行', 'りそな', true, [['101', '東京営業部', 'とうきょう'], ['240', '渋谷支店', 'しぶや']]],
  ['9900', 'ゆうちょ銀行', 'ゆうちょ', true, [['008', '〇〇八店', 'ぜろぜろはち'], ['018', '〇一八店', 'ぜろいちはち'], ['098', '〇九八店', 'ぜろきゅうはち']]],
  ['0036', '楽天銀行', 'らくてん', true, [['201', 'ジャズ支店', 'じゃず'], ['202', 'サンバ支店', 'さんば']]],
  ['0033', 'PayPay銀行', 'ぺいぺい', false, [['001', '本店営業部', 'ほんてん'], ['002', 'すずめ支店', 'すずめ']]],
  ['0038', '住信SBIネット銀行', 'すみしんえすびーあいねっと', false, [['101', '法人第一支店', 'ほうじんだいいち'], ['106', 'レモン支店', 'れもん']]],
  ['0039', 'auじぶん銀行', 'えーゆーじぶん', false, [['101', 'あいぼり支店', 'あいぼり']]],
  ['0035', 'ソニー銀行', 'そにー', false, [['001', '本店', 'ほんてん']]],
  ['0040', 'イオン銀行', 'いおん', false, [['001', '本店', 'ほんてん']]],
  ['0034', 'セブン銀行', 'せぶん', false, [['101', 'マーガレット支店', 'まーがれっと']]],
  ['0310', 'GMOあおぞらネット銀行', 'じーえむおーあおぞらねっと', false, [['101', '法人営業部', 'ほうじんえいぎょうぶ']]],
  ['0138', '横浜銀行', 'よこはま', false, [['100', '本店営業部', 'ほんてん']]],
  ['0134', '千葉銀行', 'ちば', false, [['001', '本店営業部', 'ほんてん']]],
  ['0149', '静岡銀行', 'しずおか', false, [['001', '本店営業部', 'ほんてん']]],
  ['0177', '福岡銀行', 'ふくおか', false, [['001', '本店営業部', 'ほんてん']]],
  ['0158', '京都銀行', 'きょうと', false, [['101', '本店', 'ほんてん']]],
];
const ACCOUNT_TYPES = ['普通', '当座', '貯蓄'];

let seeded = null;
function ensureBanks() {
  if (!seeded) {
    seeded = (async () => {
      const publicRead = () => {
        const acl = new Parse.ACL();
        acl.setPublicReadAccess(true);
        return acl;
      };
      const types = await new Parse.Query('BankAccountType').limit(1000).find(MASTER);
      const missingTypes = ACCOUNT_TYPES.map((type, position) => ({ type, position }))
        .filter(t => !types.some(row => row.get('type') === t.type))
        .map(t => {
          const row = new Parse.Object('BankAccountType');
          row.setACL(publicRead());
          return row.set(t);
        });
      if (missingTypes.length) await Parse.Object.saveAll(missingTypes, MASTER);
      const banks = new Map((await new Parse.Query('Bank').exists('bankCode').limit(10000).find(MASTER)).map(b => [b.get('bankCode'), b]));
      const newBanks = BANKS.filter(([code]) => !banks.has(code)).map(([bankCode, bankName, kana, isFamous]) => {
        const row = new Parse.Object('Bank');
        row.setACL(publicRead());
        return row.set({ bankCode, bankName, kana, isFamous, position: BANKS.findIndex(b => b[0] === bankCode) });
      });
      if (newBanks.length) await Parse.Object.saveAll(newBanks, MASTER);
      newBanks.forEach(b => banks.set(b.get('bankCode'), b));
      const branches = [];
      for (const [code, , , , list] of BANKS.filter(([c]) => newBanks.some(b => b.get('bankCode') === c))) {
        list.forEach(([branchCode, branchName, kana]) => {
          const row = new Parse.Object('BankBranch');
          row.setACL(publicRead());
          branches.push(row.set({ bankId: banks.get(code), branchCode, branchName, kana }));
        });
      }
      if (branches.length) await Parse.Object.saveAll(branches, MASTER);
    })().catch(e => {
      seeded = null;
      throw e;
    });
  }
  return seeded;
}

// ListAccountTypeFragment queries BankAccountType itself: the rows exist before any client query.
['Bank', 'BankBranch', 'BankAccountType'].forEach(className => {
  Parse.Cloud.beforeFind(className, async request => {
    if (!request.master) await ensureBanks();
  });
});

// ---------- helpers ----------

function fail(code, message) {
  return new Parse.Error(code, message);
}

function text(value) {
  return value == null ? '' : String(value).trim();
}

function requireIxtetia(request) {
  const user = requireUser(request);
  if (roleOf(user) !== 'IXTETIA') throw fail(Codes.SCRIPT_FAILED, 'This function is for nailists only.');
  return user;
}

// "yyyy-MM-dd" of an instant in Japan.
function jstDay(date) {
  return new Date(date.getTime() + JST).toISOString().slice(0, 10);
}

// "yyyy-MM-dd" of a booking's day (bookingDate is 00:00 UTC of that day, booking.js).
function bookingDay(booking) {
  const date = booking.get('bookingDate');
  return date instanceof Date ? date.toISOString().slice(0, 10) : null;
}

function lastDayOfMonth(year, month) { // month 1..12
  return new Date(Date.UTC(year, month, 0)).getUTCDate();
}

function pad(n) {
  return String(n).padStart(2, '0');
}

// The half-month sales period holding a day: {startDate, endDate, transferDate}.
function periodOf(day) {
  const [year, month, date] = day.split('-').map(Number);
  if (date <= 15) {
    return {
      startDate: `${year}-${pad(month)}-01`,
      endDate: `${year}-${pad(month)}-15`,
      transferDate: `${year}-${pad(month)}-${pad(lastDayOfMonth(year, month))}`,
    };
  }
  const next = month === 12 ? [year + 1, 1] : [year, month + 1];
  return {
    startDate: `${year}-${pad(month)}-16`,
    endDate: `${year}-${pad(month)}-${pad(lastDayOfMonth(year, month))}`,
    transferDate: `${next[0]}-${pad(next[1])}-15`,
  };
}

function dayAsDate(day) {
  return new Date(`${day}T00:00:00.000Z`);
}

function clientJson(user) {
  if (!user || !user.get) return null;
  return {
    objectId: user.id,
    username: user.get('username') || null,
    fullName: user.get('fullName') || null,
    phonetic: user.get('phonetic') || null,
    avatar: fileUrl(user.get('avatar')) || fileUrl(user.get('avatarImage')),
    status: user.get('status') || null,
  };
}

// ---------- bank account ----------

async function bankInfoOf(user) {
  const query = new Parse.Query('UserBankInfor');
  query.equalTo('user', pointer('_User', user.id));
  query.include(['bankBranch', 'bankBranch.bankId', 'accountType', 'photo']);
  return query.first(MASTER);
}

function isComplete(info) {
  if (!info || !info.get('bankBranch') || !info.get('accountType') || !text(info.get('accountNumber'))) return false;
  return info.get('type') === 'COMPANY'
    ? !!text(info.get('accountHolder')) && !!info.get('photo')
    : !!text(info.get('firstName')) && !!text(info.get('lastName'));
}

function bankSnapshot(info) {
  if (!info) return null;
  const branch = info.get('bankBranch');
  const bank = branch && branch.get('bankId');
  const accountType = info.get('accountType');
  return {
    bankName: (bank && bank.get && bank.get('bankName')) || null,
    bankBranchCode: (branch && branch.get('branchCode')) || null,
    bankBranchName: (branch && branch.get('branchName')) || null,
    firstName: info.get('firstName') || null,
    lastName: info.get('lastName') || null,
    accountHolder: info.get('accountHolder') || null,
    accountNumber: info.get('accountNumber') || null,
    accountTypeName: (accountType && accountType.get && accountType.get('type')) || null,
  };
}

function ownerOnly(user) {
  const acl = new Parse.ACL();
  acl.setReadAccess(user.id, true);
  return acl;
}

function refuseIfJoinedSalon(user) {
  // TopIxtetia.hasJoinedSalon: a salon's staff member (CBStaffId) cannot change the account.
  if (user.get('CBStaffId')) throw fail(Codes.SCRIPT_FAILED, 'The bank account cannot be changed while you belong to a salon.');
}

// BankInfoFragment (CloudApi.getBankInfoOfIxtetia, no params): the nailist's UserBankInfor with
// bankBranch.bankId, accountType and photo included, or no result when none is saved (a null result
// reaches the app as JSONObject.NULL, which its typed callback can't take; no result reaches it as null). Host.onEvent
// (CloudApi.checkBankWarning, base params with "version"): {warning?, isCompleted}, warning only
// when a transfer is due but cannot be made for want of a complete bank account. Other roles have
// no bank account (null / {isCompleted: false}).
define(F.GetBankInforOfIxtetia, async request => {
  const user = requireUser(request);
  if (roleOf(user) !== 'IXTETIA') return request.params.version == null ? undefined : { isCompleted: false };
  const info = await bankInfoOf(user);
  if (request.params.version == null) return info || undefined;
  const complete = isComplete(info);
  const result = { isCompleted: complete };
  if (!complete) {
    const sales = await refreshSales(user);
    const today = jstDay(new Date());
    const held = sales.filter(s => s.get('status') !== 'COMPLETED' && s.get('transferDate') <= today && s.get('transferAmount') > 0);
    if (held.length) {
      const amount = held.reduce((sum, s) => sum + s.get('transferAmount'), 0);
      result.warning = {
        amount,
        ja: `振込予定の売上（${amount}円）があります。振込先口座を登録してください。`,
        en: `A transfer of ${amount} yen is waiting. Please register your bank account.`,
      };
    }
  }
  return result;
});

// Host.loadUserSettings, UserApi.isCompletedBankInfo: whether the nailist's bank account is complete.
define(F.IsCompletedBankInfo, async request => {
  const user = requireUser(request);
  if (roleOf(user) !== 'IXTETIA') return false;
  return isComplete(await bankInfoOf(user));
});

// BankInfoFragment: {type: PERSONAL | COMPANY} -> true. Switching clears what was saved ("your
// information here will be deleted"); the row is created on first use.
define(F.SwitchBankForIxtetia, async request => {
  const user = requireIxtetia(request);
  await user.fetch(MASTER);
  refuseIfJoinedSalon(user);
  const type = text(request.params.type).toUpperCase();
  if (!BANK_TYPES.includes(type)) throw fail(Codes.SCRIPT_FAILED, 'The account type must be PERSONAL or COMPANY.');
  let info = await bankInfoOf(user);
  if (!info) {
    info = new Parse.Object('UserBankInfor');
    info.setACL(ownerOnly(user));
    info.set('user', pointer('_User', user.id));
  } else if (info.get('type') === type) {
    return true;
  }
  ['bankBranch', 'accountType', 'accountNumber', 'firstName', 'lastName', 'accountHolder', 'photo'].forEach(k => info.unset(k));
  info.set('type', type);
  await info.save(null, MASTER);
  return true;
});

// BankInfoFragment2 / CompanyBankInfoFragment: {bankInfor: {bankId, type?, accountType (id),
// branchCode, branchName, accountNumber, lastName, firstName (personal), accountHolder, photoId
// (Image, company)}} -> the saved UserBankInfor (the app needs a non-null answer).
define(F.UpdateBankForIxtetia, async request => {
  const user = requireIxtetia(request);
  await user.fetch(MASTER);
  refuseIfJoinedSalon(user);
  await ensureBanks();
  const p = request.params.bankInfor || {};
  let info = await bankInfoOf(user);
  const type = text(p.type).toUpperCase() || (info && info.get('type')) || 'PERSONAL';
  if (!BANK_TYPES.includes(type)) throw fail(Codes.SCRIPT_FAILED, 'The account type must be PERSONAL or COMPANY.');
  const bank = text(p.bankId) && await new Parse.Query('Bank').get(text(p.bankId), MASTER).catch(() => null);
  if (!bank) throw fail(Codes.SCRIPT_FAILED, 'Please choose a bank.');
  const accountType = text(p.accountType) && await new Parse.Query('BankAccountType').get(text(p.accountType), MASTER).catch(() => null);
  if (!accountType) throw fail(Codes.SCRIPT_FAILED, 'Please choose an account type.');
  const branchCode = text(p.branchCode);
  if (!/^[0-9]{3}$/.test(branchCode)) throw fail(Codes.SCRIPT_FAILED, 'Please choose a branch.');
  const accountNumber = text(p.accountNumber);
  if (!/^[0-9]{7,8}$/.test(accountNumber)) throw fail(Codes.SCRIPT_FAILED, 'The account number must have 7 digits.');
  const fields = { type, accountType, accountNumber };
  if (type === 'PERSONAL') {
    fields.firstName = text(p.firstName);
    fields.lastName = text(p.lastName);
    if (!fields.firstName || !fields.lastName) throw fail(Codes.SCRIPT_FAILED, 'Please enter the account holder\'s name.');
  } else {
    fields.accountHolder = text(p.accountHolder);
    if (!fields.accountHolder) throw fail(Codes.SCRIPT_FAILED, 'Please enter the account holder.');
    const photo = text(p.photoId) && await new Parse.Query('Image').get(text(p.photoId), MASTER).catch(() => null);
    if (!photo) throw fail(Codes.SCRIPT_FAILED, 'Please add a photo of the bank book.');
    fields.photo = photo;
  }
  const branchQuery = new Parse.Query('BankBranch');
  branchQuery.equalTo('bankId', bank);
  branchQuery.equalTo('branchCode', branchCode);
  let branch = await branchQuery.first(MASTER);
  if (!branch) {
    if (!text(p.branchName)) throw fail(Codes.SCRIPT_FAILED, 'Please choose a branch.');
    branch = new Parse.Object('BankBranch');
    const acl = new Parse.ACL();
    acl.setPublicReadAccess(true);
    branch.setACL(acl);
    await branch.save({ bankId: bank, branchCode, branchName: text(p.branchName) }, MASTER);
  }
  fields.bankBranch = branch;
  if (!info) {
    info = new Parse.Object('UserBankInfor');
    info.setACL(ownerOnly(user));
    info.set('user', pointer('_User', user.id));
  }
  if (type === 'PERSONAL') ['accountHolder', 'photo'].forEach(k => info.unset(k));
  else ['firstName', 'lastName'].forEach(k => info.unset(k));
  await info.save(fields, MASTER);
  return bankInfoOf(user);
});

function bankRow(bank) {
  return { objectId: bank.id, bankName: bank.get('bankName'), bankCode: bank.get('bankCode') || null };
}

// ListBankFragment: the famous banks -> [{objectId, bankName, bankCode}].
define(F.GetListBankFamous, async () => {
  await ensureBanks();
  const query = new Parse.Query('Bank');
  query.equalTo('isFamous', true);
  query.ascending('position');
  query.limit(1000);
  return (await query.find(MASTER)).map(bankRow);
});

// The first sound of a reading without its voicing marks: "じ" -> "し", "ぱ" -> "は".
function baseKana(value) {
  return text(value).normalize('NFD').replace(/[\u3099\u309a]/g, '').normalize('NFC').charAt(0);
}

// OtherBankListFragment: {charFirstOfBank: one hiragana ("あ") or "a-z" (names in Latin letters),
// page (1-based), limit} -> [{objectId, bankName, bankCode}] in reading order.
define(F.GetListBankOther, async request => {
  await ensureBanks();
  const first = text(request.params.charFirstOfBank).toLowerCase();
  const limit = Math.max(1, Math.min(numberOr(request.params.limit, 1000), 1000));
  const page = Math.max(1, numberOr(request.params.page, 1));
  const banks = await new Parse.Query('Bank').exists('bankName').limit(10000).find(MASTER);
  const list = banks.filter(bank => {
    if (first === 'a-z') return /^[a-z]/i.test(bank.get('bankName'));
    if (!first) return true;
    return !/^[a-z]/i.test(bank.get('bankName')) && baseKana(bank.get('kana')) === baseKana(first);
  }).sort((a, b) => text(a.get('kana')).localeCompare(text(b.get('kana')), 'ja'));
  return list.slice((page - 1) * limit, page * limit).map(bankRow);
});

// BranchSelectFragment: {bankId, keyword (code, name or reading), page (1-based), limit} ->
// [{objectId, branchCode, branchName}] by code.
define(F.SearchBankBranchs, async request => {
  await ensureBanks();
  const bankId = text(request.params.bankId);
  if (!bankId) throw fail(Codes.SCRIPT_FAILED, 'Please choose a bank first.');
  const keyword = text(request.params.keyword);
  const limit = Math.max(1, Math.min(numberOr(request.params.limit, 24), 1000));
  const page = Math.max(1, numberOr(request.params.page, 1));
  const query = new Parse.Query('BankBranch');
  query.equalTo('bankId', pointer('Bank', bankId));
  query.limit(10000);
  let list = await query.find(MASTER);
  if (keyword) {
    list = list.filter(b => text(b.get('branchCode')).startsWith(keyword) || text(b.get('branchName')).includes(keyword) ||
      text(b.get('kana')).includes(keyword));
  }
  list.sort((a, b) => text(a.get('branchCode')).localeCompare(text(b.get('branchCode'))));
  return list.slice((page - 1) * limit, page * limit)
    .map(b => ({ objectId: b.id, branchCode: b.get('branchCode'), branchName: b.get('branchName') }));
});

// ---------- sales and transfers ----------

let bankFeeConfig = { at: 0, value: null };
async function bankFeeOn(day) {
  if (Date.now() - bankFeeConfig.at > MINUTE) {
    const config = await Parse.Config.get({ useMasterKey: true }).catch(() => null);
    bankFeeConfig = { at: Date.now(), value: config ? config.get('BANK_FEE_SETTING') : null };
  }
  let fee = DEFAULT_BANK_FEE;
  let from = '';
  (Array.isArray(bankFeeConfig.value) ? bankFeeConfig.value : []).forEach(entry => {
    Object.keys(entry || {}).forEach(start => {
      if (start <= day && start >= from) {
        from = start;
        fee = numberOr(entry[start], fee);
      }
    });
  });
  return fee;
}

// The nailist's bookings that make sales, with the day, the amount and the kind of each. Only what
// is paid counts (paymentStatus PAID, which no stand-in sets: only a master-key call), and a
// treatment that owed nothing (NO_CHARGE).
async function salesBookings(user) {
  const done = new Parse.Query('Booking');
  done.equalTo('ixtetia', pointer('_User', user.id));
  done.equalTo('status', 'DONE');
  done.containedIn('paymentStatus', ['PAID', 'NO_CHARGE']);
  const fees = new Parse.Query('Booking');
  fees.equalTo('ixtetia', pointer('_User', user.id));
  fees.greaterThan('cancelFee', 0);
  fees.equalTo('paymentStatus', 'PAID');
  const query = Parse.Query.or(done, fees);
  query.include('client');
  query.ascending('bookingDate');
  query.limit(10000);
  const rows = await query.find(MASTER);
  const seenClients = new Set();
  return rows.filter(b => bookingDay(b)).map(b => {
    const treatment = b.get('status') === 'DONE';
    const client = b.get('client');
    const first = treatment && client && !seenClients.has(client.id);
    if (treatment && client) seenClients.add(client.id);
    const amount = treatment
      ? numberOr(b.get('additionalPrice'), numberOr(b.get('price'), 0))
      : numberOr(b.get('cancelFee'), 0);
    return { booking: b, day: bookingDay(b), treatment, first, amount };
  });
}

// Brings the nailist's Sale rows up to date (the current period always has one) -> the rows by
// startDate. Transferred periods are not changed any more.
async function refreshSales(user) {
  const items = await salesBookings(user);
  const today = jstDay(new Date());
  const periods = new Map();
  const add = day => {
    const period = periodOf(day);
    if (!periods.has(period.startDate)) periods.set(period.startDate, Object.assign(period, { items: [] }));
    return periods.get(period.startDate);
  };
  add(today);
  items.forEach(item => add(item.day).items.push(item));
  const query = new Parse.Query('Sale');
  query.equalTo('ixtetia', pointer('_User', user.id));
  query.limit(10000);
  const existing = new Map((await query.find(MASTER)).map(s => [s.get('startDate'), s]));
  const changed = [];
  for (const period of periods.values()) {
    let sale = existing.get(period.startDate);
    if (sale && sale.get('status') === 'COMPLETED') continue;
    if (!sale) {
      sale = new Parse.Object('Sale');
      sale.setACL(new Parse.ACL());
      sale.set({ ixtetia: pointer('_User', user.id), startDate: period.startDate, endDate: period.endDate, transferDate: period.transferDate });
      existing.set(period.startDate, sale);
    }
    const treatments = period.items.filter(i => i.treatment);
    const treatmentSales = treatments.reduce((sum, i) => sum + i.amount, 0);
    const cancelledSales = period.items.filter(i => !i.treatment).reduce((sum, i) => sum + i.amount, 0);
    const saleAmount = treatmentSales + cancelledSales;
    const firstSales = treatments.filter(i => i.first).reduce((sum, i) => sum + i.amount, 0);
    const firstBookingFeeCommission = Math.round(firstSales * FIRST_BOOKING_FEE_RATE);
    const bookingFeeCommission = Math.round((saleAmount - firstSales) * REPEAT_BOOKING_FEE_RATE);
    const sybetixCommission = firstBookingFeeCommission + bookingFeeCommission;
    const settlementFee = Math.round(saleAmount * SETTLEMENT_FEE_RATE);
    const subTotal = saleAmount - sybetixCommission - settlementFee;
    const bankFee = saleAmount > 0 ? await bankFeeOn(period.transferDate) : 0;
    const values = {
      saleAmount, treatmentSales, cancelledSales,
      bookingCount: treatments.length,
      averageUnitPrice: treatments.length ? Math.round(treatmentSales / treatments.length) : 0,
      firstBookingFeeCommission, bookingFeeCommission, sybetixCommission, settlementFee, subTotal, bankFee,
      transferAmount: Math.max(0, subTotal - bankFee),
    };
    // A transfer is COMPLETED only by a master-key call (no bank is reached here).
    values.status = 'UNCOMPLETE';
    if (Object.keys(values).some(k => JSON.stringify(sale.get(k)) !== JSON.stringify(values[k])) || !sale.id) {
      sale.set(values);
      changed.push(sale);
    }
  }
  if (changed.length) await Parse.Object.saveAll(changed, MASTER);
  return [...existing.values()].sort((a, b) => a.get('startDate').localeCompare(b.get('startDate')));
}

function saleInfoJson(sale) {
  return {
    _id: sale.id,
    startDate: dayAsDate(sale.get('startDate')),
    endDate: dayAsDate(sale.get('endDate')),
    totalSales: sale.get('saleAmount') || 0,
    treatmentSales: sale.get('treatmentSales') || 0,
    cancelledSales: sale.get('cancelledSales') || 0,
    averageUnitPrice: sale.get('averageUnitPrice') || 0,
    bookingCount: sale.get('bookingCount') || 0,
  };
}

// SalesManagementFragment (SalesApi.getSalesInformation): the current period's SaleInfo {_id,
// startDate, endDate, totalSales, treatmentSales, cancelledSales, averageUnitPrice}.
define(F.GetSalesInformation, async request => {
  const user = requireIxtetia(request);
  const today = jstDay(new Date());
  const sales = await refreshSales(user);
  const current = sales.find(s => s.get('startDate') <= today && today <= s.get('endDate'));
  return saleInfoJson(current);
});

// SalesViewModel.getBookingsBySale (SalesApi.getBookingsForSales): {objectId: the sale's _id} ->
// SaleBooking[] {objectId, client {objectId, username, fullName, avatar, status}, price, bookingDate, slot,
// status, isCancelFee}: the bookings the period's sales come from.
define(F.GetBookingsForSales, async request => {
  const user = requireIxtetia(request);
  const saleId = text(request.params.objectId);
  const sale = saleId && await new Parse.Query('Sale').get(saleId, MASTER).catch(() => null);
  if (!sale || sale.get('ixtetia').id !== user.id) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The sales period was not found.');
  const start = sale.get('startDate');
  const end = sale.get('endDate');
  return (await salesBookings(user)).filter(i => i.day >= start && i.day <= end).map(i => ({
    objectId: i.booking.id,
    client: clientJson(i.booking.get('client')),
    price: i.amount,
    bookingDate: i.booking.get('bookingDate'),
    slot: numberOr(i.booking.get('slot'), 0),
    status: i.booking.get('status'),
    isCancelFee: !i.treatment,
  }));
});

function amountJson(sale) {
  if (!sale) return null;
  return {
    saleId: sale.id,
    money: sale.get('transferAmount') || 0,
    saleAmount: sale.get('saleAmount') || 0,
    startDate: sale.get('startDate'),
    endDate: sale.get('endDate'),
    transferDate: dayAsDate(sale.get('transferDate')),
    status: sale.get('status'),
  };
}

// The SALES screen (BankInfoFragment of app/ui/booking, NotificationRepository): {amountNext: the
// next scheduled transfer, amountPrevious: the last one made}, each {money, saleAmount, startDate,
// endDate, transferDate, status} or null.
define(F.GetMoneyPaymentBookingByTime, async request => {
  const user = requireIxtetia(request);
  const sales = await refreshSales(user);
  const next = sales.filter(s => s.get('status') !== 'COMPLETED' && s.get('transferAmount') > 0)[0] || null;
  const done = sales.filter(s => s.get('status') === 'COMPLETED');
  return { amountNext: amountJson(next), amountPrevious: amountJson(done[done.length - 1] || null) };
});

// TransferHistoryActivity: the years (ascending) that have a period with sales.
define(F.GetYearsHaveBookedPayment, async request => {
  const user = requireIxtetia(request);
  const sales = await refreshSales(user);
  return [...new Set(sales.filter(s => s.get('saleAmount') > 0).map(s => Number(s.get('startDate').slice(0, 4))))].sort();
});

function yearSales(sales, year) {
  return sales.filter(s => s.get('saleAmount') > 0 && s.get('startDate').slice(0, 4) === String(year));
}

// TransferHistoryFragment: {years: ["2026"]} -> {listHistoryMoneyReturns: [{"2026": {"3": [items of
// March's periods], ...}}]}, items {saleAmount, bookingFee, bookingFeeCommission, bookingFeePercent,
// firstBookingFeeCommission, firstBookingFeePercent, settlementFee, subTotal, bankTransferFee,
// transferAmountOfMoney, transferDate (Date), startDate, endDate, status, bank}.
define(F.GetHistoryReturnsMoneyByYears, async request => {
  const user = requireIxtetia(request);
  const sales = await refreshSales(user);
  const years = (Array.isArray(request.params.years) ? request.params.years : [request.params.years]).map(text).filter(Boolean);
  const byYear = {};
  years.forEach(year => {
    const months = {};
    yearSales(sales, year).forEach(s => {
      const month = String(Number(s.get('startDate').slice(5, 7)));
      (months[month] = months[month] || []).push({
        saleId: s.id,
        saleAmount: s.get('saleAmount'),
        bookingFee: s.get('sybetixCommission'),
        bookingFeeCommission: s.get('bookingFeeCommission'),
        bookingFeePercent: REPEAT_BOOKING_FEE_RATE,
        firstBookingFeeCommission: s.get('firstBookingFeeCommission'),
        firstBookingFeePercent: FIRST_BOOKING_FEE_RATE,
        settlementFee: s.get('settlementFee'),
        subTotal: s.get('subTotal'),
        bankTransferFee: s.get('bankFee'),
        transferAmountOfMoney: s.get('transferAmount'),
        transferDate: dayAsDate(s.get('transferDate')),
        startDate: s.get('startDate'),
        endDate: s.get('endDate'),
        status: s.get('status'),
        bank: s.get('bank') || undefined,
      });
    });
    byYear[year] = months;
  });
  return { listHistoryMoneyReturns: [byYear] };
});

// TransferHistoryFetcher (TransferHistoryApi.getTransferHistory): {year} -> TransferHistory[] {_id,
// status COMPLETED | UNCOMPLETE, startDate, endDate, transferDate, saleAmount, sybetixCommission,
// settlementFee, subTotal, bankFee, transferAmount}, latest period first.
define(F.GetTransferHistory, async request => {
  const user = requireIxtetia(request);
  const sales = await refreshSales(user);
  const year = numberOr(request.params.year, new Date(Date.now() + JST).getUTCFullYear());
  return yearSales(sales, year).reverse().map(s => ({
    _id: s.id,
    status: s.get('status'),
    startDate: s.get('startDate'),
    endDate: s.get('endDate'),
    transferDate: s.get('transferDate'),
    saleAmount: s.get('saleAmount'),
    sybetixCommission: s.get('sybetixCommission'),
    settlementFee: s.get('settlementFee'),
    subTotal: s.get('subTotal'),
    bankFee: s.get('bankFee'),
    transferAmount: s.get('transferAmount'),
  }));
});

// ---------- contact, feedback ----------

function who(user) {
  return user ? `${user.get('username') || ''} (${user.id}, ${roleOf(user) || 'CUSTOMER'})` : 'guest';
}

// ContactUsFragment {question, types: ["APP"]} and the inquiry form (SupportApi.sendInquiry /
// saveSupportTicket) {question, email, phone, deviceInfo, types} -> true: a SupportTicket row, a
// mail to support and, when an address is known, a receipt to the sender.
define(F.SaveQuestionSupportTicketForApp, async request => {
  const p = request.params;
  const user = request.user || null;
  if (user) await user.fetch(MASTER);
  const question = text(p.question);
  if (!question) throw fail(Codes.SCRIPT_FAILED, 'Please enter your inquiry.');
  const email = text(p.email).toLowerCase() || (user && text(user.get('email')).toLowerCase()) || '';
  if (text(p.email) && !EMAIL_RE.test(email)) throw fail(Codes.VALIDATION_ERROR, 'The email address is invalid.');
  const types = (Array.isArray(p.types) ? p.types : p.types ? [p.types] : []).map(text).filter(Boolean);
  const ticket = new Parse.Object('SupportTicket');
  ticket.setACL(new Parse.ACL());
  await ticket.save({
    user, question, email: email || null, phone: text(p.phone) || (user && user.get('phone')) || null,
    deviceInfo: text(p.deviceInfo) || null, types, installationId: request.installationId || null,
  }, MASTER);
  await mail.send({
    to: SUPPORT_EMAIL,
    subject: `Inquiry ${ticket.id} [${types.join(', ') || 'APP'}]`,
    text: `From: ${who(user)}\nEmail: ${email || '-'}\nPhone: ${ticket.get('phone') || '-'}\nDevice: ${ticket.get('deviceInfo') || '-'}\n\n${question}`,
    kind: 'support-ticket',
  });
  if (email) {
    await mail.send({
      to: email,
      subject: 'We have received your inquiry',
      text: `Thank you for contacting us. We will reply to this address.\n\nYour inquiry (${ticket.id}):\n${question}`,
      kind: 'support-receipt',
    });
  }
  return true;
});

// FeedbackDialog (CloudApi.sendFeedback): {feedback} -> true: a Feedback row and a mail to support.
define(F.sendFeedback2SybetixSupport, async request => {
  const feedback = text(request.params.feedback);
  if (!feedback) throw fail(Codes.SCRIPT_FAILED, 'Please enter your feedback.');
  const user = request.user || null;
  if (user) await user.fetch(MASTER);
  const row = new Parse.Object('Feedback');
  row.setACL(new Parse.ACL());
  await row.save({ user, feedback }, MASTER);
  await mail.send({ to: SUPPORT_EMAIL, subject: `Feedback ${row.id}`, text: `From: ${who(user)}\n\n${feedback}`, kind: 'feedback' });
  return true;
});

// ---------- delete account ----------

function refusal(ja, en) {
  return { code: Codes.SCRIPT_FAILED, error: { ja, en } };
}

// Why the account cannot be deleted now, as the app's ErrorResult {code, error: {ja, en}}, or null.
async function deleteBlocker(user) {
  const field = roleOf(user) === 'IXTETIA' ? 'ixtetia' : 'client';
  const active = new Parse.Query('Booking');
  active.equalTo(field, pointer('_User', user.id));
  active.containedIn('status', ACTIVE_BOOKINGS);
  if (await active.first(MASTER)) {
    return refusal('進行中の予約があるため、退会できません。予約が完了またはキャンセルされた後に再度お試しください。',
      'You have bookings in progress. Please try again after they are finished or cancelled.');
  }
  const unpaid = new Parse.Query('Booking');
  unpaid.equalTo(field, pointer('_User', user.id));
  unpaid.equalTo('isPaymentError', true);
  if (field === 'client' && await unpaid.first(MASTER)) {
    return refusal('お支払いが完了していない予約があるため、退会できません。',
      'A booking has not been paid yet. Please complete the payment first.');
  }
  if (field === 'ixtetia') {
    const sales = await refreshSales(user);
    if (sales.some(s => s.get('status') !== 'COMPLETED' && s.get('transferAmount') > 0)) {
      return refusal('振込前の売上があるため、退会できません。振込完了後に再度お試しください。',
        'Some of your sales have not been transferred yet. Please try again after the transfer.');
    }
  }
  return null;
}

// SettingsFragment (UserApi.checkAccountCanDelete): true, or {code, error: {ja, en}} saying why not.
define(F.CheckAccountCanDelete, async request => {
  const user = requireUser(request);
  await user.fetch(MASTER);
  return (await deleteBlocker(user)) || true;
});

// UnsubscribeConfirmFragment (UserApi.requestDeleteAccount): {reason, detail} -> true, after which
// the app logs out. The account is deactivated (status INACTIVE, as RecordStatus and the log-in
// screens read it), the request recorded, every session of the user ended and a mail sent.
define(F.RequestDeleteAccount, async request => {
  const user = requireUser(request);
  await user.fetch(MASTER);
  const blocker = await deleteBlocker(user);
  if (blocker) return blocker;
  const row = new Parse.Object('DeleteAccountRequest');
  row.setACL(new Parse.ACL());
  await row.save({
    user, role: roleOf(user) || 'CUSTOMER', email: user.get('email') || null,
    reason: text(request.params.reason) || null, detail: text(request.params.detail) || null,
  }, MASTER);
  user.set('status', 'INACTIVE');
  user.set('inactiveAt', new Date());
  await user.save(null, MASTER);
  const sessions = await new Parse.Query('_Session').equalTo('user', pointer('_User', user.id)).limit(1000).find(MASTER);
  if (sessions.length) await Parse.Object.destroyAll(sessions, MASTER);
  if (user.get('email')) {
    await mail.send({
      to: user.get('email'),
      subject: 'Your account has been deleted',
      text: 'Your account has been deleted as you requested. Thank you for using the app.',
      kind: 'account-deleted',
    });
  }
  return true;
});

// ---------- questionnaire ----------

async function activeQuestionnaires(role) {
  const now = new Date();
  const query = new Parse.Query('Questionnaire');
  query.equalTo('isActive', true);
  query.containedIn('roles', [role]);
  query.descending('priority');
  query.addDescending('createdAt');
  query.limit(100);
  return (await query.find(MASTER)).filter(q => (!q.get('startDate') || q.get('startDate') <= now) &&
    (!q.get('endDate') || q.get('endDate') > now) && (q.get('questions') || []).length);
}

async function answerOf(user, questionnaire) {
  const query = new Parse.Query('UserQuestionnaireAnswer');
  query.equalTo('user', pointer('_User', user.id));
  query.equalTo('questionnaire', questionnaire);
  return query.first(MASTER);
}

function questionnaireJson(questionnaire, answer) {
  const given = new Map(((answer && answer.get('answers')) || []).map(a => [a.name, a.answer === true]));
  return {
    questionId: questionnaire.id,
    eventName: questionnaire.get('eventName') || null,
    title: questionnaire.get('title') || null,
    bannerImageUrl: questionnaire.get('bannerImageUrl') || null,
    questions: (questionnaire.get('questions') || []).map(q => ({
      name: q.name,
      text: q.text || null,
      choice: q.choice || null,
      answerType: q.answerType || null,
      answer: given.get(q.name) === true,
    })),
  };
}

// Host (CloudApi.fetchQuestionnaireByRole): {isForceGet} -> {questionnaire: QuestionnaireModel or
// null}: the first active questionnaire for the user's role the user has not answered; with
// isForceGet the first active one even if answered (with the answers given).
define(F.getQuestionnaireByRole, async request => {
  const user = requireUser(request);
  const role = roleOf(user) || 'CUSTOMER';
  for (const questionnaire of await activeQuestionnaires(role)) {
    const answer = await answerOf(user, questionnaire);
    if (!answer || request.params.isForceGet === true) return { questionnaire: questionnaireJson(questionnaire, answer) };
  }
  return { questionnaire: null };
});

// QuestionnaireDialog (CloudApi.setQuestionnaireAnswers): {questionId, answers: [{name, answer}]}
// -> {message: {jp, en}} (BaseResultModel). "Confirm" sends every answer false; both count as answered.
define(F.setUserQuestionnaireAnswers, async request => {
  const user = requireUser(request);
  const id = text(request.params.questionId);
  const questionnaire = id && await new Parse.Query('Questionnaire').get(id, MASTER).catch(() => null);
  if (!questionnaire) throw fail(Parse.Error.OBJECT_NOT_FOUND, 'The questionnaire was not found.');
  const names = new Set((questionnaire.get('questions') || []).map(q => q.name));
  const answers = (Array.isArray(request.params.answers) ? request.params.answers : [])
    .filter(a => a && names.has(a.name))
    .map(a => ({ name: a.name, answer: a.answer === true }));
  let row = await answerOf(user, questionnaire);
  if (!row) {
    row = new Parse.Object('UserQuestionnaireAnswer');
    row.setACL(new Parse.ACL());
  }
  await row.save({ user: pointer('_User', user.id), questionnaire, eventName: questionnaire.get('eventName') || null, answers }, MASTER);
  return { message: { jp: 'アンケートにご協力いただきありがとうございました。', en: 'Thank you for answering the questionnaire.' } };
});

// {eventName} -> {questionnaire: the latest questionnaire of that event with the user's answers, or null}.
define(F.GetUserQuestionnaireAnswersByEvent, async request => {
  const user = requireUser(request);
  const query = new Parse.Query('UserQuestionnaireAnswer');
  query.equalTo('user', pointer('_User', user.id));
  query.equalTo('eventName', text(request.params.eventName));
  query.include('questionnaire');
  query.descending('updatedAt');
  const answer = await query.first(MASTER);
  return { questionnaire: answer && answer.get('questionnaire') ? questionnaireJson(answer.get('questionnaire'), answer) : null };
});

// ---------- session ----------

// MainActivity.renewSessionIfDue (CloudApi.renewSession): pushes the current session's expiry a
// full session length ahead -> true.
define(F.renewSession, async request => {
  const user = requireUser(request);
  if (user.get('status') === 'INACTIVE') throw fail(Codes.SCRIPT_FAILED, 'Login required.');
  const token = user.getSessionToken();
  const session = token && await new Parse.Query('_Session').equalTo('sessionToken', token).first(MASTER);
  if (!session) throw fail(Codes.SCRIPT_FAILED, 'Login required.');
  // Parse.Session keeps expiresAt read-only in the JS SDK; the REST write of the master key may set it.
  const Config = require('parse-server/lib/Config');
  const Auth = require('parse-server/lib/Auth');
  const rest = require('parse-server/lib/rest');
  const config = Config.get(Parse.applicationId);
  await rest.update(config, Auth.master(config), '_Session', { objectId: session.id },
    { expiresAt: { __type: 'Date', iso: new Date(Date.now() + SESSION_LENGTH).toISOString() } });
  return true;
});

module.exports = { ensureBanks, isComplete, bankInfoOf };
