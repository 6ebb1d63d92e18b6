package com.brirarel.movietrailerss.ads;

// Settings of a banner placement, handed to AdHelper.loadBanner
public class BannerSettings {
}
