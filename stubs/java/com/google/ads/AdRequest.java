package com.google.ads;

/** Stand-in for the AdMob SDK's AdRequest. No ad network is asked. */
public class AdRequest {
}
