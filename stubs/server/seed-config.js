// Local stand-in for the app's back end: seeds the ParseConfig keys the app reads, through the
// server's config API (PUT <mount>/config with the master key). Only keys not yet set are written,
// so values changed since survive a restart; SEED_CONFIG_FORCE=1 rewrites them all.
// Shapes follow the app's readers (see the comment at each key).
'use strict';

const settings = require('./settings');

const P = settings.publicUrl;
const page = name => `${P}/pages/${name}`;
const image = name => `${P}/images/${name}`;
const date = iso => ({ __type: 'Date', iso });

const params = {
  // ContactUsProcessor, WaitingDoneListFragment: map of URLs.
  AppUrls: { faq: page('faq'), faqCustomer: page('faq-customer'), faqIxtetia: page('faq-ixtetia'), faqPayment: page('faq-payment') },
  faqUrl: page('faq'), // GuideFragment, ContactUsProcessor
  termsOfServiceUrl: page('terms'), // SettingsFragment, TermConditionFragment
  privacyPoliciesUrl: page('privacy-policies'), // SettingsFragment
  companyUrl: page('company'), // SettingsFragment
  faqBankInfoUrl: page('faq-bank-info'), // CompanyBankInfoFragment
  urlUsePointFaq: page('faq-use-point'), // InputPointFragment
  tutorialUrl: { schedule: page('tutorial-schedule') }, // ScheduleFragment: getJSONObject().getString("schedule")
  salonBoardInvitationGuideUrl: { type: 'URL', location: page('salon-board-invitation-guide') }, // SalonInvitationFragment
  // InvitationConfigCoroutine / InviteFriendFragment: text per role; {INVITATION_CODE} is replaced.
  invitationContent: 'Book your next nail design with me on Sybetix! Invitation code: {INVITATION_CODE}',
  invitationContentForIxtetia: 'Join Sybetix as a nailist. Invitation code: {INVITATION_CODE}',
  inviteFriendDetailUrl: page('invite-friend'),
  inviteFriendDetailUrlForIxtetia: page('invite-friend-ixtetia'),
  // ThankYouBookingFragment: template with {user_name}, {salon_name}, {share_url}, {code}.
  customerShareBookingContent: 'I booked {user_name} / {salon_name} on Sybetix. {share_url} Invitation code: {code}',
  // DesignRepository: RankingModel[] {name, achievedAmount, bonusPoint}, names as in RankingType.
  customerRanks: [
    { name: 'Bronze', achievedAmount: 0, bonusPoint: 0 },
    { name: 'Silver', achievedAmount: 10000, bonusPoint: 1 },
    { name: 'Gold', achievedAmount: 30000, bonusPoint: 2 },
    { name: 'Platinum', achievedAmount: 60000, bonusPoint: 3 },
    { name: 'Diamond', achievedAmount: 100000, bonusPoint: 5 },
  ],
  // DesignRepository (ONBOARDING image), CustomerPageFragment (MYPAGE image: the guest's coupon banner),
  // LinkDetailFragment / BannerDetailFragment (details).
  BANNER_PROMOTION_GUEST: { ONBOARDING: image('onboarding.png'), MYPAGE: image('mypage.png'), details: { ixtetiaInviteFriendUrl: page('ixtetia-invite-friend') } },
  // ListPostDetailActivity, BannerFetchCoroutine: postDetail is a BannerDetail.
  systemBannerInfo: {
    postDetail: { bannerImage: image('post-detail-banner.png'), isActive: true, role: 'CUSTOMER', linkTo: { type: 'URL', location: page('campaign') } },
  },
  // TransferHistoryAdapter: list of {"yyyy-MM-dd": fee from that day}.
  BANK_FEE_SETTING: [{ '2020-01-01': 250 }],
  // BookingPaymentFragment: BankTransferInfo.
  bankTransferInfo: { bankName: 'Local Bank', branchName: 'Main Branch', accountType: 'Ordinary', accountNumber: '1234567', accountHolder: 'SYBETIX LOCAL' },
  // DesignRepository / FetchCountryCodesCoroutine: list of {phoneCode (without "+"), countryCode, countryName, flagIcon
  // (the flag as text: the country code bindings show it with setText)}.
  COUNTRY_CODES: [
    { phoneCode: '81', countryCode: 'JP', countryName: 'Japan', flagIcon: '\u{1F1EF}\u{1F1F5}' },
    { phoneCode: '1', countryCode: 'US', countryName: 'United States', flagIcon: '\u{1F1FA}\u{1F1F8}' },
    { phoneCode: '84', countryCode: 'VN', countryName: 'Vietnam', flagIcon: '\u{1F1FB}\u{1F1F3}' },
  ],
  // PaymentSheetFragment, BookingPaymentFragment(2), PaymentConfigFetcher: PaymentConfig.
  paymentMethod: {
    bookingFlow: { ONLINE: true, ATONE: true, PAYPAY: true, BANK_TRANSFER: true },
    paymentError: { ONLINE: true, ATONE: true, PAYPAY: true, BANK_TRANSFER: true },
  },
  maximumHistorySearchIxtetia: 10, // SearchHashtagFragment, SearchIxtetiaByKeywordFragment: getInt
  postStatisticType: ['POST_VIEW', 'POST_LIKE'], // DesignInsightFragment: PostAction[]
  postStatisticPeriod: [ // DesignInsightFragment: PostStatisticPeriod[]
    { title_jp: '7日間', title_en: '7 days', number: 7, unit: 'day' },
    { title_jp: '30日間', title_en: '30 days', number: 30, unit: 'day' },
    { title_jp: '1年間', title_en: '1 year', number: 1, unit: 'year' },
  ],
  minBookingHourOptions: [1, 2, 3, 6, 12, 24], // DateTimeSettingFragment: getJSONArray of numbers
  maxBookingDayOptions: [7, 14, 30, 60, 90],
  ixtetiaSalonBoardSetting: { set_time_slot: true }, // DesignRepository
  appAllowSearchPeople: ['*'], // DesignRepository: user ids, or "*" for everyone
  releasedDate: date('2020-01-01T00:00:00.000Z'), // AppBaseActivity.onConfigFetched: a Date
  // SettingsFragment (featureSettings.deleteAccount: lowest app version showing "delete account"),
  // InvitationConfigCoroutine (friendInvitationSource {date, url}).
  AppSettings: {
    featureSettings: { deleteAccount: '8.0.0' },
    friendInvitationSource: { date: date('2020-01-01T00:00:00.000Z'), url: page('friend-invitation') },
  },
};

async function request(method, body) {
  const res = await fetch(`${settings.serverURL}/config`, {
    method,
    headers: {
      'X-Parse-Application-Id': settings.appId,
      'X-Parse-Master-Key': settings.masterKey,
      'Content-Type': 'application/json',
    },
    body: body ? JSON.stringify(body) : undefined,
  });
  const json = await res.json();
  if (!res.ok) throw new Error(`config ${method} failed: ${res.status} ${JSON.stringify(json)}`);
  return json;
}

async function main() {
  const current = (await request('GET')).params || {};
  const force = process.env.SEED_CONFIG_FORCE === '1';
  const missing = {};
  for (const key of Object.keys(params)) {
    if (force || !(key in current)) missing[key] = params[key];
  }
  if (Object.keys(missing).length) await request('PUT', { params: missing });
  console.log(`[seed-config] ${Object.keys(missing).length} of ${Object.keys(params).length} keys written`);
}

main().catch(e => {
  console.error('[seed-config]', e.message);
  process.exit(1);
});
