/*
 * Plain holder that Gson fills from the JSON stored under "abusive" by matching keys to these
 * field names. Keys that are absent leave null or 0. unlock reads only niche21, niche22 and
 * niche23, which it passes to the sapiens waterfall calls.
 */
package com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper;

public class vardhana
{
    public long abhimand;
    public String attachment;
    public long bikes;
    public String gladly;
    public long irumporai;

    public String niche11;
    public String niche12;
    public String niche13;
    public String niche14;
    public String niche15;
    public String niche16;

    public String niche21;
    public String niche22;
    public String niche23;
    public String niche24;
    public String niche25;
    public String niche26;

    public String niche31;
    public String niche32;
    public String niche33;
    public String niche34;
    public String niche35;
    public String niche36;

    public String peggy;
    public String pepper;
    public long sane;
    public long slender;
}
