/*
 * Holds the event codes that report classes return from eventCode(); each player report above
 * returns eventCode47. As interface fields these are public static final compile-time constants,
 * so callers copy the value in when they are compiled and a changed value takes effect only once
 * those callers are rebuilt.
 */
package com.hihonor.adsdk.base.report.keys;

public interface EventCodes {
    /**
     * Each value is the same leading digits followed by the constant's own number, zero padded:
     * eventCode2 is "8817000002" and eventCode47 is "8817000047".
     */
    String eventCode2 = "8817000002";
    String eventCode3 = "8817000003";
    String eventCode4 = "8817000004";
    String eventCode5 = "8817000005";
    String eventCode6 = "8817000006";
    String eventCode7 = "8817000007";
    String eventCode8 = "8817000008";
    String eventCode9 = "8817000009";
    String eventCode10 = "8817000010";
    String eventCode11 = "8817000011";
    String eventCode12 = "8817000012";
    String eventCode13 = "8817000013";
    String eventCode14 = "8817000014";
    String eventCode15 = "8817000015";
    String eventCode16 = "8817000016";
    String eventCode17 = "8817000017";
    String eventCode18 = "8817000018";
    String eventCode19 = "8817000019";
    String eventCode20 = "8817000020";
    String eventCode21 = "8817000021";
    String eventCode22 = "8817000022";
    String eventCode23 = "8817000023";
    String eventCode24 = "8817000024";
    String eventCode25 = "8817000025";

    /**
     * Kept but marked deprecated, so each use of it draws a compiler warning.
     */
    @Deprecated
    String eventCode26 = "8817000026";

    String eventCode27 = "8817000027";
    String eventCode28 = "8817000028";
    String eventCode29 = "8817000029";
    String eventCode30 = "8817000030";
    String eventCode32 = "8817000032";
    String eventCode33 = "8817000033";
    String eventCode34 = "8817000034";
    String eventCode35 = "8817000035";
    String eventCode36 = "8817000036";
    String eventCode37 = "8817000037";
    String eventCode38 = "8817000038";
    String eventCode39 = "8817000039";
    /**
     * Declared out of numeric order and the numbering skips some values, so when adding a code
     * check the existing values rather than relying on position.
     */
    String eventCode1 = "8817000001";
    String eventCode40 = "8817000040";
    String eventCode41 = "8817000041";
    String eventCode42 = "8817000042";
    String eventCode43 = "8817000043";
    String eventCode44 = "8817000044";
    String eventCode45 = "8817000045";
    String eventCode46 = "8817000046";
    String eventCode47 = "8817000047";
    String eventCode48 = "8817000048";
    String eventCode49 = "8817000049";
    String eventCode50 = "8817000050";
    String eventCode51 = "8817000051";
    String eventCode52 = "8817000052";
    String eventCode53 = "8817000053";
    String eventCode54 = "8817000054";
    String eventCode55 = "8817000055";
    String eventCode56 = "8817000056";
    String eventCode57 = "8817000057";
    String eventCode58 = "8817000058";
    String eventCode59 = "8817000059";
    String eventCode60 = "8817000060";
    String eventCode61 = "8817000061";
    String eventCode62 = "8817000062";
    String eventCode63 = "8817000063";
    String eventCode64 = "8817000064";
    String eventCode68 = "8817000068";
}
