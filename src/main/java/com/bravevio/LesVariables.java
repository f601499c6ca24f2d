/*
 * Holds package-visible, mutable static settings: the app title, a language name, package
 * identifiers of related apps, ad unit identifiers for several ad networks, the letter count and
 * the store name.
 */
package com.bravevio;

public class LesVariables
{
    static String APP_ID ="YOUR_ADMOB_APP_ID" ;
    static String BigTitle = "Arabic alphabet pronunciation";
    static String ChoixDuLangue = "Arabic";
    /**
     * URL1 to URL3 are application package identifiers; URL4 and URL5 are empty.
     */
    static String URL1 = "arabic.alphabet.pronunciation.app.free"; static String URL2 = "learn.arabic.language.app.free"; static String URL3 = "learn.arabic.by.voice.and.translation"; static String URL4 = "";static String URL5 = "";

    static String  unityGameID1 ="YOUR_APP_KEY";
    static String  banner1GOOGLE="YOUR_BANNER_ID"; static String  interstitial1GOOGLE="YOUR_INTERSTITIAL_ID"; static String  rewarded1GOOGLE="YOUR_REWARDED_ID"; static String  appOpen1GOOGLE="YOUR_APP_KEY";
    static String  banner1FB="YOUR_FB_BANNER_ID"; static String  interstitial1FB="YOUR_FB_INTERSTITIAL_ID"; static String  rectangle1FB="YOUR_FB_RECTANGLE_ID";
    static String  iron1Banner="YOUR_BANNER_ID"; static String  iron1Interstitial="YOUR_INTERSTITIAL_ID"; static String  iron1Rewarded="YOUR_REWARDED_ID";
    static String  unity1Interstitial="";
    static Integer NumberLetters = 28; static String TheStore="google";

}
