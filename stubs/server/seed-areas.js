// Local stand-in for the app's back end: the search areas the app lists (GetListOfAllAreas, the
// nailist's salon area), as rows of class Area in three levels, the shape the app reads back
// (EditProfileFragment: salonArea.parent.parent):
//   REGION     {type, code, region, position}
//   PREFECTURE {type, code, province, prefectureCode, parent: REGION, position}
//   WARD       {type, code, wards, parent: PREFECTURE, position}
// Japan's 7 regions and 47 prefectures (JIS codes), each prefecture with its capital and a few
// busy wards of the large cities. ensureAreas() runs in cloud code (global Parse) and creates only
// the rows whose code is missing, so edited rows survive and new entries here get added.
'use strict';

const MASTER = Object.freeze({ useMasterKey: true });

// [region, [[prefectureCode, prefecture, [area, ...]], ...]]
const REGIONS = [
  ['北海道・東北', [
    ['01', '北海道', ['札幌市中央区', '札幌市北区', '旭川市', '函館市']],
    ['02', '青森県', ['青森市', '八戸市']],
    ['03', '岩手県', ['盛岡市']],
    ['04', '宮城県', ['仙台市青葉区', '仙台市宮城野区']],
    ['05', '秋田県', ['秋田市']],
    ['06', '山形県', ['山形市']],
    ['07', '福島県', ['福島市', '郡山市']],
  ]],
  ['関東', [
    ['08', '茨城県', ['水戸市', 'つくば市']],
    ['09', '栃木県', ['宇都宮市']],
    ['10', '群馬県', ['前橋市', '高崎市']],
    ['11', '埼玉県', ['さいたま市大宮区', 'さいたま市浦和区', '川越市']],
    ['12', '千葉県', ['千葉市中央区', '船橋市', '柏市']],
    ['13', '東京都', ['千代田区', '中央区', '港区', '新宿区', '渋谷区', '目黒区', '品川区', '世田谷区', '豊島区', '台東区', '武蔵野市', '立川市']],
    ['14', '神奈川県', ['横浜市西区', '横浜市中区', '川崎市川崎区', '藤沢市']],
  ]],
  ['北陸・甲信越', [
    ['15', '新潟県', ['新潟市中央区']],
    ['16', '富山県', ['富山市']],
    ['17', '石川県', ['金沢市']],
    ['18', '福井県', ['福井市']],
    ['19', '山梨県', ['甲府市']],
    ['20', '長野県', ['長野市', '松本市']],
  ]],
  ['東海', [
    ['21', '岐阜県', ['岐阜市']],
    ['22', '静岡県', ['静岡市葵区', '浜松市中央区']],
    ['23', '愛知県', ['名古屋市中区', '名古屋市中村区', '名古屋市千種区', '豊田市']],
    ['24', '三重県', ['津市', '四日市市']],
  ]],
  ['関西', [
    ['25', '滋賀県', ['大津市']],
    ['26', '京都府', ['京都市中京区', '京都市下京区']],
    ['27', '大阪府', ['大阪市北区', '大阪市中央区', '大阪市西区', '大阪市天王寺区', '堺市堺区']],
    ['28', '兵庫県', ['神戸市中央区', '姫路市', '西宮市']],
    ['29', '奈良県', ['奈良市']],
    ['30', '和歌山県', ['和歌山市']],
  ]],
  ['中国・四国', [
    ['31', '鳥取県', ['鳥取市']],
    ['32', '島根県', ['松江市']],
    ['33', '岡山県', ['岡山市北区']],
    ['34', '広島県', ['広島市中区', '福山市']],
    ['35', '山口県', ['山口市', '下関市']],
    ['36', '徳島県', ['徳島市']],
    ['37', '香川県', ['高松市']],
    ['38', '愛媛県', ['松山市']],
    ['39', '高知県', ['高知市']],
  ]],
  ['九州・沖縄', [
    ['40', '福岡県', ['福岡市中央区', '福岡市博多区', '北九州市小倉北区']],
    ['41', '佐賀県', ['佐賀市']],
    ['42', '長崎県', ['長崎市']],
    ['43', '熊本県', ['熊本市中央区']],
    ['44', '大分県', ['大分市']],
    ['45', '宮崎県', ['宮崎市']],
    ['46', '鹿児島県', ['鹿児島市']],
    ['47', '沖縄県', ['那覇市']],
  ]],
];

// The rows as plain values: codes R1..R7 for regions, the JIS code for prefectures and
// "<JIS>-<nn>" for areas; parentCode points one level up.
function rows() {
  const list = [];
  REGIONS.forEach(([region, prefectures], r) => {
    const regionCode = `R${r + 1}`;
    list.push({ type: 'REGION', code: regionCode, region, position: r + 1 });
    prefectures.forEach(([prefectureCode, province, areas], p) => {
      list.push({ type: 'PREFECTURE', code: prefectureCode, province, prefectureCode, parentCode: regionCode, position: p + 1 });
      areas.forEach((wards, a) => {
        list.push({ type: 'WARD', code: `${prefectureCode}-${String(a + 1).padStart(2, '0')}`, wards, parentCode: prefectureCode, position: a + 1 });
      });
    });
  });
  return list;
}

let done = null;

// Creates the missing rows, parents first; readable by everyone, writable with the master key only.
async function ensureAreas() {
  if (!done) {
    done = (async () => {
      const query = new Parse.Query('Area');
      query.exists('code');
      query.select('code');
      query.limit(10000);
      const byCode = new Map((await query.find(MASTER)).map(o => [o.get('code'), o]));
      for (const type of ['REGION', 'PREFECTURE', 'WARD']) {
        const missing = rows().filter(row => row.type === type && !byCode.has(row.code));
        const objects = missing.map(({ parentCode, ...fields }) => {
          const obj = new Parse.Object('Area');
          const acl = new Parse.ACL();
          acl.setPublicReadAccess(true);
          obj.setACL(acl);
          obj.set(fields);
          if (parentCode) obj.set('parent', byCode.get(parentCode));
          return obj;
        });
        if (objects.length) await Parse.Object.saveAll(objects, MASTER);
        objects.forEach(obj => byCode.set(obj.get('code'), obj));
      }
    })().catch(e => {
      done = null;
      throw e;
    });
  }
  return done;
}

module.exports = { REGIONS, rows, ensureAreas };
