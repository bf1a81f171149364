/*
 * Declares fixed tokens, each an upper-case word set between double underscores, so they stand
 * apart from ordinary text.
 */
package com.hihonor.adsdk.base.report.keys;

public interface MacroPlaceholders {
    String actionMacro = "__ACTION__";
    String downXMacro = "__DOWN_X__";
    String downYMacro = "__DOWN_Y__";
    String upXMacro = "__UP_X__";
    String upYMacro = "__UP_Y__";
    String heightMacro = "__HEIGHT__";
    String widthMacro = "__WIDTH__";
    String installTypeMacro = "__INSTALL_TYPE__";
    String showTimeMacro = "__SHOW_TIME__";
    String reqBodyMacro = "__REQ_BODY__";
    String trackMethodMacro = "__TRACK_METHOD__";
    String priceMacro = "__PRICE__";
    String priceRsMacro = "__PRICE_RS__";
    /**
     * No token occurs inside a longer one: "__GAID__" is not a substring of "__GAID_MD5__", and
     * the same holds for the OAID, PRICE and TIME pairs, so replacing one token leaves the other
     * intact.
     */
    String gaidMacro = "__GAID__";
    String gaidMd5Macro = "__GAID_MD5__";
    String oaidMacro = "__OAID__";
    String oaidMd5Macro = "__OAID_MD5__";
    String codeMacro = "__CODE__";
    String msgMacro = "__MSG__";
    String extMacro = "__EXT__";
    String timeMacro = "__TIME__";
    String srcMacro = "__SRC__";
    String tsMacro = "__TS__";
}
