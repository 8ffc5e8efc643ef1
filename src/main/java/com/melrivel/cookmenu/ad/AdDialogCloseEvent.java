package com.melrivel.cookmenu.ad;

/** Posted by AdManager when the dialog ad asked for by showDialogAd closes, or at once when none shows. */
public class AdDialogCloseEvent {
}
