// Local stand-in for the app's back end: the railway stations the station search and filters list
// (GetLinesList, GetStationsList, SearchIxtetiaByKeywordV2, the salon's nearest station), as rows of
// class Station, one per station and line, the shape the app reads back (StationModel: a station
// has one id per line; stationIds / lineCodes / lineNames list all of them):
//   Station {code (line code + 2 digits), name, prefectureCode (JIS), postalCode, lineCode, lineName,
//     groupCode ("<prefectureCode>:<name>", the same station on every line), position, geo}
// A few busy lines of Tokyo, Kanagawa, Aichi, Osaka and Fukuoka with approximate coordinates.
// ensureStations() runs in cloud code (global Parse) and creates only the rows whose code is
// missing, so edited rows survive and new entries here get added.
'use strict';

const MASTER = Object.freeze({ useMasterKey: true });

// Stations: name -> [prefectureCode, latitude, longitude, postalCode]
const STATIONS = {
  '東京': ['13', 35.6812, 139.7671, '100-0005'], '有楽町': ['13', 35.6751, 139.7630, '100-0006'],
  '新橋': ['13', 35.6663, 139.7583, '105-0004'], '浜松町': ['13', 35.6555, 139.7570, '105-0013'],
  '品川': ['13', 35.6285, 139.7388, '108-0074'], '五反田': ['13', 35.6262, 139.7236, '141-0022'],
  '目黒': ['13', 35.6339, 139.7157, '141-0021'], '恵比寿': ['13', 35.6467, 139.7101, '150-0022'],
  '渋谷': ['13', 35.6580, 139.7016, '150-0043'], '原宿': ['13', 35.6702, 139.7027, '150-0001'],
  '代々木': ['13', 35.6830, 139.7020, '151-0053'], '新宿': ['13', 35.6896, 139.7006, '160-0022'],
  '高田馬場': ['13', 35.7126, 139.7038, '169-0075'], '池袋': ['13', 35.7295, 139.7109, '171-0022'],
  '大塚': ['13', 35.7317, 139.7286, '170-0005'], '巣鴨': ['13', 35.7334, 139.7393, '170-0002'],
  '日暮里': ['13', 35.7281, 139.7707, '116-0013'], '上野': ['13', 35.7138, 139.7773, '110-0005'],
  '御徒町': ['13', 35.7075, 139.7748, '110-0005'], '秋葉原': ['13', 35.6984, 139.7731, '101-0021'],
  '神田': ['13', 35.6918, 139.7709, '101-0044'], '表参道': ['13', 35.6652, 139.7123, '107-0061'],
  '外苑前': ['13', 35.6706, 139.7178, '107-0062'], '青山一丁目': ['13', 35.6727, 139.7240, '107-0062'],
  '赤坂見附': ['13', 35.6770, 139.7371, '107-0052'], '銀座': ['13', 35.6717, 139.7650, '104-0061'],
  '日本橋': ['13', 35.6823, 139.7740, '103-0027'], '浅草': ['13', 35.7107, 139.7976, '111-0032'],
  '御茶ノ水': ['13', 35.6996, 139.7652, '101-0062'], '四ツ谷': ['13', 35.6860, 139.7303, '160-0004'],
  '中野': ['13', 35.7056, 139.6657, '164-0001'], '吉祥寺': ['13', 35.7033, 139.5797, '180-0004'],
  '立川': ['13', 35.6980, 139.4137, '190-0012'], '中目黒': ['13', 35.6440, 139.6990, '153-0051'],
  '自由が丘': ['13', 35.6076, 139.6688, '152-0035'],
  '武蔵小杉': ['14', 35.5763, 139.6595, '211-0004'], '菊名': ['14', 35.5097, 139.6305, '222-0011'],
  '横浜': ['14', 35.4658, 139.6223, '220-0011'], '桜木町': ['14', 35.4509, 139.6310, '231-0062'],
  '関内': ['14', 35.4437, 139.6367, '231-0015'],
  '名古屋': ['23', 35.1709, 136.8815, '450-0002'], '伏見': ['23', 35.1692, 136.8976, '460-0008'],
  '栄': ['23', 35.1707, 136.9085, '460-0008'], '千種': ['23', 35.1705, 136.9310, '464-0075'],
  '金山': ['23', 35.1430, 136.9010, '460-0022'],
  '梅田': ['27', 34.7025, 135.4980, '530-0017'], '淀屋橋': ['27', 34.6925, 135.5012, '541-0042'],
  '本町': ['27', 34.6820, 135.5010, '541-0053'], '心斎橋': ['27', 34.6751, 135.5008, '542-0085'],
  'なんば': ['27', 34.6659, 135.5013, '542-0076'], '天王寺': ['27', 34.6465, 135.5135, '543-0055'],
  '大阪': ['27', 34.7025, 135.4959, '530-0001'], '天満': ['27', 34.7048, 135.5123, '530-0043'],
  '京橋': ['27', 34.6966, 135.5339, '534-0024'], '鶴橋': ['27', 34.6656, 135.5300, '543-0031'],
  '新今宮': ['27', 34.6500, 135.5013, '556-0002'], '西九条': ['27', 34.6827, 135.4664, '554-0012'],
  '博多': ['40', 33.5897, 130.4207, '812-0012'], '中洲川端': ['40', 33.5945, 130.4064, '812-0026'],
  '天神': ['40', 33.5916, 130.3990, '810-0001'], '赤坂': ['40', 33.5893, 130.3893, '810-0042'],
};

