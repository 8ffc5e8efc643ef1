package com.melrivel.cookmenu.ad;

/** Posted by AdManager when the ad asked for by showAd closes, or at once when none shows. */
public class AdCloseEvent {
}
