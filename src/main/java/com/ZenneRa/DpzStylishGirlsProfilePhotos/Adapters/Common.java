package com.ZenneRa.DpzStylishGirlsProfilePhotos.Adapters;

/**
 * The children of the database's "Wallpaper" node: screen PhotoN reads DEFAULT_IMAGEN.
 */
public class Common {
    public static final String DEFAULT_IMAGE3 = "Image3";
    public static final String DEFAULT_IMAGE4 = "Image4";
    public static final String DEFAULT_IMAGE5 = "Image5";
    public static final String DEFAULT_IMAGE6 = "Image6";
    public static final String DEFAULT_IMAGE7 = "Image7";
    public static final String DEFAULT_IMAGE8 = "Image8";
}
