/*
 * Holds one vardhana object and one long value as public fields.
 */
package com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper;

public class lacks {

    public vardhana dalajit;
    public long guiana;

}
