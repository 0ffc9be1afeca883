/*
 * Fills a hash map from ad source names to integer codes when it is constructed, and the table has
 * no other behaviour. Every name is stored lowercased, so a caller must lowercase a name before
 * get or the lookup returns null. The 56 keys are distinct and so are their codes, so no put
 * overwrites another and each code leads back to exactly one name.
 */
package jp.co.ixvomex.ad.adprofit;

import java.util.HashMap;

class Adprofit$1
  extends HashMap<String, Integer>
{
  /**
   * All entries are added in this constructor, so an instance is complete as soon as it exists.
   * The codes do not follow insertion order and some integers are skipped.
   */
  Adprofit$1()
  {
    // Keys are lowercased at insertion: looking up "ADMOB" gives null, while "admob" gives 1.
    put("ADMOB".toLowerCase(), Integer.valueOf(1));
    put("NEND".toLowerCase(), Integer.valueOf(4));
    put("JUMPTAP".toLowerCase(), Integer.valueOf(5));
    put("AMOAD".toLowerCase(), Integer.valueOf(6));

    put("ZALTEREN".toLowerCase(), Integer.valueOf(8));
    put("MEDIBA".toLowerCase(), Integer.valueOf(9));

    put("INMOBI".toLowerCase(), Integer.valueOf(11));
    put("IMOBILE".toLowerCase(), Integer.valueOf(12));
    put("MICROAD".toLowerCase(), Integer.valueOf(13));
    put("MAIST".toLowerCase(), Integer.valueOf(14));
    put("SMARTAP".toLowerCase(), Integer.valueOf(15));

    put("ADSTIR".toLowerCase(), Integer.valueOf(17));
    put("ADPAPRI2".toLowerCase(), Integer.valueOf(18));
    put("YAD".toLowerCase(), Integer.valueOf(19));
    put("ADRESULT".toLowerCase(), Integer.valueOf(20));
    put("DFP".toLowerCase(), Integer.valueOf(21));
    put("IMOBILE_WEB".toLowerCase(), Integer.valueOf(22));
    put("NEND_WEB".toLowerCase(), Integer.valueOf(23));
    put("ADMOB2".toLowerCase(), Integer.valueOf(24));
    put("AMOAD_WEB".toLowerCase(), Integer.valueOf(25));
    put("MILLENNIAL".toLowerCase(), Integer.valueOf(26));
    put("MILLENNIAL_STATIC".toLowerCase(), Integer.valueOf(38));
    put("ADROUTE".toLowerCase(), Integer.valueOf(27));
    put("DRECOM".toLowerCase(), Integer.valueOf(28));
    put("MEDIBA_WEB".toLowerCase(), Integer.valueOf(29));
    put("ASTERISK".toLowerCase(), Integer.valueOf(30));
    put("IMOBILE_ICON".toLowerCase(), Integer.valueOf(31));
    put("GAMEFEAT".toLowerCase(), Integer.valueOf(32));
    put("MEDIBAWEB_ICON".toLowerCase(), Integer.valueOf(33));
    put("ZALTEREN_ICON".toLowerCase(), Integer.valueOf(34));
    put("APPC".toLowerCase(), Integer.valueOf(35));

    // APPBANK takes 16, a smaller code than any entry added just before it, so position in this
    // list does not decide the code.
    put("APPBANK".toLowerCase(), Integer.valueOf(16));
    put("ADSTIR2".toLowerCase(), Integer.valueOf(36));
    put("NEND_ICON".toLowerCase(), Integer.valueOf(37));
    put("ADCROPS".toLowerCase(), Integer.valueOf(40));

    put("APPLIPROMOTION".toLowerCase(), Integer.valueOf(41));
    put("SMAAD".toLowerCase(), Integer.valueOf(42));
    put("TAPJOY".toLowerCase(), Integer.valueOf(43));
    put("APPVADOR".toLowerCase(), Integer.valueOf(44));
    put("ADGENERATION".toLowerCase(), Integer.valueOf(45));
    put("WEBVIEW1".toLowerCase(), Integer.valueOf(46));
    put("WEBVIEW2".toLowerCase(), Integer.valueOf(47));
    put("WEBVIEW3".toLowerCase(), Integer.valueOf(48));
    put("WEBVIEW4".toLowerCase(), Integer.valueOf(49));
    put("WEBVIEW5".toLowerCase(), Integer.valueOf(50));
    put("WEBVIEW6".toLowerCase(), Integer.valueOf(51));
    put("WEBVIEW7".toLowerCase(), Integer.valueOf(52));
    put("WEBVIEW8".toLowerCase(), Integer.valueOf(53));
    put("WEBVIEW9".toLowerCase(), Integer.valueOf(54));
    put("WEBVIEW10".toLowerCase(), Integer.valueOf(55));
    put("ZUCKS".toLowerCase(), Integer.valueOf(56));
    put("FELLO".toLowerCase(), Integer.valueOf(57));
    // The last four entries carry codes 59 to 62, the largest in the table.
    put("CHARTBOOST".toLowerCase(),Integer.valueOf(59));
    put("ADCOLONY".toLowerCase(),Integer.valueOf(60));
    put("UNITYADS".toLowerCase(),Integer.valueOf(61));
    put("APPLOVIN".toLowerCase(),Integer.valueOf(62));
  }
}