// [lineCode, lineName, [station, ...]] in line order.
const LINES = [
  ['11302', 'JR山手線', ['東京', '有楽町', '新橋', '浜松町', '品川', '五反田', '目黒', '恵比寿', '渋谷', '原宿', '代々木', '新宿', '高田馬場', '池袋', '大塚', '巣鴨', '日暮里', '上野', '御徒町', '秋葉原', '神田']],
  ['11312', 'JR中央線(快速)', ['東京', '神田', '御茶ノ水', '四ツ谷', '新宿', '中野', '吉祥寺', '立川']],
  ['28001', '東京メトロ銀座線', ['渋谷', '表参道', '外苑前', '青山一丁目', '赤坂見附', '新橋', '銀座', '日本橋', '神田', '上野', '浅草']],
  ['26001', '東急東横線', ['渋谷', '中目黒', '自由が丘', '武蔵小杉', '菊名', '横浜']],
  ['11308', 'JR根岸線', ['横浜', '桜木町', '関内']],
  ['99513', '名古屋市営東山線', ['名古屋', '伏見', '栄', '千種']],
  ['99514', '名古屋市営名城線', ['金山', '栄']],
  ['99618', 'Osaka Metro御堂筋線', ['梅田', '淀屋橋', '本町', '心斎橋', 'なんば', '天王寺']],
  ['11623', 'JR大阪環状線', ['大阪', '天満', '京橋', '鶴橋', '天王寺', '新今宮', '西九条']],
  ['99901', '福岡市地下鉄空港線', ['赤坂', '天神', '中洲川端', '博多']],
];

function rows() {
  const list = [];
  LINES.forEach(([lineCode, lineName, names], l) => {
    names.forEach((name, s) => {
      const [prefectureCode, latitude, longitude, postalCode] = STATIONS[name];
      list.push({
        code: `${lineCode}${String(s + 1).padStart(2, '0')}`, name, prefectureCode, postalCode, lineCode, lineName,
        groupCode: `${prefectureCode}:${name}`, position: (l + 1) * 100 + s + 1, latitude, longitude,
      });
    });
  });
  return list;
}

let done = null;

// Creates the missing rows; readable by everyone, writable with the master key only.
async function ensureStations() {
  if (!done) {
    done = (async () => {
      const query = new Parse.Query('Station');
      query.exists('code');
      query.select('code');
      query.limit(10000);
      const have = new Set((await query.find(MASTER)).map(o => o.get('code')));
      const objects = rows().filter(row => !have.has(row.code)).map(({ latitude, longitude, ...fields }) => {
        const obj = new Parse.Object('Station');
        const acl = new Parse.ACL();
        acl.setPublicReadAccess(true);
        obj.setACL(acl);
        obj.set(fields);
        obj.set('geo', new Parse.GeoPoint(latitude, longitude));
        return obj;
      });
      if (objects.length) await Parse.Object.saveAll(objects, MASTER);
    })().catch(e => {
      done = null;
      throw e;
    });
  }
  return done;
}

module.exports = { STATIONS, LINES, rows, ensureStations };
